/*
 * Shows the agreement's title and text through PrivActivity.showText, so its layout and close
 * button match the privacy screen's, and a change to showText changes both.
 */
package com.pp.sdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * The user agreement: a plain text with a close button.
 */
public class XieYiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivActivity.showText(this, "用户协议",
                "欢迎使用本游戏。本游戏免费提供，通过展示腾讯广点通（GDT）广告获得收入，"
                        + "并使用友盟（Umeng）统计改进服务。\n"
                        + "点击“同意”即表示您接受本协议和《隐私政策》；不同意时，本游戏不展示广告，也不启动统计。");
    }
}
