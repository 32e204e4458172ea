package com.zendenor.ihr;

import android.app.Activity;

import com.common.cmmutil.MyUtil;
import com.common.cmmutil.UserUtil;
import com.common.file.Profile;
import com.common.http.HttpUtil;
import com.zendenor.ihr.home.view.MainActivity;
import com.zendenor.ihr.login.improveinfo.ImproveUerInfoActivity;
import com.zendenor.ihr.login.passwordretrieve.PasswordRetrieveActivity;
import com.zendenor.ihr.logregister.view.LoginAndRegistActivity;
import com.zendenor.ihr.logregister.view.SelectLoginPointActivity;

import org.junit.Before;
import org.junit.Test;

import static com.zendenor.ihr.AppHost.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The account's other jobs from the login screen: register, improve info, reset the password,
 * the login point, the token refresh on start and logging out. */
public class AccountTest extends AppTest {
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        screen = AppHost.launch();
    }

    private Activity login(String name, String password) throws Exception {
        return AppHost.login(screen, name, password);
    }

    @Test
    public void registerWithSmsCodeThenRegisterTheCompany() throws Exception {
        AppHost.tap(screen, R.id.regLoginBtn);
        android.widget.TextView agreement = screen.findViewById(R.id.mRegisterProtocol_view);
        android.text.Spanned text = (android.text.Spanned) agreement.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(agreement);
        Activity page = AppHost.settle();
        assertTrue(AppHost.loadPage(page.findViewById(R.id.webView)).contains("不发布虚假或违法职位"));
        page.finish();
        AppHost.type(screen, R.id.et_username, "13900000009");
        AppHost.tap(screen, R.id.mRegisterVCode);
        AppHost.type(screen, R.id.mRegisterVCodeEts, AppHost.server().smsCode("40", "13900000009"));
        AppHost.type(screen, R.id.et_pwd, "newpass_1");
        Activity info = AppHost.tap(screen, R.id.loginRegBtn);
        assertTrue(String.valueOf(info), info instanceof ImproveUerInfoActivity);
        assertTrue(UserUtil.isAppLogIn());

        AppHost.type(info, R.id.userNameEt, "张三");
        AppHost.type(info, R.id.userNikeNameEt, "张三招聘经理");
        AppHost.type(info, R.id.userEmailEt, "zhang@chenxi.example");
        AppHost.type(info, R.id.companyNameTv, "晨曦科技有限公司");
        AppHost.tap(info, R.id.companyLocTv);
        AppHost.pick(AppHost.dialog(), "上海");
        AppHost.tapText(AppHost.dialog(), "确定");
        assertEquals("上海", AppHost.texts(info.findViewById(R.id.companyLocTv)).get(0));
        AppHost.tap(info, R.id.rightLy);
        Activity main = AppHost.tapText(AppHost.dialog(), "确定提交");
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertTrue(Profile.get().getLogInData().isCompanyRegistered());
    }

    @Test
    public void registerRefusesAPhoneOfTheWrongShape() throws Exception {
        AppHost.tap(screen, R.id.regLoginBtn);
        AppHost.type(screen, R.id.et_username, "12345");
        AppHost.tap(screen, R.id.mRegisterVCode);
        assertTrue(AppHost.texts(AppHost.dialog()).contains("手机号码格式不正确\n目前仅支持11位有效中国大陆号码"));
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        Activity reset = AppHost.tap(screen, R.id.forgetPasswordTv);
        assertTrue(reset instanceof PasswordRetrieveActivity);
        AppHost.type(reset, R.id.PRetrieveuserNameEt, "13800000001");
        AppHost.tap(reset, R.id.mPRetrieveVCode);
        AppHost.type(reset, R.id.mPRetrieveVCodeEts, AppHost.server().smsCode("50", "13800000001"));
        AppHost.type(reset, R.id.mPRetrievepswEt, "changed_88");
        screen = AppHost.tap(reset, R.id.mPRetrieveBtn);
        assertTrue(String.valueOf(screen), screen instanceof LoginAndRegistActivity);

        assertTrue(login("13800000001", "abc12345") instanceof LoginAndRegistActivity);
        assertTrue(login("13800000001", "changed_88") instanceof MainActivity);
    }

    @Test
    public void chosenLoginPointGoesIntoLaterRequests() throws Exception {
        Activity points = login("rd_demo", "abc12345");
        assertTrue(points instanceof SelectLoginPointActivity);
        Activity main = AppHost.tapText(window(points), "上海分部");
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertEquals("202", HttpUtil.createBuilder().url("http://localhost/").build().header("departmentId"));
    }

    @Test
    public void storedLoginRefreshesItsTokenOnStartAndShowsTheUser() throws Exception {
        login("hr_demo", "abc12345");
        String token = MyUtil.getAccessToken();
        Activity main = AppHost.launch();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertNotEquals(token, MyUtil.getAccessToken());

        AppHost.tap(main, R.id.act_main_me);
        assertTrue(AppHost.texts(main).contains("王敏"));
        assertEquals(40, Profile.get().getUserState().getState());
    }

    @Test
    public void logOutClearsTheLoginAndTheNextStartAsksForIt() throws Exception {
        Activity main = login("hr_demo", "abc12345");
        AppHost.tap(main, R.id.act_main_me);
        Activity settings = AppHost.tap(main, R.id.rl_setting);
        AppHost.tap(settings, R.id.exitTv);
        Activity after = AppHost.tapText(AppHost.dialog(), "退出登录");
        assertTrue(String.valueOf(after), after instanceof LoginAndRegistActivity);
        assertFalse(UserUtil.isAppLogIn());
        assertTrue(AppHost.launch() instanceof LoginAndRegistActivity);
    }
}
