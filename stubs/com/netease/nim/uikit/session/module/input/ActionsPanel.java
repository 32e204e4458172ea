// Stand-in for the NetEase IM UI kit (not served): the row of action buttons under the chat input.
// The open chat's panel is kept so that removeInviteAction can take its invitation button away once
// an invitation was sent.
package com.netease.nim.uikit.session.module.input;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.util.ArrayList;
import java.util.List;

public class ActionsPanel {
    private static ActionsPanel current;
    private final LinearLayout container;
    private final List<BaseAction> actions;
    private BaseAction inviteAction;

    public ActionsPanel(LinearLayout container, List<BaseAction> actions, BaseAction inviteAction) {
        this.container = container;
        this.actions = new ArrayList<>(actions);
        this.inviteAction = inviteAction;
        current = this;
        show();
    }

    private void show() {
        container.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, container.getResources().getDisplayMetrics());
        for (final BaseAction action : actions) {
            TextView button = new TextView(container.getContext());
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad, 0, pad);
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setText(action.getTitleId());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            container.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Removes the invitation button from the open chat's panel, if there is one. */
    public static void removeInviteAction() {
        ActionsPanel panel = current;
        if (panel != null && panel.inviteAction != null) {
            panel.actions.remove(panel.inviteAction);
            panel.inviteAction = null;
            panel.show();
        }
    }

    /** The chat closes: its panel is no longer the open one. */
    public void onDestroy() {
        if (current == this) {
            current = null;
        }
    }
}
