package com.zendenor.ihr.im.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.AbsBaseActivity;
import com.common.cmmutil.MyUtil;
import com.common.events.imevent.BlackSetEvent;
import com.common.events.imevent.UnSuitEvent;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nim.uikit.session.module.input.ActionsPanel;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.action.EasyReplyAction;
import com.zendenor.ihr.im.action.InviteAction;
import com.zendenor.ihr.im.action.PhoneAction;
import com.zendenor.ihr.im.action.UnSuiteAction;
import com.zendenor.ihr.im.bean.ImSessionDetailResp;
import com.zendenor.ihr.im.bean.PageFrom;
import com.zendenor.ihr.im.bean.SessionDetail;
import com.zendenor.ihr.im.bean.SessionInterviewStateEnums;
import com.zendenor.ihr.im.bean.SessionStateEnums;
import com.zendenor.ihr.im.bean.SessionUser;
import com.zendenor.ihr.im.helper.ImHelper;
import com.zendenor.ihr.im.holder.BStartChatHolder;
import com.zendenor.ihr.im.holder.CRequestInviteHolder;
import com.zendenor.ihr.im.holder.RzmCardPop;
import com.zendenor.ihr.userInfo.nonPayment.view.NonPaymentActivity;
import com.zendenor.ihr.userInfo.positionDetail.view.PositionPreviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊页面：与候选人（账号 = touserid）的消息列表、输入框和功能面板
 */
public class MessageP2PActivity extends AbsBaseActivity implements ModuleProxy {

    private static final String EXTRA_SESSION_RESP = "EXTRA_SESSION_RESP";
    private static final String EXTRA_PAGE_FROM = "EXTRA_PAGE_FROM";

    private ImSessionDetailResp mImSessionResp;
    private PageFrom mPageFrom;
    private String account;
    private SessionStateEnums sessionState;
    private final List<BaseAction> actions = new ArrayList<>();
    private ActionsPanel actionsPanel;
    private InviteAction inviteAction;
    private MsgAdapter msgAdapter;
    private ListView msgListView;
    private EditText msgInputEt;
    private View actionsLy;

    // 收到的当前会话的新消息加到列表
    private final Observer<List<IMMessage>> incomingObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (account.equals(message.getSessionId())) {
                    msgAdapter.addMessage(message);
                }
            }
        }
    };

    /**
     * entry 与 pageFrom 说的是同一件事（DETAIL/FROM_RESUME，LIST/FROM_MSG_LIST），聊天页只用 pageFrom。
     */
    public static void invoke(Activity activity, ImSessionDetailResp resp, ImHelper.ConversationEntry entry,
                              PageFrom pageFrom) {
        Intent intent = new Intent(activity, MessageP2PActivity.class);
        intent.putExtra(EXTRA_SESSION_RESP, resp);
        intent.putExtra(EXTRA_PAGE_FROM, pageFrom);
        activity.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_SESSION_RESP, mImSessionResp);
        outState.putSerializable(EXTRA_PAGE_FROM, mPageFrom);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle data = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        mImSessionResp = (ImSessionDetailResp) data.getSerializable(EXTRA_SESSION_RESP);
        mPageFrom = (PageFrom) data.getSerializable(EXTRA_PAGE_FROM);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_message_p2p;
    }

    @Override
    protected String initTitle() {
        SessionUser user = mImSessionResp.getUserProfile();
        if (user != null && user.name != null && !user.name.isEmpty()) {
            return user.name;
        }
        String name = mImSessionResp.getSessionDetail().username;
        return name == null ? "" : name;
    }

    @Override
    public void initView() {
        SessionDetail detail = mImSessionResp.getSessionDetail();
        account = String.valueOf(detail.touserid);
        sessionState = SessionStateEnums.valueOf(detail.state);
        setRightTv("设置", R.color.white);
        ((TextView) getView(R.id.rzmHeaderTv)).setText("沟通职位：" + (detail.fromname == null ? "" : detail.fromname) + "    查看简历 >");
        msgListView = getView(R.id.msgListView);
        msgInputEt = getView(R.id.msgInputEt);
        actionsLy = getView(R.id.actionsLy);
        msgAdapter = new MsgAdapter();
        msgListView.setAdapter(msgAdapter);
        setClick(R.id.rzmHeaderTv, R.id.sendBtn, R.id.moreBtn);

        Container container = new Container(this, account, SessionTypeEnum.P2P, this);
        actions.add(new EasyReplyAction());
        actions.add(new PhoneAction(mImSessionResp));
        // 还没有面试（未发送邀请）时才提供邀请面试
        if (!SessionInterviewStateEnums.canSHowInterViewAction(detail.interviewstate)) {
            inviteAction = new InviteAction(mImSessionResp);
            actions.add(inviteAction);
        }
        actions.add(new UnSuiteAction(mImSessionResp));
        for (BaseAction action : actions) {
            action.setContainer(container);
        }
        actionsPanel = new ActionsPanel((LinearLayout) actionsLy, actions, inviteAction);
        EventBus.getDefault().register(this);
    }

    @Override
    public void start() {
        NIMClient.getService(MsgService.class).queryMessageList(account, SessionTypeEnum.P2P)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (isFinishing()) {
                            return;
                        }
                        if (code == 200 && result != null) {
                            msgAdapter.addMessages(result);
                        }
                        // 不能聊的会话：在列表末尾提示原因
                        if (!SessionStateEnums.canTalk(sessionState)) {
                            IMMessage tip = MessageBuilder.createTipMessage(account, SessionTypeEnum.P2P);
                            tip.setContent(sessionState.tips);
                            msgAdapter.addMessage(tip);
                        }
                        NIMClient.getService(MsgService.class).observeReceiveMessage(incomingObserver, true);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        NIMClient.getService(MsgService.class).setChattingAccount(null, SessionTypeEnum.P2P);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        NIMClient.getService(MsgService.class).observeReceiveMessage(incomingObserver, false);
        actionsPanel.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
        // 邀请成功后面板不再提供邀请，申请面试卡片也不再去邀请
        if (requestCode == 1998 && resultCode == RESULT_OK) {
            inviteAction = null;
        }
    }

    /**
     * 本会话被标记不合适、在设置里屏蔽：会话状态跟着变（再打开设置也是）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnSuitEvent event) {
        SessionDetail detail = mImSessionResp.getSessionDetail();
        if (event.sessionId == detail.sessionid && event.unSuite) {
            detail.state = SessionStateEnums.b_refuse_11.key;
            sessionState = SessionStateEnums.b_refuse_11;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlackSetEvent event) {
        if (event.sessionId == mImSessionResp.getSessionDetail().sessionid) {
            mImSessionResp.getSessionDetail().isdisturb = event.isBlack ? 1 : 2;
        }
    }

    /**
     * 约聊卡片：打开会话的职位（同简历卡片上的职位名）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BStartChatHolder.ClickStartChatEvent event) {
        PositionPreviewActivity.invoke(this, 0, mImSessionResp.getSessionDetail().fromnumber, null);
    }

    /**
     * 候选人申请面试卡片：还能邀请时去邀请面试
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CRequestInviteHolder.ClickCRequestInviteEvent event) {
        if (inviteAction != null) {
            inviteAction.onClick();
        }
    }

    @Override
    protected void onRightClick() {
        ImSettingActivity.invoke(this, mImSessionResp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendBtn:
                String text = msgInputEt.getText().toString().trim();
                if (!text.isEmpty() && sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text))) {
                    msgInputEt.setText("");
                }
                break;
            case R.id.moreBtn:
                actionsLy.setVisibility(actionsLy.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.rzmHeaderTv:
                new RzmCardPop(this, mPageFrom, mImSessionResp).showAsDropDown(v);
                break;
        }
    }

    /**
     * 文字消息与功能面板（快捷回复）都从这里发送；会话状态不能聊时提示原因，不发送。
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        if (!SessionStateEnums.canTalk(sessionState)) {
            SessionStateEnums.onEvent(sessionState);
            // 请充值：去未支付记录支付，支付后从那里重新打开会话
            if (SessionStateEnums.shouldRecharge(sessionState)) {
                startActivity(NonPaymentActivity.class);
                finish();
            }
            return false;
        }
        msgAdapter.addMessage(message);
        NIMClient.getService(MsgService.class).sendMessage(message)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        msgAdapter.notifyDataSetChanged();
                        if (code != 200) {
                            MyUtil.showToast("消息发送失败");
                        }
                    }
                });
        return true;
    }
}
