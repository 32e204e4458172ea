package com.zendenor.ihr;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import com.common.cmmutil.UserUtil;
import com.common.file.Profile;
import com.common.file.SPUtil;
import com.zendenor.ihr.home.view.MainActivity;
import com.zendenor.ihr.login.improveinfo.ImproveUerInfoActivity;
import com.zendenor.ihr.logregister.view.LoginAndRegistActivity;
import com.zendenor.ihr.logregister.view.SelectLoginPointActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Logging in with account and password from the login screen, and where each account lands. */
public class LoginTest extends AppTest {
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        screen = AppHost.launch();
    }

    private Activity login(String name, String password) throws Exception {
        return AppHost.login(screen, name, password);
    }

    @Test
    public void accountAndShownPasswordTakeText() throws Exception {
        android.widget.EditText user = screen.findViewById(R.id.et_username);
        assertEquals(InputType.TYPE_CLASS_TEXT, user.getInputType() & InputType.TYPE_MASK_CLASS);
        AppHost.tap(screen, R.id.mRegLoginShow_hide);
        android.widget.EditText password = screen.findViewById(R.id.et_pwd);
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType() & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        Activity after = login("hr_demo", "wrong-pass");
        assertEquals("用户名或密码错误", AppHost.toast());
        assertTrue(after instanceof LoginAndRegistActivity);
        assertFalse(UserUtil.isAppLogIn());
    }

    @Test
    public void companyRecruiterIsStoredAndOpensTheMainScreen() throws Exception {
        Activity after = login("hr_demo", "abc12345");
        assertTrue(String.valueOf(after), after instanceof MainActivity);
        assertTrue(UserUtil.isAppLogIn());
        assertEquals("hr_demo", Profile.get().getLogInData().getName());
        assertEquals("hr_demo", SPUtil.getUserName());
    }

    @Test
    public void rdUserWithoutLoginPointChoosesOne() throws Exception {
        assertTrue(login("rd_demo", "abc12345") instanceof SelectLoginPointActivity);
    }

    @Test
    public void rdUserWithLoginPointKeepsItAndOpensTheMainScreen() throws Exception {
        assertTrue(login("rd_point", "abc12345") instanceof MainActivity);
        assertEquals("202", Profile.get().getSelectPointData());
    }

    @Test
    public void unregisteredCompanyIsAskedToImproveItsInfo() throws Exception {
        assertTrue(login("new_hr", "abc12345") instanceof ImproveUerInfoActivity);
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnyRequest() throws Exception {
        login("hr_demo", "abc");
        assertEquals("账号或密码有误，请重新输入", AppHost.toast());
    }

    @Test
    public void repeatedFailuresAskForTheImageCodeTheServerDrew() throws Exception {
        for (int i = 0; i < 3; i++) {
            login("hr_demo", "wrong-pass");
        }
        View row = screen.findViewById(R.id.rlVerificationCode);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertNotNull(((ImageView) screen.findViewById(R.id.mVerificationCodeImg)).getDrawable());

        AppHost.type(screen, R.id.mVerificationCodeEts, AppHost.server().lastCheckCode());
        assertTrue(login("hr_demo", "abc12345") instanceof MainActivity);
    }
}
