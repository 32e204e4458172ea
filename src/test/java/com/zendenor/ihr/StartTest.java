package com.zendenor.ihr;

import com.zendenor.ihr.logregister.view.LoginAndRegistActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The start: the manifest's launcher under MyApp, with no login stored, opens the login screen. */
public class StartTest extends AppTest {

    @Test
    public void startWithoutLoginOpensTheLoginScreen() throws Exception {
        assertTrue(AppHost.launch() instanceof LoginAndRegistActivity);
    }
}
