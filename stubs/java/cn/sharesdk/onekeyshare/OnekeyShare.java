// Stand-in for ShareSDK's OnekeyShare (not served by any registry): the share's fields are accepted and show() shares nothing and shows nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void show(Context context) {
    }
}
