/*
 * Stand-in for Tencent's GDT ad SDK, which no package registry serves: a plain replacement that lets
 * the SDK's code run. It fetches no ads: a request with a position id is served at once.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {

    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        loaded = true;
        listener.onADReceive();
    }

    /** Shows a loaded ad once, as if the user closed it at once; without one it does nothing. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Opens and closes synchronously; in GDT the ad stays until the user closes it.
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }
}
