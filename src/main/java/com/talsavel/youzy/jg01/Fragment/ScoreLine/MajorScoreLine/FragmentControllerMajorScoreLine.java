/*
 * Holds one controller for the major score-line page, with the cover at index 0 and the content at
 * index 1. Both are added at construction, so showFragment only switches visibility.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.MajorScoreLine;

import android.support.v4.app.FragmentActivity;

import com.talsavel.youzy.jg01.Fragment.ScoreLine.ScoreLineCoverFragment;
import com.talsavel.youzy.jg01.Fragment.TabFragmentController;

/**
 * 专业分数线的碎片管理器：0 搜索框起初封面，1 MajorContextFragment
 * 两个碎片在创建时一起加入，内容碎片才能在选院校之前注册好广播
 */
public class FragmentControllerMajorScoreLine extends TabFragmentController {

    private static FragmentControllerMajorScoreLine controller;

    public static FragmentControllerMajorScoreLine getInstance(FragmentActivity activity, int containerId) {
        // A new controller with new fragments is built when none exists or the activity has
        // changed. Otherwise the cached one is returned and containerId is ignored.
        if (controller == null || controller.activity != activity) {
            controller = new FragmentControllerMajorScoreLine(activity, containerId);
        }
        return controller;
    }

    public static void onDestroy() {
        controller = null;
    }

    private FragmentControllerMajorScoreLine(FragmentActivity activity, int containerId) {
        super(activity, containerId, new ScoreLineCoverFragment(), new MajorContextFragment());
    }
}
