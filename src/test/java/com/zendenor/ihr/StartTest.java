package com.zendenor.ihr;

import android.app.Activity;

import com.common.cmmutil.MyUtil;
import com.common.file.SPUtil;
import com.zendenor.ihr.home.view.GalleryActivity;
import com.zendenor.ihr.logregister.view.LoginAndRegistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertTrue;

/** The start: the launcher under MyApp and where it leads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @Test
    public void startWithoutLoginOpensLoginScreen() throws Exception {
        SPUtil.setConfig("true", MyUtil.getAppInfo_VersionName());
        Activity screen = AppHost.launch();
        assertTrue(String.valueOf(screen), screen instanceof LoginAndRegistActivity);
        System.out.println(AppHost.texts(screen.getWindow().getDecorView()));
        AppHost.png(screen, new File("target/login.png"));
    }

    @Test
    public void firstStartShowsGuidePages() throws Exception {
        assertTrue(AppHost.launch() instanceof GalleryActivity);
    }
}
