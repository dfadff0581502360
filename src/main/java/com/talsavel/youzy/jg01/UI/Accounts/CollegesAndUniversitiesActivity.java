/*
 * Lets the user pick provinces from a four-column grid and hands the choice back to the activity
 * that started it. The incoming "Provinces" extra is given to the adapter as the preset selection.
 * Item taps toggle entries through the adapter, which keeps the checked state in a map reached
 * through its static getIsSelected. The start button turns that map into an underscore-joined id
 * string and returns it with result code 1.
 */
package com.talsavel.youzy.jg01.UI.Accounts;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.CollegesAndUniversitiesAdapter;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.Iterator;
import java.util.Map;

/**
 * 院校库Activity
 */

public class CollegesAndUniversitiesActivity extends BaseActivity {

    private ProgressActivity activityCollegesAndUniversitiesProgress;
    private RecyclerView activityCollegesAndUniversitiesList;
    private TextView activityCollegesAndUniversitiesStart;

    /**
     * Built in setListener from Lists.getProvinces(), so a map key is a position in that same
     * list.
     */
    private CollegesAndUniversitiesAdapter mQuickAdapter;

    /**
     * 选中的省份
     */
    private String Provinces;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_colleges_and_universities);
        //get参数
        Provinces = getIntent().getStringExtra("Provinces");
    }

    @Override
    protected void findViewById() {
        activityCollegesAndUniversitiesProgress = (ProgressActivity) findViewById(R.id.activity_colleges_and_universities_progress);
        activityCollegesAndUniversitiesList = (RecyclerView) findViewById(R.id.activity_colleges_and_universities_list);
        activityCollegesAndUniversitiesStart = (TextView) findViewById(R.id.activity_colleges_and_universities_start);
    }

    @Override
    protected void setListener() {
        activityCollegesAndUniversitiesStart.setOnClickListener(this);
        /**
         * 创建四列布局
         */
        activityCollegesAndUniversitiesList.setLayoutManager(new GridLayoutManager(this, 4));
        // Provinces must already be read in loadViewLayout at this point, or the adapter receives
        // null as its preset.
        mQuickAdapter = new CollegesAndUniversitiesAdapter(R.layout.item_new_province_gridview_layout, Lists.getProvinces(), Provinces);
        activityCollegesAndUniversitiesList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击某一栏数据
                mQuickAdapter.setCheckItem(position);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Starts empty so the first id is written without a leading underscore.
        Provinces = "";
        Iterator<Map.Entry<Integer, Boolean>> iter = CollegesAndUniversitiesAdapter.getIsSelected().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iter.next();
            Integer key = entry.getKey();
            Boolean val = entry.getValue();
            // Entry 0 never adds an id, even when checked. For example, checked keys 2 and 5 give
            // "id2_id5", in the map's iteration order.
            if (val && key != 0) {
                if (Provinces.equals("")) {
                    Provinces = Provinces + Lists.getProvinces().get(key).getId();
                } else {
                    Provinces = Provinces + "_" + Lists.getProvinces().get(key).getId();
                }
            }
        }
        Intent mIntent = new Intent();
        mIntent.putExtra("Provinces",Provinces);
        // The caller receives code 1 with the joined ids, or an empty string if nothing past entry
        // 0 is checked.
        setResult(1, mIntent);
        finish();
    }

    public void back(View view) {
        // Finishes without setResult, so the caller gets Android's cancelled result and no
        // "Provinces" extra.
        finish();
    }
}
