/*
 * Checks the consent flow end to end: Init with and without stored consent, both popup answers,
 * the two text screens reached from the popup and from WindPPUtil, and the setting that holds
 * interstitials until consent. Outcomes are read from window views, started intents and counted
 * log lines.
 */
package com.pp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

/** Start with and without consent, the popup and the two texts. */
public class ConsentTest extends SdkTestBase {

    @Test
    public void initWithConsentStartsGdtUmengBannerAndInterstitial() {
        ExampleGameActivity game = startGame(true);

        assertNotNull(banner(game));
        assertEquals(1, logged("--ldQ2 onADReceive"));
        assertEquals(1, logged("WindPPUtil.Umeng init ok>> "));
        // getNextStartedActivity gives null only when the game started no activity at all, popup
        // or otherwise.
        assertNull("consent given: no popup", shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void agreeInThePopupStartsWhatInitLeftWaiting() {
        ExampleGameActivity game = startGame(false);
        assertNull(banner(game));
        assertEquals(0, logged("--ldQ2 onADReceive"));
        assertEquals(1, logged("WindPPUtil.Umeng preInit ok>> "));
        assertEquals(0, logged("WindPPUtil.Umeng init ok>> "));

        AgentCommActivity popup = runNext(game, AgentCommActivity.class);
        // click matches the exact button text and idles the main looper, so the answer's effects
        // are visible on the next line.
        click(popup, "同意");

        assertTrue(popup.isFinishing());
        assertTrue(PrivUtil.isReceiveXieyi(game));
        assertNotNull(banner(game));
        assertEquals(1, logged("--ldQ2 onADReceive"));
        assertEquals(1, logged("WindPPUtil.Umeng init ok>> "));
    }

    @Test
    public void disagreeStartsNothing() {
        ExampleGameActivity game = startGame(false);
        AgentCommActivity popup = runNext(game, AgentCommActivity.class);
        click(popup, "不同意");

        assertTrue(popup.isFinishing());
        assertFalse(PrivUtil.isReceiveXieyi(game));
        assertNull(banner(game));
        assertEquals(0, logged("WindPPUtil.Umeng init ok>> "));
    }

    @Test
    public void policyAndAgreementShowTheirTextAndClose() {
        ExampleGameActivity game = startGame(false);
        AgentCommActivity popup = runNext(game, AgentCommActivity.class);
        click(popup, "《用户协议》");
        assertShowsTextAndCloses(runNext(popup, XieYiActivity.class));

        // These two calls start their screens from the game rather than the popup, and only after
        // the main looper runs, hence the idle() before each runNext.
        WindPPUtil.showPrivcyDlg(0);
        idle();
        assertShowsTextAndCloses(runNext(game, PrivActivity.class));
        WindPPUtil.showXieYiDlg(0);
        idle();
        assertShowsTextAndCloses(runNext(game, XieYiActivity.class));
    }

    private static void assertShowsTextAndCloses(Activity screen) {
        // With a null text, find takes the first TextView met depth-first, and Buttons count as
        // TextViews, so this check relies on the body text coming first.
        String text = find(screen.getWindow().getDecorView(), android.widget.TextView.class, null).getText().toString();
        // The text doubles as the failure message, so a failed check prints what the screen
        // showed.
        assertTrue(text, text.contains("广点通") && text.contains("友盟"));
        click(screen, "关闭");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void consentCheckForAdsHoldsTheInterstitialUntilConsent() {
        WindPPUtil.SetShowCommAgent(false);
        ExampleGameActivity game = startGame(false);
        assertNull("no popup when the game turns it off", shadowOf(game).getNextStartedActivity());
        // With this set, ProcessAd waits for consent: without consent the level end loads nothing,
        // and once PrivUtil holds consent the next level end loads.
        WindPPUtil.setIsYinsiCheckInit(true);

        assertFalse(WindPPUtil.isReceiveYinsi());
        game.onLevelEnd();
        assertEquals(0, logged("--ldQ2 onADReceive"));

        PrivUtil.setReceiveXieyi(game);
        assertTrue(WindPPUtil.isReceiveYinsi());
        game.onLevelEnd();
        assertEquals(1, logged("--ldQ2 onADReceive"));
    }
}
