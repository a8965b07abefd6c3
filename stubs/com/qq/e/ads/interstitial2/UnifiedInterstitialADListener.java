/*
 * Stand-in for Tencent's GDT ad SDK, which no package registry serves: a plain replacement that lets
 * the SDK's code run. It fetches no ads: a request with a position id is served at once.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
