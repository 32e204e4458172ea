package com.zendenor.ihr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.zendenor.ihr.userInfo.authentication.view.AuthenticationActivity;
import com.zendenor.ihr.userInfo.company.view.CompanyActivity;
import com.zendenor.ihr.userInfo.company.view.CompanyIntroduceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import localserver.LocalServer;

import static com.zendenor.ihr.AppHost.account;
import static com.zendenor.ihr.AppHost.meTab;
import static com.zendenor.ihr.AppHost.texts;
import static com.zendenor.ihr.AppHost.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company profile "我的单位" (fields, logo, introduction) and the identity authentication page. */
public class CompanyTest extends AppTest {
    /** The colour of the picked photo. */
    private static final int BLUE = 0xFF2F7CF6;

    private static Activity openCompany(Activity main) throws Exception {
        Activity company = AppHost.tap(main, R.id.rl_company);
        assertTrue(String.valueOf(company), company instanceof CompanyActivity);
        return company;
    }

    private static JSONObject storedCompany(String id) throws Exception {
        for (Object o : AppHost.server().seed.getJSONArray("companies")) {
            if (id.equals(((JSONObject) o).getString("companyid"))) return (JSONObject) o;
        }
        throw new AssertionError("no company " + id);
    }

    /** A photo on the device, as the system picker hands it back. */
    private static Intent pickedPhoto(Activity activity) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(photo));
    }

    /** The colour in the middle of the image the view shows (the last layer of a cross-fade). */
    private static int shownColor(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            drawable = layers.getDrawable(layers.getNumberOfLayers() - 1);
        }
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 100, 100);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(50, 50);
    }

    private static boolean isBlue(int color) {
        return Color.blue(color) > 200 && Color.red(color) < 100;
    }

    @Test
    public void profileFieldsAreSavedAndShownOnTheNextOpen() throws Exception {
        Activity main = meTab("hr_demo");
        Activity company = openCompany(main);
        List<String> shown = texts(company);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("星河网络科技有限公司", "星河网络", "北京",
                "北京市海淀区中关村大街1号", "100-499人", "民营", "互联网/电子商务", "专注企业软件的互联网公司。", "保存")));

        AppHost.tap(company, R.id.tvCompanyScale2);
        AppHost.pick(AppHost.dialog(), "1000-9999人");
        AppHost.tap(company, R.id.tvCompanyNature2);
        AppHost.pick(AppHost.dialog(), "合资");
        Activity map = AppHost.tap(company, R.id.tvCompanyAddress4);
        AppHost.tapText(window(map), "选择");
        AppHost.tap(AppHost.top(), com.zendenor.mapwidget.R.id.rightButton);
        AppHost.tap(company, R.id.mSaveBtn);
        assertEquals("保存成功", AppHost.toast());
        assertEquals(5, storedCompany("101").getIntValue("companySize"));
        assertEquals(3, storedCompany("101").getIntValue("companytype"));
        assertEquals("东长安街16号", storedCompany("101").getString("companyaddress"));
        assertEquals(116.401270, storedCompany("101").getDoubleValue("longitude"), 1e-6);

        company.onBackPressed();
        assertTrue("a saved form leaves without asking", company.isFinishing());
        company = openCompany(main);
        shown = texts(company);
        assertTrue(shown.toString(), shown.contains("1000-9999人") && shown.contains("合资") && !shown.contains("民营"));
        // Rotated while a picker shows, the screen comes back without the picker, whose callback is gone.
        AppHost.tap(company, R.id.tvCompanyScale2);
        company = AppHost.restore(company);
        assertNull(((android.support.v4.app.FragmentActivity) company).getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void logoIsPickedUploadedAndShownAgainAfterSaving() throws Exception {
        Activity main = meTab("hr_demo");
        Activity company = openCompany(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.tap(company, R.id.ivCompanyLogo);
        Intent picker = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        LocalServer server = AppHost.server();
        shadowOf(company).receiveResult(picker, Activity.RESULT_OK, pickedPhoto(company));
        AppHost.waitFor(() -> !server.files.isEmpty());
        ImageView logo = company.findViewById(R.id.ivCompanyLogo);
        AppHost.waitFor(() -> isBlue(shownColor(logo)));

        AppHost.tap(company, R.id.mSaveBtn);
        String path = server.files.keySet().iterator().next();
        assertEquals("https://files.example" + path, storedCompany("101").getString("logourl"));
        company.finish();
        ImageView again = openCompany(main).findViewById(R.id.ivCompanyLogo);
        AppHost.waitFor(() -> isBlue(shownColor(again)));
    }

    @Test
    public void introductionIsKeptOnSaveAndDroppedOnDiscard() throws Exception {
        Activity company = openCompany(meTab("hr_demo"));
        Activity intro = AppHost.tap(company, R.id.tvCompanyIntroduce2);
        assertTrue(String.valueOf(intro), intro instanceof CompanyIntroduceActivity);
        assertTrue(texts(intro).contains("专注企业软件的互联网公司。"));
        AppHost.type(intro, R.id.positionDescriptionEdt, "不要的介绍");
        intro.onBackPressed();
        AppHost.tapText(AppHost.dialog(), "确定");
        assertTrue(intro.isFinishing());
        assertTrue(texts(company).contains("专注企业软件的互联网公司。"));

        intro = AppHost.tap(company, R.id.tvCompanyIntroduce2);
        AppHost.type(intro, R.id.positionDescriptionEdt, "做企业软件十年。");
        assertTrue(texts(intro).contains("8/70000"));
        AppHost.tap(intro, R.id.rightLy);
        assertTrue(intro.isFinishing());
        assertTrue(texts(company).contains("做企业软件十年。"));
        AppHost.tap(company, R.id.mSaveBtn);
        assertEquals("做企业软件十年。", storedCompany("101").getString("orgdescription"));
    }

    @Test
    public void saveWaitsForTheMissingIntroduction() throws Exception {
        storedCompany("101").put("orgdescription", "");
        Activity company = openCompany(meTab("hr_demo"));
        assertFalse(company.findViewById(R.id.mSaveBtn).isClickable());
        Activity intro = AppHost.tap(company, R.id.tvCompanyIntroduce2);
        AppHost.type(intro, R.id.positionDescriptionEdt, "做企业软件十年。");
        AppHost.tap(intro, R.id.rightLy);
        assertTrue(company.findViewById(R.id.mSaveBtn).isClickable());
        AppHost.tap(company, R.id.mSaveBtn);
        assertEquals("做企业软件十年。", storedCompany("101").getString("orgdescription"));
    }

    @Test
    public void authenticationPageGetsTheUploadedPhotoAndTheFaceCheck() throws Exception {
        account("1001").put("personalState", 10);
        Activity main = meTab("hr_demo");
        Activity auth = AppHost.tapText(window(main), "点击去认证");
        assertTrue(String.valueOf(auth), auth instanceof AuthenticationActivity);
        WebView web = auth.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("https://mhr.jobsite.example/mhr/authentication?at="));
        String html = AppHost.loadPage(web);
        assertTrue(html, html.contains("<input type=\"file\""));

        // The page's file input opens the picker; the photo goes to the page and is uploaded.
        final Uri[][] handed = new Uri[1][];
        page.getWebChromeClient().onShowFileChooser(web, uris -> handed[0] = uris, null);
        AppHost.settle();
        LocalServer server = AppHost.server();
        shadowOf(auth).receiveResult(AppHost.outside.get(AppHost.outside.size() - 1), Activity.RESULT_OK, pickedPhoto(auth));
        AppHost.waitFor(() -> page.getLastLoadedUrl().startsWith("javascript:setPhoto("));
        assertTrue(handed[0][0].getPath().endsWith("photo.png"));
        String path = server.files.keySet().iterator().next();
        assertTrue(path, path.startsWith("/upload/license/") && page.getLastLoadedUrl().contains(path));

        // The page starts the face check through its bridge; the result goes back to the page.
        AppHost.tapPage(web, html, "开始人脸认证");
        AppHost.waitFor(() -> page.getLastLoadedUrl().startsWith("javascript:faceAuditResult("));
        assertEquals("javascript:faceAuditResult(true,\"认证通过\")", page.getLastLoadedUrl());
    }

    @Test
    public void rdUsersSeeTheCompanyReadOnly() throws Exception {
        Activity company = openCompany(meTab("rd_point"));
        List<String> shown = texts(company);
        assertTrue(shown.toString(), shown.contains("远山人力") && shown.contains("医疗/护理") && shown.contains("人力资源服务。"));
        assertFalse(shown.toString(), shown.contains("保存") || shown.contains("下一步"));
        assertFalse(company.findViewById(R.id.tvCompanyScale2).isClickable());
        AppHost.tap(company, R.id.tvCompanyScale2);
        assertNull(((android.support.v4.app.FragmentActivity) company).getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void backAsksBeforeDroppingChanges() throws Exception {
        Activity main = meTab("hr_demo");
        Activity company = openCompany(main);
        company.onBackPressed();
        assertTrue("an unchanged form leaves at once", company.isFinishing());

        company = openCompany(main);
        AppHost.tap(company, R.id.tvCompanyScale2);
        AppHost.pick(AppHost.dialog(), "20人以下");
        company.onBackPressed();
        assertTrue(AppHost.texts(AppHost.dialog()).contains("确认要放弃编辑吗？"));
        AppHost.tapText(AppHost.dialog(), "取消");
        assertFalse(company.isFinishing());
        company.onBackPressed();
        AppHost.tapText(AppHost.dialog(), "确定");
        assertTrue(company.isFinishing());
        assertEquals("nothing was saved", 3, storedCompany("101").getIntValue("companySize"));
    }
}
