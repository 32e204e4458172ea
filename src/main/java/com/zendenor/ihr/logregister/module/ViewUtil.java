/*
 * Builds a layout listener that reports soft keyboard show and hide events. It compares the
 * window's visible bottom edge with the root view height on each global layout. The listener is
 * returned rather than attached, so the caller must register it with a ViewTreeObserver and remove
 * it later.
 */
package com.zendenor.ihr.logregister.module;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class ViewUtil {
    /**
     * Static and shared by every listener this class creates, so the last reported state is
     * global, not per view.
     */
    private static boolean oldState = false;
    public static ViewTreeObserver.OnGlobalLayoutListener doMonitorSoftKeyboard(final View view,
                                                                                final OnSoftKeyBoardListener listener) {
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                boolean s = screenHeight - r.bottom > screenHeight / 3;
                // Example: with a root height of 1920, the keyboard counts as shown when r.bottom
                // is below 1280. A bottom of 1000 gives 920 > 640. The listener fires only when
                // this result differs from the previous one, so repeated layouts in the same state
                // are silent.
                if (s != oldState) {
                    oldState = s;
                    if (listener != null)
                        listener.hasShow(s);
                }
            }
        };
        return onGlobalLayoutListener;
    }
}
