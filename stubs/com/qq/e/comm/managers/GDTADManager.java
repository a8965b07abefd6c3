/*
 * Stand-in for Tencent's GDT ad SDK, which no package registry serves: a plain replacement that lets
 * the SDK's code run. It fetches no ads: a request with a position id is served at once.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** True when an app id is given. */
    public boolean initWith(Context context, String appId) {
        // Does no setup, unlike GDT's, which initialises the SDK.
        return appId != null && appId.length() > 0;
    }
}
