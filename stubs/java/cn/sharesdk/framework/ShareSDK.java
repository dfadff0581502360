// Stand-in for ShareSDK 2.x's ShareSDK (not served by any registry): there is no share service to start.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
