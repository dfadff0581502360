// Stand-in for the old WeChat SDK's WXAPIFactory (libammsdk, not served under this package): an API object that accepts any non-null app id and talks to no WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null;
            }
        };
    }
}
