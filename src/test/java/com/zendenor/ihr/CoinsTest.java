package com.zendenor.ihr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zendenor.ihr.home.view.MainActivity;
import com.zendenor.ihr.userInfo.rechargeRecord.view.RechargeRecordActivity;
import com.zendenor.ihr.wxapi.WXEntryActivity;
import com.zendenor.ihr.wxapi.WXPayEntryActivity;
import com.zendenor.ihr.zlb.AppRegister;
import com.zendenor.ihr.zlb.view.PayExceptionActivity;
import com.zendenor.ihr.zlb.view.PayH5PageActivity;
import com.zendenor.ihr.zlb.view.PaySuccessActivity;
import com.zendenor.ihr.zlb.view.ZhilianCoinActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.zendenor.ihr.AppHost.account;
import static com.zendenor.ihr.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coins and paying for them: the balance, the recharge page with WeChat and Alipay, the results. */
public class CoinsTest extends AppTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.meTab("hr_demo");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** WeChat as a device has it: an app under WeChat's package (not WeChat itself). */
    private static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature("0badc0de")};
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private Activity rechargePage() throws Exception {
        Activity pay = AppHost.tap(main, R.id.tv_user_recharge);
        assertTrue(String.valueOf(pay), pay instanceof PayH5PageActivity);
        return pay;
    }

    /** WeChat's reply to the pay request, as the WeChat SDK hands it to the app's entry screen. */
    /** Whether the app's Alipay call (on a thread of its own, named by default) is still running. */
    private static boolean alipayRunning() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            boolean starting = thread.getValue().length == 0 && thread.getKey().getName().startsWith("Thread-");
            if (starting || java.util.Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().startsWith(PayH5PageActivity.class.getName()))) {
                return true;
            }
        }
        return false;
    }

    private static Activity weChatReplies(int errCode) throws Exception {
        WXPayEntryActivity entry = (WXPayEntryActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        return AppHost.settle();
    }

    @Test
    public void coinPageShowsBalanceMonthAndCoinsAboutToExpire() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        UserCenterTest.paidOrder(account("1001"), format.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(350))), 100);
        UserCenterTest.paidOrder(account("1001"), format.format(new Date()), 500);
        account("1001").put("monthIncome", 500);
        account("1001").put("monthExpense", 30);
        account("1001").put("balanceMoney", 570);

        Activity coins = AppHost.tap(main, R.id.tv_user_zlb);
        assertTrue(coins instanceof ZhilianCoinActivity);
        assertEquals("570", text(coins, R.id.zhilianCoinSum));
        assertEquals("500", text(coins, R.id.thisMonthGet));
        assertEquals("30", text(coins, R.id.thisMonthConsume));
        assertEquals("100", text(coins, R.id.beAboutExpire));

        Activity records = AppHost.tap(coins, R.id.rightLy);
        assertTrue(records instanceof RechargeRecordActivity);
        assertTrue(texts(records).contains("+500") && texts(records).contains("+100"));
    }

    @Test
    public void rechargePageOffersPackagesAndNeitherWeChatNorAlipayCanPayHere() throws Exception {
        Activity pay = rechargePage();
        WebView web = pay.findViewById(R.id.payWebview);
        String page = AppHost.loadPage(web);
        assertTrue(page, page.contains("100个智联币 100.00元") && page.contains("500个智联币 480.00元"));

        AppHost.tapPage(web, page, "微信支付100个");
        assertTrue(AppHost.texts(AppHost.dialog()).contains("您尚未安装微信，请先下载微信客户端"));

        // The Alipay SDK finds no Alipay app and no way to its servers: however long it takes to
        // give up, the payment fails.
        AppHost.tapPage(web, page, "支付宝支付500个");
        while (alipayRunning()) {
            AppHost.settle();
        }
        AppHost.waitFor(() -> AppHost.top() instanceof PayExceptionActivity);
        Activity failed = AppHost.settle();
        List<String> shown = texts(failed);
        assertTrue(shown.toString(), shown.contains("支付失败") && shown.contains("500个") && shown.contains("ZL1001002"));
        for (Object order : account("1001").getJSONArray("orders")) {
            assertEquals("1", ((JSONObject) order).getString("status"));
        }
        assertEquals(0, account("1001").getIntValue("balanceMoney"));
    }

    @Test
    public void weChatPaymentThatTheServerConfirmsShowsItsSuccess() throws Exception {
        installWeChat();
        WebView web = rechargePage().findViewById(R.id.payWebview);
        AppHost.tapPage(web, AppHost.loadPage(web), "微信支付100个");

        Activity unpaid = weChatReplies(0);
        assertTrue(String.valueOf(unpaid), unpaid instanceof PayExceptionActivity);
        assertTrue(texts(unpaid).contains("支付失败"));
        AppHost.tap(unpaid, R.id.finishBtn);
        assertTrue(AppHost.top() instanceof MainActivity);

        // A test stands in for the payment service: the order is paid and its coins credited.
        JSONObject order = account("1001").getJSONArray("orders").getJSONObject(0);
        order.put("status", "3");
        order.put("payType", "WeChatPay");
        order.put("payTime", "2026-12-17 08:00:00");
        account("1001").put("balanceMoney", 100);
        Activity success = weChatReplies(0);
        assertTrue(String.valueOf(success), success instanceof PaySuccessActivity);
        assertEquals("微信", text(success, R.id.payResultMode));
        assertEquals("100个", text(success, R.id.payResultSum));
        assertEquals("100.0元", text(success, R.id.sumTV));
        assertEquals("ZL1001001", text(success, R.id.payResultNum));
        assertEquals("否", text(success, R.id.payResultInvoice));

        assertTrue(AppHost.tap(success, R.id.rechargeInBtn) instanceof PayH5PageActivity);
    }

    @Test
    public void weChatErrorAndCancelShowTheirPagesAndPayAgainReopensTheRechargePage() throws Exception {
        installWeChat();
        WebView web = rechargePage().findViewById(R.id.payWebview);
        AppHost.tapPage(web, AppHost.loadPage(web), "微信支付500个");

        Activity error = weChatReplies(-1);
        assertTrue(texts(error).contains("支付异常"));
        assertTrue(texts(error).contains("请在微信中查询是否已扣款，\n如有疑问请联系客服：40012345"));
        AppHost.tap(error, R.id.finishBtn);

        Activity cancelled = weChatReplies(-2);
        assertTrue(texts(cancelled).contains("支付失败") && texts(cancelled).contains("500个"));
        Activity again = AppHost.tap(cancelled, R.id.reRechargeInBtn);
        assertTrue(String.valueOf(again), again instanceof PayH5PageActivity);
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void weChatCallbacksAreDeclaredAndFindNoGenuineWeChat() throws Exception {
        installWeChat();
        Activity entry = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        assertTrue(entry.isFinishing());

        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        List<android.content.pm.ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(refresh, 0);
        assertEquals(AppRegister.class.getName(), receivers.get(0).activityInfo.name);
        RuntimeEnvironment.getApplication().sendBroadcast(refresh);
        AppHost.settle();
        for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertFalse("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(sent.getAction()));
        }
    }
}
