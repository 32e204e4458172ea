/*
 * Fills the fragment's list, refresh frame, empty view and empty-text fields from its inflated
 * view, and clears them on unbind. Every lookup is required, so a missing id or wrong type throws
 * an exception naming the field. Unlike the activity binding, the root view must be passed in,
 * since lookups start from a fragment's view rather than a window.
 */
package com.zendenor.ihr.interview.arrangement.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.LoadRecyclerView;
import com.zendenor.ihr.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class InterviewArrangeFragment_ViewBinding implements Unbinder {
    private InterviewArrangeFragment target;

    @UiThread
    public InterviewArrangeFragment_ViewBinding(InterviewArrangeFragment target, View source) {
        this.target = target;

        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.interview_rv_container, "field 'rvContainer'", LoadRecyclerView.class);
        target.ptFrame = Utils.findRequiredViewAsType(source, R.id.pt_frame, "field 'ptFrame'", PtrFrameLayout.class);

        // emptyView is declared as a plain View, so it is looked up without a type check.
        target.emptyView = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyView'");
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'tv_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterviewArrangeFragment target = this.target;
        // Each binding may be unbound only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContainer = null;
        target.ptFrame = null;
        target.emptyView = null;

        target.tv_empty = null;
    }
}
