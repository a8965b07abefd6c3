/*
 * Covers WindPPUtil's smaller services on the example game: the exit dialog and its skip counter,
 * showApp's two routes, Umeng's pre-init and init, the channel name and package type, the
 * permission check and the log switch. Dialogs are read through ShadowAlertDialog and started
 * intents through the activity's shadow.
 */
package com.pp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The exit dialog, market link, Umeng session and name, permissions, log. */
public class SdkTest extends SdkTestBase {

    @Test
    public void exitDialogSkipsDisabledCallsCancelKeepsConfirmFinishes() {
        ExampleGameActivity game = startGame(true);
        // disableExitDialog(2) makes the next two back presses show nothing; the third brings up
        // the dialog.
        WindPPUtil.disableExitDialog(2);
        game.onBackPressed();
        game.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestDialog());

        game.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        // Confirming is also expected to request transient audio focus, read from the shadow
        // AudioManager's last request.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                shadowOf(audio).getLastAudioFocusRequest().durationHint);
    }

    @Test
    public void showAppHandsTheTmsKeyToTheGameOrOpensTheMarket() {
        ExampleGameActivity game = startGame(true);
        WindPPUtil.showApp("TMS_APP");
        assertNull("no handler: nothing", shadowOf(game).getNextStartedActivity());

        final List<Integer> received = new ArrayList<>();
        // The handler runs on the main looper, so the message arrives only after idle(); its what
        // is expected to be 2001 for the TMS_APP key.
        WindPPUtil.setTmsHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                received.add(msg.what);
            }
        });
        WindPPUtil.showApp("TMS_APP");
        idle();
        assertEquals(1, received.size());
        assertEquals(2001, (int) received.get(0));
        assertNull(shadowOf(game).getNextStartedActivity());

        // Any other key is opened as a market details link for that package with ACTION_VIEW.
        WindPPUtil.showApp("com.example.other");
        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.other", market.getDataString());
    }

    @Test
    public void umengPreInitsAtOnceAndInitsOnceWhenConsentComes() {
        WindPPUtil.SetShowCommAgent(false);
        ExampleGameActivity game = startGame(false);
        // Pause and resume before consent must not bring the full init. After consent, one more
        // pair brings it exactly once, and destroy does not repeat it.
        WindPPUtil.umengOnPause(game);
        WindPPUtil.umengOnResume(game);
        assertEquals(1, logged("WindPPUtil.Umeng preInit ok>> "));
        assertEquals(0, logged("WindPPUtil.Umeng init ok>> "));

        PrivUtil.setReceiveXieyi(game);
        WindPPUtil.umengOnPause(game);
        WindPPUtil.umengOnResume(game);
        WindPPUtil.umengOnDestroy(game);
        assertEquals(1, logged("WindPPUtil.Umeng preInit ok>> "));
        assertEquals(1, logged("WindPPUtil.Umeng init ok>> "));
    }

    @Test
    public void umengNameAndPackageType() {
        ExampleGameActivity game = startGame(true);
        WindPPUtil.setCanal("qq");
        // The expected name joins the package name, gd4_31, the channel qq from setCanal and 1.0
        // with underscores, so a new channel changes only that part.
        assertEquals("com.pp.sdk_gd4_31_qq_1.0", WindPPUtil.getUMengName(game));
        assertEquals(0, WindPPUtil.getPkgType());

        // pkgname is a static field written directly here; these two package names are expected to
        // give types 1 and 2, and the test package gives 0.
        WindPPUtil.pkgname = "com.mizhong.game";
        assertEquals(1, WindPPUtil.getPkgType());
        WindPPUtil.pkgname = "com.songbei.game";
        assertEquals(2, WindPPUtil.getPkgType());
    }

    @Test
    public void permissionConflictOnlyWhenNotAskingForConsent() {
        ExampleGameActivity game = startGame(true);
        // Robolectric's mutable PackageInfo lets the test set the requested permissions that the
        // check reads.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
                .requestedPermissions = new String[] {"android.permission.INTERNET",
                        "android.permission.READ_PHONE_STATE"};
        assertFalse(WindPPUtil.isCoflitPermission(game));

        // With needGetPriv true, READ_PHONE_STATE is expected to be no conflict; with it false,
        // READ_PHONE_STATE is one, and INTERNET alone is not.
        WindPPUtil.needGetPriv = false;
        assertTrue(WindPPUtil.isCoflitPermission(game));
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
                .requestedPermissions = new String[] {"android.permission.INTERNET"};
        assertFalse(WindPPUtil.isCoflitPermission(game));
    }

    @Test
    public void logSwitchHidesInfoButNeverErrors() {
        WindPPUtil.LogOnOff(false);
        PPLogUtil.i("hidden");
        // Errors bypass the switch: both e calls are counted even though LogOnOff(false) came
        // first.
        PPLogUtil.e(null);
        PPLogUtil.e("error:", null);
        assertEquals(0, logged("hidden"));
        assertEquals(1, logged("null"));
        assertEquals(1, logged("error:null"));

        WindPPUtil.LogOnOff(true);
        PPLogUtil.i("shown");
        assertEquals(1, logged("shown"));
    }
}
