package com.zendenor.ihr;

import com.common.cmmutil.MyUtil;
import com.common.file.SPUtil;
import com.zendenor.ihr.logregister.view.LoginAndRegistActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The start: the manifest's launcher under MyApp, with no login stored, opens the login screen. */
public class StartTest extends AppTest {

    @Test
    public void startWithoutLoginOpensTheLoginScreen() throws Exception {
        SPUtil.setConfig("true", MyUtil.getAppInfo_VersionName());
        assertTrue(AppHost.launch() instanceof LoginAndRegistActivity);
    }
}
