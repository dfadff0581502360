/*
 * Keeps one process-wide controller for the four home-page tabs. It is built on the first
 * getInstance call and cleared by onDestroy. The order of the fragments passed to the parent fixes
 * the index that showFragment takes.
 */
package com.talsavel.youzy.jg01.Fragment;

import android.support.v4.app.FragmentActivity;

import com.talsavel.youzy.jg01.Fragment.HomePage.ExpertFragment;
import com.talsavel.youzy.jg01.Fragment.HomePage.HomeFragment;
import com.talsavel.youzy.jg01.Fragment.HomePage.InformationFragment;
import com.talsavel.youzy.jg01.Fragment.HomePage.UserFragment;

/**
 * 首页四个Tab的Fragment切换：0首页 1资讯 2专家 3我的
 */
public class FragmentController extends TabFragmentController {

    private static FragmentController controller;

    /**
     * Later calls return the first instance and ignore their activity and containerId arguments
     * until onDestroy resets the field.
     */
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
        super(activity, containerId, new HomeFragment(), new InformationFragment(), new ExpertFragment(), new UserFragment());
    }
}
