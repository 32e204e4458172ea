/*
 * Sends the chat settings page's pin and blacklist toggles to the server through ImBiz and reports
 * each result back to the view. Every change first shows a loading state. On success it posts an
 * EventBus event carrying the session id and new state, then confirms that state to the view. On
 * failure it shows a toast and tells the view the opposite state, so the switch goes back.
 * onDestroy clears the view, which is why every callback checks it for null before use.
 */
package com.zendenor.ihr.im.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.events.imevent.BlackSetEvent;
import com.common.events.imevent.OnTopEvent;
import com.common.http.BizObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.zendenor.ihr.im.bean.SessionDetail;
import com.zendenor.ihr.im.contract.ImSettingContract;
import com.zendenor.ihr.im.model.ImBiz;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天设置
 */

public class ImSettingPresenter extends BasePresenter<ImSettingContract.iView>
    implements ImSettingContract.iPresenter {

  public ImSettingPresenter(ImSettingContract.iView view) {
    super(view);
  }

  @Override
  public void changeSessionTopState(final boolean isTop, final SessionDetail sessionDetail) {
    view.showRequestLoading("");
    ImBiz.getIns().topSession(sessionDetail.sessionid, isTop, new BizObserver<String>() {
      @Override
      public void onSuccess(HttpResult<String> result) {
        // The event is posted even when the view is already gone, so listeners elsewhere still
        // learn of the change.
        EventBus.getDefault().post(new OnTopEvent(sessionDetail.sessionid, isTop));
        if (view != null) {
          view.onTopSet(isTop);
          view.hideRequestLoading();
        }
      }

      @Override
      public void onFailed(int errorCode, String errorMsg, String msg) {
        MyUtil.showToast("操作异常");
        if (view != null) {
          // Passes the reverse of the requested state, returning the switch to where it was before
          // the user toggled it.
          view.onTopSet(!isTop);
          view.hideRequestLoading();
        }
      }

      @Override
      public int getViewTaskId() {
        return taskId;
      }
    });
  }

  @Override
  public void changeSessionNotifyState(final boolean isBlack, final SessionDetail sessionDetail) {
    view.showRequestLoading("");
    // The flag is sent as 1 for blocked and 2 for not blocked, and the same mapping is written to
    // isdisturb on success.
    ImBiz.getIns()
        .changeConverState2(sessionDetail.sessionid, sessionDetail.touserid, 2,
            isBlack ? 1 : 2,
            new BizObserver<String>() {
              @Override
              public void onSuccess(HttpResult<String> result) {
                // The local NIM blacklist is changed only after the server accepts, keyed by the
                // peer user id as a string.
                if (isBlack) {
                  NIMClient.getService(FriendService.class)
                      .addToBlackList(sessionDetail.touserid + "");
                } else {
                  NIMClient.getService(FriendService.class)
                      .removeFromBlackList(sessionDetail.touserid + "");
                }
                sessionDetail.isdisturb = isBlack ? 1 : 2;
                EventBus.getDefault().post(new BlackSetEvent(sessionDetail.sessionid,isBlack));
                if (view != null) {
                  view.onBlackSet(isBlack);
                  view.hideRequestLoading();
                }
              }

              @Override
              public void onFailed(int errorCode, String errorMsg, String msg) {
                MyUtil.showToast("操作异常");
                if (view != null) {
                  view.onBlackSet(!isBlack);
                  view.hideRequestLoading();
                }
              }

              @Override
              public int getViewTaskId() {
                return taskId;
              }
            });
  }

  @Override public void onDestroy() {
    view = null;
  }
}
