/*
 * Holds two unrelated helpers: one that hides the soft keyboard for a view, and one that turns a
 * list of college score records into the axis ranges of a SchoolTestDataConfig.
 */
package com.talsavel.youzy.jg01.Util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talsavel.youzy.jg01.Entity.Account.CollegeFraction;
import com.talsavel.youzy.jg01.Entity.Account.SchoolTestDataConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoftUtil {
    //该方法为隐藏系统软键盘，view为隐藏前点击的edittext或者它的上级控件
    public static void hideSoftKeyboard(View view, Context mcontext) {
        // Forces input onto the view, then hides the soft input for the window that holds it, so
        // the call ends with the keyboard hidden.
        InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //接受软键盘输入的编辑文本或其它视图
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sorts the nonzero values of each measure and widens the smallest and largest, treating zero
     * as missing; an empty list, or one whose values are all zero, gives the fixed defaults for
     * every range.
     */
    public static SchoolTestDataConfig getScoreLineNum(List<CollegeFraction> Lcollegefraction) {
        SchoolTestDataConfig schooltest = new SchoolTestDataConfig();
        List<Integer> school = new ArrayList<Integer>();
        List<Integer> xc = new ArrayList<Integer>();
        List<Integer> ranking = new ArrayList<Integer>();
        // Control line, max and min scores share one list, so the school range covers all three.
        for (CollegeFraction c : Lcollegefraction) {
            if (c.getProvincialControlLine() != 0)
                school.add(c.getProvincialControlLine());
            if (c.getMaxScore() != 0)
                school.add(c.getMaxScore());
            if (c.getMinScore() != 0)
                school.add(c.getMinScore());
            if (c.getPoorLine() != 0)
                xc.add(c.getPoorLine());
            if (c.getRankingInterval() != 0)
                ranking.add(c.getRankingInterval());
        }
        Collections.sort(school);
        Collections.sort(xc);
        Collections.sort(ranking);
        if (school.size() > 0) {
            // Scores of 480, 560 and 620 give a max of 630 and a min of 470.
            schooltest.setSchoolMax(school.get(school.size() - 1) + 10);
            schooltest.setSchoolMin(school.get(0) - 10);
        } else {
            schooltest.setSchoolMax(750);
            schooltest.setSchoolMin(0);
        }
        if (xc.size() > 0) {
            schooltest.setXcMax(xc.get(xc.size() - 1) + 5);
            // The min drops by 2 but is clamped at 0: poor lines of 3 and 12 give 1 to 17, and a
            // single 1 gives 0 to 6.
            schooltest.setXcMin(xc.get(0) > 2 ? xc.get(0) - 2 : 0);
        } else {
            schooltest.setXcMax(50);
            schooltest.setXcMin(5);
        }
        if (ranking.size() > 0) {
            schooltest.setRankingMax(ranking.get(ranking.size() - 1) + 100);
            // Rankings of 50 and 800 give 0 to 900, since the min is clamped at 0 when it would go
            // below it.
            schooltest.setRankingMin(ranking.get(0) > 100 ? ranking.get(0) - 100 : 0);
        } else {
            schooltest.setRankingMax(1000);
            schooltest.setRankingMin(500);
        }
        return schooltest;
    }
}
