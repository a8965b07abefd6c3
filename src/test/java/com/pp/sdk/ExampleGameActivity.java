/*
 * Plays the host game for the tests. onCreate sets a content view, turns logging on, calls Init
 * and opens the popup when WindPPUtil asks for it. Resume and pause go to Umeng, a level end goes
 * to ProcessAd and back goes to the exit dialog. Logging is switched on before Init so the tests
 * can count the lines logged from Init on.
 */
package com.pp.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The example: a game's activity doing the host's part, as a game calls the SDK.
 */
public class ExampleGameActivity extends Activity {

    /** The splash position id; a game without a splash ad passes "". */
    static String flashPosId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        WindPPUtil.LogOnOff(true);
        // GDT app id, banner, interstitial and splash position ids, and the date (yyyyMMdd) ads start on.
        WindPPUtil.Init(this, "1110000000", "4000000001", "4000000002", flashPosId, 20200101);
        if (WindPPUtil.IsShowCommAgent() == 1) {
            WindPPUtil.showCommAgent(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        WindPPUtil.umengOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WindPPUtil.umengOnPause(this);
    }

    /** A level is over: time for an interstitial. */
    public void onLevelEnd() {
        WindPPUtil.ProcessAd(this);
    }

    @Override
    public void onBackPressed() {
        WindPPUtil.dialog(this, android.R.drawable.ic_dialog_info);
    }
}
