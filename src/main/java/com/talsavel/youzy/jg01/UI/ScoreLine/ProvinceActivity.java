/*
 * Shows the provinces from Lists.provinceList in a grid and reports the user's pick to the rest of
 * the app by broadcast. Tapping a cell marks it in the adapter, then sends an intent with the
 * action "com.talsavel.skx.province" carrying that province's id and name as expertProvinceId and
 * expertProvinceName, and closes the screen. Tapping province_view closes it without sending
 * anything.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter.MyProvinceGridviewAdapter;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;

/**
 * 省份选择
 */
public class ProvinceActivity extends BaseActivity {

    TextView provincetextdiqu;
    GridView provinceGridview;
    View province_view;

    private MyProvinceGridviewAdapter myProvinceGridviewAdapter;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_province);
    }

    @Override
    protected void findViewById() {
        provincetextdiqu = (TextView) findViewById(R.id.province_text_diqu);
        provinceGridview = (GridView) findViewById(R.id.province_gridview);
        province_view = findViewById(R.id.province_view);
    }

    @Override
    protected void setListener() {
        province_view.setOnClickListener(ProvinceActivity.this);

        provinceGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position indexes both the adapter and Lists.provinceList, which lines
                // up only because processLogic builds the adapter over that same list.
                myProvinceGridviewAdapter.setCheckItem(position);
                Intent intent = new Intent("com.talsavel.skx.province");
                intent.putExtra("expertProvinceId",Lists.provinceList.get(position).getId());
                intent.putExtra("expertProvinceName",Lists.provinceList.get(position).getName());
                // The choice goes out as a broadcast rather than an activity result, so only
                // receivers listening for this action see it.
                sendBroadcast(intent);
                finish();
            }
        });

    }

    @Override
    protected void processLogic() {
        myProvinceGridviewAdapter = new MyProvinceGridviewAdapter(this,Lists.provinceList);
        provinceGridview.setAdapter(myProvinceGridviewAdapter);
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return ProvinceActivity.this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only province_view is given this listener in setListener, so it is the one id
            // handled here.
            case R.id.province_view:
                finish();
                break;
        }
    }



}
