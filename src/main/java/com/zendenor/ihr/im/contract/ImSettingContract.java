/*
 * MVP contract for a chat session's settings screen. The presenter changes the pinned (top) and
 * notification-shield states for a SessionDetail, and the view receives a success flag for each
 * change plus the initial state.
 */
package com.zendenor.ihr.im.contract;

import com.common.base.IBaseView;
import com.zendenor.ihr.im.bean.SessionDetail;

public interface ImSettingContract {
    interface iView extends IBaseView {
        void onTopSet(boolean success);
        void onBlackSet(boolean success);
        void initSessionState(boolean isShielded, boolean isTopComputed);
    }

    interface iPresenter {
        void changeSessionTopState(boolean isTop, SessionDetail sessionDetail);
        void changeSessionNotifyState(boolean isShieldAccount, SessionDetail sessionDetail);
        void onDestroy();
    }
}
