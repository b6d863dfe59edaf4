/*
 * Serves the app's HTTP endpoints on loopback from one parsed JSON data file, with the films and
 * their episodes indexed by id at construction. Each route* method registers handlers through
 * on(), which turns every {name} in a path into a regex group. serve() strips an optional /vN/
 * prefix and answers images/ and streams/ID/N.mp3 paths directly. Every other path goes to
 * answer(), which tries the routes in registration order, so a literal path such as
 * selections/my-kp must be registered before selections/{id}, and a second registration of the
 * same method and path replaces the first. A handler returns a JsonElement (sent as JSON), a
 * String (sent as plain text) or EMPTY (no body), and a thrown Status sets the HTTP code while any
 * other RuntimeException becomes a 400. What the app sends is kept in concurrent collections
 * shared by all handlers and by both servers, and tests read it or change payment state through
 * the public methods.
 */
package backendstub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.security.KeyStore;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (the api.ott.example hosts and the qos, recognition, updater,
 * experiments, stream tracking and music hosts): a loopback HTTP server that answers the endpoints of the Retrofit
 * interfaces in api/ from a data file (films, series, people, selections, channels, sport, music)
 * and keeps what the app sends (votes, ratings, watch lists, marks, profiles, QoS, stream tracking and analytics).
 * Payments answer unpaid (a test's own acceptPayments aside) and sign-in makes no token. The music covers, whose addresses the app
 * makes https, come from a second port over TLS with the certificate of standin.p12 (127.0.0.1),
 * which the test runs trust (pom.xml's javax.net.ssl.trustStore); the tracks' files (silent MP3 that it makes) come
 * over TLS from port 443, where the SDK fetches them.
 */
public final class BackendServer {
    interface Handler {
        Object handle(Request request);
    }

    static final class Request {
        final String method;
        final List<String> params = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final HttpExchange exchange;
        final JsonObject body;

        Request(HttpExchange exchange, String rawQuery, JsonObject body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.body = body;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        String param(int i) {
            return params.get(i);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        int intQuery(String name, int fallback) {
            String value = query(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        /** Whether the item type is one the app lists as supported, or the app lists none. */
        boolean supports(String itemType) {
            List<String> types = query.get("supportedItemTypes");
            return types == null || types.contains(itemType);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The sub-profile that the request names, or the account's main profile. */
        String profile() {
            String id = header("X-User-Sub-Profile");
            return id == null ? "main" : id;
        }
    }

    static final class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Object EMPTY = new Object();
    private static final Pattern VERSION = Pattern.compile("^/(v\\d+/)?");

    private final HttpServer server;
    private final HttpsServer images;
    private static HttpsServer files;
    /** The length of every track of the music API. */
    private static final int TRACK_MS = 180_000;
    /** The stand-in's own value for the music API's signed requests (lyrics): the start's runner (StartRunner) gives the app the same (app.music.secret). */
    public static final String SIGNING_KEY = "backend-stand-in";
    /** A stream segment's seconds: 250 frames of silentMp3, exactly. */
    private static final int SEGMENT_S = 9;
    private final JsonObject data;
    private final Map<String, JsonObject> films = new LinkedHashMap<>();
    private final Map<String, JsonObject> episodes = new LinkedHashMap<>();
    private final Map<String, Map<String, Handler>> routes = new LinkedHashMap<>();

    final Map<String, Integer> votes = new ConcurrentHashMap<>();
    final Map<String, Integer> ratings = new ConcurrentHashMap<>();
    final Set<String> watchList = ConcurrentHashMap.newKeySet();
    final Set<String> watched = ConcurrentHashMap.newKeySet();
    final Set<String> notInterested = ConcurrentHashMap.newKeySet();
    final Set<String> hiddenFromContinue = ConcurrentHashMap.newKeySet();
    final Map<String, JsonObject> watchParams = new ConcurrentHashMap<>();
    final Map<Long, JsonObject> subprofiles = new ConcurrentHashMap<>();
    final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    final Set<String> playlist = ConcurrentHashMap.newKeySet();
    final Set<String> trackLikes = ConcurrentHashMap.newKeySet();
    final Set<String> closedPromotions = ConcurrentHashMap.newKeySet();
    final List<JsonObject> qosEvents = new CopyOnWriteArrayList<>();
    /** The player's stream tracking events (strm/{name}), in the order they came. */
    public final List<JsonObject> strmEvents = new CopyOnWriteArrayList<>();
    final List<JsonObject> analytics = new CopyOnWriteArrayList<>();
    final List<String> shortLinks = new CopyOnWriteArrayList<>();
    final List<String> radioSessions = new CopyOnWriteArrayList<>();
    final List<JsonObject> plays = new CopyOnWriteArrayList<>();
    /** The views of shown lyrics that the app reports. */
    final List<JsonObject> lyricViews = new CopyOnWriteArrayList<>();
    final Map<String, JsonObject> queues = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private volatile String lastChannel;
    /** The account's subscription: none unless a test's own call sets one; no data file grants it. */
    private volatile String subscription;
    /** The account's purchases of films, by film id: a held rent or a paid order, none unless a test's own call (hold, acceptPayments) lets one be; no data file grants one. */
    private final Map<String, JsonObject> purchased = new ConcurrentHashMap<>();
    /** The film orders the app has made (NEW) or a test's own call made (waiting), by purchase id: paid only after a test's own acceptPayments. */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** Whether the billing takes the account's payments as paid: never, unless a test's own call (acceptPayments) says so. */
    private volatile boolean paymentsAccepted;

    private BackendServer(int port, JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement film : data.getAsJsonArray("films")) {
            JsonObject object = film.getAsJsonObject();
            films.put(str(object, "id"), object);
            if (object.has("seasons")) {
                for (JsonElement season : object.getAsJsonArray("seasons")) {
                    for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                        JsonObject e = episode.getAsJsonObject();
                        e.addProperty("seriesId", str(object, "id"));
                        e.addProperty("season", season.getAsJsonObject().get("number").getAsInt());
                        episodes.put(str(e, "id"), e);
                    }
                }
            }
        }
        if (data.has("watching")) {
            // Films the account watched before (on another device): their watch params, as the app sends them.
            data.getAsJsonArray("watching").forEach(w -> watchParams.put(str(w.getAsJsonObject(), "uuid"), w.getAsJsonObject()));
        }
        if (data.getAsJsonObject("music").has("queues")) {
            data.getAsJsonObject("music").getAsJsonArray("queues").forEach(q -> queues.put(str(q.getAsJsonObject(), "id"), q.getAsJsonObject()));
        }
        if (data.has("devices")) {
            data.getAsJsonArray("devices").forEach(d -> devices.put(str(d.getAsJsonObject(), "deviceId"), d.getAsJsonObject()));
        }
        if (data.has("subprofiles")) {
            for (JsonElement subprofile : data.getAsJsonArray("subprofiles")) {
                JsonObject object = subprofile.getAsJsonObject().deepCopy();
                long id = nextId.getAndIncrement();
                object.addProperty("id", id);
                subprofiles.put(id, object);
            }
        }
        routeCatalog();
        routeUser();
        routePayments();
        routeTv();
        routeSport();
        routeMusicAndServices();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        images = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.setHttpsConfigurator(new HttpsConfigurator(tls()));
        images.createContext("/", this::serve);
        images.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 picks a free one) with the given data file. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return new BackendServer(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL that replaces the app's hosts, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The host of the music covers: "host:port", as the music API's cover paths begin. */
    public String imagesHost() {
        return "127.0.0.1:" + images.getAddress().getPort();
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get("stubs/backendstub/standin.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "standin".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "standin".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * The music files' host: the SDK fetches a track's file over https on port 443 of the download info's host,
     * which takes no port. One stand-in a process holds it; where another process's does, that one answers.
     */
    private static synchronized void serveFiles() {
        if (files == null) {
            try {
                HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls()));
                server.createContext("/get-mp3/", BackendServer::serveFile);
                server.start();
                files = server;
            } catch (IOException e) {
                // The port is taken: another stand-in serves the same files.
            }
        }
    }

    /** A track's file: silent MP3 as long as the track (from the Range's first byte on, if the request has one). */
    private static void serveFile(HttpExchange exchange) throws IOException {
        byte[] file = silentMp3(TRACK_MS);
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
        }
        exchange.sendResponseHeaders(range == null ? 200 : 206, file.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file, from, file.length - from);
        }
        exchange.close();
    }

    /**
     * Silence in MPEG-1 Layer III frames, 32 kbit/s, 32 kHz, mono: each frame is 144 bytes (1,152 samples),
     * a header and zeroed side info and data, which decode to silence.
     */
    static byte[] silentMp3(long ms) {
        int frames = (int) (ms * 32 / 1152);
        byte[] mp3 = new byte[frames * 144];
        for (int i = 0; i < mp3.length; i += 144) {
            mp3[i] = (byte) 0xFF;
            mp3[i + 1] = (byte) 0xFB;
            mp3[i + 2] = (byte) 0x18;
            mp3[i + 3] = (byte) 0xC0;
        }
        return mp3;
    }

    /** A stream's length in seconds: its film's or episode's duration in the data, or a track's (a trailer, a channel, a match). */
    private long streamSeconds(String id) {
        JsonObject content = episodes.containsKey(id) ? episodes.get(id) : films.get(id);
        return content != null && content.has("duration") ? content.get("duration").getAsLong() : TRACK_MS / 1000;
    }

    /** A stream's segment n: silent MP3 as long as the playlist says. */
    private byte[] segment(String id, long n) {
        return silentMp3(Math.max(0, Math.min(SEGMENT_S, streamSeconds(id) - n * SEGMENT_S)) * 1000);
    }

    public void stop() {
        server.stop(0);
        images.stop(0);
    }

    /** A test's own call: the account holds the subscription from now on, as after a purchase. The start never makes it. */
    public void subscribe(String subscription) {
        this.subscription = subscription;
    }

    /** A test's own call: the account holds a rent of the film whose money is held, so it may still be given back (unhold). The start never makes it. */
    public void hold(String filmId) {
        purchase(filmId, "held-" + filmId, "TVOD", "HOLD").addProperty("isUnholdAvailable", true);
    }

    /** The account's purchase of the film from now on, with its licence, as the film's purchase (purchases/{id}) reads it back. */
    private JsonObject purchase(String filmId, String id, String monetizationModel, String status) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", id);
        purchase.addProperty("createdDate", Instant.now().toString());
        purchase.addProperty("monetizationModel", monetizationModel);
        purchase.addProperty("status", status);
        purchase.addProperty("hasLicense", true);
        JsonObject film = new JsonObject();
        film.addProperty("filmId", filmId);
        film.add("purchase", purchase);
        purchased.put(filmId, film);
        return purchase;
    }

    // ---- routing ----

    private void on(String method, String path, Handler handler) {
        routes.computeIfAbsent(path.replaceAll("\\{\\w+}", "([^/]+)"), p -> new LinkedHashMap<>()).put(method, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        String text;
        byte[] image = null;
        try {
            URI uri = exchange.getRequestURI();
            String path = VERSION.matcher(uri.getRawPath()).replaceFirst("");
            if (path.startsWith("images/")) {
                image = image(path.substring("images/".length()).split("/")[0]);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else if (path.matches("streams/[^/]+/\\d+\\.mp3")) {
                image = segment(path.split("/")[1], Long.parseLong(path.replaceAll(".*/(\\d+)\\.mp3", "$1")));
                exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
            }
            text = image != null ? "" : answer(exchange, path, uri.getRawQuery());
        } catch (Status status) {
            code = status.code;
            text = code == 204 ? "" : error(status.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            text = error(String.valueOf(e));
        }
        byte[] bytes = image != null ? image : text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().putIfAbsent("Content-Type", List.of("application/json; charset=utf-8"));
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private String answer(HttpExchange exchange, String path, String rawQuery) throws IOException {
        for (Map.Entry<String, Map<String, Handler>> route : routes.entrySet()) {
            Matcher matcher = Pattern.compile(route.getKey()).matcher(decode(path));
            if (!matcher.matches()) {
                continue;
            }
            Handler handler = route.getValue().get(exchange.getRequestMethod());
            if (handler == null) {
                throw new Status(405, "method not allowed");
            }
            Request request = new Request(exchange, rawQuery, readBody(exchange));
            for (int i = 1; i <= matcher.groupCount(); i++) {
                request.params.add(matcher.group(i));
            }
            Object result = handler.handle(request);
            if (result instanceof String) {
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                return (String) result;
            }
            return result == EMPTY ? "" : new Gson().toJson(result instanceof JsonElement ? (JsonElement) result : JsonNull.INSTANCE);
        }
        System.err.println("backend stand-in: no endpoint " + exchange.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        throw new Status(404, "no endpoint " + path);
    }

    /** The art that the data's image URLs name: a solid square in a colour of its own per name, as PNG. */
    private static byte[] image(String name) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | name.hashCode() & 0xBFBFBF;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buffer);
        }
        String text = buffer.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(pair.substring(0, Math.max(eq, 0)));
            String value = decode(pair.substring(eq + 1));
            // A repeated key (a list field) keeps its values in order, joined by commas.
            form.addProperty(key, form.has(key) ? str(form, key) + "," + value : value);
        }
        return form;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error.toString();
    }

    // ---- the catalog ----

    private void routeCatalog() {
        on("GET", "selections", r -> {
            // The selections of the asked window; a window that the data doesn't name gets them all.
            List<JsonObject> all = new ArrayList<>();
            List<JsonObject> windowSelections = new ArrayList<>();
            for (JsonElement selection : data.getAsJsonArray("selections")) {
                all.add(selection.getAsJsonObject());
                if (str(selection.getAsJsonObject(), "window").equals(r.query("selectionWindowId"))) {
                    windowSelections.add(selection.getAsJsonObject());
                }
            }
            if (windowSelections.isEmpty()) {
                windowSelections = all;
            }
            int offset = r.intQuery("selectionsOffset", 0);
            int limit = r.intQuery("selectionsLimit", windowSelections.size());
            JsonArray collections = new JsonArray();
            for (JsonObject selection : page(windowSelections, offset, limit)) {
                collections.add(selection(selection, 0, r.intQuery("itemsLimit", 20), r.profile()));
            }
            JsonObject model = new JsonObject();
            model.add("pagingMeta", paging(r.query("sessionId"), offset, collections.size(), windowSelections.size()));
            model.add("collections", collections);
            return model;
        });
        on("GET", "selections/my-kp", r -> {
            JsonObject selection = selection(named("my-kp", "My films", "MYKP"), 0, Integer.MAX_VALUE, r.profile());
            JsonArray items = new JsonArray();
            for (JsonObject film : films.values()) {
                if (watchList.contains(r.profile() + ":" + str(film, "id"))) {
                    items.add(item(film, r.profile()));
                }
            }
            selection.add("data", items);
            selection.add("pagingMeta", paging(null, 0, items.size(), items.size()));
            return selection;
        });
        on("GET", "selections/watch-next", r -> {
            JsonObject watchedFilm = film(r.query("watchedContentId"));
            JsonArray list = new JsonArray();
            for (JsonObject film : similar(watchedFilm)) {
                JsonObject next = new JsonObject();
                next.addProperty("id", str(film, "id"));
                next.addProperty("contentType", str(film, "type"));
                next.addProperty("title", str(film, "title"));
                next.addProperty("horizontalPoster", image(film, "horizontal"));
                next.addProperty("kpId", film.get("kpId").getAsLong());
                next.addProperty("restrictionAge", film.get("restrictionAge").getAsInt());
                if (film.has("seasons")) {
                    next.addProperty("startEpisodeId", firstEpisode(film));
                }
                list.add(next);
            }
            JsonObject model = new JsonObject();
            model.addProperty("title", "Watch next");
            model.add("data", list);
            model.addProperty("autoStart", true);
            return model;
        });
        on("GET", "selections/continue-watching", r -> {
            JsonArray titles = new JsonArray();
            for (JsonObject film : films.values()) {
                String id = str(film, "id");
                if (watchParams.containsKey(id) && !watched.contains(id) && !hiddenFromContinue.contains(id)) {
                    JsonObject title = new JsonObject();
                    title.add("unseenFilm", unseen(film, film.has("seasons") ? episodes.get(firstEpisode(film)) : null));
                    title.add("watchingOption", watchingOption(film));
                    titles.add(title);
                }
            }
            JsonObject model = new JsonObject();
            model.add("continueWatchingTitles", titles);
            return model;
        });
        on("GET", "selections/continue-watching/next-episode", r -> {
            JsonObject series = film(r.query("serialUuid"));
            JsonArray unseen = new JsonArray();
            for (JsonObject episode : episodes.values()) {
                if (str(episode, "seriesId").equals(str(series, "id")) && !watched.contains(str(episode, "id"))) {
                    unseen.add(unseen(series, episode));
                    break;
                }
            }
            JsonObject model = new JsonObject();
            model.add("unseenFilms", unseen);
            return model;
        });
        on("GET", "selections/{id}", r -> {
            for (JsonElement selection : data.getAsJsonArray("selections")) {
                if (str(selection.getAsJsonObject(), "id").equals(r.param(0))) {
                    return selection(selection.getAsJsonObject(), r.intQuery("offset", 0), r.intQuery("limit", 20), r.profile());
                }
            }
            throw new Status(404, "no selection " + r.param(0));
        });
        on("DELETE", "continue-watching/{id}/visibility", r -> {
            hiddenFromContinue.add(r.param(0));
            return EMPTY;
        });
        on("GET", "suggested-data", r -> {
            String text = r.query("query").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonObject film : films.values()) {
                if (str(film, "title").toLowerCase(Locale.ROOT).contains(text) || str(film, "originalTitle").toLowerCase(Locale.ROOT).contains(text)) {
                    JsonObject suggested = new JsonObject();
                    for (String key : new String[] {"title", "originalTitle"}) {
                        suggested.add(key, film.get(key));
                    }
                    suggested.addProperty("filmId", str(film, "id"));
                    suggested.addProperty("genre", film.getAsJsonArray("genres").get(0).getAsString());
                    suggested.addProperty("year", film.get("year").getAsString());
                    suggested.add("kpRating", film.get("kpRating"));
                    suggested.addProperty("posterUrl", image(film, "poster"));
                    suggested.addProperty("horizontalPoster", image(film, "horizontal"));
                    suggested.add("watchingOption", watchingOption(film));
                    found.add(suggested);
                }
            }
            JsonArray people = new JsonArray();
            for (JsonElement person : data.getAsJsonArray("persons")) {
                JsonObject p = person.getAsJsonObject();
                if (str(p, "name").toLowerCase(Locale.ROOT).contains(text)) {
                    JsonObject suggested = new JsonObject();
                    suggested.add("personId", p.get("id"));
                    suggested.add("name", p.get("name"));
                    suggested.add("originalName", p.get("name"));
                    suggested.addProperty("imageUrlOrig", url() + "images/person-" + p.get("id").getAsInt());
                    people.add(suggested);
                }
            }
            JsonObject model = new JsonObject();
            model.add("films", found);
            model.add("persons", people);
            return model;
        });
        on("GET", "hd/content/{id}/metadata", r -> metadata(r.param(0)));
        on("GET", "hd/content/{id}/metadata/external", r -> {
            JsonObject film = film(r.param(0));
            JsonObject rating = new JsonObject();
            rating.addProperty("type", "KINOPOISK");
            rating.add("value", film.get("kpRating"));
            rating.addProperty("votes", votes.containsKey(str(film, "id")) ? 1 : 0);
            JsonObject ext = new JsonObject();
            ext.add("ratings", array(rating));
            ext.add("badges", new JsonArray());
            JsonObject credits = new JsonObject();
            credits.add("actors", participants(film, "actors"));
            credits.add("directors", participants(film, "directors"));
            ext.add("credits", credits);
            return ext;
        });
        on("GET", "hd/content/{id}/children", r -> {
            JsonObject film = film(r.param(0));
            JsonArray seasons = new JsonArray();
            if (film.has("seasons")) {
                for (JsonElement s : film.getAsJsonArray("seasons")) {
                    JsonObject season = new JsonObject();
                    season.add("number", s.getAsJsonObject().get("number"));
                    season.add("year", s.getAsJsonObject().get("year"));
                    JsonArray list = new JsonArray();
                    for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                        list.add(episode(e.getAsJsonObject()));
                    }
                    season.add("episodes", list);
                    seasons.add(season);
                }
            }
            JsonObject children = new JsonObject();
            children.add("seasons", seasons);
            return children;
        });
        on("GET", "hd/content/{id}/recommendations", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject film : similar(film(r.param(0)))) {
                JsonObject item = item(film, "main");
                item.addProperty("purchased", false);
                items.add(item);
            }
            JsonObject block = new JsonObject();
            block.addProperty("blockTitle", "Similar");
            block.add("items", items);
            block.addProperty("hasMore", false);
            JsonObject model = new JsonObject();
            model.add("recommendations", array(block));
            return model;
        });
        on("GET", "hd/content/{id}/trailers", r -> {
            JsonObject film = film(r.param(0));
            JsonArray trailers = new JsonArray();
            for (JsonElement t : film.getAsJsonArray("trailers")) {
                JsonObject trailer = t.getAsJsonObject().deepCopy();
                trailer.addProperty("filmId", str(film, "id"));
                trailer.addProperty("promo", false);
                trailer.addProperty("streamUrl", url() + "streams/" + str(trailer, "trailerId") + ".m3u8");
                trailer.addProperty("previewImageUrl", image(film, "horizontal"));
                trailers.add(trailer);
            }
            JsonObject model = new JsonObject();
            model.add("trailers", trailers);
            return model;
        });
        on("GET", "hd/content/{id}/vote", r -> rate(votes.get(film(r.param(0)).get("id").getAsString())));
        on("PUT", "films/{id}/vote", r -> {
            votes.put(str(film(r.param(0)), "id"), r.body.get("rate").getAsInt());
            return EMPTY;
        });
        on("GET", "hd/content/{id}/view-option", r -> viewOption(film(r.param(0))));
        on("GET", "hd/content/{id}/detailed-view-option", r -> viewOption(film(r.param(0))));
        on("GET", "hd/content/{id}/streams/metadata", r -> {
            // The app reads a 403 as a frozen device token (sign-in), so content the account may not watch answers with no
            // streams, as free and bought content does until streams are added.
            film(r.param(0));
            JsonObject streams = new JsonObject();
            streams.add("streams", new JsonArray());
            return streams;
        });
        on("GET", "hd/content/{id}/streams", r -> {
            // A film's, episode's, sport event's or channel's manifest: one plain HLS stream, for free content, a film the
            // account has bought, and the subscription's (SVOD) content while the account holds one.
            JsonObject content = playable(r.param(0));
            if (!watchable(content) && !purchased.containsKey(str(content, "id")) && !(subscription != null && "SVOD".equals(str(content, "monetization")))) {
                throw new Status(403, "content is not available without a subscription");
            }
            JsonObject stream = new JsonObject();
            stream.addProperty("uri", url() + "streams/" + r.param(0) + ".m3u8");
            stream.addProperty("streamType", "hls");
            JsonObject manifest = new JsonObject();
            manifest.addProperty("drmRequirement", "DRM_NOT_REQUIRED");
            manifest.addProperty("licenseStatus", "ALLOWED");
            manifest.addProperty("multiplex", false);
            manifest.addProperty("sessionId", r.param(0) + "-" + System.currentTimeMillis());
            manifest.add("streams", array(stream));
            return manifest;
        });
        on("GET", "streams/{name}", r -> {
            // The playlist behind a stream's url: an ended HLS media playlist of silent MP3 segments (streams/ID/N.mp3), as long as the content.
            String id = r.param(0).replaceAll("\\.m3u8$", "");
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:" + SEGMENT_S + "\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (long n = 0, seconds = streamSeconds(id); n * SEGMENT_S < seconds; n++) {
                playlist.append("#EXTINF:").append(Math.min(SEGMENT_S, seconds - n * SEGMENT_S)).append(".0,\n").append(id).append('/').append(n).append(".mp3\n");
            }
            return playlist.append("#EXT-X-ENDLIST\n").toString();
        });
        on("GET", "hd/timings", r -> {
            JsonArray timings = new JsonArray();
            for (String id : r.query.getOrDefault("contentId", Collections.emptyList())) {
                JsonObject watchedParams = watchParams.get(id);
                if (watchedParams != null || watched.contains(id)) {
                    JsonObject content = contentOf(id);
                    JsonObject timing = new JsonObject();
                    timing.addProperty("uuid", id);
                    timing.add("maxTime", content.get("duration"));
                    timing.add("time", watched.contains(id) ? content.get("duration") : new com.google.gson.JsonPrimitive(0));
                    timing.addProperty("lastViewTimestamp", watchedParams == null ? 0 : watchedParams.get("time").getAsLong());
                    timings.add(timing);
                }
            }
            JsonObject model = new JsonObject();
            model.add("timings", timings);
            return model;
        });
        on("POST", "hd/watch-params", r -> {
            JsonObject params = r.body.deepCopy();
            params.addProperty("time", System.currentTimeMillis());
            watchParams.put(str(film(str(r.body, "uuid")), "id"), params);
            return EMPTY;
        });
        on("GET", "hd/watch-params/{id}", r -> {
            JsonObject params = watchParams.get(str(film(r.param(0)), "id"));
            JsonObject model = new JsonObject();
            model.add("audioLanguage", params == null ? null : params.get("audioLanguage"));
            model.add("subtitleLanguage", params == null ? null : params.get("subtitleLanguage"));
            return model;
        });
        on("GET", "persons/{id}/filmography", r -> {
            int id = Integer.parseInt(r.param(0));
            JsonObject person = null;
            for (JsonElement p : data.getAsJsonArray("persons")) {
                if (p.getAsJsonObject().get("id").getAsInt() == id) {
                    person = p.getAsJsonObject().deepCopy();
                }
            }
            if (person == null) {
                throw new Status(404, "no person " + id);
            }
            person.addProperty("imageUrl", url() + "images/person-" + id);
            JsonObject model = new JsonObject();
            model.add("person", person);
            model.add("filmsWithActorRole", filmsOf(id, "actors"));
            model.add("filmsWithDirectorRole", filmsOf(id, "directors"));
            return model;
        });
        on("GET", "license-affected-content-metadata", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.query.getOrDefault("contentIds", Collections.emptyList())) {
                list.add(metadata(id));
            }
            JsonObject model = new JsonObject();
            model.add("metadata", list);
            return model;
        });
        on("GET", "configs", r -> {
            JsonObject model = new JsonObject();
            JsonObject config = data.getAsJsonObject("config").deepCopy();
            config.addProperty("platform", r.query("platform"));
            // The subscription's purchase posters are its films' posters here.
            if (config.has("subscription-purchase-posters")) {
                config.getAsJsonObject("subscription-purchase-posters").getAsJsonObject("posters").entrySet().forEach(tag -> tag.getValue()
                        .getAsJsonArray().forEach(poster -> poster.getAsJsonObject().addProperty("posterUrl",
                                url() + "images/" + str(poster.getAsJsonObject(), "filmId") + "-poster")));
            }
            model.add("config", config);
            return model;
        });
    }

    // ---- what the user marks and rates, profiles and devices ----

    private void routeUser() {
        on("GET", "films-to-watch/{id}", r -> flag("exists", watchList.contains(r.profile() + ":" + str(film(r.param(0)), "id"))));
        on("POST", "films-to-watch/{id}", r -> mark(watchList, r.profile() + ":" + str(film(r.param(0)), "id"), true));
        on("DELETE", "films-to-watch/{id}", r -> mark(watchList, r.profile() + ":" + str(film(r.param(0)), "id"), false));
        on("GET", "profiles/me/content-watched-mark/{id}", r -> flag("watched", watched.contains(r.param(0))));
        on("POST", "profiles/me/content-watched-mark/{id}", r -> mark(watched, str(contentOf(r.param(0)), "id"), true));
        on("DELETE", "profiles/me/content-watched-mark/{id}", r -> mark(watched, r.param(0), false));
        on("GET", "profiles/me/not-interested-watch-status/{id}", r -> flag("value", notInterested.contains(r.param(0))));
        on("POST", "profiles/me/not-interested-watch-status/{id}", r -> mark(notInterested, str(film(r.param(0)), "id"), true));
        on("DELETE", "profiles/me/not-interested-watch-status/{id}", r -> mark(notInterested, r.param(0), false));
        on("GET", "profiles/me/content-ratings/{id}", r -> rate(ratings.get(r.param(0))));
        on("PUT", "profiles/me/content-ratings/{id}", r -> {
            ratings.put(str(film(r.param(0)), "id"), r.body.get("rating").getAsInt());
            return EMPTY;
        });
        on("DELETE", "profiles/me/content-ratings/{id}", r -> {
            ratings.remove(r.param(0));
            return EMPTY;
        });
        on("GET", "profiles/me", r -> profile(r.header("X-User-Sub-Profile")));
        on("POST", "profiles", r -> profile(null));
        on("GET", "profiles/me/feature-status", r -> data.has("features") ? data.get("features") : new JsonObject());
        on("GET", "user-agreement", r -> {
            JsonObject model = new JsonObject();
            model.add("agreement", data.get("agreement"));
            return model;
        });
        on("POST", "support/generate-chat-link", r -> {
            JsonObject link = new JsonObject();
            link.addProperty("data", url() + "support/chat?source=" + str(r.body, "sourceScreen"));
            return link;
        });
        on("GET", "sub-profiles", r -> {
            JsonArray list = new JsonArray();
            subprofiles.values().forEach(list::add);
            return list;
        });
        on("POST", "sub-profiles", r -> {
            JsonObject subprofile = r.body.deepCopy();
            long id = nextId.getAndIncrement();
            subprofile.addProperty("id", id);
            subprofiles.put(id, subprofile);
            return subprofile;
        });
        on("PUT", "sub-profiles/{id}", r -> {
            JsonObject subprofile = subprofiles.get(Long.parseLong(r.param(0)));
            if (subprofile == null) {
                throw new Status(404, "no sub-profile " + r.param(0));
            }
            r.body.entrySet().forEach(e -> subprofile.add(e.getKey(), e.getValue()));
            return subprofile;
        });
        on("DELETE", "sub-profiles/{id}", r -> {
            subprofiles.remove(Long.parseLong(r.param(0)));
            return EMPTY;
        });
        on("GET", "devices", r -> {
            JsonArray list = new JsonArray();
            devices.values().forEach(list::add);
            JsonObject model = new JsonObject();
            model.add("devices", list);
            return model;
        });
        on("POST", "device-bindings", r -> {
            // A new device over the data's deviceLimit is refused until one of the account's devices is removed.
            if (!devices.containsKey(r.header("X-Device-Id")) && data.has("deviceLimit") && devices.size() >= data.get("deviceLimit").getAsInt()) {
                throw new Status(409, "device limit");
            }
            JsonObject device = new JsonObject();
            device.addProperty("deviceId", r.header("X-Device-Id"));
            devices.put(r.header("X-Device-Id"), device);
            return EMPTY;
        });
        on("DELETE", "device-bindings", r -> {
            devices.remove(r.header("X-Device-Id"));
            return EMPTY;
        });
        on("DELETE", "devices/{id}", r -> {
            devices.remove(r.param(0));
            return EMPTY;
        });
        on("GET", "notifications/next", r -> {
            // The data's notification with its art, or none.
            if (!data.has("notification")) {
                throw new Status(204, "");
            }
            JsonObject notification = data.getAsJsonObject("notification").deepCopy();
            notification.addProperty("imageUrl", url() + "images/notification");
            return notification;
        });
        on("GET", "available-promotions", r -> {
            // The data's promotions that the user has not accepted, closed or answered.
            JsonArray promotions = new JsonArray();
            if (data.has("promotions")) {
                for (JsonElement promotion : data.getAsJsonArray("promotions")) {
                    if (!closedPromotions.contains(str(promotion.getAsJsonObject(), "id"))) {
                        promotions.add(promotion);
                    }
                }
            }
            JsonObject model = new JsonObject();
            model.add("promotions", promotions);
            return model;
        });
        on("PUT", "user-promotions/{id}/accept", r -> mark(closedPromotions, r.param(0), true));
        on("DELETE", "user-promotions/{id}", r -> mark(closedPromotions, r.param(0), true));
        on("POST", "user-promotions/nps/{id}/submission", r -> {
            JsonObject event = r.body.deepCopy();
            event.addProperty("promotionId", r.param(0));
            analytics.add(event);
            return mark(closedPromotions, r.param(0), true);
        });
        on("POST", "analytics", r -> {
            analytics.add(r.body);
            return EMPTY;
        });
        on("POST", "qos", r -> {
            qosEvents.add(r.body);
            return EMPTY;
        });
        on("POST", "strm/{name}", r -> {
            strmEvents.add(r.body);
            return EMPTY;
        });
    }

    // ---- payments: the account has paid for nothing and every order stays unpaid, unless a test's own call (acceptPayments) lets the billing take them ----

    /** A test's own call: from now on the billing takes the account's payments (the order, the subscription, the bundle) as paid. The start never makes it. */
    public void acceptPayments() {
        paymentsAccepted = true;
    }

    /** A test's own call: the account's order of the film waits for its payment, which never comes. The start never makes it. */
    public void awaitPayment(String filmId) {
        order(filmId, "WAIT_FOR_PAYMENT");
    }

    private JsonObject order(String filmId, String status) {
        JsonObject order = new JsonObject();
        String id = "order-" + nextId.getAndIncrement();
        order.addProperty("purchaseId", id);
        order.addProperty("filmId", filmId);
        order.addProperty("paymentUrl", id);
        order.addProperty("status", status);
        order.add("appliedDiscounts", new JsonArray());
        order.add("trustInfo", new JsonObject());
        order.addProperty("bundled", false);
        order.addProperty("purchaseIsInProcessing", false);
        orders.put(id, order);
        return order;
    }

    private void routePayments() {
        Handler unpaid = r -> {
            throw new Status(402, "payment is not available");
        };
        // A film order is made: it stays NEW, and its payment is refused below unless a test's own call has let the billing take it.
        on("POST", "purchases", r -> {
            JsonObject order = order(str(r.body, "filmId"), "NEW");
            order.add("monetizationModel", r.body.get("monetizationModel"));
            return order;
        });
        for (String path : new String[] {"bundled-purchases", "payments", "bundled-payments", "subscription-purchases",
                "subscription-purchases/activated-promocode-product", "promocodes/{code}", "subscription-promocodes",
                "subscription-promocodes/activation", "subscription-promocodes/validation", "xiaomi-gift/activation",
                "yandex-wallet/purchase", "unhold/{id}", "bind-partner-subscription-to-ya-account", "payments/in-app/verify/google"}) {
            on("POST", path, unpaid);
        }
        on("POST", "subscription-promocodes/validation", r -> {
            // A code the data names is refused for its reason; any other is refused as unpaid.
            JsonObject codes = data.has("subscriptionPromocodes") ? data.getAsJsonObject("subscriptionPromocodes") : new JsonObject();
            if (!codes.has(str(r.body, "code"))) {
                return unpaid.handle(r);
            }
            JsonObject result = new JsonObject();
            result.addProperty("valid", false);
            result.add("reason", codes.get(str(r.body, "code")));
            return result;
        });
        on("POST", "payments", r -> {
            // After a test's own acceptPayments, a film order paid with a card the account has bound is PAID and the film bought;
            // else the payment is refused as unpaid.
            JsonObject order = orders.get(str(r.body, "purchaseId"));
            if (!paymentsAccepted || order == null || !boundCard(str(r.body, "paymethodId"))) {
                return unpaid.handle(r);
            }
            order.addProperty("status", "PAID");
            purchase(str(order, "filmId"), str(order, "purchaseId"), str(order, "monetizationModel"), "PAID");
            JsonObject info = new JsonObject();
            info.addProperty("type", "CARD_PAYMENT");
            return info;
        });
        for (String path : new String[] {"purchases/{id}/metadata", "bundled-purchases/{id}/metadata", "subscription-purchases/{id}",
                "profiles/me/purchases/{id}/last-active/metadata", "purchases/{id}"}) {
            on("GET", path, r -> {
                if (path.equals("purchases/{id}/metadata") && orders.containsKey(r.param(0))) {
                    JsonObject metadata = new JsonObject();
                    metadata.addProperty("purchaseFound", true);
                    metadata.add("purchaseMetadata", orders.get(r.param(0)));
                    return metadata;
                }
                if (path.equals("purchases/{id}") && purchased.containsKey(r.param(0))) {
                    return purchased.get(r.param(0));
                }
                if (path.endsWith("last-active/metadata")) {
                    // A film's last active purchase: the last order made for it, paid or not.
                    JsonObject last = new JsonObject();
                    orders.values().stream().filter(order -> r.param(0).equals(str(order, "filmId")))
                            .max(Comparator.comparing(order -> Long.valueOf(str(order, "purchaseId").substring(6))))
                            .ifPresent(order -> last.add("purchaseMetadata", order));
                    last.addProperty("purchaseFound", last.has("purchaseMetadata"));
                    return last;
                }
                throw new Status(404, "no purchase " + r.param(0));
            });
        }
        // The subscription's order, after a test's own acceptPayments and with a card the account has bound: the billing takes it at once (HOLD), and the
        // account holds the option's subscription from then on.
        Map<String, JsonObject> subscriptionOrders = new ConcurrentHashMap<>();
        on("POST", "subscription-purchases", r -> {
            if (!paymentsAccepted || !boundCard(r.query("paymentMethodId"))) {
                return unpaid.handle(r);
            }
            for (JsonElement o : offers("subscriptionOptions", null)) {
                JsonObject option = o.getAsJsonObject();
                if (str(option, "billingProductId").equals(r.query("billingProductId"))) {
                    long id = nextId.getAndIncrement();
                    JsonObject paid = new JsonObject();
                    paid.addProperty("status", "HOLD");
                    subscriptionOrders.put(String.valueOf(id), paid);
                    subscription = str(option, "subscription");
                    JsonObject order = new JsonObject();
                    order.addProperty("orderId", id);
                    order.addProperty("subscription", subscription);
                    order.addProperty("name", str(option, "name"));
                    order.add("priceDetais", option.get("priceDetails"));
                    // SUCCESS: the order is made; the app reads its payment back from subscription-purchases/{id}.
                    order.addProperty("status", "SUCCESS");
                    return order;
                }
            }
            throw new Status(404, "no subscription option " + r.query("billingProductId"));
        });
        on("GET", "subscription-purchases/{id}", r -> {
            if (!subscriptionOrders.containsKey(r.param(0))) {
                throw new Status(404, "no purchase " + r.param(0));
            }
            return subscriptionOrders.get(r.param(0));
        });
        on("GET", "promocodes/{code}/status", r -> {
            // The data names no promocodes: every code the app checks does not exist.
            JsonObject status = new JsonObject();
            status.addProperty("status", "NOT_EXIST");
            return status;
        });
        on("DELETE", "purchases/{id}", r -> {
            throw new Status(404, "no purchase " + r.param(0));
        });
        // The bundle (the film at the bundle's discount with the subscription), after a test's own acceptPayments: its order
        // is the film's order (bundled, NEW) with the subscription option that the discount names; paid with a card the
        // account has bound, the film's purchase is held and the account holds the subscription.
        Map<String, JsonObject> bundles = new ConcurrentHashMap<>();
        on("POST", "bundled-purchases", r -> {
            if (!paymentsAccepted) {
                return unpaid.handle(r);
            }
            String product = str(r.body.getAsJsonObject("promotionDiscount"), "billingProductId");
            for (JsonElement option : offers("subscriptionOptions", null)) {
                if (product.equals(str(option.getAsJsonObject(), "billingProductId"))) {
                    JsonObject order = order(str(r.body, "contentId"), "NEW");
                    order.addProperty("bundled", true);
                    order.add("monetizationModel", r.body.get("monetizationModel"));
                    JsonObject bundle = new JsonObject();
                    bundle.add("contentPurchaseMetadata", order);
                    bundle.addProperty("status", "NEW");
                    bundle.add("subscriptionOption", option);
                    bundles.put(str(order, "purchaseId"), bundle);
                    JsonObject made = order.deepCopy();
                    made.add("subscriptionOption", option);
                    return made;
                }
            }
            throw new Status(404, "no subscription option " + product);
        });
        on("POST", "bundled-payments", r -> {
            JsonObject bundle = bundles.get(str(r.body, "purchaseId"));
            if (!paymentsAccepted || bundle == null || !boundCard(str(r.body, "paymethodId"))) {
                return unpaid.handle(r);
            }
            JsonObject order = bundle.getAsJsonObject("contentPurchaseMetadata");
            order.addProperty("status", "HOLD");
            bundle.addProperty("status", "SUBSCRIPTION_PURCHASED");
            purchase(str(order, "filmId"), str(order, "purchaseId"), str(order, "monetizationModel"), "HOLD");
            subscription = str(bundle.getAsJsonObject("subscriptionOption"), "subscription");
            JsonObject info = new JsonObject();
            info.addProperty("type", "CARD_PAYMENT");
            return info;
        });
        on("GET", "bundled-purchases/{id}/metadata", r -> {
            if (!bundles.containsKey(r.param(0))) {
                throw new Status(404, "no purchase " + r.param(0));
            }
            JsonObject status = new JsonObject();
            status.addProperty("purchaseFound", true);
            status.add("bundledPurchaseMetadata", bundles.get(r.param(0)));
            return status;
        });
        on("GET", "purchases", r -> {
            // The data's past purchases (a refunded one keeps no licence), a page of them.
            List<JsonElement> list = new ArrayList<>();
            if (data.has("purchases")) {
                data.getAsJsonArray("purchases").forEach(list::add);
            }
            int offset = r.intQuery("offset", 0);
            JsonArray items = new JsonArray();
            page(list, offset, r.intQuery("limit", list.size())).forEach(items::add);
            JsonObject model = new JsonObject();
            model.add("data", items);
            model.addProperty("hasMore", offset + items.size() < list.size());
            return model;
        });
        on("GET", "payment-methods", r -> {
            JsonObject model = new JsonObject();
            // The cards the data binds to the account, none when it names none.
            model.add("paymentMethods", data.has("paymentMethods") ? data.get("paymentMethods") : new JsonArray());
            return model;
        });
        on("GET", "purchase-options/{id}", r -> {
            film(r.param(0));
            JsonObject model = new JsonObject();
            model.add("options", offers("purchaseOptions", r.param(0)));
            if (r.query("promoCode") != null) {
                // The data names no promocodes: every code the app checks does not exist, and no price changes.
                JsonObject status = new JsonObject();
                status.addProperty("status", "NOT_EXIST");
                model.add("promoCodeStatus", status);
            }
            return model;
        });
        Handler subscriptionOptions = r -> {
            JsonObject model = new JsonObject();
            model.add("options", offers("subscriptionOptions", null));
            return model;
        };
        on("GET", "subscription-options", subscriptionOptions);
        on("GET", "subscription-options/promo", subscriptionOptions);
        on("GET", "profiles/me/subscription", r -> {
            JsonObject model = new JsonObject();
            model.addProperty("subscription", subscription);
            model.add("contentPackages", new JsonArray());
            return model;
        });
        on("GET", "profiles/me/subscription/extended", r -> {
            throw new Status(404, "no subscription");
        });
        on("GET", "yandex-wallet/balance", r -> {
            JsonObject balance = new JsonObject();
            balance.addProperty("value", 0);
            balance.addProperty("currency", "RUB");
            JsonObject wallet = new JsonObject();
            wallet.add("balance", balance);
            return wallet;
        });
    }

    /** Whether the card is one the data binds to the account. */
    private boolean boundCard(String id) {
        for (JsonElement card : data.has("paymentMethods") ? data.getAsJsonArray("paymentMethods") : new JsonArray()) {
            if (str(card.getAsJsonObject(), "id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The data's offers: a film's purchase options (by film id) or the subscription options; none when the data names none. */
    private JsonArray offers(String key, String id) {
        JsonElement offers = data.get(key);
        if (offers != null && id != null) {
            offers = offers.getAsJsonObject().get(id);
        }
        return offers == null ? new JsonArray() : offers.getAsJsonArray().deepCopy();
    }

    // ---- TV channels and their programmes ----

    private void routeTv() {
        on("GET", "tv/channels", r -> {
            JsonArray channels = new JsonArray();
            String category = r.query("categoryId");
            for (JsonElement c : data.getAsJsonArray("channels")) {
                if (category == null || category.equals(str(c.getAsJsonObject(), "categoryId"))) {
                    channels.add(channel(c.getAsJsonObject(), 0, r.intQuery("scheduleDuration", 10800)));
                }
            }
            JsonObject model = new JsonObject();
            model.addProperty("currentTime", iso(Instant.now()));
            if (Boolean.parseBoolean(r.query("withStartChannel"))) {
                model.addProperty("startChannelId", startChannel());
            }
            model.add("channels", channels);
            return model;
        });
        on("GET", "tv/channels/start-channel", r -> channel(channelData(startChannel()), 0, 10800));
        on("GET", "tv/channels/categories", r -> {
            JsonArray categories = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                category.addProperty("logoUrl", url() + "images/category-" + str(category, "id"));
                categories.add(category);
            }
            JsonObject model = new JsonObject();
            model.add("categories", categories);
            return model;
        });
        on("GET", "tv/channels/{id}/programs", r -> {
            JsonObject channel = channel(channelData(r.param(0)), r.intQuery("pastScheduleDuration", 0), r.intQuery("scheduleDuration", 86400));
            JsonObject model = new JsonObject();
            model.add("programs", channel.remove("programs"));
            model.add("channel", channel);
            model.addProperty("currentTime", iso(Instant.now()));
            return model;
        });
        on("POST", "tv/channels/{id}/save-watched", r -> {
            lastChannel = str(channelData(r.param(0)), "id");
            return EMPTY;
        });
    }

    private String startChannel() {
        return lastChannel != null ? lastChannel : str(data.getAsJsonArray("channels").get(0).getAsJsonObject(), "id");
    }

    private JsonObject channelData(String id) {
        for (JsonElement c : data.getAsJsonArray("channels")) {
            if (str(c.getAsJsonObject(), "id").equals(id)) {
                return c.getAsJsonObject();
            }
        }
        throw new Status(404, "no channel " + id);
    }

    /**
     * A channel with the programmes that overlap [now - past, now + ahead]: its programme list
     * repeats from midnight UTC, one after another.
     */
    private JsonObject channel(JsonObject data, long pastSeconds, long aheadSeconds) {
        JsonObject channel = new JsonObject();
        String id = str(data, "id");
        channel.addProperty("contentId", id);
        channel.add("title", data.get("title"));
        channel.add("number", data.get("number"));
        channel.add("ageRestriction", data.get("ageRestriction"));
        channel.addProperty("logoUrl", url() + "images/" + id);
        channel.addProperty("loaderLogoUrl", url() + "images/" + id + "-loader");
        JsonArray programs = new JsonArray();
        long now = Instant.now().getEpochSecond();
        long from = now - pastSeconds;
        long to = now + aheadSeconds;
        long start = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond() - 86400;
        JsonArray list = data.getAsJsonArray("programs");
        for (int i = 0; start < to; i++) {
            JsonObject program = list.get(i % list.size()).getAsJsonObject();
            long end = start + program.get("minutes").getAsLong() * 60;
            if (end > from) {
                JsonObject p = new JsonObject();
                p.addProperty("id", i);
                p.add("title", program.get("title"));
                p.addProperty("startTime", iso(Instant.ofEpochSecond(start)));
                p.addProperty("endTime", iso(Instant.ofEpochSecond(end)));
                p.add("typeName", program.get("type"));
                p.add("ageRestriction", data.get("ageRestriction"));
                programs.add(p);
            }
            start = end;
        }
        channel.add("programs", programs);
        return channel;
    }

    // ---- sport ----

    private void routeSport() {
        on("GET", "sport/showcase", r -> {
            String id = r.query("showcaseId");
            JsonObject sport = data.getAsJsonObject("sport");
            JsonObject showcase = new JsonObject();
            JsonArray collections = new JsonArray();
            JsonObject competition = find(sport.getAsJsonArray("competitions"), id);
            JsonObject team = find(sport.getAsJsonArray("teams"), id);
            if (competition != null) {
                showcase.addProperty("competitionId", id);
                showcase.add("name", competition.get("name"));
                showcase.addProperty("logoUrl", url() + "images/" + id);
                showcase.addProperty("backgroundUrl", url() + "images/" + id + "-background");
            } else if (team != null) {
                showcase.addProperty("teamId", id);
                showcase.add("name", team.get("name"));
                showcase.addProperty("logoUrl", url() + "images/" + id);
            } else {
                if (r.supports("COMPETITION")) {
                    collections.add(collection("COMPETITIONS", "Competitions", items(sport.getAsJsonArray("competitions"), "COMPETITION", "competitionId")));
                }
                if (r.supports("TEAM")) {
                    collections.add(collection("TEAMS", "Teams", items(sport.getAsJsonArray("teams"), "TEAM", "teamId")));
                }
            }
            // A showcase's event rows hold their first showcaseLimit events; sport/selections/{state} pages the rest.
            int limit = sport.has("showcaseLimit") ? sport.get("showcaseLimit").getAsInt() : Integer.MAX_VALUE;
            for (String[] state : new String[][] {{"LIVE", "LIVES", "Live"}, {"ANNOUNCE", "ANNOUNCES", "Coming up"}, {"RECORD", "RECORDS", "Records"}}) {
                JsonArray events = new JsonArray();
                for (JsonElement e : sport.getAsJsonArray("events")) {
                    JsonObject event = e.getAsJsonObject();
                    if (str(event, "state").equals(state[0]) && inShowcase(event, id)) {
                        events.add(event(event));
                    }
                }
                if (events.size() > 0 && r.supports("SPORT_EVENT")) {
                    collections.add(pagedCollection(state[1], state[0], state[2], events, 0, limit));
                }
            }
            showcase.add("collections", collections);
            return showcase;
        });
        on("GET", "sport/events-list", r -> {
            JsonArray events = new JsonArray();
            for (String id : r.query("contentIds").split(",")) {
                events.add(event(sportEvent(id)));
            }
            JsonObject model = new JsonObject();
            model.add("events", events);
            return model;
        });
        on("GET", "sport/events/{id}", r -> event(sportEvent(r.param(0))));
        on("GET", "sport/selections/promo", r -> {
            JsonArray promos = new JsonArray();
            for (JsonElement e : data.getAsJsonObject("sport").getAsJsonArray("events")) {
                JsonObject promo = event(e.getAsJsonObject());
                promo.addProperty("contentType", "SPORT_PROMO_EVENT");
                promo.addProperty("autoplay", false);
                promos.add(promo);
            }
            return pagedCollection("PROMO", "promo", "Promo", promos, r.intQuery("offset", 0), r.intQuery("limit", promos.size()));
        });
        on("GET", "sport/selections/{id}", r -> {
            JsonArray events = new JsonArray();
            for (JsonElement e : data.getAsJsonObject("sport").getAsJsonArray("events")) {
                if (r.param(0).equals(str(e.getAsJsonObject(), "competitionId"))
                        || r.param(0).equals(str(e.getAsJsonObject(), "state")) && inShowcase(e.getAsJsonObject(), r.query("showcaseId"))) {
                    events.add(event(e.getAsJsonObject()));
                }
            }
            return pagedCollection(r.param(0).toUpperCase(Locale.ROOT), r.param(0), r.param(0), events, r.intQuery("offset", 0), r.intQuery("limit", events.size()));
        });
    }

    /** Whether the event belongs on the showcase: the main one (no or another id) holds all, a competition's or team's its own. */
    private boolean inShowcase(JsonObject event, String id) {
        JsonObject sport = data.getAsJsonObject("sport");
        return id == null || find(sport.getAsJsonArray("competitions"), id) == null && find(sport.getAsJsonArray("teams"), id) == null
                || id.equals(str(event, "competitionId")) || event.getAsJsonArray("teams").contains(new com.google.gson.JsonPrimitive(id));
    }

    private JsonObject sportEvent(String id) {
        JsonObject event = find(data.getAsJsonObject("sport").getAsJsonArray("events"), id);
        if (event == null) {
            throw new Status(404, "no event " + id);
        }
        return event;
    }

    private JsonObject event(JsonObject data) {
        JsonObject event = new JsonObject();
        String id = str(data, "id");
        event.addProperty("contentType", "SPORT_EVENT");
        event.add("eventState", data.get("state"));
        event.addProperty("contentId", id);
        event.add("competitionId", data.get("competitionId"));
        event.add("name", data.get("name"));
        JsonArray teams = new JsonArray();
        JsonArray scores = data.getAsJsonArray("scores");
        for (int i = 0; i < data.getAsJsonArray("teams").size(); i++) {
            JsonObject team = find(this.data.getAsJsonObject("sport").getAsJsonArray("teams"), data.getAsJsonArray("teams").get(i).getAsString());
            JsonObject info = new JsonObject();
            info.add("teamId", team.get("id"));
            info.add("name", team.get("name"));
            info.addProperty("logoUrl", url() + "images/" + str(team, "id"));
            if (scores != null) {
                info.add("result", scores.get(i));
            }
            teams.add(info);
        }
        event.add("teams", teams);
        event.addProperty("horizontalPosterUrl", url() + "images/" + id + "-horizontal");
        event.addProperty("coverUrl", url() + "images/" + id + "-cover");
        event.add("announceDate", data.get("date"));
        event.addProperty("updateDelay", 60);
        return event;
    }

    private JsonArray items(JsonArray list, String type, String idName) {
        JsonArray items = new JsonArray();
        for (JsonElement e : list) {
            JsonObject item = new JsonObject();
            item.addProperty("contentType", type);
            item.add(idName, e.getAsJsonObject().get("id"));
            item.add("name", e.getAsJsonObject().get("name"));
            item.addProperty("coverUrl", url() + "images/" + str(e.getAsJsonObject(), "id"));
            items.add(item);
        }
        return items;
    }

    private JsonObject collection(String type, String name, JsonArray items) {
        JsonObject collection = new JsonObject();
        collection.addProperty("collectionType", type);
        collection.addProperty("collectionId", type.toLowerCase(Locale.ROOT));
        collection.addProperty("name", name);
        collection.add("items", items);
        collection.add("pagingMeta", paging(null, 0, items.size(), items.size()));
        return collection;
    }

    private JsonObject pagedCollection(String type, String id, String name, JsonArray all, int offset, int limit) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        JsonArray items = new JsonArray();
        page(list, offset, limit).forEach(items::add);
        JsonObject collection = collection(type, name, items);
        collection.addProperty("collectionId", id);
        collection.add("pagingMeta", paging(null, offset, items.size(), list.size()));
        return collection;
    }

    // ---- music, recognition, updates, experiments and the url fetcher ----

    private void routeMusicAndServices() {
        on("POST", "music/kp-playlist/add", r -> mark(playlist, track(r.query("trackId")), true));
        on("POST", "music/kp-playlist/remove", r -> mark(playlist, r.query("trackId"), false));
        on("GET", "music/kp-playlist/status", r -> flag("exists", playlist.contains(r.query("trackId"))));
        on("GET", "recognition/music/{id}", r -> {
            JsonArray tracks = new JsonArray();
            for (JsonElement id : film(r.param(0)).getAsJsonArray("tracks")) {
                JsonObject track = find(data.getAsJsonObject("music").getAsJsonArray("tracks"), id.getAsString()).deepCopy();
                track.addProperty("inPlaylist", playlist.contains(id.getAsString()));
                tracks.add(track);
            }
            JsonObject model = new JsonObject();
            model.addProperty("langCode", r.query("langCode"));
            model.add("tracks", tracks);
            return model;
        });
        // The form's track-id is "track:album", or the track alone.
        on("POST", "users/{user}/likes/tracks/add", r -> music(mark(trackLikes, r.param(0) + ":like:" + track(str(r.body, "track-id").split(":")[0]), true)));
        on("POST", "users/{user}/dislikes/tracks/add", r -> music(mark(trackLikes, r.param(0) + ":dislike:" + track(str(r.body, "track-id").split(":")[0]), true)));
        on("POST", "users/{user}/likes/tracks/{id}/remove", r -> music(mark(trackLikes, r.param(0) + ":like:" + r.param(1), false)));
        on("POST", "users/{user}/dislikes/tracks/{id}/remove", r -> music(mark(trackLikes, r.param(0) + ":dislike:" + r.param(1), false)));
        // The music SDK's API (its server URL is app.backend.url): a request with a token is the data's music
        // account, one without is no account; the account subscribes only by a test's own call (subscribe).
        on("GET", "account/status", r -> {
            JsonObject status = new JsonObject();
            String auth = r.header("Authorization");
            JsonObject account = auth != null && auth.startsWith("OAuth ") ? musicData().getAsJsonObject("account").deepCopy() : new JsonObject();
            account.addProperty("region", 225);
            status.add("account", account);
            JsonObject permissions = new JsonObject();
            JsonArray granted = new JsonArray();
            JsonObject subscriptions = new JsonObject();
            if (subscription != null && account.has("uid")) {
                granted.add("play-full-tracks");
                granted.add("play-radio-full-tracks");
                JsonObject renewable = new JsonObject();
                renewable.addProperty("expires", iso(Instant.now().plusSeconds(30 * 86_400)));
                subscriptions.add("autoRenewable", array(renewable));
            }
            permissions.add("values", granted);
            permissions.add("default", new JsonArray());
            permissions.addProperty("until", iso(Instant.now().plusSeconds(86_400)));
            status.add("permissions", permissions);
            status.add("subscription", subscriptions);
            return musicResult(status);
        });
        on("GET", "infinite-feed", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : data.getAsJsonObject("music").getAsJsonArray("feed")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject block = new JsonObject();
                block.addProperty("rowId", str(row, "rowId"));
                block.addProperty("title", str(row, "title"));
                block.addProperty("type", str(row, "type"));
                block.addProperty("typeForFrom", str(row, "type"));
                JsonArray entities = new JsonArray();
                for (JsonElement ref : row.getAsJsonArray("entities")) {
                    String[] parts = ref.getAsString().split(":");
                    JsonObject entity = new JsonObject();
                    entity.addProperty("type", parts[0]);
                    entity.add("data", parts[0].equals("album") ? musicAlbum(parts[1], false) : musicPlaylist(parts[1], parts[2], false));
                    entities.add(entity);
                }
                block.add("entities", entities);
                rows.add(block);
            }
            JsonObject feed = new JsonObject();
            feed.addProperty("batchNumber", r.intQuery("batchNumber", 0));
            feed.addProperty("hasNextBatch", false);
            feed.add("rows", rows);
            return musicResult(feed);
        });
        on("GET", "rotor/stations/dashboard", r -> {
            JsonArray stations = new JsonArray();
            for (JsonElement e : data.getAsJsonObject("music").getAsJsonArray("stations")) {
                stations.add(stationRow(e.getAsJsonObject()));
            }
            JsonObject dashboard = new JsonObject();
            dashboard.addProperty("dashboardId", "dashboard-1");
            dashboard.add("stations", stations);
            return musicResult(dashboard);
        });
        // The radio: a station of the data ("type:tag") plays its tracks in a session the stand-in keeps.
        on("GET", "rotor/station/{id}/info", r -> musicResult(array(stationRow(station(r.param(0))))));
        on("POST", "rotor/session/new", r -> {
            String seed = r.body.getAsJsonArray("seeds").get(0).getAsString();
            station(seed);
            radioSessions.add(seed);
            JsonObject session = stationTracks(seed);
            session.addProperty("radioSessionId", "session-" + (radioSessions.size() - 1));
            return musicResult(session);
        });
        on("POST", "rotor/session/session-{n}/tracks", r -> musicResult(stationTracks(radioSessions.get(Integer.parseInt(r.param(0))))));
        on("POST", "rotor/session/session-{n}/feedback", r -> musicResult(new com.google.gson.JsonPrimitive("ok")));
        on("POST", "plays", r -> {
            plays.add(r.body);
            return musicResult(new com.google.gson.JsonPrimitive("ok"));
        });
        // The account's experiments: the data's experiments, each by name with its test as the group.
        on("GET", "account/experiments/details", r -> {
            JsonObject details = new JsonObject();
            for (JsonElement e : data.getAsJsonArray("experiments")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("group", str(e.getAsJsonObject(), "testId"));
                entry.add("value", e.getAsJsonObject().get("config"));
                details.add(str(e.getAsJsonObject(), "name"), entry);
            }
            return musicResult(details);
        });
        on("GET", "users/{owner}/playlists/{kind}", r -> musicResult(musicPlaylist(r.param(0), r.param(1), true)));
        on("GET", "albums/{id}/with-tracks", r -> musicResult(musicAlbum(r.param(0), true)));
        // A music link's tracks ("track" or "track:album" each), and an artist's info and tracks a page at a time.
        on("POST", "tracks", r -> {
            JsonArray tracks = new JsonArray();
            for (String id : str(r.body, "trackIds").split(",")) {
                tracks.add(musicTrack(track(id.split(":")[0])));
            }
            return musicResult(tracks);
        });
        on("GET", "artists/{id}/brief-info", r -> {
            JsonObject artist = musicArtist(r.param(0));
            artist.addProperty("various", false);
            artist.addProperty("available", true);
            JsonObject info = new JsonObject();
            info.add("artist", artist);
            return musicResult(info);
        });
        on("GET", "artists/{id}/tracks", r -> {
            musicArtist(r.param(0));
            int size = r.intQuery("page-size", 20);
            JsonArray tracks = new JsonArray();
            int index = 0;
            for (JsonElement e : musicData().getAsJsonArray("tracks")) {
                String id = str(e.getAsJsonObject(), "id");
                if (named(str(e.getAsJsonObject(), "artist")).get("id").getAsString().equals(r.param(0))
                        && index++ / size == r.intQuery("page", 0)) {
                    tracks.add(musicTrack(id));
                }
            }
            JsonObject page = new JsonObject();
            page.add("tracks", tracks);
            return musicResult(page);
        });
        on("GET", "users/{user}/likes/tracks", r -> musicResult(library(r.param(0), "like")));
        on("GET", "users/{user}/dislikes/tracks", r -> musicResult(library(r.param(0), "dislike")));
        // The account's play queues: the data's (played on another device), then those the app uploads.
        on("GET", "queues", r -> {
            JsonArray previews = new JsonArray();
            for (JsonObject queue : queues.values()) {
                JsonObject preview = new JsonObject();
                preview.add("id", queue.get("id"));
                preview.add("modified", queue.get("modified"));
                preview.add("context", queue.get("context"));
                previews.add(preview);
            }
            JsonObject list = new JsonObject();
            list.add("queues", previews);
            return musicResult(list);
        });
        on("GET", "queues/{id}", r -> musicResult(queue(r.param(0))));
        // A track's download info: one MP3 variant, whose info document names the files' host (serveFiles).
        on("GET", "tracks/{id}/download-info", r -> {
            JsonObject variant = new JsonObject();
            variant.addProperty("codec", "mp3");
            variant.addProperty("bitrateInKbps", 32);
            variant.addProperty("downloadInfoUrl", url() + "music/download-info/" + r.param(0));
            return musicResult(array(variant));
        });
        on("GET", "music/download-info/{id}", r -> {
            serveFiles();
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<download-info><host>127.0.0.1</host><path>/"
                    + r.param(0) + ".mp3</path><ts>0</ts><s>standin</s></download-info>";
        });
        // A track's lyrics: a request signed with the stand-in's value (track id and epoch seconds) gets the download
        // info of an LRC file made from the track's lines in the data; another signature is refused, no lines is a 404.
        on("GET", "tracks/{id}/lyrics", r -> {
            try {
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                mac.init(new javax.crypto.spec.SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                String sign = java.util.Base64.getEncoder().encodeToString(mac.doFinal((r.param(0) + r.query("timeStamp")).getBytes(StandardCharsets.UTF_8)));
                if (!sign.equals(r.query("sign"))) {
                    throw new Status(403, "bad sign");
                }
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            if (!find(musicData().getAsJsonArray("tracks"), track(r.param(0))).has("lyrics")) {
                throw new Status(404, "no lyrics for " + r.param(0));
            }
            JsonObject major = new JsonObject();
            major.addProperty("id", 1);
            major.addProperty("name", "stand-in");
            major.addProperty("prettyName", "Backend stand-in");
            JsonObject info = new JsonObject();
            info.addProperty("lyricId", Integer.parseInt(r.param(0)));
            info.addProperty("externalLyricId", "lrc-" + r.param(0));
            info.addProperty("downloadUrl", url() + "music/lyrics/" + r.param(0) + ".lrc");
            info.add("writers", array(find(musicData().getAsJsonArray("tracks"), r.param(0)).get("artist")));
            info.add("major", major);
            return musicResult(info);
        });
        on("GET", "music/lyrics/{id}.lrc", r -> {
            StringBuilder lrc = new StringBuilder();
            find(musicData().getAsJsonArray("tracks"), track(r.param(0))).getAsJsonArray("lyrics").forEach(l -> lrc.append(l.getAsString()).append('\n'));
            return lrc.toString();
        });
        on("POST", "lyric-views", r -> {
            lyricViews.add(r.body);
            JsonObject status = new JsonObject();
            status.addProperty("status", "ok");
            return musicResult(status);
        });
        on("POST", "queues", r -> {
            JsonObject queue = r.body.deepCopy();
            queue.addProperty("id", "queue-" + nextId.getAndIncrement());
            queue.add("currentIndex", queue.remove("currentTrackIndex"));
            queue.addProperty("modified", iso(Instant.now()));
            queues.put(str(queue, "id"), queue);
            JsonObject created = new JsonObject();
            created.add("id", queue.get("id"));
            created.add("modified", queue.get("modified"));
            return musicResult(created);
        });
        on("POST", "queues/{id}/update-position", r -> {
            queue(r.param(0)).addProperty("currentIndex", r.intQuery("currentIndex", 0));
            queue(r.param(0)).addProperty("modified", iso(Instant.now()));
            return musicResult(new com.google.gson.JsonPrimitive("ok"));
        });
        // The target is the build's name after a dash, empty for a build without one.
        on("GET", "updates/android/([^/]*)/check/{code}", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("actionType", "HOLD");
            for (JsonElement u : data.getAsJsonArray("updates")) {
                JsonObject update = u.getAsJsonObject();
                if (str(update, "targetId").equals(r.param(0)) && update.get("code").getAsLong() > Long.parseLong(r.param(1))) {
                    JsonObject version = update.deepCopy();
                    JsonObject file = new JsonObject();
                    file.addProperty("downloadUrl", url() + "updates/" + r.param(0) + "-" + str(update, "code") + ".apk");
                    file.add("sizeBytes", version.remove("sizeBytes"));
                    version.add("file", file);
                    JsonElement action = version.remove("actionType");
                    info.addProperty("actionType", action == null ? "UPDATE_REGULAR" : action.getAsString());
                    info.add("actualVersion", version);
                }
            }
            return info;
        });
        // The updater's check: the first update for the installed app's package newer than its version.
        on("POST", "updater/check", r -> {
            JsonObject app = r.body.getAsJsonArray("installed_apps").get(0).getAsJsonObject();
            JsonArray updates = new JsonArray();
            for (JsonElement u : data.getAsJsonArray("updates")) {
                JsonObject update = u.getAsJsonObject();
                if (updates.size() == 0 && str(update, "targetId").equals(str(app, "package_name"))
                        && update.get("code").getAsLong() > Long.parseLong(str(app, "version_code"))) {
                    JsonObject found = new JsonObject();
                    found.addProperty("download_url", url() + "updates/" + str(update, "targetId") + "-" + str(update, "code") + ".apk");
                    found.add("version_code", update.get("code"));
                    updates.add(found);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("updates", updates);
            return answer;
        });
        // An update's file, of the size its data gives (no apk: the data holds none).
        on("GET", "updates/([^/]*)-{code}\\.apk", r -> {
            for (JsonElement u : data.getAsJsonArray("updates")) {
                JsonObject update = u.getAsJsonObject();
                if (str(update, "targetId").equals(r.param(0)) && str(update, "code").equals(r.param(1))) {
                    return "\0".repeat(update.get("sizeBytes").getAsInt());
                }
            }
            throw new Status(404, "no update " + r.param(0) + "-" + r.param(1));
        });
        // The app's experiments, each as the model the app reads: its handler, its test and its config, which names it.
        on("GET", "android-tv-exp", r -> {
            JsonArray models = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("experiments")) {
                JsonObject config = e.getAsJsonObject().getAsJsonObject("config").deepCopy();
                config.addProperty("exp_name", str(e.getAsJsonObject(), "name"));
                JsonObject main = new JsonObject();
                main.add("KINOPOISK_TVAPP", config);
                JsonObject model = new JsonObject();
                model.addProperty("HANDLER", "KINOPOISK_TVAPP");
                model.add("CONTEXT", new JsonObject());
                model.getAsJsonObject("CONTEXT").add("MAIN", main);
                model.add("TESTID", new JsonArray());
                model.getAsJsonArray("TESTID").add(str(e.getAsJsonObject(), "testId"));
                models.add(model);
            }
            return models;
        });
        // The link shortener (the UrlApi host): answers a short link on this server as plain text.
        on("GET", "--", r -> {
            shortLinks.add(URI.create(r.query("url")).toString());
            return url() + "s/" + (shortLinks.size() - 1);
        });
        on("GET", "s/{n}", r -> {
            r.exchange.getResponseHeaders().set("Location", shortLinks.get(Integer.parseInt(r.param(0))));
            throw new Status(302, "moved");
        });
    }

    private JsonObject queue(String id) {
        JsonObject queue = queues.get(id);
        if (queue == null) {
            throw new Status(404, "no queue " + id);
        }
        return queue;
    }

    private String track(String id) {
        if (find(data.getAsJsonObject("music").getAsJsonArray("tracks"), id) == null) {
            throw new Status(404, "no track " + id);
        }
        return id;
    }

    /** The data's radio station with the id "type:tag". */
    private JsonObject station(String id) {
        for (JsonElement e : musicData().getAsJsonArray("stations")) {
            if ((str(e.getAsJsonObject(), "type") + ":" + str(e.getAsJsonObject(), "tag")).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Status(404, "no station " + id);
    }

    /** A station as the radio's dashboard and info rows show it. */
    private JsonObject stationRow(JsonObject data) {
        JsonObject id = new JsonObject();
        id.addProperty("type", str(data, "type"));
        id.addProperty("tag", str(data, "tag"));
        JsonObject icon = new JsonObject();
        icon.addProperty("backgroundColor", str(data, "color"));
        icon.addProperty("imageUrl", url() + "images/station-" + str(data, "tag"));
        JsonObject station = new JsonObject();
        station.add("id", id);
        station.addProperty("name", str(data, "name"));
        station.addProperty("idForFrom", str(data, "type") + "-" + str(data, "tag"));
        station.add("icon", icon);
        JsonObject row = new JsonObject();
        row.add("station", station);
        return row;
    }

    /** The next batch of the station's tracks. */
    private JsonObject stationTracks(String id) {
        JsonArray sequence = new JsonArray();
        for (JsonElement t : station(id).getAsJsonArray("tracks")) {
            JsonObject item = new JsonObject();
            item.addProperty("type", "track");
            item.add("track", musicTrack(t.getAsString()));
            item.addProperty("liked", trackLikes.stream().anyMatch(k -> k.endsWith(":like:" + t.getAsString())));
            sequence.add(item);
        }
        JsonObject batch = new JsonObject();
        batch.addProperty("batchId", "batch-" + nextId.getAndIncrement());
        batch.addProperty("pumpkin", false);
        batch.add("sequence", sequence);
        return batch;
    }

    /** The music API's envelope around the given result. */
    private JsonObject musicResult(JsonElement result) {
        JsonObject invocation = new JsonObject();
        invocation.addProperty("req-id", Long.toString(nextId.getAndIncrement()));
        JsonObject response = new JsonObject();
        response.add("invocationInfo", invocation);
        response.add("result", result);
        return response;
    }

    /** A track of the data as the music SDK reads it: its artist and album by name and id. */
    private JsonObject musicTrack(String id) {
        JsonObject data = find(musicData().getAsJsonArray("tracks"), track(id));
        JsonObject track = new JsonObject();
        track.addProperty("id", id);
        track.addProperty("title", str(data, "title"));
        track.addProperty("durationMs", TRACK_MS);
        track.addProperty("available", true);
        track.addProperty("coverUri", imagesHost() + "/images/" + str(data, "album") + "/%%");
        track.add("artists", array(named(str(data, "artist"))));
        JsonObject album = new JsonObject();
        album.addProperty("id", str(data, "album"));
        album.addProperty("title", str(find(musicData().getAsJsonArray("albums"), str(data, "album")), "title"));
        track.add("albums", array(album));
        return track;
    }

    /** The artist of the data's tracks and albums whose id (its name in lower case, dashed) is given. */
    private JsonObject musicArtist(String id) {
        for (String kind : new String[] {"tracks", "albums"}) {
            for (JsonElement e : musicData().getAsJsonArray(kind)) {
                JsonObject artist = named(str(e.getAsJsonObject(), "artist"));
                if (artist.get("id").getAsString().equals(id)) {
                    return artist;
                }
            }
        }
        throw new Status(404, "no artist " + id);
    }

    private static JsonObject named(String name) {
        JsonObject object = new JsonObject();
        object.addProperty("id", name.toLowerCase(Locale.ROOT).replace(' ', '-'));
        object.addProperty("name", name);
        return object;
    }

    private JsonObject musicData() {
        return data.getAsJsonObject("music");
    }

    /** An album of the data; with its tracks as one volume when asked. */
    private JsonObject musicAlbum(String id, boolean withTracks) {
        JsonObject data = find(musicData().getAsJsonArray("albums"), id);
        if (data == null) {
            throw new Status(404, "no album " + id);
        }
        JsonObject album = new JsonObject();
        album.addProperty("id", id);
        album.addProperty("title", str(data, "title"));
        album.addProperty("year", data.get("year").getAsInt());
        album.addProperty("available", true);
        album.addProperty("coverUri", imagesHost() + "/images/" + id + "/%%");
        album.add("artists", array(named(str(data, "artist"))));
        if (withTracks) {
            JsonArray volume = new JsonArray();
            data.getAsJsonArray("tracks").forEach(t -> volume.add(musicTrack(t.getAsString())));
            album.add("volumes", array(volume));
        }
        return album;
    }

    /** A playlist of the data; with its tracks when asked. */
    private JsonObject musicPlaylist(String owner, String kind, boolean withTracks) {
        for (JsonElement e : musicData().getAsJsonArray("playlists")) {
            JsonObject data = e.getAsJsonObject();
            if (str(data, "uid").equals(owner) && str(data, "kind").equals(kind)) {
                JsonObject playlist = new JsonObject();
                playlist.addProperty("uid", owner);
                playlist.addProperty("kind", kind);
                playlist.addProperty("title", str(data, "title"));
                playlist.addProperty("available", true);
                JsonObject cover = new JsonObject();
                cover.addProperty("uri", imagesHost() + "/images/playlist-" + owner + "-" + kind + "/%%");
                playlist.add("cover", cover);
                if (withTracks) {
                    JsonArray tracks = new JsonArray();
                    for (JsonElement t : data.getAsJsonArray("tracks")) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", t.getAsString());
                        item.add("track", musicTrack(t.getAsString()));
                        tracks.add(item);
                    }
                    playlist.add("tracks", tracks);
                }
                return playlist;
            }
        }
        throw new Status(404, "no playlist " + owner + ":" + kind);
    }

    /** The user's liked (or disliked) tracks, as the likes requests above keep them. */
    private JsonObject library(String user, String kind) {
        JsonArray tracks = new JsonArray();
        String prefix = user + ":" + kind + ":";
        for (String key : trackLikes) {
            if (key.startsWith(prefix)) {
                JsonObject track = new JsonObject();
                track.addProperty("id", key.substring(prefix.length()));
                tracks.add(track);
            }
        }
        JsonObject library = new JsonObject();
        library.addProperty("uid", user);
        library.addProperty("revision", trackLikes.size());
        library.add("tracks", tracks);
        JsonObject result = new JsonObject();
        result.add("library", library);
        return result;
    }

    /** The music API's envelope around a result. */
    private JsonObject music(Object result) {
        JsonObject invocation = new JsonObject();
        invocation.addProperty("req-id", Long.toString(nextId.getAndIncrement()));
        JsonObject response = new JsonObject();
        response.add("invocationInfo", invocation);
        JsonObject revision = new JsonObject();
        revision.addProperty("revision", trackLikes.size());
        response.add("result", revision);
        return response;
    }

    // ---- building answers ----

    private JsonObject film(String id) {
        JsonObject film = films.get(id);
        if (film == null) {
            for (JsonObject f : films.values()) {
                if (f.get("kpId").getAsString().equals(id)) {
                    return f;
                }
            }
            throw new Status(404, "no content " + id);
        }
        return film;
    }

    /** A film, a series or one of its episodes. */
    /** The entry that says whether a content plays: an episode's series, a film, a sport event or a channel. */
    private JsonObject playable(String id) {
        JsonObject episode = episodes.get(id);
        if (episode != null) {
            return film(str(episode, "seriesId"));
        }
        JsonObject event = find(data.getAsJsonObject("sport").getAsJsonArray("events"), id);
        JsonObject channel = find(data.getAsJsonArray("channels"), id);
        return event != null ? event : channel != null ? channel : film(id);
    }

    private JsonObject contentOf(String id) {
        JsonObject episode = episodes.get(id);
        return episode != null ? episode : film(id);
    }

    private JsonObject metadata(String id) {
        JsonObject event = find(data.getAsJsonObject("sport").getAsJsonArray("events"), id);
        if (event != null) {
            // A sport event's: its name, for all ages (the sport player asks for it before it plays the event).
            JsonObject metadata = new JsonObject();
            metadata.add("title", event.get("name"));
            metadata.addProperty("restrictionAge", 0);
            return metadata;
        }
        JsonObject episode = episodes.get(id);
        JsonObject film = episode != null ? films.get(str(episode, "seriesId")) : film(id);
        JsonObject metadata = new JsonObject();
        for (String key : new String[] {"title", "originalTitle", "genres", "countries", "duration", "restrictionAge", "description", "kpId", "coverLogoRecommendedTheme"}) {
            metadata.add(key, film.get(key));
        }
        metadata.addProperty("contentType", episode != null ? "EPISODE" : str(film, "type"));
        metadata.addProperty("shortDescription", str(film, "description"));
        metadata.add("years", array(film.get("year")));
        metadata.addProperty("posterUrl", image(film, "poster"));
        metadata.addProperty("coverUrl", image(film, "cover"));
        if (episode != null) {
            metadata.add("title", episode.get("title"));
            metadata.add("duration", episode.get("duration"));
        }
        metadata.add("skippableFragments", new JsonArray());
        metadata.add("subtitles", new JsonArray());
        return metadata;
    }

    private JsonObject episode(JsonObject data) {
        JsonObject episode = new JsonObject();
        for (String key : new String[] {"title", "number", "duration"}) {
            episode.add(key, data.get(key));
        }
        episode.add("contentId", data.get("id"));
        episode.add("filmId", data.get("seriesId"));
        episode.addProperty("imageUrl", url() + "images/" + str(data, "id"));
        long release = LocalDate.parse(str(data, "releaseDate")).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        episode.addProperty("releaseDate", release);
        episode.addProperty("released", release <= System.currentTimeMillis());
        episode.addProperty("disabled", false);
        episode.addProperty("watched", watched.contains(str(data, "id")));
        return episode;
    }

    private JsonObject selection(JsonObject data, int offset, int limit, String profile) {
        List<JsonElement> ids = new ArrayList<>();
        if (data.has("items")) {
            data.getAsJsonArray("items").forEach(ids::add);
        }
        JsonArray items = new JsonArray();
        for (JsonElement id : page(ids, offset, limit)) {
            items.add("CHANNEL_PROGRAMS".equals(str(data, "type")) ? channelPrograms(id.getAsString()) : item(film(id.getAsString()), profile));
        }
        JsonObject selection = new JsonObject();
        selection.addProperty("selectionId", str(data, "id"));
        selection.addProperty("type", data.has("type") ? str(data, "type") : "SELECTION");
        selection.add("upsaleSubscription", data.get("upsaleSubscription"));
        selection.addProperty("showTitle", true);
        selection.add("title", data.get("title"));
        selection.add("data", items);
        selection.add("pagingMeta", paging(null, offset, items.size(), ids.size()));
        return selection;
    }

    /** A channel of a CHANNEL_PROGRAMS selection: its logo and its programmes of the next three hours. */
    private JsonObject channelPrograms(String id) {
        JsonObject channel = channel(channelData(id), 0, 3 * 3600);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.add("title", channel.get("title"));
        item.addProperty("currentTime", iso(Instant.now()));
        item.add("tvChannelLogoUrl", channel.get("logoUrl"));
        item.add("tvPrograms", channel.get("programs"));
        return item;
    }

    private static JsonObject named(String id, String title, String type) {
        JsonObject selection = new JsonObject();
        selection.addProperty("id", id);
        selection.addProperty("title", title);
        selection.addProperty("type", type);
        return selection;
    }

    /** A catalog card of a film or series, as selections, recommendations and filmographies carry it. */
    private JsonObject item(JsonObject film, String profile) {
        JsonObject item = new JsonObject();
        String id = str(film, "id");
        item.addProperty("type", "ITEM_CONTENT");
        item.addProperty("id", id);
        item.addProperty("filmId", id);
        item.addProperty("contentType", str(film, "type"));
        for (String key : new String[] {"kpId", "title", "originalTitle", "genres", "countries", "kpRating", "duration", "restrictionAge", "coverLogoRecommendedTheme"}) {
            item.add(key, film.get(key));
        }
        item.addProperty("years", film.get("year").getAsString());
        item.addProperty("shortDescription", str(film, "description"));
        item.addProperty("posterUrl", image(film, "poster"));
        item.addProperty("horizontalPoster", image(film, "horizontal"));
        item.addProperty("coverUrl", image(film, "cover"));
        if (film.has("seasons")) {
            item.addProperty("seasonsCount", film.getAsJsonArray("seasons").size());
        }
        item.add("monetizationModels", array(film.get("monetization")));
        item.add("watchingOption", watchingOption(film));
        item.addProperty("favorite", watchList.contains(profile + ":" + id));
        item.addProperty("hasSubscription", false);
        return item;
    }

    private JsonObject unseen(JsonObject film, JsonObject episode) {
        JsonObject unseen = item(film, "main");
        unseen.remove("id");
        unseen.addProperty("filmType", film.has("seasons") ? "TV_SERIES" : "MOVIE");
        if (episode != null) {
            unseen.addProperty("filmId", str(episode, "id"));
            unseen.addProperty("seriesId", str(film, "id"));
            unseen.add("seriesTitle", film.get("title"));
            unseen.add("season", episode.get("season"));
            unseen.add("episode", episode.get("number"));
            unseen.add("episodeTitle", episode.get("title"));
            unseen.add("duration", episode.get("duration"));
        }
        unseen.addProperty("watchProgressPercent", 0);
        unseen.addProperty("watchProgressPosition", 0);
        return unseen;
    }

    private String firstEpisode(JsonObject series) {
        for (JsonObject episode : episodes.values()) {
            if (str(episode, "seriesId").equals(str(series, "id")) && !watched.contains(str(episode, "id"))) {
                return str(episode, "id");
            }
        }
        return str(series.getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject(), "id");
    }

    /** Films that share a genre with the given one, best rated first, less those marked not interesting. */
    private List<JsonObject> similar(JsonObject film) {
        List<JsonObject> similar = new ArrayList<>();
        for (JsonObject other : films.values()) {
            boolean shared = false;
            for (JsonElement genre : other.getAsJsonArray("genres")) {
                shared |= film.getAsJsonArray("genres").contains(genre);
            }
            if (shared && other != film && !notInterested.contains(str(other, "id"))) {
                similar.add(other);
            }
        }
        similar.sort((a, b) -> Float.compare(b.get("kpRating").getAsFloat(), a.get("kpRating").getAsFloat()));
        return similar;
    }

    private JsonArray filmsOf(int person, String role) {
        JsonArray list = new JsonArray();
        for (JsonObject film : films.values()) {
            for (JsonElement id : film.getAsJsonArray(role)) {
                if (id.getAsInt() == person) {
                    list.add(item(film, "main"));
                }
            }
        }
        return list;
    }

    /** The persons of the film's role list (actors, directors), as its credits name them. */
    private JsonArray participants(JsonObject film, String role) {
        JsonArray list = new JsonArray();
        for (JsonElement id : film.getAsJsonArray(role)) {
            for (JsonElement p : data.getAsJsonArray("persons")) {
                if (p.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                    JsonObject person = p.getAsJsonObject().deepCopy();
                    person.addProperty("imageUrl", url() + "images/person-" + id.getAsInt());
                    JsonObject participant = new JsonObject();
                    participant.add("person", person);
                    list.add(participant);
                }
            }
        }
        return list;
    }

    private static boolean watchable(JsonObject film) {
        return "AVOD".equals(str(film, "monetization"));
    }

    private JsonObject watchingOption(JsonObject film) {
        JsonObject option = new JsonObject();
        String monetization = str(film, "monetization");
        option.addProperty("type", watchable(film) ? "FREE" : "TVOD".equals(monetization) ? "PAID" : "SUBSCRIPTION");
        option.add("monetizations", array(film.get("monetization")));
        option.addProperty("purchased", purchased.containsKey(str(film, "id")));
        return option;
    }

    private static JsonObject viewOption(JsonObject film) {
        JsonObject option = new JsonObject();
        option.addProperty("watchability", watchable(film) ? "WATCHABLE" : "UNWATCHABLE");
        option.addProperty("purchasability", watchable(film) ? "UNPURCHASABLE" : "PURCHASABLE");
        return option;
    }

    private JsonObject profile(String subprofileId) {
        JsonObject profile = new JsonObject();
        profile.addProperty("id", 1);
        profile.addProperty("login", "viewer");
        profile.addProperty("firstName", "Viewer");
        profile.addProperty("hasPurchases", false);
        if (data.has("family")) {
            profile.add("family", data.get("family"));
        }
        if (subprofileId != null) {
            profile.add("activeSubProfile", subprofiles.get(Long.parseLong(subprofileId)));
        }
        return profile;
    }

    private String image(JsonObject film, String kind) {
        return url() + "images/" + str(film, "id") + "-" + kind;
    }

    private static JsonObject rate(Integer value) {
        JsonObject rate = new JsonObject();
        rate.addProperty("rate", value);
        return rate;
    }

    private static JsonObject flag(String name, boolean value) {
        JsonObject flag = new JsonObject();
        flag.addProperty(name, value);
        return flag;
    }

    private static Object mark(Set<String> set, String key, boolean on) {
        if (on) {
            set.add(key);
        } else {
            set.remove(key);
        }
        return EMPTY;
    }

    private static JsonObject paging(String sessionId, int from, int count, int total) {
        JsonObject paging = new JsonObject();
        paging.addProperty("sessionId", sessionId);
        paging.addProperty("from", from);
        paging.addProperty("to", from + count);
        paging.addProperty("hasMore", from + count < total);
        return paging;
    }

    private static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), list.size());
        return list.subList(from, (int) Math.min((long) from + Math.max(limit, 0), list.size()));
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String iso(Instant instant) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").format(instant.atOffset(ZoneOffset.UTC));
    }
}
