package com.zendenor.commonwidget.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 条件选择页面的基类。子类在 super.onCreate 之前 setContentView，
 * 片段通过 getSupportFragmentManager 加入，并把 getActivity() 转成具体页面。
 */
public class BaseActivity extends FragmentActivity {
}
