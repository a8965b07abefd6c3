/*
 * Keeps consent as one boolean in a private preferences file: it reads false until setReceiveXieyi
 * writes true, and nothing here clears it.
 */
package com.pp.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's consent to the agreement and privacy policy, kept in SharedPreferences.
 */
public class PrivUtil {

    private static final String PREFS = "pp_sdk";
    private static final String KEY_XIEYI = "receive_xieyi";

    public static boolean isReceiveXieyi(Context context) {
        return prefs(context).getBoolean(KEY_XIEYI, false);
    }

    /** Called by AgentCommActivity when the user agrees. */
    public static void setReceiveXieyi(Context context) {
        // apply() saves in the background; later reads in this process see true at once.
        prefs(context).edit().putBoolean(KEY_XIEYI, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
