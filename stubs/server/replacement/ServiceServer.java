/*
 * Stand-in for the app's service server (test code, not part of the app). The app's own service
 * can't be had, so this small server on this machine answers the app's commands from state built
 * from stubs/server/seed.json (see Service). It listens on 127.0.0.1:443 (HTTPS), on :80 (plain
 * http: the widget encrypt command and the thumbnail host) and on :8018 (HTTPS), a plain stand-in
 * for the install tracker's collector that records what it receives. Any image path gets a small
 * plain placeholder picture. The app's host names resolve here through stubs/server/hosts
 * (-Djdk.net.hosts.file); the TLS key is the key store the build makes with keytool, which the runs
 * also trust (-Djavax.net.ssl.trustStore). Both settings are in the pom's run.args.
 */
package replacement;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ServiceServer {

    /** System property under which the running server leaves its stop action (see handOver). */
    private static final String RUNNING = "replacement.ServiceServer";
    private static final Runnable STOP = ServiceServer::stop;

    private static Service service;
    private static HttpsServer https;
    private static HttpServer http;
    private static HttpsServer collector;
    private static byte[] placeholder;
    private static final List<String> collected = new CopyOnWriteArrayList<>();

    private ServiceServer() {
    }

    /** Starts the server if it isn't running; returns once every port listens. */
    public static synchronized void start() {
        if (https != null) {
            return;
        }
        handOver();
        try {
            service = new Service(seed());
            placeholder = placeholderImage();
            https = HttpsServer.create();
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", ServiceServer::handle);
            http = HttpServer.create();
            http.createContext("/", ServiceServer::handle);
            collector = HttpsServer.create();
            collector.setHttpsConfigurator(https.getHttpsConfigurator());
            collector.createContext("/", ServiceServer::collect);
            bind(https, 443);
            bind(http, 80);
            bind(collector, 8018);
            https.start();
            http.start();
            collector.start();
            System.getProperties().put(RUNNING, STOP);
        } catch (IOException | GeneralSecurityException e) {
            stop();
            throw new IllegalStateException("replacement server: " + e, e);
        }
    }

    /**
     * Binds 127.0.0.1:port. Another run on this machine (another JVM) may hold the port for a while:
     * up to a minute is waited for it.
     */
    private static void bind(HttpServer server, int port) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port);
        for (long giveUp = System.currentTimeMillis() + 60000; ; ) {
            try {
                server.bind(address, 0);
                return;
            } catch (BindException e) {
                if (System.currentTimeMillis() > giveUp) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
    }

    /** Stops listening and drops the state. */
    public static synchronized void stop() {
        for (HttpServer server : new HttpServer[] {https, http, collector}) {
            if (server != null) {
                server.stop(0);
            }
        }
        https = null;
        http = null;
        collector = null;
        service = null;
        collected.clear();
        System.getProperties().remove(RUNNING, STOP);
    }

    /** Puts the state back to the seed data. */
    public static synchronized void reset() {
        if (service != null) {
            service = new Service(seed());
            collected.clear();
        }
    }

    /** The running server's state, for tests to read. */
    public static Service service() {
        return service;
    }

    /** Path and query of each request the collector stand-in received, oldest first. */
    public static List<String> collected() {
        return Collections.unmodifiableList(new ArrayList<>(collected));
    }

    /**
     * Each Robolectric sandbox loads this class anew; a server still running from another sandbox
     * of this JVM holds the ports, so it is stopped before this one binds them.
     */
    private static void handOver() {
        Object other = System.getProperties().remove(RUNNING);
        if (other instanceof Runnable) {
            ((Runnable) other).run();
        }
    }

    /** stubs/server, the folder of the hosts file. */
    private static File folder() {
        return new File(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts")).getAbsoluteFile().getParentFile();
    }

    private static JsonObject seed() {
        try (InputStream in = new FileInputStream(new File(folder(), "seed.json"))) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("replacement server: no seed data: " + e, e);
        }
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        String file = System.getProperty("javax.net.ssl.trustStore");
        if (file == null) {
            throw new IOException("no key store: -Djavax.net.ssl.trustStore is not set (see the pom's run.args)");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        managers.init(keys, password);
        // Robolectric puts Conscrypt first in the provider list for each test, and the JDK's own
        // TLS engine can't set up its curves while Conscrypt leads: so the server's TLS is
        // Conscrypt's whenever Conscrypt is on the class path (as it is with Robolectric).
        Provider conscrypt = Security.getProvider("Conscrypt");
        try {
            conscrypt = conscrypt != null ? conscrypt
                    : (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            conscrypt = null;
        }
        SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        return context;
    }

    private static byte[] placeholderImage() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, new Color(0x9e, 0xa7, 0xb3).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static boolean isImage(String path) {
        String lower = path.toLowerCase();
        return lower.startsWith("/img/") || lower.startsWith("/thumbnail")
                || lower.matches(".*\\.(png|jpe?g|gif|webp)");
    }

    private static void collect(HttpExchange ex) throws IOException {
        try {
            collected.add(ex.getRequestURI().toString());
            ex.sendResponseHeaders(200, -1);
        } finally {
            ex.close();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (isImage(path)) {
                send(ex, 200, "image/png", placeholder, null);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String code = "SUC_PROC_0000";
            String message = "The request was processed.";
            JsonObject response;
            Service state = service;
            try {
                synchronized (state) {
                    Service.Call call = decode(state, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
                    if (call == null) {
                        send(ex, 404, "text/plain", new byte[0], null);
                        return;
                    }
                    response = state.answer(call);
                }
            } catch (Service.Failure failure) {
                code = failure.code;
                message = failure.getMessage();
                response = new JsonObject();
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("message", message);
            envelope.addProperty("responseTime", now());
            envelope.add("response", response);
            send(ex, 200, "application/json;charset=UTF-8", envelope.toString().getBytes(StandardCharsets.UTF_8),
                    "SUC_PROC_0000".equals(code) ? "SUCC" : "FAIL");
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Reads the app's URL form {host}[/widget][/secured]{command path}/v1.0[?query] and its data: the
     * query's parameters or the JSON body, either of them possibly {"encoding":"<algorithm>;<hex>"},
     * encrypted with the session key named by tlf2-auth-access-token-index (widget requests: with a
     * key the widget encrypt command handed out). Returns null for a path that isn't a command.
     */
    static Service.Call decode(Service service, String rawPath, String rawQuery, Headers headers, byte[] body) throws Service.Failure {
        String path = rawPath;
        boolean widget = path.startsWith("/widget/");
        if (widget) {
            path = path.substring("/widget".length());
        }
        if (path.startsWith("/secured/")) {
            path = path.substring("/secured".length());
        }
        if (!path.endsWith("/v1.0")) {
            return null;
        }
        path = path.substring(0, path.length() - "/v1.0".length());
        Service.Session session = service.session(headers.getFirst("tlf2-auth-access-token-index"));
        JsonObject params = new JsonObject();
        JsonObject query = queryParams(rawQuery);
        if (query.has("encoding")) {
            query = queryParams(decrypt(service, query.get("encoding").getAsString(), widget, session));
        }
        for (String name : query.keySet()) {
            params.add(name, query.get(name));
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            JsonObject json = parseObject(text);
            if (json.has("encoding")) {
                json = parseObject(decrypt(service, json.get("encoding").getAsString(), widget, session));
            }
            for (String name : json.keySet()) {
                params.add(name, json.get(name));
            }
        }
        return new Service.Call(widget ? "/widget" + path : path, params, session, headers);
    }

    private static JsonObject queryParams(String raw) {
        JsonObject params = new JsonObject();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.addProperty(urlDecode(name), urlDecode(value));
            }
        }
        return params;
    }

    private static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject parseObject(String text) throws Service.Failure {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Service.Failure("ERR_REQ_0002", "The request data could not be read.");
        }
    }

    /** "AES/CTR/NoPadding;<hex>" decrypted with the session key, or for widgets with a handed-out key. */
    private static String decrypt(Service service, String encoding, boolean widget, Service.Session session) throws Service.Failure {
        byte[] data = hexToBytes(encoding.substring(encoding.lastIndexOf(';') + 1));
        if (widget) {
            for (String[] keyAndIv : service.widgetKeys()) {
                String text = aesCtr(Cipher.DECRYPT_MODE, hexToBytes(keyAndIv[0]), hexToBytes(keyAndIv[1]), data);
                if (text.startsWith("{")) {
                    return text;
                }
            }
        } else if (session != null) {
            byte[] key = hexToBytes(session.key);
            return aesCtr(Cipher.DECRYPT_MODE, key, key, data);
        }
        throw new Service.Failure("ERR_AUTH_0003", "The session is not valid. Please log in again.");
    }

    static String aesCtr(int mode, byte[] key, byte[] iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data, String resultCode) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (resultCode != null) {
            ex.getResponseHeaders().set("tlf2-result-code", resultCode);
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
    }
}
