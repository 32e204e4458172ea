/*
 * A TextView that reports focus whenever its ellipsize mode is MARQUEE, so the marquee keeps
 * scrolling without the view really holding focus. The three constructors only forward to
 * TextView, for creation from code and from XML inflation.
 */
package com.zendenor.ihr.userInfo.posmagpublish.contract;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // report focus while in marquee mode so the text keeps scrolling
    @Override
    public boolean isFocused() {
        // With any other ellipsize value, or none, it answers with the real focus state.
        return getEllipsize() == TextUtils.TruncateAt.MARQUEE || super.isFocused();
    }
}
