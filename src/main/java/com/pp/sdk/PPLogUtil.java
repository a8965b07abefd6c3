/*
 * Sends the SDK's messages to Android's Log under one tag, the one the tests count; the debug
 * switch is a single static flag for the whole process.
 */
package com.pp.sdk;

import android.util.Log;

/**
 * The SDK's log, under one tag: i() only while debug is on (WindPPUtil.LogOnOff), e() always.
 * A null message is logged as "null".
 */
public class PPLogUtil {

    private static final String TAG = "PPSDK";
    private static boolean isdebug = false;

    public static void setIsdebug(boolean debug) {
        isdebug = debug;
    }

    public static boolean isIsdebug() {
        return isdebug;
    }

    public static void i(String msg) {
        if (isdebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, String detail) {
        // Concatenation turns a null part into "null", so e("error:", null) logs "error:null".
        Log.e(TAG, msg + detail);
    }
}
