/*
 * Looks up the list view by id in the inflated layout and assigns it to the fragment's
 * lvPositionlist, then clears that field on unbind. After the first unbind the target is null, so
 * a second unbind throws IllegalStateException.
 */
package com.zendenor.ihr.userInfo.posmagpublish.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.listview.BaseListView;
import com.zendenor.ihr.R;

public class RecruitmentFragment_ViewBinding implements Unbinder {
    private RecruitmentFragment target;

    @UiThread
    public RecruitmentFragment_ViewBinding(RecruitmentFragment target, View source) {
        this.target = target;

        target.lvPositionlist = Utils.findRequiredViewAsType(source, R.id.lv_positionList, "field 'lvPositionlist'", BaseListView.class);
    }

    @Override
    @CallSuper public void unbind() {
        RecruitmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvPositionlist = null;
    }
}
