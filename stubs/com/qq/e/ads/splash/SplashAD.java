/*
 * Stand-in for Tencent's GDT ad SDK, which no package registry serves: a plain replacement that lets
 * the SDK's code run. It fetches no ads: a request with a position id is served at once.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Presents the ad in the container, then dismisses it at once. */
    public void fetchAndShowIn(ViewGroup container) {
        if (posId == null || posId.length() == 0) {
            listener.onNoAD(new AdError("no position id"));
            return;
        }
        // Adds no view to the container and dismisses at once, unlike GDT's splash.
        listener.onADPresent();
        listener.onADDismissed();
    }
}
