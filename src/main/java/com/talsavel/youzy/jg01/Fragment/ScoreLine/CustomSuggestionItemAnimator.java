/*
 * Plays add animations for suggestion rows only while the search view is activated; otherwise new
 * rows appear at once. Both adds and removes last 150 ms.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.mypopsy.widget.FloatingSearchView;

/**
 * 搜索建议的动画：只在搜索框展开时播放
 */

public class CustomSuggestionItemAnimator extends DefaultItemAnimator {
    private final FloatingSearchView mSearchView;

    public CustomSuggestionItemAnimator(FloatingSearchView searchView) {
        mSearchView = searchView;
        setAddDuration(150);
        setRemoveDuration(150);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Finishing the add right away and returning false tells RecyclerView that no animation is
        // pending for this holder.
        if (!mSearchView.isActivated()) {
            dispatchAddFinished(holder);
            return false;
        }
        return super.animateAdd(holder);
    }
}
