/*
 * Stand-in backend (stubs/, see README): the data of the small replacement server. Tables are lists
 * of rows (string values) kept in memory and written to <data folder>/db.json after each request.
 * What the app only reads (goods, activities, moments, prefectures and the fixed texts) comes from
 * seed.json; the first four are copied into tables at the first start, since views and likes
 * change them. Payments never complete here: setVip, setTrundle, recordGift and enroll stand for
 * what a paid order would do and are called by tests only (enroll also for a free activity's sign-up).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** A table row or a reply object: keys are the JSON keys the app's beans read. */
    public static class Row extends LinkedHashMap<String, Object> {
        public String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        public long l(String k) {
            try {
                return (long) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Puts key/value pairs; numbers are kept as text, as the form fields arrive. */
        public Row set(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) {
                put((String) kv[i], kv[i + 1] instanceof Number ? String.valueOf(kv[i + 1]) : kv[i + 1]);
            }
            return this;
        }
    }

    static class Db {
        long seq = 100;
        Map<String, List<Row>> tables = new LinkedHashMap<>();
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long DAY = 86400000L;

    final File dir;
    final JsonObject seed;
    private Db db = new Db();

    public Store(File dir, File seedFile) throws IOException {
        this.dir = dir;
        new File(dir, "files").mkdirs();
        seed = GSON.fromJson(read(seedFile), JsonObject.class);
        File file = new File(dir, "db.json");
        if (file.exists()) {
            db = GSON.fromJson(read(file), Db.class);
        } else {
            for (String name : new String[]{"prefectures", "goods", "activities", "moments"}) {
                List<Row> rows = GSON.fromJson(seed.get(name), new TypeToken<List<Row>>() {}.getType());
                for (Row r : rows) {
                    // "key@days": a time that many days from the first start, so seeded dates stay current
                    for (String k : new ArrayList<>(r.keySet())) {
                        if (k.endsWith("@days")) {
                            r.set(k.substring(0, k.length() - 5), now() + (long) (Double.parseDouble(r.s(k)) * DAY));
                            r.remove(k);
                        }
                    }
                }
                db.tables.put(name, rows);
            }
        }
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    JsonElement seed(String key) {
        return seed.get(key);
    }

    synchronized void save() throws IOException {
        Files.write(new File(dir, "db.json").toPath(), GSON.toJson(db).getBytes(StandardCharsets.UTF_8));
    }

    List<Row> t(String table) {
        return db.tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** A new row with a fresh id and the current time (ms), then the given pairs. */
    Row add(String table, Object... kv) {
        Row r = new Row().set("id", ++db.seq, "time", now()).set(kv);
        t(table).add(r);
        return r;
    }

    /** Rows whose values equal the given ones (compared as text), oldest first. */
    List<Row> all(String table, Object... kv) {
        List<Row> out = new ArrayList<>();
        next:
        for (Row r : t(table)) {
            for (int i = 0; i < kv.length; i += 2) {
                if (!r.s((String) kv[i]).equals(String.valueOf(kv[i + 1]))) {
                    continue next;
                }
            }
            out.add(r);
        }
        return out;
    }

    Row one(String table, Object... kv) {
        List<Row> l = all(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    Row get(String table, Object id) {
        return one(table, "id", id);
    }

    int count(String table, Object... kv) {
        return all(table, kv).size();
    }

    boolean remove(String table, Object... kv) {
        return t(table).removeAll(all(table, kv));
    }

    /** A message-centre entry for userId; cat is the vooMessage statusCode (8 = dynamics). */
    void message(Row to, int cat, String fromId, String content, String dynamicId) {
        if (to != null && !(cat == 5 && to.s("loveRemind").equals("0")) && !(cat == 6 && to.s("visitRemind").equals("0"))) {
            add("messages", "userId", to.s("id"), "cat", cat, "fromUserId", fromId, "content", content, "dynamicId", dynamicId, "read", "0");
        }
    }

    // ---- paid results: no payment completes on this server, so only tests call these ----

    /** A bought membership ("2" member, "3" lifetime, "4" matchmaker, endTime ms) for price; the inviter earns the seed's share. */
    public synchronized void setVip(String userId, String associatorType, long endTime, double price) {
        Row u = get("users", userId), up = get("users", u.s("referrerId"));
        u.set("associatorType", associatorType, "associatorEndTime", endTime);
        message(u, 1, "", "您的会员已开通", "");
        if (up != null) {
            add("vipRebates", "userId", up.s("id"), "buyUserId", userId, "serverName", Api.VIP[Integer.parseInt(associatorType)],
                    "money", Api.money(price * seed.getAsJsonObject("config").get("vipRebateRate").getAsDouble()));
        }
    }

    /** A bought place in the carousel ranking until endTime (ms). */
    public synchronized void setTrundle(String userId, long endTime) {
        remove("trundles", "userId", userId);
        add("trundles", "userId", userId, "endTime", endTime, "clickNum", 0);
    }

    /** A gift bought by fromId for toId; the receiver earns the seed's rebate share of the price. */
    public synchronized void recordGift(String fromId, String toId, String giftName, int number, double price) {
        double rate = seed.getAsJsonObject("config").get("giftRebateRate").getAsDouble();
        add("gifts", "userId", fromId, "getGiftUserId", toId, "giftName", giftName, "number", number,
                "totalPrice", price, "returnMoney", price * rate);
        message(get("users", toId), 7, fromId, get("users", fromId).s("nickname") + "送给你" + number + "个" + giftName, "");
    }

    /** A sign-up for an offline activity (paid, or free from its pay page). */
    public synchronized void enroll(String userId, String activityId) {
        add("enrolls", "userId", userId, "activityId", activityId, "signStatus", "0");
        message(get("users", userId), 4, "", "您已成功报名活动：" + get("activities", activityId).s("title"), "");
    }
}
