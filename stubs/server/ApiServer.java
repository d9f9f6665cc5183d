// Stand-in for the app's backend (http/base/ApiService, lua/enapp/...): a small working replacement on the JDK HTTP server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Answers every lua/enapp endpoint the app calls. Goods, categories, prices, settings, subscription
 * and update info come from data.json beside this file (a class-path resource); orders and uploads
 * are kept in memory. Any other path is the object store that the OSS client uploads to (PUT) and
 * the app downloads from (GET). URLs it hands out are built from the request's Host header.
 * Start with {@code java server.ApiServer PORT}, or {@link #start(int)} in a test.
 */
public class ApiServer {
    private static final String API = "/lua/enapp/";
    /** The keys under which data.json names an image or a page by its path on this server. */
    private static final String[] PATHS = {"icon", "url", "show_url", "img_url", "cover_url", "act_url"};

    private final JsonObject data;
    /** The homepage answer: data.json is never changed, so it is made once. */
    private final JsonObject homepage;
    private final Orders orders;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final AtomicInteger seq = new AtomicInteger();
    private final AtomicInteger busy = new AtomicInteger();
    private final java.util.Set<String> failNext = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer http;

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        homepage = homepage(data);
        orders = new Orders(data);
        // Each entry with a colour (banner, goods cover, segment background, clothes option) is a solid image in the
        // object store at each of its image paths; a banner's page is stored at its link.
        for (JsonObject entry : entries(data, new ArrayList<>())) {
            if (entry.has("color")) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = image.getGraphics();
                g.setColor(java.awt.Color.decode(Orders.text(entry, "color")));
                g.fillRect(0, 0, 64, 64);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                byte[] bytes = png.toByteArray();
                for (String key : PATHS) {
                    String path = Orders.text(entry, key);
                    if (!path.isEmpty() && !key.equals("act_url")) {
                        objects.put(path, bytes);
                    }
                }
            }
            if (entry.has("page")) {
                objects.put(Orders.text(entry, "act_url"), Orders.text(entry, "page").getBytes(StandardCharsets.UTF_8));
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // Several threads, so the upload callback can reach this server while the upload waits.
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on the loopback address; port 0 picks a free one. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    /** How many requests are being answered now. */
    public int busy() {
        return busy.get();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Test hook, see {@link Orders#shipForTest}: the server's endpoints never ship an order. */
    public void shipForTest(int orderId, String trackingNo) {
        orders.shipForTest(orderId, trackingNo);
    }

    /** Test hook, see {@link Orders#capturePayPalForTest}: no PayPal here captures a payment. */
    public void capturePayPalForTest(String paymentId) {
        orders.capturePayPalForTest(paymentId);
    }

    /** Test hook: the next request to the endpoint (e.g. "homepage") is turned down with ret 1. */
    public void failNextForTest(String endpoint) {
        failNext.add(endpoint);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in listening on http://" + server.http.getAddress().getHostString() + ":" + server.getPort());
    }

    /** A request the server turns down: answered with ret 1 and the message. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            String method = ex.getRequestMethod();
            if (path.startsWith(API) && "POST".equals(method)) {
                String name = path.substring(API.length());
                JsonObject body = parseBody(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                if (name.equals("oss_callback")) {
                    // Answered to the object store, which hands it to the uploading client as is.
                    reply(ex, 200, "application/json", url(base, body.get("bucket").getAsString(), body.get("object").getAsString()));
                    return;
                }
                JsonObject envelope = new JsonObject();
                try {
                    JsonElement result = api(name, body, base, header(ex, "uuid"), header(ex, "platform"), header(ex, "appver"));
                    if (result == null) {
                        reply(ex, 404, "text/plain", "no such endpoint: " + name);
                        return;
                    }
                    envelope.addProperty("ret", 0);
                    envelope.addProperty("msg", "");
                    envelope.add("body", located(result.deepCopy(), base));
                } catch (Refused r) {
                    envelope.addProperty("ret", 1);
                    envelope.addProperty("msg", r.getMessage());
                }
                reply(ex, 200, "application/json; charset=utf-8", envelope.toString());
            } else if ("PUT".equals(method) && path.indexOf('/', 1) > 1) {
                putObject(ex, path.substring(1));
            } else if ("GET".equals(method) && objects.containsKey(path.substring(1))) {
                String type = URLConnection.guessContentTypeFromName(path);
                reply(ex, 200, type == null ? "application/octet-stream" : type, objects.get(path.substring(1)));
            } else {
                reply(ex, 404, "text/plain", "not found: " + path);
            }
        } catch (RuntimeException e) {
            reply(ex, 400, "text/plain", String.valueOf(e));
        } finally {
            busy.decrementAndGet();
            ex.close();
        }
    }

    private JsonElement api(String name, JsonObject body, String base, String uuid, String platform, String appver) {
        if (failNext.remove(name)) {
            throw new Refused("failed for test: " + name);
        }
        switch (name) {
            case "get_price":
                return data.get("price");
            case "homepage":
                return homepage;
            case "sys_config_get":
                return data.get("sys_config");
            case "subscribe_info_get":
                return orders.subscription();
            case "query_update":
                return update(appver);
            case "get_category_goods":
                return categoryGoods(Orders.num(body, "category_type", 0), Orders.num(body, "last_goods_id", 0));
            case "goods_search":
                return searchGoods(Orders.text(body, "query_str").toLowerCase(Locale.ROOT));
            case "goods_query":
                return goods(Orders.num(body, "goods_id", 0));
            case "feedback":
                return feedback(body);
            case "oss_upload_request":
                return uploadRequest(body, base);
            case "facepp_img_check":
                return checkImage(Orders.text(body, "original"));
            case "get_facepp_image":
                return stored("url", Orders.text(body, "original"));
            case "gen_beautify_img_oss":
                return stored("processed", Orders.text(body, "processed"));
            case "gen_segment_img_oss":
                return stored("processed", Orders.text(body, "original"));
            case "original_copy":
                return copyOriginal(body, base);
            case "order_submit":
                return orders.submit(body, this::goods, (processed, count) -> typeset(base, processed, count), uuid, platform);
            case "get_order":
                return body.has("order_id") ? orders.detail(Orders.num(body, "order_id", 0)) : orders.list(uuid, Orders.num(body, "last_order_id", 0));
            case "get_order_count":
                return orders.count(uuid);
            case "order_cancel":
                return orders.cancel(Orders.num(body, "order_id", 0));
            case "order_delete":
                return orders.delete(Orders.num(body, "order_id", 0));
            case "order_pay":
                return orders.pay(Orders.num(body, "order_id", 0), Orders.num(body, "pay_type", 0));
            case "refresh_order_status":
                return orders.refresh(Orders.num(body, "order_id", 0));
            case "google_pay_notify":
                return orders.googlePayNotify(body);
            case "google_subscribe_notify":
                // The receipt is acknowledged; nothing here can verify it, so the subscription stays as data.json has it.
                return new JsonObject();
            default:
                return null;
        }
    }

    /** Every object in the tree, depth first. */
    private static List<JsonObject> entries(JsonElement e, List<JsonObject> all) {
        if (e.isJsonObject()) {
            all.add(e.getAsJsonObject());
            e.getAsJsonObject().entrySet().forEach(child -> entries(child.getValue(), all));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(child -> entries(child, all));
        }
        return all;
    }

    /** The answer with data.json's paths of images and pages (see PATHS) made this server's URLs. */
    private static JsonElement located(JsonElement answer, String base) {
        for (JsonObject entry : entries(answer, new ArrayList<>())) {
            for (String key : PATHS) {
                String path = Orders.text(entry, key);
                if (!path.isEmpty() && !path.contains("://")) {
                    entry.addProperty(key, base + "/" + path);
                }
            }
        }
        return answer;
    }

    private static JsonObject homepage(JsonObject data) {
        JsonObject page = data.getAsJsonObject("homepage").deepCopy();
        List<JsonObject> hot = new ArrayList<>();
        for (JsonElement g : data.getAsJsonArray("goods")) {
            if (Orders.num(g.getAsJsonObject(), "homepage_pos", 0) > 0) {
                hot.add(g.getAsJsonObject());
            }
        }
        hot.sort(Comparator.comparingInt(g -> Orders.num(g, "homepage_pos", 0)));
        JsonArray list = new JsonArray();
        hot.forEach(list::add);
        page.add("homepage_goods", list);
        return page;
    }

    /** need_update is 1 when the app's version (appver header) is below latest_ver. */
    private JsonObject update(String appver) {
        JsonObject update = data.getAsJsonObject("update").deepCopy();
        boolean older = !appver.isEmpty() && compareVersions(appver, update.get("latest_ver").getAsString()) < 0;
        update.addProperty("need_update", older ? 1 : 0);
        if (!older) {
            update.addProperty("force_update", 0);
        }
        return update;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** One page of a category's goods in goods_id order, after last_goods_id; banners with the first page. */
    private JsonObject categoryGoods(int categoryType, int lastGoodsId) {
        int pageSize = data.get("page_size").getAsInt();
        JsonArray page = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("goods")) {
            JsonObject goods = g.getAsJsonObject();
            if (page.size() < pageSize && Orders.num(goods, "category_type", 0) == categoryType
                    && Orders.num(goods, "goods_id", 0) > lastGoodsId) {
                page.add(goods);
            }
        }
        JsonObject result = new JsonObject();
        result.add("goods_array", page);
        result.add("banner", lastGoodsId > 0 ? new JsonArray() : data.getAsJsonObject("homepage").get("banner"));
        result.addProperty("page_size", pageSize);
        return result;
    }

    private JsonArray searchGoods(String query) {
        JsonArray found = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("goods")) {
            if (!query.isEmpty() && Orders.text(g.getAsJsonObject(), "goods_name").toLowerCase(Locale.ROOT).contains(query)) {
                found.add(g);
            }
        }
        return found;
    }

    JsonObject goods(int goodsId) {
        for (JsonElement g : data.getAsJsonArray("goods")) {
            if (Orders.num(g.getAsJsonObject(), "goods_id", 0) == goodsId) {
                return g.getAsJsonObject();
            }
        }
        throw new Refused("No such goods: " + goodsId);
    }

    private synchronized JsonObject feedback(JsonObject body) {
        feedback.add(body);
        JsonObject result = new JsonObject();
        result.addProperty("feedback_id", feedback.size());
        return result;
    }

    /** Where to upload: this server's object store, with a callback to oss_callback that answers the file's URL. */
    private JsonObject uploadRequest(JsonObject body, String base) {
        String suffix = body.has("file_suffix") ? Orders.text(body, "file_suffix") : "jpg";
        JsonObject result = new JsonObject();
        result.addProperty("bucket", data.get("bucket").getAsString());
        result.addProperty("host", URI.create(base).getAuthority());
        result.addProperty("object", Orders.text(body, "item_type") + "/" + Orders.text(body, "item_sub_type") + "/"
                + seq.incrementAndGet() + "." + suffix);
        result.addProperty("callbackurl", base + API + "oss_callback");
        result.addProperty("callbackbody", "bucket=${bucket}&object=${object}&size=${size}");
        result.addProperty("secret_key", UUID.randomUUID().toString());
        return result;
    }

    /** The object store's side of an upload: keeps the bytes, then makes the upload callback and relays its answer. */
    private void putObject(HttpExchange ex, String key) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        objects.put(key, bytes);
        String callback = ex.getRequestHeaders().getFirst("x-oss-callback");
        if (callback == null) {
            reply(ex, 200, "text/plain", "");
            return;
        }
        JsonObject param = new JsonParser().parse(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8)).getAsJsonObject();
        int slash = key.indexOf('/');
        String callbackBody = param.get("callbackBody").getAsString()
                .replace("${bucket}", URLEncoder.encode(key.substring(0, slash), "UTF-8"))
                .replace("${object}", URLEncoder.encode(key.substring(slash + 1), "UTF-8"))
                .replace("${size}", String.valueOf(bytes.length));
        HttpURLConnection conn = (HttpURLConnection) new URL(param.get("callbackUrl").getAsString()).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(callbackBody.getBytes(StandardCharsets.UTF_8));
        }
        int code = conn.getResponseCode();
        if (code != 200) {
            reply(ex, 203, "text/plain", "callback failed: " + code);
            return;
        }
        try (InputStream in = conn.getInputStream()) {
            reply(ex, 200, "application/json", new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    /** oss_callback's answer: the uploaded object's URL, as JSON, once it is known to be stored here. */
    private String url(String base, String bucket, String object) {
        if (!objects.containsKey(bucket + "/" + object)) {
            throw new Refused("No such object: " + object);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("url", base + "/" + bucket + "/" + object);
        return answer.toString();
    }

    /** Keeps the bytes as a new object in the bucket; answers its URL. */
    private String store(String base, String object, byte[] bytes) {
        String bucket = data.get("bucket").getAsString();
        objects.put(bucket + "/" + object, bytes);
        return base + "/" + bucket + "/" + object;
    }

    private byte[] objectAt(String url) {
        byte[] bytes = url.isEmpty() ? null : objects.get(URI.create(url).getPath().substring(1));
        if (bytes == null) {
            throw new Refused("Image not found: " + url);
        }
        return bytes;
    }

    /** The image's own URL under the given key, once it is known to be stored here. */
    private JsonObject stored(String key, String url) {
        objectAt(url);
        JsonObject result = new JsonObject();
        result.addProperty(key, url);
        return result;
    }

    /**
     * Reads the image's pixel size and places one face box from it (centred, two fifths of the
     * width, in the upper part); an image with no contrast at all (every pixel the same) has no
     * face: no box, and face_check "CF". env_check flags an image that is too bright or too dark overall.
     */
    private JsonObject checkImage(String url) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(objectAt(url)));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            throw new Refused("Not an image: " + url);
        }
        int w = image.getWidth(), h = image.getHeight();
        int faceWidth = w * 2 / 5, faceHeight = Math.min(h / 2, faceWidth * 13 / 10);
        JsonObject rectangle = new JsonObject();
        rectangle.addProperty("left", (w - faceWidth) / 2);
        rectangle.addProperty("top", (h - faceHeight) / 3);
        rectangle.addProperty("width", faceWidth);
        rectangle.addProperty("height", faceHeight);
        JsonObject face = new JsonObject();
        face.add("face_rectangle", rectangle);
        int first = image.getRGB(0, 0);
        boolean uniform = true;
        for (int y = 0; y < h && uniform; y++) {
            for (int x = 0; x < w && uniform; x++) {
                uniform = image.getRGB(x, y) == first;
            }
        }
        JsonArray faces = new JsonArray();
        JsonArray faceCheck = new JsonArray();
        if (uniform) {
            faceCheck.add("CF");
        } else {
            faces.add(face);
        }
        JsonObject facepp = new JsonObject();
        facepp.addProperty("image_width", w);
        facepp.addProperty("image_height", h);
        facepp.addProperty("face_num", faces.size());
        facepp.add("faces", faces);

        long sum = 0;
        int samples = 0;
        for (int y = 0; y < h; y += Math.max(1, h / 64)) {
            for (int x = 0; x < w; x += Math.max(1, w / 64)) {
                int rgb = image.getRGB(x, y);
                sum += (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                samples++;
            }
        }
        long brightness = sum / samples;
        JsonArray env = new JsonArray();
        if (brightness > 215) {
            env.add("BRIGHTNESS_MAX");
        } else if (brightness < 45) {
            env.add("BRIGHTNESS_MIN");
        }
        JsonArray size = new JsonArray();
        size.add(w);
        size.add(h);

        JsonObject result = new JsonObject();
        result.add("face_check", faceCheck);
        result.add("env_check", env);
        result.add("resize", size);
        result.add("facepp_result", facepp);
        return result;
    }

    /** The printable sheet: the processed photo count times in a grid on white, stored as a new object; null if that photo isn't an image stored here. */
    private String typeset(String base, String processed, int count) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            BufferedImage photo = ImageIO.read(new ByteArrayInputStream(objectAt(processed)));
            int cols = (int) Math.ceil(Math.sqrt(count)), rows = (count + cols - 1) / cols, gap = 8;
            int w = photo.getWidth(), h = photo.getHeight();
            BufferedImage sheet = new BufferedImage(gap + cols * (w + gap), gap + rows * (h + gap), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = sheet.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, sheet.getWidth(), sheet.getHeight());
            for (int i = 0; i < count; i++) {
                g.drawImage(photo, gap + i % cols * (w + gap), gap + i / cols * (h + gap), null);
            }
            g.dispose();
            ImageIO.write(sheet, "jpg", out);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return store(base, "typeset/" + seq.incrementAndGet() + ".jpg", out.toByteArray());
    }

    /** Copies an order's original and processed images to new objects, for a new edit of that order. */
    private JsonObject copyOriginal(JsonObject body, String base) {
        JsonObject result = new JsonObject();
        for (String name : new String[]{"original", "processed"}) {
            String url = Orders.text(body, name);
            String object = "tmp/" + seq.incrementAndGet() + "-" + url.substring(url.lastIndexOf('/') + 1);
            result.addProperty("tmp_" + name, store(base, object, objectAt(url)));
        }
        return result;
    }

    private static JsonObject parseBody(String text) {
        if (text.trim().startsWith("{")) {
            return new JsonParser().parse(text).getAsJsonObject();
        }
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.add(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), new JsonPrimitive(URLDecoder.decode(pair.substring(eq + 1), "UTF-8")));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    private static String header(HttpExchange ex, String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        reply(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }
}
