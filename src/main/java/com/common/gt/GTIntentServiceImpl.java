/*
 * Receives callbacks from the push SDK's intent service, and most of them only log. When a client
 * id arrives, it is posted to the server through GTBiz once per service instance. Command results
 * are routed by action code to the set-tag and feedback handlers.
 */
package com.common.gt;

import android.content.Context;
import android.util.Log;

import com.common.cmmutil.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

/**
 * 个推推送继承GTIntentService
 * 为 了 确 保 SDK 收 到 消 息 后 的 处 理 流 程 ， 请 务 必 继 承 本 类 并 在 AndroidManifest 中 注 册 ：
 */
public class GTIntentServiceImpl extends GTIntentService {
    private static final String TAG = "Getui";
    private static int cnt;
    /**
     * Instance field, so the once-only guard starts over whenever the SDK creates a new service
     * instance.
     */
    private boolean isSendClientIdOnce=false;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.i(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.i(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        
        Log.e("1111","clientid = "+clientid);
        // The flag is set before posting, so a later client id delivered to this instance is not
        // posted again, even if the first post failed.
        if (!isSendClientIdOnce) {
            isSendClientIdOnce = true;
            GTBiz.postClientId();
        }
        sendMessage(clientid, 1);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.i(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.i(TAG, "onReceiveCommandResult -> " + cmdMessage);
        int action = cmdMessage.getAction();
        // Action 10009 is cast to SetTagCmdMessage and 10006 to FeedbackCmdMessage; the casts
        // depend on these pairings, and any other action is only logged.
        if (action == 10009) {
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
    }

    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
    }

    private void sendMessage(String data, int what) {

    }
}
