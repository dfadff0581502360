/*
 * Shares one controller for the college detail page's four tabs. It is rebuilt whenever a
 * different activity asks for it, so a new detail page gets its own fresh fragments instead of
 * ones added to an earlier page.
 */
package com.talsavel.youzy.jg01.Fragment;

import android.support.v4.app.FragmentActivity;

import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityFSXFragment;
import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityJJFragment;
import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityZSJZFragment;
import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityZsjhFragment;

/**
 * 院校详情页四个标签页（简介、分数线、招生简章、招生计划）的管理器
 */
public class FragmentControllerUniversity extends TabFragmentController {

    private static FragmentControllerUniversity controller;

    public static FragmentControllerUniversity getInstance(FragmentActivity activity, int containerId) {
        // With the same activity the cached instance is returned and containerId is ignored.
        // onDestroy clears it so the next call builds new fragments.
        if (controller == null || controller.activity != activity) {
            controller = new FragmentControllerUniversity(activity, containerId);
        }
        return controller;
    }

    public static void onDestroy() {
        controller = null;
    }

    private FragmentControllerUniversity(FragmentActivity activity, int containerId) {
        super(activity, containerId, new UniversityJJFragment(), new UniversityFSXFragment(),
                new UniversityZSJZFragment(), new UniversityZsjhFragment());
    }
}
