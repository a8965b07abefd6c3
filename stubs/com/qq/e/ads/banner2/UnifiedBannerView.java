/*
 * Stand-in for Tencent's GDT ad SDK, which no package registry serves: a plain replacement that lets
 * the SDK's code run. It fetches no ads: a request with a position id is served at once.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.length() == 0) {
            listener.onNoAD(new AdError("no position id"));
            return;
        }
        listener.onADReceive();
    }
}
