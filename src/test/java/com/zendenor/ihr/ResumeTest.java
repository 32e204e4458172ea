package com.zendenor.ihr;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.zendenor.ihr.resume.view.ResumeActivity;

import org.junit.Test;

import java.util.List;

import static com.zendenor.ihr.AppHost.account;
import static com.zendenor.ihr.AppHost.loginAs;
import static com.zendenor.ihr.AppHost.texts;
import static com.zendenor.ihr.AppHost.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Resumes: the recommendation, RD home and management tabs, the resume screen and what is done
 * on a resume, from the app's own screens. */
public class ResumeTest extends AppTest {

    /** The rows a list shows (its header and footer not counted). */
    static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Scrolls the list to its end, where it loads more. */
    static void scrollToEnd(ListView list) throws Exception {
        list.setSelection(list.getCount() - 1);
        AppHost.settle();
    }

    /** The resume page the resume screen shows. */
    static android.support.v4.app.Fragment page(Activity resume) {
        for (android.support.v4.app.Fragment page : ((android.support.v4.app.FragmentActivity) resume).getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) return page;
        }
        throw new AssertionError("no resume page shows");
    }

    static List<String> pageTexts(Activity resume) {
        return AppHost.texts(page(resume).getView());
    }

    /** Taps the view with this text on the resume page shown. */
    static Activity tapOnPage(Activity resume, String text) throws Exception {
        return AppHost.tapText(page(resume).getView(), text);
    }

    static String state(String resumeId) throws Exception {
        for (Object o : AppHost.server().seed.getJSONArray("resumes")) {
            if (((JSONObject) o).getString("id").equals(resumeId)) return ((JSONObject) o).getString("state");
        }
        return null;
    }

    /** Opens the resume of this name from the resume-management tab. */
    static Activity openFromManagement(Activity main, String name) throws Exception {
        AppHost.tap(main, R.id.act_main_mgr);
        return AppHost.tapText(window(main), name);
    }

    /** Adds resumes recommended for a position to the server's data. */
    static void addRecommended(String jobNumber, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            AppHost.server().seed.getJSONArray("resumes").add(JSONObject.parseObject("{\"id\": \"R8" + (1000 + i)
                    + "\", \"userName\": \"候选人" + i + "\", \"gender\": \"1\", \"eduLevel\": \"本科\", \"city\": \"北京\","
                    + " \"workYearsName\": \"2年\", \"lastCompany\": \"某公司\", \"lastJob\": \"专员\","
                    + " \"modifyDate\": \"2026-12-01 10:00:00\", \"recommendFor\": [\"" + jobNumber + "\"]}"));
        }
    }

    @Test
    public void recommendationsFollowThePositionChosenAndLoadMore() throws Exception {
        addRecommended("CC1001J002", 25);
        Activity main = loginAs("hr_demo");
        assertTrue(texts(main).contains("陈晨"));
        AppHost.tap(main, R.id.fg_resume_rcm_job_filter);
        AppHost.tapText(AppHost.popup(), "销售经理");
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("孙悦") && shown.contains("郑洁") && !shown.contains("陈晨"));
        assertFalse("counters only for all positions", shown.contains("在线职位"));
        ListView list = main.findViewById(R.id.fg_resume_rcm_lv);
        assertEquals(20, rows(list));
        scrollToEnd(list);
        assertEquals(27, rows(list));
    }

    /** Adds resumes delivered to a position, waiting to be screened, to the server's data. */
    static void addDelivered(String jobNumber, int count) throws Exception {
        addRecommended("none", count);
        com.alibaba.fastjson.JSONArray resumes = AppHost.server().seed.getJSONArray("resumes");
        for (int i = 0; i < count; i++) {
            JSONObject resume = resumes.getJSONObject(resumes.size() - count + i);
            resume.put("deliveredTo", jobNumber);
            resume.put("state", "Pending");
            AppHost.server().seed.getJSONObject("resumeDetails").put(resume.getString("id"),
                    JSONObject.parseObject("{\"resumeJobId\": " + (60000 + i) + ", \"json\": {}}"));
        }
    }

    @Test
    public void rdHomeTilesOpenTheResumesAndPositionsTabs() throws Exception {
        Activity main = loginAs("rd_point");
        AppHost.tapText(window(main), "投递简历数");
        assertTrue(main.findViewById(R.id.act_main_mgr).isSelected());
        List<String> mgr = texts(main);
        assertTrue(mgr.toString(), mgr.contains("投递 ▼") && mgr.contains("全部状态 ▼"));
        AppHost.tap(main, R.id.act_main_home);
        AppHost.tapText(window(main), "已发面试邀请");
        mgr = texts(main);
        assertTrue(mgr.toString(), mgr.contains("全部来源 ▼") && mgr.contains("已邀请 ▼"));
        AppHost.tap(main, R.id.act_main_home);
        AppHost.tapText(window(main), "在线职位数");
        assertTrue(main.findViewById(R.id.act_main_job).isSelected());
    }

    @Test
    public void managementTabFiltersBySourceAndStatusAndLoadsMore() throws Exception {
        addDelivered("CC1001J002", 25);
        Activity main = loginAs("hr_demo");
        AppHost.tap(main, R.id.act_main_mgr);
        ListView list = main.findViewById(R.id.fg_resume_mgr_lv);
        assertEquals(20, rows(list));
        scrollToEnd(list);
        assertEquals(27, rows(list));
        AppHost.tap(main, R.id.fg_resume_mgr_job_filter);
        AppHost.tapText(AppHost.popup(), "Java开发工程师");
        List<String> pending = texts(main);
        assertTrue(pending.toString(), pending.contains("陈晨") && !pending.contains("孙悦") && !pending.contains("刘洋"));
        AppHost.tap(main, R.id.fg_resume_mgr_status_filter);
        AppHost.tapText(AppHost.popup(), "全部状态");
        assertTrue(texts(main).contains("刘洋") && texts(main).contains("陈晨"));
        AppHost.tap(main, R.id.fg_resume_mgr_resource_filter);
        AppHost.tapText(AppHost.popup(), "下载");
        assertTrue(texts(main).toString(), texts(main).contains("没有找到简历哦～\n快去寻找求职者吧"));
    }

    @Test
    public void resumeScreenPagesThroughTheListItWasOpenedFrom() throws Exception {
        Activity main = loginAs("hr_demo");
        Activity resume = AppHost.tapText(window(main), "陈晨");
        assertTrue(String.valueOf(resume), resume instanceof ResumeActivity);
        List<String> shown = texts(resume);
        assertTrue(shown.toString(), shown.contains("山东大学/本科") && shown.contains("蓝海软件"));
        ((ViewPager) resume.findViewById(R.id.act_resume_pager)).setCurrentItem(1);
        AppHost.settle();
        assertTrue(texts(resume).toString(), texts(resume).contains("北京理工大学/硕士"));
    }

    @Test
    public void remarkIsSavedAndShownOnTheResumeAndInTheList() throws Exception {
        Activity main = loginAs("hr_demo");
        Activity resume = openFromManagement(main, "陈晨");
        Activity remark = AppHost.tap(page(resume).getView().findViewById(R.id.markBtn));
        AppHost.tapText(window(remark), "电话没人接");
        assertEquals(resume, AppHost.tap(remark, R.id.rightLy));
        assertTrue(pageTexts(resume).toString(), pageTexts(resume).contains("电话没人接"));
        resume.finish();
        assertTrue(texts(main).contains("电话没人接"));
        AppHost.tap(main, R.id.act_main_home);
        AppHost.tap(main, R.id.act_main_mgr);
        AppHost.tapText(window(main), "陈晨");
        assertTrue(pageTexts(AppHost.top()).contains("电话没人接"));
    }

    @Test
    public void avatarOpensFullSizeOrSaysThereIsNone() throws Exception {
        Activity main = loginAs("hr_demo");
        Activity resume = openFromManagement(main, "陈晨");
        AppHost.tap(page(resume).getView().findViewById(R.id.avatar));
        assertEquals("该用户暂未上传头像", AppHost.toast());
        resume.finish();
        AppHost.tap(main, R.id.fg_resume_mgr_status_filter);
        AppHost.tapText(AppHost.popup(), "全部状态");
        resume = AppHost.tapText(window(main), "刘洋");
        AppHost.tap(page(resume).getView().findViewById(R.id.avatar));
        android.support.v4.app.DialogFragment head = (android.support.v4.app.DialogFragment)
                page(resume).getChildFragmentManager().findFragmentByTag("head");
        assertTrue(head != null && head.getDialog().isShowing());
        assertEquals("https://my.zendenor.com/avatar/image?text=LY", head.getArguments().getString("EXTRA_URL"));
    }

    @Test
    public void contactMarksTheDeliveryAsCommunicatingAndShowsThePhone() throws Exception {
        Activity main = loginAs("hr_demo");
        Activity resume = openFromManagement(main, "陈晨");
        assertFalse(pageTexts(resume).contains("13900000001"));
        // A company recruiter then talks to the candidate in the chat.
        Activity chat = tapOnPage(resume, "联系TA");
        assertTrue(String.valueOf(chat), chat instanceof com.zendenor.ihr.im.view.MessageP2PActivity);
        assertEquals("InterviewInvitation", state("R90001"));
        List<String> shown = pageTexts(resume);
        assertTrue(shown.toString(), shown.contains("13900000001") && shown.contains("继续沟通") && !shown.contains("联系TA"));
    }

    @Test
    public void unsuitableIsSentAndShown() throws Exception {
        Activity main = loginAs("hr_demo");
        Activity resume = openFromManagement(main, "孙悦");
        Activity unsuit = tapOnPage(resume, "不合适");
        ((android.widget.RadioButton) unsuit.findViewById(R.id.radioBtn2)).setChecked(true);
        assertEquals(resume, AppHost.tap(unsuit, R.id.confirmBtn));
        assertEquals("Inappropriate", state("R90003"));
        assertTrue(pageTexts(resume).contains("已标记为不合适"));
    }

    @Test
    public void freeChatInvitationIsSentForARecommendedResume() throws Exception {
        Activity main = loginAs("hr_demo");
        Activity resume = AppHost.tapRow(main.findViewById(R.id.fg_resume_rcm_lv), "吴迪");
        assertTrue(pageTexts(resume).contains("吴先生"));
        tapOnPage(resume, "免费约聊");
        assertTrue(AppHost.texts(AppHost.dialog()).toString(), AppHost.texts(AppHost.dialog()).contains("已向吴迪发出约聊邀请，对方接受后即可开聊"));
        assertTrue(pageTexts(resume).contains("已发送约聊，等待应邀"));
    }

    @Test
    public void downloadChargesTheAccountAndShowsTheContact() throws Exception {
        Activity main = loginAs("hr_demo");
        Activity resume = AppHost.tapRow(main.findViewById(R.id.fg_resume_rcm_lv), "吴迪");
        tapOnPage(resume, "下载简历并联系");
        assertTrue(AppHost.texts(AppHost.dialog()).contains("智联币余额不足，充值后才能使用下载功能"));
        Activity pay = AppHost.tapText(AppHost.dialog(), "去充值");
        assertTrue(String.valueOf(pay), pay instanceof com.zendenor.ihr.zlb.view.PayH5PageActivity);
        pay.finish();
        account("1001").put("balanceMoney", 25);
        tapOnPage(resume, "下载简历并联系");
        assertTrue(AppHost.texts(AppHost.dialog()).toString(), AppHost.texts(AppHost.dialog()).contains("本次下载需消耗10智联币，确认下载？"));
        AppHost.tapText(AppHost.dialog(), "立即下载");
        assertEquals("下载成功", AppHost.toast());
        assertEquals(15.0, account("1001").getDoubleValue("balanceMoney"), 0);
        List<String> shown = pageTexts(resume);
        assertTrue(shown.toString(), shown.contains("吴迪") && shown.contains("13900000005") && shown.contains("打电话"));
    }

    @Test
    public void phoneCallDialsTheCandidate() throws Exception {
        account("1001").put("contractPoints", 1);
        Activity main = loginAs("hr_demo");
        Activity resume = AppHost.tapRow(main.findViewById(R.id.fg_resume_rcm_lv), "吴迪");
        tapOnPage(resume, "下载简历并联系");
        AppHost.tapText(AppHost.dialog(), "立即下载");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tapOnPage(resume, "打电话");
        assertTrue(AppHost.texts(AppHost.dialog()).contains("13900000005"));
        AppHost.tapText(AppHost.dialog(), "立即拨打");
        android.content.Intent call = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(android.content.Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000005", call.getDataString());
    }

    /** Downloads the recommended resume of this name with the account's download point. */
    static Activity downloadedResume(Activity main, String name) throws Exception {
        Activity resume = AppHost.tapRow(main.findViewById(R.id.fg_resume_rcm_lv), name);
        tapOnPage(resume, "下载简历并联系");
        AppHost.tapText(AppHost.dialog(), "立即下载");
        return resume;
    }

    @Test
    public void interviewInvitationIsSentWithItsNote() throws Exception {
        account("1001").put("contractPoints", 1);
        Activity resume = downloadedResume(loginAs("hr_demo"), "吴迪");
        AppHost.tap(resume, R.id.rightLy);
        AppHost.pick(AppHost.dialog(), "邀请面试");
        Activity invite = AppHost.settle();
        assertTrue(String.valueOf(invite), invite instanceof com.zendenor.ihr.resume.view.RzmInviteActivity);
        AppHost.tap(invite, R.id.timeLy);
        AppHost.tapText(AppHost.dialog(), "确定");
        Activity note = AppHost.tap(invite, R.id.markLy);
        AppHost.tapText(window(note), "请携带简历");
        assertEquals(invite, AppHost.tap(note, R.id.rightLy));
        // The map address picker is another part's: the test answers for it as the user's choice.
        Activity picker = AppHost.tap(invite, R.id.locLy);
        assertTrue(String.valueOf(picker), picker instanceof com.zendenor.mapwidget.activity.HomeAddressSelectActivity);
        android.content.Intent place = new android.content.Intent();
        place.putExtra("result_value", new com.amap.api.services.core.PoiItem(
                new com.amap.api.services.core.LatLonPoint(39.98, 116.31), "中关村大街1号", "", "北京", "北京", "海淀区", ""));
        place.putExtra("detail_address", "北京市海淀区中关村大街1号");
        picker.setResult(102, place);
        picker.finish();
        AppHost.settle();
        AppHost.type(invite, R.id.linkManTv, "王敏");
        AppHost.type(invite, R.id.mobileTv, "13800000001");
        assertEquals(resume, AppHost.tap(invite, R.id.interviewBtn));
        com.alibaba.fastjson.JSONArray interviews = AppHost.server().seed.getJSONArray("interviews");
        JSONObject sent = interviews.getJSONObject(interviews.size() - 1);
        assertEquals("北京市海淀区中关村大街1号", sent.getString("address"));
        assertEquals("请携带简历", sent.getString("remarks"));
        assertEquals("13800000001", sent.getString("phone"));
        assertTrue(pageTexts(resume).contains("待确认"));
    }

    @Test
    public void resumeIsSharedByEmailAndWeChat() throws Exception {
        AppHost.install("com.tencent.mm");
        Activity resume = AppHost.tapText(window(loginAs("hr_demo")), "陈晨");
        AppHost.tap(resume, R.id.rightLy);
        Activity share = AppHost.tapText(AppHost.dialog(), "邮件");
        Activity email = AppHost.tap(share, R.id.emailLy);
        AppHost.type(email, R.id.emailEt, "boss@xinghe.example");
        AppHost.tap(email, R.id.rightLy);
        Activity name = AppHost.tap(share, R.id.linkManLy);
        AppHost.type(name, R.id.emailEt, "王总");
        AppHost.tap(name, R.id.rightLy);
        assertEquals(resume, AppHost.tap(share, R.id.rightLy));
        assertEquals("简历转发成功", AppHost.toast());
        com.alibaba.fastjson.JSONArray shares = account("1001").getJSONArray("shares");
        assertEquals("boss@xinghe.example", shares.getJSONObject(shares.size() - 1).getString("mail"));

        AppHost.tap(resume, R.id.rightLy);
        AppHost.tapText(AppHost.dialog(), "微信");
        android.content.Intent sent = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT), sent.getStringExtra(android.content.Intent.EXTRA_TEXT)
                .contains("https://share.recruit.example/resume/1001-"));
    }

    @Test
    public void chatTipsOpenFromARecommendedResume() throws Exception {
        Activity resume = AppHost.tapRow(loginAs("hr_demo").findViewById(R.id.fg_resume_rcm_lv), "吴迪");
        assertTrue(texts(resume).contains("约聊技巧"));
        Activity tips = AppHost.tap(resume, R.id.rightLy);
        assertTrue(String.valueOf(tips), tips instanceof com.zendenor.ihr.resume.view.TalkTipsH5Activity);
        assertTrue(AppHost.loadPage(tips.findViewById(R.id.webView)).contains("讲清职位的亮点和薪资范围"));
    }

    @Test
    public void downloadSpendsPointsBeforeCoinsAndARefusedChargeAsksForRecharge() throws Exception {
        account("1001").put("contractPoints", 1);
        account("1001").put("balanceMoney", 25);
        Activity main = loginAs("hr_demo");
        Activity resume = AppHost.tapRow(main.findViewById(R.id.fg_resume_rcm_lv), "吴迪");
        tapOnPage(resume, "下载简历并联系");
        assertTrue(AppHost.texts(AppHost.dialog()).contains("本次下载需消耗1次下载次数，确认下载？"));
        AppHost.tapText(AppHost.dialog(), "立即下载");
        assertEquals(0, account("1001").getIntValue("contractPoints"));
        assertEquals(25.0, account("1001").getDoubleValue("balanceMoney"), 0);
        resume.finish();

        resume = AppHost.tapRow(main.findViewById(R.id.fg_resume_rcm_lv), "郑洁");
        tapOnPage(resume, "下载简历并联系");
        assertTrue(AppHost.texts(AppHost.dialog()).contains("本次下载需消耗10智联币，确认下载？"));
        account("1001").put("balanceMoney", 5);
        AppHost.tapText(AppHost.dialog(), "立即下载");
        assertTrue(AppHost.texts(AppHost.dialog()).contains("智联币余额不足，充值后才能使用下载功能"));
        assertFalse(pageTexts(resume).contains("13900000006"));
    }

    @Test
    public void usedUpFreeChatInvitationsAskForRecharge() throws Exception {
        JSONObject used = new JSONObject();
        used.put("day", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
        used.put("count", 3);
        account("1001").put("freeInvites", used);
        Activity resume = AppHost.tapRow(loginAs("hr_demo").findViewById(R.id.fg_resume_rcm_lv), "吴迪");
        tapOnPage(resume, "免费约聊");
        assertTrue(AppHost.texts(AppHost.dialog()).toString().contains("HR发送约聊次数已达上限"));
        Activity pay = AppHost.tapText(AppHost.dialog(), "去充值");
        assertTrue(String.valueOf(pay), pay instanceof com.zendenor.ihr.zlb.view.PayH5PageActivity);
        assertTrue(pageTexts(resume).contains("免费约聊"));
    }

    @Test
    public void unreadDeliveriesDotTheTabUntilOpened() throws Exception {
        Activity main = loginAs("hr_demo");
        AppHost.tap(main, R.id.act_main_mgr);
        com.common.widget.TabView tab = main.findViewById(R.id.act_main_mgr);
        assertTrue(tab.isTagShown());
        AppHost.tapText(window(main), "陈晨").finish();
        assertTrue(tab.isTagShown());
        AppHost.tapText(window(main), "孙悦").finish();
        assertFalse(tab.isTagShown());
    }

    @Test
    public void emptyManagementListLeadsToThePositionsRecommendations() throws Exception {
        Activity main = loginAs("hr_demo");
        AppHost.tap(main, R.id.act_main_mgr);
        AppHost.tap(main, R.id.fg_resume_mgr_job_filter);
        AppHost.tapText(AppHost.popup(), "销售经理");
        AppHost.tap(main, R.id.fg_resume_mgr_status_filter);
        AppHost.tapText(AppHost.popup(), "已邀请");
        AppHost.tapText(window(main), "查看该职位推荐");
        assertTrue(main.findViewById(R.id.act_main_home).isSelected());
        List<String> home = texts(main);
        assertTrue(home.toString(), home.contains("郑洁") && !home.contains("陈晨"));
        assertEquals("销售经理", ((android.widget.TextView) main.findViewById(R.id.fg_resume_rcm_job_filter)).getText().toString());
    }
}
