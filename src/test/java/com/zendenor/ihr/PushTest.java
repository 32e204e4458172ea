package com.zendenor.ihr;

import com.igexin.sdk.PushManager;

import org.junit.Test;

import localserver.LocalServer;
import localserver.Tracker;

import static org.junit.Assert.assertEquals;

/** Push: the push service hands the app its client id at start, and the app registers it with
 * the server, again for the user once logged in. */
public class PushTest extends AppTest {

    @Test
    public void clientIdIsRegisteredAtStartAndForTheUserAfterLogin() throws Exception {
        LocalServer server = AppHost.server();
        android.app.Activity login = AppHost.launch();
        String clientId = PushManager.getInstance().getClientid(login);
        assertEquals("", Tracker.pushUser(server, clientId));
        AppHost.login(login, "hr_demo", "abc12345");
        AppHost.waitFor(() -> "1001".equals(Tracker.pushUser(server, clientId)));
    }
}
