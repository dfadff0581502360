/*
 * Hosts a SchoolHomeFragment in the find_school_content container; the activity itself binds no
 * views or listeners and only handles back navigation.
 */
package com.talsavel.youzy.jg01.UI.Home;

import android.content.Context;
import android.view.View;

import com.talsavel.youzy.jg01.Fragment.SchoolInfo.SchoolHomeFragment;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;

/**
 * 描述：找大学（筛选条件 + 院校列表）
 */

public class FindSchoolActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_find_school);
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic() {
        // This runs in processLogic, after setContentView, so the container view already exists
        // when the fragment is placed; replace drops any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.find_school_content, new SchoolHomeFragment()).commit();
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return FindSchoolActivity.this;
    }

    @Override
    public void onClick(View v) {

    }

    public void back(View view) {
        finish();
    }
}
