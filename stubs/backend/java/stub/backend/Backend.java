// Stand-in for the app's REST backend (api/college/), which can't be had here: a local server over one JSON data file.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend {

    private static final String PREFIX = "/api/college/";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final List<String> ROUTES = Arrays.asList("POST login", "GET checkupdate", "GET courses", "GET setupdata",
            "POST setupdata", "GET syncprogress", "POST packages", "POST confirm", "POST purchase", "POST videos",
            "PUT hometuition/request", "PUT hometuition/teacher");
    private static Backend instance;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
    private final Path seed = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
    private final Path working = Paths.get("target/backend/data.json");
    private final MockWebServer server = new MockWebServer();
    private JsonObject data;
    private RecordedRequest lastRequest;

    public static synchronized Backend start() {
        if (instance == null) {
            final Backend backend = new Backend();
            try {
                backend.reset();
                backend.server.setDispatcher(new Dispatcher() {
                    @Override
                    public MockResponse dispatch(RecordedRequest request) {
                        return backend.handle(request);
                    }
                });
                backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException("Backend could not start", e);
            }
            System.setProperty("api.base.url", "http://127.0.0.1:" + backend.server.getPort() + PREFIX);
            instance = backend;
        }
        return instance;
    }

    public synchronized void reset() {
        try {
            Files.createDirectories(working.getParent());
            Files.copy(seed, working, StandardCopyOption.REPLACE_EXISTING);
            try (Reader reader = Files.newBufferedReader(working, StandardCharsets.UTF_8)) {
                data = gson.fromJson(reader, JsonObject.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Backend data could not be loaded from " + seed, e);
        }
        lastRequest = null;
    }

    public synchronized JsonObject data() {
        return data;
    }

    public synchronized RecordedRequest lastRequest() {
        return lastRequest;
    }

    public synchronized void giveCoins(String email, int coins) {
        JsonObject user = userByEmail(email);
        user.addProperty("coins", user.get("coins").getAsInt() + coins);
        save();
    }

    public synchronized void giveSubscription(String email, String packageType, long expiry) {
        JsonObject user = userByEmail(email);
        user.getAsJsonArray("purchases").add(purchaseRecord(packageType, expiry));
        user.addProperty("subscription", packageType);
        save();
    }

    private synchronized MockResponse handle(RecordedRequest request) {
        lastRequest = request;
        String path = request.getRequestUrl().encodedPath();
        String route = request.getMethod() + " " + (path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path);
        if (!ROUTES.contains(route)) {
            return message(404, "Not found");
        }
        Map<String, String> form = form(request.getBody().clone().readUtf8());
        if (route.equals("POST login")) {
            return login(form);
        }
        JsonObject user = userByToken(request.getHeader("Authorization"));
        if (user == null) {
            return message(401, "Unauthorized");
        }
        switch (route) {
            case "GET checkupdate": {
                JsonObject body = envelope("Up to date", publicUser(user));
                body.add("config", data.get("config"));
                body.add("tables", data.get("tables"));
                return json(200, body);
            }
            case "GET courses":
                return json(200, envelope("Courses", data.get("courses")));
            case "GET setupdata":
                return json(200, envelope("Data synced", setupItems(null)));
            case "POST setupdata":
                if (find("courses", "id", form.get("courseid")) == null) {
                    return message(400, "Unknown course");
                }
                return json(200, envelope("Data synced", setupItems(form.get("courseid"))));
            case "GET syncprogress":
                return json(200, envelope("Progress restored", progress(user)));
            case "POST packages":
                if (!"coins".equals(form.get("type")) || data.getAsJsonArray("coinpackages").size() == 0) {
                    return new MockResponse().setResponseCode(204);
                }
                return json(200, envelope("Packages", data.get("coinpackages")));
            case "POST confirm":
                return confirm(user, form);
            case "POST purchase":
                return purchase(user, form);
            case "POST videos":
                return videos(user, form);
            case "PUT hometuition/request":
                return tuition(user, form, "tuitionrequests", "Your tuition request has been received",
                        "studentname", "phonenumber", "address", "district", "subject");
            default:
                return tuition(user, form, "teacherregistrations", "Your registration as a tutor has been received",
                        "teachername", "phonenumber", "qualification", "address", "district", "subject");
        }
    }

    private MockResponse login(Map<String, String> form) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(trim(form.get("email")))
                    && user.get("password").getAsString().equals(form.get("password"))) {
                user.addProperty("token", UUID.randomUUID().toString());
                save();
                return json(200, envelope("Login successful", publicUser(user)));
            }
        }
        return message(400, "Invalid email or password");
    }

    private JsonArray setupItems(String courseId) {
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("items")) {
            if (courseId == null || courseId.equals(element.getAsJsonObject().get("courseid").getAsString())) {
                items.add(element);
            }
        }
        return items;
    }

    private JsonArray progress(JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("saved", user.getAsJsonArray("saved").contains(item.get("id")));
            item.addProperty("solved", user.getAsJsonArray("solved").contains(item.get("id")));
            items.add(item);
        }
        return items;
    }

    private MockResponse confirm(JsonObject user, Map<String, String> form) {
        if (find("coinpackages", "id", form.get("packagecode")) == null) {
            return message(400, "Package not found");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", "ORD" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase());
        order.addProperty("userid", user.get("id").getAsString());
        order.addProperty("packageid", form.get("packagecode"));
        order.addProperty("requestfrom", form.get("requestfrom"));
        order.addProperty("paid", false);
        data.getAsJsonArray("orders").add(order);
        save();
        return json(200, envelope("Order created", order.get("id")));
    }

    private MockResponse purchase(JsonObject user, Map<String, String> form) {
        JsonObject order = find("orders", "id", form.get("txncode"));
        if (order == null || !order.get("userid").equals(user.get("id"))) {
            return message(400, "Order not found");
        }
        if (order.get("paid").getAsBoolean()) {
            return message(400, "Order already completed");
        }
        JsonObject pack = find("coinpackages", "id", order.get("packageid").getAsString());
        long price = pack.get("price").getAsLong()
                - pack.getAsJsonArray("packages").get(0).getAsJsonObject().get("discount").getAsLong();
        long coins = user.get("coins").getAsLong();
        if (coins < price) {
            return message(400, "You do not have enough coins");
        }
        user.addProperty("coins", coins - price);
        String type = pack.get("type").getAsString();
        user.getAsJsonArray("purchases").add(purchaseRecord(type, System.currentTimeMillis() + pack.get("validdays").getAsLong() * DAY_MS));
        user.addProperty("subscription", type);
        order.addProperty("paid", true);
        save();
        return json(200, envelope("You have purchased " + pack.get("packagename").getAsString(), user.get("purchases")));
    }

    private MockResponse videos(JsonObject user, Map<String, String> form) {
        String subjectId = "subject".equals(form.get("type")) ? form.get("subjectid") : null;
        if (subjectId != null) {
            JsonObject subject = find("subjects", "id", subjectId);
            if (subject != null && subject.get("paid").getAsBoolean() && !hasActivePurchase(user)) {
                JsonObject body = new JsonObject();
                body.addProperty("type", "subject");
                return json(402, body);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            if (subjectId == null ? video.get("popular").getAsBoolean() : subjectId.equals(video.get("subjectid").getAsString())) {
                list.add(video);
            }
        }
        int size = data.get("pagesize").getAsInt();
        int page = form.get("nextpage") == null || form.get("nextpage").isEmpty() ? 0 : Integer.parseInt(form.get("nextpage"));
        JsonArray pageItems = new JsonArray();
        for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
            pageItems.add(list.get(i));
        }
        if (pageItems.size() == 0) {
            return new MockResponse().setResponseCode(204);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("nextpage", (page + 1) * size < list.size() ? String.valueOf(page + 1) : "0");
        paging.add("ads", data.get("ads"));
        JsonObject body = envelope("Videos", pageItems);
        body.add("paging", paging);
        return json(200, body);
    }

    private boolean hasActivePurchase(JsonObject user) {
        for (JsonElement element : user.getAsJsonArray("purchases")) {
            JsonObject purchase = element.getAsJsonObject();
            if (purchase.get("active").getAsBoolean() && Long.parseLong(purchase.get("expiry").getAsString()) > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    private MockResponse tuition(JsonObject user, Map<String, String> form, String store, String done, String... required) {
        for (String field : required) {
            if (trim(form.get(field)).isEmpty()) {
                return message(400, field + " is required");
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("userid", user.get("id").getAsString());
        for (Map.Entry<String, String> field : form.entrySet()) {
            entry.addProperty(field.getKey(), field.getValue());
        }
        data.getAsJsonArray(store).add(entry);
        save();
        JsonObject body = new JsonObject();
        body.addProperty("message", done);
        body.addProperty("data", true);
        return json(200, body);
    }

    private JsonObject purchaseRecord(String packageType, long expiry) {
        JsonObject record = new JsonObject();
        record.addProperty("packagetype", packageType);
        record.addProperty("expiry", String.valueOf(expiry));
        record.addProperty("active", true);
        return record;
    }

    private JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        for (String hidden : new String[]{"password", "coins", "purchases", "saved", "solved"}) {
            copy.remove(hidden);
        }
        return copy;
    }

    private JsonObject userByToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length()).trim();
        return token.isEmpty() ? null : find("users", "token", token);
    }

    private JsonObject userByEmail(String email) {
        JsonObject user = find("users", "email", email);
        if (user == null) {
            throw new IllegalArgumentException("No user " + email);
        }
        return user;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (value != null && field != null && !field.isJsonNull() && value.equals(field.getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    private static JsonObject envelope(String message, JsonElement payload) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.add("data", payload);
        return body;
    }

    private MockResponse message(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return json(code, body);
    }

    private MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    private void save() {
        try (Writer writer = Files.newBufferedWriter(working, StandardCharsets.UTF_8)) {
            gson.toJson(data, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Backend data could not be saved to " + working, e);
        }
    }
}
