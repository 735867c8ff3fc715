/*
 * Stand-in for the app's backend: a small working replacement of the REST API that
 * app.network.ApiService calls (wp-json/karazah/... and wp-json/bdpwr/...), on a loopback port.
 * It keeps accounts, tokens, favourites, reset codes and competition subscriptions in memory;
 * the playlists and their videos come from catalog.json beside it. It also serves what the
 * video fields point to: a solid-colour PNG per image, placeholder.mp4 for download and streaming,
 * and an SRT file per subtitle language.
 *
 * Start it from the project root with the JDK alone:
 *   java stubs/server/backend/BackendServer.java [port] [data folder]
 * (port 8080 and stubs/server/backend by default), then run the app with
 * -Dapi.base.url=http://127.0.0.1:PORT/
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every request enters handle, which runs route, answers any RuntimeException with a 500 JSON
 * envelope and closes the exchange in every case. route tests the media paths first, for any
 * method, then matches API calls by method and exact path; JSON answers pass through reply or
 * refuse, which wrap the object in envelope before send writes the bytes. Tokens issued by profile
 * key both the session map and the favourites, and token() accepts only those, so favourite flags
 * need a sign-in during the same run. catalog.json is read once at construction, and all links are
 * built from the request's Host header.
 */
public class BackendServer {

    private static final int API_VERSION = 3;
    private static final Pattern COMPETITION = Pattern.compile("/wp-json/karazah/v1/competitions/(\\d+)/subscribe");

    private final HttpServer server;
    private final Path dataDir;
    private final List<Map<String, Object>> playlists;
    private final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> favorites = new ConcurrentHashMap<>();
    private final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    private final Map<Integer, Set<String>> competitionSubscribers = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    @SuppressWarnings("unchecked")
    private BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        Map<String, Object> catalog = (Map<String, Object>) Json.parse(Files.readString(dataDir.resolve("catalog.json")));
        playlists = (List<Map<String, Object>>) catalog.get("playlists");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/backend");
        BackendServer backend = start(port, dataDir);
        System.out.println("Backend on http://127.0.0.1:" + backend.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", Json.write(envelope("FAILED", null, "server_error", e.toString())).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String token = token(exchange);
        Matcher competition = COMPETITION.matcher(path);

        if (path.startsWith("/images/") && path.endsWith(".png")) {
            send(exchange, 200, "image/png", image(path));
        } else if (path.startsWith("/media/") && path.endsWith(".mp4")) {
            send(exchange, 200, "video/mp4", Files.readAllBytes(dataDir.resolve("placeholder.mp4")));
        } else if (path.startsWith("/subtitles/") && path.endsWith(".srt")) {
            send(exchange, 200, "application/x-subrip", subtitle(path).getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("GET") && path.equals("/wp-json/karazah/v3/playlists")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> playlist : playlists) {
                list.add(playlistHead(exchange, playlist));
            }
            reply(exchange, list);
        } else if (method.equals("GET") && path.equals("/wp-json/karazah/v3/playlist")) {
            Map<String, Object> playlist = find(playlists, query(exchange).get("id"));
            if (playlist == null) {
                refuse(exchange, "not_found", "This playlist does not exist");
                return;
            }
            Map<String, Object> full = playlistHead(exchange, playlist);
            List<Object> videos = new ArrayList<>();
            for (Map<String, Object> video : videos(playlist)) {
                videos.add(video(exchange, video, token));
            }
            full.put("videos", videos);
            reply(exchange, full);
        } else if (method.equals("GET") && path.equals("/wp-json/karazah/v3/video")) {
            Map<String, Object> video = findVideo(query(exchange).get("id"));
            if (video == null) {
                refuse(exchange, "not_found", "This video does not exist");
                return;
            }
            reply(exchange, video(exchange, video, token));
        } else if (method.equals("POST") && path.equals("/wp-json/karazah/v1/signup")) {
            signUp(exchange, jsonBody(exchange));
        } else if (method.equals("POST") && path.equals("/wp-json/karazah/v1/signin")) {
            signIn(exchange, jsonBody(exchange));
        } else if (path.equals("/wp-json/karazah/v1/favorites")) {
            favorites(exchange, method, token);
        } else if (method.equals("POST") && path.equals("/wp-json/bdpwr/v1/reset-password")) {
            String email = formBody(exchange).get("email");
            if (email == null || !accounts.containsKey(email)) {
                refuse(exchange, "unknown_email", "No account has this email");
                return;
            }
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
            resetCodes.put(email, code);
            System.out.println("Password reset code for " + email + ": " + code);
            reply(exchange, null);
        } else if (method.equals("POST") && path.equals("/wp-json/bdpwr/v1/set-password")) {
            Map<String, String> form = formBody(exchange);
            String email = form.get("email");
            String code = form.get("code");
            if (email == null || code == null || !code.equals(resetCodes.get(email))) {
                refuse(exchange, "wrong_code", "The code is wrong");
                return;
            }
            resetCodes.remove(email);
            accounts.get(email).put("password", form.get("password"));
            reply(exchange, null);
        } else if (method.equals("POST") && competition.matches()) {
            int id = Integer.parseInt(competition.group(1));
            String subscriber = token != null ? token : "guest";
            if (!competitionSubscribers.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(subscriber)) {
                refuse(exchange, "already_subscribed", "You are already in this competition");
                return;
            }
            reply(exchange, null);
        } else {
            send(exchange, 404, "application/json", Json.write(envelope("FAILED", null, "not_found", "Not found")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void signUp(HttpExchange exchange, Map<String, Object> body) throws IOException {
        String email = (String) body.get("email");
        String password = (String) body.get("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            refuse(exchange, "missing_fields", "Email and password are required");
            return;
        }
        Map<String, Object> account = new LinkedHashMap<>(body);
        account.put("id", accounts.size() + 1);
        if (accounts.putIfAbsent(email, account) != null) {
            refuse(exchange, "email_exists", "This email is already registered");
            return;
        }
        reply(exchange, profile(account));
    }

    private void signIn(HttpExchange exchange, Map<String, Object> body) throws IOException {
        Map<String, Object> account = accounts.get(String.valueOf(body.get("email")));
        if (account == null || !account.get("password").equals(body.get("password"))) {
            refuse(exchange, "wrong_credentials", "Wrong email or password");
            return;
        }
        reply(exchange, profile(account));
    }

    /** The account's profile with a new token. */
    private Map<String, Object> profile(Map<String, Object> account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, (String) account.get("email"));
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", account.get("id"));
        profile.put("email", account.get("email"));
        profile.put("first_name", account.get("first_name"));
        profile.put("last_name", account.get("last_name"));
        profile.put("full_name", account.get("first_name") + " " + account.get("last_name"));
        profile.put("job", account.get("job"));
        profile.put("birthday", account.get("birthday"));
        profile.put("token", token);
        return profile;
    }

    private void favorites(HttpExchange exchange, String method, String token) throws IOException {
        if (token == null) {
            refuse(exchange, "not_signed_in", "Sign in to keep favourites");
            return;
        }
        Set<String> ids = favorites.computeIfAbsent(token, k -> new LinkedHashSet<>());
        if (method.equals("GET")) {
            List<Object> videos = new ArrayList<>();
            for (String id : ids) {
                videos.add(video(exchange, findVideo(id), token));
            }
            reply(exchange, videos);
            return;
        }
        String id = String.valueOf(jsonBody(exchange).get("video_id"));
        if (findVideo(id) == null) {
            refuse(exchange, "not_found", "This video does not exist");
        } else if (method.equals("POST")) {
            ids.add(id);
            reply(exchange, null);
        } else if (method.equals("DELETE")) {
            ids.remove(id);
            reply(exchange, null);
        } else {
            send(exchange, 405, "text/plain", new byte[0]);
        }
    }

    private Map<String, Object> playlistHead(HttpExchange exchange, Map<String, Object> playlist) {
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("id", playlist.get("id"));
        head.put("name", playlist.get("name"));
        head.put("image", base(exchange) + "images/playlist-" + playlist.get("id") + ".png");
        return head;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> video(HttpExchange exchange, Map<String, Object> video, String token) {
        String id = (String) video.get("id");
        String base = base(exchange);
        Map<String, Object> full = new LinkedHashMap<>();
        full.put("id", id);
        full.put("title", video.get("title"));
        full.put("imageURL", base + "images/video-" + id + ".png");
        full.put("downloadUrl", base + "media/" + id + ".mp4");
        full.put("streamUrl", base + "media/" + id + ".mp4");
        full.put("mimeType", "video/mp4");
        Map<String, Object> subtitles = new LinkedHashMap<>();
        for (Object lang : (List<Object>) video.get("subtitles")) {
            subtitles.put((String) lang, base + "subtitles/" + id + "/" + lang + ".srt");
        }
        full.put("subtitles", subtitles);
        full.put("favorite", token != null && favorites.getOrDefault(token, Set.of()).contains(id));
        return full;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> videos(Map<String, Object> playlist) {
        return (List<Map<String, Object>>) playlist.get("videos");
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> item : items) {
            if (item.get("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private Map<String, Object> findVideo(String id) {
        for (Map<String, Object> playlist : playlists) {
            Map<String, Object> video = find(videos(playlist), id);
            if (video != null) {
                return video;
            }
        }
        return null;
    }

    private String subtitle(String path) {
        String[] parts = path.split("/");
        Map<String, Object> video = findVideo(parts[2]);
        String lang = parts[3].replace(".srt", "");
        String title = video == null ? parts[2] : (String) video.get("title");
        return "1\n00:00:00,000 --> 00:00:02,000\n" + title + " [" + lang + "]\n";
    }

    /** A 160x90 PNG of one colour, chosen by the image's name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The token of a known session from the Authorization header, or null. */
    private String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String token = header.substring("Bearer ".length());
        return tokens.containsKey(token) ? token : null;
    }

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return decodeForm(exchange.getRequestURI().getRawQuery());
    }

    private static Map<String, String> formBody(HttpExchange exchange) throws IOException {
        return decodeForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> decodeForm(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> jsonBody(HttpExchange exchange) throws IOException {
        Object body = Json.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return body instanceof Map ? (Map<String, Object>) body : new HashMap<>();
    }

    private static Map<String, Object> envelope(String status, Object object, String code, String message) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("http_code", 200);
        envelope.put("status", status);
        envelope.put("api_version", API_VERSION);
        List<Object> actions = new ArrayList<>();
        if (message != null) {
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("message", message);
            action.put("code", code);
            actions.add(action);
        }
        envelope.put("actions", actions);
        envelope.put("object", object);
        return envelope;
    }

    private static void reply(HttpExchange exchange, Object object) throws IOException {
        send(exchange, 200, "application/json", Json.write(envelope("SUCCESS", object, null, null)).getBytes(StandardCharsets.UTF_8));
    }

    /** A refused call: HTTP 200, status FAILED, and the message in actions. */
    private static void refuse(HttpExchange exchange, String code, String message) throws IOException {
        send(exchange, 200, "application/json", Json.write(envelope("FAILED", null, code, message)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            // A HEAD answer has no body, but tells its length, as a GET's would.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Just enough JSON for the API: objects, arrays, strings, numbers, booleans and null. */
    static final class Json {
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            if (text.isBlank()) {
                return null;
            }
            Json json = new Json(text);
            Object value = json.value();
            json.skipSpace();
            if (json.at != text.length()) {
                throw new IllegalArgumentException("Trailing text at " + json.at);
            }
            return value;
        }

        private Object value() {
            skipSpace();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                skipSpace();
                if (text.charAt(at) == '}') {
                    at++;
                    return map;
                }
                do {
                    skipSpace();
                    String key = string();
                    skipSpace();
                    expect(':');
                    map.put(key, value());
                    skipSpace();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != '}') {
                    throw new IllegalArgumentException("Expected } at " + (at - 1));
                }
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                skipSpace();
                if (text.charAt(at) == ']') {
                    at++;
                    return list;
                }
                do {
                    list.add(value());
                    skipSpace();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != ']') {
                    throw new IllegalArgumentException("Expected ] at " + (at - 1));
                }
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            String number = text.substring(start, at);
            if (number.isEmpty()) {
                throw new IllegalArgumentException("Unexpected '" + c + "' at " + start);
            }
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (text.charAt(at) != '"') {
                char c = text.charAt(at++);
                if (c == '\\') {
                    char e = text.charAt(at++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
            at++;
            return out.toString();
        }

        private void expect(char c) {
            if (text.charAt(at) != c) {
                throw new IllegalArgumentException("Expected " + c + " at " + at);
            }
            at++;
        }

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value instanceof Map) {
                out.append('{');
                String separator = "";
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    out.append(separator);
                    write(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                    separator = ",";
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                String separator = "";
                for (Object element : (List<?>) value) {
                    out.append(separator);
                    write(element, out);
                    separator = ",";
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            } else {
                out.append(value);
            }
        }
    }
}
