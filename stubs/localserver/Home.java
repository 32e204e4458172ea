// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;
import localserver.LocalServer.Raw;

/**
 * Part of the local server stand-in: what the main screen's tabs read — base data, banners, the
 * update check and its file, the login gift pack, the user's detail and state, the company,
 * positions, recommended resumes, counts and the account's assets (billing: a new account owns
 * nothing).
 */
class Home {
    static final String BASE_DATA = "src/main/assets/baseData";
    static final String BASE_DATA_VERSION = "1";

    static void register(LocalServer s) {
        s.routes.put("/settings/allbasedata", c -> baseData(c));
        s.routes.put("/settings/getimagedetail.do", c -> s.seedArray("banners"));
        s.routes.put("/settings/version.do", c -> s.seed.getJSONObject("update"));
        s.routes.put("/appapi/ad/getpackage", c -> getPackage(s, c));
        s.routes.put("/appapi/ad/receivepackage", c -> receivePackage(s, c));
        s.routes.put("/appapi/ad/closepackage", c -> closePackage(s, c));
        s.routes.put("/ihrapi/user/detailinfo", c -> userDetail(c));
        s.routes.put("/ihrapi/user/aptitude/currentstate", c -> userState(c));
        s.routes.put("/ihrapi/company/detailinfo", c -> company(s, c));
        s.routes.put("/ihrapi/assets/assetcount", c -> assets(c, "balanceMoney", "monthIncome", "monthExpense", "totalMoney", "debt"));
        s.routes.put("/ihrapi/privilege/validcouponsummary", c -> couponSummary(c));
        s.routes.put("/ihrapi/resume/resumeconditioncount", c -> counts(s, c));
        s.routes.put("/ihrapi/job/list", c -> jobList(s, c));
        s.routes.put("/ihrapi/job/minilist", c -> jobMiniList(s, c));
        s.routes.put("/ihrapi/resume/ylrecommendlist", c -> recommended(s, c, null));
        s.routes.put("/ihrapi/resume/yllist", c -> recommended(s, c, c.param("jobNo")));
        s.routes.put("/banner/image", c -> new Raw(LocalServer.drawCode(c.param("text")), "image/png"));
        s.routes.put("/apk/download", c -> apk(s, c));
    }

    static Object baseData(Call c) throws Fail {
        if (BASE_DATA_VERSION.equals(c.param("version"))) {
            throw new Fail(4000, "基础数据已是最新");
        }
        JSONObject result = new JSONObject(true);
        try {
            result.put("content", new String(Files.readAllBytes(new File(BASE_DATA).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Fail(500, "基础数据读取失败");
        }
        result.put("version", BASE_DATA_VERSION);
        return result;
    }

    static Object apk(LocalServer s, Call c) throws Fail {
        JSONObject update = s.seed.getJSONObject("update");
        if (!c.param("name").equals(update.getString("value"))) {
            throw new Fail(404, "文件不存在");
        }
        byte[] bytes = ("package " + update.getString("value")).getBytes(StandardCharsets.UTF_8);
        return new Raw(Arrays.copyOf(bytes, 64 * 1024), "application/vnd.android.package-archive");
    }

    static Object getPackage(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject pack = new JSONObject(true);
        JSONObject seedPack = s.seed.getJSONObject("giftPack");
        pack.put("adpartId", seedPack.getLongValue("adpartId"));
        pack.put("adname", seedPack.getString("adname"));
        pack.put("type", c.params.getIntValue("type"));
        pack.put("userId", account.getLongValue("userId"));
        // 10: not yet received or closed, so the app offers it; 20: done.
        pack.put("isreceive", account.containsKey("giftPack") ? 20 : 10);
        return pack;
    }

    static Object receivePackage(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject seedPack = s.seed.getJSONObject("giftPack");
        if (account.containsKey("giftPack") || !seedPack.getString("adpartId").equals(c.param("adpartid"))) {
            throw new Fail(501, "礼包已领取");
        }
        account.put("giftPack", "received");
        JSONArray coupons = seedPack.getJSONArray("coupons");
        int count = 0;
        for (Object o : coupons) {
            count += ((JSONObject) o).getIntValue("receivedNum");
        }
        account.put("coupons", count);
        return coupons;
    }

    static Object closePackage(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        if (!account.containsKey("giftPack")) {
            account.put("giftPack", "closed");
        }
        return "";
    }

    static Object userDetail(Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject detail = new JSONObject(true);
        detail.put("userId", account.getLongValue("userId"));
        detail.put("userName", account.getString("loginName"));
        detail.put("staffName", account.getString("staffName"));
        detail.put("nickName", account.getString("nickName"));
        detail.put("sex", account.getIntValue("sex"));
        detail.put("platsource", 23);
        detail.put("phone", account.getString("mobile"));
        detail.put("userStatus", account.getIntValue("userStatus"));
        return detail;
    }

    static Object userState(Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject state = new JSONObject(true);
        // A company verifies at 40 and a person at 20; a new account starts unverified (10).
        state.put("state", account.containsKey("state") ? account.getIntValue("state") : 10);
        state.put("personalState", account.containsKey("personalState") ? account.getIntValue("personalState") : 10);
        state.put("orgmainstaff", 1);
        state.put("redirectType", 0);
        return state;
    }

    static Object company(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        for (Object o : s.seedArray("companies")) {
            JSONObject company = (JSONObject) o;
            if (company.getString("companyid").equals(account.getString("companyId"))) {
                return company;
            }
        }
        JSONObject company = new JSONObject(true);
        company.put("companyname", account.getString("companyName"));
        company.put("cityid", account.getLongValue("cityId"));
        return company;
    }

    /** Coins, membership and money: billing. A new account owns none; only a test credits one. */
    static Object assets(Call c, String... fields) throws Fail {
        JSONObject account = c.user();
        JSONObject assets = new JSONObject(true);
        for (String field : fields) {
            assets.put(field, account.getDoubleValue(field));
        }
        return assets;
    }

    static Object couponSummary(Call c) throws Fail {
        JSONObject result = new JSONObject();
        result.put("total", c.user().getIntValue("coupons"));
        return result;
    }

    static JSONArray companyJobs(LocalServer s, JSONObject account, String statuses) {
        List<String> wanted = Arrays.asList(statuses.split(","));
        JSONArray jobs = new JSONArray();
        for (Object o : s.seedArray("jobs")) {
            JSONObject job = (JSONObject) o;
            if (job.getString("companyId").equals(account.getString("companyId"))
                    && (statuses.isEmpty() || wanted.contains(job.getString("status")))) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    /** One page of the rows in the ListData shape: {list, pager{pageindex, pagesize, total}}. */
    static JSONObject page(JSONArray rows, int pageIndex, int pageSize) {
        pageIndex = Math.max(pageIndex, 1);
        pageSize = pageSize > 0 ? pageSize : 20;
        JSONObject result = new JSONObject(true);
        int from = Math.min((pageIndex - 1) * pageSize, rows.size());
        result.put("list", new JSONArray(rows.subList(from, Math.min(from + pageSize, rows.size()))));
        JSONObject pager = new JSONObject(true);
        pager.put("pageindex", pageIndex);
        pager.put("pagesize", pageSize);
        pager.put("total", rows.size());
        result.put("pager", pager);
        return result;
    }

    static Object jobList(LocalServer s, Call c) throws Fail {
        JSONArray rows = new JSONArray();
        List<String> reviewTypes = Arrays.asList(c.param("reviewtype").split(","));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Object o : companyJobs(s, c.user(), c.param("status"))) {
            JSONObject job = (JSONObject) o;
            if (c.param("reviewtype").isEmpty() || reviewTypes.contains(job.getString("reviewType"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(job);
                row.remove("companyId");
                row.remove("status");
                row.put("resumeCount", deliveries(s, job.getString("jobNumber")));
                row.put("currentDate", now);
                rows.add(row);
            }
        }
        return page(rows, c.params.getIntValue("pageIndex"), c.params.getIntValue("pageSize"));
    }

    static Object jobMiniList(LocalServer s, Call c) throws Fail {
        JSONArray rows = new JSONArray();
        for (Object o : companyJobs(s, c.user(), c.param("status"))) {
            JSONObject job = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("jobId", job.getLongValue("jobId"));
            row.put("jobNumber", job.getString("jobNumber"));
            row.put("jobTitle", job.getString("jobTitle"));
            rows.add(row);
        }
        return page(rows, c.params.getIntValue("pageIndex"), c.params.getIntValue("pageSize"));
    }

    static int deliveries(LocalServer s, String jobNumber) {
        int count = 0;
        for (Object o : s.seedArray("resumes")) {
            if (jobNumber.equals(((JSONObject) o).getString("deliveredTo"))) count++;
        }
        return count;
    }

    /** Resumes recommended for the company's online positions, or for one of them. */
    static Object recommended(LocalServer s, Call c, String jobNumber) throws Fail {
        Map<String, JSONObject> online = new LinkedHashMap<>();
        for (Object o : companyJobs(s, c.user(), "30")) {
            online.put(((JSONObject) o).getString("jobNumber"), (JSONObject) o);
        }
        JSONArray rows = new JSONArray();
        for (Object o : s.seedArray("resumes")) {
            JSONObject resume = (JSONObject) o;
            for (Object number : resume.getJSONArray("recommendFor")) {
                JSONObject job = online.get(String.valueOf(number));
                if (job != null && (jobNumber == null || jobNumber.equals(number))) {
                    rows.add(recommendDto(resume, job));
                    break;
                }
            }
        }
        if (jobNumber != null && rows.isEmpty()) {
            throw new Fail(500, "该职位暂无推荐的候选人");
        }
        return page(rows, c.params.getIntValue("pageindex"), c.params.getIntValue("pagesize"));
    }

    static JSONObject recommendDto(JSONObject resume, JSONObject job) {
        JSONObject dto = new JSONObject(true);
        dto.put("id", resume.getString("id"));
        dto.put("number", resume.getString("id"));
        dto.put("jobnumber", job.getString("jobNumber"));
        dto.put("jobTitle", job.getString("jobTitle"));
        dto.put("userName", resume.getString("userName"));
        dto.put("workYearsName", resume.getString("workYearsName"));
        dto.put("eduLevel", codeName(null, resume.getString("eduLevel")));
        dto.put("gender", codeName(resume.getString("gender"), null));
        JSONObject city = new JSONObject();
        city.put("display", resume.getString("city"));
        dto.put("city", city);
        dto.put("modifyDate", resume.getString("modifyDate"));
        dto.put("lastViewTime", resume.getString("modifyDate"));
        JSONObject description = new JSONObject(true);
        description.put("image", "");
        description.put("lastwork", "##" + resume.getString("lastCompany") + "##" + resume.getString("lastJob"));
        description.put("student", "");
        dto.put("description", description.toJSONString());
        return dto;
    }

    static JSONObject codeName(String code, String name) {
        JSONObject value = new JSONObject();
        value.put("code", code);
        value.put("name", name);
        return value;
    }

    static Object counts(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject counts = new JSONObject(true);
        int delivered = 0, interviews = 0, pending = 0;
        for (Object o : companyJobs(s, account, "")) {
            String number = ((JSONObject) o).getString("jobNumber");
            for (Object r : s.seedArray("resumes")) {
                JSONObject resume = (JSONObject) r;
                if (number.equals(resume.getString("deliveredTo"))) {
                    delivered++;
                    if ("interview".equals(Resumes.bucket(resume.getString("state")))) interviews++;
                    if ("Pending".equals(resume.getString("state"))) pending++;
                }
            }
        }
        counts.put("totalDeliverCount", delivered);
        counts.put("onlineJobCount", companyJobs(s, account, "30").size());
        counts.put("interviewCount", interviews);
        counts.put("unHandleResume", pending);
        counts.put("unCommunicatedResume", pending);
        return counts;
    }
}
