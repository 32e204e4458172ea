// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;
import localserver.LocalServer.Raw;

/**
 * Part of the local server stand-in: accounts, login, check codes, SMS codes, registration,
 * password reset, company registration, departments, tokens, user detail and state.
 */
class Passport {
    static final int LOGIN_FAILURES_BEFORE_CHECK_CODE = 3;

    static void register(LocalServer s) {
        s.routes.put("/passport/login", c -> login(s, c));
        s.routes.put("/passport/checkcode", c -> checkCodeImage(s));
        s.routes.put("/passport/sendmobilecode", c -> sendMobileCode(s, c));
        s.routes.put("/passport/register", c -> registerAccount(s, c));
        s.routes.put("/passport/changepassword", c -> changePassword(s, c));
        s.routes.put("/passport/registercompany", c -> registerCompany(s, c));
        s.routes.put("/passport/departments", c -> departments(s, c));
        s.routes.put("/passport/tokeninfo", c -> tokenInfo(s, c));
        s.routes.put("/passport/logout", c -> logout(s, c));
    }

    static JSONObject findAccount(LocalServer s, String name) {
        for (JSONObject account : s.accounts.values()) {
            if (name.equals(account.getString("loginName")) || name.equals(account.getString("mobile"))) {
                return account;
            }
        }
        return null;
    }

    /** The account as the app's LogInAccount reads it, with fresh tokens. */
    static JSONObject loginView(LocalServer s, JSONObject account) {
        String accessToken = s.newToken();
        String refreshToken = s.newToken();
        String userId = account.getString("userId");
        s.accessTokens.put(accessToken, userId);
        s.refreshTokens.put(refreshToken, userId);
        JSONObject view = new JSONObject(true);
        view.put("userId", account.getLongValue("userId"));
        view.put("accessToken", accessToken);
        view.put("refreshToken", refreshToken);
        view.put("name", account.getString("loginName"));
        view.put("userStatus", account.getIntValue("userStatus"));
        view.put("userType", account.getIntValue("userType"));
        view.put("departmentId", account.getLongValue("departmentId"));
        view.put("companyRegistered", account.getBooleanValue("companyRegistered"));
        view.put("needCheckcode", false);
        return view;
    }

    static Object login(LocalServer s, Call c) throws Fail {
        String name = c.param("loginName");
        int failures = s.loginFailures.getOrDefault(name, 0);
        if (failures >= LOGIN_FAILURES_BEFORE_CHECK_CODE) {
            String expected = s.checkCodes.remove(c.param("checkId"));
            if (expected == null || !expected.equalsIgnoreCase(c.param("checkCode"))) {
                throw new Fail(22004, "验证码错误", needCheckcode(true));
            }
        }
        JSONObject account = findAccount(s, name);
        if (account == null || !account.getString("pwd").equals(c.param("pwd"))) {
            s.loginFailures.put(name, ++failures);
            throw new Fail(22003, "用户名或密码错误", needCheckcode(failures >= LOGIN_FAILURES_BEFORE_CHECK_CODE));
        }
        if (account.getBooleanValue("blocked")) {
            throw new Fail(22007, "您的账号已被禁止登录");
        }
        s.loginFailures.remove(name);
        return loginView(s, account);
    }

    private static JSONObject needCheckcode(boolean need) {
        JSONObject data = new JSONObject();
        data.put("needCheckcode", need);
        return data;
    }

    static Object checkCodeImage(LocalServer s) {
        String checkId = s.newToken();
        String code = s.randomCode(4, false);
        s.checkCodes.put(checkId, code);
        s.lastCheckCode = code;
        System.out.println("[local server] check code " + checkId + ": " + code);
        Raw raw = new Raw(LocalServer.drawCode(code), "image/png");
        raw.headers.put("checkId", checkId);
        return raw;
    }

    static Object sendMobileCode(LocalServer s, Call c) throws Fail {
        String mobile = c.param("mobile");
        String type = c.param("type");
        if (!mobile.matches("^1\\d{10}$")) {
            throw new Fail(614, "手机号格式不正确");
        }
        boolean known = findAccount(s, mobile) != null;
        if ("40".equals(type) && known) {
            throw new Fail(606, "该手机号已注册，请直接登录");
        }
        if ("50".equals(type) && !known) {
            throw new Fail(607, "该手机号尚未注册");
        }
        String code = s.randomCode(6, true);
        s.smsCodes.put(type + ":" + mobile, code);
        System.out.println("[local server] SMS to " + mobile + ": your code is " + code);
        return "";
    }

    private static void checkSmsCode(LocalServer s, String type, String mobile, String code) throws Fail {
        String expected = s.smsCodes.get(type + ":" + mobile);
        if (expected == null || !expected.equals(code)) {
            throw new Fail(604, "短信验证码错误");
        }
        s.smsCodes.remove(type + ":" + mobile);
    }

    static Object registerAccount(LocalServer s, Call c) throws Fail {
        String mobile = c.param("mobile");
        if (findAccount(s, mobile) != null) {
            throw new Fail(606, "该手机号已注册，请直接登录");
        }
        checkSmsCode(s, "40", mobile, c.param("checkcode"));
        JSONObject account = new JSONObject(true);
        long userId = 1000;
        for (String id : s.accounts.keySet()) {
            userId = Math.max(userId, Long.parseLong(id) + 1);
        }
        account.put("userId", String.valueOf(userId));
        account.put("loginName", mobile);
        account.put("mobile", mobile);
        account.put("pwd", c.param("pwd"));
        account.put("userType", s.seed.getJSONObject("newAccount").getIntValue("userType"));
        account.put("userStatus", s.seed.getJSONObject("newAccount").getIntValue("userStatus"));
        account.put("departmentId", 0);
        account.put("companyRegistered", false);
        s.accounts.put(account.getString("userId"), account);
        JSONObject view = loginView(s, account);
        JSONObject result = new JSONObject(true);
        result.put("accessToken", view.get("accessToken"));
        result.put("refreshToken", view.get("refreshToken"));
        return result;
    }

    static Object changePassword(LocalServer s, Call c) throws Fail {
        JSONObject account = findAccount(s, c.param("mobile"));
        if (account == null) {
            throw new Fail(22002, "该手机号尚未注册");
        }
        checkSmsCode(s, "50", c.param("mobile"), c.param("code"));
        account.put("pwd", c.param("pwd"));
        s.loginFailures.remove(c.param("mobile"));
        return "";
    }

    static Object registerCompany(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        String companyName = c.param("companyName");
        for (JSONObject other : s.accounts.values()) {
            if (other != account && companyName.equals(other.getString("companyName"))) {
                throw new Fail(164, "该公司名称已被注册");
            }
        }
        for (String key : new String[]{"companyName", "cityId", "staffName", "nickName", "sex", "phone", "email"}) {
            account.put(key, c.param(key));
        }
        account.put("companyRegistered", true);
        return loginView(s, account);
    }

    static Object departments(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONArray result = new JSONArray();
        for (Object o : s.seedArray("departments")) {
            JSONObject department = (JSONObject) o;
            if (department.getString("companyId").equals(account.getString("companyId"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", department.getLongValue("id"));
                row.put("name", department.getString("name"));
                result.add(row);
            }
        }
        return result;
    }

    static Object tokenInfo(LocalServer s, Call c) throws Fail {
        String refreshToken = c.header("rt");
        if (refreshToken == null || refreshToken.isEmpty()) {
            refreshToken = c.param("refresh_token");
        }
        String userId = s.refreshTokens.remove(refreshToken);
        if (userId == null) {
            throw new Fail(10002, "登录已失效，请重新登录");
        }
        s.accessTokens.values().removeIf(userId::equals);
        return loginView(s, s.accounts.get(userId));
    }

    static Object logout(LocalServer s, Call c) {
        if (c.account != null) {
            String userId = c.account.getString("userId");
            s.accessTokens.values().removeIf(userId::equals);
            s.refreshTokens.values().removeIf(userId::equals);
        }
        return "";
    }
}
