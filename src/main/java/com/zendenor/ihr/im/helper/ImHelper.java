package com.zendenor.ihr.im.helper;

import android.app.Activity;

import com.common.bean.HttpResult;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.events.IMConversationLoadEvent;
import com.common.http.BizObserver;
import com.zendenor.ihr.im.bean.ImAccountBean;
import com.zendenor.ihr.im.bean.ImSessionDetailReq;
import com.zendenor.ihr.im.bean.ImSessionDetailResp;
import com.zendenor.ihr.im.bean.PageFrom;
import com.zendenor.ihr.im.bean.SessionItem;
import com.zendenor.ihr.im.model.ImBiz;
import com.zendenor.ihr.im.neteasy.NetImClient;
import com.zendenor.ihr.im.view.MessageP2PActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * IM入口：登录后登录云信，打开与候选人的会话
 */
public class ImHelper {

    /** 会话从哪里打开：简历详情 / 会话列表 */
    public enum ConversationEntry {
        DETAIL,
        LIST,
    }

    /**
     * 获取IM账号并登录云信（SDK 在 MyApp 启动时已初始化）。
     */
    public static void initImClient() {
        ImBiz.getIns().getImAccount(new BizObserver<ImAccountBean>() {
            @Override
            public int getViewTaskId() {
                return 0;
            }

            @Override
            public void onSuccess(HttpResult<ImAccountBean> result) {
                NetImClient.getIns().logInIm();
            }

            @Override
            public void onFailed(int code, String msg, ImAccountBean data) {
                LogUtils.e("IM", "获取IM账号失败" + code + msg);
            }
        });
    }

    /**
     * 获取会话详情后打开聊天页；结束时（成功或失败）发出 IMConversationLoadEvent。
     */
    public static void startConversation(final Activity activity, ImSessionDetailReq req,
                                         final ConversationEntry entry, final PageFrom pageFrom) {
        ImBiz.getIns().getImSessionDetail(req, new BizObserver<ImSessionDetailResp>() {
            @Override
            public int getViewTaskId() {
                return 0;
            }

            @Override
            public void onSuccess(HttpResult<ImSessionDetailResp> result) {
                try {
                    ImSessionDetailResp resp = result.getData();
                    if (resp == null || resp.getSessionDetail() == null) {
                        MyUtil.showToast("获取会话信息失败");
                    } else {
                        // 聊天页与通知用它显示对方的姓名、头像
                        UsrHelper.addUserInfo(SessionItem.newIns(resp.getSessionDetail()));
                        MessageP2PActivity.invoke(activity, resp, entry, pageFrom);
                    }
                } finally {
                    EventBus.getDefault().post(new IMConversationLoadEvent());
                }
            }

            @Override
            public void onFailed(int code, String msg, ImSessionDetailResp data) {
                MyUtil.showToast(msg == null || msg.isEmpty() ? "获取会话信息失败" : msg);
                EventBus.getDefault().post(new IMConversationLoadEvent());
            }
        });
    }
}
