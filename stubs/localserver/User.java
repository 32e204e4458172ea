// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;
import localserver.LocalServer.Raw;

/**
 * Part of the local server stand-in: what the "me" tab's pages read — the scan login of a PC
 * browser (its QR page and the confirmation), the notifications and their read marks, and the web
 * pages the app opens (new-user policy, member centre, the tips and the user agreement). The
 * unpaid chats are Im's sessions.
 */
class User {
    static void register(LocalServer s) {
        s.routes.put("/passport/qrroute", c -> qrPage(s, c));
        s.routes.put("/passport/authqrcode", c -> authQrCode(s, c));
        s.routes.put("/ihrapi/message/feedbacklist", c -> notifications(s, c));
        s.routes.put("/ihrapi/message/setreaded", c -> setRead(s, c));
        s.routes.put("/ihrapi/message/unreadcount", c -> unreadCount(s, c));
        s.routes.put("/mhr/newStrategy/", c -> newUserPage(s, c));
        s.routes.put("/mhr/VIPinfo/", c -> memberPage(s, c));
        s.routes.put("/mhr/skill/talk.html", c -> page("约聊技巧", "<p>约聊前先读完简历，开场说出候选人打动你的经历；"
                + "讲清职位的亮点和薪资范围；约好方便沟通的时间，及时回复。</p>"));
        s.routes.put("/skill/jobAdd.html", c -> page("发布技巧", "<p>职位名称简洁准确；职位描述写清工作内容和任职要求；"
                + "薪资和福利如实填写，职位更容易被求职者看到。</p>"));
        s.routes.put("/mhr/protocol/", c -> page("用户服务协议", "<p>注册即表示您同意：如实填写单位和招聘信息，"
                + "不发布虚假或违法职位，妥善保管求职者的个人信息，仅用于招聘。</p>"));
    }

    static JSONObject findQr(LocalServer s, String qrcode) {
        for (Object o : s.seedArray("qrLogins")) {
            if (((JSONObject) o).getString("qrcode").equals(qrcode)) return (JSONObject) o;
        }
        return null;
    }

    /** The page a scanned PC-login QR code leads to: confirm or cancel the PC's login. */
    static Object qrPage(LocalServer s, Call c) {
        String qrcode = c.param("qrcode").replace("'", "");
        return page("确认登录", "<p>您正在电脑上登录，请确认是否本人操作</p>"
                + "<button onclick=\"qrJS.scanLogin('" + qrcode + "', 1, true)\">确认登录</button>"
                + "<button onclick=\"qrJS.scanLogin('" + qrcode + "', 2, false)\">取消登录</button>"
                + "<p id=\"tip\"></p><script>function loginFaile(code){document.getElementById('tip').innerText="
                + "code=='503'?'正在登录…':'登录失败（'+code+'）';}</script>");
    }

    /** status 1 logs the PC in as the caller; 2 cancels (answered 201). A used or unknown code is gone. */
    static Object authQrCode(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject qr = findQr(s, c.param("qrcode"));
        if (qr == null || !"waiting".equals(qr.getString("state"))) {
            throw new Fail(800, "二维码已失效，请刷新电脑上的二维码");
        }
        if ("2".equals(c.param("status"))) {
            qr.put("state", "cancelled");
            throw new Fail(201, "已取消登录");
        }
        if (!"1".equals(c.param("status"))) {
            throw new Fail(500, "参数错误");
        }
        qr.put("state", "confirmed");
        qr.put("userId", account.getString("userId"));
        return new JSONObject();
    }

    static List<JSONObject> notificationsOf(LocalServer s, JSONObject account, List<String> types) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.seedArray("notifications")) {
            JSONObject n = (JSONObject) o;
            if (n.getString("userId").equals(account.getString("userId")) && types.contains(n.getString("type"))) {
                rows.add(n);
            }
        }
        rows.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        return rows;
    }

    static List<String> types(Call c) {
        return c.param("type").isEmpty() ? Arrays.asList("5", "6", "52", "53") : Arrays.asList(c.param("type").split(","));
    }

    /** One page of the caller's notifications, newest first: {count, unreadcount, data}. */
    static Object notifications(LocalServer s, Call c) throws Fail {
        List<JSONObject> rows = notificationsOf(s, c.user(), types(c));
        int size = c.params.getIntValue("pagesize") > 0 ? c.params.getIntValue("pagesize") : 20;
        int from = Math.min((Math.max(c.params.getIntValue("pageindex"), 1) - 1) * size, rows.size());
        JSONArray data = new JSONArray();
        int unread = 0;
        for (JSONObject n : rows) {
            if (!n.getBooleanValue("read")) unread++;
        }
        for (JSONObject n : rows.subList(from, Math.min(from + size, rows.size()))) {
            JSONObject row = new JSONObject(true);
            row.put("id", n.getLongValue("id"));
            row.put("type", n.getString("type"));
            row.put("dateStr", n.getString("time").substring(0, 10));
            row.put("timeStr", n.getString("time").substring(11));
            row.put("title", n.getJSONObject("title").toJSONString());
            data.add(row);
        }
        JSONObject result = new JSONObject(true);
        result.put("count", rows.size());
        result.put("unreadcount", unread);
        result.put("data", data);
        return result;
    }

    /** Marks one notification read, or all of the caller's when msgid is empty. */
    static Object setRead(LocalServer s, Call c) throws Fail {
        for (JSONObject n : notificationsOf(s, c.user(), Arrays.asList("5", "6", "52", "53"))) {
            if (c.param("msgid").isEmpty() || c.param("msgid").equals(n.getString("id"))) {
                n.put("read", true);
            }
        }
        return new JSONObject();
    }

    /** The caller's unread notifications, counted per type. */
    static Object unreadCount(LocalServer s, Call c) throws Fail {
        JSONArray result = new JSONArray();
        for (String type : types(c)) {
            int count = 0;
            for (JSONObject n : notificationsOf(s, c.user(), Arrays.asList(type))) {
                if (!n.getBooleanValue("read")) count++;
            }
            JSONObject row = new JSONObject(true);
            row.put("type", type);
            row.put("count", count);
            result.add(row);
        }
        return result;
    }

    /** The account of the web page's "at" token, or null. */
    static JSONObject pageUser(LocalServer s, Call c) {
        String userId = s.accessTokens.get(c.param("at"));
        return userId == null ? null : s.accounts.get(userId);
    }

    static Object newUserPage(LocalServer s, Call c) {
        JSONObject account = pageUser(s, c);
        if (account == null) {
            return page("新人政策", "<p>登录后查看新人专享政策</p><button onclick=\"BInterface.goLogin()\">去登录</button>");
        }
        return page("新人政策", "<p>" + account.getString("staffName") + "，欢迎加入！新认证企业首次发布职位免费。</p>");
    }

    static Object memberPage(LocalServer s, Call c) {
        JSONObject account = pageUser(s, c);
        if (account == null) {
            return page("会员中心", "<p>请先登录</p>");
        }
        String state = account.getIntValue("type") == 0 ? "您还不是会员" : "您已是会员";
        return page("会员中心", "<p>" + state + "</p><p>开通会员请联系您的专属顾问</p>"
                + "<button onclick=\"BInterface.onCall('4000000000')\">联系顾问</button>");
    }

    static Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
