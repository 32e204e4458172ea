package com.zendenor.ihr;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Base of the app's tests: the local server runs before the app is created (MyApp's start
 * already calls it), and each test starts as a new process with the server's data afresh. */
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
    }
}
