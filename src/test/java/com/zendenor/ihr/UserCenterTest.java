package com.zendenor.ihr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.base.H5BaseActivity;
import com.common.cmmutil.MyUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zendenor.ihr.home.view.MainActivity;
import com.zendenor.ihr.logregister.view.LoginAndRegistActivity;
import com.zendenor.ihr.userInfo.megnotification.view.MessageNotificationActivity;
import com.zendenor.ihr.userInfo.personalData.view.PersonalDataActivity;
import com.zendenor.ihr.userInfo.rechargeRecord.view.RechargeRecordActivity;
import com.zendenor.ihr.userInfo.scanLogin.view.ScanCoLoginActivity;
import com.zendenor.ihr.userInfo.settingData.view.AboutUsActivity;
import com.zendenor.ihr.userInfo.settingData.view.ModifyPasswordActivity;
import com.zendenor.ihr.userInfo.userFragment.view.H5MemberActivity;
import com.zendenor.ihr.zlb.view.ZhilianCoinActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import static com.zendenor.ihr.AppHost.account;
import static com.zendenor.ihr.AppHost.texts;
import static com.zendenor.ihr.AppHost.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "me" tab and the account pages it leads to, each driven from the tab as a user would. */
public class UserCenterTest extends AppTest {
    private Activity main;

    private Activity meTab(String name) throws Exception {
        main = AppHost.meTab(name);
        return main;
    }

    /** A payment a test made: a paid order crediting the coins (billing answers unpaid otherwise). */
    static void paidOrder(JSONObject account, String createTime, int coins) {
        if (account.getJSONArray("orders") == null) account.put("orders", new JSONArray());
        JSONObject order = new JSONObject();
        order.put("status", "3");
        order.put("createTime", createTime);
        order.put("originPrice", coins);
        account.getJSONArray("orders").add(order);
        account.put("balanceMoney", account.getDoubleValue("balanceMoney") + coins);
    }

    @Test
    public void meTabShowsTheServersCountsAndMembership() throws Exception {
        account("1001").put("coupons", 3);
        account("1001").put("type", 2);
        paidOrder(account("1001"), "2026-12-01 10:00:00", 120);
        List<String> me = texts(meTab("hr_demo"));
        assertEquals("3", me.get(me.indexOf("优惠券") - 1));
        assertEquals("120", me.get(me.indexOf("金币") - 1));
        assertEquals("3", me.get(me.indexOf("投递") - 1));
        assertEquals("1", me.get(me.indexOf("已邀请面试") - 1));
        assertTrue(me.toString(), me.contains("会员中心") && me.contains("已认证") && me.contains("2个在线") && me.contains("我的公司"));
        assertTrue(AppHost.tap(main, R.id.tv_user_zlb) instanceof ZhilianCoinActivity);
    }

    @Test
    public void certificationRowFollowsTheCompanyAndPersonalState() throws Exception {
        account("1001").put("personalState", 16);
        List<String> me = texts(meTab("hr_demo"));
        assertTrue(me.toString(), me.contains("认证审核中") && !me.contains("我的公司"));

        account("1001").put("state", 30);
        AppHost.tap(main, R.id.act_main_home);
        AppHost.tap(main, R.id.act_main_me);
        assertTrue(texts(main).contains("认证审核失败"));
        assertTrue(AppHost.tap(main, R.id.tv_user_recharge) == main);
        assertEquals("认证通过后才可充值！", AppHost.toast());
    }

    @Test
    public void rdUserSwitchesLoginPointInsteadOfCertification() throws Exception {
        List<String> me = texts(meTab("rd_point"));
        assertTrue(me.toString(), me.contains("切换登录点") && !me.contains("认证信息") && me.contains("我的公司"));
    }

    @Test
    public void inviteFriendsSharesTheDownloadLinkToAnInstalledApp() throws Exception {
        AppHost.install("com.tencent.mm");
        meTab("hr_demo");
        AppHost.tap(main, R.id.rl_invite_friend);
        AppHost.tapText(AppHost.dialog(), "微信");
        Intent share = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals("com.tencent.mm", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("王敏邀请您体验示例企业版APP"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://app.example/download"));
        assertEquals(" 分享成功啦", AppHost.toast());

        AppHost.tap(main, R.id.rl_invite_friend);
        AppHost.tapText(AppHost.dialog(), "QQ");
        assertEquals("您未安装QQ", AppHost.toast());
    }

    @Test
    public void changedPasswordInSettingsLogsInAndTheOldOneNoLonger() throws Exception {
        meTab("hr_demo");
        Activity settings = AppHost.tap(main, R.id.rl_setting);
        assertTrue(AppHost.tap(settings, R.id.tvAboutUs) instanceof AboutUsActivity);
        assertTrue(texts(AppHost.top()).contains("V" + MyUtil.getVersionName()));
        AppHost.top().finish();

        Activity password = AppHost.tap(settings, R.id.tvModifyPassword);
        assertTrue(String.valueOf(password), password instanceof ModifyPasswordActivity);
        assertTrue(texts(password).contains("hr_demo"));
        AppHost.type(password, R.id.PRetrieveuserNameEt, "13800000001");
        AppHost.tap(password, R.id.mPRetrieveVCode);
        AppHost.type(password, R.id.mPRetrieveVCodeEts, AppHost.server().smsCode("50", "13800000001"));
        AppHost.type(password, R.id.mPRetrievepswEt, "renewed_77");
        Activity login = AppHost.tap(password, R.id.mPRetrieveBtn);
        assertTrue(String.valueOf(login), login instanceof LoginAndRegistActivity);

        assertTrue(AppHost.login(login, "hr_demo", "abc12345") instanceof LoginAndRegistActivity);
        assertTrue(AppHost.login(login, "hr_demo", "renewed_77") instanceof MainActivity);
    }

    @Test
    public void feedbackGoesOutWithTheUsersId() throws Exception {
        meTab("hr_demo");
        AppHost.tap(main, R.id.rl_advice);
        Intent mail = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(MyUtil.encUseBase64("1001")));
    }

    @Test
    public void personalDataShowsTheAccountsNames() throws Exception {
        meTab("hr_demo");
        Activity personal = AppHost.tap(main, R.id.rl_header);
        assertTrue(personal instanceof PersonalDataActivity);
        List<String> shown = texts(personal);
        assertEquals("王敏", shown.get(shown.indexOf("真实姓名") + 1));
        assertEquals("王经理", shown.get(shown.indexOf("昵称") + 1));
        assertEquals("hr_demo", shown.get(shown.indexOf("登录名") + 1));
    }

    private static void holdQrCodeBeforeTheCamera(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        CameraManager.setDeviceFrame(bitmap);
    }

    private Activity scan(String text) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        holdQrCodeBeforeTheCamera(text);
        return AppHost.tap(main, R.id.qrLy);
    }

    @Test
    public void scannedPcLoginCodeIsConfirmedOnItsPage() throws Exception {
        meTab("hr_demo");
        Activity confirm = scan("https://apipre.jobportal.example/passport/qrroute?qrcode=PCQR20261217A");
        assertTrue(String.valueOf(confirm), confirm instanceof ScanCoLoginActivity);
        WebView web = confirm.findViewById(R.id.loginWebView);
        assertEquals(MyUtil.getAccessToken(), Shadows.shadowOf(web).getLastAdditionalHttpHeaders().get("at"));
        String page = AppHost.loadPage(web);

        AppHost.tapPage(web, page, "确认登录");
        assertEquals("登录成功", AppHost.toast());
        assertTrue(confirm.isFinishing());
        JSONObject qr = AppHost.server().seed.getJSONArray("qrLogins").getJSONObject(0);
        assertEquals("confirmed", qr.getString("state"));
        assertEquals("1001", qr.getString("userId"));

        Activity again = scan("https://apipre.jobportal.example/passport/qrroute?qrcode=PCQR20261217A");
        WebView used = again.findViewById(R.id.loginWebView);
        AppHost.tapPage(used, AppHost.loadPage(used), "确认登录");
        assertEquals("javascript:loginFaile('800')", Shadows.shadowOf(used).getLastEvaluatedJavascript());
        assertFalse(again.isFinishing());
    }

    @Test
    public void qrCodeOfAnythingElseIsRefused() throws Exception {
        meTab("hr_demo");
        assertTrue(scan("https://www.example.com/some/page") == main);
        assertEquals("二维码内容格式不正确", AppHost.toast());
    }

    @Test
    public void memberCentrePageCallsTheAdviser() throws Exception {
        meTab("hr_demo");
        Activity member = AppHost.tapText(window(main), "升级会员");
        assertTrue(String.valueOf(member), member instanceof H5MemberActivity);
        WebView web = member.findViewById(R.id.webView);
        String page = AppHost.loadPage(web);
        assertTrue(page, page.contains("您还不是会员"));
        AppHost.tapPage(web, page, "联系顾问");
        Intent dial = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void newUserPolicyPageKnowsTheUserAndItsLoginGoesBackToLogin() throws Exception {
        meTab("hr_demo");
        Activity policy = AppHost.tap(main, R.id.rl_new_person);
        assertTrue(String.valueOf(policy), policy instanceof H5BaseActivity);
        WebView web = policy.findViewById(R.id.webView);
        assertTrue(AppHost.loadPage(web).contains("王敏，欢迎加入"));
        assertEquals(View.GONE, policy.findViewById(R.id.errLayout).getVisibility());

        AppHost.server().reset();
        String expired = AppHost.loadPage(web);
        assertTrue(AppHost.tapPage(web, expired, "去登录") instanceof LoginAndRegistActivity);
    }

    private Activity open(Class<? extends Activity> screen) throws Exception {
        AppHost.start(new Intent(main, screen));
        return AppHost.settle();
    }

    @Test
    public void notificationsShowEveryPageAndAreMarkedRead() throws Exception {
        JSONArray notifications = AppHost.server().seed.getJSONArray("notifications");
        for (int i = 1; i <= 23; i++) {
            JSONObject title = new JSONObject();
            title.put("UserName", "候选人" + i);
            title.put("JTitle", "销售经理");
            JSONObject n = new JSONObject();
            n.put("id", 7000 + i);
            n.put("userId", "1001");
            n.put("type", "5");
            n.put("time", String.format("2026-11-%02d 09:00:00", i));
            n.put("title", title);
            notifications.add(n);
        }
        meTab("hr_demo");
        // The message tab's notification row starts it (that tab is not in this tree).
        Activity list = open(MessageNotificationActivity.class);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("刘洋接受了Java开发工程师职位的面试邀请"));
        assertTrue(shown.contains("孙悦拒绝了销售经理职位的面试邀请,拒绝原因：已找到工作,通勤太远"));
        for (Object o : notifications) assertTrue(((JSONObject) o).getBooleanValue("read"));

        ListView rows = list.findViewById(R.id.lv_notificationList);
        AppHost.scrollToEnd(rows);
        assertEquals(25, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        AppHost.scrollToEnd(rows);
        assertTrue(texts(list).contains("已经到底啦～"));
        // The load's ten-second timeout leaves the end of the list as it is.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(texts(list).contains("已经到底啦～"));
        pullToRefresh(rows);
        assertEquals(20, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    /** Pulls the list down from its top far enough to refresh it, and lets go. */
    private static void pullToRefresh(ListView list) throws Exception {
        list.setSelection(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 1210; y += 100) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 100, 1210, 0));
        AppHost.settle();
    }

    @Test
    public void rechargeRecordsShowEveryPage() throws Exception {
        for (int i = 1; i <= 25; i++) {
            paidOrder(account("1001"), String.format("2026-11-%02d 10:00:00", i), 10 * i);
        }
        meTab("hr_demo");
        Activity coins = AppHost.tap(main, R.id.tv_user_zlb);
        Activity records = AppHost.tap(coins, R.id.rightLy);
        assertTrue(String.valueOf(records), records instanceof RechargeRecordActivity);
        List<String> shown = texts(records);
        assertEquals("+250", shown.get(shown.indexOf("2026-11-25 10:00:00") + 1));
        ListView rows = records.findViewById(R.id.lv_recharge_record);
        AppHost.scrollToEnd(rows);
        AppHost.scrollToEnd(rows);
        assertEquals(25, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        assertTrue(texts(records).contains("+10"));
    }

    @Test
    public void noRechargeRecordsSaysSo() throws Exception {
        meTab("hr_demo");
        Activity records = AppHost.tap(AppHost.tap(main, R.id.tv_user_zlb), R.id.rightLy);
        assertTrue(texts(records).contains("亲，您还没有充值哦~"));
    }
}
