// Stand-in for the app's server (the bank customer-management back end, which can't be had): a
// JDK HTTP server on 127.0.0.1 that keeps records in memory per collection, loaded from a data
// file and from what the app saves, and answers the paths of Routes the way the callers parse.
package com.altanex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Data file: one JSON object whose keys are collection names (see Routes) and whose values are
 * arrays of records. "users" holds the accounts (account, password, id, name, ...). "files" records
 * ({name, source: file path | text: content, path: optional, default "/files/<name>"}) are served
 * by GET at their path; their "url" is set to the full address. "{server}" in any value is
 * replaced by url().
 */
public final class StandInServer {

    private static final String USERS = "users";
    private static final String FILES = "files";

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final Map<String, Routes.Route> routes = Routes.build();
    private final List<String> open = Arrays.asList(Routes.OPEN);
    private final Map<String, List<JSONObject>> data = new LinkedHashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    /**
     * Access token to the user record it was issued for; entries are never removed, so a token
     * stays accepted until stop, whatever expiresDate it was answered with.
     */
    private final Map<String, JSONObject> tokens = new HashMap<>();
    /**
     * Account to its latest verify code; a new send replaces it and a successful use removes it.
     */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * One counter for every collection; load moves it past the largest all-digit id, and newId
     * skips ids that the target list already has.
     */
    private long nextId = 1;

    /**
     * Starts on a free port of 127.0.0.1 with the records of the data file; a file record's
     * "source" is read relative to the data file's folder.
     */
    public static StandInServer start(Path dataFile) throws IOException {
        return new StandInServer(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8),
                dataFile.toAbsolutePath().getParent());
    }

    /** As above; a file record's "source" is read relative to the working folder. */
    public static StandInServer start(InputStream dataFile) throws IOException {
        return new StandInServer(new String(dataFile.readAllBytes(), StandardCharsets.UTF_8), Paths.get(""));
    }

    private StandInServer(String text, Path baseDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        // "{server}" is replaced in the raw text before parsing, so it can sit in any value of the
        // data file.
        load(text.replace("{server}", url), baseDir);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The verify code last "sent" to the account by a verify-code path, or null. */
    public synchronized String lastVerifyCode(String account) {
        return codes.get(account);
    }

    /** Inserts the record (a new id when it has none) or merges it into the one with its id. */
    public synchronized JSONObject put(String collection, Map<String, Object> record) {
        JSONObject params = new JSONObject(new LinkedHashMap<>(record));
        return (JSONObject) save(collection(collection), params, new HashMap<>(), null, null).clone();
    }

    /** A copy of the collection's records as stored, newest saves first. */
    public synchronized List<JSONObject> records(String collection) {
        List<JSONObject> copy = new ArrayList<>();
        for (JSONObject rec : collection(collection)) copy.add((JSONObject) rec.clone());
        return copy;
    }

    private void load(String text, Path baseDir) throws IOException {
        JSONObject root = JSON.parseObject(text, Feature.OrderedField);
        for (Map.Entry<String, Object> e : root.entrySet()) {
            List<JSONObject> list = collection(e.getKey());
            for (Object o : (JSONArray) e.getValue()) list.add((JSONObject) o);
        }
        for (List<JSONObject> list : data.values()) {
            for (JSONObject rec : list) {
                String id = rec.getString("id");
                // Up to 15 digits always fits a long, so parseLong cannot overflow here.
                if (id != null && id.matches("\\d{1,15}")) nextId = Math.max(nextId, Long.parseLong(id) + 1);
            }
        }
        for (JSONObject rec : collection(USERS)) {
            if (rec.getString("id") == null) rec.put("id", newId(collection(USERS)));
        }
        for (JSONObject rec : collection(FILES)) {
            if (rec.getString("id") == null) rec.put("id", newId(collection(FILES)));
            String path = rec.containsKey("path") ? rec.getString("path") : "/files/" + rec.getString("name");
            byte[] bytes = rec.containsKey("source") ? Files.readAllBytes(baseDir.resolve(rec.getString("source")))
                    : rec.getString("text").getBytes(StandardCharsets.UTF_8);
            rec.remove("source");
            rec.remove("text");
            rec.remove("path");
            fileBytes.put(path, bytes);
            rec.put("url", url + path);
            rec.put("size", bytes.length);
        }
    }

    private List<JSONObject> collection(String name) {
        return data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Repeated slashes collapse and a trailing one is dropped, so "/a//b/" finds the route
            // "/a/b".
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            byte[] body = ex.getRequestBody().readAllBytes();
            String method = ex.getRequestMethod();
            // GET and HEAD only ever serve stored file bytes; every Routes path is answered for
            // the other methods.
            if (method.equals("GET") || method.equals("HEAD")) {
                serveFile(ex, URLDecoder.decode(path, "UTF-8"), method.equals("HEAD"));
                return;
            }
            Routes.Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, answer(1, "unknown path"));
                return;
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            JSONObject answer;
            // Records, tokens, codes and file bytes are all guarded by this monitor, which the
            // synchronized public methods share.
            synchronized (this) {
                JSONObject me = tokens.get(token(ex.getRequestHeaders().getFirst("Authorization")));
                if (me == null && !open.contains(route.path)) {
                    answer = answer(401, "登录已过期，请重新登录");
                } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
                    answer = upload(route, new Multipart(contentType, body));
                } else {
                    answer = act(route, params(ex.getRequestURI().getRawQuery(), body), me);
                }
            }
            send(ex, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, answer(1, String.valueOf(e)));
        }
    }

    private static String token(String authorization) {
        if (authorization == null) return null;
        String[] parts = authorization.trim().split("\\s+");
        // Takes the last whitespace-separated word, so "Bearer abc" and a bare "abc" both give
        // "abc".
        return parts[parts.length - 1];
    }

    private static JSONObject params(String query, byte[] body) throws IOException {
        JSONObject params = new JSONObject(true);
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        // JSON body fields are put after the query ones and replace any of the same name; a body
        // not starting with "{" adds nothing.
        if (text.startsWith("{")) params.putAll(JSON.parseObject(text, Feature.OrderedField));
        return params;
    }

    private JSONObject act(Routes.Route route, JSONObject params, JSONObject me) {
        if (route.action == null) return token(params);
        List<JSONObject> list = collection(route.collection);
        scope(route, params, me);
        switch (route.action) {
            case PAGE: {
                List<JSONObject> found = filter(list, params, route);
                int pageNo = Math.max(1, intParam(params, "pageNo", 1));
                int pageSize = Math.max(1, intParam(params, "pageSize", 10));
                // With 25 found, pageNo 3 and pageSize 10: from is 20, to is 25, and totalPage is
                // (25+9)/10 = 3; a page past the end gives from = to = 25 and no rows.
                int from = Math.min(found.size(), (pageNo - 1) * pageSize);
                int to = Math.min(found.size(), from + pageSize);
                return page(found.subList(from, to), found.size(), (found.size() + pageSize - 1) / pageSize);
            }
            case ALL: {
                List<JSONObject> found = filter(list, params, route);
                return page(found, found.size(), found.isEmpty() ? 0 : 1);
            }
            case GET: {
                List<JSONObject> found = filter(list, params, route);
                JSONObject rec = found.isEmpty() ? null : target(out(last(found, route)), route);
                if (route.wrap == null) return answer(rec);
                JSONObject wrapped = new JSONObject(true);
                if (rec != null) wrapped.put(route.wrap, rec);
                return answer(wrapped);
            }
            case COUNT: {
                Map<String, Integer> counts = new TreeMap<>();
                for (JSONObject rec : filter(list, params, route)) {
                    counts.merge(String.valueOf(field(rec, route.countField)), 1, Integer::sum);
                }
                JSONArray out = new JSONArray();
                for (Map.Entry<String, Integer> e : counts.entrySet()) {
                    JSONObject row = new JSONObject(true);
                    row.put(route.countField, e.getKey());
                    row.put(route.countName, e.getValue());
                    out.add(row);
                }
                return answer(out);
            }
            case COUNTS:
                return counts(route, params);
            case SAVE: {
                boolean fresh = prepare(list, params, route, me);
                JSONObject rec = save(list, params, route.fixed, null, null);
                if (route.now != null && !rec.containsKey(route.now)) rec.put(route.now, System.currentTimeMillis());
                filled(rec, params, fresh);
                for (String split : route.splits) {
                    // A split such as
                    // "overdueProgress>overdueProgress.overdueId+bankUserId>logUserName" gives the
                    // source field, the collection and the parent-id field, then the optional user
                    // field and name field.
                    String[] p = split.split("[>.+]");
                    Object items = rec.get(p[0]);
                    for (Object item : items instanceof JSONObject ? Arrays.asList(items) : (List<?>) items) {
                        JSONObject child = save(collection(p[1]), (JSONObject) ((JSONObject) item).clone(), new HashMap<>(), null, null);
                        child.put(p[2], rec.getString("id"));
                        JSONObject user = p.length > 3 ? byId(collection(USERS), child.getString(p[3])) : null;
                        if (user != null) child.put(p[4], user.get("name"));
                    }
                }
                return answer(out(nest(rec, params, route)));
            }
            case SAVE_MINE: {
                boolean fresh = prepare(list, params, route, me);
                JSONObject rec = save(list, params, route.fixed, route.owner, me.getString("id"));
                // The owner field without its "Id": messagerId sets messagerName.
                rec.put(route.owner.substring(0, route.owner.length() - 2) + "Name", me.get("name"));
                filled(rec, params, fresh);
                return answer(out(nest(rec, params, route)));
            }
            case UPDATE: {
                JSONObject rec = byId(list, params.getString("id"));
                if (rec == null) return answer(1, "记录不存在");
                merge(rec, params, route.fixed);
                return answer(out(rec));
            }
            case DELETE: {
                JSONObject rec = byId(list, params.getString("id"));
                if (rec == null) return answer(1, "记录不存在");
                list.remove(rec);
                with(route, rec);
                return answer(out(rec));
            }
            case MINE: {
                JSONObject found = null;
                for (JSONObject rec : list) {
                    if (same(field(rec, route.owner), me.getString("id"))) found = rec;
                }
                return answer(found == null ? null : out(found));
            }
            case ME:
                return answer(out(me));
            case UPDATE_ME:
                merge(me, params, route.fixed);
                return answer(out(me));
            case PASSWORD:
                if (!String.valueOf(me.get("password")).equals(params.getString("oldPassword"))) {
                    return answer(1, "原密码错误");
                }
                me.put("password", params.getString("newPassword"));
                return answer(null);
            case SEND_CODE: {
                String account = params.getString("account");
                if (user(account) == null) return answer(1, "账号不存在");
                // A random number below one million, zero-padded to six digits.
                codes.put(account, String.format("%06d", random.nextInt(1000000)));
                JSONObject a = answer(null);
                a.put("msg", "验证码已发送");
                return a;
            }
            case RESET_PASSWORD: {
                String account = params.getString("account");
                JSONObject user = user(account);
                if (user == null || !sameCode(account, params.getString("verifyCode"))) return answer(1, "验证码错误");
                codes.remove(account);
                user.put("password", params.getString("password"));
                return answer(null);
            }
            default:
                return answer(1, "unknown path");
        }
    }

    /** The "mine" and "today" options: a read keeps to the logged-in user's records of today. */
    private static void scope(Routes.Route route, JSONObject params, JSONObject me) {
        if (route.mine) params.put(route.owner, me.getString("id"));
        if (route.today != null) params.put(route.today, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    /** The record a GET answers: the last found, or with "max" the one with the highest field. */
    private static JSONObject last(List<JSONObject> found, Routes.Route route) {
        JSONObject last = found.get(found.size() - 1);
        for (JSONObject rec : found) {
            if (route.max != null && compare(field(rec, route.max), field(last, route.max)) > 0) last = rec;
        }
        return last;
    }

    /** The "target" option: the record that f (numbering the collection) and fId name, as fTarget. */
    private JSONObject target(JSONObject rec, Routes.Route route) {
        if (rec == null || route.target == null) return rec;
        int n = intParam(rec, route.target, 0);
        // With targets puHuiProduct,brochure,article and a source of 2, the brochure whose id is
        // sourceId is added as sourceTarget; 0, or any number past the list, adds nothing.
        JSONObject ref = n < 1 || n > route.targets.length ? null
                : byId(collection(route.targets[n - 1]), rec.getString(route.target + "Id"));
        if (ref != null) rec.put(route.target + "Target", out(ref));
        return rec;
    }

    /** COUNTS: the records of each collection of the route that belong to the customer of the request's id. */
    private JSONObject counts(Routes.Route route, JSONObject params) {
        JSONObject counts = new JSONObject(true);
        for (String c : route.counts) {
            String[] p = c.split(">");
            int n = 0;
            for (JSONObject rec : collection(p[0])) {
                if (same(field(rec, "customerId"), params.get("id")) || same(field(rec, "bankCustomerId"), params.get("id"))) n++;
            }
            counts.put(p[p.length - 1] + "Count", n);
        }
        return answer(counts);
    }

    /** Before a save: the route's renames ("a>" drops a) and "order"; whether the save adds a record. */
    private boolean prepare(List<JSONObject> list, JSONObject params, Routes.Route route, JSONObject me) {
        for (Map.Entry<String, String> e : route.renames.entrySet()) {
            if (!params.containsKey(e.getKey())) continue;
            Object value = params.remove(e.getKey());
            if (!e.getValue().isEmpty()) params.put(e.getValue(), value);
        }
        if (route.order != null) order(params, route.order, me);
        return byId(list, params.getString("id")) == null;
    }

    /**
     * What a save leaves to the server: a new record's createDate, and for each "xxxId" of the
     * request that names a record of "xxx" (bankUser, user: users), that record's name as "xxxName".
     */
    private void filled(JSONObject rec, JSONObject params, boolean fresh) {
        if (fresh && !rec.containsKey("createDate")) rec.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String key : params.keySet()) {
            String stem = key.endsWith("Id") ? key.substring(0, key.length() - 2) : "";
            if (stem.isEmpty() || params.get(stem + "Name") != null) continue;
            List<JSONObject> target = data.get(stem.equals("bankUser") || stem.equals("user") ? USERS : stem);
            JSONObject ref = target == null ? null : byId(target, params.getString(key));
            if (ref != null && ref.get("name") != null) rec.put(stem + "Name", ref.get("name"));
        }
    }

    /**
     * The "order" option, before the save: each of the orderItems takes the name, unit and price of
     * its bankProductId's record of the products, whose stockRemain drops by its itemCount; the
     * order gets a code, its date, state "20" (paid in points, to be shipped), the total price, the
     * logged-in user and the contact and address of its bankUserLogisticsId; the user's
     * userRank.scoreConsumed (in tenths of a point) grows by the total.
     */
    private void order(JSONObject params, String products, JSONObject me) {
        double total = 0;
        for (Object o : params.getJSONArray("orderItems")) {
            JSONObject item = (JSONObject) o;
            JSONObject product = byId(collection(products), item.getString("bankProductId"));
            if (product == null) continue;
            for (String f : new String[]{"productId", "productName", "brandName", "unit", "priceActual", "imgDisplay"}) {
                if (product.get(f) != null) item.put(f, product.get(f));
            }
            product.put("stockRemain", product.getDoubleValue("stockRemain") - item.getDoubleValue("itemCount"));
            total += product.getDoubleValue("priceActual") * item.getDoubleValue("itemCount");
        }
        Date now = new Date();
        params.put("orderCode", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(now));
        params.put("orderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        params.put("orderState", "20");
        params.put("totalPrice", total);
        params.put("bankUserId", me.getString("id"));
        JSONObject address = byId(collection("logistics"), params.getString("bankUserLogisticsId"));
        if (address != null) {
            params.put("orderContact", address.get("contact"));
            params.put("orderTelphone", address.get("telphone"));
            params.put("orderAddress", address.get("address"));
        }
        for (JSONObject rank : collection("userRank")) {
            // Adds the total in tenths, rounded: a total of 12.34 adds 123.
            if (same(rank.get("userId"), me.getString("id"))) rank.put("scoreConsumed", rank.getIntValue("scoreConsumed") + Math.round(total * 10));
        }
    }

    /** The "with" option of a DELETE: the records of another collection that name the deleted one go too. */
    private void with(Routes.Route route, JSONObject deleted) {
        if (route.with == null) return;
        String[] p = route.with.split("\\.");
        collection(p[0]).removeIf(rec -> same(field(rec, p[1]), deleted.getString("id")));
    }

    /** The token call: {account, password, grantType:"password"} or {account, verifyCode, grantType:"verifyCode"}. */
    private JSONObject token(JSONObject params) {
        String account = params.getString("account");
        JSONObject user = user(account);
        boolean ok;
        if ("verifyCode".equals(params.getString("grantType"))) {
            ok = user != null && sameCode(account, params.getString("verifyCode"));
            if (ok) codes.remove(account);
        } else {
            ok = user != null && user.get("password") != null
                    && String.valueOf(user.get("password")).equals(params.getString("password"));
        }
        if (!ok) return answer(1, "账号或密码错误");
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, user);
        JSONObject t = new JSONObject(true);
        t.put("accessToken", accessToken);
        t.put("refreshToken", UUID.randomUUID().toString());
        t.put("tokenType", "Bearer");
        t.put("expiresDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)));
        return answer(t);
    }

    private JSONObject upload(Routes.Route route, Multipart mp) {
        if (route.action != Routes.Action.UPLOAD_MANY && route.action != Routes.Action.UPLOAD_ONE) {
            return answer(1, "unknown path");
        }
        List<JSONObject> files = collection(FILES);
        JSONArray saved = new JSONArray();
        for (Multipart.Part part : mp.files) {
            String id = newId(files);
            int dot = part.fileName.lastIndexOf('.');
            String stored = id + (dot >= 0 ? part.fileName.substring(dot) : "");
            fileBytes.put("/files/" + stored, part.bytes);
            JSONObject rec = new JSONObject(true);
            rec.put("id", id);
            rec.putAll(mp.fields);
            rec.put("name", part.fileName);
            rec.put("url", url + "/files/" + stored);
            rec.put("size", part.bytes.length);
            // Inserted at the front, so records lists the newest uploads first.
            files.add(0, rec);
            saved.add(rec.clone());
        }
        if (route.action == Routes.Action.UPLOAD_MANY) return answer(saved);
        return saved.isEmpty() ? answer(1, "没有文件") : answer(saved.get(0));
    }

    private void serveFile(HttpExchange ex, String path, boolean head) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = fileBytes.get(path);
        }
        if (bytes == null) {
            send(ex, 404, answer(1, "unknown path"));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JSONObject save(List<JSONObject> list, JSONObject params, Map<String, Object> fixed, String owner, String ownerId) {
        String id = params.getString("id");
        JSONObject rec = byId(list, id);
        if (rec == null) {
            rec = new JSONObject(true);
            rec.put("id", id != null && !id.isEmpty() ? id : newId(list));
            list.add(0, rec);
        }
        merge(rec, params, fixed);
        if (owner != null) rec.put(owner, ownerId);
        return rec;
    }

    /** The route's "nest" option: the named request fields as the one element of the list at its path. */
    private static JSONObject nest(JSONObject rec, JSONObject params, Routes.Route route) {
        if (route.nestPath == null) return rec;
        JSONObject element = new JSONObject(true);
        for (String f : route.nestFields) element.put(f, params.get(f));
        String[] path = route.nestPath.split("\\.");
        JSONObject at = rec;
        for (int i = 0; i < path.length - 1; i++) {
            if (!(at.get(path[i]) instanceof JSONObject)) at.put(path[i], new JSONObject(true));
            at = at.getJSONObject(path[i]);
        }
        JSONArray list = new JSONArray();
        list.add(element);
        at.put(path[path.length - 1], list);
        return rec;
    }

    private static void merge(JSONObject rec, JSONObject params, Map<String, Object> fixed) {
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // A merge never overwrites the id; fixed fields go last and win over the request.
            if (!e.getKey().equals("id")) rec.put(e.getKey(), e.getValue());
        }
        rec.putAll(fixed);
    }

    /**
     * Records matching every request field that the collection's records have (see Routes), within
     * the request's distance of its point (see near), in the order of the route's "sort:".
     */
    private List<JSONObject> filter(List<JSONObject> list, JSONObject params, Routes.Route route) {
        List<Object[]> conds = new ArrayList<>(); // {field, kind ("=", "in", "min", "max"), value}
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String key = e.getKey();
            Object value = e.getValue();
            if (key.equals("pageNo") || key.equals("pageSize") || key.equals("distance") || value == null
                    || value instanceof Map || "".equals(value)) continue;
            String name = route.renames.getOrDefault(key, key);
            if (name.isEmpty()) continue;
            if (value instanceof List) { // "xxxs": records whose "xxx" is one of the values
                String one = name.substring(0, name.length() - 1);
                // A list under "types" becomes an "in" test on the records' "type"; an empty list,
                // or a key not ending in s, sets no test.
                if (name.endsWith("s") && !((List<?>) value).isEmpty() && has(list, one)) conds.add(new Object[]{one, "in", value});
            } else if (has(list, name)) {
                conds.add(new Object[]{name, "=", value});
            } else if ((name.endsWith("Min") || name.endsWith("Max")) && has(list, name.substring(0, name.length() - 3))) {
                // When the records lack the key itself, "xMin" and "xMax" bound field x, with both
                // bounds inclusive.
                conds.add(new Object[]{name.substring(0, name.length() - 3), name.endsWith("Min") ? "min" : "max", value});
            }
        }
        for (Map.Entry<String, Object> e : route.fixed.entrySet()) conds.add(new Object[]{e.getKey(), "=", e.getValue()});
        double[] near = near(params);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rec : list) {
            boolean ok = true;
            for (Object[] c : conds) {
                String f = (String) c[0];
                Object v = field(rec, f);
                if (c[1].equals("in")) {
                    ok = ((List<?>) c[2]).stream().anyMatch(w -> same(v, w));
                } else if (c[1].equals("=")) {
                    // Fields called name or ending in Name match by substring, and all others by
                    // same.
                    ok = (f.equals("name") || f.endsWith("Name")) && v instanceof String
                            ? ((String) v).contains(String.valueOf(c[2])) : same(v, c[2]);
                } else {
                    int cmp = compare(v, c[2]);
                    ok = v != null && (c[1].equals("min") ? cmp >= 0 : cmp <= 0);
                }
                if (!ok) break;
            }
            // A distance filter applies after the field tests; records without lat and lon get
            // Double.MAX_VALUE metres and so drop out.
            if (ok && near != null) ok = metres(rec, near) <= near[2];
            if (ok) found.add(rec);
        }
        String order = route.sortParam == null ? null : route.sorts.get(params.getString(route.sortParam));
        if (order != null) sort(found, order.substring(1), order.startsWith("-"));
        return found;
    }

    /**
     * {lat, lon, metres}: the request asks for the records within "distance" metres of nearToLat and
     * nearToLon, or of the lat and lon of the record that a "nearToXxxId" names; null when it does not.
     */
    private double[] near(JSONObject params) {
        JSONObject at = params;
        String lat = "nearToLat", lon = "nearToLon";
        for (String key : params.keySet()) {
            if (key.startsWith("nearTo") && key.endsWith("Id") && params.get(key) != null) {
                // "nearToBankCustomerId" looks the point up in collection bankCustomer and uses
                // that record's lat and lon.
                at = byId(collection(Character.toLowerCase(key.charAt(6)) + key.substring(7, key.length() - 2)), params.getString(key));
                lat = "lat";
                lon = "lon";
            }
        }
        if (at == null || at.get(lat) == null || at.get(lon) == null || params.get("distance") == null) return null;
        return new double[]{at.getDoubleValue(lat), at.getDoubleValue(lon), params.getDoubleValue("distance")};
    }

    /** Metres from the record's lat and lon to the point (great circle); a record without them is nowhere near. */
    private static double metres(JSONObject rec, double[] at) {
        if (rec.get("lat") == null || rec.get("lon") == null) return Double.MAX_VALUE;
        double lat1 = Math.toRadians(rec.getDoubleValue("lat")), lat2 = Math.toRadians(at[0]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(at[1] - rec.getDoubleValue("lon")) / 2), 2);
        // Haversine distance on a sphere of radius 6,371,000 m.
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Sorts by the record field (see Routes "sort:"); records without it come last either way. */
    private static void sort(List<JSONObject> found, String f, boolean descending) {
        found.sort((a, b) -> {
            Object x = field(a, f), y = field(b, f);
            if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
            return descending ? compare(y, x) : compare(x, y);
        });
    }

    /** The record's field; "xxxId" also reads the id of a nested "xxx" object. */
    private static Object field(JSONObject rec, String name) {
        if (rec.containsKey(name)) return rec.get(name);
        if (name.endsWith("Id") && rec.get(name.substring(0, name.length() - 2)) instanceof Map) {
            return ((Map<?, ?>) rec.get(name.substring(0, name.length() - 2))).get("id");
        }
        return null;
    }

    private static boolean has(List<JSONObject> list, String name) {
        for (JSONObject rec : list) {
            if (rec.containsKey(name)) return true;
            if (name.endsWith("Id") && rec.get(name.substring(0, name.length() - 2)) instanceof Map) return true;
        }
        return false;
    }

    private static boolean same(Object value, Object wanted) {
        // A missing field counts as false, so a filter of black=false also keeps records that have
        // no black field.
        if (value == null) return Boolean.FALSE.equals(wanted) || "false".equals(wanted);
        return String.valueOf(value).equals(String.valueOf(wanted));
    }

    private static int compare(Object a, Object b) {
        try {
            // Numbers compare by value, so "9" sorts before "10"; if either side is not a number,
            // both compare as text.
            return Double.compare(Double.parseDouble(String.valueOf(a)), Double.parseDouble(String.valueOf(b)));
        } catch (NumberFormatException e) {
            return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }

    private static JSONObject byId(List<JSONObject> list, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JSONObject rec : list) {
            if (id.equals(rec.getString("id"))) return rec;
        }
        return null;
    }

    private JSONObject user(String account) {
        if (account == null) return null;
        for (JSONObject u : collection(USERS)) {
            if (account.equals(u.getString("account"))) return u;
        }
        return null;
    }

    private boolean sameCode(String account, String code) {
        return code != null && code.equals(codes.get(account));
    }

    private String newId(List<JSONObject> list) {
        String id;
        do {
            id = String.valueOf(nextId++);
        } while (byId(list, id) != null);
        return id;
    }

    /**
     * A copy for an answer: users lose the password and carry bankContractValid false (a licence
     * check that nothing turns on); each "xxxId" whose "xxx" collection exists (bankUser, user:
     * users) and that the record has no "xxx" for gets that record as "xxx".
     */
    private JSONObject out(JSONObject rec) {
        JSONObject copy = strip(rec);
        for (Map.Entry<String, Object> e : rec.entrySet()) {
            String key = e.getKey();
            if (!key.endsWith("Id") || key.length() == 2 || e.getValue() == null || e.getValue() instanceof Map) continue;
            String stem = key.substring(0, key.length() - 2);
            String target = stem.equals("bankUser") || stem.equals("user") ? USERS : stem;
            if (rec.containsKey(stem) || !data.containsKey(target)) continue;
            JSONObject ref = byId(data.get(target), String.valueOf(e.getValue()));
            if (ref != null) copy.put(stem, strip(ref));
        }
        return copy;
    }

    private JSONObject strip(JSONObject rec) {
        JSONObject copy = (JSONObject) rec.clone();
        // Identity, not equality: only an actual stored user record is stripped.
        if (collection(USERS).stream().anyMatch(u -> u == rec)) {
            copy.remove("password");
            copy.put("bankContractValid", false);
        }
        return copy;
    }

    private static int intParam(JSONObject params, String key, int dflt) {
        try {
            return params.containsKey(key) ? Integer.parseInt(String.valueOf(params.get(key))) : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private JSONObject page(List<JSONObject> records, int count, int totalPage) {
        JSONArray rows = new JSONArray();
        for (JSONObject rec : records) rows.add(out(rec));
        JSONObject a = answer(rows);
        a.put("totalPage", totalPage);
        a.put("count", count);
        return a;
    }

    private static JSONObject answer(Object data) {
        JSONObject a = new JSONObject(true);
        a.put("code", 0);
        a.put("msg", "success");
        a.put("data", data);
        return a;
    }

    private static JSONObject answer(int code, String msg) {
        JSONObject a = new JSONObject(true);
        a.put("code", code);
        a.put("msg", msg);
        return a;
    }

    private static void send(HttpExchange ex, int status, JSONObject answer) throws IOException {
        byte[] bytes = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
