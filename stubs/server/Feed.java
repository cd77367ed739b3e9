/*
 * Stand-in backend (stubs/, see README): the calls about content - dynamics, forum posts, comments
 * and replies, dynamic messages, the online gift and its orders (and their logistics page's data), offline activities and sign-in,
 * moments, prefectures, the red list, the carousel ranking and delivery addresses; and AMap Yuntu's
 * table of member locations (its paths datamanage/data/update and datasearch/around end in these names).
 * Each public method answers POST /<its name>; it returns the reply's result or throws Server.No.
 */
package server;

import server.Server.Req;
import server.Store.Row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.Api.map;
import static server.Api.newest;
import static server.Api.no;
import static server.Api.page;

public class Feed {

    /** What a comment is on, by comment type 1-5; and the like type of each. */
    static final String[] ON = {"", "dynamics", "forums", "goods", "activities", "moments"};
    static final String[] ADDRESS = {"name", "phone", "province", "city", "area", "detailedAddress", "defaultAddress"};

    final Api a;
    final Store db;

    Feed(Api a) {
        this.a = a;
        this.db = a.db;
    }

    String vid(Req r) {
        Row v = a.who(r);
        return v == null ? "" : v.s("id");
    }

    int comments(int type, String id) {
        return db.count("comments", "type", type, "composeId", id);
    }

    // ---- dynamics and forum ----

    Row dynamic(Row d, String vid) {
        Row u = a.user(d.s("userId"));
        return map("id", d.s("id"), "userId", u.s("id"), "sex", u.s("sex"), "nickName", u.s("nickname"), "headImage", a.url(u.s("headImage")),
                "associatorType", u.s("associatorType"), "content", d.s("content"), "time", d.s("time"), "image", a.url(d.s("image")),
                "video", a.url(d.s("video")), "detailedAddress", d.s("detailedAddress"), "dynamicCommentCount", comments(1, d.s("id")),
                "dynamicPraiseCount", a.likes("2", d.s("id")), "shareNum", "0", "praiseStatus", a.liked(vid, "2", d.s("id")) ? "1" : "0");
    }

    public Object pushDynamic(Req r) {
        Row u = a.me(r);
        if (r.s("content").isEmpty() && r.s("image").isEmpty() && r.s("video").isEmpty()) {
            throw no("内容不能为空");
        }
        db.add("dynamics", "userId", u.s("id"), "content", r.s("content"), "image", a.keys(r.s("image")), "video", a.keys(r.s("video")),
                "city", r.s("city"), "detailedAddress", r.s("detailedAddress"), "typeCode", r.s("typeCode").equals("2") ? "2" : "1");
        return "发布成功";
    }

    /** statusCode 1 all, 2 same city, 3 of those I liked, 4 of those who liked me, 5 mine, 6 isomerismId's. Private (typeCode 2) ones only for their poster. */
    public Object listAllDynamic(Req r) {
        Row v = a.who(r);
        String vid = v == null ? "" : v.s("id"), city = v == null ? "" : v.s("workCity");
        int code = r.i("statusCode", 1);
        List<Row> out = new ArrayList<>();
        for (Row d : newest(db.t("dynamics"))) {
            String owner = d.s("userId");
            Row u = a.user(owner);
            boolean mine = owner.equals(vid);
            boolean keep = code == 5 ? mine : code == 6 ? owner.equals(r.s("isomerismId")) : code == 3 ? a.liked(vid, "1", owner)
                    : code == 4 ? a.liked(owner, "1", vid) : code != 2 || !city.isEmpty() && (city.equals(d.s("city")) || city.equals(u.s("workCity")));
            if (keep && (mine || !d.s("typeCode").equals("2") && !u.s("status").equals("2") && !a.blocked(vid, owner))) {
                out.add(dynamic(d, vid));
            }
        }
        return map("dynamic", page(out, r));
    }

    public Object getDynamicDetail(Req r) {
        Row d = db.get("dynamics", r.s("dynamicId"));
        if (d == null) {
            throw no("动态已删除");
        }
        return map("dynamic", dynamic(d, vid(r)));
    }

    /** Deletes dynamic (statusCode 1) or forum post (2) id with its comments and likes. */
    public Object deleteDynamic(Req r) {
        int type = r.s("statusCode").equals("2") ? 2 : 1;
        if (!db.remove(ON[type], "id", r.s("id"))) {
            throw no("内容不存在");
        }
        db.remove("comments", "type", type, "composeId", r.s("id"));
        db.remove("likes", "type", type == 1 ? "2" : "5", "relevanceId", r.s("id"));
        return "删除成功";
    }

    public Object pushForum(Req r) {
        Row u = a.me(r);
        if (r.s("title").isEmpty() || r.s("content").isEmpty()) {
            throw no("标题和内容不能为空");
        }
        db.add("forums", "userId", u.s("id"), "title", r.s("title"), "content", r.s("content"), "image", a.keys(r.s("image")),
                "video", a.keys(r.s("video")), "city", r.s("city"), "typeCode", r.s("typeCode"));
        return "发布成功";
    }

    public Object listForum(Req r) {
        String vid = vid(r);
        List<Row> out = new ArrayList<>();
        for (Row f : newest(db.t("forums"))) {
            out.add(map("id", f.s("id"), "userId", f.s("userId"), "title", f.s("title"), "content", f.s("content"), "time", f.s("time"),
                    "fourmCommentCount", comments(2, f.s("id")), "fourmPraiseCount", a.likes("5", f.s("id")), "image", a.url(f.s("image")),
                    "video", a.url(f.s("video")), "praiseStatus", a.liked(vid, "5", f.s("id")) ? "1" : "0", "shareNum", "0"));
        }
        return map("hlForums", page(out, r));
    }

    // ---- comments (type 1 dynamic, 2 forum, 3 online gift, 4 activity, 5 moment) ----

    public Object listComments(Req r) {
        String vid = r.s("userId");
        List<Row> out = new ArrayList<>();
        for (Row c : newest(db.all("comments", "type", r.s("type"), "composeId", r.s("composeId"), "parentId", ""))) {
            Row u = a.user(c.s("userId"));
            out.add(map("id", c.s("id"), "fromUserId", u.s("id"), "sex", u.s("sex"), "nickName", u.s("nickname"),
                    "headPortrait", a.url(u.s("headImage")), "content", c.s("content"), "time", c.s("time"),
                    "commentPraiseCount", a.likes("3", c.s("id")), "thumpUpStatus", a.liked(vid, "3", c.s("id")) ? "1" : "0",
                    "type", 0, "replyNumber", db.count("comments", "parentId", c.s("id")), "composeId", c.s("composeId")));
        }
        return map("commentList", page(out, r));
    }

    public Object addComment(Req r) {
        Row u = a.me(r);
        int type = r.i("type", 0);
        Row on = type > 0 && type < ON.length ? db.get(ON[type], r.s("composeId")) : null;
        if (on == null) {
            throw no("内容不存在");
        }
        if (r.s("comment").isEmpty()) {
            throw no("评论内容不能为空");
        }
        db.add("comments", "userId", u.s("id"), "type", type, "composeId", on.s("id"), "content", r.s("comment"), "parentId", "", "toUserId", on.s("userId"));
        if (type == 1 && !on.s("userId").equals(u.s("id"))) {
            db.message(db.get("users", on.s("userId")), 8, u.s("id"), "评论了你的动态：" + r.s("comment"), on.s("id"));
        }
        return "评论成功";
    }

    public Object addReply(Req r) {
        Row u = a.me(r), c = db.get("comments", r.s("commentId"));
        if (c == null) {
            throw no("评论已删除");
        }
        if (r.s("comment").isEmpty()) {
            throw no("回复内容不能为空");
        }
        db.add("comments", "userId", u.s("id"), "type", c.s("type"), "composeId", c.s("composeId"), "content", r.s("comment"),
                "parentId", c.s("id"), "toUserId", r.s("toUserId"));
        if (c.s("type").equals("1") && !r.s("toUserId").equals(u.s("id"))) {
            db.message(db.get("users", r.s("toUserId")), 8, u.s("id"), "回复了你的评论：" + r.s("comment"), c.s("composeId"));
        }
        return "回复成功";
    }

    public Object clickOnReply(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row c : db.all("comments", "parentId", r.s("commentId"))) {
            Row u = a.user(c.s("userId"));
            out.add(map("commentId", c.s("parentId"), "content", c.s("content"), "fromUserHeadImage", a.url(u.s("headImage")),
                    "fromUserNickName", u.s("nickname"), "fromUserId", u.s("id"), "time", c.s("time")));
        }
        return map("replyList", page(out, r));
    }

    public Object deleteComment(Req r) {
        if (!db.remove("comments", "id", r.s("relevanceId"))) {
            throw no("评论不存在");
        }
        db.remove("comments", "parentId", r.s("relevanceId"));
        return "删除成功";
    }

    public Object dynamicMessage(Req r) {
        List<Row> l = a.messages(r, 8);
        for (Row m : l) {
            Row d = db.get("dynamics", m.s("dynamicId"));
            List<String> img = Api.split(d == null ? "" : d.s("image"));
            m.set("url", img.isEmpty() ? "" : a.url(img.get(0)));
        }
        return map("dynamicMessage", l);
    }

    // ---- online gift (seed goods) and its orders ----

    public Object getOnLineGoods(Req r) {
        if (db.t("goods").isEmpty()) {
            throw no("暂无礼品");
        }
        Row g = db.t("goods").get(0), view = new Row(), o = db.one("orders", "userId", vid(r), "goodsId", g.s("id"));
        g.set("viewNum", g.l("viewNum") + 1);
        view.putAll(g);
        view.set("image", a.url(g.s("image")), "thumpUp", a.likes("8", g.s("id")));
        return map("goods", view, "totalReceived", db.count("orders", "goodsId", g.s("id")), "orderId", o == null ? null : o.s("id"),
                "thumpUpStatus", a.liked(r.s("userId"), "8", g.s("id")) ? "1" : "0");
    }

    /** Claims the free online gift once, to one of the own addresses, while stock lasts. */
    public Object showAssistance(Req r) {
        Row u = a.me(r), g = db.get("goods", r.s("goodsId"));
        if (g == null) {
            throw no("礼品不存在");
        }
        if (db.one("orders", "userId", u.s("id"), "goodsId", g.s("id")) != null) {
            throw no("您已领取过该礼品");
        }
        if (db.one("addresses", "id", r.s("addressId"), "userId", u.s("id")) == null) {
            throw no("请选择收货地址");
        }
        if (db.count("orders", "goodsId", g.s("id")) >= g.l("stock")) {
            throw no("礼品已领完");
        }
        Row o = db.add("orders", "userId", u.s("id"), "goodsId", g.s("id"), "addressId", r.s("addressId"), "name", g.s("title"),
                "giftImage", Api.split(g.s("image")).get(0), "totalPrice", g.s("nowPrice"), "comment", "", "state", "待发货");
        return map("orderId", o.s("id"));
    }

    /** The logistics page (web.html) of an order: its goods, delivery address and state. */
    public Object logistics(Req r) {
        Row o = db.get("orders", r.s("orderId"));
        if (o == null) {
            throw no("订单不存在");
        }
        Row x = db.get("addresses", o.s("addressId"));
        String to = x == null ? "" : x.s("name") + " " + x.s("phone") + " " + x.s("province") + x.s("city") + x.s("area") + x.s("detailedAddress");
        return map("name", o.s("name"), "image", a.url(o.s("giftImage")), "totalPrice", o.s("totalPrice"), "address", to, "state", o.s("state"));
    }

    public Object listMyOrder(Req r) {
        List<Row> l = new ArrayList<>();
        for (Row o : newest(db.all("orders", "userId", a.me(r).s("id")))) {
            l.add(map("id", o.s("id"), "giftImage", a.url(o.s("giftImage")), "name", o.s("name"), "totalPrice", o.s("totalPrice")));
        }
        return map("hlOrders", page(l, r));
    }

    /** One review per own order (goodsId = the order id); it shows among the gift's comments. */
    public Object addGoodsComment(Req r) {
        Row u = a.me(r), o = db.one("orders", "id", r.s("goodsId"), "userId", u.s("id"));
        if (o == null) {
            throw no("订单不存在");
        }
        if (!o.s("comment").isEmpty()) {
            throw no("您已评价过");
        }
        if (r.s("content").isEmpty()) {
            throw no("评价内容不能为空");
        }
        o.set("comment", r.s("content"));
        db.add("comments", "userId", u.s("id"), "type", 3, "composeId", o.s("goodsId"), "content", r.s("content"), "parentId", "");
        return "评价成功";
    }

    // ---- offline activities (seed; sign-ups come from the pay page: free ones at once, paid ones never) and moments ----

    /** "1" sign-up open, "2" sign-up closed, "3" going on, "4" over. */
    static String status(Row x) {
        long now = Store.now();
        return now < x.l("enrollEndTime") ? "1" : now < x.l("activityBeginTime") ? "2" : now < x.l("activityEndTime") ? "3" : "4";
    }

    Row activity(Row x, String vid) {
        Row e = db.one("enrolls", "userId", vid, "activityId", x.s("id"));
        return map("id", x.s("id"), "title", x.s("title"), "image", a.url(x.s("image")), "content", x.s("content"),
                "activityBeginTime", x.s("activityBeginTime"), "enrollEndTime", x.s("enrollEndTime"), "status", status(x),
                "enrollStatus", e == null ? 0 : 1, "enrollCount", db.count("enrolls", "activityId", x.s("id")), "viewCount", x.l("viewCount"),
                "retransmissionNum", x.l("retransmissionNum"), "thumpUpCount", a.likes("6", x.s("id")), "thumpUpStatus", a.liked(vid, "6", x.s("id")) ? 1 : 0);
    }

    public Object selectActivityList(Req r) {
        String vid = vid(r);
        List<Row> l = new ArrayList<>();
        for (Row x : db.t("activities")) {
            l.add(activity(x, vid));
        }
        l.sort(Comparator.comparing((Row x) -> -x.l("activityBeginTime")));
        return map("activityInfoList", page(l, r));
    }

    public Object showActivitiDetail(Req r) {
        Row x = db.get("activities", r.s("activityId"));
        if (x == null) {
            throw no("活动不存在");
        }
        x.set("viewCount", x.l("viewCount") + 1);
        return map("activityInfo", activity(x, vid(r)));
    }

    public Object applyActivity(Req r) {
        String vid = a.me(r).s("id");
        List<Row> l = new ArrayList<>();
        for (Row e : newest(db.all("enrolls", "userId", vid))) {
            l.add(map("signStatus", e.s("signStatus"), "activitiInfo", activity(db.get("activities", e.s("activityId")), vid)));
        }
        return map("allInfo", page(l, r));
    }

    /** Check-in at the activity with the scanned activityId: signed-up members, until it is over. */
    public Object qrCodeSignIn(Req r) {
        Row e = db.one("enrolls", "userId", a.me(r).s("id"), "activityId", r.s("activityId"));
        if (e == null) {
            throw no("您未报名该活动");
        }
        if (e.s("signStatus").equals("1")) {
            throw no("您已签到");
        }
        if (status(db.get("activities", e.s("activityId"))).equals("4")) {
            throw no("活动已结束");
        }
        e.set("signStatus", "1");
        return "签到成功";
    }

    public Object selectMomentList(Req r) {
        String vid = vid(r);
        List<Row> l = new ArrayList<>();
        for (Row m : db.t("moments")) {
            l.add(map("thumpUpStatus", a.liked(vid, "7", m.s("id")) ? "1" : "0", "momentInfo", map("id", m.s("id"), "title", m.s("title"),
                    "time", m.s("time"), "viewNum", m.l("viewNum"), "thumpUp", a.likes("7", m.s("id")), "commentNum", comments(5, m.s("id")),
                    "cover", a.url(m.s("cover")), "content", m.s("content"))));
        }
        l.sort(Comparator.comparing((Row x) -> -((Row) x.get("momentInfo")).l("time")));
        return map("momentList", page(l, r));
    }

    // ---- prefectures, red list, carousel ranking ----

    public Object listPrefecture(Req r) {
        List<Row> l = new ArrayList<>();
        for (Row p : db.t("prefectures")) {
            l.add(map("id", p.s("id"), "name", p.s("name"), "image", a.url(p.s("image")), "content", p.s("content")));
        }
        return map("hlPrefectures", page(l, r));
    }

    public Object getPrefectureInfo(Req r) {
        Row v = a.who(r);
        List<Row> l = new ArrayList<>();
        for (Row u : a.people(v, Api.sexOf(v, r), false)) {
            if (u.s("prefecture").equals(r.s("prefectureId"))) {
                l.add(map("userInfo", a.card(u, v == null ? "" : v.s("id"))));
            }
        }
        return map("allData", page(l, r));
    }

    /** Members of the other sex by heart-beats received, most first. */
    List<Row> ranked(Row v, String sex) {
        List<Row> l = a.people(v, sex, false);
        l.sort(Comparator.comparing((Row u) -> -a.likes("1", u.s("id"))));
        return l;
    }

    public Object listRedPeople(Req r) {
        Row v = a.who(r);
        String vid = v == null ? "" : v.s("id");
        List<Row> l = new ArrayList<>();
        for (Row u : ranked(v, Api.sexOf(v, r))) {
            if (l.size() < 20) {
                l.add(map("heartBeat", a.liked(vid, "1", u.s("id")) ? "1" : "0", "number", "", "userInfo", a.card(u, vid)));
            }
        }
        return map("allDate", l);
    }

    public Object getPersonalRedPeople(Req r) {
        Row u = a.me(r);
        List<Row> l = ranked(null, u.s("sex").equals("男") ? "女" : u.s("sex").equals("女") ? "男" : "");
        return map("ranking", l.indexOf(u) + 1, "heartBeatCount", a.likes("1", u.s("id")));
    }

    public Object scrollMessage(Req r) {
        List<Row> l = new ArrayList<>();
        for (Row u : ranked(null, r.s("sex"))) {
            if (l.size() < 10) {
                l.add(map("userName", u.s("nickname"), "ranking", l.size() + 1));
            }
        }
        return map("scrollList", l);
    }

    /** Carousel ranking: members of the other sex whose bought place has not ended. */
    public Object listTrundleUser(Req r) {
        Row v = a.who(r);
        List<Row> l = new ArrayList<>();
        for (Row u : a.people(v, Api.sexOf(v, r), false)) {
            Row t = db.one("trundles", "userId", u.s("id"));
            if (t != null && t.l("endTime") > Store.now()) {
                l.add(map("id", u.s("id"), "headImage", a.url(u.s("headImage"))));
            }
        }
        Row mine = db.one("trundles", "userId", v == null ? "" : v.s("id"));
        return map("userInfos", l, "rankingStatus", mine != null && mine.l("endTime") > Store.now());
    }

    public Object getPersonalTrund(Req r) {
        Row mine = db.one("trundles", "userId", a.me(r).s("id"));
        long last = Store.now();
        for (Row t : db.t("trundles")) {
            last = Math.max(last, t.l("endTime"));
        }
        return map("trundleUser", mine == null || mine.l("endTime") <= Store.now() ? null : map("endTime", mine.s("endTime"), "clickNum", mine.l("clickNum")),
                "lastUserTime", last);
    }

    // ---- delivery addresses ----

    Row address(Req r, Row to) {
        for (String k : ADDRESS) {
            if (r.p.containsKey(k)) {
                to.set(k, r.s(k));
            }
        }
        if (to.s("defaultAddress").equals("1") || db.count("addresses", "userId", to.s("userId")) == 1) {
            for (Row x : db.all("addresses", "userId", to.s("userId"))) {
                x.set("defaultAddress", x == to ? "1" : "0");
            }
        }
        return to;
    }

    Row own(Req r) {
        String id = r.s("id").isEmpty() ? r.s("addressId") : r.s("id");
        Row x = db.one("addresses", "id", id, "userId", a.me(r).s("id"));
        if (x == null) {
            throw no("地址不存在");
        }
        return x;
    }

    public Object saveAddressInfo(Req r) {
        if (r.s("name").isEmpty() || r.s("phone").isEmpty() || r.s("detailedAddress").isEmpty()) {
            throw no("请填写完整的收货信息");
        }
        address(r, db.add("addresses", "userId", a.me(r).s("id"), "defaultAddress", "0"));
        return "保存成功";
    }

    public Object updateAddress(Req r) {
        address(r, own(r));
        return "保存成功";
    }

    public Object removeAddress(Req r) {
        db.t("addresses").remove(own(r));
        return "删除成功";
    }

    public Object listAddress(Req r) {
        List<Row> l = new ArrayList<>();
        for (Row x : db.all("addresses", "userId", a.me(r).s("id"))) {
            Row c = new Row();
            c.putAll(x);
            l.add(x.s("defaultAddress").equals("1") ? 0 : l.size(), c);
        }
        return map("addresses", l);
    }

    // ---- the cloud table of member locations: MainActivity uploads, the nearby tab searches ----

    /** data: the row as JSON (_id, _location "lng,lat", userId, userName, userImage, sex, _address); one row per _id. */
    public Object update(Req r) {
        Row d = Store.GSON.fromJson(r.s("data").isEmpty() ? "{}" : r.s("data"), Row.class);
        if (d.s("_id").isEmpty() || lngLat(d.s("_location")) == null) {
            throw no("数据无效");
        }
        db.remove("locations", "_id", d.s("_id"));
        db.t("locations").add(d.set("_updatetime", Store.now()));
        return map("_id", d.s("_id"));
    }

    /** Rows within radius metres of center "lng,lat", nearest first, each with its _distance; filter "field:value", page, limit. */
    public Object around(Req r) {
        double[] c = lngLat(r.s("center"));
        if (c == null) {
            throw no("中心点无效");
        }
        String[] f = r.s("filter").split(":", 2);
        List<Row> l = new ArrayList<>();
        for (Row x : db.t("locations")) {
            double[] p = lngLat(x.s("_location"));
            double h = Math.pow(Math.sin(Math.toRadians(p[1] - c[1]) / 2), 2) + Math.cos(Math.toRadians(c[1]))
                    * Math.cos(Math.toRadians(p[1])) * Math.pow(Math.sin(Math.toRadians(p[0] - c[0]) / 2), 2);
            long m = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
            if (m <= r.i("radius", 3000) && (f.length < 2 || x.s(f[0]).equals(f[1]))) {
                Row y = new Row();
                y.putAll(x);
                l.add(y.set("_distance", m));
            }
        }
        l.sort(Comparator.comparingLong(x -> x.l("_distance")));
        int n = r.i("limit", 20), from = Math.min(l.size(), (Math.max(1, r.i("page", 1)) - 1) * n);
        return map("count", l.size(), "datas", l.subList(from, Math.min(l.size(), from + n)));
    }

    static double[] lngLat(String s) {
        String[] p = s.split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
