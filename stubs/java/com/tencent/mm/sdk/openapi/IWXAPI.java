// Stand-in for the old WeChat SDK's IWXAPI (libammsdk, not served under this package): only app registration.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
