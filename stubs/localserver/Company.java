// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;
import localserver.LocalServer.Raw;

/**
 * Part of the local server stand-in: the company profile's edits, the uploaded images (logo and
 * licence, kept in memory and served back under the path the upload answers), and the
 * authentication page with the token of its face check.
 */
class Company {
    /** How long a face-check token stays valid, in seconds. */
    static final int FACE_TOKEN_EXPIRE = 600;

    static void register(LocalServer s) {
        s.routes.put("/ihrapi/company/edit", c -> edit(s, c));
        s.routes.put("/ihrapi/company/uploadimg", c -> upload(s, c));
        s.routes.put("/ihrapi/user/aptitude/realPeopleGetToken", c -> faceToken(c));
        s.routes.put("/mhr/authentication", c -> authPage());
    }

    /** The caller's company in the server's data (added there for a registered company the data
     * doesn't hold yet). */
    static JSONObject company(LocalServer s, Call c) throws Fail {
        JSONObject company = (JSONObject) Home.company(s, c);
        if (!s.seedArray("companies").contains(company)) {
            JSONObject account = c.user();
            if (!account.getBooleanValue("companyRegistered")) throw new Fail(500, "请先注册单位");
            if (account.getString("companyId") == null) account.put("companyId", "u" + account.getString("userId"));
            company.put("companyid", account.getString("companyId"));
            s.seed.getJSONArray("companies").add(company);
        }
        return company;
    }

    /** The form of company/edit: a string field the app left null isn't sent, a number it left unset
     * comes as 0; either keeps the stored value. */
    static Object edit(LocalServer s, Call c) throws Fail {
        JSONObject company = company(s, c);
        if (c.params.containsKey("Companyname") && c.param("Companyname").isEmpty()) {
            throw new Fail(500, "单位简称不能为空");
        }
        String[][] fields = {{"Companyname", "orgname"}, {"CompanyAddress", "companyaddress"},
                {"IndustryId", "industryid"}, {"orgdescription", "orgdescription"}, {"LogoUrl", "logourl"},
                {"Longitude", "longitude"}, {"Latitude", "latitude"}};
        for (String[] field : fields) {
            if (c.params.containsKey(field[0])) company.put(field[1], c.param(field[0]));
        }
        String[][] numbers = {{"cityid", "cityid"}, {"companySize", "companySize"}, {"CompanyType", "companytype"}};
        for (String[] field : numbers) {
            if (c.params.getLongValue(field[0]) != 0) company.put(field[1], c.params.getLongValue(field[0]));
        }
        return new JSONObject();
    }

    /** A multipart upload of one file (part "test"); answers {code, message} with message the path
     * the file is served under from now on. */
    static Object upload(LocalServer s, Call c) throws Fail {
        c.user();
        String type = c.param("type");
        if (!type.equals("companyLogo") && !type.equals("license")) throw new Fail(500, "上传类型错误");
        String contentType = String.valueOf(c.header("Content-Type"));
        int at = contentType.indexOf("boundary=");
        if (at < 0) throw new Fail(500, "没有上传文件");
        String name = null;
        byte[] file = null;
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").trim();
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.contains("name=\"test\"")) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
            name = m.find() ? m.group(1) : "";
            String content = part.substring(end + 4);
            file = content.substring(0, content.lastIndexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1);
        }
        if (file == null || file.length == 0) throw new Fail(500, "没有上传文件");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String path = "/upload/" + type + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        s.files.put(path, file);
        String mime = ext.equals(".png") ? "image/png" : "image/jpeg";
        s.routes.put(path, f -> {
            byte[] bytes = s.files.get(path);
            if (bytes == null) throw new Fail(404, "文件不存在");
            return new Raw(bytes, mime);
        });
        JSONObject answer = new JSONObject(true);
        answer.put("code", 200);
        answer.put("message", path);
        return new Raw(JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** A new token for the caller's face check and how long it stays valid. */
    static Object faceToken(Call c) throws Fail {
        c.user();
        JSONObject token = new JSONObject(true);
        token.put("verifyToken", UUID.randomUUID().toString().replace("-", ""));
        token.put("expire", FACE_TOKEN_EXPIRE);
        return token;
    }

    /** The authentication page: the licence through its file input (the app uploads it and hands the
     * upload's answer to setPhoto), and the face check through the app's BInterface. */
    static Object authPage() {
        return User.page("认证", "<p>上传营业执照</p><input type=\"file\" accept=\"image/*\"><img id=\"licence\">"
                + "<p>人脸认证</p><button onclick=\"BInterface.startFaceAudit()\">开始人脸认证</button><p id=\"face\"></p>"
                + "<script>function setPhoto(r){document.getElementById('licence').src=JSON.parse(r).message;}"
                + "function faceAuditResult(passed,message){document.getElementById('face').innerText=message;}</script>");
    }
}
