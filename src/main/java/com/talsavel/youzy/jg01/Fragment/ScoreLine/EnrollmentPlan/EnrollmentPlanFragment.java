/*
 * Enrollment-plan page. The search base class supplies the chosen college, and each choice swaps a
 * new plan fragment into the content container. The cover is shown before any choice is made.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.EnrollmentPlan;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityZsjhFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.CollegeSearchFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.ScoreLineCoverFragment;
import com.talsavel.youzy.jg01.R;

/**
 * 分数线-招生计划：搜索院校，选中后显示该院校的招生计划（院校详情的招生计划碎片）
 */
public class EnrollmentPlanFragment extends CollegeSearchFragment {

    @Override
    protected int layoutId() {
        return R.layout.fragment_enrollment_plan;
    }

    @Override
    protected int searchViewId() {
        return R.id.search_enrollment_plan;
    }

    @Override
    protected int contextId() {
        return R.id.enrollment_plan_context;
    }

    @Override
    protected void showCover() {
        show(new ScoreLineCoverFragment());
    }

    @Override
    protected void showCollege(int collegeId, String schoolname) {
        Bundle bundle = new Bundle();
        // The college id and name travel as fragment arguments under the keys "CollegeId" and
        // "schoolname".
        bundle.putInt("CollegeId", collegeId);
        bundle.putString("schoolname", schoolname);
        UniversityZsjhFragment fragment = new UniversityZsjhFragment();
        fragment.setArguments(bundle);
        show(fragment);
    }

    private void show(Fragment fragment) {
        // Uses the child fragment manager with replace, so the previous cover or plan fragment is
        // removed. The container id matches contextId.
        getChildFragmentManager().beginTransaction().replace(R.id.enrollment_plan_context, fragment).commit();
    }
}
