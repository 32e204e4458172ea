// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import localserver.LocalServer.Call;
import localserver.LocalServer.Raw;

/**
 * Part of the local server stand-in: the analytics tracker's collector and the push client
 * registration. A tracker post (form magicnumber, sndts, head, msg) is decoded and its events
 * kept in order; a post that can't be decoded, or whose head counts another number of events,
 * fails with HTTP 500 so that the app keeps them in its cache. A push client id is kept with the
 * account of the caller ("" when nobody is logged in). Both live in the server's in-memory data
 * (keys "trackerEvents" and "pushClients"), so a reset drops them.
 */
public class Tracker {
    static final String MAGIC = "ZLSDKMSGv1";

    static void register(LocalServer s) {
        s.routes.put("/sdk1", c -> collect(s, c));
        s.routes.put("/appapi/user/getui", c -> pushClient(s, c));
    }

    /** The tracker events received so far, each {basic, props}, in the order they came. */
    public static JSONArray events(LocalServer s) {
        JSONArray events = s.seed.getJSONArray("trackerEvents");
        return events == null ? new JSONArray() : events;
    }

    /** The user id a push client id is registered for ("" without login), or null if it isn't. */
    public static String pushUser(LocalServer s, String clientId) {
        JSONObject clients = s.seed.getJSONObject("pushClients");
        return clients == null ? null : clients.getString(clientId);
    }

    static Object collect(LocalServer s, Call c) {
        if (!MAGIC.equals(c.param("magicnumber"))) {
            throw new IllegalArgumentException("not a tracker message: " + c.param("magicnumber"));
        }
        byte[] sndts = base64(c.param("sndts"));
        long sendTime = 0;
        for (int i = sndts.length - 1; i >= 0; i--) {
            sendTime = (sendTime << 8) | (sndts[i] & 0xff);
        }
        byte[] head = base64(c.param("head"));
        byte[] key = Long.toString(sendTime).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < head.length; i++) {
            head[i] = (byte) (head[i] ^ key[i % key.length]);
        }
        JSONObject headJson = JSON.parseObject(new String(head, StandardCharsets.UTF_8));
        JSONArray messages = JSON.parseArray(new String(gunzip(base64(c.param("msg"))), StandardCharsets.UTF_8));
        if (headJson.getIntValue("msgcount") != messages.size()) {
            throw new IllegalArgumentException("head counts " + headJson.getIntValue("msgcount") + " events, body has " + messages.size());
        }
        synchronized (s) {
            JSONArray events = s.seed.getJSONArray("trackerEvents");
            if (events == null) {
                events = new JSONArray();
                s.seed.put("trackerEvents", events);
            }
            events.addAll(messages);
        }
        return new Raw(new byte[0], "text/plain");
    }

    static Object pushClient(LocalServer s, Call c) throws LocalServer.Fail {
        String clientId = c.param("clientid");
        if (clientId.isEmpty()) {
            throw new LocalServer.Fail(400, "clientid 不能为空");
        }
        synchronized (s) {
            JSONObject clients = s.seed.getJSONObject("pushClients");
            if (clients == null) {
                clients = new JSONObject();
                s.seed.put("pushClients", clients);
            }
            clients.put(clientId, c.account == null ? "" : c.account.getString("userId"));
        }
        return "";
    }

    private static byte[] base64(String text) {
        return Base64.getMimeDecoder().decode(text);
    }

    private static byte[] gunzip(byte[] bytes) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            return LocalServer.readAll(in);
        } catch (IOException e) {
            throw new IllegalArgumentException("body is not gzip", e);
        }
    }
}
