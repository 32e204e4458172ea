package com.zendenor.ihr;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zendenor.commonwidget.activity.IndustryConditionActivity;
import com.zendenor.commonwidget.activity.JobConditionActivity;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.job.view.PositionCouponsActivity;
import com.zendenor.ihr.job.view.PositionCouponsListActivity;
import com.zendenor.ihr.job.view.PositionDescriptionActivity;
import com.zendenor.ihr.job.view.PositionManagerActivity;
import com.zendenor.ihr.job.view.PositionModificationActivity;
import com.zendenor.ihr.job.view.PositionSocialBenefitsActivity;
import com.zendenor.ihr.userInfo.pubposition.view.PositionPublishActivity;
import com.zendenor.mapwidget.activity.AddressEditActivity;
import com.zendenor.mapwidget.activity.HomeAddressSelectActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static com.zendenor.ihr.AppHost.loginAs;
import static com.zendenor.ihr.AppHost.texts;
import static com.zendenor.ihr.AppHost.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Publishing and modifying positions from the positions tab, with the pickers they use. */
public class PublishPositionTest extends AppTest {
    private static final String DESCRIPTION = "负责移动应用的开发与维护，参与需求评审和技术方案设计，保证产品质量与交付进度，持续优化性能。";
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = loginAs("hr_demo");
        AppHost.tap(main, R.id.act_main_job);
    }

    /** The positions tab's publish button, then the hot template or search hit with this name. */
    private Activity formFor(String name) throws Exception {
        Activity publish = AppHost.tapText(window(main), "发职位");
        assertTrue(String.valueOf(publish), publish instanceof PositionPublishActivity);
        AppHost.pick(window(publish), name);
        Activity form = AppHost.settle();
        assertTrue(String.valueOf(form), form instanceof PositionManagerActivity);
        return form;
    }

    /** The form of the template, with its city picked. */
    private Activity formFor(String name, String district) throws Exception {
        Activity form = formFor(name);
        pickCity(form, district);
        return form;
    }

    /** The company's position with this title on the server. */
    private static JSONObject serverJob(String title) throws Exception {
        JSONObject found = null;
        for (Object o : AppHost.server().seed.getJSONArray("jobs")) {
            if (title.equals(((JSONObject) o).getString("jobTitle"))) found = (JSONObject) o;
        }
        return found;
    }

    private static void pickCity(Activity form, String district) throws Exception {
        AppHost.tap(form, R.id.positionLocaleTv);
        AppHost.pick(AppHost.dialog(), district);
        AppHost.tapText(AppHost.dialog(), "确定");
    }

    @Test
    public void publishScreenOffersTemplatesAndSearchesJobNames() throws Exception {
        Activity publish = AppHost.tapText(window(main), "发职位");
        assertTrue(texts(publish).containsAll(java.util.Arrays.asList("热门职位", "销售代表", "会计")));
        AppHost.type(publish, R.id.et_position_search, "开发");
        AppHost.settle();
        assertTrue(texts(publish).containsAll(java.util.Arrays.asList("相关职位", "Java开发工程师", "Android开发工程师")));
        assertFalse(texts(publish).contains("会计"));
        AppHost.pick(window(publish), "Android开发工程师");
        Activity form = AppHost.settle();
        assertTrue(String.valueOf(form), form instanceof PositionManagerActivity);
        assertEquals("Android开发工程师", ((android.widget.TextView) form.findViewById(R.id.positionNameEt)).getText().toString());
        assertTrue(publish.isFinishing());
        Activity tips = AppHost.tapText(window(form), "小技巧");
        assertTrue(AppHost.loadPage(tips.findViewById(R.id.webView)).contains("职位描述写清工作内容和任职要求"));
    }

    @Test
    public void newPositionFilledWithEveryPickerIsPublishedAndListed() throws Exception {
        // The company's address, the form's default work place, comes after the user details.
        AppHost.answerLate("/ihrapi/company/detailinfo");
        Activity publish = AppHost.tapText(window(main), "发职位");
        AppHost.type(publish, R.id.et_position_search, "移动开发工程师");
        Activity form = AppHost.tap(publish, R.id.rightLy);
        assertTrue(texts(form).contains("今日还可以发布 3 个职位"));
        assertFalse(form.findViewById(R.id.PublishImmediatelyTv).isEnabled());

        Activity category = AppHost.tap(form, R.id.positionCategoryTv);
        assertTrue(String.valueOf(category), category instanceof JobConditionActivity);
        AppHost.pick(window(category), "技术/开发");
        AppHost.pick(window(category), "软件开发");
        AppHost.pick(window(category), "Android开发工程师");
        AppHost.tapText(window(category), "保存");
        AppHost.tap(form, R.id.positionSalaryTv);
        AppHost.pick(AppHost.dialog(), "1万-1.5万");
        AppHost.tap(form, R.id.positionEducationTv);
        AppHost.pick(AppHost.dialog(), "本科");
        AppHost.tap(form, R.id.positionNageLimitTv);
        AppHost.pick(AppHost.dialog(), "3-5年");
        pickCity(form, "海淀区");
        AppHost.type(form, R.id.positionPeopleCountingEt, "2");
        Activity description = AppHost.tap(form, R.id.positionDescribeTv);
        AppHost.type(description, R.id.positionDescriptionEdt, DESCRIPTION);
        AppHost.tap(description, R.id.rightLy);
        Activity benefits = AppHost.tap(form, R.id.positionTreatmentTv);
        AppHost.tapText(window(benefits), "五险一金");
        AppHost.tapText(window(benefits), "弹性工作");
        AppHost.tap(benefits, R.id.rightLy);
        List<String> filled = texts(form);
        assertTrue(filled.toString(), filled.containsAll(java.util.Arrays.asList("Android开发工程师", "1万-1.5万", "本科",
                "3-5年", "北京-海淀区", "北京市海淀区中关村大街1号", DESCRIPTION, "五险一金，弹性工作")));

        AppHost.tap(form, R.id.PublishImmediatelyTv);
        assertTrue(AppHost.texts(AppHost.dialog()).get(0).startsWith("发布成功！"));
        AppHost.tapText(AppHost.dialog(), "知道了");
        assertTrue(form.isFinishing());
        JSONObject job = serverJob("移动开发工程师");
        assertEquals("30", job.getString("status"));
        assertEquals(202, job.getIntValue("jobType"));
        assertEquals(2002, job.getIntValue("cqId"));
        assertEquals("1,5,", job.getString("benefit"));
        List<String> list = texts(main);
        int row = list.indexOf("移动开发工程师");
        assertTrue(list.toString(), row >= 0 && list.get(row + 1).startsWith("1万-1.5万") && list.get(row + 2).equals("距结束30天"));
    }

    @Test
    public void checkedTemplateIsSavedAndOfferedNextTime() throws Exception {
        Activity form = formFor("会计", "朝阳区");
        AppHost.type(form, R.id.positionNameEt, "总账会计");
        AppHost.tap(form, R.id.publishCheckboxRl);
        AppHost.tap(form, R.id.PublishImmediatelyTv);
        assertEquals("发布成功", AppHost.toast());
        assertTrue(form.isFinishing());
        Activity publish = AppHost.tapText(window(main), "发职位");
        List<String> offered = texts(publish);
        assertTrue(offered.toString(), offered.indexOf("总账会计") < offered.indexOf("销售代表"));
        AppHost.pick(window(publish), "总账会计");
        List<String> again = texts(AppHost.settle());
        assertTrue(again.toString(), again.containsAll(java.util.Arrays.asList("总账会计", "会计", "北京-朝阳区")));
    }

    @Test
    public void backKeepsOrDiscardsTheDraft() throws Exception {
        Activity form = formFor("销售代表");
        AppHost.type(form, R.id.positionNameEt, "大客户销售");
        form.onBackPressed();
        AppHost.tapText(AppHost.dialog(), "保存草稿");
        assertTrue(form.isFinishing());
        Activity draft = AppHost.tapText(window(main), "发职位");
        assertTrue(String.valueOf(draft), draft instanceof PositionManagerActivity);
        assertTrue(texts(draft).contains("大客户销售"));
        draft.onBackPressed();
        AppHost.tapText(AppHost.dialog(), "退出发布");
        assertTrue(AppHost.tapText(window(main), "发职位") instanceof PositionPublishActivity);
    }

    @Test
    public void unpublishedPositionIsModifiedAndPublished() throws Exception {
        Activity modify = AppHost.tapText(window(main), "上线");
        assertTrue(String.valueOf(modify), modify instanceof PositionModificationActivity);
        assertTrue(texts(modify).containsAll(java.util.Arrays.asList("修改职位", "人事专员", "北京-东城区", "五险一金，带薪年假")));
        Activity description = AppHost.tap(modify, R.id.positionDescribeTv);
        assertTrue(description instanceof PositionDescriptionActivity);
        AppHost.type(description, R.id.positionDescriptionEdt, DESCRIPTION);
        AppHost.tap(description, R.id.rightLy);
        Activity benefits = AppHost.tap(modify, R.id.positionTreatmentTv);
        assertTrue(benefits instanceof PositionSocialBenefitsActivity);
        AppHost.tapText(window(benefits), "带薪年假");
        AppHost.tap(benefits, R.id.rightLy);
        AppHost.tap(modify, R.id.PublishImmediatelyTv);
        AppHost.tapText(AppHost.dialog(), "知道了");
        JSONObject job = serverJob("人事专员");
        assertEquals("30", job.getString("status"));
        assertEquals(DESCRIPTION, job.getString("jobDescription"));
        assertEquals("1,", job.getString("benefit"));
        List<String> list = texts(main);
        int row = list.indexOf("人事专员");
        assertTrue(list.toString(), row >= 0 && list.get(row + 2).equals("距结束30天"));
    }

    @Test
    public void paidPublishTakesThePickedCouponAndCoinsElseOffersRecharge() throws Exception {
        Activity modify = AppHost.tapText(window(main), "上线");
        JobPositionManager job = org.robolectric.util.ReflectionHelpers.getField(modify, "mJobManager");
        AppHost.account("1001").put("tickets", com.alibaba.fastjson.JSON.parseArray("[{couponCode:'P1',productEnu:'Publish',typeEnu:'reduce',value:10}]"));
        PositionCouponsActivity.invoke(modify, job, 0, 1, "");
        Activity pay = AppHost.settle();
        assertTrue(texts(pay).toString(), texts(pay).containsAll(java.util.Arrays.asList("30智联币", "1张可用", "立即充值")));
        AppHost.account("1001").put("balanceMoney", 20);
        AppHost.pick(window(AppHost.tap(pay, R.id.positionCouponsMs)), "满减券");
        AppHost.settle();
        AppHost.tapText(window(pay), "立即支付");
        assertEquals("发布成功！共消费20个智联币", AppHost.toast());
        assertTrue(pay.isFinishing());
        assertEquals(0, AppHost.account("1001").getIntValue("balanceMoney"));
        assertTrue(AppHost.account("1001").getJSONArray("tickets").isEmpty());
        List<String> list = texts(main);
        assertEquals(list.toString(), "距结束30天", list.get(list.indexOf("人事专员") + 2));
    }

    @Test
    public void couponListShowsTheReceivedCoupons() throws Exception {
        AppHost.tapText(AppHost.dialog(), "立即领取");
        AppHost.tap(main, R.id.act_main_me);
        Activity coupons = AppHost.tap(main, R.id.ll_discounts);
        assertTrue(String.valueOf(coupons), coupons instanceof PositionCouponsListActivity);
        List<String> shown = texts(coupons);
        assertEquals(shown.toString(), 2, java.util.Collections.frequency(shown, "职位刷新专用"));
        assertTrue(shown.containsAll(java.util.Arrays.asList("折扣券", "抵消券", "10币", "职位置顶专用")));
    }

    @Test
    public void couponListLoadsEveryPage() throws Exception {
        com.alibaba.fastjson.JSONArray tickets = new com.alibaba.fastjson.JSONArray();
        for (int i = 1; i <= 25; i++) {
            tickets.add(com.alibaba.fastjson.JSON.parseObject("{couponCode:'T" + i + "',productEnu:'Publish',productName:'职位发布券',typeEnu:'reduce',value:10,startTime:'2026-12-01',endTime:'2027-03-01',status:'effective'}"));
        }
        AppHost.account("1001").put("tickets", tickets);
        AppHost.tap(main, R.id.act_main_me);
        Activity coupons = AppHost.tap(main, R.id.ll_discounts);
        android.widget.ListView rows = coupons.findViewById(R.id.publishCouponsListView);
        AppHost.scrollToEnd(rows);
        AppHost.scrollToEnd(rows);
        assertEquals(25, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        assertFalse(texts(coupons).contains("暂无优惠券哦！"));
    }

    @Test
    public void industryIsPickedForTheCompany() throws Exception {
        AppHost.tap(main, R.id.act_main_me);
        Activity company = AppHost.tapText(window(main), "我的公司");
        Activity industry = AppHost.tap(company, R.id.tvCompanyDirection2);
        assertTrue(String.valueOf(industry), industry instanceof IndustryConditionActivity);
        AppHost.pick(window(industry), "金融");
        AppHost.pick(window(industry), "保险");
        AppHost.tapText(window(industry), "保存");
        assertTrue(industry.isFinishing());
        assertEquals("保险", ((android.widget.TextView) company.findViewById(R.id.tvCompanyDirection2)).getText().toString());
    }

    @Test
    public void workPlaceIsSearchedOnTheMapAndCompletedWithDetail() throws Exception {
        Activity form = formFor("销售代表");
        Activity map = AppHost.tap(form, R.id.positionPlaceTv);
        assertTrue(String.valueOf(map), map instanceof HomeAddressSelectActivity);
        AppHost.type(map, com.zendenor.mapwidget.R.id.Home_Title_AutoComsearchview, "国贸");
        AppHost.settle();
        AppHost.pick(window(map), "国贸大厦");
        Activity edit = AppHost.settle();
        assertTrue(String.valueOf(edit), edit instanceof AddressEditActivity);
        assertTrue(texts(edit).contains("北京市朝阳区建国门外大街1号"));
        AppHost.type(edit, com.zendenor.mapwidget.R.id.detailAddress, "18层");
        AppHost.tap(edit, com.zendenor.mapwidget.R.id.rightButton);
        assertTrue(map.isFinishing());
        assertTrue(texts(form).contains("北京市朝阳区建国门外大街1号18层"));
        pickCity(form, "朝阳区");
        AppHost.tap(form, R.id.PublishImmediatelyTv);
        JSONObject job = serverJob("销售代表");
        assertEquals("北京市朝阳区建国门外大街1号18层", job.getString("jobAddress"));
        assertEquals(39.909013, job.getDoubleValue("latitude"), 1e-6);
    }

    @Test
    public void nearbyPlaceOfTheMapIsTakenWithItsPoint() throws Exception {
        Activity form = formFor("销售代表");
        Activity map = AppHost.tap(form, R.id.positionPlaceTv);
        List<String> nearby = texts(map);
        assertEquals(nearby.toString(), "中国国家博物馆", nearby.get(nearby.indexOf("选择") + 1));
        Activity edit = AppHost.tapText(window(map), "选择");
        assertTrue(String.valueOf(edit), edit instanceof AddressEditActivity);
        AppHost.type(edit, com.zendenor.mapwidget.R.id.detailAddress, "西门");
        AppHost.tap(edit, com.zendenor.mapwidget.R.id.rightButton);
        assertTrue(map.isFinishing());
        assertTrue(texts(form).contains("东长安街16号西门"));
        pickCity(form, "东城区");
        AppHost.tap(form, R.id.PublishImmediatelyTv);
        assertEquals(116.401270, serverJob("销售代表").getDoubleValue("longitude"), 1e-6);
    }

    @Test
    public void quotaLimitsKeepTheNewPositionUnpublished() throws Exception {
        AppHost.server().seed.getJSONObject("positionLimits").put("daily", 0);
        Activity form = formFor("销售代表");
        assertTrue(texts(form).contains("今日还可以发布 0 个职位"));
        pickCity(form, "朝阳区");
        AppHost.tap(form, R.id.PublishImmediatelyTv);
        assertTrue(AppHost.texts(AppHost.dialog()).get(0).startsWith("您今日最多可发布0个免费在线职位"));
        AppHost.tapText(AppHost.dialog(), "知道了");
        assertEquals("10", serverJob("销售代表").getString("status"));

        AppHost.server().seed.getJSONObject("positionLimits").put("daily", 3);
        AppHost.server().seed.getJSONObject("positionLimits").put("online", 2);
        form = formFor("会计");
        assertTrue(texts(form).contains("今日还可以发布 0 个职位"));
        pickCity(form, "朝阳区");
        AppHost.tap(form, R.id.PublishImmediatelyTv);
        assertTrue(AppHost.texts(AppHost.dialog()).get(0).startsWith("您目前最多可发布2个免费在线职位"));
        assertEquals("10", serverJob("会计").getString("status"));
    }

    @Test
    public void wordsTheServerHoldsBackAreNamedOrSentToReview() throws Exception {
        Activity form = formFor("销售代表", "朝阳区");
        AppHost.type(form, R.id.positionNameEt, "高薪销售代表");
        AppHost.tap(form, R.id.PublishImmediatelyTv);
        assertEquals("发布信息涉及敏感词“高薪”,请修改后再重新发布", AppHost.texts(AppHost.dialog()).get(0));
        Activity modify = AppHost.tapText(AppHost.dialog(), "去修改");
        assertTrue(String.valueOf(modify), modify instanceof PositionModificationActivity);
        assertTrue(texts(modify).contains("高薪销售代表"));
        assertEquals("10", serverJob("高薪销售代表").getString("status"));

        AppHost.type(modify, R.id.positionNameEt, "赌博游戏推广");
        AppHost.tap(modify, R.id.PublishImmediatelyTv);
        assertEquals("该职位包含敏感词，待审核后才能\n正常发布", AppHost.texts(AppHost.dialog()).get(0));
        assertEquals(10, serverJob("赌博游戏推广").getIntValue("reviewType"));
    }

    @Test
    public void formChecksStopWhatTheServerWouldRefuse() throws Exception {
        Activity form = formFor("销售代表", "朝阳区");
        for (String count : new String[]{"1000", "12345678901"}) {
            AppHost.type(form, R.id.positionPeopleCountingEt, count);
            AppHost.tap(form, R.id.PublishImmediatelyTv);
            assertEquals(count, "招聘人数请输入正整数，1-999人", AppHost.texts(AppHost.dialog()).get(0));
        }
        AppHost.type(form, R.id.positionPeopleCountingEt, "3");
        AppHost.type(form, R.id.positionMailTv, "hr@xinghe.example;not-a-mail");
        AppHost.tap(form, R.id.PublishImmediatelyTv);
        assertEquals("邮箱格式不正确，请重新输入", AppHost.toast());
        AppHost.type(form, R.id.positionMailTv, "hr@xinghe.example");
        AppHost.type(form, R.id.positionNameEt, "销售代表（限男性）");
        AppHost.tap(form, R.id.previewTv);
        assertEquals("请不要使用性别歧视词", AppHost.texts(AppHost.dialog()).get(0));
        assertNull(serverJob("销售代表（限男性）"));
        assertNull(serverJob("销售代表"));
    }

    @Test
    public void descriptionEditorNeedsFortyCharactersAndDiscardKeepsTheOldText() throws Exception {
        Activity form = formFor("会计");
        String old = "负责公司日常账务处理、报表编制与税务申报。";
        Activity description = AppHost.tap(form, R.id.positionDescribeTv);
        assertEquals(old, ((android.widget.TextView) description.findViewById(R.id.positionDescriptionEdt)).getText().toString());
        AppHost.type(description, R.id.positionDescriptionEdt, "负责账务。");
        assertFalse(description.findViewById(R.id.rightLy).isEnabled());
        AppHost.tap(description, R.id.termsSexualTv);
        assertTrue(AppHost.texts(AppHost.dialog()).containsAll(java.util.Arrays.asList("限男性；", "年龄35岁以下；")));
        AppHost.tap(AppHost.dialog().findViewById(R.id.closeView));
        AppHost.type(description, R.id.positionDescriptionEdt, DESCRIPTION + "女士优先");
        AppHost.tap(description, R.id.rightLy);
        assertEquals("请不要使用性别歧视词", AppHost.texts(AppHost.dialog()).get(0));
        AppHost.tapText(AppHost.dialog(), "知道了");
        description.onBackPressed();
        AppHost.tapText(AppHost.dialog(), "确定");
        assertTrue(description.isFinishing());
        assertTrue(texts(form).contains(old));
    }

    @Test
    public void categoryPickerAsksOnlyWhenTheChoiceChanged() throws Exception {
        Activity form = formFor("会计");
        Activity category = AppHost.tap(form, R.id.positionCategoryTv);
        org.robolectric.shadows.ShadowDialog.reset();
        category.onBackPressed();
        AppHost.settle();
        assertTrue(category.isFinishing());
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        category = AppHost.tap(form, R.id.positionCategoryTv);
        AppHost.pick(window(category), "销售");
        AppHost.pick(window(category), "销售业务");
        AppHost.pick(window(category), "客户经理");
        category.onBackPressed();
        assertEquals("您的选择还未保存，确定放弃吗？", AppHost.texts(AppHost.dialog()).get(0));
        AppHost.tapText(AppHost.dialog(), "放弃");
        assertTrue(category.isFinishing());
        List<String> shown = texts(form);
        assertEquals(shown.toString(), "会计", shown.get(shown.indexOf("职位类别") + 1));
    }
}
