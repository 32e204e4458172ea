package com.zendenor.ihr;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zendenor.ihr.biglibrarysearch.view.SearchRecordActivty;
import com.zendenor.ihr.job.view.PositionManagerActivity;
import com.zendenor.ihr.job.view.PositionModificationActivity;
import com.zendenor.ihr.userInfo.authentication.view.AuthenticationActivity;
import com.zendenor.ihr.userInfo.positionDetail.view.PositionDetailActivity;
import com.zendenor.ihr.userInfo.positionDetail.view.PositionPreviewActivity;
import com.zendenor.ihr.userInfo.posmagpublish.view.PositionSetTopH5Activity;
import com.zendenor.ihr.zlb.view.PayH5PageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import static com.zendenor.ihr.AppHost.account;
import static com.zendenor.ihr.AppHost.loginAs;
import static com.zendenor.ihr.AppHost.texts;
import static com.zendenor.ihr.AppHost.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The positions tab: its two lists, every action on a position, the detail and the preview. */
public class PositionsTabTest extends AppTest {
    private Activity main;

    private Activity positionsTab(String account) throws Exception {
        main = loginAs(account);
        AppHost.tap(main, R.id.act_main_job);
        return main;
    }

    /** The text shown n places after the first text of the position's title. */
    private static String after(List<String> texts, String title, int n) {
        int at = texts.indexOf(title);
        if (at < 0) throw new AssertionError(title + " not in " + texts);
        return texts.get(at + n);
    }

    private static JSONObject serverJob(String number) throws Exception {
        for (Object o : AppHost.server().seed.getJSONArray("jobs")) {
            if (number.equals(((JSONObject) o).getString("jobNumber"))) return (JSONObject) o;
        }
        return null;
    }

    /** Taps the button of the row of this position (the n-th such button when rows repeat it). */
    private void tapInRow(String title, int id) throws Exception {
        View row = AppHost.find(window(main), title);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        AppHost.tap(row.findViewById(id));
    }

    /** The device has the app that takes this share target. */
    private static void install(SHARE_MEDIA target) {
        ComponentName receiver = new ComponentName(target.getAppPackage(), target.getAppPackage() + ".Share");
        org.robolectric.shadows.ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(receiver);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        pm.addIntentFilterForActivity(receiver, filter);
    }

    private static String shared() {
        Intent send = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void tabShowsOnlineAndUnpublishedPagesWithPublishAndSearch() throws Exception {
        positionsTab("hr_demo");
        List<String> tab = texts(main);
        assertTrue(tab.toString(), tab.containsAll(Arrays.asList("职位管理", "发职位", "招聘中", "未发布")));
        assertEquals(View.GONE, main.findViewById(R.id.ll_uncheck).getVisibility());
        assertTrue(tab.indexOf("销售经理") < tab.indexOf("人事专员"));
        assertEquals("上线", after(tab, "人事专员", 2));
        assertTrue(AppHost.tap(main, R.id.iv_search) instanceof SearchRecordActivty);
    }

    @Test
    public void unverifiedAccountSeesTheBannerAndTheUnpublishedPage() throws Exception {
        JSONObject account = account("1001");
        account.put("state", 20);
        account.put("personalState", 16);
        account.put("userStatus", 0);
        positionsTab("hr_demo");
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_uncheck).getVisibility());
        assertEquals("您的认证正在审核，请耐心等待", ((android.widget.TextView) main.findViewById(R.id.tv_uncheck)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.iv_search).getVisibility());
        assertTrue(AppHost.tap(main, R.id.ll_uncheck) instanceof AuthenticationActivity);
    }

    @Test
    public void rowOpensTheDetailAndTheCandidates() throws Exception {
        positionsTab("hr_demo");
        Activity detail = AppHost.tapText(window(main), "Java开发工程师");
        assertTrue(String.valueOf(detail), detail instanceof PositionDetailActivity);
        assertTrue(texts(detail).containsAll(Arrays.asList("1万-1.5万", "3-5年 · 本科 · 全职 · 2人 · 北京-海淀区",
                "五险一金", "绩效奖金", "星河网络科技有限公司", "上班地点：北京市海淀区中关村大街1号", "负责企业软件后端服务的设计与开发。")));
        detail.finish();
        tapInRow("销售经理", R.id.sumRd);
        assertTrue(main.findViewById(R.id.act_main_mgr).isSelected());
    }

    @Test
    public void refreshIsUnpaidUntilTheAccountHasPoints() throws Exception {
        positionsTab("hr_demo");
        tapInRow("销售经理", R.id.rl_job_refresh);
        AppHost.tapText(AppHost.dialog(), "立即刷新1次");
        assertEquals("本次刷新需要消耗5智联币,确认刷新？", AppHost.texts(AppHost.dialog()).get(0));
        AppHost.tapText(AppHost.dialog(), "立即刷新");
        assertEquals("智联币余额不足，充值后才能使用刷新功能", AppHost.texts(AppHost.dialog()).get(0));
        assertTrue(AppHost.tapText(AppHost.dialog(), "去充值") instanceof PayH5PageActivity);
        AppHost.top().finish();

        account("1001").put("refreshPoints", 10);
        tapInRow("销售经理", R.id.rl_job_refresh);
        AppHost.tapText(AppHost.dialog(), "连续刷新3天，每天2次");
        assertEquals("本次连续刷新需要消耗6次刷新次数,确认刷新？", AppHost.texts(AppHost.dialog()).get(0));
        AppHost.tapText(AppHost.dialog(), "立即刷新");
        assertEquals("刷新成功", AppHost.toast());
        assertEquals(4, account("1001").getIntValue("refreshPoints"));
        assertEquals("刷新剩余3天", after(texts(main), "销售经理", 7));
        assertTrue(serverJob("CC1001J002").getBooleanValue("smartRefreshing"));
    }

    @Test
    public void offlinePositionMovesToTheUnpublishedPage() throws Exception {
        positionsTab("hr_demo");
        tapInRow("Java开发工程师", R.id.item_job_mgr_list_more);
        AppHost.tapText(AppHost.dialog(), "下线");
        assertEquals("确认要下线该职位吗？", AppHost.texts(AppHost.dialog()).get(0));
        AppHost.tapText(AppHost.dialog(), "确认");
        assertEquals("职位下线成功", AppHost.toast());
        assertEquals("40", serverJob("CC1001J001").getString("status"));
        List<String> tab = texts(main);
        assertEquals(tab.toString(), 1, java.util.Collections.frequency(tab, "Java开发工程师"));
        assertEquals("上线", after(tab, "Java开发工程师", 2));
    }

    @Test
    public void onlinePositionIsModifiedWithItsTitleLocked() throws Exception {
        positionsTab("hr_demo");
        tapInRow("销售经理", R.id.item_job_mgr_list_more);
        Activity modify = AppHost.tapText(AppHost.dialog(), "修改");
        assertTrue(String.valueOf(modify), modify instanceof PositionModificationActivity);
        assertFalse(modify.findViewById(R.id.positionNameEt).isEnabled());
        assertFalse(modify.findViewById(R.id.positionCategoryTv).isEnabled());
        AppHost.type(modify, R.id.positionPeopleCountingEt, "6");
        AppHost.tapText(window(modify), "保存");
        assertEquals("保存成功", AppHost.toast());
        assertTrue(modify.isFinishing());
        assertEquals(6, serverJob("CC1001J002").getIntValue("quantity"));
        assertEquals("30", serverJob("CC1001J002").getString("status"));
    }

    @Test
    public void shareFromTheListSendsTheJobToTheChosenApp() throws Exception {
        install(SHARE_MEDIA.WEIXIN);
        positionsTab("hr_demo");
        tapInRow("销售经理", R.id.item_job_mgr_list_more);
        AppHost.tapText(AppHost.dialog(), "分享");
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_weixin1));
        String text = shared();
        assertTrue(text, text.startsWith("【销售经理】职位分享\n“星河网络科技有限公司”正在招聘销售经理职位"));
        assertTrue(text, text.endsWith("/SearchJob/JobDetail?id=CC1001J002"));
        assertEquals("com.tencent.mm", AppHost.outside.get(AppHost.outside.size() - 1).getPackage());
        AppHost.tapText(window(main), "更多");
        AppHost.tapText(AppHost.dialog(), "分享");
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_qq1));
        assertEquals("您未安装QQ", AppHost.toast());
    }

    @Test
    public void setTopAsksForCoinsThenPutsThePositionOnTop() throws Exception {
        positionsTab("hr_demo");
        tapInRow("销售经理", R.id.rl_job_set_top);
        Activity page = AppHost.top();
        assertTrue(String.valueOf(page), page instanceof PositionSetTopH5Activity);
        WebView web = page.findViewById(R.id.webView);
        String offer = AppHost.loadPage(web);
        assertTrue(offer, offer.contains("置顶3天，需30智联币") && offer.contains("智联币余额不足"));
        assertTrue(AppHost.tapPage(web, offer, "去充值") instanceof PayH5PageActivity);
        AppHost.top().finish();

        account("1001").put("balanceMoney", 50);
        AppHost.settle();
        AppHost.tapPage(web, AppHost.loadPage(web), "立即置顶");
        AppHost.tapPage(web, AppHost.loadPage(web), "完成");
        assertTrue(page.isFinishing());
        assertEquals(20, account("1001").getIntValue("balanceMoney"));
        assertEquals(3, serverJob("CC1001J002").getIntValue("jobtopSurplusDay"));
        assertTrue(texts(main).contains("置顶剩余3天"));
    }

    @Test
    public void unpublishedPositionIsDeleted() throws Exception {
        positionsTab("hr_demo");
        tapInRow("人事专员", R.id.rl_job_delete);
        assertEquals("确定要删除该职位信息吗？", AppHost.texts(AppHost.dialog()).get(0));
        AppHost.tapText(AppHost.dialog(), "确认");
        assertEquals("删除成功", AppHost.toast());
        assertNull(serverJob("CC1001J003"));
        assertFalse(texts(main).contains("人事专员"));
    }

    @Test
    public void rdUserPutsAnUnpublishedPositionOnline() throws Exception {
        positionsTab("rd_point");
        tapInRow("招聘助理", R.id.rl_job_online);
        AppHost.tapText(AppHost.dialog(), "确定");
        assertTrue(AppHost.texts(AppHost.dialog()).get(0).startsWith("发布成功！\n该职位有效期截止日为： "));
        AppHost.tapText(AppHost.dialog(), "知道了");
        assertEquals("30", serverJob("CC2001J002").getString("status"));
        List<String> tab = texts(main);
        assertEquals(tab.toString(), "距结束30天", after(tab, "招聘助理", 2));
    }

    @Test
    public void detailSharesAndOpensTheModification() throws Exception {
        install(SHARE_MEDIA.QQ);
        positionsTab("hr_demo");
        Activity detail = AppHost.tapText(window(main), "销售经理");
        AppHost.tapText(window(detail), "分享");
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_qq1));
        String text = shared();
        assertTrue(text, text.startsWith("星河网络科技有限公司正在招聘销售经理职位"));
        assertTrue(text, text.endsWith("https://m.jobsite.example/SearchJob/JobDetail?id=CC1001J002"));
        // Rotated while the share dialog shows, the screen comes back without it, as its position is gone.
        AppHost.tapText(window(detail), "分享");
        detail = AppHost.restore(detail);
        assertNull(((android.support.v4.app.FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("dialog"));
        Activity modify = AppHost.tapText(window(detail), "修改职位");
        assertTrue(String.valueOf(modify), modify instanceof PositionModificationActivity);
        assertTrue(texts(modify).contains("销售经理"));
    }

    @Test
    public void previewShowsTheFormBeforePublishing() throws Exception {
        positionsTab("hr_demo");
        Activity publish = AppHost.tapText(window(main), "发职位");
        AppHost.pick(window(publish), "会计");
        Activity form = AppHost.settle();
        assertTrue(form instanceof PositionManagerActivity);
        AppHost.tap(form, R.id.positionLocaleTv);
        AppHost.pick(AppHost.dialog(), "朝阳区");
        AppHost.tapText(AppHost.dialog(), "确定");
        Activity preview = AppHost.tap(form, R.id.previewTv);
        assertTrue(String.valueOf(preview), preview instanceof PositionPreviewActivity);
        assertTrue(texts(preview).toString(), texts(preview).containsAll(Arrays.asList("会计", "6千-8千", "星河网络科技有限公司",
                "1-3年 · 本科 · 全职 · 1人 · 北京-朝阳区", "负责公司日常账务处理、报表编制与税务申报。")));
    }

    @Test
    public void timedRefreshAndOfflineKeepToTheirLimits() throws Exception {
        serverJob("CC2001J001").put("surplusDay", 4);
        serverJob("CC2001J001").put("jobtopSurplusDay", 3);
        positionsTab("rd_point");
        tapInRow("招聘顾问", R.id.rl_job_refresh);
        AppHost.tapText(AppHost.dialog(), "连续刷新5天，每天3次");
        assertEquals("连续刷新时长不可超过职位有效期", AppHost.texts(AppHost.dialog()).get(0));
        AppHost.tapText(AppHost.dialog(), "知道了");
        tapInRow("招聘顾问", R.id.item_job_mgr_list_more);
        assertEquals(Arrays.asList("下线", "分享", "取消"), AppHost.texts(AppHost.dialog()));
        AppHost.tapText(AppHost.dialog(), "下线");
        assertEquals("置顶中职位暂不支持下线哦~", AppHost.toast());
        assertEquals("30", serverJob("CC2001J001").getString("status"));
    }

    @Test
    public void quotaKeepsAnRdPositionUnpublished() throws Exception {
        AppHost.server().seed.getJSONObject("positionLimits").put("online", 1);
        positionsTab("rd_point");
        tapInRow("招聘助理", R.id.rl_job_online);
        AppHost.tapText(AppHost.dialog(), "确定");
        assertTrue(AppHost.texts(AppHost.dialog()).get(0).startsWith("您目前最多可发布1个免费在线职位"));
        AppHost.tapText(AppHost.dialog(), "知道了");
        assertEquals("10", serverJob("CC2001J002").getString("status"));
        assertEquals("上线", after(texts(main), "招聘助理", 2));
    }

    @Test
    public void detailOfAPositionInReviewOffersNoActions() throws Exception {
        serverJob("CC1001J003").put("reviewType", 10);
        positionsTab("hr_demo");
        Activity detail = AppHost.tapText(window(main), "人事专员");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("职位包含敏感词，人工审核中...") && shown.contains("上线"));
        assertFalse(detail.findViewById(R.id.tv_position_modify).isClickable());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_position_share).getVisibility());
    }
}
