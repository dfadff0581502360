/*
 * Holds app-wide constants and mutable global state: login flag and user, current province id and
 * name, store id and info, and the version name. The non-final fields are plain statics that any
 * code can read or overwrite; they start as shown and keep their values until changed. Also holds
 * share path suffixes, customer and payment messages, and title and context texts for error and
 * empty-list states.
 */
package com.talsavel.youzy.jg01.Constant;

import android.content.Context;
import android.content.pm.PackageManager;

import com.talsavel.youzy.jg01.Entity.Store.StoreInfoDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;

/**
 * 用途：全局常量与登录状态
 */

public class Constant {
    /**
     * Starts false, and user starts null.
     */
    public static boolean isLogin = false;
    public static UserInfoDto user;
    /**
     * Default province; the id and the name below are separate fields, so changing one does not
     * change the other.
     */
    public static String provinceId = "1";
    public static String provinceName = "江苏";
    public static String StoreId = "1";
    public static StoreInfoDto storeInfo;
    public static String VersionName = "1.0";

    public static String SHARE_URL = "http://m.youzy.example";
    public static final String SHARE_SCHOOL_INFO = "/college/XXXX";
    public static final String SHARE_MAJOR_INFO = "/major/XXXX";
    public static final String SHARE_EXPERT_INFO = "/expert/XXXX";
    public static final String SHARE_INFOMATION = "/information/XXXX";

    public static final String PHONE_INFO = "客服电话：XXXXX";
    public static final String PAY_OK = "您已成功购买XXXXX";

    /**
     * Title, context and button texts for the network-error state.
     */
    public static final String ERROR_TITLE = "网络连接异常";
    public static final String ERROR_CONTEXT = "请检查网络后重试";
    public static final String ERROR_BUTTON = "重新加载";
    /**
     * Empty-state texts mostly come in title and context pairs, one pair per screen, e.g.
     * EMPTY_TITLE_CALENDAR with EMPTY_CONTEXT_CALENDAR; the score ranking screen has only a
     * context text.
     */
    public static final String EMPTY_TITLE = "暂无数据";
    public static final String EMPTY_CONTEXT = "这里还什么都没有";
    public static final String EMPTY_TITLE_CALENDAR = "本月暂无日程";
    public static final String EMPTY_CONTEXT_CALENDAR = "换个月份看看吧";
    public static final String EMPTY_TITLE_EXPERT = "暂无专家";
    public static final String EMPTY_CONTEXT_EXPERT = "专家正在入驻中";
    public static final String EMPTY_TITLE_INFORMATION = "暂无资讯";
    public static final String EMPTY_CONTEXT_INFORMATION = "资讯正在更新中";
    public static final String EMPTY_TITLE_MAJOR_DEPARTMENT = "暂无专业录取数据";
    public static final String EMPTY_CONTEXT_MAHOR_DEPARTMENT = "换个批次或科类看看吧";
    public static final String EMPTY_TITLE_SCHOOL_DEPARTMENT = "暂无院系数据";
    public static final String EMPTY_CONTEXT_SCHOOL_DEPARTMENT = "该院校暂未公布院系设置";
    public static final String EMPTY_TITLE_COLLOEGE_PHOTO = "暂无校园风采";
    public static final String EMPTY_CONTEXT_COLLOEGE_PHOTO = "该院校暂未上传照片";
    public static final String EMPTY_TITLE_MAJOR_SCHOOL_INFO = "暂无开设院校";
    public static final String EMPTY_CONTEXT_MAJOR_SCHOOL_INFO = "该专业暂无开设院校数据";
    public static final String EMPTY_TITLE_USER_MAJOR_ = "暂无关注的专业";
    public static final String EMPTY_CONTEXT_USER_MAJOR = "去专业详情页关注感兴趣的专业吧";
    public static final String EMPTY_TITLE_USER_SCHOOL_ = "暂无关注的院校";
    public static final String EMPTY_CONTEXT_USER_SCHOOL = "去院校详情页关注感兴趣的院校吧";
    public static final String EMPTY_CONTEXT_SCORE_RANKING = "暂无同分去向数据";
    public static final String EMPTY_TEST_SCORE_LIST_TITLE = "暂无考试成绩";
    public static final String EMPTY_TEST_SCORE_LIST_TITLECONTEXT = "点击右上角添加成绩";
    public static final String EMPTY_BKYX_YXYX_TITLE = "暂无意向院校";
    public static final String EMPTY_BKYX_YXYX_CONTEXT = "搜索并添加意向院校";
    public static final String EMPTY_BKYX_YXZY_TITLE = "暂无意向专业";
    public static final String EMPTY_BKYX_YXZY_CONTEXT = "搜索并添加意向专业";

    /**
     * Reads the versionCode of the installed package from the PackageManager; if the package name
     * cannot be found, returns 0 instead of throwing.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
