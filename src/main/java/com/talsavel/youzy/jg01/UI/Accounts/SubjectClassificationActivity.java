/*
 * Lets the user pick subject classes from a four-column grid and sends the choice back to the
 * calling screen. The incoming "CollegeType" extra goes to the adapter, item taps toggle selection
 * inside the adapter, and the start button reads the adapter's static selection map. It joins the
 * chosen names with underscores and finishes with result code 2, carrying the joined string under
 * the same "CollegeType" key.
 */
package com.talsavel.youzy.jg01.UI.Accounts;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.SubjectClassAdapter;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.Iterator;
import java.util.Map;

public class SubjectClassificationActivity extends BaseActivity {

    private ProgressActivity activitySubjectClassificationProgress;
    private RecyclerView activitySubjectClassificationList;
    private TextView activitySubjectClassificationStart;

    private String collegeType;
    private SubjectClassAdapter mQuickAdapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_subject_classification);
        // May be null when the caller sends no extra; it is handed to the adapter as is.
        collegeType=getIntent().getStringExtra("CollegeType");
    }

    @Override
    protected void findViewById() {
        activitySubjectClassificationProgress = (ProgressActivity) findViewById(R.id.activity_subject_classification_progress);
        activitySubjectClassificationList = (RecyclerView) findViewById(R.id.activity_subject_classification_list);
        activitySubjectClassificationStart = (TextView) findViewById(R.id.activity_subject_classification_start);
    }

    @Override
    protected void setListener() {
        activitySubjectClassificationStart.setOnClickListener(this);
        activitySubjectClassificationList.setLayoutManager(new GridLayoutManager(this, 4));

        // Must run after findViewById because it uses the list view; the adapter gets the full
        // subject list plus the incoming CollegeType string.
        mQuickAdapter = new SubjectClassAdapter(R.layout.item_new_province_gridview_layout, Lists.getSubjectClass(),collegeType);
        activitySubjectClassificationList.setAdapter(mQuickAdapter);

        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection state lives in the adapter, keyed by position; onClick later reads
                // that state through the static getIsSelected map.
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

    public void back(View view){
        finish();
    }

    @Override
    public void onClick(View v) {
        // Reset so the result holds only the current selection, not the string received at start.
        collegeType="";
        Iterator<Map.Entry<Integer, Boolean>> iter = SubjectClassAdapter.getIsSelected().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer,Boolean> entry = iter.next();
            Integer key = entry.getKey();
            Boolean val = entry.getValue();
            // Position 0 is skipped even when selected, and unselected entries are ignored. The
            // first name is added bare and later ones get a leading underscore, so selecting
            // positions 2 and 5 gives name(2)_name(5), in the map's iteration order. With nothing
            // selected the result is an empty string.
            if(val&&key!=0) {
                if (collegeType.equals("")) {
                    collegeType += Lists.getSubjectClass().get(key);
                } else {
                    collegeType += "_" + Lists.getSubjectClass().get(key);
                }
            }
        }
        Intent mIntent=  new Intent();
        mIntent.putExtra("CollegeType",collegeType);
        //设置返回数据
        setResult(2, mIntent);
        finish();
    }
}
