/*
 * Drives the example game through its ads under Robolectric, checking the banner views found in
 * the window and counts of SDK log lines. The GDT classes used here load ads and close
 * interstitials synchronously, so each count is exact right after the call that caused it.
 */
package com.pp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The splash, banner, interstitial with its event, and the start-date gate. */
public class AdsTest extends SdkTestBase {

    @Test
    public void splashThenBannerAndInterstitialOnTheGame() {
        // With a splash position id, the game is expected to start SplashActivity first and hold
        // the banner back; other tests keep the default "" and find the banner at once.
        ExampleGameActivity.flashPosId = "4000000003";
        ExampleGameActivity game = startGame(true);
        assertNull("the banner waits for the splash", banner(game));

        // idleFor advances the main looper clock by 80 ms and runs tasks posted with delays up to
        // then, which the plain idle() in startGame leaves waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
        SplashActivity splash = runNext(game, SplashActivity.class);

        assertEquals(1, logged("splash onADDismissed"));
        assertTrue(splash.isFinishing());
        assertNotNull(banner(game));
        assertEquals(1, logged("--ldQ2 onADReceive"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-mdpi")
    public void bannerTopFullWidthOrBottom720Of1280() throws Exception {
        UnifiedBannerView top = banner(startGame(true));
        assertEquals(0, ((View) top.getParent()).getTop());
        // Both expected heights keep width / 6.4 on this 1280 x 720 dp mdpi screen: 1280 / 6.4 =
        // 200, and 720 / 6.4 = 112.5, expected as 113.
        assertEquals(1280, top.getWidth());
        assertEquals(200, top.getHeight());

        freshProcess();
        WindPPUtil.setIsbannerTop(false);
        WindPPUtil.BannerFull(false);
        ExampleGameActivity game = startGame(true);
        UnifiedBannerView bottom = banner(game);
        assertEquals(game.findViewById(android.R.id.content).getHeight(), ((View) bottom.getParent()).getBottom());
        // (1280 − 720) / 2 = 280, so the 720-wide bottom banner is expected centred.
        assertEquals(280, bottom.getLeft());
        assertEquals(720, bottom.getWidth());
        assertEquals(113, bottom.getHeight());

        RelativeLayout container = new RelativeLayout(game);
        // The container is never laid out, so the check reads the LayoutParams width set by the
        // call: 1280, not BannerFull(false)'s 720.
        WindPPUtil.ShowUnifiedBanner(game, container, true);
        assertEquals("the call's own width wins", 1280, container.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void bannerHidesShowsAndStaysOffWhenTurnedOff() throws Exception {
        ExampleGameActivity game = startGame(true);
        View bannerLayout = (View) banner(game).getParent();
        WindPPUtil.HidBanner(true);
        assertEquals(View.INVISIBLE, bannerLayout.getVisibility());
        // idle() follows each showOrHideAd because its effect is expected only after the main
        // looper runs: 1002 shows the layout, and 1001 hides it.
        WindPPUtil.showOrHideAd(1002);
        idle();
        assertEquals(View.VISIBLE, bannerLayout.getVisibility());
        WindPPUtil.showOrHideAd(1001);
        idle();
        assertEquals(View.INVISIBLE, bannerLayout.getVisibility());

        freshProcess();
        WindPPUtil.setIsbannerAutoshow(false);
        assertNull(banner(startGame(true)));

        freshProcess();
        WindPPUtil.showOnOf(true, false, true);
        assertNull(banner(startGame(true)));
    }

    @Test
    public void interstitialOncePerSplitReportedAndReloadedAfterClose() {
        ExampleGameActivity game = startGame(true);
        // One level end shows the loaded ad, reports gdtshow via DaTingUtil and reloads after the
        // close. That gives two receives: one from start and one from the reload.
        game.onLevelEnd();
        assertEquals(1, logged("--ldQ2 onADOpened"));
        assertEquals(1, logged("pshow:gdtshow"));
        assertEquals("reloaded after the close", 2, logged("--ldQ2 onADReceive"));

        game.onLevelEnd();
        assertEquals("within adsplit seconds", 1, logged("--ldQ2 onADOpened"));

        WindPPUtil.adsplit = 0;
        game.onLevelEnd();
        assertEquals(2, logged("--ldQ2 onADOpened"));

        WindPPUtil.showOnOf(false, true, true);
        game.onLevelEnd();
        assertEquals(2, logged("--ldQ2 onADOpened"));
    }

    @Test
    public void withNoAdLoadedTheFirstShowLoadsOneAndClearsTheTimer() {
        // With the popup off and no consent, no ad is loaded at start, so the first ProcessAd only
        // loads one and the second shows it.
        WindPPUtil.SetShowCommAgent(false);
        ExampleGameActivity game = startGame(false);
        game.onLevelEnd();
        assertEquals(1, logged("--ldQ2 onADReceive"));
        assertEquals(0, logged("--ldQ2 onADOpened"));

        game.onLevelEnd();
        assertEquals(1, logged("--ldQ2 onADOpened"));
    }

    @Test
    public void nothingShowsBeforeTheStartDateAndCanShowMovesIt() {
        WindPPUtil.SetShowCommAgent(false);
        ExampleGameActivity game = startGame(false);
        PrivUtil.setReceiveXieyi(game);
        assertFalse(WindPPUtil.canShow(30000101));
        assertFalse("the new date stays", WindPPUtil.canShow());
        assertEquals(30201025, WindPPUtil.getOpenday());
        WindPPUtil.InitII();
        game.onLevelEnd();
        assertNull(banner(game));
        assertEquals(0, logged("--ldQ2 onADReceive"));

        // A past date resets the stored day to 0, and InitII then adds the banner to the same
        // game.
        assertTrue(WindPPUtil.canShow(20200101));
        assertEquals(0, WindPPUtil.getOpenday());
        WindPPUtil.InitII();
        assertNotNull(banner(game));
    }
}
