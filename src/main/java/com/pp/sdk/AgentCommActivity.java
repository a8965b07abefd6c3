/*
 * Shows the consent popup as views built in code, with each link and answer made by addButton.
 * popAgent opens it only while PrivUtil has no stored consent. Clicking 同意 stores consent and then
 * calls WindPPUtil.InitII. Both answers finish the popup, and 不同意 leaves the flag unset, so
 * popAgent would open it again.
 */
package com.pp.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The consent popup: a short notice with links to the user agreement and the privacy policy.
 * 同意 records consent and starts what Init() left waiting; 不同意 closes it and starts nothing.
 */
public class AgentCommActivity extends Activity {

    /** Starts the popup while consent is missing. */
    public static void popAgent(Activity activity) {
        if (PrivUtil.isReceiveXieyi(activity)) {
            return;
        }
        activity.startActivity(new Intent(activity, AgentCommActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("用户协议和隐私政策");
        // A touch outside the popup does not close it, so it ends through an answer button rather
        // than by tapping past it.
        setFinishOnTouchOutside(false);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);

        TextView notice = new TextView(this);
        notice.setText("请您阅读并同意《用户协议》和《隐私政策》。本游戏使用腾讯广点通广告和友盟统计，"
                + "同意后才会启动。");
        layout.addView(notice);

        addButton(layout, new TextView(this), "《用户协议》", XieYiActivity.class);
        addButton(layout, new TextView(this), "《隐私政策》", PrivActivity.class);
        addButton(layout, new Button(this), "同意", null);
        addButton(layout, new Button(this), "不同意", null);
        setContentView(layout);
    }

    /** A link opens its screen; a button without one answers the popup. */
    private void addButton(LinearLayout layout, TextView view, final String text, final Class<?> screen) {
        view.setText(text);
        if (screen != null) {
            view.setTextColor(0xFF42A5F5);
            view.setPadding(0, 16, 0, 16);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A link starts its screen on top and returns without finishing, so the popup is
                // still waiting when that screen closes.
                if (screen != null) {
                    startActivity(new Intent(AgentCommActivity.this, screen));
                    return;
                }
                PPLogUtil.i("agent: " + text);
                // The answer is told apart by the button text, so changing the 同意 label without
                // changing this check would make agreeing act like 不同意.
                if ("同意".equals(text)) {
                    PrivUtil.setReceiveXieyi(AgentCommActivity.this);
                    WindPPUtil.InitII();
                }
                finish();
            }
        });
        layout.addView(view);
    }
}
