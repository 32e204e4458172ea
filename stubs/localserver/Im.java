// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;

/**
 * Part of the local server stand-in: the IM side of the backend — the recruiter's IM account (the
 * IM account is the decimal user id), the conversations with candidates (seed "imSessions"; the
 * candidates' IM accounts in "imUsers"), pinning and shielding them, greetings, and the paid chat
 * (billing: it is paid from the account's coins, which a new account doesn't have).
 */
class Im {

    static void register(LocalServer s) {
        s.routes.put("/ihrapi/im/getImUser", c -> imUser(s, c));
        s.routes.put("/appapi/im/sessionlist", c -> sessionList(s, c));
        s.routes.put("/appapi/im/session", c -> session(s, c));
        s.routes.put("/ihrapi/im/setTop", c -> setTop(s, c));
        s.routes.put("/ihrapi/im/conver/setting", c -> setting(s, c));
        s.routes.put("/ihrapi/im/getGreegings", c -> greetings(s, c));
        s.routes.put("/ihrapi/im/setgreeting", c -> setGreeting(s, c));
        s.routes.put("/ihrapi/im/price/get", c -> price(s, c));
        s.routes.put("/ihrapi/im/consume/payc", c -> pay(s, c));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JSONObject find(LocalServer s, String array, String key, String value) {
        for (Object o : s.seedArray(array)) {
            JSONObject item = (JSONObject) o;
            if (value != null && value.equals(item.getString(key))) {
                return item;
            }
        }
        return null;
    }

    /** The greeting chosen by the account, else the first one. */
    static int greetingId(LocalServer s, JSONObject account) {
        return account.containsKey("greetingId") ? account.getIntValue("greetingId")
                : s.seedArray("imGreetings").getJSONObject(0).getIntValue("id");
    }

    static Object imUser(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        if (!account.containsKey("imToken")) {
            account.put("imToken", s.newToken());
        }
        JSONObject bean = new JSONObject(true);
        bean.put("userid", account.getLongValue("userId"));
        bean.put("username", account.getString("staffName"));
        bean.put("partnerid", account.getString("userId"));
        bean.put("partnertoken", account.getString("imToken"));
        bean.put("state", 1);
        bean.put("greetingid", greetingId(s, account));
        // 2: this IM service (ImClientEnums.NET_IM)
        bean.put("channeltype", 2);
        return bean;
    }

    /** The caller's session, by its id. */
    static JSONObject ownSession(LocalServer s, Call c, String sessionId) throws Fail {
        JSONObject session = find(s, "imSessions", "sessionid", sessionId);
        if (session == null || !session.getString("userid").equals(c.user().getString("userId"))) {
            throw new Fail(404, "会话不存在");
        }
        return session;
    }

    /** A session as the app reads it (SessionItem / SessionDetail): the position and candidate filled in. */
    static JSONObject view(LocalServer s, JSONObject account, JSONObject session) {
        JSONObject detail = new JSONObject(true);
        detail.putAll(session);
        JSONObject job = find(s, "jobs", "jobNumber", session.getString("fromnumber"));
        JSONObject resume = find(s, "resumes", "id", session.getString("tonumber"));
        detail.put("fromname", job == null ? "" : job.getString("jobTitle"));
        detail.put("relationid", job == null ? "" : job.getString("jobId"));
        detail.put("username", resume == null ? "" : resume.getString("userName"));
        detail.put("toname", detail.getString("username"));
        detail.put("orgid", account.getLongValue("companyId"));
        detail.put("orgname", account.getString("companyName"));
        detail.put("channeltype", 2);
        return detail;
    }

    static Object sessionList(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        String toUser = c.param("touserid");
        // 1 all, 2 waiting for payment, 3 open to chat
        String state = c.param("state");
        JSONArray list = new JSONArray();
        for (Object o : s.seedArray("imSessions")) {
            JSONObject session = (JSONObject) o;
            int sessionState = session.getIntValue("state");
            if (session.getString("userid").equals(account.getString("userId"))
                    && (toUser.isEmpty() || toUser.equals(session.getString("touserid")))
                    && (!"2".equals(state) || sessionState == 30 || sessionState == 35)
                    && (!"3".equals(state) || sessionState == 40)) {
                list.add(view(s, account, session));
            }
        }
        return list;
    }

    /** The conversation with the candidate; the first time, a new one (invitation sent). */
    static Object session(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        String toUser = c.param("touserid");
        JSONObject candidate = find(s, "imUsers", "userid", toUser);
        if (candidate == null) {
            throw new Fail(404, "求职者不存在");
        }
        JSONObject session = null;
        for (Object o : s.seedArray("imSessions")) {
            JSONObject item = (JSONObject) o;
            if (item.getString("userid").equals(account.getString("userId")) && toUser.equals(item.getString("touserid"))) {
                session = item;
            }
        }
        if (session == null) {
            JSONArray sessions = s.seedArray("imSessions");
            session = new JSONObject(true);
            session.put("sessionid", 7001 + sessions.size());
            session.put("userid", account.getLongValue("userId"));
            session.put("touserid", candidate.getLongValue("userid"));
            session.put("fromnumber", c.param("jobnumber"));
            session.put("tonumber", c.param("resumenumber").isEmpty() ? candidate.getString("resumeNo") : c.param("resumenumber"));
            session.put("businessid", c.params.getLongValue("businessid"));
            session.put("businesstype", c.params.getIntValue("businesstype"));
            session.put("businesssource", c.params.getIntValue("businesssource"));
            session.put("state", 10);
            session.put("interviewstate", 0);
            session.put("isdisturb", 2);
            session.put("topdate", "");
            session.put("createdtime", now());
            session.put("updatetime", now());
            sessions.add(session);
        }
        JSONObject resume = find(s, "resumes", "id", session.getString("tonumber"));
        JSONObject profile = new JSONObject(true);
        if (resume != null) {
            profile.put("name", resume.getString("userName"));
            profile.put("gender", resume.getIntValue("gender"));
            profile.put("city", resume.getString("city"));
            profile.put("workyear", resume.getString("workYearsName"));
            profile.put("edudegree", resume.getString("eduLevel"));
            profile.put("companyname", resume.getString("lastCompany"));
        }
        profile.put("phone", candidate.getString("phone"));
        profile.put("email", candidate.getString("email"));
        profile.put("salary", candidate.getString("salary"));
        JSONObject result = new JSONObject(true);
        result.put("sessionDetail", view(s, account, session));
        result.put("userProfile", profile);
        return result;
    }

    static Object setTop(LocalServer s, Call c) throws Fail {
        JSONObject session = ownSession(s, c, c.param("sessionid"));
        session.put("topdate", "1".equals(c.param("istop")) ? now() : "");
        return "";
    }

    /** type 2: shield (state 1) or unshield (state 2) the candidate's messages. */
    static Object setting(LocalServer s, Call c) throws Fail {
        JSONObject session = ownSession(s, c, c.param("sessionid"));
        if (!"2".equals(c.param("type")) || !session.getString("touserid").equals(c.param("touserid"))) {
            throw new Fail(400, "参数错误");
        }
        session.put("isdisturb", "1".equals(c.param("state")) ? 1 : 2);
        return "";
    }

    static Object greetings(LocalServer s, Call c) throws Fail {
        int chosen = greetingId(s, c.user());
        JSONArray list = new JSONArray();
        for (Object o : s.seedArray("imGreetings")) {
            JSONObject greeting = new JSONObject(true);
            greeting.putAll((JSONObject) o);
            greeting.put("default", greeting.getIntValue("id") == chosen);
            list.add(greeting);
        }
        return list;
    }

    static Object setGreeting(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        if (find(s, "imGreetings", "id", c.param("id")) == null) {
            throw new Fail(404, "打招呼语不存在");
        }
        account.put("greetingId", Integer.parseInt(c.param("id")));
        return "";
    }

    static Object price(LocalServer s, Call c) throws Fail {
        c.user();
        return s.seed.getJSONObject("imPrice");
    }

    /** The caller's conversation about the resume for the position, or null. */
    static JSONObject sessionOf(LocalServer s, JSONObject account, String jobNumber, String resumeNo) {
        for (Object o : s.seedArray("imSessions")) {
            JSONObject item = (JSONObject) o;
            if (item.getString("userid").equals(account.getString("userId"))
                    && jobNumber.equals(item.getString("fromnumber")) && resumeNo.equals(item.getString("tonumber"))) {
                return item;
            }
        }
        return null;
    }

    /** Sets a field of the caller's conversation about the resume, where there is one. */
    static void updateSession(LocalServer s, JSONObject account, String jobNumber, String resumeNo, String key, Object value) {
        JSONObject session = sessionOf(s, account, jobNumber, resumeNo);
        if (session != null) {
            session.put(key, value);
        }
    }

    /** Pays the chat from the account's coins (billing: none unless a test credits them). */
    static Object pay(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject session = sessionOf(s, account, c.param("jobnumber"), c.param("resumenumber"));
        if (session == null) {
            throw new Fail(404, "会话不存在");
        }
        double price = s.seed.getJSONObject("imPrice").getDoubleValue("totalrealprice");
        double balance = account.getDoubleValue("balanceMoney");
        if (balance < price) {
            throw new Fail(3001, "余额不足");
        }
        account.put("balanceMoney", balance - price);
        session.put("state", 40);
        return "";
    }
}
