/* Stand-in for Umeng share's WeChat callback activity (not served): WeChat hands its share and
 * sign-in replies to <package>.wxapi.WXEntryActivity, which inherits this. There is no share
 * service behind it here, so the reply is dropped and the screen closes at once. */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
