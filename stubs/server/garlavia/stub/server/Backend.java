/*
 * Stand-in for the backend's logic (part of the BackendServer stand-in): the in-memory state
 * (devices, tokens, carriers, stores, orders, bags, wallet) and a table of REST path -> handler for
 * the DataCollectorApi paths and the plain services beside them. Every answer is computed from the
 * requests received; a fresh server knows only the seed data in seed.json (service types,
 * categories, banks, countries, zones, named places, app version, promotion codes, coupons, and the
 * store-only staff accounts (role 16) with their stores that the service's back office makes;
 * storestaff / staff16). SMS is not sent: the codes are printed. GCM is not sent: pushes are queued
 * per device for /push/poll.
 */
package garlavia.stub.server;

import static garlavia.stub.server.BackendServer.GSON;

import branoto.com.contract.constants.OAuth;
import branoto.com.contract.constants.OrderErrorMessage;
import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.constants.OrderState;
import branoto.com.contract.constants.OrderTrackingCurrentState;
import branoto.com.contract.constants.RoleCarrier;
import branoto.com.contract.dto.APIResponse;
import branoto.com.contract.dto.PortDefaultDTO;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import garlavia.stub.server.BackendServer.Call;
import garlavia.stub.server.BackendServer.Fail;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Backend {

    /** What a path needs before its handler runs. */
    enum Need { NONE, DEVICE, TOKEN, USER }

    interface Handler {
        Object handle(Call c);
    }

    record Route(Need need, Handler handler) {
    }

    /** A plain (non-API) answer. */
    record Plain(String contentType, Object body) {
    }

    static final long TOKEN_LIFE = 24L * 3600 * 1000;
    static final long CODE_LIFE = 10L * 60 * 1000;

    final String address;
    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    final Map<String, Route> routes = new HashMap<>();

    // ---- state -------------------------------------------------------------------------------
    static class Device {
        String id, projectId, registrationId, userId, pendingUserId;
        JsonObject info;
        final List<String> push = new ArrayList<>();
    }

    static class Session {
        String token, device, userId;
        long expires;
        boolean revoked;
    }

    static class User {
        String id, accountName, password, phone, email, name, idCard, city, country, images, language;
        String fbId, gId, zaloId, invitationCode, friendCode, device;
        String bankName, bankAccNo, bankAccName, payGateName, payGateAccId, payGateWalletId;
        String activationCode, verifyCode, walletPin, storeId;
        long codeExpires;
        boolean activated, verified, bankRegister, online;
        int role = RoleCarrier.ROLE_YC_CARRIER, defaultApp = 0;
        double lat, lon, balance;
        long locTime;
        final Map<String, JsonObject> configs = new LinkedHashMap<>();
        final List<JsonObject> history = new ArrayList<>();
        final Set<String> coupons = new HashSet<>();
    }

    static class Store {
        String id, ownerId, name, addrNr, addrStreet, addrWard, fullAddress, category, storeCode;
        List<String> categories = new ArrayList<>();
        JsonArray storeConfigs = new JsonArray();
        int workingType;
        double lat, lon;
        final Set<String> members = new HashSet<>();
        final Set<String> joinRequests = new HashSet<>();
    }

    static class Order {
        String id, ecomNumber, storeId, creatorId, transactionId, bagId, buyerCode, serviceType;
        String buyerName, buyerPhone, buyerEmail, address, fullAddress, city, district, ward, placeId, note, comment;
        JsonArray items = new JsonArray();
        List<String> labels = new ArrayList<>(), photoIds = new ArrayList<>();
        double lat, lon, price, cod, fee, feedback = -1;
        float weight;
        long created, pickupLatest, deliveryLatest, deliveryEnd, pickedUp, finished, canceled; // epoch ms
        long scheduleTime; // epoch seconds, as the app sends it
        int state = OrderState.NEW, category, serviceHour;
        long signals;
        boolean customerBagging, useBuyerCode;
    }

    static class Bag {
        String id, totalId, storeId, carrierId, carrierCode, helperId;
        final List<Order> orders = new ArrayList<>();
        final Set<String> acceptedOnce = new HashSet<>();
        boolean codeChecked, codReceived, wantsHelper;
    }

    final Map<String, Device> devices = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Store> stores = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Bag> bags = new LinkedHashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final List<JsonObject> segmentSubmits = new ArrayList<>();

    Backend(String address) {
        this.address = address;
        this.seed = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Accounts.register(this);
        Deliveries.register(this);
        for (JsonElement e : seed.getAsJsonArray("storeAccounts")) {
            JsonObject a = e.getAsJsonObject();
            User u = new User();
            u.id = newId("C");
            u.accountName = str(a, "accountName");
            u.password = str(a, "password");
            u.name = str(a, "name");
            u.phone = str(a, "phone");
            u.country = str(a, "country");
            u.city = str(a, "city");
            u.invitationCode = u.accountName.toUpperCase();
            u.activated = true;
            u.role = RoleCarrier.ROLE_STORE_USER;
            u.defaultApp = 2; // the store app
            Store st = new Store();
            st.id = newId("S");
            st.ownerId = u.id;
            st.storeCode = str(a.getAsJsonObject("store"), "storeCode");
            Deliveries.updateStore(st, a.getAsJsonObject("store"));
            u.storeId = st.id;
            users.put(u.id, u);
            stores.put(st.id, st);
        }
    }

    void route(String path, Need need, Handler h) {
        routes.put(path, new Route(need, h));
    }

    // ---- transport ---------------------------------------------------------------------------
    synchronized APIResponse api(String path, Call c) {
        Route r = routes.get(path);
        if (r == null) {
            return BackendServer.response(OrderErrorMessage.E_WRONG_QUERY, "no such path: " + path);
        }
        try {
            if (r.need() != Need.NONE) {
                c.session = authorize(c, r.need());
            }
            Object result = r.handler().handle(c);
            return BackendServer.response(OrderErrorMessage.OK,
                    result == null ? "" : result instanceof String ? (String) result : GSON.toJson(result));
        } catch (Fail f) {
            return BackendServer.response(f.code, OrderErrorMessage.isAuthorizationError(f.code) ? lastToken(c) : "");
        }
    }

    /**
     * A refused token is answered with the last token of the device's user (a new TokenDTO), which
     * the app caches (ManageLastToken); "" when the device is unknown or has no user.
     */
    String lastToken(Call c) {
        Device d = devices.get(c.header(OAuth.YCAPPID_HEADER_NAME));
        if (d == null || d.userId == null) {
            return "";
        }
        return GSON.toJson(Accounts.token(Accounts.newSession(this, d.id, d.userId)));
    }

    /** Checks the YCAppId and "Authentication: BEARER <token>" headers; errors 100 to 112. */
    Session authorize(Call c, Need need) {
        String app = c.header(OAuth.YCAPPID_HEADER_NAME);
        if (app == null || app.isEmpty()) {
            throw new Fail(OrderErrorMessage.E_AUTHORIZATION_YCAPPID_EMPTY);
        }
        if (!devices.containsKey(app)) {
            throw new Fail(OrderErrorMessage.E_AUTHORIZATION_YCAPPID_INVALID);
        }
        if (need == Need.DEVICE) {
            return null;
        }
        String auth = c.header(OAuth.OAUTH_HEADER_NAME);
        if (auth == null || auth.isEmpty()) {
            throw new Fail(OrderErrorMessage.E_AUTHORIZATION_HEADER_EMPTY);
        }
        String prefix = OAuth.TOKEN_TYPE_BEARER + OAuth.TOKEN_SEPARATOR;
        if (!auth.regionMatches(true, 0, prefix, 0, prefix.length())) {
            throw new Fail(OrderErrorMessage.E_AUTHORIZATION_HEADER_INVALID);
        }
        String token = auth.substring(prefix.length()).trim();
        if (token.isEmpty() || token.equals("null")) {
            throw new Fail(OrderErrorMessage.E_AUTHORIZATION_TOKEN_EMPTY);
        }
        Session s = sessions.get(token);
        if (s == null) {
            throw new Fail(OrderErrorMessage.E_AUTHORIZATION_TOKEN_INVALID);
        }
        if (s.revoked) {
            throw new Fail(OrderErrorMessage.E_AUTHORIZATION_TOKEN_REVOKED);
        }
        if (s.expires < now()) {
            throw new Fail(OrderErrorMessage.E_AUTHORIZATION_TOKEN_EXPIRED);
        }
        if (!app.equals(s.device)) {
            throw new Fail(OrderErrorMessage.E_AUTHORIZATION_YCAPPID_INVALID);
        }
        if (need == Need.USER && s.userId == null) {
            throw new Fail(OrderErrorMessage.E_AUTHORIZATION_SCOPE_INVALID);
        }
        return s;
    }

    /** The plain HTTP services: bootstrap, images, maps, segment service, push poll. */
    synchronized Plain plain(Call c) {
        String p = c.path;
        if (p.equals("/get-port")) {
            PortDefaultDTO port = new PortDefaultDTO();
            port.setUrl(address);
            return json(BackendServer.response(0, GSON.toJson(port)));
        }
        if (p.equals("/getAppVersion")) {
            return json(BackendServer.response(0, GSON.toJson(seed.get("appVersion"))));
        }
        if (p.equals("/user/image/uploadurl/get") || p.startsWith("/upload/")) {
            Session s;
            try {
                s = authorize(c, Need.TOKEN);
            } catch (Fail f) {
                return json(BackendServer.response(f.code, lastToken(c)));
            }
            if (p.startsWith("/upload/")) {
                return json(Accounts.upload(this, c));
            }
            String id = newId("U");
            return json(BackendServer.response(0, GSON.toJson(obj("uploadUrl", address + "/upload/" + id + "?by=" + s.device,
                    "inputFileName", "images"))));
        }
        if (p.startsWith("/image/")) {
            // a serving URL may ask for a size ("=s0", "=s200-c"), as Google's image URLs do
            byte[] bytes = images.get(p.substring("/image/".length()).split("=")[0]);
            return bytes == null ? null : new Plain("image/jpeg", bytes);
        }
        if (p.equals("/maps/api/directions/json")) {
            return new Plain("application/json", GSON.toJson(Maps.directions(c.query)));
        }
        if (p.equals("/maps/api/geocode/json")) {
            return new Plain("application/json", GSON.toJson(c.query.containsKey("latlng")
                    ? Maps.reverse(this, c.query.get("latlng")) : Maps.geocode(this, c.query.get("address"))));
        }
        if (p.equals("/sv")) {
            return new Plain("application/json", Maps.segment(this, c.query));
        }
        if (p.equals("/push/poll")) {
            Device d = devices.get(c.query.get("device"));
            JsonArray out = new JsonArray();
            if (d != null) {
                d.push.forEach(out::add);
                d.push.clear();
            }
            return new Plain("application/json", GSON.toJson(out));
        }
        return null;
    }

    private static Plain json(Object o) {
        return new Plain("application/json", GSON.toJson(o));
    }

    // ---- push --------------------------------------------------------------------------------
    /** Queues a push body {"code": code, ...payload} for the user's current device. */
    void push(String userId, int code, Object payload) {
        User u = userId == null ? null : users.get(userId);
        if (u == null || u.device == null || !devices.containsKey(u.device)) {
            return;
        }
        JsonObject body = payload == null ? new JsonObject() : GSON.toJsonTree(payload).getAsJsonObject();
        body.addProperty("code", code);
        devices.get(u.device).push.add(GSON.toJson(body));
    }

    void pushStore(String storeId, int code, Object payload) {
        Store st = stores.get(storeId);
        if (st != null) {
            push(st.ownerId, code, payload);
            st.members.forEach(m -> push(m, code, payload));
        }
    }

    // ---- helpers -----------------------------------------------------------------------------
    long now() {
        return System.currentTimeMillis();
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored password is MD5 hex; the app sends MD5 on login/check, plain text on sign-up. */
    static boolean passwordMatches(User u, String sent) {
        return sent != null && u.password != null
                && (u.password.equalsIgnoreCase(sent) || u.password.equals(md5(sent)));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                continue;
            }
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof String) {
                o.addProperty(k, (String) v);
            } else {
                o.add(k, GSON.toJsonTree(v));
            }
        }
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static long lng(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String or(String a, String b) {
        return empty(a) ? b : a;
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static JsonObject latLng(double lat, double lon) {
        return obj("latitude", lat, "longitude", lon);
    }

    User user(Call c) {
        return users.get(c.session.userId);
    }

    User byName(String accountName) {
        for (User u : users.values()) {
            if (u.accountName != null && u.accountName.equalsIgnoreCase(accountName)) {
                return u;
            }
        }
        return null;
    }

    static void check(boolean ok, int error) {
        if (!ok) {
            throw new Fail(error);
        }
    }

    static boolean has(long signals, int signal) {
        return (signals & (1L << signal)) != 0;
    }

    /** The id of the carrier holding the order's bag (null: none yet). */
    String carrierOf(Order o) {
        Bag bg = o.bagId == null ? null : bags.get(o.bagId);
        return bg == null ? null : bg.carrierId;
    }

    /** The store the user owns or is a member of. */
    Store storeOf(User u) {
        return u.storeId == null ? null : stores.get(u.storeId);
    }

    int trackingState(Order o) {
        if (o.state == OrderState.RETURN_ORDER) {
            return OrderTrackingCurrentState.ORDER_RETURN;
        }
        if (o.state == OrderState.PICKED_UP || o.state == OrderState.BUYER_CHECKED_CODE || o.state == OrderState.BUYER_DELAY) {
            return OrderTrackingCurrentState.ORDER_DELIVERY;
        }
        if (o.state == OrderState.ACCEPTED || o.state == OrderState.CARRIER_CHECKED_CODE || o.state == OrderState.STORE_DELAY) {
            return OrderTrackingCurrentState.ORDER_CARRIER_ON_THE_WAY;
        }
        return OrderTrackingCurrentState.ORDER_BAGGING;
    }

    boolean closed(Order o) {
        return (o.signals & OrderSignal.MASK_NOT_ALLOWED_UPDATE) != 0 || o.state == OrderState.FINISHED;
    }
}
