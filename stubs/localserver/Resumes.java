// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;
import localserver.LocalServer.Raw;
import localserver.LocalServer.Said;

/**
 * Part of the local server stand-in: a company's resumes and what is done on them — the resume
 * detail, remarks, "communicating", unsuitable, interview invitations, free chat invitations,
 * downloads (billing: charged from the account's download points or coins, which a new account
 * doesn't own), sharing by e-mail and the resume-management list.
 * A company's link to a resume (a delivery, a download or a chat invitation) is a "job resume"
 * with its own numeric resumeJobId, source and status. Deliveries come from the seeded resumes'
 * deliveredTo/state; the status of a delivery is kept on the resume itself, so the home counts
 * follow it.
 */
class Resumes {

    static void register(LocalServer s) {
        s.routes.put("/ihrapi/resume/getresumedetial", c -> detail(s, c));
        s.routes.put("/ihrapi/resume/getmark", c -> link(s, c.user(), c.param("jobResumeId")).getString("mark"));
        s.routes.put("/ihrapi/resume/mark", c -> mark(s, c));
        s.routes.put("/ihrapi/resume/resumesignstate", c -> signState(s, c));
        s.routes.put("/ihrapi/im/setunfit", c -> {
            JSONObject link = link(s, c.user(), c.param("businessid"));
            // 11: the conversation is marked unsuitable (SessionStateEnums)
            Im.updateSession(s, c.user(), c.param("fromnumber"), c.param("tonumber"), "state", 11);
            return setStatus(s, link, "Inappropriate");
        });
        s.routes.put("/appapi/resume/sendinterview", c -> sendInterview(s, c));
        s.routes.put("/ihrapi/resume/ylfree", c -> freeInvite(s, c));
        s.routes.put("/ihrapi/resume/downloadprice", c -> price(s, c));
        s.routes.put("/ihrapi/resume/downloadbalance", c -> balance(c));
        s.routes.put("/ihrapi/resume/downresume", c -> download(s, c));
        s.routes.put("/ihrapi/resume/resumelistbykey", c -> managed(s, c));
        s.routes.put("/appapi/user/createshareinfo", c -> share(c));
        s.routes.put("/avatar/image", c -> new Raw(LocalServer.drawCode(c.param("text")), "image/png"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JSONObject resume(LocalServer s, String id) {
        for (Object o : s.seedArray("resumes")) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /** The resume a number names: "R90001", "R90001_1_1", "CC1001J001_R90001_1". */
    static JSONObject resumeOfNumber(LocalServer s, String number) throws Fail {
        for (String part : number.split("_")) {
            JSONObject resume = resume(s, part);
            if (resume != null) return resume;
        }
        throw new Fail(404, "简历不存在");
    }

    static JSONObject job(LocalServer s, String jobNumber) {
        for (Object o : s.seedArray("jobs")) {
            if (((JSONObject) o).getString("jobNumber").equals(jobNumber)) return (JSONObject) o;
        }
        return null;
    }

    /** Every company's job resumes, made from the deliveries on first use. */
    static synchronized JSONArray links(LocalServer s) {
        JSONArray links = s.seed.getJSONArray("jobResumes");
        if (links == null) {
            links = new JSONArray();
            for (Object o : s.seedArray("resumes")) {
                JSONObject resume = (JSONObject) o;
                JSONObject job = job(s, String.valueOf(resume.getString("deliveredTo")));
                if (job != null) {
                    JSONObject link = new JSONObject(true);
                    link.put("resumeJobId", details(s, resume).getLongValue("resumeJobId"));
                    link.put("resumeId", resume.getString("id"));
                    link.put("jobNumber", job.getString("jobNumber"));
                    link.put("companyId", job.getString("companyId"));
                    link.put("source", "feedBack");
                    link.put("time", resume.getString("modifyDate"));
                    links.add(link);
                }
            }
            s.seed.put("jobResumes", links);
        }
        return links;
    }

    static JSONObject details(LocalServer s, JSONObject resume) {
        JSONObject details = s.seed.getJSONObject("resumeDetails").getJSONObject(resume.getString("id"));
        return details == null ? new JSONObject() : details;
    }

    /** The status of a job resume: a delivery's is kept on its resume. */
    static String status(LocalServer s, JSONObject link) {
        return "feedBack".equals(link.getString("source"))
                ? resume(s, link.getString("resumeId")).getString("state") : link.getString("status");
    }

    static Object setStatus(LocalServer s, JSONObject link, String status) {
        if ("feedBack".equals(link.getString("source"))) {
            resume(s, link.getString("resumeId")).put("state", status);
        } else {
            link.put("status", status);
        }
        return "";
    }

    /** The caller's company's job resume of this id; another company's is not shown (804). */
    static JSONObject link(LocalServer s, JSONObject account, String resumeJobId) throws Fail {
        for (Object o : links(s)) {
            JSONObject link = (JSONObject) o;
            if (link.getString("resumeJobId").equals(resumeJobId)) {
                if (!link.getString("companyId").equals(account.getString("companyId"))) {
                    throw new Fail(804, "您无权查看该简历");
                }
                return link;
            }
        }
        throw new Fail(404, "简历不存在");
    }

    /** The caller's company's job resume of a resume, or null. */
    static JSONObject linkOfResume(LocalServer s, JSONObject account, String resumeId) {
        for (Object o : links(s)) {
            JSONObject link = (JSONObject) o;
            if (link.getString("resumeId").equals(resumeId) && link.getString("companyId").equals(account.getString("companyId"))) {
                return link;
            }
        }
        return null;
    }

    static synchronized JSONObject newLink(LocalServer s, JSONObject account, JSONObject resume, String jobNumber, String source, String status) {
        long id = 50000;
        for (Object o : links(s)) {
            id = Math.max(id, ((JSONObject) o).getLongValue("resumeJobId"));
        }
        JSONObject link = new JSONObject(true);
        link.put("resumeJobId", id + 1);
        link.put("resumeId", resume.getString("id"));
        link.put("jobNumber", jobNumber);
        link.put("companyId", account.getString("companyId"));
        link.put("source", source);
        link.put("status", status);
        link.put("time", now());
        links(s).add(link);
        return link;
    }

    /** Whether the company gets the candidate's phone and e-mail: a delivery's (the app hides
     * them while it waits to be screened) or a download's; a chat invitation's once accepted. */
    static boolean contactShown(LocalServer s, JSONObject link) {
        if (link == null) return false;
        String status = status(s, link);
        return !"YL".equals(link.getString("source")) || "Contact".equals(status) || "YLCConfirm".equals(status)
                || "YLBPay".equals(status);
    }

    static Object detail(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject link;
        JSONObject resume;
        String jobNumber = null;
        if (!c.param("resumeJobId").isEmpty()) {
            link = link(s, account, c.param("resumeJobId"));
            resume = resume(s, link.getString("resumeId"));
        } else {
            resume = resumeOfNumber(s, c.param("resumeNo"));
            link = linkOfResume(s, account, resume.getString("id"));
            for (String part : c.param("resumeNo").split("_")) {
                JSONObject job = job(s, part);
                if (job != null && job.getString("companyId").equals(account.getString("companyId"))) jobNumber = part;
            }
        }
        if (link != null) jobNumber = link.getString("jobNumber");
        JSONObject details = details(s, resume);
        JSONObject job = jobNumber == null ? null : job(s, jobNumber);

        JSONObject bean = new JSONObject(true);
        bean.put("resumeSource", link == null ? "rList" : link.getString("source"));
        bean.put("resumeStatus", link == null ? "NotDownload" : status(s, link));
        bean.put("resumeNo", resume.getString("id"));
        bean.put("resumeId", resume.getString("id").substring(1));
        bean.put("resumeJobId", link == null ? null : link.getString("resumeJobId"));
        bean.put("jobNo", jobNumber);
        bean.put("jobName", job == null ? null : job.getString("jobTitle"));
        bean.put("resumerName", resume.getString("userName") + "的简历");
        bean.put("mark", link == null ? null : link.getString("mark"));
        bean.put("detialJSonStr", details.getJSONObject("json").toJSONString());
        JSONObject user = new JSONObject(true);
        user.put("userName", resume.getString("userName"));
        user.put("gender", resume.getString("gender"));
        user.put("photo", details.getString("photo"));
        user.put("workYearsRangeId", resume.getString("workYearsName"));
        user.put("cityId", details.getString("cityId"));
        user.put("birthYear", details.getString("age"));
        user.put("birthStr", details.getString("birthStr"));
        user.put("hOUKOUProvinceId", details.getString("hukouProvinceId"));
        user.put("hUKOUCityId", details.getString("hukouCityId"));
        user.put("userMasterId", details.getString("userMasterId"));
        if (contactShown(s, link)) {
            user.put("mobilePhone", details.getString("mobile"));
            user.put("email", details.getString("email"));
        }
        bean.put("userDetials", user);
        return bean;
    }

    /** A form field the app URL-encodes once more before the form does. */
    static String twiceEncoded(Call c, String name) throws Fail {
        try {
            return URLDecoder.decode(c.param(name), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Fail(400, "参数错误");
        }
    }

    static Object mark(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        for (Object o : JSON.parseArray(twiceEncoded(c, "data"))) {
            JSONObject mark = (JSONObject) o;
            link(s, account, mark.getString("resumeJobId")).put("mark", mark.getString("marks"));
        }
        return "";
    }

    static Object signState(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject data = JSON.parseObject(twiceEncoded(c, "data"));
        if (!"commu".equals(data.getString("signTag"))) throw new Fail(400, "不支持的标记");
        for (Object o : data.getJSONArray("resumeList")) {
            setStatus(s, link(s, account, ((JSONObject) o).getString("resumeJobId")), "InterviewInvitation");
        }
        return "";
    }

    static Object sendInterview(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject link = link(s, account, c.param("jobresumeid"));
        if (c.param("name").isEmpty() || c.param("phone").isEmpty() || c.param("address").isEmpty()) {
            throw new Fail(400, "请填写完整的面试信息");
        }
        if (c.params.getLongValue("interviewtime") < System.currentTimeMillis() - 60 * 60 * 1000L) {
            throw new Fail(400, "面试时间不能早于现在");
        }
        JSONObject interview = new JSONObject(true);
        interview.put("companyId", account.getString("companyId"));
        interview.put("jobresumeid", link.getString("resumeJobId"));
        interview.put("resumeId", link.getString("resumeId"));
        interview.put("jobNumber", link.getString("jobNumber"));
        interview.put("interviewtime", c.params.getLongValue("interviewtime"));
        interview.put("contact", c.param("name"));
        interview.put("phone", c.param("phone"));
        interview.put("address", c.param("address"));
        interview.put("remarks", c.param("mark"));
        interview.put("interviewstatus", 0);
        JSONArray interviews = s.seed.getJSONArray("interviews");
        if (interviews == null) s.seed.put("interviews", interviews = new JSONArray());
        interviews.add(interview);
        Im.updateSession(s, account, link.getString("jobNumber"), link.getString("resumeId"), "interviewstate", 1);
        return setStatus(s, link, "InterviewConfirmation");
    }

    /** A free chat invitation: a few a day (the data file's limit), then 5504. */
    static Object freeInvite(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject resume = resumeOfNumber(s, c.param("resumenumber"));
        JSONObject job = job(s, c.param("jobnumber"));
        if (job == null || !job.getString("companyId").equals(account.getString("companyId"))) {
            throw new Fail(400, "请选择您的在线职位");
        }
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        JSONObject used = account.getJSONObject("freeInvites");
        if (used == null || !today.equals(used.getString("day"))) {
            used = new JSONObject();
            used.put("day", today);
            account.put("freeInvites", used);
        }
        if (used.getIntValue("count") >= s.seed.getJSONObject("resumeRules").getIntValue("freeInvites")) {
            throw new Fail(5504, "今日免费约聊次数已用完");
        }
        JSONObject link = linkOfResume(s, account, resume.getString("id"));
        if (link != null) throw new Fail(400, "已与该候选人建立联系");
        used.put("count", used.getIntValue("count") + 1);
        newLink(s, account, resume, job.getString("jobNumber"), "YL", "YLBInvite");
        return new Said("已向" + resume.getString("userName") + "发出约聊邀请，对方接受后即可开聊", "");
    }

    static int resumeCount(Call c) {
        JSONArray list = c.params.getJSONArray("resumeList");
        return list == null ? 0 : list.size();
    }

    static Object price(LocalServer s, Call c) throws Fail {
        c.user();
        JSONObject rules = s.seed.getJSONObject("resumeRules");
        JSONObject price = new JSONObject(true);
        price.put("contractPointsPrice", rules.getIntValue("downloadPoints") * resumeCount(c));
        price.put("zlcoinsPrice", rules.getIntValue("downloadCoins") * resumeCount(c));
        price.put("zlcoinsRealPrice", rules.getIntValue("downloadCoins") * resumeCount(c));
        return price;
    }

    /** Download points and coins the account owns: none, unless bought (a test credits them). */
    static Object balance(Call c) throws Fail {
        JSONObject account = c.user();
        JSONObject balance = new JSONObject(true);
        balance.put("contractPoints", account.getIntValue("contractPoints"));
        balance.put("contractCount", account.getIntValue("contractPoints"));
        balance.put("zlcoins", (int) account.getDoubleValue("balanceMoney"));
        return balance;
    }

    /** Charges the account (points for paymentType 2, coins for 1) and hands out the contact. */
    static synchronized Object download(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        JSONArray requests = JSON.parseArray(c.param("data"));
        if (requests == null || requests.size() != 1) throw new Fail(400, "参数错误");
        JSONObject request = requests.getJSONObject(0);
        JSONObject resume = resumeOfNumber(s, request.getString("resumenumber"));
        JSONObject job = job(s, String.valueOf(request.getString("jobno")));
        JSONObject link = linkOfResume(s, account, resume.getString("id"));
        if (!contactShown(s, link)) {
            JSONObject rules = s.seed.getJSONObject("resumeRules");
            if (request.getIntValue("paymentType") == 2) {
                int points = account.getIntValue("contractPoints");
                if (points < rules.getIntValue("downloadPoints")) throw new Fail(306, "下载次数不足");
                account.put("contractPoints", points - rules.getIntValue("downloadPoints"));
            } else {
                double coins = account.getDoubleValue("balanceMoney");
                if (coins < rules.getIntValue("downloadCoins")) throw new Fail(306, "智联币余额不足");
                account.put("balanceMoney", coins - rules.getIntValue("downloadCoins"));
            }
            if (link == null) {
                String jobNumber = job != null && job.getString("companyId").equals(account.getString("companyId"))
                        ? job.getString("jobNumber") : null;
                link = newLink(s, account, resume, jobNumber, "downLoad", "Contact");
            } else {
                setStatus(s, link, "Contact");
            }
        }
        JSONObject details = details(s, resume);
        JSONObject res = new JSONObject(true);
        res.put("mobile", details.getString("mobile"));
        res.put("email", details.getString("email"));
        res.put("name", resume.getString("userName"));
        res.put("resumeJobId", link.getString("resumeJobId"));
        return res;
    }

    /** The source code of a job resume in the management list: 1 delivered, 2 downloaded, 5 chat. */
    static String sourceCode(JSONObject link) {
        switch (link.getString("source")) {
            case "downLoad":
                return "2";
            case "YL":
                return "5";
            default:
                return "1";
        }
    }

    /** The management list's bucket of a status: deal, commu, interview or noSuit. */
    static String bucket(String status) {
        switch (status) {
            case "Pending":
                return "deal";
            case "Inappropriate":
            case "YLBNoFix":
                return "noSuit";
            case "InterviewConfirmation":
            case "InterviewAccept":
            case "InterviewRefuse":
            case "InterviewIn":
            case "InterviewOut":
                return "interview";
            default:
                return "commu";
        }
    }

    /** The company's job resumes of the job and sources asked for, one bucket per status. */
    static Object managed(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        String sources = ";" + c.param("source") + ";";
        String[] buckets = {"all", "deal", "commu", "interview", "noSuit"};
        JSONObject result = new JSONObject(true);
        for (String name : buckets) {
            JSONObject bucket = new JSONObject(true);
            bucket.put("results", new JSONArray());
            result.put(name, bucket);
        }
        JSONArray links = links(s);
        for (int i = links.size() - 1; i >= 0; i--) {
            JSONObject link = links.getJSONObject(i);
            boolean wanted = link.getString("companyId").equals(account.getString("companyId"))
                    && sources.contains(";" + sourceCode(link) + ";")
                    && (c.param("jobNo").isEmpty() || c.param("jobNo").equals(link.getString("jobNumber")));
            if (wanted) {
                JSONObject row = managedRow(s, link);
                result.getJSONObject("all").getJSONArray("results").add(row);
                result.getJSONObject(bucket(status(s, link))).getJSONArray("results").add(row);
            }
        }
        int start = Math.max(c.params.getIntValue("startNum"), 0);
        int rows = c.params.getIntValue("rowsCount") > 0 ? c.params.getIntValue("rowsCount") : 20;
        for (String name : buckets) {
            JSONObject bucket = result.getJSONObject(name);
            JSONArray all = bucket.getJSONArray("results");
            bucket.put("numFound", all.size());
            int from = Math.min(start, all.size());
            bucket.put("results", new JSONArray(all.subList(from, Math.min(from + rows, all.size()))));
        }
        return result;
    }

    static JSONObject managedRow(LocalServer s, JSONObject link) {
        JSONObject resume = resume(s, link.getString("resumeId"));
        JSONObject job = link.getString("jobNumber") == null ? null : job(s, link.getString("jobNumber"));
        String status = status(s, link);
        JSONObject row = new JSONObject(true);
        row.put("id", link.getString("resumeJobId"));
        row.put("number", resume.getString("id"));
        row.put("version", "1");
        row.put("jobNumber", link.getString("jobNumber"));
        row.put("jobName", job == null ? "" : job.getString("jobTitle"));
        row.put("userName", resume.getString("userName"));
        row.put("workYears", resume.getString("workYearsName"));
        row.put("gender", Home.codeName(resume.getString("gender"), null));
        row.put("eduLevel", Home.codeName(null, resume.getString("eduLevel")));
        JSONObject city = new JSONObject();
        city.put("display", resume.getString("city"));
        row.put("city", city);
        JSONObject lastWork = new JSONObject(true);
        lastWork.put("CompanyName", resume.getString("lastCompany"));
        lastWork.put("JobName", resume.getString("lastJob"));
        JSONObject description = new JSONObject(true);
        description.put("Image", details(s, resume).getString("photo"));
        description.put("Lastwork", lastWork);
        row.put("description", description.toJSONString());
        row.put("createTime", link.getString("time"));
        row.put("resumeSource", sourceCode(link));
        row.put("fbStatus", "Pending".equals(status) ? "1" : "2");
        row.put("hrAction", new JSONArray());
        row.put("mark", link.getString("mark"));
        return row;
    }

    /** A share of a resume: by WeChat (sharetype 1) or QQ (2) a link to the shared page, by e-mail (3) a mail sent. */
    static Object share(Call c) throws Fail {
        JSONObject account = c.user();
        if (c.param("resumenumber").isEmpty()) throw new Fail(400, "参数错误");
        JSONArray shares = account.getJSONArray("shares");
        if (shares == null) account.put("shares", shares = new JSONArray());
        JSONObject share = new JSONObject(true);
        share.put("sharetype", c.params.getIntValue("sharetype"));
        share.put("resumenumber", c.param("resumenumber"));
        if (c.params.getIntValue("sharetype") == 3) {
            if (!c.param("mail").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Fail(400, "邮箱格式不正确");
            share.put("mail", c.param("mail"));
            share.put("realname", c.param("realname"));
            shares.add(share);
            return "";
        }
        share.put("link", "https://share.recruit.example/resume/" + account.getString("userId") + "-" + shares.size());
        shares.add(share);
        return share.getString("link");
    }
}
