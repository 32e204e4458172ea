package com.zendenor.ihr;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendenor.ihr.biglibrarysearch.view.SearchListActivity;
import com.zendenor.ihr.biglibrarysearch.view.SearchRecordActivty;
import com.zendenor.ihr.citypicker.CityPickerActivity;
import com.zendenor.ihr.interview.arrangement.view.InterviewArrangeActivity;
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

/** The resume library search with its history, filters and city picker, a resume opened from the
 * results, and the interview arrangements, from the app's own screens. */
public class SearchTest extends AppTest {

    /** Opens the search from the recommendations tab of this account. */
    static Activity openSearch(String account) throws Exception {
        Activity search = AppHost.tap(loginAs(account), R.id.fg_resume_rcm_jump_search_tv);
        assertTrue(String.valueOf(search), search instanceof SearchRecordActivty);
        return search;
    }

    /** Types the words into the search field and presses the keyboard's search key. */
    static Activity search(Activity screen, String words) throws Exception {
        AppHost.type(screen, R.id.keywordEditText, words);
        ((TextView) screen.findViewById(R.id.keywordEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return AppHost.settle();
    }

    /** Picks a choice of one of the result list's filters. */
    static void filter(Activity results, int filter, String choice) throws Exception {
        AppHost.tap(results, filter);
        AppHost.tapText(AppHost.popup(), choice);
    }

    /** Picks the city of this name in the city picker the label opens. */
    static void pickCity(Activity screen, String city) throws Exception {
        Activity picker = AppHost.tap(screen, R.id.cityName);
        assertTrue(String.valueOf(picker), picker instanceof CityPickerActivity);
        AppHost.scrollTo(picker.findViewById(R.id.cityListView), city);
        AppHost.pick(picker.findViewById(R.id.cityListView), city);
        assertEquals(screen, AppHost.settle());
    }

    /** Leaves the results and opens the search again from the recommendations tab. */
    static Activity openSearchAgain(Activity results) throws Exception {
        results.finish();
        return AppHost.tap(AppHost.top(), R.id.fg_resume_rcm_jump_search_tv);
    }

    @Test
    public void searchedKeywordsAreKeptNewestFirstAndReused() throws Exception {
        Activity results = search(openSearch("hr_demo"), "Java");
        assertTrue(results instanceof SearchListActivity);
        results = search(openSearchAgain(results), "销售");
        Activity search = openSearchAgain(results);
        List<String> history = AppHost.texts(search.findViewById(R.id.searchRecordList));
        assertEquals(java.util.Arrays.asList("销售", "Java"), history);
        AppHost.pick(search.findViewById(R.id.searchRecordList), "Java");
        results = AppHost.settle();
        assertTrue(results instanceof SearchListActivity);
        assertEquals("Java", ((TextView) results.findViewById(R.id.keywordEditText)).getText().toString());
        assertTrue(texts(results).contains("吴迪"));
    }

    @Test
    public void resultsFollowTheKeywordAndFiltersAndLoadMore() throws Exception {
        Activity results = search(openSearch("hr_demo"), "Java");
        List<String> found = texts(results);
        assertTrue(found.toString(), found.contains("陈晨") && found.contains("刘洋") && found.contains("吴迪") && !found.contains("孙悦"));
        filter(results, R.id.experience_layout, "5-10年");
        found = texts(results);
        assertTrue(found.toString(), found.contains("刘洋") && found.contains("吴迪") && !found.contains("陈晨"));
        filter(results, R.id.education_layout, "硕士");
        found = texts(results);
        assertTrue(found.toString(), found.contains("刘洋") && !found.contains("吴迪"));
        filter(results, R.id.education_layout, "博士");
        assertTrue(texts(results).contains("没有找到简历哦～\n请修改搜索条件后重新搜索"));

        for (int i = 0; i < 25; i++) {
            AppHost.server().seed.getJSONArray("resumes").add(JSONObject.parseObject("{\"id\": \"R8" + (1000 + i)
                    + "\", \"userName\": \"候选人" + i + "\", \"gender\": \"1\", \"eduLevel\": \"本科\", \"city\": \"北京\","
                    + " \"workYearsName\": \"2年\", \"desiredJob\": \"销售代表\", \"lastCompany\": \"某公司\", \"lastJob\": \"销售\","
                    + " \"modifyDate\": \"2026-12-01 10:00:00\", \"recommendFor\": []}"));
        }
        results = search(openSearchAgain(results), "销售");
        RecyclerView list = results.findViewById(R.id.library_list_recycler);
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        AppHost.settle();
        assertEquals(27, list.getAdapter().getItemCount());
    }

    @Test
    public void cityPickerSetsTheCityAndItsDistrictsFilterTheResults() throws Exception {
        Activity results = search(openSearch("hr_demo"), "Java");
        assertEquals("全国", ((TextView) results.findViewById(R.id.cityName)).getText().toString());
        AppHost.tap(results, R.id.district_layout);
        assertEquals("暂无可选区域", AppHost.toast());
        pickCity(results, "北京");
        assertEquals("北京", ((TextView) results.findViewById(R.id.cityName)).getText().toString());
        filter(results, R.id.district_layout, "海淀区");
        List<String> found = texts(results);
        assertTrue(found.toString(), found.contains("陈晨") && found.contains("吴迪") && !found.contains("刘洋"));
        pickCity(results, "上海");
        results = search(results, "招聘");
        assertTrue(texts(results).toString(), texts(results).contains("周航") && !texts(results).contains("陈晨"));
    }

    @Test
    public void resumeOpenedFromTheResultsIsReadAndDownloadedForAPosition() throws Exception {
        Activity results = search(openSearch("hr_demo"), "Java");
        Activity resume = AppHost.tapText(window(results), "吴迪");
        assertTrue(String.valueOf(resume), resume instanceof ResumeActivity);
        ResumeTest.tapOnPage(resume, "下载简历并联系");
        AppHost.tapText(AppHost.dialog(), "Java开发工程师");
        AppHost.tapText(AppHost.dialog(), "确定");
        AppHost.tapText(AppHost.dialog(), "去充值");
        AppHost.top().finish();
        account("1001").put("balanceMoney", 10);
        ResumeTest.tapOnPage(resume, "下载简历并联系");
        AppHost.tapText(AppHost.dialog(), "Java开发工程师");
        AppHost.tapText(AppHost.dialog(), "确定");
        AppHost.tapText(AppHost.dialog(), "立即下载");
        assertEquals("下载成功", AppHost.toast());
        assertTrue(ResumeTest.pageTexts(resume).contains("13900000005"));
        resume.finish();
        // Back on the results, as Android resumes the screen below the one that closed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(results);
        AppHost.settle();
        assertEquals(results.getResources().getColor(R.color.gray),
                AppHost.find(window(results), "吴迪").getCurrentTextColor());
        assertEquals(results.getResources().getColor(R.color.black_realy),
                AppHost.find(window(results), "刘洋").getCurrentTextColor());
    }

    /** Opens the row's more menu and picks the action, then the position it is for. */
    static void rowAction(Activity results, String name, String action, String position) throws Exception {
        View row = AppHost.find(window(results), name);
        while (row.getId() != R.id.item_library_layout) row = (View) row.getParent();
        AppHost.tap(row.findViewById(R.id.downloadButt));
        AppHost.tapText(AppHost.dialog(), action);
        AppHost.tapText(AppHost.dialog(), position);
        AppHost.tapText(AppHost.dialog(), "确定");
    }

    @Test
    public void resultRowsInviteToChatAndDownloadForAPosition() throws Exception {
        Activity results = search(openSearch("hr_demo"), "Java");
        rowAction(results, "吴迪", "约TA聊聊", "销售经理");
        assertTrue(AppHost.texts(AppHost.dialog()).toString(), AppHost.texts(AppHost.dialog()).contains("已向吴迪发出约聊邀请，对方接受后即可开聊"));
        com.alibaba.fastjson.JSONArray links = AppHost.server().seed.getJSONArray("jobResumes");
        assertEquals("CC1001J002", links.getJSONObject(links.size() - 1).getString("jobNumber"));

        results = search(results, "招聘");
        rowAction(results, "周航", "下载并联系TA", "Java开发工程师");
        assertTrue(AppHost.texts(AppHost.dialog()).contains("智联币余额不足，充值后才能使用下载功能"));
        account("1001").put("balanceMoney", 10);
        rowAction(results, "周航", "下载并联系TA", "Java开发工程师");
        AppHost.tapText(AppHost.dialog(), "立即下载");
        assertEquals("下载成功", AppHost.toast());
        assertEquals("downLoad", links.getJSONObject(links.size() - 1).getString("source"));
        assertEquals(0.0, account("1001").getDoubleValue("balanceMoney"), 0);
    }

    @Test
    public void historyKeepsTheTenNewestSearches() throws Exception {
        com.common.sqlite.SearchListSQL history = new com.common.sqlite.SearchListSQL(org.robolectric.RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 11; i++) {
            com.common.sqlite.SearchHistory words = new com.common.sqlite.SearchHistory();
            words.setJobId("");
            words.setSearchKeyWords("词" + i);
            history.insert(words).close();
        }
        List<String> shown = AppHost.texts(openSearch("hr_demo").findViewById(R.id.searchRecordList));
        assertEquals(10, shown.size());
        assertEquals("词11", shown.get(0));
        assertFalse(shown.contains("词1"));
    }

    @Test
    public void interviewArrangementsListTodayAndLaterAndOpenTheResume() throws Exception {
        Activity main = loginAs("hr_demo");
        // The message tab's interview row (the IM part) opens this screen; the test starts it as that row does.
        Activity arrangements = AppHost.start(new Intent(main, InterviewArrangeActivity.class));
        AppHost.settle();
        List<String> today = AppHost.texts(ResumeTest.page(arrangements).getView());
        assertTrue(today.toString(), today.contains("刘洋") && today.contains("已接受邀请") && !today.contains("孙悦"));
        ((ViewPager) arrangements.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppHost.settle();
        List<String> later = AppHost.texts(ResumeTest.page(arrangements).getView());
        assertTrue(later.toString(), later.contains("孙悦") && later.contains("待接受邀请"));
        ((ViewPager) arrangements.findViewById(R.id.view_pager)).setCurrentItem(0);
        AppHost.settle();
        AppHost.tap(ResumeTest.page(arrangements).getView().findViewById(R.id.ll_inteview_call));
        Intent dial = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
        Activity resume = AppHost.tapText(ResumeTest.page(arrangements).getView(), "刘洋");
        assertTrue(String.valueOf(resume), resume instanceof ResumeActivity);
        assertTrue(ResumeTest.pageTexts(resume).contains("北京理工大学/硕士"));
    }
}
