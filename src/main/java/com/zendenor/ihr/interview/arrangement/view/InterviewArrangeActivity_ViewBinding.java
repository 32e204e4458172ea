/*
 * Fills the activity's tabLayout and viewPager fields from the view tree and clears them again on
 * unbind. Each view is looked up by id and cast to the field's declared type, and a missing or
 * mismatched view makes the lookup throw an exception naming the field.
 */
package com.zendenor.ihr.interview.arrangement.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.ihr.R;

public class InterviewArrangeActivity_ViewBinding implements Unbinder {
    private InterviewArrangeActivity target;

    @UiThread
    public InterviewArrangeActivity_ViewBinding(InterviewArrangeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterviewArrangeActivity_ViewBinding(InterviewArrangeActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterviewArrangeActivity target = this.target;
        // A second unbind is rejected with an exception rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
