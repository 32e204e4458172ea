/*
 * Web page activity that loads one fixed default page, shows a close button, and sets up no JS
 * interface or cookies; its click handler and start do nothing.
 */
package com.zendenor.ihr.resume.view;

import android.support.annotation.Nullable;
import android.view.View;

import com.common.base.AbsH5Activity;

public class TalkTipsH5Activity extends AbsH5Activity {
    @Override protected void plzSetJsInterface() {
    }

    @Override protected void setcookies() {
    }


    @Override protected boolean getIsShowClose() {
        return true;
    }

    @Override public void onClick(View v) {

    }

    @Override @Nullable protected String getDefaultLoadUrl() {
        return "https://mhr.recruit.example/mhr/skill/talk.html";
    }

    @Override
    public void start() {

    }
}
