/*
 * Inflates a static cover layout and has no other logic. It is index 0 in the school and major
 * score-line controllers and the first content of the enrollment plan page.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.youzy.jg01.R;

/**
 * 分数线-搜索框起初封面（未选院校时显示）
 */
public class ScoreLineCoverFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score_line_cover, container, false);
    }
}
