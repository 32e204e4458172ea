package com.zendenor.ihr;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.common.base.H5BaseActivity;
import com.common.cmmutil.MyUtil;
import com.common.events.ImUnreadEvent;
import com.common.events.PositionManagerEvent;
import com.common.events.RestartMainEvent;
import com.common.events.RzmUnreadEvent;
import com.common.file.FileUtil;
import com.common.file.SPUtil;
import com.common.widget.TabView;
import com.zendenor.ihr.home.bean.TabEvent;
import com.zendenor.ihr.home.view.GalleryActivity;
import com.zendenor.ihr.home.view.MainActivity;
import com.zendenor.ihr.logregister.view.LoginAndRegistActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import static com.zendenor.ihr.AppHost.account;
import static com.zendenor.ihr.AppHost.loginAs;
import static com.zendenor.ihr.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen after logging in: its tabs, their data, the events, the update, the gift pack
 * and the base data; and the guide pages of a first start. */
public class MainScreenTest extends AppTest {

    @Test
    public void homeTabShowsTheRecommendedResumesAndCounts() throws Exception {
        List<String> home = texts(loginAs("hr_demo"));
        assertTrue(home.toString(), home.contains("陈晨") && home.contains("刘洋") && home.contains("蓝海软件"));
        assertEquals("2", home.get(home.indexOf("在线职位") - 1));
        assertEquals("3", home.get(home.indexOf("投递简历") - 1));
    }

    @Test
    public void rdUsersHomeTabShowsItsCounts() throws Exception {
        List<String> home = texts(loginAs("rd_point"));
        assertEquals("1", home.get(home.indexOf("在线职位数") + 1));
        assertTrue(home.contains("投递简历数"));
    }

    @Test
    public void bannerTapOpensItsPage() throws Exception {
        Activity main = loginAs("hr_demo");
        Activity page = AppHost.tap((View) main.findViewById(R.id.item_banner_img).getParent());
        assertTrue(String.valueOf(page), page instanceof H5BaseActivity);
        android.webkit.WebView web = page.findViewById(R.id.webView);
        assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl().startsWith("https://portal.example/mhr/activity/spring?at="));
    }

    @Test
    public void bannerLinkElsewhereOpensWithoutTheTokens() throws Exception {
        AppHost.server().seed.getJSONArray("banners").getJSONObject(0).put("clickUrl", "https://partner.org/spring");
        Activity main = loginAs("hr_demo");
        Activity page = AppHost.tap((View) main.findViewById(R.id.item_banner_img).getParent());
        android.webkit.WebView web = page.findViewById(R.id.webView);
        assertEquals("https://partner.org/spring", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void positionsTabListsOnlineAndUnpublishedPositions() throws Exception {
        Activity main = loginAs("hr_demo");
        AppHost.tap(main, R.id.act_main_job);
        List<String> jobs = texts(main);
        assertTrue(jobs.toString(), jobs.contains("Java开发工程师") && jobs.contains("销售经理") && jobs.contains("人事专员"));
        assertTrue(main.findViewById(R.id.act_main_job).isSelected());
    }

    @Test
    public void meTabShowsTheAccount() throws Exception {
        Activity main = loginAs("hr_demo");
        AppHost.tap(main, R.id.act_main_me);
        List<String> me = texts(main);
        assertTrue(me.toString(), me.contains("王敏") && me.contains("已认证") && me.contains("2个在线"));
    }

    @Test
    public void redDotsFollowTheEvents() throws Exception {
        Activity main = loginAs("hr_demo");
        TabView messages = main.findViewById(R.id.act_main_msg);
        TabView resumes = main.findViewById(R.id.act_main_mgr);
        EventBus.getDefault().post(new ImUnreadEvent(3));
        EventBus.getDefault().post(new RzmUnreadEvent(true));
        assertTrue(messages.isTagShown() && resumes.isTagShown());
        EventBus.getDefault().post(new ImUnreadEvent(0));
        EventBus.getDefault().post(new RzmUnreadEvent(false));
        assertFalse(messages.isTagShown() || resumes.isTagShown());
    }

    @Test
    public void eventsSwitchTabsAndRestartCloses() throws Exception {
        Activity main = loginAs("hr_demo");
        EventBus.getDefault().post(new TabEvent(TabEvent.TAB.TAB_JOB_MGR));
        AppHost.settle();
        assertTrue(main.findViewById(R.id.act_main_job).isSelected());
        AppHost.tap(main, R.id.act_main_home);
        EventBus.getDefault().post(new PositionManagerEvent(11));
        AppHost.settle();
        assertTrue(main.findViewById(R.id.act_main_job).isSelected());
        EventBus.getDefault().post(new RestartMainEvent(0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void selectedTabSurvivesRecreation() throws Exception {
        loginAs("hr_demo");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.tap(controller.get(), R.id.act_main_me);
        controller.recreate();
        AppHost.settle();
        assertTrue(controller.get().findViewById(R.id.act_main_me).isSelected());
        assertTrue(texts(controller.get()).contains("王敏"));
    }

    @Test
    public void firstStartShowsGuidePagesThatLeadToLogin() throws Exception {
        SPUtil.setConfig("true", "");
        Activity guide = AppHost.launch();
        assertTrue(guide instanceof GalleryActivity);
        View start = guide.findViewById(R.id.startBtn);
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(AppHost.tap(start) instanceof LoginAndRegistActivity);
        assertEquals(MyUtil.getAppInfo_VersionName(), SPUtil.getConfig("true"));
    }

    @Test
    public void offeredUpdateShowsItsDialogDownloadsAndInstalls() throws Exception {
        AppHost.server().seed.getJSONObject("update").put("version", "9.0.0");
        AppHost.server().seed.getJSONObject("update").put("value", "ihr-9.0.0");
        AppHost.server().seed.getJSONObject("update").put("url", "https://files.example/apk/download?name=ihr-9.0.0");
        Activity main = loginAs("hr_demo");
        AppHost.tapText(AppHost.dialog(), "立即更新");
        AppHost.waitFor(() -> FileUtil.getApkFile("ihr-9.0.0").length() == 64 * 1024);
        AppHost.settle();
        android.app.NotificationManager notifications = (android.app.NotificationManager)
                main.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(1, notifications.getActiveNotifications().length);
        AppHost.tapText(AppHost.dialog(), "立即安装");
        Intent install = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void loginGiftPackIsReceivedAsCoupons() throws Exception {
        Activity main = loginAs("hr_demo");
        AppHost.tapText(AppHost.dialog(), "立即领取");
        assertTrue(AppHost.texts(AppHost.dialog()).contains("职位刷新券"));
        AppHost.tap(main, R.id.act_main_me);
        List<String> me = texts(main);
        assertEquals("3", me.get(me.indexOf("优惠券") - 1));
    }

    @Test
    public void closedGiftPackIsNotOfferedAgain() throws Exception {
        loginAs("hr_demo");
        AppHost.tap(AppHost.dialog().findViewById(R.id.cancelImage));
        assertEquals("closed", account("1001").getString("giftPack"));
        org.robolectric.shadows.ShadowDialog.reset();
        assertTrue(AppHost.launch() instanceof MainActivity);
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void baseDataIsSyncedFromTheServerAtStart() throws Exception {
        AppHost.launch();
        AppHost.waitFor(() -> new File(FileUtil.getFilePath("baseData")).length() > 0);
        assertEquals("1", SPUtil.getString("GET_BASE_DATA"));
    }
}
