package com.zendenor.ihr;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.common.cmmutil.MyUtil;
import com.common.http.ServerHost;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import localserver.Tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The analytics tracker and the page and event statistics: what the screens report reaches the
 * local server's collector through the tracker's cache. */
public class TrackerTest extends AppTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server();
    }

    /** Logs in and opens the me tab (it loads the user, which statistics need), then home. */
    private Activity toHomeAfterMe() throws Exception {
        Activity main = AppHost.meTab("hr_demo");
        AppHost.tap(main, R.id.act_main_home);
        return main;
    }

    /** The basic fields of the event the server received, or null. */
    private JSONObject received(String evtid, String pagecode) {
        for (Object o : Tracker.events(server)) {
            JSONObject basic = ((JSONObject) o).getJSONObject("basic");
            if (evtid.equals(basic.getString("evtid")) && pagecode.equals(basic.getString("pagecode"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private List<String> receivedOrder() {
        List<String> order = new ArrayList<>();
        for (Object o : Tracker.events(server)) {
            JSONObject basic = ((JSONObject) o).getJSONObject("basic");
            order.add(basic.getString("evtid") + " " + basic.getString("pagecode"));
        }
        return order;
    }

    /** Rows waiting in the tracker's message cache. */
    private static int cached() {
        Uri uri = Uri.parse("content://" + RuntimeEnvironment.getApplication().getPackageName() + ".zlstscProvider/msgCache");
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void pageEventsAreSentToTheServerAndLeaveTheCache() throws Exception {
        toHomeAfterMe();
        AppHost.waitFor(() -> received("pagein", "5019") != null);
        JSONObject basic = received("pagein", "5019").getJSONObject("basic");
        assertEquals("A11", basic.getString("appid"));
        assertEquals("1001", basic.getString("uid"));
        assertEquals(MyUtil.getAppInfo_VersionName(), basic.getString("appver"));
        assertEquals("com.zendenor.ihr", basic.getString("pckgname"));
        assertTrue(basic.getString("msgid").startsWith(basic.getString("fuuid") + "-"));
        AppHost.waitFor(() -> cached() == 0);
    }

    @Test
    public void eventsWaitInTheCacheWhileTheServerCantBeReached() throws Exception {
        Activity main = AppHost.meTab("hr_demo");
        String server = System.getProperty(ServerHost.PROPERTY);
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ServerHost.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            AppHost.tap(main, R.id.act_main_home);
            AppHost.waitFor(() -> cached() == 2);
        } finally {
            System.setProperty(ServerHost.PROPERTY, server);
        }
        assertNull(received("pagein", "5019"));
        AppHost.tap(main, R.id.act_main_me);
        AppHost.waitFor(() -> received("pageout", "5019") != null && cached() == 0);
        assertEquals("[pageout 5034, pagein 5019, pageout 5019]", receivedOrder().subList(0, 3).toString());
    }

    @Test
    public void pagesReportThePageBeforeAndTheHomeListItsExposure() throws Exception {
        Activity main = toHomeAfterMe();
        AppHost.tap(main, R.id.fg_resume_rcm_job_filter);
        View filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHost.tapText(filter, "Java开发工程师");
        AppHost.waitFor(() -> received("expose", "5019") != null);
        // The me tab's first page-in came before the user was loaded: it is dropped, not sent later.
        assertFalse(receivedOrder().contains("pagein 5034"));
        assertEquals("5034", received("pagein", "5019").getJSONObject("basic").getString("ref"));
        JSONObject expose = received("expose", "5019");
        JSONObject props = expose.getJSONObject("props");
        assertEquals("3", props.getString("rsltnum"));
        assertEquals("1", props.getString("exppageid"));
        JSONObject shown = JSONObject.parseObject(props.getString("cntsrn"));
        assertEquals("1", shown.getString("R90001_CC1001J001").split("_")[0]);
        assertEquals("2", shown.getString("R90002_CC1001J001").split("_")[0]);
        assertNotNull(props.getString("rcmid"));
        assertEquals(received("pagein", "5019").getJSONObject("basic").getString("pageid"), expose.getJSONObject("basic").getString("pageid"));
    }
}
