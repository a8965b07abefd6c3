/*
 * Logs each event name through PPLogUtil, where it shows only with debug on, then passes it
 * unchanged to Umeng's MobclickAgent.onEvent.
 */
package com.umeng.comm;

import android.content.Context;

import com.pp.sdk.PPLogUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Reports the SDK's events to Umeng analytics.
 */
public class DaTingUtil {

    public static void pshow(Context context, String event) {
        PPLogUtil.i("pshow:" + event);
        MobclickAgent.onEvent(context, event);
    }
}
