/*
 * Stand-in for Tencent's GDT ad SDK, which no package registry serves: a plain replacement that lets
 * the SDK's code run. It fetches no ads: a request with a position id is served at once.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        // Always succeeds at once, unlike GDT's asynchronous network fetch.
        listener.onADReceive();
    }
}
