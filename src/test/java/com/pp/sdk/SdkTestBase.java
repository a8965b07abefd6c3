/*
 * Gives each test WindPPUtil as a new process has it, plus helpers to drive the example game. The
 * first @Before snapshots every static non-final WindPPUtil field by reflection, and later calls
 * write those values back, so tests may change them freely. startGame, runNext and click idle the
 * main looper after acting.
 */
package com.pp.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the example game under Robolectric with WindPPUtil's process-wide state as a new process has
 * it; -Dsdk.log=true prints the SDK's log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    private static Map<Field, Object> freshState;

    @Before
    public void freshProcess() throws Exception {
        if (Boolean.getBoolean("sdk.log")) {
            ShadowLog.stream = System.out;
        }
        // The snapshot is taken once, before the first test's game runs, so it holds the class's
        // initial values rather than a test's changes.
        if (freshState == null) {
            freshState = new LinkedHashMap<>();
            for (Field field : WindPPUtil.class.getDeclaredFields()) {
                // Static finals are skipped since reflection cannot write them, and instance
                // fields have no object to reset.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    freshState.put(field, field.get(null));
                }
            }
        }
        // Each field gets back the same reference, so changes made inside a mutable object held by
        // a field would carry over.
        for (Map.Entry<Field, Object> entry : freshState.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        ExampleGameActivity.flashPosId = "";
    }

    static ExampleGameActivity startGame(boolean consent) {
        if (consent) {
            // Consent is written before the activity is built, so Init sees it on its first read.
            PrivUtil.setReceiveXieyi(RuntimeEnvironment.getApplication());
        }
        ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        idle();
        return game;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the screen that the activity started last, or fails when it started none. */
    static <T extends Activity> T runNext(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A different screen fails with both class names; no started activity fails with a
        // NullPointerException.
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return started;
    }

    /** How many times the SDK logged this message. */
    static int logged(String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PPSDK")) {
            // Only exact matches count, so a message with extra text is not counted.
            if (item.msg.equals(msg)) {
                count++;
            }
        }
        return count;
    }

    static UnifiedBannerView banner(Activity activity) {
        return find(activity.getWindow().getDecorView(), UnifiedBannerView.class, null);
    }

    static void click(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), TextView.class, text).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type, String text) {
        // When a text is given, type must be TextView or a subclass, since the match casts to
        // TextView.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
