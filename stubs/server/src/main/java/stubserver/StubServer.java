/*
 * Stands in for the app's outside services: its REST backend (the ConfigManager roots BASE, OAS,
 * PAY, LIVE, BROKER), the live auction's event stream, the search service, and the other hosts
 * the code names (ads, reviews, video, live-video tokens, images, web pages). One HTTPS server;
 * the JVM's -Djdk.net.hosts.file (stubs/hosts) points those host names at this machine.
 *
 * Every answer comes from the data folder that the caller names; none is built in:
 *   data/<host>/<METHOD>/<path>.json   an answer, e.g. data/www.bidhall.example/GET/api/auctions/lot/R1/pdp.json
 *                                      A path segment may be stood for by a folder or file named {}.
 *                                      A trailing slash is ignored; the path "/" is "index".
 *       The file holds {"status": 200, "headers": {"name": "value"}, "body": <JSON>} (or "bodyText":
 *       "<raw text>", or "bodyFile": "<file under the data folder>"; "delay": ms before answering),
 *       or an array of such answers,
 *       each with "when": {"query": {"k": "v" or "*"}, "json": {<subset of the JSON body>},
 *       "bodyContains": "text", "headers": {"name": "value"}}; the first that matches is sent.
 *   data/<host>/<METHOD>/<path>.sse    a server-sent-events stream (text/event-stream), sent as
 *       written; a line ": delay <ms>" pauses, ": end" closes the stream. Lines added to the file
 *       while the stream is open are sent too.
 *   data/<host>/<METHOD>/<path>        any other file, sent as it is (type by its extension).
 *   data/search/<index>.json           the search service's records (see Search).
 * A GET for an image path (.jpg, .jpeg, .png, .gif, .webp) that the data folder lacks gets a small
 * grey PNG that the server makes. Anything else it lacks gets 404 with no body.
 *
 * Each request is logged as one JSON line (time, method, host, path, query, headers, body,
 * status, file) to <log folder>/requests.jsonl.
 *
 * Run: java -cp <classes> stubserver.StubServer --data DIR [--port 443] [--keystore FILE]
 *      [--storepass PASS] [--log DIR]
 * From code: StubServer.start(...) runs it in the calling JVM; StubServer.launch(...) runs it in a
 * JVM of its own, as a Robolectric test needs (the JDK's TLS server cannot run beside the security
 * provider that Robolectric installs first).
 */
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@SuppressWarnings("unchecked")
public final class StubServer {

    private final Path data;
    private final Path logFile;
    private final Search search;
    private final byte[] placeholder = placeholderPng(32, 32, 0xDD);
    private HttpsServer server;
    private ExecutorService pool;
    private volatile boolean running;
    private Process child;
    private Thread childHook;
    private int childPort;

    private StubServer(Path data, Path logDir) {
        this.data = data.toAbsolutePath().normalize();
        this.logFile = logDir.toAbsolutePath().resolve("requests.jsonl");
        this.search = new Search(this.data.resolve("search"));
    }

    /**
     * Starts a server on port of the loopback address that the system property stub.address names
     * (127.0.0.1 unless set), with the key in the PKCS12 keystore; the log starts empty.
     */
    public static StubServer start(Path data, int port, Path keystore, String password, Path logDir)
            throws IOException, GeneralSecurityException {
        StubServer s = new StubServer(data, logDir);
        Files.createDirectories(logDir);
        Files.write(s.logFile, new byte[0]);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, password.toCharArray());
        }
        // A client names the host it asks for (SNI), and the JDK's server refuses a name that holds
        // "_" (the card vault's host does); one certificate serves every host, so no name is read.
        System.setProperty("jdk.tls.server.disableExtensions", "server_name");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        s.server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1")), port), 50);
        s.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.pool);
        s.server.createContext("/", s::handle);
        s.running = true;
        s.server.start();
        return s;
    }

    /** Starts the server in a JVM of its own (this JVM's java, the class path entry of this class). */
    public static StubServer launch(Path data, int port, Path keystore, String password, Path logDir)
            throws IOException {
        StubServer s = new StubServer(data, logDir);
        String self = StubServer.class.getName().replace('.', '/') + ".class";
        String url = String.valueOf(ClassLoader.getSystemResource(self));
        String root;
        if (url.startsWith("jar:file:")) root = url.substring(9, url.indexOf("!/"));
        else if (url.startsWith("file:")) root = url.substring(5, url.length() - self.length());
        else throw new IOException("cannot find the class path entry of " + self + ": " + url);
        root = Search.decode(root.replace("+", "%2B"));
        List<String> cmd = List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dstub.address=" + System.getProperty("stub.address", "127.0.0.1"), "-cp", root, StubServer.class.getName(), "--data", data.toAbsolutePath().toString(),
                "--port", String.valueOf(port), "--keystore", keystore.toAbsolutePath().toString(),
                "--storepass", password, "--log", logDir.toAbsolutePath().toString(), "--watch-stdin", "true");
        s.child = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        s.childHook = new Thread(s.child::destroy);
        Runtime.getRuntime().addShutdownHook(s.childHook);
        java.io.BufferedReader out = new java.io.BufferedReader(
                new java.io.InputStreamReader(s.child.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith("stub server: https://")) {
            StringBuilder b = new StringBuilder(String.valueOf(line));
            for (String l; (l = out.readLine()) != null; ) b.append('\n').append(l);
            s.child.destroy();
            throw new IOException("the stub server did not start: " + b);
        }
        s.childPort = Integer.parseInt(line.replaceFirst("^stub server: https://[^:]+:(\\d+).*", "$1"));
        Thread drain = new Thread(() -> {
            try {
                for (String l; (l = out.readLine()) != null; ) System.out.println(l);
            } catch (IOException ignored) {
                // the server has ended
            }
        }, "stub-server-output");
        drain.setDaemon(true);
        drain.start();
        return s;
    }

    public int port() {
        return child != null ? childPort : server.getAddress().getPort();
    }

    public Path logFile() {
        return logFile;
    }

    public void stop() {
        if (child != null) {
            child.destroy();
            try {
                Runtime.getRuntime().removeShutdownHook(childHook);
            } catch (IllegalStateException shuttingDown) {
                // the hook is running already
            }
            try {
                child.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return;
        }
        running = false;
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("--data", "stubs/server/data");
        a.put("--port", "443");
        a.put("--keystore", "target/stub-tls/keystore.p12");
        a.put("--storepass", "changeit");
        a.put("--log", "target/stub-log");
        a.put("--watch-stdin", "false");
        for (int k = 0; k + 1 < args.length; k += 2) {
            if (!a.containsKey(args[k])) throw new IllegalArgumentException("unknown option " + args[k]);
            a.put(args[k], args[k + 1]);
        }
        StubServer s = start(Paths.get(a.get("--data")), Integer.parseInt(a.get("--port")),
                Paths.get(a.get("--keystore")), a.get("--storepass"), Paths.get(a.get("--log")));
        System.out.println("stub server: https://" + System.getProperty("stub.address", "127.0.0.1") + ":" + s.port() + " data " + s.data + " log " + s.logFile);
        System.out.flush();
        if (Boolean.parseBoolean(a.get("--watch-stdin"))) {
            // started by launch(): ends with the JVM that started it, when its end of the pipe closes
            while (System.in.read() >= 0) { }
            s.stop();
            System.exit(0);
        }
        Thread.currentThread().join();
    }

    // ---- one request --------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        Map<String, List<String>> query = parseQuery(rawQuery);
        byte[] body = ex.getRequestBody().readAllBytes();
        String bodyText = new String(body, StandardCharsets.UTF_8);
        Object bodyJson = null;
        String t = bodyText.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try { bodyJson = Json.parse(t); } catch (RuntimeException ignored) { }
        }

        int status = 404;
        String file = null;
        try {
            if (Search.isSearchCall(method, path)) {
                file = "search";
                Map<String, String> q = new LinkedHashMap<>();
                query.forEach((k, v) -> q.put(k, v.get(0)));
                Object answer;
                try {
                    answer = search.answer(method, path, q, bodyJson);
                    status = 200;
                } catch (Search.NoIndex e) {
                    answer = Map.of("message", e.getMessage(), "status", 404);
                } catch (IllegalArgumentException e) {
                    status = 400;
                    answer = Map.of("message", String.valueOf(e.getMessage()), "status", 400);
                }
                send(ex, status, Map.of(), Json.write(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
                return;
            }
            Path found = find(host, method, path);
            if (found != null) {
                file = data.relativize(found).toString();
                String name = found.getFileName().toString();
                if (name.endsWith(".json")) {
                    status = answer(ex, found, query, bodyText, bodyJson);
                } else if (name.endsWith(".sse")) {
                    status = 200;
                    log(method, host, path, rawQuery, ex.getRequestHeaders(), bodyText, bodyJson, status, file);
                    stream(ex, found);
                    return;
                } else {
                    status = 200;
                    send(ex, 200, Map.of(), Files.readAllBytes(found), type(name));
                }
            } else if ("GET".equals(method) && path.toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|gif|webp)$")) {
                status = 200;
                file = "(placeholder image)";
                send(ex, 200, Map.of(), placeholder, "image/png");
            } else {
                send(ex, 404, Map.of(), new byte[0], null);
            }
        } catch (RuntimeException | Error e) {
            status = 500;
            file = file + " (" + e + ")";
            send(ex, 500, Map.of(), String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
        } finally {
            if (status != 200 || file == null || !file.endsWith(".sse")) {
                log(method, host, path, rawQuery, ex.getRequestHeaders(), bodyText, bodyJson, status, file);
            }
        }
    }

    /** data/<host>/<METHOD>/<segments>, each segment matched by its own name first, then by {}. */
    private Path find(String host, String method, String path) {
        List<String> segs = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (s.equals(".") || s.equals("..")) return null;
            segs.add(s);
        }
        if (segs.isEmpty()) segs.add("index");
        if (host.isEmpty() || host.contains("/") || host.startsWith(".")) return null;
        return find(data.resolve(host).resolve(method), segs, 0);
    }

    private static Path find(Path dir, List<String> segs, int i) {
        if (!Files.isDirectory(dir)) return null;
        boolean last = i == segs.size() - 1;
        for (String name : new String[] {segs.get(i), "{}"}) {
            if (last) {
                for (String f : new String[] {name, name + ".json", name + ".sse"}) {
                    Path p = dir.resolve(f);
                    if (Files.isRegularFile(p)) return p;
                }
            } else {
                Path p = find(dir.resolve(name), segs, i + 1);
                if (p != null) return p;
            }
        }
        return null;
    }

    /** Sends the answer a .json file gives; returns the status sent. */
    private int answer(HttpExchange ex, Path file, Map<String, List<String>> query, String bodyText, Object bodyJson)
            throws IOException {
        Object v = Json.parse(Files.readString(file));
        Map<String, Object> chosen = null;
        for (Object o : v instanceof List ? (List<Object>) v : List.of(v)) {
            Map<String, Object> a = (Map<String, Object>) o;
            if (when((Map<String, Object>) a.get("when"), ex.getRequestHeaders(), query, bodyText, bodyJson)) {
                chosen = a;
                break;
            }
        }
        if (chosen == null) {
            send(ex, 404, Map.of(), new byte[0], null);
            return 404;
        }
        int status = chosen.get("status") == null ? 200 : ((Number) chosen.get("status")).intValue();
        if (chosen.get("delay") != null) {
            try {
                Thread.sleep(((Number) chosen.get("delay")).longValue());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] out = new byte[0];
        String type = null;
        if (chosen.containsKey("body")) {
            out = Json.write(chosen.get("body")).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=UTF-8";
        } else if (chosen.get("bodyText") != null) {
            out = chosen.get("bodyText").toString().getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=UTF-8";
        } else if (chosen.get("bodyFile") != null) {
            Path f = data.resolve(chosen.get("bodyFile").toString()).normalize();
            if (!f.startsWith(data)) throw new IllegalArgumentException("bodyFile outside the data folder");
            out = Files.readAllBytes(f);
            type = type(f.getFileName().toString());
        }
        Map<String, Object> headers = chosen.get("headers") == null ? Map.of() : (Map<String, Object>) chosen.get("headers");
        send(ex, status, headers, out, type);
        return status;
    }

    private static boolean when(Map<String, Object> w, Headers headers, Map<String, List<String>> query,
            String bodyText, Object bodyJson) {
        if (w == null) return true;
        Map<String, Object> q = (Map<String, Object>) w.getOrDefault("query", Map.of());
        for (Map.Entry<String, Object> e : q.entrySet()) {
            List<String> have = query.get(e.getKey());
            if (have == null) return false;
            if (!"*".equals(e.getValue()) && !have.contains(String.valueOf(e.getValue()))) return false;
        }
        Map<String, Object> h = (Map<String, Object>) w.getOrDefault("headers", Map.of());
        for (Map.Entry<String, Object> e : h.entrySet()) {
            if (!String.valueOf(e.getValue()).equals(headers.getFirst(e.getKey()))) return false;
        }
        if (w.get("bodyContains") != null && !bodyText.contains(w.get("bodyContains").toString())) return false;
        return !w.containsKey("json") || subset(w.get("json"), bodyJson);
    }

    /** Whether every field of want is in have with the same value (objects compared field by field). */
    private static boolean subset(Object want, Object have) {
        if (want instanceof Map) {
            if (!(have instanceof Map)) return false;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) want).entrySet()) {
                Map<String, Object> hm = (Map<String, Object>) have;
                if (!hm.containsKey(e.getKey()) || !subset(e.getValue(), hm.get(e.getKey()))) return false;
            }
            return true;
        }
        return Json.write(want).equals(Json.write(have));
    }

    private static void send(HttpExchange ex, int status, Map<String, Object> headers, byte[] body, String type)
            throws IOException {
        Headers rh = ex.getResponseHeaders();
        if (type != null) rh.set("Content-Type", type);
        for (Map.Entry<String, Object> e : headers.entrySet()) {
            rh.remove(e.getKey());
            if (e.getValue() instanceof List) {
                for (Object o : (List<Object>) e.getValue()) rh.add(e.getKey(), String.valueOf(o));
            } else {
                rh.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        boolean noBody = body.length == 0 || "HEAD".equals(ex.getRequestMethod()) || status == 204 || status == 304;
        ex.sendResponseHeaders(status, noBody ? -1 : body.length);
        if (!noBody) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }
        ex.close();
    }

    private static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=UTF-8";
        if (n.endsWith(".json")) return "application/json; charset=UTF-8";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "text/plain; charset=UTF-8";
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = Search.decode(eq < 0 ? pair : pair.substring(0, eq));
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : Search.decode(pair.substring(eq + 1)));
        }
        return q;
    }

    // ---- the event stream ---------------------------------------------------------------------

    /** Sends the .sse file as it stands and then what is added to it, until ": end", the client leaves, or stop(). */
    private void stream(HttpExchange ex, Path file) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=UTF-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        long pos = 0;
        long quietSince = System.currentTimeMillis();
        try (RandomAccessFile f = new RandomAccessFile(file.toFile(), "r")) {
            while (running) {
                long len = f.length();
                if (len > pos) {
                    byte[] buf = new byte[(int) (len - pos)];
                    f.seek(pos);
                    f.readFully(buf);
                    int end = lastNewline(buf);
                    if (end >= 0) {
                        pos += end + 1;
                        for (String line : new String(buf, 0, end, StandardCharsets.UTF_8).split("\n", -1)) {
                            String l = line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
                            if (l.startsWith(": delay ")) {
                                out.flush();
                                Thread.sleep(Long.parseLong(l.substring(8).trim()));
                            } else if (l.trim().equals(": end")) {
                                out.flush();
                                out.close();
                                return;
                            } else {
                                out.write((l + "\n").getBytes(StandardCharsets.UTF_8));
                            }
                        }
                        out.flush();
                        quietSince = System.currentTimeMillis();
                        continue;
                    }
                }
                if (System.currentTimeMillis() - quietSince > 5000) {
                    out.write(":\n\n".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(200);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the client closed the stream
        } finally {
            ex.close();
        }
    }

    private static int lastNewline(byte[] b) {
        for (int k = b.length - 1; k >= 0; k--) if (b[k] == '\n') return k;
        return -1;
    }

    // ---- the log ------------------------------------------------------------------------------

    private synchronized void log(String method, String host, String path, String rawQuery, Headers headers,
            String bodyText, Object bodyJson, int status, String file) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("time", Instant.now().toString());
        line.put("method", method);
        line.put("host", host);
        line.put("path", path);
        line.put("query", rawQuery == null ? null : Search.decode(rawQuery.replace("+", "%2B")));
        Map<String, Object> h = new LinkedHashMap<>();
        headers.forEach((k, v) -> h.put(k.toLowerCase(Locale.ROOT), v.size() == 1 ? v.get(0) : v));
        line.put("headers", h);
        line.put("body", bodyJson != null ? bodyJson : bodyText.isEmpty() ? null : bodyText);
        line.put("status", status);
        line.put("file", file);
        try {
            Files.write(logFile, (Json.write(line) + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("stub server: cannot write the log: " + e);
        }
    }

    // ---- the placeholder image ----------------------------------------------------------------

    /** A plain grey 8-bit greyscale PNG, written by hand (signature, IHDR, IDAT, IEND). */
    private static byte[] placeholderPng(int w, int h, int grey) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(grey);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 0, 0, 0, 0};
            chunk(png, "IHDR", ihdr);
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[] {(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
