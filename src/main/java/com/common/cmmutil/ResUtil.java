/*
 * Lazily loads and caches two color values from the app's resources behind a single shared
 * instance obtained from getInstance.
 */
package com.common.cmmutil;

import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;

public class ResUtil {


    static ResUtil instance;

    private ResUtil() {
    }

    public static ResUtil getInstance() {
        if (instance == null) {
            synchronized (ResUtil.class) {
                instance = new ResUtil();
            }
        }
        return instance;
    }

    static int blue;
    int normal;

    public int getColorBlue() {
        // A value below 1 counts as not loaded yet, so the color is read from resources again.
        if (blue < 1) {
            blue = MyApp.getContext().getResources().getColor(R.color.blue);
        }
        return blue;
    }

    public int getNormalColor() {
        if (normal < 1) {
            normal = MyApp.getContext().getResources().getColor(R.color.c_50);
        }
        return normal;
    }
}
