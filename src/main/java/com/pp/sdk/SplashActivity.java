/*
 * Builds an empty FrameLayout as the whole content and hands it to a SplashAD made with
 * WindPPUtil's app and splash ids. Both the dismissed and the no-ad callbacks lead to next(),
 * which calls SplashInitBanner with this activity before finishing it.
 */
package com.pp.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Full-screen container for the GDT splash ad; once the ad is dismissed, or there is none, the
 * banner and interstitial start on the game activity and this screen closes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);

        new SplashAD(this, WindPPUtil.getQid_appid(), WindPPUtil.getQid_flash(), new SplashADListener() {
            @Override
            public void onADPresent() {
                // Presenting only logs; the screen stays until onADDismissed or onNoAD.
                PPLogUtil.i("splash onADPresent");
            }

            @Override
            public void onADDismissed() {
                PPLogUtil.i("splash onADDismissed");
                next();
            }

            @Override
            public void onNoAD(AdError error) {
                // A failure ends like a dismissal, so a missing splash ad does not block what
                // next() starts.
                PPLogUtil.i("splash onNoAD:" + error.getErrorMsg());
                next();
            }
        }).fetchAndShowIn(container);
    }

    private void next() {
        WindPPUtil.SplashInitBanner(this);
        finish();
    }
}
