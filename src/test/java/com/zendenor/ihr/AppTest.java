package com.zendenor.ihr;

import com.common.cmmutil.MyUtil;
import com.common.file.SPUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Base of the app's tests: the local server runs before the app is created (MyApp's start
 * already calls it), and each test starts as a new process with the server's data afresh, after the
 * guide pages of a first start were seen unless the class says otherwise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Before
    public void newProcess() throws Exception {
        AppHost.reset();
        if (guidePagesSeen()) {
            SPUtil.setConfig("true", MyUtil.getAppInfo_VersionName());
        }
    }

    /** Whether the app has shown its guide pages before; a class that tests the first start says no. */
    protected boolean guidePagesSeen() {
        return true;
    }
}
