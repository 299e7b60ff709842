/*
 * Stands in for the farm backend (its auth host, its core host and a board's Wi-Fi set-up
 * address). The real backend commands the farm boards and can't be had here; this is a plain
 * in-memory HTTP server on 127.0.0.1 that answers the app's calls from the state loaded out of
 * backend-data.json. It is built with the tests, never into the app.
 */
package com.beldevex.smartfarm.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One server answers the three addresses: the auth host at {@link #authUrl()} (api/auth/...,
 * api/noti, api/provinces and the root-relative /api/organizations), the core host at
 * {@link #coreUrl()} (its paths all start with core/v2/, so they never meet the auth ones) and
 * the board's set-up address at {@link #boardUrl()}. Errors are {"code": status, "title": text},
 * the body that error/ErrorResponse reads.
 */
public final class BackendStub {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 5;
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private final HttpServer server;
    private final ExecutorService executor;
    private final long startedAt = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();

    private final JsonArray users, farms, boardTypes, boards, accessPoints, sensors, devices;
    private final JsonArray organizations, members, notifications, provinces;
    private final JsonArray pushTokens = new JsonArray();
    private final JsonArray otps = new JsonArray();
    private final Map<String, Integer> accessTokens = new HashMap<>();
    private final Set<String> expiredTokens = new HashSet<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, String> accessOfRefresh = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<JsonObject> monthlyReports = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private String lastWifi, lastWifiPassword;

    private BackendStub() throws IOException {
        JsonObject data = JsonParser.parseString(readData()).getAsJsonObject();
        users = data.getAsJsonArray("users");
        farms = data.getAsJsonArray("farms");
        boardTypes = data.getAsJsonArray("board_types");
        boards = data.getAsJsonArray("boards");
        accessPoints = data.getAsJsonArray("access_points");
        sensors = data.getAsJsonArray("sensors");
        devices = data.getAsJsonArray("devices");
        organizations = data.getAsJsonArray("organizations");
        members = data.getAsJsonArray("members");
        notifications = data.getAsJsonArray("notifications");
        provinces = data.getAsJsonArray("provinces");
        // Ages become times, counted back from the start.
        for (JsonObject sensor : all(sensors)) {
            for (JsonElement reading : sensor.getAsJsonArray("readings")) {
                JsonArray pair = reading.getAsJsonArray();
                pair.set(0, new JsonPrimitive(startedAt - age(pair.get(0).getAsString())));
            }
        }
        int id = 1;
        for (JsonObject n : all(notifications)) {
            n.addProperty("id", id++);
            n.addProperty("time", startedAt - age(str(n, "age")));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
    }

    // ---- Start, stop and addresses ----

    public static BackendStub start() {
        try {
            BackendStub stub = new BackendStub();
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in did not start", e);
        }
    }

    /**
     * Starts the stand-in and points the app's settings (AppConfig, ApiServiceFactory and the
     * Wi-Fi set-up) at it.
     */
    public static BackendStub startAndPoint() {
        BackendStub stub = start();
        System.setProperty("smartfarm.auth.url", stub.authUrl());
        System.setProperty("smartfarm.core.url", stub.coreUrl());
        System.setProperty("smartfarm.board.url", stub.boardUrl());
        return stub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String authUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String coreUrl() {
        return authUrl() + "api/";
    }

    public String boardUrl() {
        return authUrl() + "board/";
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start();
        System.out.println("auth:  " + stub.authUrl());
        System.out.println("core:  " + stub.coreUrl());
        System.out.println("board: " + stub.boardUrl());
        Thread.currentThread().join();
    }

    // ---- Hooks for tests ----

    /** The code of the newest OTP, as the SMS would carry it. */
    public synchronized String lastOtpCode() {
        return otps.size() == 0 ? null : str(otps.get(otps.size() - 1).getAsJsonObject(), "code");
    }

    public synchronized String lastOtpRef() {
        return otps.size() == 0 ? null : str(otps.get(otps.size() - 1).getAsJsonObject(), "ref");
    }

    /** Every access token issued so far answers 401 from now on; refresh tokens still work. */
    public synchronized void expireAccessTokens() {
        expiredTokens.addAll(accessTokens.keySet());
    }

    /** Every refresh token issued so far is refused from now on. */
    public synchronized void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** Signs the user in as the login endpoint would: {access token, refresh token}. */
    public synchronized String[] issueTokens(String username) {
        JsonObject user = userByLogin(username);
        if (user == null) throw new IllegalArgumentException("No user " + username);
        JsonObject tokens = tokensFor(user);
        return new String[]{str(tokens, "access_token"), str(tokens, "refresh_token")};
    }

    public synchronized String lastWifi() {
        return lastWifi;
    }

    public synchronized String lastWifiPassword() {
        return lastWifiPassword;
    }

    /** The push tokens registered now (api/noti/register minus the deleted ones). */
    public synchronized List<String> pushTokens() {
        List<String> tokens = new ArrayList<>();
        for (JsonObject record : all(pushTokens)) tokens.add(str(record, "firebase_token"));
        return tokens;
    }

    /** The monthly reports asked for: serial, ap_serial, email, month, year, readings. */
    public synchronized List<JsonObject> monthlyReports() {
        return new ArrayList<>(monthlyReports);
    }

    /** The e-mail addresses a password-reset mail went to. */
    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    /** The stored farms (id, owner, name, image) and boards (serial, name, farm), as copies. */
    public synchronized List<JsonObject> farms() {
        return all(farms.deepCopy());
    }

    public synchronized List<JsonObject> boards() {
        return all(boards.deepCopy());
    }

    /** "METHOD /path" of every request received, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---- HTTP plumbing ----

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonObject extra;

        Fail(int code, String title) {
            this(code, title, null);
        }

        Fail(int code, String title, JsonObject extra) {
            super(title);
            this.code = code;
            this.extra = extra;
        }
    }

    private static final class Resp {
        final int status;
        final byte[] body;
        final String type;

        Resp(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private static final class Req {
        final String method, path;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw new Fail(400, "The body is not JSON");
            }
        }

        JsonObject obj() {
            JsonElement json = json();
            if (!json.isJsonObject()) throw new Fail(400, "A JSON object is expected");
            return json.getAsJsonObject();
        }

        private static String decode(String s) {
            try {
                // A "+" the app put in a query value is a plus, not a space.
                return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return s;
            }
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = new Req(ex);
            synchronized (this) {
                requests.add(req.method + " " + req.path);
                try {
                    resp = route(req);
                } catch (Fail f) {
                    resp = error(f.code, f.getMessage(), f.extra);
                }
            }
        } catch (RuntimeException e) {
            resp = error(500, "Stand-in failure: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private static Resp json(int status, JsonElement body) {
        return new Resp(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static Resp ok(Object... keyValues) {
        return json(200, obj(keyValues));
    }

    private static Resp error(int code, String title, JsonObject extra) {
        JsonObject body = obj("code", code, "title", title);
        if (extra != null) for (String key : extra.keySet()) body.add(key, extra.get(key));
        return json(code, body);
    }

    /** The captures of the "*" segments (a trailing "*" matches the rest of a segment), or null. */
    private static String[] on(Req r, String method, String pattern) {
        if (!r.method.equals(method)) return null;
        String[] want = pattern.split("/"), got = r.path.split("/");
        if (want.length != got.length) return null;
        List<String> captures = new ArrayList<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].endsWith("*")) {
                String prefix = want[i].substring(0, want[i].length() - 1);
                if (!got[i].startsWith(prefix) || got[i].length() == prefix.length()) return null;
                captures.add(got[i].substring(prefix.length()));
            } else if (!want[i].equals(got[i])) {
                return null;
            }
        }
        return captures.toArray(new String[0]);
    }

    // ---- Routes ----

    private Resp route(Req r) {
        String[] a;
        // The board's set-up address
        if ((a = on(r, "GET", "/board/save")) != null || (a = on(r, "GET", "/save")) != null) return wifiSave(r);

        // Core host: base <root>/api/, paths core/v2/...
        if ((a = on(r, "GET", "/api/core/v2/projects")) != null) return ownFarms(r);
        if ((a = on(r, "POST", "/api/core/v2/projects")) != null) return createFarm(r);
        if ((a = on(r, "GET", "/api/core/v2/projects/*")) != null) return ok("data", farmJson(farmFor(r, a[0], false)));
        if ((a = on(r, "PUT", "/api/core/v2/projects/*")) != null) return updateFarm(r, a[0]);
        if ((a = on(r, "DELETE", "/api/core/v2/projects/*")) != null) return deleteFarm(r, a[0]);
        if ((a = on(r, "GET", "/api/core/v2/projects-organization")) != null) return organizationFarms(r);
        if ((a = on(r, "GET", "/api/core/v2/projects/*/boards")) != null) return farmBoards(r, a[0]);
        if ((a = on(r, "POST", "/api/core/v2/projects/*/boards")) != null) return addBoard(r, a[0]);
        if ((a = on(r, "PUT", "/api/core/v2/projects/*/boards/*")) != null) return renameBoard(r, a[0], a[1]);
        if ((a = on(r, "DELETE", "/api/core/v2/projects/*/boards/*")) != null) return removeBoard(r, a[0], a[1]);
        if ((a = on(r, "GET", "/api/core/v2/projects/*/boards/*/devices")) != null) return boardDevices(r, a[0], a[1]);
        if ((a = on(r, "PUT", "/api/core/v2/projects/*/boards/*/devices/*")) != null) return updateDevice(r, a[0], a[1], a[2]);
        if ((a = on(r, "GET", "/api/core/v2/boards/*/sensor")) != null) return boardSensors(r, a[0]);
        if ((a = on(r, "GET", "/api/core/v2/boards/*/sensor/*/report-*")) != null) return sensorReport(r, a[2], a[0], null, a[1]);
        if ((a = on(r, "GET", "/api/core/v2/report/ap-wireless/*/board/*/ap/*/sensor/*")) != null) return sensorReport(r, a[0], a[1], a[2], a[3]);
        if ((a = on(r, "POST", "/api/core/v2/ap-wireless/add-ap")) != null) return addAccessPoint(r);
        if ((a = on(r, "DELETE", "/api/core/v2/ap-wireless/delete/*")) != null) return removeAccessPoint(r, a[0]);
        if ((a = on(r, "POST", "/api/core/v2/report/monthly")) != null) return monthlyReport(r);
        if ((a = on(r, "GET", "/api/core/v2/board-types")) != null) return boardTypes(r);
        if ((a = on(r, "POST", "/api/core/v2/images")) != null) return uploadImage(r);
        if ((a = on(r, "GET", "/api/core/v2/images/*")) != null) return image(a[0]);

        // Auth host: base <root>/
        if ((a = on(r, "POST", "/api/auth/login")) != null) return login(r);
        if ((a = on(r, "POST", "/api/auth/social-login")) != null) return socialLogin(r);
        if ((a = on(r, "POST", "/api/auth/refresh-token")) != null) return refreshToken(r);
        if ((a = on(r, "POST", "/api/auth/register")) != null) return register(r);
        if ((a = on(r, "POST", "/api/auth/social-link")) != null) return socialLink(r);
        if ((a = on(r, "POST", "/api/auth/otp/request")) != null) return requestOtp(r);
        if ((a = on(r, "POST", "/api/auth/otp/verify")) != null) return verifyOtp(r);
        if ((a = on(r, "POST", "/api/auth/password-reset")) != null) return passwordResetByUsername(r);
        if ((a = on(r, "PUT", "/api/auth/password-reset")) != null) return passwordResetByEmail(r);
        if ((a = on(r, "PUT", "/api/auth/reset-password")) != null) return resetPassword(r);
        if ((a = on(r, "GET", "/api/auth/profile")) != null) return ok("data", profileJson(caller(r)));
        if ((a = on(r, "PUT", "/api/auth/profile")) != null) return updateProfile(r);
        if ((a = on(r, "GET", "/api/provinces")) != null) return names(provinces);
        if ((a = on(r, "GET", "/api/provinces/*/districts")) != null) return names(district(a[0], null));
        if ((a = on(r, "GET", "/api/provinces/*/districts/*/sub-districts")) != null) return names(district(a[0], a[1]));
        if ((a = on(r, "GET", "/api/noti")) != null) return notificationPage(r);
        if ((a = on(r, "POST", "/api/noti/register")) != null) return registerPushToken(r);
        if ((a = on(r, "DELETE", "/api/noti/*")) != null) return deletePushToken(r, a[0]);
        if ((a = on(r, "GET", "/api/organizations")) != null) return memberships(r);
        if ((a = on(r, "POST", "/api/organizations/*/invite")) != null) return invite(r, a[0]);
        if ((a = on(r, "POST", "/api/organizations/*/invite/*/*")) != null) return answerInvite(r, a[0], a[1], a[2]);
        throw new Fail(404, "No such endpoint: " + r.method + " " + r.path);
    }

    // ---- Accounts and tokens ----

    private JsonObject userByLogin(String login) {
        if (login == null || login.isEmpty()) return null;
        for (JsonObject user : all(users)) {
            if (login.equals(str(user, "username")) || login.equalsIgnoreCase(String.valueOf(str(user, "email")))) return user;
        }
        return null;
    }

    private JsonObject tokensFor(JsonObject user) {
        String access = "at-" + hex(16), refresh = "rt-" + hex(16);
        accessTokens.put(access, num(user, "id"));
        refreshTokens.put(refresh, num(user, "id"));
        accessOfRefresh.put(refresh, access);
        return obj("access_token", access, "token_type", "Bearer", "refresh_token", refresh,
                "expires_in", 3600, "uid", num(user, "id"));
    }

    /** The signed-in user of a request: 401 for a missing, unknown or expired bearer token. */
    private JsonObject caller(Req r) {
        String header = r.header("Authorization");
        if (header == null || !header.startsWith("Bearer ") || header.length() == 7) throw new Fail(401, "Bearer token required");
        String token = header.substring(7).trim();
        Integer id = accessTokens.get(token);
        if (id == null) throw new Fail(401, "Invalid token");
        if (expiredTokens.contains(token)) throw new Fail(401, "Token expired");
        return find(users, "id", id);
    }

    private Resp login(Req r) {
        JsonObject b = r.obj();
        String login = first(str(b, "username"), str(b, "email"), str(b, "login"));
        String password = str(b, "password");
        if (blank(login) || blank(password)) throw new Fail(400, "Username and password are required");
        JsonObject user = userByLogin(login);
        if (user == null || !password.equals(str(user, "password"))) throw new Fail(400, "Invalid username or password");
        if (num(user, "activated") != 1) throw new Fail(403, "Account is not activated");
        return json(200, tokensFor(user));
    }

    private Resp socialLogin(Req r) {
        String token = str(r.obj(), "token");
        if (blank(token)) throw new Fail(400, "Social token is required");
        JsonObject user = userBySocialToken(token);
        if (user == null) throw new Fail(404, "Social account not linked");
        return json(200, tokensFor(user));
    }

    private JsonObject userBySocialToken(String token) {
        for (JsonObject user : all(users)) {
            if (find(user.getAsJsonArray("social"), "token", token) != null) return user;
        }
        return null;
    }

    /** A used refresh token is gone, and so is the access token issued with it. */
    private Resp refreshToken(Req r) {
        JsonObject b = r.obj();
        if (!"refresh_token".equals(str(b, "grant_type"))) throw new Fail(400, "grant_type must be refresh_token");
        String refresh = str(b, "refresh_token");
        Integer id = refresh == null ? null : refreshTokens.remove(refresh);
        if (id == null) throw new Fail(401, "Invalid refresh token");
        accessTokens.remove(accessOfRefresh.remove(refresh));
        return json(200, tokensFor(find(users, "id", id)));
    }

    private Resp register(Req r) {
        JsonObject b = r.obj();
        String username = str(b, "username"), email = str(b, "email"), password = str(b, "password");
        if (blank(username) && blank(email)) throw new Fail(400, "Username or e-mail is required");
        if (blank(password)) throw new Fail(400, "Password is required");
        if (!blank(username) && userByLogin(username) != null) throw new Fail(400, "Username already exists");
        if (!blank(email) && userByLogin(email) != null) throw new Fail(400, "E-mail already exists");
        JsonObject user = obj("id", newId(users), "username", username == null ? "" : username, "password", password,
                "email", email, "first_name", str(b, "firstname"), "last_name", str(b, "lastname"), "activated", 0,
                "details", new JsonObject(), "social", new JsonArray());
        applyDetail(user, b.get("detail"));
        users.add(user);
        return json(201, obj("message", "Registered", "data", obj("id", num(user, "id"), "username", username, "email", email)));
    }

    /** Links a social token to the signed-in user, or to the user the "provider" field names. */
    private Resp socialLink(Req r) {
        JsonObject b = r.obj();
        String token = str(b, "token"), provider = str(b, "provider");
        if (blank(token)) throw new Fail(400, "Social token is required");
        JsonObject user = r.header("Authorization") != null ? caller(r) : userByLogin(provider);
        if (user == null) throw new Fail(404, "User not found");
        JsonObject owner = userBySocialToken(token);
        if (owner != null && owner != user) throw new Fail(400, "Social account already linked to another user");
        if (owner == null) {
            String name = "facebook".equals(provider) || "google".equals(provider) ? provider : "social";
            user.getAsJsonArray("social").add(obj("provider", name, "token", token, "provider_user_id", token));
        }
        // The social provider vouches for the account, as the OTP does for a phone.
        user.addProperty("activated", 1);
        return ok("message", "Social account linked");
    }

    private Resp requestOtp(Req r) {
        String to = str(r.obj(), "to");
        if (blank(to)) throw new Fail(400, "Phone number is required");
        if (userByLogin(to) == null) throw new Fail(404, "User not found");
        String ref = "";
        for (int i = 0; i < 4; i++) ref += (char) ('A' + random.nextInt(26));
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.add(obj("to", to, "ref", ref, "code", code, "verified", false, "used", false));
        return ok("message", "OTP sent", "data", obj("ref", ref, "to", to));
    }

    private JsonObject otp(String to, String ref) {
        for (JsonObject otp : all(otps)) {
            if (otp.get("to").getAsString().equals(to) && otp.get("ref").getAsString().equals(ref)
                    && !otp.get("used").getAsBoolean()) return otp;
        }
        return null;
    }

    /** A right code activates the account of that phone. */
    private Resp verifyOtp(Req r) {
        JsonObject b = r.obj();
        JsonObject otp = otp(str(b, "phone_number"), str(b, "ref"));
        if (otp == null) throw new Fail(400, "OTP reference not found");
        if (!otp.get("code").getAsString().equals(str(b, "code"))) throw new Fail(400, "Invalid OTP code");
        otp.addProperty("verified", true);
        userByLogin(str(b, "phone_number")).addProperty("activated", 1);
        return ok("message", "OTP verified");
    }

    private Resp passwordResetByUsername(Req r) {
        JsonObject user = userByLogin(str(r.obj(), "username"));
        if (user == null) throw new Fail(404, "User not found");
        if (blank(str(user, "email"))) throw new Fail(400, "The account has no e-mail address");
        passwordResets.add(str(user, "email"));
        return ok("message", "A reset link was sent to " + str(user, "email"));
    }

    private Resp passwordResetByEmail(Req r) {
        caller(r);
        JsonObject user = userByLogin(str(r.obj(), "email"));
        if (user == null) throw new Fail(404, "No account has this e-mail address");
        passwordResets.add(str(user, "email"));
        return ok("message", "A reset link was sent to " + str(user, "email"));
    }

    /** Takes a verified OTP of the same username, once. */
    private Resp resetPassword(Req r) {
        JsonObject b = r.obj();
        String username = str(b, "username"), password = str(b, "password");
        if (password == null || password.length() < 6) throw new Fail(400, "Password must have at least 6 characters");
        if (!password.equals(str(b, "confirm_password"))) throw new Fail(400, "Passwords do not match");
        JsonObject user = userByLogin(username);
        if (user == null) throw new Fail(404, "User not found");
        JsonObject otp = otp(username, str(b, "ref"));
        if (otp == null || !otp.get("code").getAsString().equals(str(b, "code")) || !otp.get("verified").getAsBoolean()) {
            throw new Fail(400, "OTP is not verified");
        }
        otp.addProperty("used", true);
        user.addProperty("password", password);
        return ok("message", "Password changed");
    }

    private JsonObject profileJson(JsonObject user) {
        JsonObject d = user.getAsJsonObject("details");
        JsonObject details = obj("address", str(d, "address"), "birthday", str(d, "birthday"), "gender", str(d, "gender"),
                "postcode", str(d, "postcode"), "province_id", num(d, "province_id"), "district_id", num(d, "district_id"),
                "sub_district_id", num(d, "sub_district_id"), "user_id", num(user, "id"));
        JsonObject province = find(provinces, "id", num(d, "province_id"));
        JsonObject district = province == null ? null : find(province.getAsJsonArray("districts"), "id", num(d, "district_id"));
        JsonObject sub = district == null ? null : find(district.getAsJsonArray("sub_districts"), "id", num(d, "sub_district_id"));
        details.add("geo_info", obj("latitude", 0, "longitude", 0, "level", 3, "province_id", num(d, "province_id"),
                "district_id", num(d, "district_id"), "sub_district_id", num(d, "sub_district_id"),
                "province", province == null ? null : province.get("name"), "district", district == null ? null : district.get("name"),
                "sub_district", sub == null ? null : sub.get("name")));
        JsonArray social = new JsonArray();
        int i = 1;
        for (JsonObject s : all(user.getAsJsonArray("social"))) {
            social.add(obj("id", i++, "provider", str(s, "provider"), "provider_user_id", str(s, "provider_user_id"),
                    "user_id", num(user, "id"), "createdAt", time(startedAt), "updatedAt", time(startedAt)));
        }
        return obj("id", num(user, "id"), "username", str(user, "username"), "email", str(user, "email"),
                "first_name", str(user, "first_name"), "last_name", str(user, "last_name"), "activated", num(user, "activated"),
                "activation_key", null, "reset_key", null, "reset_date", null, "image_url", null, "lang_key", "th",
                "created_by", "system", "createdAt", time(startedAt), "user_details", details, "social_accounts", social);
    }

    /** The body is what the app sends as UserRegisterData; empty strings leave a field as it was. */
    private Resp updateProfile(Req r) {
        JsonObject user = caller(r), b = r.obj();
        String username = str(b, "username"), email = str(b, "email");
        if (!blank(username) && !username.equals(str(user, "username"))) {
            if (userByLogin(username) != null) throw new Fail(400, "Username already exists");
            user.addProperty("username", username);
        }
        if (!blank(email) && !email.equalsIgnoreCase(String.valueOf(str(user, "email")))) {
            if (userByLogin(email) != null) throw new Fail(400, "E-mail already exists");
            user.addProperty("email", email);
        }
        if (!blank(str(b, "firstname"))) user.addProperty("first_name", str(b, "firstname"));
        if (!blank(str(b, "lastname"))) user.addProperty("last_name", str(b, "lastname"));
        if (!blank(str(b, "password"))) user.addProperty("password", str(b, "password"));
        applyDetail(user, b.get("detail"));
        return ok("message", "Profile saved", "data", profileJson(user));
    }

    private void applyDetail(JsonObject user, JsonElement detail) {
        if (detail == null || !detail.isJsonObject()) return;
        JsonObject d = detail.getAsJsonObject(), details = user.getAsJsonObject("details");
        for (String key : new String[]{"address", "birthday", "gender", "postcode"}) {
            if (!blank(str(d, key))) details.addProperty(key, str(d, key));
        }
        for (String key : new String[]{"province_id", "district_id", "sub_district_id"}) {
            if (num(d, key) != null && num(d, key) != 0) details.addProperty(key, num(d, key));
        }
    }

    // ---- Addresses ----

    private Resp names(JsonArray list) {
        JsonArray data = new JsonArray();
        for (JsonObject item : all(list)) data.add(obj("id", num(item, "id"), "name", item.get("name")));
        return ok("data", data);
    }

    /** The districts of a province, or with a district id the sub-districts of that district. */
    private JsonArray district(String provinceId, String districtId) {
        JsonObject province = find(provinces, "id", provinceId);
        if (province == null) throw new Fail(404, "Province " + provinceId + " not found");
        if (districtId == null) return province.getAsJsonArray("districts");
        JsonObject district = find(province.getAsJsonArray("districts"), "id", districtId);
        if (district == null) throw new Fail(404, "District " + districtId + " not found");
        return district.getAsJsonArray("sub_districts");
    }

    // ---- Notifications and push tokens ----

    private Resp notificationPage(Req r) {
        JsonObject user = caller(r);
        int page = toInt(r.query.getOrDefault("page", "1"), "page");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : all(notifications)) if (num(n, "user").equals(num(user, "id"))) mine.add(n);
        mine.sort(Comparator.comparingLong((JsonObject n) -> -n.get("time").getAsLong()).thenComparing(n -> num(n, "id")));
        int totalPage = (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            data.add(notificationJson(mine.get(i)));
        }
        return ok("data", data, "total_record", mine.size(), "total_page", totalPage, "offset", Math.max(0, (page - 1) * PAGE_SIZE),
                "limit", PAGE_SIZE, "page", page, "prev_page", page > 1 ? page - 1 : null, "next_page", page < totalPage ? page + 1 : null);
    }

    private JsonObject notificationJson(JsonObject n) {
        JsonObject invite = num(n, "invite") == null ? null : find(members, "id", num(n, "invite"));
        String date = time(n.get("time").getAsLong());
        return obj("id", num(n, "id"), "user_id", num(n, "user"), "type", invite == null ? "board" : "invite",
                "title", str(n, "title"), "message", str(n, "message"), "status", invite == null ? "unread" : str(invite, "status"),
                "date", new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(n.get("time").getAsLong())),
                "board_name", str(n, "board_name"), "board_status", str(n, "board_status"),
                "type_status", str(n, "type_status"), "notification_board_status", str(n, "type_status"),
                "createdAt", date, "updatedAt", date, "deleteAt", null, "user", null,
                "invite_id", invite == null ? null : str(invite, "id"), "organization_id", invite == null ? null : str(invite, "organization"));
    }

    /** The same token twice is one subscription; a token moves to the user who registers it last. */
    private Resp registerPushToken(Req r) {
        JsonObject user = caller(r), b = r.obj();
        String token = str(b, "firebase_token");
        if (blank(token)) throw new Fail(400, "firebase_token is required");
        JsonObject record = find(pushTokens, "firebase_token", token);
        if (record == null) {
            record = obj("id", newId(pushTokens), "client_uuid", UUID.randomUUID().toString(), "firebase_token", token,
                    "createdAt", time(System.currentTimeMillis()));
            pushTokens.add(record);
        }
        record.addProperty("user_id", num(user, "id"));
        record.addProperty("status", str(b, "status") == null ? "active" : str(b, "status"));
        record.addProperty("updatedAt", time(System.currentTimeMillis()));
        return ok("message", "Subscribed", "data", record);
    }

    private Resp deletePushToken(Req r, String id) {
        JsonObject user = caller(r), record = find(pushTokens, "id", id);
        if (record == null || !num(record, "user_id").equals(num(user, "id"))) throw new Fail(404, "Push token " + id + " not found");
        pushTokens.remove(record);
        return ok("message", "Unsubscribed", "data", record);
    }

    // ---- Organisations, members and invitations ----

    /** The caller's memberships, one user group a role: {user_group_id, name, role, organizations[]}. */
    private Resp memberships(Req r) {
        JsonObject user = caller(r);
        Map<String, JsonArray> byRole = new LinkedHashMap<>();
        for (JsonObject m : all(members)) {
            if (!num(m, "user").equals(num(user, "id")) || "declined".equals(str(m, "status"))) continue;
            JsonObject org = find(organizations, "id", num(m, "organization"));
            byRole.computeIfAbsent(str(m, "role"), k -> new JsonArray()).add(obj("id", num(org, "id"),
                    "user_id", num(org, "owner"), "invite_id", num(m, "id"), "name", str(org, "name"), "status", str(m, "status")));
        }
        JsonArray data = new JsonArray();
        int id = 1;
        for (Map.Entry<String, JsonArray> group : byRole.entrySet()) {
            String role = group.getKey();
            data.add(obj("user_group_id", id++, "name", Character.toUpperCase(role.charAt(0)) + role.substring(1),
                    "role", role, "organizations", group.getValue()));
        }
        return ok("data", data);
    }

    /** Body {username | email | user_id, role}; the owner or an admin invites. */
    private Resp invite(Req r, String orgId) {
        JsonObject user = caller(r), b = r.obj();
        JsonObject org = find(organizations, "id", orgId);
        if (org == null) throw new Fail(404, "Organisation " + orgId + " not found");
        String role = roleInOrganization(org, num(user, "id"));
        if (!"owner".equals(role) && !"admin".equals(role)) throw new Fail(403, "Only the owner or an admin can invite");
        if (b.size() == 0) throw new Fail(400, "Who to invite is required");
        JsonObject invitee = num(b, "user_id") != null ? find(users, "id", num(b, "user_id")) : userByLogin(first(str(b, "username"), str(b, "email")));
        if (invitee == null) throw new Fail(404, "User not found");
        if (roleInOrganization(org, num(invitee, "id")) != null || pendingInvite(org, invitee) != null) {
            throw new Fail(400, "Already a member or invited");
        }
        JsonObject member = obj("id", newId(members), "organization", num(org, "id"), "user", num(invitee, "id"),
                "role", "admin".equals(str(b, "role")) ? "admin" : "guest", "status", "pending");
        members.add(member);
        notifications.add(obj("id", newId(notifications), "user", num(invitee, "id"), "title", "Invitation",
                "message", str(org, "name") + " invites you to join", "board_name", str(org, "name"), "board_status", "invite",
                "type_status", "7", "invite", num(member, "id"), "time", System.currentTimeMillis()));
        return ok("message", "Invitation sent", "data", obj("invite_id", num(member, "id")));
    }

    private JsonObject pendingInvite(JsonObject org, JsonObject user) {
        for (JsonObject m : all(members)) {
            if (num(m, "organization").equals(num(org, "id")) && num(m, "user").equals(num(user, "id"))
                    && "pending".equals(str(m, "status"))) return m;
        }
        return null;
    }

    private Resp answerInvite(Req r, String orgId, String inviteId, String type) {
        JsonObject user = caller(r), m = find(members, "id", inviteId);
        if (m == null || !str(m, "organization").equals(orgId) || !num(m, "user").equals(num(user, "id"))) {
            throw new Fail(404, "Invitation " + inviteId + " not found");
        }
        if (!"pending".equals(str(m, "status"))) throw new Fail(400, "The invitation was already answered");
        if ("accept".equals(type)) {
            m.addProperty("status", "accepted");
            return ok("message", "Invitation accepted");
        }
        if ("denine".equals(type) || "decline".equals(type)) {
            m.addProperty("status", "declined");
            return ok("message", "Invitation declined");
        }
        throw new Fail(400, "Unknown answer " + type);
    }

    /** "owner", the accepted member's role, or null. */
    private String roleInOrganization(JsonObject org, Integer userId) {
        if (num(org, "owner").equals(userId)) return "owner";
        for (JsonObject m : all(members)) {
            if (num(m, "organization").equals(num(org, "id")) && num(m, "user").equals(userId)
                    && "accepted".equals(str(m, "status"))) return str(m, "role");
        }
        return null;
    }

    // ---- Farms ----

    private String roleOnFarm(JsonObject farm, Integer userId) {
        if (num(farm, "owner").equals(userId)) return "owner";
        JsonObject org = num(farm, "organization") == null ? null : find(organizations, "id", num(farm, "organization"));
        return org == null ? null : roleInOrganization(org, userId);
    }

    /** The farm the caller may see (or, with change, change): 404 unknown, 403 not theirs or a guest's. */
    private JsonObject farmFor(Req r, String id, boolean change) {
        JsonObject user = caller(r), farm = find(farms, "id", id);
        if (farm == null) throw new Fail(404, "Farm " + id + " not found");
        String role = roleOnFarm(farm, num(user, "id"));
        if (role == null) throw new Fail(403, "No access to this farm");
        if (change && "guest".equals(role)) throw new Fail(403, "A guest can't change this farm");
        return farm;
    }

    private JsonObject farmJson(JsonObject farm) {
        JsonObject owner = find(users, "id", num(farm, "owner"));
        String image = str(farm, "image");
        return obj("id", num(farm, "id"), "name", str(farm, "name"), "type", str(farm, "type"),
                "organization_id", num(farm, "organization"), "project_type_id", num(farm, "project_type_id"),
                "user_id", num(farm, "owner"), "created_by", str(owner, "username"), "created_date", time(startedAt),
                "last_modified_by", str(owner, "username"), "last_modified_date", time(startedAt),
                "image", image == null ? null : obj("id", num(farm, "id"), "project_id", num(farm, "id"), "source", "upload",
                        "link", coreUrl() + "core/v2/images/" + image, "created_at", time(startedAt), "updated_at", time(startedAt)));
    }

    private static Resp farmList(List<JsonElement> items) {
        JsonArray data = new JsonArray();
        for (JsonElement item : items) data.add(item);
        return ok("data", data, "total", data.size(), "perPage", data.size(), "page", 1, "lastPage", 1);
    }

    private Resp ownFarms(Req r) {
        JsonObject user = caller(r);
        List<JsonElement> own = new ArrayList<>();
        for (JsonObject farm : all(farms)) if (num(farm, "owner").equals(num(user, "id"))) own.add(farmJson(farm));
        return farmList(own);
    }

    /** user_id names the organisation by its id, as the app sends it; only a member sees its farms. */
    private Resp organizationFarms(Req r) {
        JsonObject user = caller(r);
        String key = r.query.get("user_id");
        if (blank(key)) throw new Fail(400, "user_id is required");
        List<JsonElement> shared = new ArrayList<>();
        for (JsonObject farm : all(farms)) {
            JsonObject org = num(farm, "organization") == null ? null : find(organizations, "id", num(farm, "organization"));
            if (org != null && key.equals(str(org, "id")) && roleInOrganization(org, num(user, "id")) != null) shared.add(farmJson(farm));
        }
        return farmList(shared);
    }

    /** Body {name, type | project_type_id}, as the farm screen sends it. */
    private Resp createFarm(Req r) {
        JsonObject user = caller(r), b = r.obj();
        if (blank(str(b, "name"))) throw new Fail(400, "Farm name is required");
        JsonObject farm = obj("id", newId(farms), "owner", num(user, "id"), "name", str(b, "name"), "type", str(b, "type"),
                "project_type_id", num(b, "project_type_id"), "organization", null, "image", null);
        farms.add(farm);
        return json(201, obj("message", "Farm created", "data", farmJson(farm)));
    }

    private Resp updateFarm(Req r, String id) {
        JsonObject farm = farmFor(r, id, true), b = r.obj();
        if (b.has("name") && blank(str(b, "name"))) throw new Fail(400, "Farm name is required");
        if (b.has("name")) farm.addProperty("name", str(b, "name"));
        if (!blank(str(b, "type"))) farm.addProperty("type", str(b, "type"));
        if (num(b, "project_type_id") != null) farm.addProperty("project_type_id", num(b, "project_type_id"));
        return ok("message", "Farm saved", "data", farmJson(farm));
    }

    /** Only the owner deletes a farm; its boards go back to being free. */
    private Resp deleteFarm(Req r, String id) {
        JsonObject farm = farmFor(r, id, true);
        if (!num(farm, "owner").equals(num(caller(r), "id"))) throw new Fail(403, "Only the owner can delete the farm");
        for (JsonObject board : all(boards)) if (num(farm, "id").equals(num(board, "farm"))) board.add("farm", JsonNull.INSTANCE);
        farms.remove(farm);
        return ok("message", "Farm deleted");
    }

    /** Multipart "file" and "project_id": the farm's new photo; the reply's data is its link. */
    private Resp uploadImage(Req r) {
        Map<String, Object> parts = multipart(r);
        if (!(parts.get("file") instanceof byte[])) throw new Fail(400, "An image file is required");
        JsonObject farm = farmFor(r, String.valueOf(parts.get("project_id")), true);
        String name = "farm-" + num(farm, "id") + "-" + (images.size() + 1) + ".jpg";
        images.put(name, (byte[]) parts.get("file"));
        farm.addProperty("image", name);
        return ok("message", "Image uploaded", "data", coreUrl() + "core/v2/images/" + name);
    }

    private Resp image(String name) {
        byte[] bytes = images.get(name);
        if (bytes == null) throw new Fail(404, "Image " + name + " not found");
        return new Resp(200, bytes, "image/jpeg");
    }

    private static Map<String, Object> multipart(Req r) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new Fail(400, "A multipart body is expected");
        String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        Map<String, Object> parts = new HashMap<>();
        for (String part : all.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            boolean file = part.substring(0, head).contains("filename=");
            parts.put(name.group(1), file ? bytes : new String(bytes, StandardCharsets.UTF_8));
        }
        return parts;
    }

    // ---- Boards ----

    private JsonObject boardType(JsonObject board) {
        return find(boardTypes, "id", num(board, "type"));
    }

    private JsonObject boardJson(JsonObject board) {
        JsonObject type = boardType(board);
        return obj("id", num(board, "id"), "board_id", num(board, "id"), "serial", str(board, "serial"), "name", str(board, "name"),
                "project_id", num(board, "farm"), "slot", type == null ? null : num(type, "slot"), "board_type", type);
    }

    /** The board on a farm the caller may see (or change). */
    private JsonObject boardFor(Req r, String serial, boolean change) {
        JsonObject board = find(boards, "serial", serial);
        if (board == null) throw new Fail(404, "Board " + serial + " not found");
        if (num(board, "farm") == null) throw new Fail(404, "Board " + serial + " is not on a farm");
        farmFor(r, str(board, "farm"), change);
        return board;
    }

    private JsonObject boardOnFarm(Req r, String farmId, String serial, boolean change) {
        JsonObject farm = farmFor(r, farmId, change), board = find(boards, "serial", serial);
        if (board == null || !num(farm, "id").equals(num(board, "farm"))) throw new Fail(404, "Board " + serial + " is not on this farm");
        return board;
    }

    private Resp farmBoards(Req r, String farmId) {
        JsonObject farm = farmFor(r, farmId, false);
        JsonArray data = new JsonArray();
        for (JsonObject board : all(boards)) if (num(farm, "id").equals(num(board, "farm"))) data.add(boardJson(board));
        return ok("data", data);
    }

    /** Body {serial, name}: a known board that is on no farm yet. */
    private Resp addBoard(Req r, String farmId) {
        JsonObject farm = farmFor(r, farmId, true), b = r.obj();
        String serial = first(str(b, "serial"), str(b, "serial_number"), str(b, "board_serial"));
        if (blank(serial)) throw new Fail(400, "Board serial is required");
        JsonObject board = find(boards, "serial", serial.trim());
        if (board == null) throw new Fail(404, "Board serial " + serial + " not found");
        if (num(board, "farm") != null) {
            throw new Fail(400, num(board, "farm").equals(num(farm, "id")) ? "The board is already on this farm" : "The board is on another farm");
        }
        board.addProperty("farm", num(farm, "id"));
        if (!blank(str(b, "name"))) board.addProperty("name", str(b, "name"));
        return json(201, obj("message", "Board added", "data", boardJson(board)));
    }

    /** Body [{"name": ...}] as SetBoardNamePresenter sends it, or {"name": ...}. */
    private Resp renameBoard(Req r, String farmId, String serial) {
        JsonObject board = boardOnFarm(r, farmId, serial, true);
        JsonElement b = r.json();
        JsonObject item = b.isJsonArray() && b.getAsJsonArray().size() > 0 ? b.getAsJsonArray().get(0).getAsJsonObject()
                : b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        if (blank(str(item, "name"))) throw new Fail(400, "Board name is required");
        board.addProperty("name", str(item, "name"));
        return ok("message", "Board renamed", "data", boardJson(board));
    }

    private Resp removeBoard(Req r, String farmId, String serial) {
        JsonObject board = boardOnFarm(r, farmId, serial, true);
        board.add("farm", JsonNull.INSTANCE);
        return ok("message", "Board removed");
    }

    private Resp boardTypes(Req r) {
        caller(r);
        return ok("data", boardTypes);
    }

    // ---- Device channels ----

    private List<JsonObject> settingsOf(String serial) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : all(devices)) if (serial.equals(str(d, "board"))) list.add(d);
        list.sort(Comparator.comparing(d -> num(d, "slot")));
        return list;
    }

    private JsonObject settingJson(JsonObject d, JsonObject board) {
        JsonObject s = d.deepCopy();
        s.remove("board");
        String type = str(d, "type");
        JsonElement active = d.get("config_" + type);
        JsonObject auto = d.get("config_auto") != null && d.get("config_auto").isJsonObject() ? d.getAsJsonObject("config_auto") : null;
        s.addProperty("device_control_id", num(d, "id"));
        s.addProperty("board_id", num(board, "id"));
        s.addProperty("project_board_id", num(board, "id"));
        s.addProperty("status", active != null && active.isJsonObject() ? str(active.getAsJsonObject(), "status") : "off");
        s.addProperty("config_sensor_id", auto == null ? null : num(auto, "sensor_id"));
        s.addProperty("kafka_topic", "board/" + str(board, "serial") + "/slot/" + num(d, "slot"));
        if (!s.has("last_modified_date")) s.addProperty("last_modified_date", time(startedAt));
        return s;
    }

    /** {data: [{project, board, settings[] by slot}]}; a board without channels answers 404 with data []. */
    private Resp boardDevices(Req r, String farmId, String serial) {
        JsonObject board = boardOnFarm(r, farmId, serial, false), farm = find(farms, "id", num(board, "farm"));
        JsonArray settings = new JsonArray();
        for (JsonObject d : settingsOf(serial)) settings.add(settingJson(d, board));
        if (settings.size() == 0) throw new Fail(404, "No device on board " + serial, obj("data", new JsonArray()));
        JsonObject project = farmJson(farm);
        project.remove("image");
        JsonObject boardInfo = obj("id", num(board, "id"), "project_id", num(farm, "id"), "board_id", num(board, "id"),
                "serial", serial, "name", str(board, "name"), "slot", settings.size());
        JsonArray data = new JsonArray();
        data.add(obj("project", project, "board", boardInfo, "settings", settings));
        return ok("data", data);
    }

    /**
     * One channel's setting: {type, slot, configCustom | configSchedule | configAuto (or their
     * snake_case keys), updateBy}. deviceId is the channel's device_id (the body's slot picks
     * among the device's channels) or its id.
     */
    private Resp updateDevice(Req r, String farmId, String serial, String deviceId) {
        JsonObject board = boardOnFarm(r, farmId, serial, true), b = r.obj();
        Integer slot = num(b, "slot");
        JsonObject setting = null;
        for (JsonObject d : settingsOf(serial)) {
            if (deviceId.equals(str(d, "device_id")) || deviceId.equals(str(d, "id"))) {
                if (setting == null || (slot != null && slot.equals(num(d, "slot")))) setting = d;
            }
        }
        if (setting == null) throw new Fail(404, "Device " + deviceId + " not found on board " + serial);
        String type = str(b, "type");
        if (type != null && !Arrays.asList("custom", "schedule", "auto").contains(type)) throw new Fail(400, "Unknown setting type " + type);
        JsonElement custom = firstElement(b, "configCustom", "config_custom");
        JsonElement schedule = firstElement(b, "configSchedule", "config_schedule");
        JsonElement auto = firstElement(b, "configAuto", "config_auto");
        if (type == null && custom == null && schedule == null && auto == null) throw new Fail(400, "No setting given");
        if ("auto".equals(type) || (auto != null && auto.isJsonObject())) {
            if (serial.startsWith("1")) throw new Fail(400, "This board has no automatic mode");
        }
        if (auto != null && auto.isJsonObject()) checkAutoSensor(auto.getAsJsonObject(), serial);
        if (schedule != null && schedule.isJsonObject() && schedule.getAsJsonObject().get("time") instanceof JsonArray) {
            int windows = schedule.getAsJsonObject().getAsJsonArray("time").size();
            Integer max = num(setting, "config_schedule_max");
            if (max != null && windows > max) throw new Fail(400, "At most " + max + " time windows");
        }
        if (type != null) setting.addProperty("type", type);
        if (custom != null) setting.add("config_custom", switchedOn(custom));
        if (schedule != null) setting.add("config_schedule", switchedOn(schedule));
        if (auto != null) setting.add("config_auto", switchedOn(auto));
        setting.addProperty("last_modified_by", first(str(b, "updateBy"), str(caller(r), "username")));
        setting.addProperty("last_modified_date", time(System.currentTimeMillis()));
        return ok("message", "Setting saved", "data", settingJson(setting, board));
    }

    /**
     * The app turns a schedule or an automatic mode on with an empty status ("off" turns it off);
     * the backend reports a mode that is on as "on", which the app's tab lock reads.
     */
    private static JsonElement switchedOn(JsonElement config) {
        if (config.isJsonObject() && "".equals(str(config.getAsJsonObject(), "status"))) config.getAsJsonObject().addProperty("status", "on");
        return config;
    }

    private void checkAutoSensor(JsonObject auto, String serial) {
        Integer sensorId = num(auto, "sensor_id");
        if (sensorId == null) return;
        JsonObject sensor = find(sensors, "id", sensorId);
        String ap = str(auto, "ap_serial");
        boolean onBoard = sensor != null && (blank(ap) ? serial.equals(str(sensor, "board"))
                : ap.equals(str(sensor, "ap")) && apOn(ap, serial) != null);
        if (!onBoard) throw new Fail(400, "Sensor " + sensorId + " is not on this board");
    }

    // ---- Sensors, access points and reports ----

    private JsonObject apOn(String apSerial, String boardSerial) {
        JsonObject ap = find(accessPoints, "serial", apSerial);
        return ap != null && boardSerial.equals(str(ap, "board")) ? ap : null;
    }

    private JsonObject sensorJson(JsonObject sensor, JsonObject board, boolean wireless) {
        JsonArray readings = sensor.getAsJsonArray("readings");
        Double latest = null;
        long newest = Long.MIN_VALUE;
        for (JsonElement e : readings) {
            if (e.getAsJsonArray().get(0).getAsLong() > newest) {
                newest = e.getAsJsonArray().get(0).getAsLong();
                latest = e.getAsJsonArray().get(1).getAsDouble();
            }
        }
        JsonObject json = obj("id", num(sensor, "id"), "name", sensor.get("name"), "unit", sensor.get("unit"),
                "status", "active", "created_at", time(startedAt), "updated_at", latest == null ? null : time(newest),
                "result_sensor", latest, "view", 1, "star", sensor.get("star"),
                "pivot", obj("sensor_id", num(sensor, "id"), "board_id", num(board, "id")));
        if (wireless) {
            json.addProperty("type", str(sensor, "type"));
            json.addProperty("ap_serial", str(sensor, "ap"));
        }
        return json;
    }

    private JsonObject apJson(JsonObject ap, JsonObject board) {
        JsonArray list = new JsonArray();
        for (JsonObject s : all(sensors)) if (str(ap, "serial").equals(str(s, "ap"))) list.add(sensorJson(s, board, true));
        return obj("ap_serial", str(ap, "serial"), "name", str(ap, "name"), "group", 1, "slot", num(ap, "slot"), "sensors", list);
    }

    /** The board's access point slots (as many as its type has): the slot's group is 1 when an access point is on it, 2 when it is free. */
    private JsonArray apSlots(JsonObject board) {
        JsonObject type = boardType(board);
        int count = type == null || num(type, "slot") == null ? 0 : num(type, "slot");
        TreeMap<Integer, JsonObject> bySlot = new TreeMap<>();
        for (int slot = 1; slot <= count; slot++) {
            bySlot.put(slot, obj("ap_serial", null, "name", "Slot " + slot, "group", 2, "slot", slot, "sensors", new JsonArray()));
        }
        for (JsonObject ap : all(accessPoints)) {
            if (str(board, "serial").equals(str(ap, "board"))) bySlot.put(num(ap, "slot"), apJson(ap, board));
        }
        JsonArray slots = new JsonArray();
        for (JsonObject slot : bySlot.values()) slots.add(slot);
        return slots;
    }

    /** The board's own sensors and its access point slots with their sensors, each with its latest value. */
    private Resp boardSensors(Req r, String serial) {
        JsonObject board = boardFor(r, serial, false), type = boardType(board);
        JsonArray own = new JsonArray(), aps = apSlots(board);
        for (JsonObject s : all(sensors)) if (serial.equals(str(s, "board"))) own.add(sensorJson(s, board, false));
        String name = str(board, "name") == null ? serial : str(board, "name");
        return ok("status", true, "message", "ok", "data", obj("id", num(board, "id"), "name", obj("th", name, "en", name),
                "prefix_sn", serial.substring(0, 1), "detail", null, "limit_control", null,
                "slot", type == null ? null : num(type, "slot"), "type", type == null ? null : type.getAsJsonObject("name").get("en").getAsString(),
                "sensors", own, "ap_wireless", aps));
    }

    /**
     * The sensor's readings over the period, one row a bucket with avg, high and low:
     * hour = the last 24 h by the hour, day = the last 7 days by the day, month = the last 31
     * days by the hour, year = the last 366 days by the day (the chart reads "hour" for hour and
     * month, "day" for day and year).
     */
    private Resp sensorReport(Req r, String period, String serial, String apSerial, String sensorId) {
        JsonObject board = boardFor(r, serial, false);
        JsonObject sensor = find(sensors, "id", sensorId);
        boolean found = sensor != null && (apSerial == null ? serial.equals(str(sensor, "board"))
                : apSerial.equals(str(sensor, "ap")) && apOn(apSerial, serial) != null);
        if (!found) throw new Fail(404, "Sensor " + sensorId + " not found on " + (apSerial == null ? serial : apSerial));
        long window;
        boolean byHour;
        switch (period) {
            case "hour": window = DAY; byHour = true; break;
            case "day": window = 7 * DAY; byHour = false; break;
            case "month": window = 31 * DAY; byHour = true; break;
            case "year": window = 366 * DAY; byHour = false; break;
            default: throw new Fail(400, "Unknown period " + period);
        }
        long now = System.currentTimeMillis();
        TreeMap<Long, List<Double>> buckets = new TreeMap<>();
        for (JsonElement e : sensor.getAsJsonArray("readings")) {
            long at = e.getAsJsonArray().get(0).getAsLong();
            if (at < now - window || at > now) continue;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(at);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            if (!byHour) c.set(Calendar.HOUR_OF_DAY, 0);
            buckets.computeIfAbsent(c.getTimeInMillis(), k -> new ArrayList<>()).add(e.getAsJsonArray().get(1).getAsDouble());
        }
        JsonArray rows = new JsonArray();
        int id = 1;
        for (Map.Entry<Long, List<Double>> bucket : buckets.entrySet()) {
            double sum = 0, high = -Double.MAX_VALUE, low = Double.MAX_VALUE;
            for (double v : bucket.getValue()) {
                sum += v;
                high = Math.max(high, v);
                low = Math.min(low, v);
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(bucket.getKey());
            rows.add(obj("id", id++, "serial", serial, "sensor_serial", apSerial == null ? serial : apSerial, "serial_id", num(sensor, "id"),
                    "avg", plain(sum / bucket.getValue().size()), "high", plain(high), "low", plain(low),
                    "hour", byHour ? c.get(Calendar.HOUR_OF_DAY) : null, "day", c.get(Calendar.DAY_OF_MONTH),
                    "month", c.get(Calendar.MONTH) + 1, "year", c.get(Calendar.YEAR), "event_time", time(bucket.getKey()),
                    "created_at", time(bucket.getKey()), "updated_at", time(bucket.getKey())));
        }
        return ok("status", true, "message", "ok", "data", rows);
    }

    /** Body {serial_board, serial_ap, slot}: a known access point that is on no board yet, put in a free slot (the first one when none is named). */
    private Resp addAccessPoint(Req r) {
        JsonObject b = r.obj();
        String serial = str(b, "serial_board"), apSerial = str(b, "serial_ap");
        if (blank(serial) || blank(apSerial)) throw new Fail(400, "serial_board and serial_ap are required");
        JsonObject board = boardFor(r, serial, true), ap = find(accessPoints, "serial", apSerial.trim());
        if (ap == null) throw new Fail(404, "Access point " + apSerial + " not found");
        if (str(ap, "board") != null) throw new Fail(400, "The access point is already on a board");
        Integer slot = num(b, "slot");
        JsonObject free = null;
        for (JsonObject s : all(apSlots(board))) {
            if (num(s, "group") == 2 && (slot == null || slot.equals(num(s, "slot"))) && free == null) free = s;
        }
        if (free == null) throw new Fail(400, slot == null ? "The board has no free slot" : "Slot " + slot + " is not a free slot of this board");
        ap.addProperty("board", serial);
        ap.addProperty("slot", num(free, "slot"));
        JsonArray data = new JsonArray();
        data.add(apJson(ap, board));
        return ok("status", true, "message", "Access point added", "data", data);
    }

    private Resp removeAccessPoint(Req r, String apSerial) {
        JsonObject ap = find(accessPoints, "serial", apSerial);
        if (ap == null || str(ap, "board") == null) throw new Fail(404, "Access point " + apSerial + " is not on a board");
        boardFor(r, str(ap, "board"), true);
        ap.add("board", JsonNull.INSTANCE);
        ap.add("slot", JsonNull.INSTANCE);
        return ok("status", true, "message", "Access point removed");
    }

    /** Body {serial, ap_serial, email, month, year}: the report is queued for mailing. */
    private Resp monthlyReport(Req r) {
        JsonObject b = r.obj();
        String serial = first(str(b, "serial"), str(b, "serial_board"), str(b, "board_serial"));
        String apSerial = first(str(b, "ap_serial"), str(b, "apSerial"), str(b, "serial_ap"));
        String email = str(b, "email");
        if (blank(serial)) throw new Fail(400, "Board serial is required");
        boardFor(r, serial, false);
        if (!blank(apSerial) && apOn(apSerial, serial) == null) throw new Fail(400, "Access point " + apSerial + " is not on this board");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "A valid e-mail address is required");
        int month = toInt(str(b, "month"), "month"), year = toInt(str(b, "year"), "year");
        if (month < 1 || month > 12) throw new Fail(400, "Month must be 1 to 12");
        if (year < 2000 || year > 2100) throw new Fail(400, "Year is out of range");
        int readings = 0;
        Calendar c = Calendar.getInstance();
        for (JsonObject s : all(sensors)) {
            boolean mine = blank(apSerial) ? serial.equals(str(s, "board")) : apSerial.equals(str(s, "ap"));
            for (JsonElement e : mine ? s.getAsJsonArray("readings") : new JsonArray()) {
                c.setTimeInMillis(e.getAsJsonArray().get(0).getAsLong());
                if (c.get(Calendar.MONTH) + 1 == month && c.get(Calendar.YEAR) == year) readings++;
            }
        }
        monthlyReports.add(obj("serial", serial, "ap_serial", apSerial, "email", email, "month", month, "year", year, "readings", readings));
        return ok("status", true, "message", "The report for " + month + "/" + year + " will be sent to " + email);
    }

    // ---- Board Wi-Fi set-up ----

    private Resp wifiSave(Req r) {
        String wifi = r.query.get("wifi");
        if (blank(wifi)) throw new Fail(400, "wifi is required");
        lastWifi = wifi;
        lastWifiPassword = r.query.getOrDefault("password", "");
        return ok("status", "saved", "wifi", wifi);
    }

    // ---- Small helpers ----

    private static String readData() throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("/backend-data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Run alone from the project folder, without the test resources on the class path
        return new String(Files.readAllBytes(Paths.get("stubs/server/resources/backend-data.json")), StandardCharsets.UTF_8);
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static List<JsonObject> all(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    /** The first object whose key has this value, compared as text. */
    private static JsonObject find(JsonArray array, String key, Object value) {
        if (value == null) return null;
        for (JsonObject o : all(array)) if (String.valueOf(value).equals(str(o, key))) return o;
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Integer num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? null : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int toInt(String s, String name) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, name + " must be a number");
        }
    }

    private static JsonElement firstElement(JsonObject o, String... keys) {
        for (String key : keys) if (o.has(key)) return o.get(key);
        return null;
    }

    private static String first(String... values) {
        for (String v : values) if (!blank(v)) return v;
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int newId(JsonArray array) {
        int max = 0;
        for (JsonObject o : all(array)) max = Math.max(max, num(o, "id") == null ? 0 : num(o, "id"));
        return max + 1;
    }

    private static long age(String text) {
        long n = Long.parseLong(text.substring(0, text.length() - 1));
        switch (text.charAt(text.length() - 1)) {
            case 'm': return n * MINUTE;
            case 'h': return n * HOUR;
            case 'd': return n * DAY;
            default: throw new IllegalArgumentException("Age " + text + " is not 20m, 3h or 2d");
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis));
    }

    private static String plain(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }
}
