/*
 * Turns every child of a tab container into a click target keyed by its view id and keeps at most
 * one of them selected. A tap on an unselected tab moves the selection and reports onTabSelected;
 * a tap on the tab that is already selected reports onTip instead. showFragmentByRid fakes a
 * click, so code-driven switching takes the same path as a user tap. The selected id can be saved
 * into a Bundle, and unread events switch badges on the message and manager tabs.
 */
package com.zendenor.ihr.home.holder;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.common.events.ImUnreadEvent;
import com.common.events.RzmUnreadEvent;
import com.common.widget.TabView;
import com.zendenor.ihr.R;

/**
 * @Description: Fragment选项卡的点击控制
 */
public class TabHelper implements View.OnClickListener {
    public static final String EXTRA_SELECT_RID = "EXTRA_SELECT_RID";
    private OnTabSelectListener mListener;
    /**
     * Holds view id to child view. SparseArray.append falls back to put when keys are not
     * ascending, so children that share an id keep only the last one here, though every child
     * still gets this listener.
     */
    private SparseArray<View> mRidViews = new SparseArray<>();
    /**
     * Null until the first tab is clicked; after that it is the only view this helper has marked
     * selected.
     */
    private View curSelectTab;

    public TabHelper(@NonNull ViewGroup tabContainer, @NonNull OnTabSelectListener listener) {
        this.mListener = listener;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            final View view = tabContainer.getChildAt(i);
            mRidViews.append(view.getId(), view);
            view.setOnClickListener(this);
        }
    }

    public void showFragmentByRid(@IdRes int rid) {
        View view = mRidViews.get(rid);
        if (view != null) {
            // performClick runs onClick, so an unknown id does nothing, and an id whose tab is
            // already selected fires onTip rather than onTabSelected.
            view.performClick();
        }
    }

    public void showImTag(ImUnreadEvent event) {
        View msgView = mRidViews.get(R.id.act_main_msg);
        if (msgView != null && msgView instanceof TabView) {
            TabView tabView = (TabView) msgView;
            ImUnreadEvent imUnreadEvent = new ImUnreadEvent();
            // The counts are copied into a fresh event before they are read, and the badge shows
            // only when the copied unread count is above zero.
            ImUnreadEvent.plugCountTo(event, imUnreadEvent);
            tabView.showTag(imUnreadEvent.getUnReadCount() > 0);
        }
    }

    public void showMgrTag(RzmUnreadEvent event) {
        View msgView = mRidViews.get(R.id.act_main_mgr);
        if (msgView != null && msgView instanceof TabView) {
            TabView tabView = (TabView) msgView;
            tabView.showTag(event.isUnRead());
        }
    }

    public void onSaveInstanceState(Bundle state) {
        if (curSelectTab != null) {
            // Writes nothing when no tab has been selected yet, so callers must handle a missing
            // key.
            state.putInt(EXTRA_SELECT_RID, curSelectTab.getId());
        }
    }

    @Override
    public void onClick(View v) {
        int rid = v.getId();
        // The view's own selected state is the re-tap test, so any other code that sets it changes
        // which callback fires.
        if (v.isSelected()) {
            mListener.onTip(rid);
        } else {
            if (curSelectTab != null) {
                curSelectTab.setSelected(false);
            }
            v.setSelected(true);
            curSelectTab = v;
            mListener.onTabSelected(rid);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(int rid);

        void onTip(int rid);
    }
}
