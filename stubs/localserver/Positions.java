// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;

/**
 * Part of the local server stand-in: positions — job-name search and templates, publishing and
 * editing a position, its detail, the publish quota, taking it offline, deleting it, putting it
 * online, refreshing it, and the account's coupons. A position is kept in the data file's "jobs"
 * with its codes; the names the lists show are looked up in the app's own base data. Plain limits
 * ("positionLimits"), the words that hold a position back ("greyWords", "badWords") and the price
 * of a refresh ("refreshPrice") or of a paid publish ("publishPrice") come from the data file.
 * Refreshing is billing: it is paid with the account's refresh points or coins, which a new account
 * does not have; so is publishing or editing paid (jobadd, jobedit), with coins and the coupons
 * credited to the account ("tickets").
 */
class Positions {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static JSONObject baseData;

    static void register(LocalServer s) {
        s.routes.put("/appapi/jobtemplate/hotjobtemplates", c -> hotTemplates(s, c));
        s.routes.put("/appapi/jobtemplate/jobtemplatedetail", c -> templateDetail(s, c));
        s.routes.put("/appapi/jobtemplate/jobtemplateadd", c -> addTemplate(c));
        s.routes.put("/ihrapi/job/searchjobs", c -> searchJobs(c));
        s.routes.put("/ihrapi/assets/getvipinfo", c -> vipInfo(s, c));
        s.routes.put("/ihrapi/job/jobaddpost", c -> addPost(s, c));
        s.routes.put("/ihrapi/job/jobeditpost", c -> editPost(s, c));
        s.routes.put("/ihrapi/job/getjobbynumber", c -> detail(job(s, c, c.param("jobnumber"))));
        s.routes.put("/ihrapi/privilege/getticketlist", c -> tickets(s, c));
        s.routes.put("/ihrapi/job/getcoupons", c -> publishCoupons(c));
        s.routes.put("/ihrapi/job/jobadd", c -> paid(s, c, true));
        s.routes.put("/ihrapi/job/jobedit", c -> paid(s, c, false));
        s.routes.put("/ihrapi/job/joboffline", c -> offline(s, c));
        s.routes.put("/ihrapi/job/jobdelete", c -> delete(s, c));
        s.routes.put("/ihrapi/job/jobonline", c -> online(s, c));
        s.routes.put("/ihrapi/assets/getjobrefreshpoints", c -> c.user().getIntValue("refreshPoints"));
        s.routes.put("/ihrapi/job/getconsumezlcions", c -> refreshPrice(s, c));
        s.routes.put("/ihrapi/job/jobrefresh", c -> refresh(s, c));
        s.routes.put("/mhr/topPosition", c -> topPage(s, c));
        s.routes.put("/mhr/topPosition/buy", c -> buyTop(s, c));
    }

    /** The rows [code, parent, name] of a list of the app's own base data. */
    static JSONArray rows(String type) {
        if (baseData == null) {
            try {
                baseData = JSON.parseObject(new String(Files.readAllBytes(new File(Home.BASE_DATA).toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return baseData.getJSONArray(type);
    }

    /** The name of a code in the base data (e.g. "jobsalary", "1000115000"), or "". */
    static String name(String type, Object code) {
        for (Object o : rows(type)) {
            JSONArray row = (JSONArray) o;
            if (row.getString(0).equals(String.valueOf(code))) return row.getString(2);
        }
        return "";
    }

    /** The user's own saved templates first, then the data file's hot ones. */
    static Object hotTemplates(LocalServer s, Call c) throws Fail {
        JSONArray list = new JSONArray();
        JSONArray own = c.user().getJSONArray("templates");
        for (Object o : own == null ? new JSONArray() : own) list.add(brief((JSONObject) o));
        for (Object o : s.seedArray("jobTemplates")) list.add(brief((JSONObject) o));
        return list;
    }

    private static JSONObject brief(JSONObject template) {
        JSONObject item = new JSONObject(true);
        item.put("id", template.getString("id"));
        item.put("templateName", template.getString("jobTitle"));
        return item;
    }

    static Object templateDetail(LocalServer s, Call c) throws Fail {
        JSONArray all = new JSONArray();
        JSONArray own = c.user().getJSONArray("templates");
        if (own != null) all.addAll(own);
        all.addAll(s.seedArray("jobTemplates"));
        for (Object o : all) {
            if (((JSONObject) o).getString("id").equals(c.param("id"))) return o;
        }
        throw new Fail(404, "模板不存在");
    }

    static Object addTemplate(Call c) throws Fail {
        JSONObject account = c.user();
        JSONArray own = account.getJSONArray("templates");
        if (own == null) {
            own = new JSONArray();
            account.put("templates", own);
        }
        JSONObject template = fields(c, new JSONObject(true));
        template.put("id", "U" + account.getString("userId") + "T" + (own.size() + 1));
        own.add(0, template);
        return "";
    }

    /** Job names of the base data that contain the keyword. */
    static Object searchJobs(Call c) throws Fail {
        c.user();
        String keyword = c.param("keyword");
        JSONArray hits = new JSONArray();
        for (Object o : rows("subJobType")) {
            String name = ((JSONArray) o).getString(2);
            if (!keyword.isEmpty() && name.contains(keyword)) {
                JSONObject hit = new JSONObject();
                hit.put("name", name);
                hits.add(hit);
            }
        }
        return hits;
    }

    static JSONObject limits(LocalServer s, JSONObject account) {
        JSONObject limits = s.seed.getJSONObject("positionLimits");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int todayCount = 0;
        for (Object o : Home.companyJobs(s, account, "")) {
            if (today.equals(((JSONObject) o).getString("publishDate"))) todayCount++;
        }
        JSONObject vip = new JSONObject(true);
        vip.put("type", account.getIntValue("type"));
        vip.put("onlinepositioncountul", limits.getIntValue("online"));
        vip.put("onlinepositioncount", Home.companyJobs(s, account, "30").size());
        vip.put("dailypubul", limits.getIntValue("daily"));
        vip.put("todaypubcount", todayCount);
        return vip;
    }

    static Object vipInfo(LocalServer s, Call c) throws Fail {
        return limits(s, c.user());
    }

    /** The form's position fields under the names getjobbynumber answers with. */
    static JSONObject fields(Call c, JSONObject job) {
        job.put("jobTitle", c.param("jobtitle"));
        job.put("jobType", c.params.getIntValue("subJobTypeMain"));
        job.put("salaryName", c.param("monthsalary"));
        job.put("jobAture", c.params.getIntValue("positionnature"));
        job.put("quantity", c.params.getIntValue("quantity"));
        job.put("minEducation", c.params.getIntValue("mineducationlevel"));
        job.put("minYear", c.params.getIntValue("minyears"));
        job.put("jobDescription", c.param("jobdescription"));
        job.put("benefit", c.param("benefit"));
        job.put("city", c.params.getLongValue("cityid"));
        job.put("cqId", c.params.getLongValue("cqid"));
        job.put("jobAddress", c.param("workplace"));
        if (c.params.containsKey("latitude")) {
            job.put("latitude", c.param("latitude"));
            job.put("longitude", c.param("longitude"));
        }
        if (c.params.containsKey("emaillist")) job.put("emaillist", c.param("emaillist"));
        return job;
    }

    /** The names the position lists show, from the codes. */
    static void names(JSONObject job) {
        job.put("cityId", job.getLongValue("city"));
        job.put("cityName", name("city", job.getLongValue("city")));
        job.put("salaryrange", name("jobsalary", job.getString("salaryName")));
        job.put("employmenttypename", name("positionnature", job.getIntValue("jobAture")));
        job.put("minEducationname", name("jobdegree", job.getIntValue("minEducation")));
        job.put("workyearsrange", name("jobworkyears", job.getIntValue("minYear")));
    }

    /** The words of the list found in the position's title or description, with their counts. */
    static Map<String, Integer> words(LocalServer s, String list, JSONObject job) {
        Map<String, Integer> found = new LinkedHashMap<>();
        String text = job.getString("jobTitle") + "\n" + job.getString("jobDescription");
        for (Object o : s.seedArray(list)) {
            String word = String.valueOf(o);
            int count = text.split(java.util.regex.Pattern.quote(word), -1).length - 1;
            if (count > 0) found.put(word, count);
        }
        return found;
    }

    static JSONObject job(LocalServer s, Call c, String jobNumber) throws Fail {
        for (Object o : Home.companyJobs(s, c.user(), "")) {
            if (((JSONObject) o).getString("jobNumber").equals(jobNumber)) return (JSONObject) o;
        }
        throw new Fail(404, "职位不存在");
    }

    /** A position as getjobbynumber answers: JobPositionManager's fields. */
    static JSONObject detail(JSONObject job) {
        JSONObject detail = new JSONObject(true);
        for (String key : new String[]{"jobTitle", "jobType", "salaryName", "jobAture", "quantity", "minEducation", "minYear",
                "jobDescription", "benefit", "city", "cqId", "jobAddress", "latitude", "longitude", "emaillist", "reviewType", "groupid"}) {
            detail.put(key, job.get(key));
        }
        detail.put("jobnumber", job.getString("jobNumber"));
        detail.put("jobid", job.getLongValue("jobId"));
        detail.put("jobtime", 30);
        detail.put("state", job.getIntValue("status"));
        JSONObject publish = new JSONObject();
        publish.put("enddate", job.getLongValue("enddate"));
        JSONArray publishes = new JSONArray();
        publishes.add(publish);
        detail.put("jobpublish", publishes);
        return detail;
    }

    /**
     * Puts the position online for 30 days when the account may publish and the quota allows,
     * else throws the quota code with the counts. The position stays as it is on a failure.
     */
    static JSONObject goOnline(LocalServer s, JSONObject account, JSONObject job) throws Fail {
        JSONObject vip = limits(s, account);
        // The limits the quota dialogs quote: today's (todaycount) and the online one (total).
        JSONObject counts = new JSONObject(true);
        counts.put("todaycount", vip.getIntValue("dailypubul"));
        counts.put("total", vip.getIntValue("onlinepositioncountul"));
        if (vip.getIntValue("todaypubcount") >= vip.getIntValue("dailypubul")) {
            throw new Fail(20005, "今日发布职位数已达上限", counts);
        }
        if (vip.getIntValue("onlinepositioncount") >= vip.getIntValue("onlinepositioncountul")) {
            throw new Fail(20006, "在线职位数已达上限", counts);
        }
        long end = System.currentTimeMillis() + 30 * DAY;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        job.put("status", "30");
        job.put("surplusDay", 30);
        job.put("enddate", end);
        job.put("refreshDate", now);
        job.put("publishDate", now.substring(0, 10));
        JSONObject result = new JSONObject(true);
        result.put("enddate", end);
        result.put("enddatestr", new SimpleDateFormat("yyyy-MM-dd").format(new Date(end)));
        result.put("jobnumber", job.getString("jobNumber"));
        return result;
    }

    /**
     * A new position. Grey words (317) keep it unpublished and name them; bad words keep it
     * unpublished in review; an account that may not publish (userStatus other than 20) only
     * creates it; otherwise it goes online within the quota (else 20005/20006, kept unpublished).
     */
    static Object addPost(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject job = fields(c, new JSONObject(true));
        JSONArray jobs = s.seedArray("jobs");
        long id = 3001;
        for (Object o : jobs) id = Math.max(id, ((JSONObject) o).getLongValue("jobId") + 1);
        job.put("jobId", id);
        job.put("companyId", account.getString("companyId"));
        job.put("jobNumber", "CC" + account.getString("companyId") + "J" + id);
        job.put("status", "10");
        job.put("reviewType", 0);
        job.put("groupid", 0);
        job.put("surplusDay", 0);
        job.put("topStartDate", "");
        job.put("refreshDate", "");
        names(job);
        jobs.add(job);
        return publish(s, account, job, true);
    }

    /** Checks the words, then puts the position online when asked to; answers as jobaddpost. */
    static JSONObject publish(LocalServer s, JSONObject account, JSONObject job, boolean online) throws Fail {
        Map<String, Integer> grey = words(s, "greyWords", job);
        JSONObject result = new JSONObject(true);
        result.put("jobnumber", job.getString("jobNumber"));
        if (!grey.isEmpty()) {
            result.put("greyWords", grey);
            throw new Fail(317, "职位信息包含敏感词", result);
        }
        int bad = words(s, "badWords", job).size();
        if (bad > 0) {
            job.put("reviewType", 10);
            result.put("badwordscount", bad);
            return result;
        }
        if (!online || account.getIntValue("userStatus") != 20) {
            return result;
        }
        return goOnline(s, account, job);
    }

    /** Saves the changes of a position; type "1" also puts an unpublished one online. */
    static Object editPost(LocalServer s, Call c) throws Fail {
        JSONObject job = job(s, c, c.param("jobpostionnumber"));
        if ("30".equals(job.getString("status"))) {
            // An online position keeps its title, category and place.
            JSONObject changed = fields(c, new JSONObject(true));
            for (String key : new String[]{"jobTitle", "jobType", "city", "cqId"}) changed.remove(key);
            job.putAll(changed);
        } else {
            fields(c, job);
        }
        names(job);
        return publish(s, c.user(), job, "1".equals(c.param("type")) && !"30".equals(job.getString("status")));
    }

    /**
     * The account's coupons: those of the login gift pack once it was received, each as many
     * times as it was given (type 0 discount, 1 reduce, 2 offset), then those credited to it
     * ("tickets"), one page of them.
     */
    static Object tickets(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONArray rows = new JSONArray();
        if ("received".equals(account.getString("giftPack"))) {
            String[] types = {"discount", "reduce", "offset"};
            for (Object o : s.seed.getJSONObject("giftPack").getJSONArray("coupons")) {
                JSONObject item = ((JSONObject) o).getJSONObject("item");
                for (int i = 0; i < ((JSONObject) o).getIntValue("receivedNum"); i++) {
                    JSONObject row = new JSONObject(true);
                    row.put("couponCode", "C" + account.getString("userId") + "-" + (rows.size() + 1));
                    row.put("productEnu", item.getString("productEnu"));
                    row.put("productName", item.getString("productName"));
                    row.put("typeEnu", types[item.getIntValue("type")]);
                    row.put("value", item.getDoubleValue("value"));
                    row.put("startTime", item.getString("startTime"));
                    row.put("endTime", item.getString("endTime"));
                    row.put("status", "effective");
                    rows.add(row);
                }
            }
        }
        if (account.containsKey("tickets")) rows.addAll(account.getJSONArray("tickets"));
        JSONObject page = Home.page(rows, c.params.getIntValue("pageIndex"), c.params.getIntValue("pageSize"));
        JSONObject result = new JSONObject(true);
        result.put("data", page.get("list"));
        result.put("pager", page.get("pager"));
        return result;
    }

    /** The account's coupons ("tickets") that a paid publish takes: those for publishing or any product. */
    static JSONArray publishCoupons(Call c) throws Fail {
        JSONArray coupons = new JSONArray();
        JSONArray own = c.user().getJSONArray("tickets");
        for (Object o : own == null ? new JSONArray() : own) {
            if (((JSONObject) o).getString("productEnu").matches("Publish|Any")) coupons.add(o);
        }
        return coupons;
    }

    /** The account's coupon of this code that a paid publish takes, or null. */
    static JSONObject publishCoupon(Call c, String code) throws Fail {
        for (Object o : publishCoupons(c)) {
            if (((JSONObject) o).getString("couponCode").equals(code)) return (JSONObject) o;
        }
        return null;
    }

    /** The coins a paid publish costs: the data file's "publishPrice", less the coupon when one is given. */
    static double publishPrice(LocalServer s, JSONObject coupon) {
        double price = s.seed.getDoubleValue("publishPrice");
        if (coupon == null) return price;
        double value = coupon.getDoubleValue("value");
        return "discount".equals(coupon.getString("typeEnu")) ? price * value : Math.max(0, price - value);
    }

    /** The price of a paid publish (getconsumezlcions type 2), with the coupon picked. */
    static Object publishQuote(LocalServer s, Call c) throws Fail {
        JSONObject result = new JSONObject(true);
        result.put("totalPrice", publishPrice(s, null));
        result.put("totalRealPrice", publishPrice(s, publishCoupon(c, c.param("coupons"))));
        return result;
    }

    /**
     * A paid publish (jobadd) or edit (jobedit), saved as jobaddpost or jobeditpost save it, paid with
     * the coupon it names and the account's coins (billing: a new account has none, 563), taken once
     * the position is saved. These two send a district as cityid and its city as cqid.
     */
    static Object paid(LocalServer s, Call c, boolean add) throws Fail {
        JSONObject account = c.user();
        JSONObject coupon = publishCoupon(c, c.param("coupon"));
        double price = publishPrice(s, coupon);
        if (account.getDoubleValue("balanceMoney") < price) throw new Fail(563, "智联币余额不足");
        if (!"0".equals(c.param("cqid"))) {
            String city = c.param("cqid");
            c.params.put("cqid", c.param("cityid"));
            c.params.put("cityid", city);
        }
        JSONObject result = (JSONObject) (add ? addPost(s, c) : editPost(s, c));
        account.put("balanceMoney", account.getDoubleValue("balanceMoney") - price);
        if (coupon != null) account.getJSONArray("tickets").remove(coupon);
        return new LocalServer.Said(result.containsKey("badwordscount") ? "职位包含敏感词，待审核后发布" : "success", result);
    }

    /** The position of the request, or every position of its group when the group is not 0. */
    static JSONArray group(LocalServer s, Call c, String jobNumber, String groupId) throws Fail {
        JSONArray jobs = new JSONArray();
        jobs.add(job(s, c, jobNumber));
        if (!groupId.isEmpty() && !"0".equals(groupId)) {
            jobs.clear();
            for (Object o : Home.companyJobs(s, c.user(), "")) {
                if (groupId.equals(((JSONObject) o).getString("groupid"))) jobs.add(o);
            }
        }
        return jobs;
    }

    /** Takes an online position (or its group) offline (40). */
    static Object offline(LocalServer s, Call c) throws Fail {
        for (Object o : group(s, c, c.param("jobNumber"), c.param("groupid"))) {
            ((JSONObject) o).put("status", "40");
        }
        return new JSONObject();
    }

    /** Deletes a position that is not online (or its group). */
    static Object delete(LocalServer s, Call c) throws Fail {
        JSONArray jobs = group(s, c, c.param("jobNumber"), c.param("groupid"));
        for (Object o : jobs) {
            if ("30".equals(((JSONObject) o).getString("status"))) throw new Fail(500, "招聘中的职位不能删除");
        }
        s.seedArray("jobs").removeAll(jobs);
        return new JSONObject();
    }

    /** Puts unpublished positions online, as publishing a new one does (bad words: held in review). */
    static Object online(LocalServer s, Call c) throws Fail {
        JSONObject result = null;
        for (String number : c.param("jobnumbers").split(",")) {
            JSONObject job = job(s, c, number);
            if (!words(s, "badWords", job).isEmpty()) {
                job.put("reviewType", 10);
                result = new JSONObject(true);
                result.put("hasBadwords", true);
                return result;
            }
            result = goOnline(s, c.user(), job);
        }
        return result;
    }

    /** Refreshes a position needs: once 1, or times a day for days. */
    static int refreshes(Call c, String times, String days) {
        return "8".equals(c.param("type")) ? c.params.getIntValue(times) * c.params.getIntValue(days) : 1;
    }

    /** The coins a refresh costs: the data file's price of one refresh, times the refreshes (type 2: a paid publish). */
    static Object refreshPrice(LocalServer s, Call c) throws Fail {
        c.user();
        if ("2".equals(c.param("type"))) return publishQuote(s, c);
        if (!"1".equals(c.param("type")) && !"8".equals(c.param("type"))) throw new Fail(500, "暂不支持该服务");
        double price = s.seed.getDoubleValue("refreshPrice") * refreshes(c, "times", "refreshday");
        JSONObject result = new JSONObject(true);
        result.put("totalPrice", price);
        result.put("totalRealPrice", price);
        return result;
    }

    /**
     * Refreshes a position, paid with the account's refresh points, else with its coins (billing:
     * a new account has neither, 563). A timed refresh marks the position as refreshing for its days.
     */
    static Object refresh(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject job = job(s, c, c.param("jobNumber"));
        int count = refreshes(c, "dayRefreshTimes", "days");
        double price = s.seed.getDoubleValue("refreshPrice") * count;
        if (account.getIntValue("refreshPoints") >= count) {
            account.put("refreshPoints", account.getIntValue("refreshPoints") - count);
        } else if (account.getDoubleValue("balanceMoney") >= price) {
            account.put("balanceMoney", account.getDoubleValue("balanceMoney") - price);
        } else {
            throw new Fail(563, "智联币余额不足");
        }
        job.put("refreshDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if ("8".equals(c.param("type"))) {
            job.put("smartRefreshing", true);
            job.put("refershSurplusDay", c.params.getIntValue("days"));
        }
        return "";
    }

    /**
     * The set-on-top page: its days for the data file's "topPrice" in coins. An account short of
     * coins is sent to recharge (billing: a new account has none); otherwise its button sends the
     * position the app hands the page (getPositionInfoJson) to buyTop.
     */
    static Object topPage(LocalServer s, Call c) {
        JSONObject account = User.pageUser(s, c);
        if (account == null) return User.page("职位置顶", "<p>登录已失效，请重新登录</p>");
        JSONObject top = s.seed.getJSONObject("topPrice");
        String offer = "<p>置顶" + top.getIntValue("days") + "天，需" + top.getIntValue("coins") + "智联币</p>";
        if (account.getDoubleValue("balanceMoney") < top.getIntValue("coins")) {
            return User.page("职位置顶", offer + "<p>智联币余额不足</p><button onclick=\"BInterface.go2Recharge()\">去充值</button>");
        }
        return User.page("职位置顶", offer + "<button onclick=\"location.href='/mhr/topPosition/buy?at=" + c.param("at")
                + "&position='+encodeURIComponent(BInterface.getPositionInfoJson())\">立即置顶</button>");
    }

    /** Charges the price and puts the position on top from now; one already on top is not charged again. */
    static Object buyTop(LocalServer s, Call c) throws Fail {
        c.account = User.pageUser(s, c);
        JSONObject account = c.user();
        JSONObject job = job(s, c, JSON.parseObject(c.param("position")).getString("jobNumber"));
        JSONObject top = s.seed.getJSONObject("topPrice");
        if (job.getIntValue("jobtopSurplusDay") <= 0) {
            if (account.getDoubleValue("balanceMoney") < top.getIntValue("coins")) return topPage(s, c);
            account.put("balanceMoney", account.getDoubleValue("balanceMoney") - top.getIntValue("coins"));
            job.put("jobtopSurplusDay", top.getIntValue("days"));
            job.put("topStartDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        return User.page("职位置顶", "<p>置顶成功</p><button onclick=\"BInterface.setTopSuccessful(true)\">完成</button>");
    }
}
