// Stand-in for the app's backend API, which can't be had here: a loopback HTTP server speaking the
// client's wire protocol (AES-encrypted JSON in and out), with its data in memory, seeded from one
// data file. Each area registers its endpoints in the dispatch table (see AccountRoutes).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenlazo.learn.app.common.utils.AesKeyHolder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer {

    /** Answer code for a path that no route serves. */
    static final int NOT_FOUND = 404;
    /** Answer code for members' content asked for by a user who isn't one (the app opens the VIP page). */
    static final int MEMBERS_ONLY = 8122;

    /** Answers an endpoint's payload (a list is sent as {"results":[...]}), or null for none. */
    interface Handler {
        Object handle(Call call);
    }

    /** An answer sent as it is, outside the API's envelope (the update check, the speech stand-in). */
    static final class Plain {
        final byte[] body;
        final String type;
        final int status;

        Plain(byte[] body, String type, int status) {
            this.body = body;
            this.type = type;
            this.status = status;
        }

        Plain(byte[] body, String type) {
            this(body, type, 200);
        }

        Plain(JsonObject json) {
            this(json.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** A refused request: the client sees code and msg. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final String[] segments;
        final int literals;
        final Handler handler;

        Route(String pattern, Handler handler) {
            this.segments = pattern.split("/", -1);
            int n = 0;
            for (String s : segments) {
                if (!s.startsWith("{")) n++;
            }
            this.literals = n;
            this.handler = handler;
        }
    }

    final Gson gson = new Gson();
    final Data data;
    /** Verify codes handed out and not used yet, by phone number or e-mail address. */
    final Map<String, String> verifyCodes = new HashMap<>();
    /** Feedback threads (FeedbackRoutes) by user. */
    private final Map<String, List<JsonObject>> feedback = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    /** Media files (images, audio, kanji animations), served under their path: media/<path>. */
    private final Path mediaDir;

    private ApiServer(Data data, Path mediaDir) throws IOException {
        this.data = data;
        this.mediaDir = mediaDir;
        AccountRoutes.register(this);
        ExploreRoutes.register(this);
        PayRoutes.register(this);
        PunchRoutes.register(this);
        KanjiRoutes.register(this);
        ExamRoutes.register(this);
        WordRoutes.register(this);
        GrammarRoutes.register(this);
        ArticleRoutes.register(this);
        LyricsRoutes.register(this);
        TranslateRoutes.register(this);
        DictRoutes.register(this);
        FeedbackRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on a free loopback port, seeded from the given data file. */
    public static ApiServer start(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return new ApiServer(new Gson().fromJson(reader, Data.class), dataFile.toAbsolutePath().normalize().resolveSibling("media"));
        }
    }

    /** The address to give the client, e.g. "http://127.0.0.1:40123/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The verify code last sent to a phone number or e-mail address and not used yet, or null. */
    public String lastVerifyCode(String phoneOrEmail) {
        return verifyCodes.get(phoneOrEmail);
    }

    /** A user's feedback thread, oldest first: each message's "from" ("user" or "service"), "content" and "read". */
    public synchronized List<JsonObject> feedback(String user) {
        return feedback.computeIfAbsent(user, k -> new ArrayList<>());
    }

    /** A reply from the feedback service's staff, unread until the user opens the thread. */
    public void replyToFeedback(String user, String content) {
        feedback(user).add(FeedbackRoutes.message("service", content, false));
    }

    /** Adds an endpoint; pattern is the path without the leading slash, with {name} segments. */
    void route(String pattern, Handler handler) {
        routes.add(new Route(pattern, handler));
    }

    /** A path the data file gives relative to the server, made absolute. */
    String url(String path) {
        return path.startsWith("http") ? path : baseUrl() + path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Repeated slashes count as one, as on most web servers ("//v1/..." reads as an authority).
        URI uri = exchange.getRequestURI();
        String rawPath = (uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath();
        rawPath = rawPath.replaceAll("/+", "/").substring(1);
        Path media = mediaDir.resolve(URLDecoder.decode(rawPath, StandardCharsets.UTF_8)).normalize();
        if (exchange.getRequestMethod().equals("GET") && media.startsWith(mediaDir) && Files.isRegularFile(media)) {
            serveFile(exchange, media);
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            String[] path = rawPath.split("/", -1);
            Route route = null;
            Map<String, String> params = new HashMap<>();
            for (Route r : routes) {
                Map<String, String> found = match(r, path);
                if (found != null && (route == null || r.literals > route.literals)) {
                    route = r;
                    params = found;
                }
            }
            if (route == null && exchange.getRequestMethod().equals("GET")) {
                // A media file that isn't there, as a file server answers it.
                send(exchange, new Plain("not found".getBytes(StandardCharsets.UTF_8), "text/plain", 404));
                return;
            }
            if (route == null) {
                throw new ApiError(NOT_FOUND, "接口不存在: " + exchange.getRequestURI().getPath());
            }
            String query = uri.getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.putIfAbsent(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            Call call = new Call(this, params, readBody(exchange), token);
            // Content under "check/vip" is for members: the user's VIP must not have ended.
            if (rawPath.contains("/check/vip/")) {
                if (!call.user().isMember()) throw new ApiError(MEMBERS_ONLY, "开通会员后才能查看");
            }
            Object payload = route.handler.handle(call);
            if (payload instanceof Plain) {
                send(exchange, (Plain) payload);
                return;
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", "ok");
            if (payload != null) {
                JsonElement tree = gson.toJsonTree(payload);
                if (payload instanceof Collection || payload instanceof JsonArray) {
                    JsonObject wrap = new JsonObject();
                    wrap.add("results", tree);
                    tree = wrap;
                }
                answer.addProperty("data", crypt(Cipher.ENCRYPT_MODE, tree.toString()));
            }
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        }
        send(exchange, new Plain(answer));
    }

    private static void send(HttpExchange exchange, Plain answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(answer.body);
        }
    }

    /** Sends a media file with the type its name tells (Range requests get the whole file). */
    private static void serveFile(HttpExchange exchange, Path file) throws IOException {
        String type = Files.probeContentType(file);
        send(exchange, new Plain(Files.readAllBytes(file), type != null ? type : "application/octet-stream"));
    }

    private static Map<String, String> match(Route route, String[] path) {
        if (route.segments.length != path.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < path.length; i++) {
            String s = route.segments[i];
            String value = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            if (s.startsWith("{")) {
                params.put(s.substring(1, s.length() - 1), value);
            } else if (!s.equals(value)) {
                return null;
            }
        }
        return params;
    }

    /** The original JSON map the client sent: the decrypted "data" of the signed body. */
    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (raw.isEmpty()) return new JsonObject();
        JsonObject sent = JsonParser.parseString(raw).getAsJsonObject();
        JsonElement data = sent.get("data");
        if (data == null) return sent; // plain JSON, as the app sends to outside services
        String json = crypt(Cipher.DECRYPT_MODE, data.getAsString());
        return json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    /** AES/CBC/PKCS5Padding with the app's key and a zero IV; Base64 text on the outside. */
    static String crypt(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(AesKeyHolder.key, "AES"), new IvParameterSpec(new byte[16]));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
