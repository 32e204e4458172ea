/*
 * Binds PositionManagerFragment's annotated views to their fields and routes clicks on rightLy,
 * ll_uncheck and iv_search to clickRight, go2Auth and go2Search. The constructor does all lookups
 * against the given root view. unbind reverses this by clearing the fragment's fields and the
 * three listeners, and it may be called only once.
 */
package com.zendenor.ihr.userInfo.posmagpublish.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.ihr.R;

public class PositionManagerFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; a null value is how a second unbind is detected.
     */
    private PositionManagerFragment target;

    /**
     * The three clickable views are kept so that unbind can detach their listeners.
     */
    private View rightLyView;
    private View llUncheckView;
    private View ivSearchView;

    @UiThread
    public PositionManagerFragment_ViewBinding(final PositionManagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from source, so the layout must contain every bound id.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'tvRight'", TextView.class);
        // The view is looked up once, cast into the field and also given the click listener, which
        // is why the description string names both the field and the method.
        View rightLyView = Utils.findRequiredView(source, R.id.rightLy, "field 'llRight' and method 'clickRight'");
        target.llRight = Utils.castView(rightLyView, R.id.rightLy, "field 'llRight'", LinearLayout.class);
        this.rightLyView = rightLyView;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // next main-thread pass, so a double tap opens only one page.
        rightLyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRight();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvUncheck = Utils.findRequiredViewAsType(source, R.id.tv_uncheck, "field 'tvUncheck'", TextView.class);
        View llUncheckView = Utils.findRequiredView(source, R.id.ll_uncheck, "field 'llUncheck' and method 'go2Auth'");
        target.llUncheck = Utils.castView(llUncheckView, R.id.ll_uncheck, "field 'llUncheck'", LinearLayout.class);
        this.llUncheckView = llUncheckView;
        llUncheckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2Auth();
            }
        });
        View ivSearchView = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'go2Search'");
        target.ivSearch = Utils.castView(ivSearchView, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        this.ivSearchView = ivSearchView;
        ivSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2Search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PositionManagerFragment target = this.target;
        if (target == null) {
            // A second unbind fails fast instead of working on cleared state.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRight = null;
        target.llRight = null;
        target.tvTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvUncheck = null;
        target.llUncheck = null;
        target.ivSearch = null;

        // The listeners are removed so the views no longer hold references back to the fragment
        // through the anonymous listeners.
        rightLyView.setOnClickListener(null);
        rightLyView = null;
        llUncheckView.setOnClickListener(null);
        llUncheckView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
