/*
 * The empty subclass lets WeChat callbacks reach the inherited Umeng handler.
 */
package com.zendenor.ihr.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
