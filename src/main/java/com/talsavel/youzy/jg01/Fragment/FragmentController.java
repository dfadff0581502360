package com.talsavel.youzy.jg01.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talsavel.youzy.jg01.Fragment.HomePage.ExpertFragment;
import com.talsavel.youzy.jg01.Fragment.HomePage.HomeFragment;
import com.talsavel.youzy.jg01.Fragment.HomePage.InformationFragment;
import com.talsavel.youzy.jg01.Fragment.HomePage.UserFragment;

import java.util.ArrayList;

/**
 * 首页四个Tab的Fragment切换：0首页 1资讯 2专家 3我的
 */
public class FragmentController {

    private int containerId;
    private FragmentManager fm;
    private ArrayList<Fragment> fragments;

    private static FragmentController controller;

    public static FragmentController getInstance(FragmentActivity activity, int containerId) {
        if (controller == null) {
            controller = new FragmentController(activity, containerId);
        }
        return controller;
    }

    public static void onDestroy() {
        controller = null;
    }

    private FragmentController(FragmentActivity activity, int containerId) {
        this.containerId = containerId;
        fm = activity.getSupportFragmentManager();
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new InformationFragment());
        fragments.add(new ExpertFragment());
        fragments.add(new UserFragment());

        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerId, fragment);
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
