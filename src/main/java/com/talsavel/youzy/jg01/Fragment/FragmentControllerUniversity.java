package com.talsavel.youzy.jg01.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityFSXFragment;
import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityJJFragment;
import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityZSJZFragment;
import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityZsjhFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 院校详情页四个标签页（简介、分数线、招生简章、招生计划）的管理器
 */
public class FragmentControllerUniversity {

    private static FragmentControllerUniversity controller;

    private FragmentActivity activity;
    private int containerId;
    private FragmentManager fm;
    private List<Fragment> fragments;

    public static FragmentControllerUniversity getInstance(FragmentActivity activity, int containerId) {
        if (controller == null || controller.activity != activity) {
            controller = new FragmentControllerUniversity(activity, containerId);
        }
        return controller;
    }

    public static void onDestroy() {
        controller = null;
    }

    private FragmentControllerUniversity(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        fm = activity.getSupportFragmentManager();
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new UniversityJJFragment());
        fragments.add(new UniversityFSXFragment());
        fragments.add(new UniversityZSJZFragment());
        fragments.add(new UniversityZsjhFragment());

        //用 commit() 添加，页面随后才给各个 fragment 设置参数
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

    public int getFragmentCount() {
        return fragments.size();
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
