/*
 * Builds styled text by appending strings, each colored across its full length, into one
 * SpannableStringBuilder held by a Builder; calling code chains append calls and then reads the
 * result with getCharSequence.
 */
package com.common.cmmutil;

import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zendenor.ihr.MyApp;

/**
 * 描述: 显示类相关的方法
 */
public class SpannedUtil {


    /**
     * 富文本构建
     */
    public static class Builder {

        private SpannableStringBuilder mSb = new SpannableStringBuilder();

        /**
         * 追加指定颜色的文本.
         *
         * @param str   the str
         * @param color the color
         * @return the builder
         */
        public Builder append(String str, @ColorRes int color) {
            Resources resources = MyApp.getContext().getResources();
            // From API 23 the theme-aware getColor overload is used; older releases use the
            // single-argument form.
            int mColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    resources.getColor(color, MyApp.context.getTheme()) :
                    resources.getColor(color);
            SpannableString spannableStringColor = new SpannableString(str);

            ForegroundColorSpan mColorSpan = new ForegroundColorSpan(mColor);
            spannableStringColor.setSpan(mColorSpan, 0, str.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mSb.append(spannableStringColor);

            return this;
        }

        /**
         * Returns the builder itself rather than a copy, so appends made afterwards also show in
         * an earlier result.
         */
        public CharSequence getCharSequence() {
            return mSb;
        }
    }
}
