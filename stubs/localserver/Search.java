// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;

/**
 * Part of the local server stand-in: the resume library search (the seeded resumes filtered by
 * keyword, city, district, education, age and work years, paged by the offset of the first row)
 * and the company's interview arrangements by date (seeded ones are so many days from today; the
 * ones the app sends keep their time), paged by page number.
 */
class Search {

    static void register(LocalServer s) {
        s.routes.put("/ihrapi/resume/resumesearch", c -> search(s, c));
        s.routes.put("/ihrapi/resume/interviewlist", c -> interviews(s, c));
    }

    /** The dictionary of this name in the app's base data: rows [code, parent, name]. */
    static JSONArray dictionary(String name) throws Fail {
        try {
            return JSON.parseObject(new String(Files.readAllBytes(new File(Home.BASE_DATA).toPath()),
                    StandardCharsets.UTF_8)).getJSONArray(name);
        } catch (IOException e) {
            throw new Fail(500, "基础数据读取失败");
        }
    }

    /** Whether the number lies in the range a dictionary name gives: "18-25岁", "40岁以上", "1年以下", "无经验". */
    static boolean inRange(String dictionary, String code, int number) throws Fail {
        for (Object o : dictionary(dictionary)) {
            JSONArray row = (JSONArray) o;
            if (row.getString(0).equals(code)) {
                String name = row.getString(2);
                Matcher range = Pattern.compile("(\\d+)-(\\d+)").matcher(name);
                Matcher over = Pattern.compile("(\\d+)\\D*以上").matcher(name);
                Matcher under = Pattern.compile("(\\d+)\\D*以下").matcher(name);
                if (range.find()) {
                    return number >= Integer.parseInt(range.group(1)) && number <= Integer.parseInt(range.group(2));
                } else if (over.find()) {
                    return number >= Integer.parseInt(over.group(1));
                } else if (under.find()) {
                    return number < Integer.parseInt(under.group(1));
                }
                return !name.startsWith("无") || number == 0;
            }
        }
        return true;
    }

    static int number(String text) {
        Matcher digits = Pattern.compile("\\d+").matcher(String.valueOf(text));
        return digits.find() ? Integer.parseInt(digits.group()) : 0;
    }

    /** The words a keyword is looked for in: name, positions, companies and what the resume says. */
    static String searchableText(JSONObject resume, JSONObject json) {
        StringBuilder text = new StringBuilder();
        for (String field : new String[]{"userName", "desiredJob", "lastJob", "lastCompany"}) {
            text.append(resume.getString(field)).append(' ');
        }
        for (String list : new String[]{"WorkExperience", "SelfEvaluate"}) {
            JSONArray rows = json.getJSONArray(list);
            for (int i = 0; rows != null && i < rows.size(); i++) {
                for (Object value : rows.getJSONObject(i).values()) text.append(value).append(' ');
            }
        }
        return text.toString().toLowerCase();
    }

    static Object search(LocalServer s, Call c) throws Fail {
        c.user();
        String keyword = c.param("keywords").toLowerCase();
        JSONArray found = new JSONArray();
        for (Object o : s.seedArray("resumes")) {
            JSONObject resume = (JSONObject) o;
            JSONObject details = Resumes.details(s, resume);
            JSONObject json = details.getJSONObject("json") == null ? new JSONObject() : details.getJSONObject("json");
            boolean wanted = (keyword.isEmpty() || searchableText(resume, json).contains(keyword))
                    && ("489".equals(c.param("hopeWorkCity")) || c.param("hopeWorkCity").equals(details.getString("cityId")))
                    && (c.param("hopeWorkCityDistrict").isEmpty() || c.param("hopeWorkCityDistrict").equals(details.getString("districtId")))
                    && (c.param("edu").isEmpty() || c.param("edu").equals(json.getString("MaxEducationLevel")))
                    && (c.param("age").isEmpty() || inRange("age", c.param("age"), number(details.getString("age"))))
                    && (c.param("workYears").isEmpty() || inRange("jobworkyears", c.param("workYears"), number(resume.getString("workYearsName"))));
            if (wanted) {
                found.add(listRow(resume, details, json));
            }
        }
        int start = Math.max(c.params.getIntValue("startNum"), 0);
        int rows = c.params.getIntValue("rowsCount") > 0 ? c.params.getIntValue("rowsCount") : 20;
        JSONObject result = new JSONObject(true);
        result.put("numFound", found.size());
        result.put("method", keyword.isEmpty() ? "filter" : "keyword");
        int from = Math.min(start, found.size());
        result.put("list", new JSONArray(found.subList(from, Math.min(from + rows, found.size()))));
        return result;
    }

    static JSONObject listRow(JSONObject resume, JSONObject details, JSONObject json) {
        JSONObject row = new JSONObject(true);
        // The resume's number with its version and language, as the app keys its read marks.
        row.put("number", resume.getString("id") + "_" + json.getIntValue("VersionNumber") + "_" + json.getIntValue("LanguageId"));
        row.put("resumeNo", row.getString("number"));
        row.put("userName", resume.getString("userName"));
        row.put("gender", Integer.parseInt(resume.getString("gender")));
        row.put("modifyDate", resume.getString("modifyDate"));
        row.put("lastWorkCompany", resume.getString("lastCompany"));
        row.put("lastJob", resume.getString("lastJob"));
        row.put("workYearsName", resume.getString("workYearsName"));
        row.put("eduName", resume.getString("eduLevel"));
        row.put("cityName", resume.getString("city"));
        row.put("liveCityId", details.getString("cityId"));
        row.put("userId", details.getString("userMasterId"));
        row.put("image", details.getString("photo"));
        row.put("resumeName", resume.getString("userName") + "的简历");
        return row;
    }

    /** The time of an interview: the one sent, or a seeded one's day from today at its hour. */
    static long time(JSONObject interview) {
        if (interview.containsKey("interviewtime")) return interview.getLongValue("interviewtime");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, interview.getIntValue("inDays"));
        String[] at = interview.getString("at").split(":");
        day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(at[0]));
        day.set(Calendar.MINUTE, Integer.parseInt(at[1]));
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The company's interviews from startDate to endDate (days, both included; "" is open), by time. */
    static Object interviews(LocalServer s, Call c) throws Fail {
        JSONObject account = c.user();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (!c.param("startDate").isEmpty()) day.parse(c.param("startDate"));
            if (!c.param("endDate").isEmpty()) day.parse(c.param("endDate"));
        } catch (ParseException e) {
            throw new Fail(400, "日期格式错误");
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object o : s.seedArray("interviews")) {
            JSONObject interview = (JSONObject) o;
            String date = day.format(time(interview));
            if (interview.getString("companyId").equals(account.getString("companyId"))
                    && (c.param("startDate").isEmpty() || date.compareTo(c.param("startDate")) >= 0)
                    && (c.param("endDate").isEmpty() || date.compareTo(c.param("endDate")) <= 0)) {
                found.add(interview);
            }
        }
        found.sort(Comparator.comparingLong(Search::time));
        int page = Math.max(c.params.getIntValue("startNum"), 1);
        int rows = c.params.getIntValue("rowsCount") > 0 ? c.params.getIntValue("rowsCount") : 8;
        JSONArray list = new JSONArray();
        for (JSONObject interview : found.subList(Math.min((page - 1) * rows, found.size()), Math.min(page * rows, found.size()))) {
            JSONObject resume = Resumes.resume(s, interview.getString("resumeId"));
            JSONObject job = Resumes.job(s, interview.getString("jobNumber"));
            JSONObject row = new JSONObject(true);
            row.put("jobresumeid", interview.getString("jobresumeid"));
            row.put("interviewtime", String.valueOf(time(interview)));
            row.put("interviewstatus", interview.getIntValue("interviewstatus"));
            row.put("jobtitle", job == null ? "" : job.getString("jobTitle"));
            row.put("usermastername", resume.getString("userName"));
            row.put("contractphone", Resumes.details(s, resume).getString("mobile"));
            row.put("schedulecontactor", interview.getString("contact"));
            row.put("scheduleaddress", interview.getString("address"));
            row.put("remarks", interview.getString("remarks"));
            list.add(row);
        }
        JSONObject result = new JSONObject(true);
        result.put("list", list);
        result.put("end", page * rows >= found.size());
        return result;
    }
}
