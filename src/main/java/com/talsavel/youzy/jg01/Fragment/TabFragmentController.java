/*
 * Shows one of a fixed set of fragments at a time inside a container. A fragment's list index is
 * its tab index, set by the order of the constructor arguments.
 */
package com.talsavel.youzy.jg01.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.Arrays;
import java.util.List;

/**
 * 碎片管理器的共同部分：创建时把各碎片隐藏着加入容器，showFragment 只显示其中一个
 */
public class TabFragmentController {

    protected final FragmentActivity activity;
    private final FragmentManager fm;
    private final List<Fragment> fragments;

    protected TabFragmentController(FragmentActivity activity, int containerId, Fragment... fragments) {
        this.activity = activity;
        // Arrays.asList wraps the varargs array as a fixed-size list, so the set of tabs cannot
        // change after construction.
        this.fragments = Arrays.asList(fragments);
        fm = activity.getSupportFragmentManager();
        //用 commit() 添加，页面随后才给各个 fragment 设置参数
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerId, fragment);
            ft.hide(fragment);
        }
        // commit is asynchronous, so the fragments are attached after the constructor returns, not
        // during it.
        ft.commit();
    }

    public void showFragment(int position) {
        // Hiding every fragment before showing one leaves only the chosen one visible. An
        // out-of-range position throws from fragments.get before anything is committed.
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
