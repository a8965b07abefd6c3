/*
 * Shows the privacy policy text, and its showText builds the same screen for XieYiActivity, which
 * passes its own title and text. The text and the close button sit in a vertical list wrapped in a
 * ScrollView, so a long text scrolls. Closing only finishes the activity that showed it.
 */
package com.pp.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The privacy policy: a plain text with a close button.
 */
public class PrivActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText(this, "隐私政策",
                "本应用使用以下第三方服务：\n"
                        + "1. 腾讯广点通（GDT）广告，用于展示横幅、插屏和开屏广告；\n"
                        + "2. 友盟（Umeng）统计，用于统计应用的启动和使用情况。\n"
                        + "这些服务可能收集设备信息（如设备标识、网络状态）。友盟统计只在您同意本政策后启动；"
                        + "您可以随时卸载本应用，停止一切收集。");
    }

    /** Shows title and text on the activity, with a button that closes it. */
    static void showText(final Activity activity, String title, String text) {
        activity.setTitle(title);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);

        TextView textView = new TextView(activity);
        textView.setText(text);
        layout.addView(textView);

        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        layout.addView(close);

        ScrollView scrollView = new ScrollView(activity);
        // A ScrollView takes a single child, which is why the list goes inside it rather than the
        // text and button directly.
        scrollView.addView(layout);
        // Replaces the activity's whole content view, so anything it set before is dropped.
        activity.setContentView(scrollView);
    }
}
