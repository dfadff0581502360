/*
 * Opens a one-key share dialog in two forms: one filled with fixed test text and links, and one
 * filled from a given page address and title. Both initialise the share SDK, build a fresh
 * OnekeyShare, turn off SSO on authorisation, fill its fields and show it on the given context.
 */
package com.talsavel.youzy.jg01.Util;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.R;

public class Share {

    //分享测试数据
    public static void showShare(Context context) {
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("测试");
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("我是分享文本");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl("http://sharesdk.cn");
        oks.show(context);
    }

    //分享属性
    public static void showShare(Context context,String shareurl,String sharetitle) {
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The given title and address fill the title, title link, link and site link, while the
        // app name goes into the text and the site name.
        oks.setTitle(sharetitle);
        oks.setTitleUrl(shareurl);
        oks.setText("更多详情请关注"+
                context.getString(R.string.app_name)+",下载app体验360学业测评,全方位审识自己");
        oks.setUrl(shareurl);
        // The image address is built by appending Constant.StoreId to a fixed prefix.
        oks.setImageUrl("http://apptest.example/logo/jg000"+ Constant.StoreId+".png");
        oks.setComment("很赞哦");
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(shareurl);
        oks.show(context);
    }
}
