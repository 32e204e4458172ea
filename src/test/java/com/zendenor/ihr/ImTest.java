package com.zendenor.ihr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.common.widget.TabView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.zendenor.ihr.im.view.ImHelloActivity;
import com.zendenor.ihr.im.view.ImSettingActivity;
import com.zendenor.ihr.im.view.MessageP2PActivity;
import com.zendenor.ihr.interview.arrangement.view.InterviewArrangeActivity;
import com.zendenor.ihr.resume.view.ResumeActivity;
import com.zendenor.ihr.resume.view.RzmInviteActivity;
import com.zendenor.ihr.resume.view.RzmUnSuitActivity;
import com.zendenor.ihr.userInfo.megnotification.view.MessageNotificationActivity;
import com.zendenor.ihr.userInfo.nonPayment.view.NonPaymentActivity;
import com.zendenor.ihr.userInfo.positionDetail.view.PositionPreviewActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.List;

import static com.zendenor.ihr.AppHost.account;
import static com.zendenor.ihr.AppHost.loginAs;
import static com.zendenor.ihr.AppHost.texts;
import static com.zendenor.ihr.AppHost.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Messages: IM login, the message tab and its conversations, the chat, its cards and actions,
 * chat settings and greetings. A candidate (the other side) writes through the IM service. */
public class ImTest extends AppTest {
    private Activity main;

    /** Logs in as hr_demo and waits until the app has logged in to IM as well. The seeded
     * notifications are read and the interviews gone first, so the tab's dot follows the
     * conversations alone. */
    private void loginWithIm() throws Exception {
        for (Object notification : AppHost.server().seed.getJSONArray("notifications")) {
            ((JSONObject) notification).put("read", true);
        }
        AppHost.server().seed.getJSONArray("interviews").clear();
        main = loginAs("hr_demo");
        AppHost.waitFor(() -> "1001".equals(NimUIKit.getAccount()));
    }

    /** The candidate with this IM account writes to the recruiter. */
    private static void candidateWrites(String account, String text, String card) throws Exception {
        NIMClient.getService(MsgService.class).receiveMessage(account, text, card);
        AppHost.settle();
    }

    /** 刘洋 (IM account 5002, session 7001) writes, then 陈晨 (5001, session 7003). */
    private static void twoCandidatesWrite() throws Exception {
        candidateWrites("5002", "刘洋的消息", null);
        candidateWrites("5001", "陈晨的消息", null);
    }

    private List<String> messageTab() throws Exception {
        AppHost.tap(main, R.id.act_main_msg);
        return texts(main);
    }

    /** From the message tab, opens the conversation with this candidate. */
    private Activity openChat(String name) throws Exception {
        AppHost.tap(main, R.id.act_main_msg);
        AppHost.pick(window(main), name);
        Activity chat = AppHost.settle();
        assertTrue(String.valueOf(chat), chat instanceof MessageP2PActivity);
        return chat;
    }

    /** Logs in, lets the candidate write and opens the chat with them. */
    private Activity chatWith(String account, String name) throws Exception {
        loginWithIm();
        candidateWrites(account, name + "的消息", null);
        return openChat(name);
    }

    /** Taps an action of the chat's panel, opening the panel first. */
    private static Activity tapAction(Activity chat, String action) throws Exception {
        if (chat.findViewById(R.id.actionsLy).getVisibility() != View.VISIBLE) {
            AppHost.tap(chat, R.id.moreBtn);
        }
        return AppHost.tapText(window(chat), action);
    }

    /** Long-presses the list row showing this text, as a finger held on it would. */
    private static void longPress(View window, String text) {
        View row = AppHost.find(window, text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        ShadowLooper.idleMainLooper();
    }

    private static JSONObject session7001() throws Exception {
        return AppHost.server().seed.getJSONArray("imSessions").getJSONObject(0);
    }

    @Test
    public void loginLogsIntoImWithTheServersAccountAndLogoutLogsOut() throws Exception {
        loginWithIm();
        assertEquals("1001", NIMClient.getService(AuthService.class).getAccount());
        AppHost.tap(main, R.id.act_main_me);
        Activity settings = AppHost.tap(main, R.id.rl_setting);
        AppHost.tap(settings, R.id.exitTv);
        AppHost.tap(AppHost.dialog().findViewById(R.id.exitTv));
        assertNull(NIMClient.getService(AuthService.class).getAccount());
        assertEquals("", NimUIKit.getAccount());
    }

    @Test
    public void candidatesMessageShowsInTheMessageTabWithItsUnreadCount() throws Exception {
        loginWithIm();
        candidateWrites("5002", "您好，我对这个职位很感兴趣", null);
        assertTrue(((TabView) main.findViewById(R.id.act_main_msg)).isTagShown());
        List<String> list = messageTab();
        assertTrue(list.toString(), list.contains("刘洋") && list.contains("Java开发工程师")
                && list.contains("您好，我对这个职位很感兴趣"));
        assertEquals("1", list.get(list.indexOf("您好，我对这个职位很感兴趣") + 1));
        assertEquals("刘洋", NimUserInfoCache.getInstance().getUserDisplayName("5002"));
    }

    @Test
    public void aContactWithoutASessionOnTheServerIsNotListed() throws Exception {
        loginWithIm();
        messageTab();
        candidateWrites("5004", "我是周航", null);
        assertFalse(texts(main).toString(), texts(main).contains("我是周航"));
        assertFalse(((TabView) main.findViewById(R.id.act_main_msg)).isTagShown());
    }

    @Test
    public void theChatShowsTheConversationAndTheReplyReachesTheList() throws Exception {
        Activity chat = chatWith("5002", "刘洋");
        assertTrue(texts(chat).toString(), texts(chat).contains("刘洋的消息") && texts(chat).contains("刘洋"));
        AppHost.type(chat, R.id.msgInputEt, "明天下午方便来面试吗");
        AppHost.tap(chat, R.id.sendBtn);
        assertTrue(texts(chat).contains("明天下午方便来面试吗"));
        assertEquals("", ((TextView) chat.findViewById(R.id.msgInputEt)).getText().toString());
        List<String> list = texts(main);
        assertTrue(list.toString(), list.contains("明天下午方便来面试吗") && !list.contains("1"));
        assertFalse(((TabView) main.findViewById(R.id.act_main_msg)).isTagShown());
    }

    @Test
    public void longPressPinsAConversationFirstOrDeletesIt() throws Exception {
        loginWithIm();
        twoCandidatesWrite();
        List<String> list = messageTab();
        assertTrue(list.toString(), list.indexOf("陈晨") < list.indexOf("刘洋"));
        View window = window(main);
        longPress(window, "刘洋");
        AppHost.pick(AppHost.dialog(), "置顶聊天");
        AppHost.settle();
        list = texts(main);
        assertTrue(list.toString(), list.indexOf("刘洋") < list.indexOf("陈晨"));
        assertFalse(session7001().getString("topdate").isEmpty());
        longPress(window, "陈晨");
        AppHost.pick(AppHost.dialog(), "删除该聊天");
        AppHost.settle();
        AppHost.tap(main, R.id.act_main_home);
        list = messageTab();
        assertTrue(list.toString(), !list.contains("陈晨") && list.contains("刘洋"));
    }

    /** The interview row counts today's interviews (one seeded) until it is opened that day. */
    @Test
    public void theFixedRowsOpenNotificationsAndInterviewArrangements() throws Exception {
        main = loginAs("hr_demo");
        List<String> list = messageTab();
        assertEquals(list.toString(), "1", list.get(list.indexOf("面试安排") + 1));
        AppHost.pick(window(main), "通知消息");
        assertTrue(String.valueOf(AppHost.top()), AppHost.settle() instanceof MessageNotificationActivity);
        AppHost.top().finish();
        AppHost.pick(window(main), "面试安排");
        assertTrue(String.valueOf(AppHost.top()), AppHost.settle() instanceof InterviewArrangeActivity);
        AppHost.top().finish();
        AppHost.tap(main, R.id.act_main_home);
        list = messageTab();
        assertFalse(list.toString(), list.contains("1"));
    }

    @Test
    public void rdUsersHaveNoInterviewRow() throws Exception {
        main = loginAs("rd_point");
        List<String> list = messageTab();
        assertTrue(list.toString(), list.contains("通知消息") && !list.contains("面试安排"));
    }

    @Test
    public void quickReplySendsTheChosenText() throws Exception {
        Activity chat = chatWith("5002", "刘洋");
        tapAction(chat, "快捷回复");
        AppHost.pick(AppHost.dialog(), "很抱歉，暂时不再招人了～");
        assertTrue(texts(chat).contains("很抱歉，暂时不再招人了～"));
        assertTrue(texts(main).contains("很抱歉，暂时不再招人了～"));
    }

    @Test
    public void callAsksForThePermissionThenCallsTheCandidate() throws Exception {
        Activity chat = chatWith("5002", "刘洋");
        tapAction(chat, "打电话");
        assertEquals(Manifest.permission.CALL_PHONE,
                Shadows.shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(AppHost.outside.stream().noneMatch(i -> Intent.ACTION_CALL.equals(i.getAction())));
        Shadows.shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapAction(chat, "打电话");
        Intent call = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
    }

    @Test
    public void inviteIsOfferedUntilAnInvitationWasSent() throws Exception {
        loginWithIm();
        twoCandidatesWrite();
        Activity chat = openChat("刘洋");
        AppHost.tap(chat, R.id.moreBtn);
        assertFalse(texts(chat).contains("邀请面试"));
        chat.finish();
        chat = openChat("陈晨");
        Activity invite = tapAction(chat, "邀请面试");
        assertTrue(String.valueOf(invite), invite instanceof RzmInviteActivity);
        invite.setResult(Activity.RESULT_OK);
        invite.finish();
        AppHost.settle();
        assertFalse(texts(chat).contains("邀请面试"));
        assertTrue(texts(chat).contains("不合适"));
    }

    @Test
    public void markedNotSuitableTheOpenChatSendsNoMore() throws Exception {
        Activity chat = chatWith("5001", "陈晨");
        Activity unSuit = tapAction(chat, "不合适");
        assertTrue(String.valueOf(unSuit), unSuit instanceof RzmUnSuitActivity);
        // No reason chosen: 确定 is off.
        assertEquals(unSuit, AppHost.tap(unSuit, R.id.confirmBtn));
        assertEquals(40, AppHost.server().seed.getJSONArray("imSessions").getJSONObject(2).getIntValue("state"));
        ((RadioButton) unSuit.findViewById(R.id.radioBtn2)).setChecked(true);
        assertEquals(chat, AppHost.tap(unSuit, R.id.confirmBtn));
        AppHost.type(chat, R.id.msgInputEt, "你好");
        AppHost.tap(chat, R.id.sendBtn);
        assertEquals("您已标记不合适", AppHost.toast());
        assertFalse(texts(main).contains("你好"));
    }

    @Test
    public void cardsFromTheOtherSideShowInTheChat() throws Exception {
        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-20 14:00").getTime();
        loginWithIm();
        candidateWrites("5002", null, "{\"type\":21,\"content\":{\"address\":\"中关村大街1号\",\"jobnumber\":\"CC1001J001\","
                + "\"mark\":\"\",\"name\":\"刘洋\",\"phone\":\"13900000002\",\"phonetype\":\"1\",\"usersource\":\"1\","
                + "\"interviewtime\":" + time + ",\"jobresumeid\":1,\"orgid\":101,\"rootcompanyid\":101,\"staffid\":1001,"
                + "\"state\":1,\"jobid\":3001}}");
        candidateWrites("5002", null, "{\"type\":6,\"content\":{\"userName\":\"刘洋\"}}");
        candidateWrites("5002", null, "{\"type\":5}");
        assertTrue(texts(main).toString(), messageTab().contains("对不起，我觉得该职位可能不太适合"));
        List<String> shown = texts(openChat("刘洋"));
        assertTrue(shown.toString(), shown.contains("中关村大街1号") && shown.contains("139****0002")
                && shown.contains("2026年12月20日 14:00") && shown.contains("「刘洋」申请面试")
                && shown.contains("对不起，我觉得该职位可能不太适合"));
    }

    @Test
    public void tappedCardsOpenTheInvitationAndThePosition() throws Exception {
        loginWithIm();
        candidateWrites("5001", null, "{\"type\":3,\"content\":{\"jobtitle\":\"Java开发工程师\"}}");
        candidateWrites("5001", null, "{\"type\":6,\"content\":{\"userName\":\"陈晨\"}}");
        Activity chat = openChat("陈晨");
        Activity invite = AppHost.tapText(window(chat), "「陈晨」申请面试");
        assertTrue(String.valueOf(invite), invite instanceof RzmInviteActivity);
        invite.finish();
        Activity position = AppHost.tapText(window(chat), "Java开发工程师");
        assertTrue(String.valueOf(position), position instanceof PositionPreviewActivity);
    }

    @Test
    public void resumeCardShowsTheCandidateAndOpensTheResume() throws Exception {
        Activity chat = chatWith("5002", "刘洋");
        AppHost.tap(chat, R.id.rzmHeaderTv);
        PopupWindow pop = Shadows.shadowOf(chat.getApplication()).getLatestPopupWindow();
        List<String> card = AppHost.texts(pop.getContentView());
        assertTrue(card.toString(), card.contains("刘洋") && card.contains("云帆科技") && card.contains("6年")
                && card.contains("硕士") && card.contains("Java开发工程师"));
        Activity resume = AppHost.tap(pop.getContentView().findViewById(R.id.rzmBaseLy));
        assertTrue(String.valueOf(resume), resume instanceof ResumeActivity);
    }

    @Test
    public void settingsPinAndShieldTheConversation() throws Exception {
        loginWithIm();
        twoCandidatesWrite();
        Activity settings = AppHost.tapText(window(openChat("刘洋")), "设置");
        assertTrue(String.valueOf(settings), settings instanceof ImSettingActivity);
        AppHost.tap(settings, R.id.topSwitch);
        assertTrue(((Switch) settings.findViewById(R.id.topSwitch)).isChecked());
        assertFalse(session7001().getString("topdate").isEmpty());
        List<String> list = texts(main);
        assertTrue(list.toString(), list.indexOf("刘洋") < list.indexOf("陈晨"));
        AppHost.tap(settings, R.id.noticeSwitch);
        assertEquals(1, session7001().getIntValue("isdisturb"));
        assertNull(NIMClient.getService(MsgService.class).receiveMessage("5002", "屏蔽后的消息", null));
        settings.finish();
        settings = AppHost.tapText(window(AppHost.settle()), "设置");
        assertTrue(((Switch) settings.findViewById(R.id.noticeSwitch)).isChecked());
    }

    @Test
    public void aSettingTheServerRefusesIsTurnedBack() throws Exception {
        Activity settings = AppHost.tapText(window(chatWith("5002", "刘洋")), "设置");
        AppHost.server().seed.getJSONArray("imSessions").remove(0);
        AppHost.tap(settings, R.id.topSwitch);
        assertEquals("操作异常", AppHost.toast());
        assertFalse(((Switch) settings.findViewById(R.id.topSwitch)).isChecked());
    }

    @Test
    public void greetingIsChosenFromTheServersList() throws Exception {
        Activity settings = AppHost.tapText(window(chatWith("5002", "刘洋")), "设置");
        Activity hello = AppHost.tap(settings, R.id.helloSettingTv);
        assertTrue(String.valueOf(hello), hello instanceof ImHelloActivity);
        View window = window(hello);
        RadioButton first = (RadioButton) AppHost.find(window,
                "您好，我是（公司名称）的招聘负责人，看了您的简历，觉得您很适合我们的（职位名称）职位，方便聊聊吗？");
        assertTrue(texts(hello).toString(), first.isChecked());
        AppHost.tap(AppHost.find(window, "（候选人姓名）您好，我们正在招聘（职位名称），期待与您进一步沟通。"));
        AppHost.tap(hello, R.id.confirmBtn);
        assertEquals("设置成功！", AppHost.toast());
        assertTrue(hello.isFinishing());
        assertEquals(2, account("1001").getIntValue("greetingId"));
    }

    /** Sending in a chat waiting for payment leads to the unpaid records: unpaid without coins,
     * paid from coins a test credits, and then the chat opens and talks. */
    @Test
    public void aChatWaitingForPaymentIsPaidFromItsRecordAndThenTalks() throws Exception {
        Activity chat = chatWith("5003", "孙悦");
        assertTrue(texts(chat).toString(), texts(chat).contains("20 接受会话_不能聊"));
        AppHost.type(chat, R.id.msgInputEt, "你好");
        Activity unpaid = AppHost.tap(chat, R.id.sendBtn);
        assertEquals("20 接受会话_不能聊", AppHost.toast());
        assertTrue(String.valueOf(unpaid), unpaid instanceof NonPaymentActivity && chat.isFinishing());
        assertTrue(texts(unpaid).toString(), texts(unpaid).contains("应聘：销售经理"));
        AppHost.tapText(window(unpaid), "孙悦");
        assertTrue(texts(AppHost.dialog()).contains("智联币余额不足，充值后才能开启聊天"));
        AppHost.tapText(AppHost.dialog(), "去充值").finish();
        account("1001").put("balanceMoney", 50);
        AppHost.tapText(window(unpaid), "孙悦");
        chat = AppHost.tapText(AppHost.dialog(), "立即支付");
        assertTrue(String.valueOf(chat), chat instanceof MessageP2PActivity);
        assertEquals(40, account("1001").getIntValue("balanceMoney"));
        AppHost.type(chat, R.id.msgInputEt, "你好");
        AppHost.tap(chat, R.id.sendBtn);
        assertTrue(texts(main).contains("你好"));
    }
}
