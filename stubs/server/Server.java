/*
 * Stand-in backend (stubs/, see README): a small working replacement for the app's server, which
 * can't be had. Each call of CommonProtocol is POST /<methodName> with form fields (uploads:
 * multipart parts "file" / "files"); the reply is {"code":"10000","message":"成功","result":…},
 * or another code with a readable message. Uploaded files are kept in <data folder>/files and
 * served back by GET /files/com//<key> (or /files/<key>). Runs on 127.0.0.1 only.
 * Start: mvn -q compile exec:java -Dexec.mainClass=server.Server [-Dexec.arguments=PORT,DATA_FOLDER]
 * (defaults 8080 and target/server-data; not -Dexec.args, which would replace the build's own
 * exec arguments). Tests start it in-process on a free port and set server.url.
 * It also stands in for the face-id SDK's licence server, which can't be had: POST
 * /face/v1.2/sdk/grant_access (under the host that the setting faceid_host names) always refuses.
 * GET /marriage and /logistics/ serve web.html, the web pages that WebActivity opens.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Server {

    /** A refusal: answered with code 10001 and this message. */
    static class No extends RuntimeException {
        No(String message) {
            super(message);
        }
    }

    /** One request: its form fields and uploaded file parts. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final List<String[]> files = new ArrayList<>();   // {part name, file name}
        final List<byte[]> data = new ArrayList<>();

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int dflt) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    private final HttpServer http;
    public final Store store;
    private final Map<String, Object[]> calls = new HashMap<>();   // name -> {handler, method}

    public Server(int port, File dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        File seed = new File(System.getProperty("server.seed", "stubs/server/seed.json"));
        store = new Store(dataDir, seed);
        Api api = new Api(store, url());
        for (Object h : new Object[]{api, new Feed(api)}) {
            for (Method m : h.getClass().getDeclaredMethods()) {
                if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == Req.class && m.getReturnType() == Object.class) {
                    calls.put(m.getName(), new Object[]{h, m});
                }
            }
        }
        http.createContext("/", this::handle);
        // the app's web pages (WebActivity): one static page for both bases, web_url and logistics_url
        File page = new File(seed.getParentFile(), "web.html");
        for (String path : new String[]{"/marriage", "/logistics/"}) {
            http.createContext(path, ex -> send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(page.toPath())));
        }
        http.createContext("/face/v1.2/sdk/grant_access", ex -> send(ex, 403, "application/json",
                "{\"error\":\"NO_LICENSE\"}".getBytes(StandardCharsets.UTF_8)));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Server start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Server s = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "target/server-data")).start();
        System.out.println("server at " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        byte[] body = readAll(ex.getRequestBody());
        if (name.startsWith("files/")) {
            file(ex, name.substring(6).replaceFirst("^com//", ""));
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        Object[] call = calls.get(name.substring(name.lastIndexOf('/') + 1));
        synchronized (store) {
            try {
                if (call == null) {
                    throw new No("没有此接口：" + name);
                }
                Req r = parse(ex, body);
                Object result = ((Method) call[1]).invoke(call[0], r);
                reply.put("code", "10000");
                reply.put("message", "成功");
                reply.put("result", result);
                store.save();
            } catch (InvocationTargetException | No e) {
                Throwable c = e instanceof InvocationTargetException ? e.getCause() : e;
                reply.put("code", c instanceof No ? "10001" : "10002");
                reply.put("message", c instanceof No ? c.getMessage() : "服务器出错：" + c);
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String key) throws IOException {
        File f = new File(store.dir, "files/" + key);
        if (key.startsWith("seed/")) {
            // seed data names pictures that no upload made: a plain solid placeholder for each
            BufferedImage img = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
            g.fillRect(0, 0, 320, 320);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (key.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(key);
            send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
        }
    }

    private static Req parse(HttpExchange ex, byte[] body) throws IOException {
        Req r = new Req();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(r, query);
        }
        if (type.startsWith("multipart/")) {
            byte[] sep = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int head = at + sep.length + 2, next = indexOf(body, sep, head);
                int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
                if (next < 0 || split < 0 || split > next) {
                    break;
                }
                String headers = new String(body, head, split - head, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, split + 4, next - 2);
                String part = attr(headers, "name"), file = attr(headers, "filename");
                if (file == null) {
                    r.p.put(part, new String(content, StandardCharsets.UTF_8));
                } else {
                    r.files.add(new String[]{part, file});
                    r.data.add(content);
                }
                at = next;
            }
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String s) throws IOException {
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                r.p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        return i < 0 ? null : headers.substring(i + key.length() + 3, headers.indexOf('"', i + key.length() + 3));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
