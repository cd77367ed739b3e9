/*
 * Stand-in backend (stubs/, see README): the calls about members - SMS codes, register, log-in,
 * passwords and phone, profiles, partner standards, certifications, albums, likes, visitors,
 * heart-beat lists, blacklist, reports, home lists and search, chat quota, money (gift rebates,
 * withdrawal, Alipay binding, pay password), agencies, the message centre, the fixed texts, and the
 * data of the web pages (web.html): the pay pages' options and unpaid orders, and the invitation.
 * Each public method answers POST /<its name>; it returns the reply's result or throws Server.No.
 */
package server;

import server.Server.No;
import server.Server.Req;
import server.Store.Row;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Api {

    /** Profile fields a member fills in (updateUserInfo); infoPercent is the share of them set. */
    static final String[] PROFILE = {"headImage", "selfIntroduction", "prefecture", "nickname", "workProvince", "workCity",
            "workArea", "stature", "annualEarnings", "marriageTime", "occupation", "smoke", "drink", "wechatNum", "hobby",
            "bloodType", "religion", "seqencingInHome", "weight", "maritalStatus", "child", "province", "city", "area"};
    static final String[] STANDARD = {"ageScope", "statureScope", "annualEarningsScope", "woriProvince", "workCity", "workArea",
            "nationalityProvince", "nationalityCity", "nationalityArea", "maritalStatus", "marriageTime", "religion", "drink",
            "smoke", "child", "weight", "constellation", "animal", "bewrite", "occupation"};
    static final String[] VIP = {"普通会员", "普通会员", "高级会员", "终身会员", "红娘"};
    static final String[] LOC = {"firstLocation", "secondeLocation", "thridLocation", "fourthLocation", "fifthLocation", "sixthLocation"};
    /** By AllAuthentication statusCode 1-5: the reply key, and the member's status field. */
    static final String[] CERT = {"", "identityApprove", "visualizeAuthentication", "carAuthentication", "hlHousesAuthentication", "educationSelection"};
    static final String[] FLAG = {"", "idenAuthentication", "visualizeAuthentication", "carAuthentication", "housesAuthentication", "educationAuthentication"};
    static final Random RND = new Random();
    /** Stored files are served under base + FILES + key: the app takes a key back from the part after "com//". */
    static final String FILES = "files/com//";

    final Store db;
    final String base;

    Api(Store db, String base) {
        this.db = db;
        this.base = base;
    }

    // ---- shared helpers ----

    static No no(String message) {
        return new No(message);
    }

    static Row map(Object... kv) {
        return new Row().set(kv);
    }

    /** The member named by userId, if any; marks them as seen now (online). */
    Row who(Req r) {
        Row u = db.get("users", r.s("userId"));
        if (u != null) {
            u.set("lastSeen", Store.now());
        }
        return u;
    }

    Row me(Req r) {
        Row u = who(r);
        if (u == null) {
            throw no("请先登录");
        }
        if (u.s("status").equals("2")) {
            throw no("账号异常，已被封号");
        }
        return u;
    }

    Row user(String id) {
        Row u = db.get("users", id);
        if (u == null) {
            throw no("用户不存在");
        }
        return u;
    }

    double conf(String key) {
        return ((JsonObject) db.seed("config")).get(key).getAsDouble();
    }

    /** Page of a list: indexPage, pageNum or number (from 1), pageSize (default 10). */
    static <T> List<T> page(List<T> l, Req r) {
        int p = Math.max(1, r.i("indexPage", r.i("pageNum", r.i("number", 1)))), n = r.i("pageSize", 10);
        int from = Math.min(l.size(), (p - 1) * n);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    static <T> List<T> newest(List<T> l) {
        List<T> out = new ArrayList<>(l);
        Collections.reverse(out);
        return out;
    }

    /** Full URLs for stored file keys, separators (";" or ",") kept. */
    String url(String keys) {
        Matcher m = Pattern.compile("[^;,]+").matcher(keys);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String k = m.group().trim();
            m.appendReplacement(sb, Matcher.quoteReplacement(k.startsWith("http") ? k : base + FILES + k));
        }
        return m.appendTail(sb).toString();
    }

    /** Stored form of uploaded keys sent back by the app: ";"-joined, own URLs cut to keys. */
    String keys(String s) {
        return s.replace(base + FILES, "").replace(base + "files/", "").replace(',', ';');
    }

    static long num(String s) {
        String d = s.replaceAll("^\\D*?(\\d*).*$", "$1");
        return d.isEmpty() ? 0 : Long.parseLong(d.length() > 18 ? d.substring(0, 18) : d);
    }

    static boolean in(long x, String lo, String hi) {
        return (lo.isEmpty() || x >= num(lo)) && (hi.isEmpty() || x <= num(hi));
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static List<String> split(String s) {
        List<String> l = new ArrayList<>(Arrays.asList(s.split("[;,、\\s]+")));
        l.remove("");
        return l;
    }

    boolean liked(String uid, Object type, String id) {
        return db.one("likes", "userId", uid, "type", type, "relevanceId", id) != null;
    }

    int likes(Object type, String id) {
        return db.count("likes", "type", type, "relevanceId", id);
    }

    boolean blocked(String a, String b) {
        return db.one("blacks", "userId", a, "blackUserId", b) != null || db.one("blacks", "userId", b, "blackUserId", a) != null;
    }

    boolean online(Row u) {
        return Store.now() - u.l("lastSeen") < 600000;
    }

    static String age(Row u) {
        if (u.l("birthDate") == 0) {
            return u.s("age");
        }
        return "" + (int) ((Store.now() - u.l("birthDate")) / (365.25 * Store.DAY));
    }

    int percent(Row u) {
        int n = 0;
        for (String k : PROFILE) {
            n += u.s(k).isEmpty() ? 0 : 1;
        }
        return n * 100 / PROFILE.length;
    }

    /** A member as others (or they themselves) see them, with the counts worked out. */
    Row card(Row u, String viewer) {
        Row c = new Row();
        c.putAll(u);
        c.keySet().removeAll(Arrays.asList("password", "payPassWord", "lastSeen", "time", "loc1", "loc2", "loc3", "loc4", "loc5", "loc6"));
        String id = u.s("id"), n = u.s("idCardNum");
        if (!id.equals(viewer)) {
            c.set("phone", "", "ryToken", "", "alipayNum", "", "idCardNum", n.length() > 8 ? n.substring(0, 4) + "**********" + n.substring(n.length() - 4) : n);
        }
        int likes = likes("1", id);
        return c.set("headImage", url(u.s("headImage")), "visualizeVideo", url(u.s("visualizeVideo")), "thumpUp", likes,
                "heartBeatCount", likes, "thumpUpStatus", liked(viewer, "1", id) ? "1" : "0", "onlineStatus", online(u) ? "0" : "1",
                "vipName", VIP[Math.min(4, (int) num(u.s("associatorType")))], "agencyCount", db.count("users", "referrerId", id),
                "age", age(u), "distance", "");
    }

    /** Visible members for a viewer: not themselves, banned or blocked either way; sex is the viewer's. */
    List<Row> people(Row v, String sex, boolean sameSex) {
        String vid = v == null ? "" : v.s("id");
        String want = sex.isEmpty() ? "" : sameSex ? sex : sex.equals("男") ? "女" : "男";
        List<Row> out = new ArrayList<>();
        for (Row u : db.t("users")) {
            if (!u.s("id").equals(vid) && !u.s("status").equals("2") && (want.isEmpty() || want.equals(u.s("sex"))) && !blocked(vid, u.s("id"))) {
                out.add(u);
            }
        }
        out.sort(Comparator.comparing((Row u) -> u.s("associatorType").equals("1")).thenComparing(u -> -u.l("id")));
        return out;
    }

    static String sexOf(Row v, Req r) {
        return v != null && !v.s("sex").isEmpty() ? v.s("sex") : r.s("sex");
    }

    Row item(Row u, String vid) {
        Row c = card(u, vid);
        return map("thumpUpStatus", c.s("thumpUpStatus"), "userInfo", c);
    }

    /** Checks that the SMS code issued to tel in the last 10 minutes is the request's "code". */
    void verified(String tel, Req r) {
        Row c = db.one("sms", "tel", tel);
        if (c == null || Store.now() - c.l("time") > 600000 || !r.s("code").equals(c.s("code"))) {
            throw no("验证码错误或已过期，请重新获取");
        }
        db.remove("sms", "tel", tel);
    }

    Row cert(Row u, int kind, Object... kv) {
        db.remove("certs", "userId", u.s("id"), "kind", kind);
        Row c = db.add("certs", "userId", u.s("id"), "kind", kind, "failureReason", "").set(kv);
        u.set(FLAG[kind], c.s("status"));
        return c;
    }

    // ---- account ----

    public Object sendSms(Req r) {
        String tel = r.s("tel");
        if (!tel.matches("1\\d{10}")) {
            throw no("手机号码格式不正确");
        }
        db.remove("sms", "tel", tel);
        db.add("sms", "tel", tel, "code", String.format("%06d", RND.nextInt(1000000)));
        return "验证码已发送";
    }

    public Object register(Req r) {
        String phone = r.s("phone");
        if (db.one("users", "phone", phone) != null) {
            throw no("该手机号已注册");
        }
        if (r.s("password").isEmpty()) {
            throw no("密码不能为空");
        }
        verified(phone, r);
        Row u = db.add("users", "phone", phone, "password", r.s("password"));
        for (String k : PROFILE) {
            u.set(k, "");
        }
        for (int k = 1; k < FLAG.length; k++) {
            u.set(FLAG[k], "1");
        }
        u.set("name", "", "sex", "", "age", "", "idCardNum", "", "constellation", "", "animal", "", "birthDate", "",
                "visualizeVideo", "", "prefectureName", "", "alipayNum", "", "payPassWord", "", "faceAuthentication", "1",
                "associatorType", "1", "associatorEndTime", 0, "buyonlineStatus", 0, "surplusAppointmentNum", 0,
                "faceApproveCount", (int) conf("faceApproveCount"), "faceScore", 0, "status", "1", "headImageStatus", "3",
                "imageApproveStatus", "3", "loveRemind", "1", "visitRemind", "1", "messageRemind", "1",
                "showUserId", 100000 + u.l("id"), "ryToken", u.l("id") + ":" + UUID.randomUUID(), "registerTime", u.s("time"),
                "referrerId", db.get("users", r.s("referrerId")) == null ? "" : r.s("referrerId"), "userId", u.s("id"));
        return "注册成功";
    }

    public Object login(Req r) {
        Row u = db.one("users", "phone", r.s("phone"));
        if (u == null) {
            throw no("该手机号未注册");
        }
        if (!u.s("password").equals(r.s("password"))) {
            throw no("密码错误");
        }
        if (u.s("status").equals("2")) {
            throw no("账号异常，已被封号");
        }
        u.set("lastSeen", Store.now());
        for (Row c : db.all("onlineCalls", "toUserId", u.s("id"))) {
            db.message(db.get("users", c.s("userId")), 3, u.s("id"), u.s("nickname") + "上线了", "");
        }
        return center(u, u);
    }

    public Object forgetPwd(Req r) {
        Row u = db.one("users", "phone", r.s("phone"));
        if (u == null) {
            throw no("该手机号未注册");
        }
        verified(r.s("phone"), r);
        u.set("password", r.s("password"));
        return "密码已重置";
    }

    public Object changePhone(Req r) {
        Row u = me(r);
        String p = r.s("newPhone");
        if (!u.s("phone").equals(r.s("oldPhone"))) {
            throw no("原手机号不正确");
        }
        if (db.one("users", "phone", p) != null) {
            throw no("该手机号已注册");
        }
        verified(p, r);
        u.set("phone", p);
        return "手机号已更换";
    }

    public Object accountStatus(Req r) {
        return map("userInfo", map("status", user(r.s("userId")).s("status")));
    }

    /** Pay password: set once (newPassword ""), or changed with MD5 of the SMS code sent to the own phone. */
    public Object payPassWord(Req r) {
        Row u = me(r);
        if (r.s("newPassword").isEmpty()) {
            if (!u.s("payPassWord").isEmpty()) {
                throw no("提现密码已设置，请通过短信验证修改");
            }
            u.set("payPassWord", r.s("payPassWord"));
            return "提现密码设置成功";
        }
        Row c = db.one("sms", "tel", u.s("phone"));
        if (c == null || Store.now() - c.l("time") > 600000 || !md5(c.s("code")).equalsIgnoreCase(r.s("payPassWord"))) {
            throw no("验证码错误或已过期，请重新获取");
        }
        db.remove("sms", "tel", u.s("phone"));
        u.set("payPassWord", r.s("newPassword"));
        return "提现密码修改成功";
    }

    static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- profile ----

    Row center(Row u, Row v) {
        String vid = v == null ? "" : v.s("id"), id = u.s("id");
        Row loc = map("userId", id);
        for (int i = 0; i < 6; i++) {
            loc.set(LOC[i], url(u.s("loc" + (i + 1))));
        }
        return map("userInfo", card(u, vid), "carouselPicture", loc, "infoPercent", percent(u), "yunUserId", id,
                "appmomentStatus", db.one("appointments", "userId", vid, "toUserId", id) != null ? "1" : "0",
                "olineStatus", db.one("onlineCalls", "userId", vid, "toUserId", id) != null ? "1" : "0",
                "thumpUpStatus", liked(vid, "1", id) ? "1" : "0");
    }

    /** Own centre (isomerismId "0" or absent) or another member's profile, which counts as a visit. */
    public Object getPersonalCenter(Req r) {
        Row v = who(r);
        String target = r.s("isomerismId").isEmpty() || r.s("isomerismId").equals("0") ? r.s("userId") : r.s("isomerismId");
        Row u = user(target);
        if (v != u) {
            if (u.s("status").equals("2") || v != null && db.one("blacks", "userId", target, "blackUserId", v.s("id")) != null) {
                throw no("无访问权限");
            }
            if (v != null) {
                db.remove("visits", "userId", v.s("id"), "relevanceId", target);
                db.add("visits", "userId", v.s("id"), "type", "1", "relevanceId", target);
                db.message(u, 6, v.s("id"), v.s("nickname") + "访问了你的主页", "");
            }
            Row t = db.one("trundles", "userId", target);
            if (r.s("type").equals("3") && t != null) {
                t.set("clickNum", t.l("clickNum") + 1);
            }
        }
        return center(u, v);
    }

    public Object updateUserInfo(Req r) {
        Row u = me(r);
        for (String k : PROFILE) {
            if (r.p.containsKey(k)) {
                u.set(k, k.equals("headImage") ? keys(r.s(k)) : r.s(k));
            }
        }
        Row p = db.get("prefectures", u.s("prefecture"));
        u.set("prefectureName", p == null ? "" : p.s("name"));
        return "保存成功";
    }

    public Object updateSpouseStandard(Req r) {
        Row u = me(r);
        Row s = db.one("standards", "userId", u.s("id"));
        s = s != null ? s : db.add("standards", "userId", u.s("id"));
        for (String k : STANDARD) {
            if (r.p.containsKey(k)) {
                s.set(k, r.s(k));
            }
        }
        return "保存成功";
    }

    public Object getUserSelection(Req r) {
        Row u = user(r.s("userId")), s = db.one("standards", "userId", u.s("id")), out = map("userId", u.s("id"));
        for (String k : STANDARD) {
            out.set(k, s == null ? "" : s.s(k));
        }
        return map("infoPercent", percent(u), "spouseStandard", out);
    }

    public Object getHobbies(Req r) {
        List<Row> l = new ArrayList<>();
        for (JsonElement e : db.seed("hobbies").getAsJsonArray()) {
            l.add(map("name", e.getAsString()));
        }
        return map("hobbies", l);
    }

    public Object getSameHobbies(Req r) {
        List<String> mine = split(user(r.s("userId")).s("hobby"));
        mine.retainAll(split(user(r.s("isomerismId")).s("hobby")));
        return map("hobbyList", mine);
    }

    public Object getText(Req r) {
        List<Row> l = new ArrayList<>();
        for (JsonElement e : db.seed("texts").getAsJsonObject().getAsJsonArray(r.s("type"))) {
            l.add(map("text", e.getAsString()));
        }
        return map("text", l);
    }

    // ---- certifications ----

    static boolean idValid(String n) {
        if (!n.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) {
            s += (n.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(s % 11) == n.charAt(17);
    }

    /** Identity: passes when the ID number is well-formed (check digit) and not another member's. */
    public Object idenAuthentication(Req r) {
        Row u = me(r), other = db.one("users", "idCardNum", r.s("idCardNum").toUpperCase());
        String n = r.s("idCardNum").toUpperCase();
        if (!idValid(n)) {
            throw no("身份证号码不正确");
        }
        if (other != null && other != u) {
            throw no("该身份证已被其他账号认证");
        }
        u.set("name", r.s("name"), "sex", r.s("sex"), "age", r.s("age"), "idCardNum", n, "constellation", r.s("constellation"),
                "animal", r.s("animal"), "birthDate", r.s("birthDate"));
        cert(u, 1, "status", "3", "name", r.s("name"), "idCardNum", n, "censusRegister", r.s("domicile"), "idCardFront", keys(r.s("idCardFront")));
        return "认证成功";
    }

    // Car, house, education and video wait ("2") for a review by staff, which this server has not.
    public Object inputCarInfo(Req r) {
        cert(me(r), 3, "status", "2", "brand", r.s("carBrand"), "style", r.s("carModel"), "drivingLicence", keys(r.s("imageUrl")));
        return "提交成功，请等待审核";
    }

    public Object inputEducationInfo(Req r) {
        cert(me(r), 5, "status", "2", "schoolName", r.s("school"), "education", r.s("education"), "diploma", keys(r.s("imageUrl")));
        return "提交成功，请等待审核";
    }

    public Object inputHouseInfo(Req r) {
        Row c = cert(me(r), 4, "status", "2");
        for (String k : r.p.keySet()) {
            c.putIfAbsent(k, r.s(k));
        }
        return "提交成功，请等待审核";
    }

    public Object inputUserVideo(Req r) {
        Row u = me(r);
        String v = keys(r.s("video").isEmpty() ? r.s("imageUrl") : r.s("video"));
        cert(u, 2, "status", "2", "video", v);
        u.set("visualizeVideo", v);
        return "提交成功，请等待审核";
    }

    public Object AllAuthentication(Req r) {
        Row out = new Row();
        for (int k = 1; k < CERT.length; k++) {
            Row c = db.one("certs", "userId", r.s("userId"), "kind", k);
            if (c != null) {
                Row v = new Row();
                v.putAll(c);
                for (String f : new String[]{"drivingLicence", "diploma", "idCardFront", "video"}) {
                    if (c.containsKey(f)) {
                        v.set(f, url(c.s(f)));
                    }
                }
                String n = c.s("idCardNum");
                out.set(CERT[k], n.length() > 8 ? v.set("idCardNum", n.substring(0, 4) + "**********" + n.substring(n.length() - 4)) : v);
            }
        }
        return out;
    }

    public Object faceApprove(Req r) {
        me(r).set("faceAuthentication", "3");
        return "人脸认证成功";
    }

    public Object minusFaceApproveNum(Req r) {
        Row u = me(r);
        if (u.l("faceApproveCount") <= 0) {
            throw no("人脸认证次数已用完");
        }
        u.set("faceApproveCount", u.l("faceApproveCount") - 1);
        return "" + u.s("faceApproveCount");
    }

    public Object saveFaceScore(Req r) {
        me(r).set("faceScore", num(r.s("faceScore").isEmpty() ? r.s("score") : r.s("faceScore")));
        return "保存成功";
    }

    /** The visible member of the other sex whose face score is nearest one's own. */
    public Object facePair(Req r) {
        Row v = me(r), best = null;
        for (Row u : people(v, v.s("sex"), false)) {
            if (u.l("faceScore") > 0 && (best == null || Math.abs(u.l("faceScore") - v.l("faceScore")) < Math.abs(best.l("faceScore") - v.l("faceScore")))) {
                best = u;
            }
        }
        if (best == null) {
            throw no("暂无匹配的用户");
        }
        return map("userInfo", card(best, v.s("id")));
    }

    // ---- uploads: one part "file" or several parts "files"; keys ";"-joined ----

    Object upload(Req r) throws IOException {
        if (r.files.isEmpty()) {
            throw no("请选择要上传的文件");
        }
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < r.files.size(); i++) {
            String name = r.files.get(i)[1], ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
            String key = db.add("files", "name", name).s("id") + ext;
            Files.write(new File(db.dir, "files/" + key).toPath(), r.data.get(i));
            keys.add(key);
        }
        return map("_imageUrl", String.join(";", keys), "imageUrl", url(String.join(";", keys)));
    }

    public Object uploadImageQiniuyun(Req r) throws IOException {
        return upload(r);
    }

    public Object uploadImageQiniuyuns(Req r) throws IOException {
        return upload(r);
    }

    // ---- album ----

    public Object uploadPhoto(Req r) {
        Row u = me(r);
        for (String k : split(keys(r.s("imageUrl")))) {
            db.add("albums", "userId", u.s("id"), "image", k);
        }
        return "上传成功";
    }

    public Object viewBigImage(Req r) {
        List<Row> l = new ArrayList<>();
        for (Row a : newest(db.all("albums", "userId", r.s("userId")))) {
            l.add(map("id", a.s("id"), "image", url(a.s("image"))));
        }
        return map("count", l.size(), "albums", page(l, r));
    }

    public Object deleteImage(Req r) {
        Row u = me(r);
        for (String id : split(r.s("imageIds"))) {
            db.remove("albums", "id", id, "userId", u.s("id"));
        }
        return "删除成功";
    }

    /** Puts album picture "<albumId>;<key>" at carousel place 1-6 of the own profile. */
    public Object carouselPicture(Req r) {
        int at = r.i("location", 0);
        List<String> p = split(keys(r.s("imageUrl")));
        if (at < 1 || at > 6 || p.isEmpty()) {
            throw no("图片或位置不正确");
        }
        me(r).set("loc" + at, p.get(p.size() - 1));
        return "设置成功";
    }

    // ---- likes, visitors, blacklist, reports ----

    /** Like types: 1 member, 2 dynamic, 3 comment, 5 forum post, 6 activity, 7 moment, 8 online gift. */
    public Object like(Req r) {
        Row u = me(r);
        String type = r.s("type"), id = r.s("relevanceId"), uid = u.s("id");
        if (type.equals("1") && id.equals(uid)) {
            throw no("不能对自己心动");
        }
        if (!liked(uid, type, id)) {
            db.add("likes", "userId", uid, "type", type, "relevanceId", id);
            Row d = type.equals("2") ? db.get("dynamics", id) : null;
            if (type.equals("1")) {
                db.message(db.get("users", id), 5, uid, u.s("nickname") + "对你心动了", "");
            } else if (d != null && !d.s("userId").equals(uid)) {
                db.message(db.get("users", d.s("userId")), 8, uid, "赞了你的动态", id);
            }
        }
        return "点赞成功";
    }

    public Object cancelLike(Req r) {
        db.remove("likes", "userId", me(r).s("id"), "type", r.s("type"), "relevanceId", r.s("relevanceId"));
        return "已取消";
    }

    /** statusCode 1: those I liked/visited, 2: those who liked/visited me, 3: both ways. */
    Object relation(Req r, String table) {
        Row u = me(r);
        String id = u.s("id");
        int code = r.i("statusCode", 2);
        List<Row> out = new ArrayList<>();
        for (Row x : newest(db.all(table, "type", "1"))) {
            boolean outgoing = x.s("userId").equals(id), incoming = x.s("relevanceId").equals(id);
            String other = code == 2 ? (incoming ? x.s("userId") : null) : outgoing ? x.s("relevanceId") : null;
            if (code == 3 && other != null && db.one(table, "type", "1", "userId", other, "relevanceId", id) == null) {
                other = null;
            }
            Row o = other == null ? null : db.get("users", other);
            if (o != null) {
                out.add(card(o, id).set("heartBeatTime", x.s("time")));
            }
        }
        return map("userInfos", page(out, r));
    }

    public Object heartBeat(Req r) {
        return relation(r, "likes");
    }

    public Object listVisiter(Req r) {
        return relation(r, "visits");
    }

    /** type 1 blocks, 2 unblocks the ";"-joined isomerismIds. */
    public Object blacklist(Req r) {
        Row u = me(r);
        for (String b : split(r.s("isomerismIds"))) {
            db.remove("blacks", "userId", u.s("id"), "blackUserId", b);
            if (r.s("type").equals("1") && !b.equals(u.s("id"))) {
                db.add("blacks", "userId", u.s("id"), "blackUserId", b);
            }
        }
        return r.s("type").equals("1") ? "已拉黑" : "已移出黑名单";
    }

    public Object freeBlackList(Req r) {
        List<Row> l = new ArrayList<>();
        for (Row b : newest(db.all("blacks", "userId", me(r).s("id")))) {
            Row o = user(b.s("blackUserId"));
            l.add(map("blackUserId", o.s("id"), "headPortrait", url(o.s("headImage")), "nickName", o.s("nickname"), "time", b.s("time")));
        }
        return map("blackList", l);
    }

    /** A report of a member (statusCode 1) or a dynamic (2); enough reporters ban the member. */
    public Object allReport(Req r) {
        Row u = me(r), d = db.get("dynamics", r.s("dynamicId"));
        String target = r.s("statusCode").equals("2") ? (d == null ? "" : d.s("userId")) : r.s("reportUserId");
        Row t = user(target);
        db.add("reports", "userId", u.s("id"), "targetUserId", target, "type", r.s("type"), "content", r.s("content"),
                "image", keys(r.s("image")), "dynamicId", r.s("dynamicId"), "statusCode", r.s("statusCode"));
        Set<String> by = new HashSet<>();
        for (Row x : db.all("reports", "targetUserId", target)) {
            by.add(x.s("userId"));
        }
        if (by.size() >= conf("banReports")) {
            t.set("status", "2");
        }
        return "举报成功";
    }

    // ---- home lists and search ----

    /** Home list: the other sex (statusCode 2: the same sex; 1: the viewer's work city only). */
    Object home(Req r) {
        Row v = who(r);
        String vid = v == null ? "" : v.s("id");
        int code = r.i("statusCode", 3);
        List<Row> out = new ArrayList<>();
        for (Row u : people(v, sexOf(v, r), code == 2)) {
            if (code != 1 || v == null || v.s("workCity").isEmpty() || v.s("workCity").equals(u.s("workCity"))) {
                out.add(item(u, vid));
            }
        }
        return map("userInfoList", page(out, r));
    }

    public Object getOppositeSexList(Req r) {
        return home(r);
    }

    public Object dropDownSearch(Req r) {
        return home(r);
    }

    static final String[][] SAME = {{"annualEarnings", "annualEarnings"}, {"constellation", "constellation"}, {"animals", "animal"},
            {"province", "province"}, {"city", "city"}, {"area", "area"}, {"workProvince", "workProvince"}, {"workCity", "workCity"},
            {"workArea", "workArea"}, {"maritalStatus", "maritalStatus"}};
    static final String[][] APPROVED = {{"houseApprove", "housesAuthentication"}, {"carApprove", "carAuthentication"},
            {"educationApprove", "educationAuthentication"}, {"videoApprove", "visualizeAuthentication"},
            {"identityApprove", "idenAuthentication"}, {"faceApprove", "faceAuthentication"}};

    boolean matches(Row u, Req r) {
        String kw = r.s("userName");
        if (!kw.isEmpty() && !u.s("showUserId").equals(r.s("searchUserId")) && !u.s("nickname").contains(kw)) {
            return false;
        }
        for (String[] f : SAME) {
            if (!r.s(f[0]).isEmpty() && !r.s(f[0]).equals(u.s(f[1]))) {
                return false;
            }
        }
        for (String[] f : APPROVED) {
            if (!r.s(f[0]).isEmpty() && r.s(f[0]).equals("3") != u.s(f[1]).equals("3")) {
                return false;
            }
        }
        List<String> h = split(r.s("hobbies"));
        h.retainAll(split(u.s("hobby")));
        return in(num(u.s("stature")), r.s("beginHeight"), r.s("endHeight")) && in(num(age(u)), r.s("beginAge"), r.s("endAge"))
                && in(num(u.s("weight")), r.s("beginWeight"), r.s("endWeight"))
                && in(u.l("birthDate"), r.s("beginBron"), r.s("endBron")) && (r.s("hobbies").isEmpty() || !h.isEmpty())
                && (r.s("vip").isEmpty() || r.s("vip").equals("1") == u.s("associatorType").equals("1"))
                && (r.s("online").isEmpty() || r.s("online").equals("0") == online(u));
    }

    public Object searchUser(Req r) {
        Row v = who(r);
        List<Row> out = new ArrayList<>();
        for (Row u : people(v, sexOf(v, r), false)) {
            if (matches(u, r)) {
                out.add(item(u, v == null ? "" : v.s("id")));
            }
        }
        return map("userList", page(out, r));
    }

    /** Recommended members not yet shown to (hasBeenPush) nor liked by the viewer. */
    public Object userPush(Req r) {
        Row v = me(r);
        List<Row> out = new ArrayList<>();
        for (Row u : people(v, v.s("sex"), false)) {
            if (out.size() < 10 && db.one("pushes", "userId", v.s("id"), "pushUserId", u.s("id")) == null && !liked(v.s("id"), "1", u.s("id"))) {
                out.add(card(u, v.s("id")));
            }
        }
        return map("userInfos", out);
    }

    public Object hasBeenPush(Req r) {
        Row v = me(r);
        if (db.one("pushes", "userId", v.s("id"), "pushUserId", r.s("pushUserId")) == null) {
            db.add("pushes", "userId", v.s("id"), "pushUserId", r.s("pushUserId"));
        }
        return "";
    }

    /** Shake: a few visible members of the other sex at random. */
    public Object shakeOff(Req r) {
        Row v = me(r).set("shakeTime", Store.now());
        List<Row> pool = people(v, v.s("sex"), false), out = new ArrayList<>();
        Collections.shuffle(pool);
        for (Row u : pool.subList(0, Math.min(5, pool.size()))) {
            out.add(card(u, v.s("id")));
        }
        return map("userInfos", out);
    }

    // ---- chat, reminders, dates ----

    static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** "ok" unless blocked, or a non-member who already chatted with freeChats others today. */
    public Object chatRestrict(Req r) {
        Row v = me(r);
        String to = r.s("toUserId");
        Set<String> today = new HashSet<>();
        for (Row c : db.all("chats", "userId", v.s("id"))) {
            if (c.l("time") >= today()) {
                today.add(c.s("toUserId"));
            }
        }
        boolean free = v.s("associatorType").equals("1") && !today.contains(to) && today.size() >= conf("freeChats");
        return map("status", blocked(v.s("id"), to) ? "blacklist" : free ? "limit" : "ok");
    }

    public Object insertChat(Req r) {
        Row v = me(r);
        db.add("chats", "userId", v.s("id"), "toUserId", r.s("toUserId"));
        return "";
    }

    public Object setOnlieCall(Req r) {
        Row v = me(r);
        if (!v.s("buyonlineStatus").equals("1")) {
            throw no("需要购买上线服务");
        }
        if (db.one("onlineCalls", "userId", v.s("id"), "toUserId", r.s("toUserId")) == null) {
            db.add("onlineCalls", "userId", v.s("id"), "toUserId", user(r.s("toUserId")).s("id"));
        }
        return "设置成功，TA上线时将通知您";
    }

    public Object appoinmentApply(Req r) {
        Row v = me(r), to = user(r.s("toUserId"));
        if (db.one("appointments", "userId", v.s("id"), "toUserId", to.s("id")) != null) {
            throw no("您已申请过约见TA");
        }
        if (num(v.s("surplusAppointmentNum")) <= 0) {
            throw no("剩余约见次数不足");
        }
        v.set("surplusAppointmentNum", num(v.s("surplusAppointmentNum")) - 1);
        db.add("appointments", "userId", v.s("id"), "toUserId", to.s("id"));
        db.message(to, 2, v.s("id"), v.s("nickname") + "申请与您约见，平台将为您安排", "");
        return "申请成功，平台将为您安排";
    }

    // ---- membership, agencies ----

    public Object vipManage(Req r) {
        return map("user", card(me(r), r.s("userId")));
    }

    Object agency(Req r, boolean filter) {
        Row u = me(r);
        List<Row> out = new ArrayList<>();
        for (Row a : newest(db.all("users", "referrerId", u.s("id")))) {
            if (!filter || (r.s("sex").isEmpty() || r.s("sex").equals(a.s("sex"))) && in(a.l("registerTime"), r.s("beginTime"), r.s("endTime"))) {
                out.add(card(a, u.s("id")));
            }
        }
        return map("userInfos", page(out, r));
    }

    public Object myAgency(Req r) {
        return agency(r, false);
    }

    public Object searchAgency(Req r) {
        return agency(r, true);
    }

    public Object superiorAgency(Req r) {
        Row up = db.get("users", me(r).s("referrerId"));
        return map("userInfos", up == null ? null : card(up, r.s("userId")));
    }

    /** Application to become a matchmaker (lifetime members only), kept for staff. */
    public Object beingBanner(Req r) {
        Row u = me(r);
        if (u.s("associatorType").equals("4")) {
            throw no("您已是红娘");
        }
        if (!u.s("associatorType").equals("3")) {
            throw no("必须成为终身会员才能申请红娘");
        }
        if (db.one("applications", "userId", u.s("id")) != null) {
            throw no("您已提交申请，请等待审核");
        }
        db.add("applications", "userId", u.s("id"), "realName", r.s("realName"), "callPhone", r.s("callPhone"),
                "identityCode", r.s("identityCode"), "weChat", r.s("weChat"));
        return "申请已提交";
    }

    // ---- money: gifts, rebates, withdrawal ----

    double balance(Row u) {
        double sum = 0;
        for (Row g : db.all("gifts", "getGiftUserId", u.s("id"))) {
            sum += Double.parseDouble(g.s("returnMoney"));
        }
        for (Row g : db.all("vipRebates", "userId", u.s("id"))) {
            sum += Double.parseDouble(g.s("money"));
        }
        for (Row c : db.all("cash", "userId", u.s("id"))) {
            sum -= c.s("status").equals("3") ? 0 : Double.parseDouble(c.s("money"));
        }
        return sum;
    }

    /** Rebates of u earned in (from, to]: gifts received and members bought by those u invited. */
    Row rebates(Row u, long from, long to) {
        List<Row> gifts = new ArrayList<>(), vips = new ArrayList<>();
        double g = 0, v = 0;
        for (Row x : newest(db.all("gifts", "getGiftUserId", u.s("id")))) {
            if (x.l("time") > from && x.l("time") <= to) {
                g += Double.parseDouble(x.s("returnMoney"));
                gifts.add(map("type", 0, "beneFactorName", user(x.s("userId")).s("nickname"), "giftName", x.s("giftName"),
                        "number", x.s("number"), "returnMoney", money(Double.parseDouble(x.s("returnMoney"))), "createTime", x.s("time")));
            }
        }
        for (Row x : newest(db.all("vipRebates", "userId", u.s("id")))) {
            if (x.l("time") > from && x.l("time") <= to) {
                v += Double.parseDouble(x.s("money"));
                vips.add(map("buyUserName", user(x.s("buyUserId")).s("nickname"), "serverName", x.s("serverName"), "money", x.s("money"), "time", x.s("time")));
            }
        }
        return map("giftPrice", money(g), "giftDetail", gifts, "vipRebatePrice", money(v), "vipRebateDetail", vips,
                "totalPrice", money(balance(u)), "alipayNum", u.s("alipayNum").isEmpty() ? "1" : u.s("alipayNum"),
                "payPassword", u.s("payPassWord").isEmpty() ? 1 : 2);
    }

    public Object giftRebate(Req r) {
        long from = r.s("beginTime").isEmpty() ? 0 : num(r.s("beginTime")) - 1;
        Row out = rebates(me(r), from, r.s("endTime").isEmpty() ? Long.MAX_VALUE : num(r.s("endTime")));
        // statusCode 1 asks for the gift rebates, 2 for the membership rebates: the screens tell the replies apart by the list present
        out.remove(r.s("statusCode").equals("1") ? "vipRebateDetail" : r.s("statusCode").equals("2") ? "giftDetail" : "");
        return out;
    }

    /** One withdrawal: the rebates earned since the one before it. */
    public Object rebateDetail(Req r) {
        Row c = db.get("cash", r.s("id"));
        if (c == null) {
            throw no("记录不存在");
        }
        long from = 0;
        for (Row x : db.all("cash", "userId", c.s("userId"))) {
            from = x.l("time") < c.l("time") ? Math.max(from, x.l("time")) : from;
        }
        return rebates(user(c.s("userId")), from, c.l("time")).set("time", c.s("time"), "totalPrice", c.s("money"));
    }

    public Object rebateAll(Req r) {
        Row u = me(r);
        List<Row> l = new ArrayList<>();
        double total = 0;
        for (Row c : newest(db.all("cash", "userId", u.s("id")))) {
            if (in(c.l("time"), r.s("beginTime"), r.s("endTime"))) {
                l.add(map("id", c.s("id"), "status", c.s("status"), "money", c.s("money"), "creatTime", c.s("time")));
                total += c.s("status").equals("3") ? 0 : Double.parseDouble(c.s("money"));
            }
        }
        return map("cashList", page(l, r), "totalAmount", money(total), "lastDramCash", l.isEmpty() ? "0" : l.get(0).s("creatTime"));
    }

    /** Withdrawal to the bound Alipay account: lifetime members, right pay password, enough balance. */
    public Object rebate(Req r) {
        Row u = me(r);
        double price = r.s("price").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.s("price")) : 0;
        if (!Arrays.asList("3", "4").contains(u.s("associatorType"))) {
            throw no("成为终身会员才可提现");
        }
        if (u.s("alipayNum").isEmpty()) {
            throw no("请先绑定支付宝");
        }
        if (u.s("payPassWord").isEmpty() || !u.s("payPassWord").equalsIgnoreCase(r.s("alipayPassWord"))) {
            throw no("提现密码错误");
        }
        if (price <= 0 || price > balance(u) + 1e-9) {
            throw no("可提现金额不足");
        }
        db.add("cash", "userId", u.s("id"), "money", money(price), "status", "1", "alipayNum", u.s("alipayNum"));
        return "提现申请已提交";
    }

    public Object bindAlipay(Req r) {
        Row u = me(r);
        if (u.s("idCardNum").isEmpty() || !u.s("idCardNum").equalsIgnoreCase(r.s("identityCode"))) {
            throw no("身份证号码与实名认证不符");
        }
        if (r.s("alipayCode").isEmpty()) {
            throw no("请输入支付宝账号");
        }
        u.set("alipayNum", r.s("alipayCode"));
        return "绑定成功";
    }

    Row gift(Row g) {
        return map("beBeneFactorName", user(g.s("getGiftUserId")).s("nickname"), "beneFactorName", user(g.s("userId")).s("nickname"),
                "giftName", g.s("giftName"), "number", g.s("number"), "totalPrice", g.s("totalPrice"), "createTime", g.s("time"),
                "getGiftUserId", g.s("getGiftUserId"), "userId", g.s("userId"),
                "giveUserName", user(g.s("userId")).s("nickname"), "getUserName", user(g.s("getGiftUserId")).s("nickname"));
    }

    /** statusCode 1: gifts sent, 2: gifts received. */
    public Object giftRecord(Req r) {
        List<Row> l = new ArrayList<>();
        for (Row g : newest(db.all("gifts", r.s("statusCode").equals("1") ? "userId" : "getGiftUserId", me(r).s("id")))) {
            l.add(gift(g));
        }
        return map("listInfo", page(l, r));
    }

    /** Ticker: latest gifts between members (type 1) or claimed online gifts (type 2). */
    public Object giftBarrage(Req r) {
        List<Row> l = new ArrayList<>();
        if (r.s("type").equals("2")) {
            for (Row o : newest(db.t("orders"))) {
                l.add(map("giveUserName", "平台", "getUserName", user(o.s("userId")).s("nickname"), "giftName", o.s("name"), "number", 1));
            }
        } else {
            for (Row g : newest(db.t("gifts"))) {
                l.add(gift(g));
            }
        }
        return map("message", l.subList(0, Math.min(20, l.size())));
    }

    // ---- the pay pages (web.html): what each sells, and its orders ----

    /**
     * The options of a pay page (id, name, price; gifts an image): the seed's payments of that page, or the activity's
     * sign-up. With item, the member buys it: an unpaid order (count of gifts), or, for a free activity, the sign-up.
     */
    Object buy(String page, Req r) {
        Row u = me(r), x = page.equals("payActivity") ? db.get("activities", r.s("activityId")) : null;
        List<Row> items = new ArrayList<>();
        if (x != null) {
            items.add(map("id", x.s("id"), "name", x.s("title"), "price", x.s("price")));
        } else if (page.equals("payActivity")) {
            throw no("活动不存在");
        } else {
            for (JsonElement e : db.seed("payments").getAsJsonObject().getAsJsonArray(page)) {
                Row i = Store.GSON.fromJson(e, Row.class);
                items.add(i.set("image", url(i.s("image"))));
            }
        }
        if (r.s("item").isEmpty()) {
            return map("items", items);
        }
        Row item = null;
        for (Row i : items) {
            item = i.s("id").equals(r.s("item")) ? i : item;
        }
        if (item == null) {
            throw no("请选择购买项目");
        }
        if (x != null && (db.one("enrolls", "userId", u.s("id"), "activityId", x.s("id")) != null || !Feed.status(x).equals("1"))) {
            throw no("你已经报名成功或者活动已经截止报名");
        }
        if (x != null && Double.parseDouble(x.s("price")) == 0) {
            db.enroll(u.s("id"), x.s("id"));
            return map("activityId", x.s("id"));
        }
        int count = Math.max(1, r.i("count", 1));
        return map("orderNum", db.add("payOrders", "userId", u.s("id"), "page", page, "item", item.s("name"), "count", count,
                "totalPrice", money(count * Double.parseDouble(item.s("price"))), "payway", r.s("payway"), "paid", "0").s("id"));
    }

    public Object payVip(Req r) {
        return buy("payVip", r);
    }

    public Object payOnline(Req r) {
        return buy("payOnline", r);
    }

    public Object payYueTA(Req r) {
        return buy("payYueTA", r);
    }

    public Object payTopRank(Req r) {
        return buy("payTopRank", r);
    }

    public Object payBtmRank(Req r) {
        return buy("payBtmRank", r);
    }

    public Object payActivity(Req r) {
        return buy("payActivity", r);
    }

    public Object paygift(Req r) {
        return buy("paygift", r);
    }

    /** The invitation page of referrerId: its nickname, and what its share button hands on (the page's link, icon, title). */
    public Object sharedisplay(Req r) {
        Row u = user(r.s("referrerId"));
        return map("nickname", u.s("nickname"), "title", u.s("nickname") + "邀请你加入相亲", "iconurl", base + FILES + "seed/logo.png",
                "pageurl", base + "marriage#/pages/sharedisplay/sharedisplay?referrerId=" + u.s("id") + "&nickname=" + u.s("nickname"));
    }

    // Payments: no payment service is reachable, so no order is ever paid here.
    Object unpaid(Req r) {
        if (db.get("payOrders", r.s("outTradeNo")) == null) {
            throw no("订单不存在");
        }
        throw no("暂不支持在线支付");
    }

    public Object alipayRequest(Req r) {
        return unpaid(r);
    }

    public Object unifiedorder(Req r) {
        return unpaid(r);
    }

    public Object paySuccess(Req r) {
        throw no("订单未支付");
    }

    // ---- message centre ----

    /** Categories (vooMessage statusCode): 1 vip, 2 system, 3 online, 4 activity, 5 heart-beat, 6 visit, 7 gift, 8 dynamic. */
    static final String[] COUNTS = {"", "vipMsgCount", "otherMsgCount", "onlineMsgCount", "activityMsgCount", "praiseMsgCount",
            "visitMsgCount", "giftMsgCount", "dynamicMsgCount"};

    public Object otherMessage(Req r) {
        Row c = new Row(), u = me(r);
        for (int i = 1; i < COUNTS.length; i++) {
            c.set(COUNTS[i], db.count("messages", "userId", u.s("id"), "cat", i, "read", "0"));
        }
        return map("msgCount", c);
    }

    /** A page of one category, newest first; the category counts as read afterwards. */
    List<Row> messages(Req r, int cat) {
        List<Row> all = newest(db.all("messages", "userId", me(r).s("id"), "cat", cat)), out = new ArrayList<>();
        for (Row m : page(all, r)) {
            Row from = db.get("users", m.s("fromUserId"));
            out.add(map("nickName", from == null ? "" : from.s("nickname"), "content", m.s("content"), "time", m.s("time"),
                    "relevanceId", m.s("fromUserId"), "fromUserId", m.s("fromUserId"), "dynamicId", m.s("dynamicId"),
                    "fromUserNickName", from == null ? "" : from.s("nickname"), "fromUserHeadImage", from == null ? "" : url(from.s("headImage"))));
        }
        for (Row m : all) {
            m.set("read", "1");
        }
        return out;
    }

    public Object vooMessage(Req r) {
        return map("messsage", messages(r, r.i("statusCode", 2)));
    }

    /** statusCode 1 heart-beat, 2 visit, 3 message reminders: each call switches one on or off. */
    public Object messageSetting(Req r) {
        Row u = me(r);
        String k = new String[]{"", "loveRemind", "visitRemind", "messageRemind"}[Math.max(0, Math.min(3, r.i("statusCode", 0)))];
        if (k.isEmpty()) {
            throw no("设置项不存在");
        }
        u.set(k, u.s(k).equals("0") ? "1" : "0");
        return "设置成功";
    }

    // ---- fixed texts and kept submissions ----

    Object list(String key, String seed, String field) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : db.seed(seed).getAsJsonArray()) {
            l.add(field == null ? Store.GSON.fromJson(e, Row.class) : map(field, e.getAsString()));
        }
        return map(key, l);
    }

    public Object qoList(Req r) {
        return list("questions", "questions", null);
    }

    public Object getAllReportType(Req r) {
        return list("reportTypes", "reportTypes", "name");
    }

    public Object getUserProtocol(Req r) {
        JsonElement p = db.seed("protocols").getAsJsonObject().get(r.s("code"));
        if (p == null) {
            throw no("没有此协议");
        }
        return map("protocol", map("content", p.getAsString()));
    }

    public Object getVersion(Req r) {
        Row v = Store.GSON.fromJson(db.seed("version"), Row.class);
        return v.set("url", url(v.s("url")));
    }

    public Object enteringSpread(Req r) {
        return map("spread", url(db.seed("spread").getAsString()));
    }

    Object keep(Req r, String table, String answer) {
        Row row = db.add(table);
        row.putAll(r.p);
        return answer;
    }

    public Object feedbac(Req r) {
        return keep(r, "feedback", "感谢您的反馈");
    }

    public Object appeal(Req r) {
        return keep(r, "appeals", "申诉已提交，我们会尽快处理");
    }

    public Object addressBookInfo(Req r) {
        return keep(r, "addressBooks", "上传成功");
    }
}
