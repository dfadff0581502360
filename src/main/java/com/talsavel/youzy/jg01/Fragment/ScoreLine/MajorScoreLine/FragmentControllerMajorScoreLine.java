package com.talsavel.youzy.jg01.Fragment.ScoreLine.MajorScoreLine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talsavel.youzy.jg01.Fragment.ScoreLine.ScoreLineCoverFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业分数线的碎片管理器：0 搜索框起初封面，1 MajorContextFragment
 * 两个碎片在创建时一起加入，内容碎片才能在选院校之前注册好广播
 */
public class FragmentControllerMajorScoreLine {

    private static FragmentControllerMajorScoreLine controller;

    private FragmentActivity activity;
    private int containerId;
    private FragmentManager fm;
    private List<Fragment> fragments;

    public static FragmentControllerMajorScoreLine getInstance(FragmentActivity activity, int containerId) {
        if (controller == null || controller.activity != activity) {
            controller = new FragmentControllerMajorScoreLine(activity, containerId);
        }
        return controller;
    }

    public static void onDestroy() {
        controller = null;
    }

    private FragmentControllerMajorScoreLine(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        fm = activity.getSupportFragmentManager();
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new ScoreLineCoverFragment());
        fragments.add(new MajorContextFragment());

        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerId, fragment);
            ft.hide(fragment);
        }
        ft.commit();
    }

    public void showFragment(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.hide(fragment);
        }
        ft.show(fragments.get(position));
        ft.commit();
    }
}
