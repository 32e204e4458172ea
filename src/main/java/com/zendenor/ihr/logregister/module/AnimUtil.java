/*
 * Static helpers that start 500 ms property animations on a view, either vertical translation or
 * uniform scaling.
 */
package com.zendenor.ihr.logregister.module;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimUtil {

    /**
     * Animates translationY from its current value to dis, so dis is an absolute offset rather
     * than a step. Calling it twice with 100 does not move the view to 200.
     */
    public static void up(View view, float dis){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", dis);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Applies the same keyframes to scaleX and scaleY at a linear rate. A single value animates
     * from the current scale to that value; several values are passed through in order.
     */
    public static void scaleView(View view,float ... value){
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("scaleX",value),
                        PropertyValuesHolder.ofFloat("scaleY",value)
                );
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }
}
