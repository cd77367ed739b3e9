package server;

/** What a phone got from the server replacement: the SMS code that a member reads and types in (tests only). */
public class Sms {
    public static String code(Server server, String tel) {
        synchronized (server.store) {
            Store.Row sms = server.store.one("sms", "tel", tel);
            return sms == null ? null : sms.s("code");
        }
    }
}
