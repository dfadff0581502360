/*
 * College score-line page. showCover obtains the shared controller and shows the cover. Each
 * choice is broadcast first, and then the content fragment is made visible.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.SchoolScoreLine;

import android.content.Intent;

import com.talsavel.youzy.jg01.Fragment.ScoreLine.CollegeSearchFragment;
import com.talsavel.youzy.jg01.R;

/**
 * 分数线-院校分数线：搜索院校，选中后广播给 SchoolContextFragment
 */
public class SchoolScoreLineFragment extends CollegeSearchFragment {

    private FragmentControllerSchoolScoreLine controller;

    @Override
    protected int layoutId() {
        return R.layout.fragment_school_score_line;
    }

    @Override
    protected int searchViewId() {
        return R.id.search_school;
    }

    @Override
    protected int contextId() {
        return R.id.school_score_line_context;
    }

    @Override
    protected void showCover() {
        // The controller adds its fragments through the activity's fragment manager, not this
        // fragment's child manager, into this page's content container.
        controller = FragmentControllerSchoolScoreLine.getInstance(getActivity(), R.id.school_score_line_context);
        controller.showFragment(0);
    }

    @Override
    protected void showCollege(int collegeId, String schoolname) {
        // The action string and the extra keys "CollegeId" and "schoolname" must match what the
        // receiving side registers for and reads.
        Intent intent = new Intent("com.talsavel.score.line.school");
        intent.putExtra("CollegeId", collegeId);
        intent.putExtra("schoolname", schoolname);
        getActivity().sendBroadcast(intent);
        controller.showFragment(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static controller lets the next page build a new one.
        FragmentControllerSchoolScoreLine.onDestroy();
    }
}
