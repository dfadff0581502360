package com.talsavel.youzy.jg01.Fragment.ScoreLine.SchoolScoreLine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talsavel.youzy.jg01.Fragment.ScoreLine.ScoreLineCoverFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 院校分数线的碎片管理器：0 搜索框起初封面，1 SchoolContextFragment
 * 两个碎片在创建时一起加入，内容碎片才能在选院校之前注册好广播
 */
public class FragmentControllerSchoolScoreLine {

    private static FragmentControllerSchoolScoreLine controller;

    private FragmentActivity activity;
    private int containerId;
    private FragmentManager fm;
    private List<Fragment> fragments;

    public static FragmentControllerSchoolScoreLine getInstance(FragmentActivity activity, int containerId) {
        if (controller == null || controller.activity != activity) {
            controller = new FragmentControllerSchoolScoreLine(activity, containerId);
        }
        return controller;
    }

    public static void onDestroy() {
        controller = null;
    }

    private FragmentControllerSchoolScoreLine(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        fm = activity.getSupportFragmentManager();
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new ScoreLineCoverFragment());
        fragments.add(new SchoolContextFragment());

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
