// Stand-in for the festival's API server https://api.example and for Instagram's tag page (outside services that
// can't be had; this is not the real server). A small JDK HTTP server on a localhost port; the app is pointed at it
// with the system property api.url. It answers every path of RetrofitApi with HTTP 200 and JSON, envelope
// {"status":"1","data":...} or {"status":"0","message":"..."}, computed from data.json (dates in it are relative to
// today, e.g. "+3d 19:00") and from what the app sends: it keeps members and orders in memory, checks checkout input,
// counts the tickets left per package and date, and stores uploaded transfer proofs in a folder (system property
// api.uploads, or a temporary directory). Image fields hold short names, answered as URLs on this server's own
// address, /img/<name>.png, a plain solid-colour square.
// One path of its own, not the app's, for the festival's staff:
//   POST or GET /staff/order?id=<order id>&status=<Paid|Checked In|Cancelled>  sets that order's status.
// Run: java example.api.ApiServer [port]  (default 8080); in a test: ApiServer.start(0), url(), stop().
package example.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves each request inside a synchronized handle, so the member, device and order collections it
 * shares are changed by one request at a time. A path goes to route, which builds the status
 * envelope, and any RuntimeException there becomes a generic failure. Image fields are then
 * rewritten on a deep copy, so data.json keeps its short names. Relative dates are resolved once,
 * when the server is built. Orders start as Pending and become On Process after a confirmation
 * with a file. Tickets left are the quota minus the quantities of non-cancelled orders for that
 * package and date.
 */
public class ApiServer implements HttpHandler {
    private static final Pattern RELATIVE = Pattern.compile("([+-]\\d+)d(?: (\\d{1,2}:\\d{2}))?");
    private static final List<String> IMAGE_KEYS = Arrays.asList("image", "photo", "foto", "logo", "thumbnail",
            "data_image", "thumbnail_src", "display_src");
    private static final List<String> STAFF_STATUSES = Arrays.asList("Paid", "Checked In", "Cancelled");

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final File uploads;
    private final Map<String, JsonObject> members = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final JsonArray orders = new JsonArray();
    private long lastMemberId, lastOrderId;
    private HttpServer server;

    private ApiServer() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("data.json");
        data = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        in.close();
        walk(data, null, (key, value) -> {
            Matcher m = RELATIVE.matcher(value);
            if (!m.matches()) return value;
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1).replace("+", "")));
            String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            return m.group(2) == null ? date : date + " " + (m.group(2).length() == 4 ? "0" : "") + m.group(2) + ":00";
        });
        String folder = System.getProperty("api.uploads");
        uploads = folder != null ? new File(folder) : Files.createTempDirectory("api-uploads").toFile();
        uploads.mkdirs();
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server at " + api.url() + " (uploads in " + api.uploads + ")");
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer();
        api.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api.server.createContext("/", api);
        api.server.start();
        return api;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                reply(ex, "image/png", png(path.substring(5, path.length() - 4)));
                return;
            }
            JsonObject answer;
            try {
                answer = route(path, query(ex.getRequestURI().getRawQuery()), ex);
            } catch (RuntimeException e) {
                answer = fail("Data tidak valid");
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            final String base = "http://" + (host != null ? host : "localhost:" + server.getAddress().getPort());
            answer = answer.deepCopy();
            walk(answer, null, (key, value) -> IMAGE_KEYS.contains(key) ? base + "/img/" + value + ".png" : value);
            reply(ex, "application/json; charset=utf-8", gson.toJson(answer).getBytes("UTF-8"));
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String path, Map<String, String> q, HttpExchange ex) throws IOException {
        switch (path) {
            case "/event/getdata":
                return ok(data.get("events"));
            case "/event/getdetail":
                return found(find(data.getAsJsonArray("events"), q.get("id")), "Event tidak ditemukan");
            case "/ticket/getdata":
                return ok(tickets());
            case "/citytour/getdata":
                return ok(data.get("city_tours"));
            case "/article/getdata":
                return ok(data.get("articles"));
            case "/youtube/getdata": {
                JsonObject answer = ok(data.get("videos"));
                answer.add("youtube_live", data.get("youtube_live"));
                return answer;
            }
            case "/site/home":
                return ok(home());
            case "/product/getdata":
                return ok(data.get("products"));
            case "/member/register": {
                JsonObject body = body(ex);
                if (text(body, "device_id") == null) return fail("Perangkat tidak dikenal");
                devices.put(text(body, "device_id"), text(body, "token"));
                return ok(body);
            }
            case "/member/login":
                return login(body(ex));
            case "/order/checkout":
                return checkout(body(ex));
            case "/order/bank":
                return ok(data.get("banks"));
            case "/order/history": {
                JsonArray list = new JsonArray();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    JsonObject order = orders.get(i).getAsJsonObject();
                    if (order.get("member_id").getAsString().equals(q.get("id"))) list.add(order);
                }
                return ok(list);
            }
            case "/order/historydetail":
                return found(find(orders, q.get("id")), "Pesanan tidak ditemukan");
            case "/order/confirmation":
                return confirm(ex, q);
            case "/staff/order": {
                JsonObject order = find(orders, q.get("id"));
                if (order == null) return fail("Pesanan tidak ditemukan");
                if (!STAFF_STATUSES.contains(q.get("status"))) return fail("Status harus Paid, Checked In atau Cancelled");
                order.addProperty("status", q.get("status"));
                return ok(order);
            }
            default:
                if (path.startsWith("/explore/tags/")) {
                    String tag = path.substring(14).replace("/", "");
                    JsonElement nodes = data.getAsJsonObject("instagram").get(tag);
                    JsonObject media = new JsonObject();
                    media.add("nodes", nodes != null ? nodes : new JsonArray());
                    JsonObject tagObject = new JsonObject();
                    tagObject.add("media", media);
                    JsonObject answer = new JsonObject();
                    answer.add("tag", tagObject);
                    return answer;
                }
                return fail("Tidak ditemukan");
        }
    }

    /** The packages with count_ticket (tickets left) in place of each date's quota. */
    private JsonArray tickets() {
        JsonArray tickets = data.getAsJsonArray("tickets").deepCopy();
        for (JsonElement ticket : tickets) {
            for (JsonElement element : ticket.getAsJsonObject().getAsJsonArray("data_schedule")) {
                JsonObject schedule = element.getAsJsonObject();
                schedule.addProperty("count_ticket", remaining(ticket.getAsJsonObject(), schedule));
                schedule.remove("quota");
            }
        }
        return tickets;
    }

    private long remaining(JsonObject ticket, JsonObject schedule) {
        long left = schedule.get("quota").getAsLong();
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("ticket_id").getAsLong() == ticket.get("id").getAsLong()
                    && order.get("tanggal_nonton").getAsString().equals(schedule.get("tanggal").getAsString())
                    && !order.get("status").getAsString().equals("Cancelled")) {
                left -= order.get("quantity").getAsLong();
            }
        }
        return left;
    }

    private JsonObject home() {
        JsonObject latest = null;
        for (JsonElement article : data.getAsJsonArray("articles")) {
            if (latest == null || text(article.getAsJsonObject(), "tanggal").compareTo(text(latest, "tanggal")) > 0) {
                latest = article.getAsJsonObject();
            }
        }
        JsonObject home = new JsonObject();
        home.add("event", data.get("events"));
        home.add("article", latest);
        home.add("youtube_teaser", data.get("youtube_teaser"));
        home.add("youtube_live", data.get("youtube_live"));
        home.add("count_down", data.get("count_down"));
        return home;
    }

    private JsonObject login(JsonObject body) {
        String googleId = text(body, "google_id");
        if (googleId == null) return fail("Data login tidak lengkap");
        JsonObject member = members.get(googleId);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("id", ++lastMemberId);
            members.put(googleId, member);
        }
        for (String key : new String[] {"nama", "email", "google_id", "device_id", "token", "phone"}) {
            if (text(body, key) != null) member.addProperty(key, text(body, key));
        }
        return ok(member);
    }

    private JsonObject checkout(JsonObject body) {
        boolean memberFound = false;
        for (JsonObject member : members.values()) {
            memberFound |= member.get("id").getAsString().equals(text(body, "member_id"));
        }
        if (!memberFound) return fail("Member tidak ditemukan, silakan masuk kembali");
        JsonObject ticket = find(data.getAsJsonArray("tickets"), text(body, "ticket_id"));
        if (ticket == null) return fail("Paket tiket tidak ditemukan");
        JsonObject schedule = null;
        for (JsonElement element : ticket.getAsJsonArray("data_schedule")) {
            if (text(element.getAsJsonObject(), "tanggal").equals(text(body, "tanggal"))) schedule = element.getAsJsonObject();
        }
        if (schedule == null) return fail("Tanggal tidak tersedia untuk paket ini");
        int quantity;
        try {
            quantity = Integer.parseInt(text(body, "quantity"));
        } catch (NumberFormatException e) {
            return fail("Jumlah tiket tidak valid");
        }
        if (quantity < 1) return fail("Jumlah tiket minimal 1");
        long left = remaining(ticket, schedule);
        if (quantity > left) return fail("Tiket tidak mencukupi, sisa " + left);
        if (text(body, "comment") == null || text(body, "comment").trim().isEmpty()) return fail("Catatan harus diisi");

        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        JsonObject order = new JsonObject();
        order.addProperty("id", ++lastOrderId);
        order.addProperty("member_id", Long.parseLong(text(body, "member_id")));
        order.addProperty("ticket_id", ticket.get("id").getAsLong());
        order.addProperty("tiket_nama", text(ticket, "nama"));
        order.addProperty("tiket_harga", ticket.get("harga").getAsLong());
        order.addProperty("quantity", quantity);
        order.addProperty("tanggal_nonton", text(schedule, "tanggal"));
        order.addProperty("comment", text(body, "comment"));
        order.addProperty("status", "Pending");
        order.addProperty("date_post", now);
        order.addProperty("token_code", "GS" + lastOrderId + "-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase());
        orders.add(order);
        JsonObject answer = order.deepCopy();
        answer.addProperty("tanggal", now.substring(0, 10));
        return ok(answer);
    }

    private JsonObject confirm(HttpExchange ex, Map<String, String> q) throws IOException {
        // The multipart body, read as ISO-8859-1 so that each byte is one char: find the part named "file".
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(read(ex.getRequestBody()), "ISO-8859-1");
        JsonObject order = find(orders, q.get("order_id"));
        if (order == null) return fail("Pesanan tidak ditemukan");
        if (!text(order, "status").equals("Pending")) return fail("Pesanan ini berstatus " + text(order, "status"));
        if (find(data.getAsJsonArray("banks"), q.get("bank_id")) == null) return fail("Bank tidak ditemukan");
        byte[] file = null;
        String name = "bukti";
        if (type != null && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.substring(0, split).contains("name=\"file\"")) continue;
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (m.find()) name = m.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                String content = part.substring(split + 4);
                file = content.substring(0, content.lastIndexOf("\r\n")).getBytes("ISO-8859-1");
            }
        }
        if (file == null || file.length == 0) return fail("Bukti transfer belum dilampirkan");
        try (OutputStream out = new FileOutputStream(new File(uploads, "order" + text(order, "id") + "-" + name))) {
            out.write(file);
        }
        order.addProperty("bank_id", Long.parseLong(q.get("bank_id")));
        order.addProperty("status", "On Process");
        JsonObject answer = new JsonObject();
        for (String key : new String[] {"id", "quantity", "status", "tiket_harga", "tiket_nama", "token_code"}) {
            answer.add(key, order.get(key));
        }
        return ok(answer);
    }

    /** A 64x64 PNG of one colour, the colour taken from the name's hash. */
    private static byte[] png(String name) throws IOException {
        int size = 64, rgb = name.hashCode() * 0x9E3779B1;
        rgb ^= rgb >>> 15;
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * size);
            raw[i] = x == 0 ? 0 : (byte) (0x30 + ((rgb >> (8 * ((x - 1) % 3))) & 0xff) * 3 / 4);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] idat = new byte[raw.length + 64];
        idat = Arrays.copyOf(idat, deflater.deflate(idat));
        deflater.end();
        byte[] ihdr = ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[] {8, 2, 0, 0, 0}).array();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        String[] types = {"IHDR", "IDAT", "IEND"};
        byte[][] chunks = {ihdr, idat, new byte[0]};
        for (int i = 0; i < 3; i++) {
            CRC32 crc = new CRC32();
            crc.update(types[i].getBytes("US-ASCII"));
            crc.update(chunks[i]);
            out.writeInt(chunks[i].length);
            out.write(types[i].getBytes("US-ASCII"));
            out.write(chunks[i]);
            out.writeInt((int) crc.getValue());
        }
        return bytes.toByteArray();
    }

    /** Replaces every string value in e (or in its arrays) by fn(key of the value or of its array, value). */
    private static void walk(JsonElement e, String key, BiFunction<String, String, String> fn) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    entry.setValue(new JsonPrimitive(fn.apply(entry.getKey(), value.getAsString())));
                } else {
                    walk(value, entry.getKey(), fn);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement value = array.get(i);
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    array.set(i, new JsonPrimitive(fn.apply(key, value.getAsString())));
                } else {
                    walk(value, key, fn);
                }
            }
        }
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject found(JsonObject data, String message) {
        return data != null ? ok(data) : fail(message);
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("message", message);
        return answer;
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        return new JsonParser().parse(new String(read(ex.getRequestBody()), "UTF-8")).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }
}
