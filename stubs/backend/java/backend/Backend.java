// Stands in for the app's backend: a small HTTP server on 127.0.0.1 answering the app's calls from in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Backend {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static final String BAD_TOKEN = "登录已失效，请重新登录";
    private static final double NEARBY_METRES = 50000;

    private final Model m;
    private final HttpServer server;
    private final ExecutorService pool;
    private final File uploadDir;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, String[]> smsCodes = new HashMap<String, String[]>(); // sequenceNo -> {phone, code}
    private final Map<String, String> smsSent = new HashMap<String, String>(); // phone -> last code sent
    private final Random random = new Random();
    private final Map<String, String> lastQueries = new ConcurrentHashMap<String, String>(); // path -> raw query
    private int smsSeq = 100000;
    private int uploadSeq;

    /** A refused call: answered with a non-"200" status and a Chinese errorMsg. */
    private static class Fail extends RuntimeException {
        final String status;

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }

        Fail(String msg) {
            this("400", msg);
        }
    }

    private Backend(Model m) throws IOException {
        this.m = m;
        uploadDir = Files.createTempDirectory("backend-uploads").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.start();
    }

    public static Backend start(File seedJson) throws IOException {
        Model m = new Gson().fromJson(new String(Files.readAllBytes(seedJson.toPath()), UTF8), Model.class);
        m.settle(System.currentTimeMillis());
        return new Backend(m);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        File[] files = uploadDir.listFiles();
        if (files != null) for (File f : files) f.delete();
        uploadDir.delete();
    }

    // ---- hooks a test uses to play the shipper / the operator ----

    public synchronized void chooseDriver(int scrOrderId) {
        Model.Order chosen = hookOrder(scrOrderId, 1);
        chosen.orderStatus = 2;
        for (Model.Order o : m.orders) {
            if (o != chosen && o.sourceGoodsId == chosen.sourceGoodsId && o.orderStatus == 1) o.orderStatus = 0;
        }
    }

    public synchronized void accept(int scrOrderId) {
        hookOrder(scrOrderId, 4).orderStatus = 5;
    }

    /** The query of the last call to that path, as a log of request lines shows it, or null. */
    public String lastQuery(String path) {
        return lastQueries.get(path);
    }

    /** The last SMS code sent to that phone (what its owner reads on the phone), or null. */
    public synchronized String smsCode(String phone) {
        return smsSent.get(phone);
    }

    /** How many starts of work the backend has recorded for that user. */
    public synchronized int workRecords(int userId) {
        return m.userById(userId).workRecords;
    }

    public synchronized void setUserStatus(int userId, int status) {
        Model.User u = m.userById(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        u.status = status;
    }

    public synchronized void setLatestVersion(String versionNo, int versionStatus, String url) {
        m.version.versionNo = versionNo;
        m.version.versionStatus = versionStatus;
        m.version.url = url;
    }

    private Model.Order hookOrder(int scrOrderId, int status) {
        Model.Order o = m.order(scrOrderId);
        if (o == null || o.orderStatus != status) {
            throw new IllegalStateException("order " + scrOrderId + " is not in status " + status);
        }
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/upload/")) {
                serveFile(ex, path.substring("/upload/".length()));
                return;
            }
            Object reply;
            try {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    q.putAll(query(new String(body, UTF8))); // the form's fields: the password of login, register and reset
                }
                lastQueries.put(path.substring(1), String.valueOf(ex.getRequestURI().getRawQuery()));
                synchronized (this) {
                    reply = envelope("200", "", call(path.substring(1), q, body, type));
                }
            } catch (Fail f) {
                reply = envelope(f.status, f.getMessage(), null);
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(UTF8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        } finally {
            ex.close();
        }
    }

    private static final Object NOT_FOUND = new Object();

    private Object call(String path, Map<String, String> q, byte[] body, String contentType) {
        switch (path) {
            case "send_sms_v3": return sendSms(q);
            case "check_username_v3": return checkUsername(q);
            case "register_v3": return register(q);
            case "login_for_driver_v3": return login(q);
            case "load_userinfo_by_token": return driverInfo(auth(q));
            case "reset_password_v3": return resetPassword(q);
            case "servlet/UploadPicForAndroidV3": return upload(q, body, contentType);
            case "fulfil_for_driver_v3": return fulfil(q);
            case "record_location_v3": return recordLocation(q);
            case "check_vesion_v3": return checkVersion(q);
            case "switch_driver_status": return switchDriverStatus(q);
            case "load_focuse_line_v3": return loadFocusLines(q);
            case "add_my_focusline_v3": return addFocusLine(q);
            case "edit_focuse_line_v3": return editFocusLine(q);
            case "cancel_focuse_line_v3": return cancelFocusLine(q);
            case "findgoods_by_params_v3": return findGoodsByParams(q);
            case "findgoods_by_focuseline_v3": return findGoodsByFocusLine(q);
            case "get_goods_detail_v3": return goodsDetail(q);
            case "scramble_order_v3": return scramble(q);
            case "load_order_detail_v3": return orderDetail(q);
            case "load_my_orders_v3": return myOrders(q);
            case "pending_order_list": return pendingOrders(q);
            case "cancel_order_by_driver": return cancelOrder(q);
            case "wxwc/confirm_shipment_v3": return moveOrder(q, 2, 3);
            case "wxwc/confirm_arrival_v3": return moveOrder(q, 3, 4);
            case "wxwc/remove_order_by_id": return removeOrder(q);
            case "get_news_list": return news(q);
            case "config_for_pn_v3": return configPush(q);
            case "bug_collection_v3": return feedback(q);
            case "load_scroll_msg": return m.news.isEmpty() ? "" : m.news.get(0).newsTitle;
            default: return NOT_FOUND;
        }
    }

    // ---- accounts ----

    private Object sendSms(Map<String, String> q) {
        int type = num(q, "msgType");
        String phone = q.containsKey("account") ? q.get("account") : q.get("loginName");
        checkPhone(phone);
        Model.User u = m.userByName(phone);
        if (type == 1 && u != null) throw new Fail("该用户名已被注册");
        if (type == 2 && u == null) throw new Fail("该用户不存在");
        if (type != 1 && type != 2) throw new Fail("参数错误");
        String code = String.format("%06d", random.nextInt(1000000));
        String seq = String.valueOf(++smsSeq);
        smsCodes.put(seq, new String[]{phone, code});
        smsSent.put(phone, code);
        System.out.println("sms to " + phone + ": " + code); // the SMS gateway: the phone's owner reads it here
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("resultCode", code);
        r.put("sequenceNo", seq);
        r.put("phoneNo", phone);
        return r;
    }

    private Object checkUsername(Map<String, String> q) {
        String name = q.get("loginName");
        checkPhone(name);
        return m.userByName(name) == null ? "1" : "0";
    }

    private Object register(Map<String, String> q) {
        String name = q.get("loginName");
        checkPhone(name);
        if (m.userByName(name) != null) throw new Fail("该用户名已被注册");
        String password = q.get("password");
        if (empty(password)) throw new Fail("密码不能为空");
        useCode(q);
        Model.User u = new Model.User();
        u.userId = m.nextUserId();
        u.loginName = name;
        u.password = password;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.usertype = intOr(q, "usertype", 2);
        u.status = 1;
        m.users.add(u);
        return u.userId;
    }

    private Object resetPassword(Map<String, String> q) {
        Model.User u = m.userByName(q.get("loginName"));
        if (u == null) throw new Fail("该用户不存在");
        if (empty(q.get("password"))) throw new Fail("密码不能为空");
        useCode(q);
        u.password = q.get("password");
        return u.userId;
    }

    private Object login(Map<String, String> q) {
        Model.User u = m.userByName(q.get("loginName"));
        if (u == null || !u.password.equals(q.get("password"))) throw new Fail("用户名或密码错误");
        return driverInfo(u);
    }

    private Object fulfil(Map<String, String> q) {
        // First registration sends no valid token: the user is named by userId.
        Model.User u = m.userById(num(q, "userId"));
        if (u == null) throw new Fail("该用户不存在");
        int usertype = num(q, "usertype");
        if (usertype != 2 && usertype != 6) throw new Fail("参数错误");
        u.usertype = usertype;
        u.realName = str(q, "name");
        u.plateNo = str(q, "plateNo");
        u.myCarLength = usertype == 6 ? toDouble(q.get("myCarLength")) : 0;
        u.myCarType = intOr(q, "myCarType", 0);
        u.myCarVolume = toDouble(q.get("myCarVolume"));
        u.myCarWeight = toDouble(q.get("myCarWeight"));
        u.portrait = str(q, "portrait");
        u.idCardPic = str(q, "idCardPic");
        u.driverPic = str(q, "driverPic");
        u.vehiclePic = str(q, "vehiclePic");
        u.carPic1 = str(q, "carPic1");
        u.carPic2 = str(q, "carPic2");
        u.status = -2;
        return driverInfo(u);
    }

    private Object recordLocation(Map<String, String> q) {
        Model.User u = authUser(q, "userId");
        u.lat = toDouble(q.get("latitude"));
        u.lng = toDouble(q.get("longitude"));
        u.locationTime = (long) toDouble(q.get("timestamp"));
        return "1";
    }

    private Object switchDriverStatus(Map<String, String> q) {
        Model.User u = auth(q);
        if (num(q, "driver.driverId") != u.userId) throw new Fail("司机信息不匹配");
        if (u.status != 2) throw new Fail("您的资料尚未审核通过");
        int ws = num(q, "driver.workingStatus");
        if (ws != 0 && ws != 1) throw new Fail("参数错误");
        u.workingStatus = ws;
        if (ws == 1) u.workRecords++;
        return ws;
    }

    private Object configPush(Map<String, String> q) {
        Model.User u = authUser(q, "pnUser.userId");
        int sw = intOr(q, "pnUser.pnSwitch", -1);
        int full = intOr(q, "pnUser.pnSwitchFullVehicle", -1);
        int less = intOr(q, "pnUser.pnSwitchLessCarLoad", -1);
        double begin = toDouble(q.get("pnUser.pnBeginTime"));
        double end = toDouble(q.get("pnUser.pnEndTime"));
        if (sw < 0 || sw > 1 || full < 0 || full > 1 || less < 0 || less > 1 || begin < 0 || end > 24 || begin > end) {
            return "-1";
        }
        u.pnSwitch = sw;
        u.pnSwitchFullVehicle = full;
        u.pnSwitchLessCarLoad = less;
        u.pnBeginTime = begin;
        u.pnEndTime = end;
        return "1";
    }

    private Object feedback(Map<String, String> q) {
        Model.User u = authUser(q, "userId");
        if (empty(q.get("adviceContent"))) throw new Fail("请输入BUG或建议");
        u.feedback.add(q.get("adviceContent"));
        return "1";
    }

    private Object checkVersion(Map<String, String> q) {
        String mine = q.containsKey("vesionId") ? q.get("vesionId") : "";
        if (compareVersions(m.version.versionNo, mine) <= 0) return null;
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("newVersionUrl", m.version.url);
        r.put("versionStatus", m.version.versionStatus);
        return r;
    }

    // ---- uploads ----

    private Object upload(Map<String, String> q, byte[] body, String contentType) {
        String[] fileName = new String[1];
        byte[] data = filePart(body, contentType, fileName);
        if (data == null || data.length == 0) throw new Fail("上传失败");
        String ext = ".jpg";
        if (fileName[0] != null && fileName[0].lastIndexOf('.') >= 0) {
            ext = fileName[0].substring(fileName[0].lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
        }
        String bac = str(q, "bac").replaceAll("[^A-Za-z0-9_]", "");
        String name = (++uploadSeq) + "-" + bac + ext;
        try {
            Files.write(new File(uploadDir, name).toPath(), data);
        } catch (IOException e) {
            throw new Fail("500", "上传失败");
        }
        return baseUrl() + "upload/" + name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(uploadDir, name);
        if (name.contains("/") || name.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF8));
            return;
        }
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    /** The first multipart part with a filename (else the first part); a body that is not multipart is taken whole. */
    private static byte[] filePart(byte[] body, String contentType, String[] fileName) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return body;
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(LATIN1);
        byte[] first = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(LATIN1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, UTF8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            int fn = head.indexOf("filename=\"");
            if (fn >= 0) {
                fileName[0] = head.substring(fn + 10, head.indexOf('"', fn + 10));
                return data;
            }
            if (first == null) first = data;
            pos = next;
        }
        return first;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- focus lines ----

    private Object loadFocusLines(Map<String, String> q) {
        Model.User u = authUser(q, "focuseLine.userId");
        List<Object> r = new ArrayList<Object>();
        for (Model.FocusLine f : m.focusLines) if (f.userId == u.userId) r.add(focusLineView(f));
        return r;
    }

    private Object addFocusLine(Map<String, String> q) {
        Model.User u = authUser(q, "focuseLine.userId");
        Model.FocusLine f = new Model.FocusLine();
        f.id = m.nextFocusLineId();
        f.userId = u.userId;
        setPlaces(f, q);
        m.focusLines.add(f);
        return f.id;
    }

    private Object editFocusLine(Map<String, String> q) {
        Model.FocusLine f = ownFocusLine(q);
        setPlaces(f, q);
        return f.id;
    }

    private Object cancelFocusLine(Map<String, String> q) {
        Model.FocusLine f = ownFocusLine(q);
        m.focusLines.remove(f);
        return f.id;
    }

    private Model.FocusLine ownFocusLine(Map<String, String> q) {
        Model.User u = auth(q);
        int id = num(q, "focuseLine.id");
        for (Model.FocusLine f : m.focusLines) if (f.id == id && f.userId == u.userId) return f;
        throw new Fail("关注线路不存在");
    }

    private static void setPlaces(Model.FocusLine f, Map<String, String> q) {
        f.provinceA = str(q, "focuseLine.provinceA");
        f.cityA = str(q, "focuseLine.cityA");
        f.privinceB = str(q, "focuseLine.privinceB");
        f.cityB = str(q, "focuseLine.cityB");
    }

    // ---- goods ----

    private Object findGoodsByParams(Map<String, String> q) {
        auth(q);
        int carType = intOr(q, "wishCarType", 0);
        double carLength = toDouble(q.get("wishCarLength"));
        List<Object> r = new ArrayList<Object>();
        for (Model.Goods g : longGoods()) {
            if (!place(q.get("goodsDepartureProvince"), g.from[0]) || !place(q.get("goodsDepartureCity"), g.from[1])
                    || !place(q.get("goodsReachedProvince"), g.to[0]) || !place(q.get("goodsReachedCity"), g.to[1])) continue;
            int wct = (int) toDouble(g.wishCarType);
            if (carType != 0 && wct != 0 && wct != carType) continue;
            double wcl = toDouble(g.wishCarLength);
            if (carLength > 0 && wcl > carLength) continue;
            r.add(goodInfo(g));
        }
        return page(r, q);
    }

    private Object findGoodsByFocusLine(Map<String, String> q) {
        Model.User u = authUser(q, "userId");
        List<Object> r = new ArrayList<Object>();
        for (Model.Goods g : longGoods()) {
            for (Model.FocusLine f : m.focusLines) {
                if (f.userId == u.userId && place(f.provinceA, g.from[0]) && place(f.cityA, g.from[1])
                        && place(f.privinceB, g.to[0]) && place(f.cityB, g.to[1])) {
                    r.add(goodInfo(g));
                    break;
                }
            }
        }
        return page(r, q);
    }

    /** Open long-haul goods, newest first. */
    private List<Model.Goods> longGoods() {
        List<Model.Goods> r = new ArrayList<Model.Goods>();
        for (Model.Goods g : m.goods) if ("long".equals(g.kind) && m.open(g)) r.add(g);
        Collections.sort(r, new Comparator<Model.Goods>() {
            @Override
            public int compare(Model.Goods a, Model.Goods b) {
                return Long.compare(b.releaseTime, a.releaseTime);
            }
        });
        return r;
    }

    private Object goodsDetail(Map<String, String> q) {
        auth(q);
        Model.Goods g = m.goods(num(q, "sourceGoodsId"));
        if (g == null) throw new Fail("该货源不存在");
        return goodInfo(g);
    }

    private Object pendingOrders(Map<String, String> q) {
        authUser(q, "userId");
        final double lat = toDouble(q.get("currentLati"));
        final double lng = toDouble(q.get("currentlongi"));
        final boolean located = lat != 0 || lng != 0;
        List<Model.Goods> found = new ArrayList<Model.Goods>();
        for (Model.Goods g : m.goods) {
            if (!"short".equals(g.kind) || !m.open(g)) continue;
            if (located && distance(lat, lng, g.fromLatLng[0], g.fromLatLng[1]) > NEARBY_METRES) continue;
            found.add(g);
        }
        Collections.sort(found, new Comparator<Model.Goods>() {
            @Override
            public int compare(Model.Goods a, Model.Goods b) {
                if (located) {
                    return Double.compare(distance(lat, lng, a.fromLatLng[0], a.fromLatLng[1]),
                            distance(lat, lng, b.fromLatLng[0], b.fromLatLng[1]));
                }
                return Long.compare(b.releaseTime, a.releaseTime);
            }
        });
        List<Object> r = new ArrayList<Object>();
        for (Model.Goods g : found) r.add(grabOrder(g, null));
        return page(r, q);
    }

    // ---- orders ----

    private Object scramble(Map<String, String> q) {
        Model.User u = authUser(q, "userId");
        Model.Goods g = m.goods(num(q, "sourceGoodsId"));
        if (g == null) throw new Fail("该货源不存在");
        if (u.status != 2) throw new Fail("您的资料尚未审核通过，不能抢单");
        for (Model.Order o : m.orders) {
            if (o.userId == u.userId && o.sourceGoodsId == g.sourceGoodsId && !o.removed) throw new Fail("你已经抢过该订单");
        }
        if (!m.open(g)) throw new Fail("该货源已被抢");
        Model.Order o = new Model.Order();
        o.scrOrderId = m.nextOrderId();
        o.sourceGoodsId = g.sourceGoodsId;
        o.userId = u.userId;
        o.orderStatus = 1;
        o.createTime = System.currentTimeMillis();
        m.orders.add(o);
        return o.scrOrderId;
    }

    private Object orderDetail(Map<String, String> q) {
        return grabOrder(null, ownOrder(q, auth(q)));
    }

    /** orderStatus 3 = current (2, 3, 4), 2 = completed (5), other values = that status, absent = every grab. */
    private Object myOrders(Map<String, String> q) {
        Model.User u = authUser(q, "userId");
        int wanted = intOr(q, "orderStatus", -1);
        List<Model.Order> found = new ArrayList<Model.Order>();
        for (Model.Order o : m.orders) {
            if (o.userId != u.userId || o.removed) continue;
            int s = o.orderStatus;
            boolean match = wanted == -1 || (wanted == 3 ? s >= 2 && s <= 4 : wanted == 2 ? s == 5 : s == wanted);
            if (match) found.add(o);
        }
        Collections.sort(found, new Comparator<Model.Order>() {
            @Override
            public int compare(Model.Order a, Model.Order b) {
                return Long.compare(b.createTime, a.createTime);
            }
        });
        List<Object> r = new ArrayList<Object>();
        for (Model.Order o : found) r.add(grabOrder(null, o));
        return page(r, q);
    }

    private Object cancelOrder(Map<String, String> q) {
        Model.Order o = ownOrder(q, authUser(q, "userId"));
        if (o.orderStatus == 0) throw new Fail("订单已取消");
        if (o.orderStatus > 2) throw new Fail("订单已在运输中，不能取消");
        o.orderStatus = 0;
        o.cancelReason = intOr(q, "cancelReason", 0);
        o.cancelReasonDesc = str(q, "cancelReasonDesc");
        return o.scrOrderId;
    }

    private Object moveOrder(Map<String, String> q, int from, int to) {
        Model.Order o = ownOrder(q, authUser(q, "userId"));
        if (o.orderStatus != from) throw new Fail("订单状态不正确");
        o.orderStatus = to;
        return o.scrOrderId;
    }

    private Object removeOrder(Map<String, String> q) {
        Model.Order o = ownOrder(q, authUser(q, "userId"));
        if (o.orderStatus != 0 && o.orderStatus != 5) throw new Fail("订单进行中，不能删除");
        o.removed = true;
        return o.scrOrderId;
    }

    private Model.Order ownOrder(Map<String, String> q, Model.User u) {
        Model.Order o = m.order(num(q, "orderId"));
        if (o == null || o.userId != u.userId) throw new Fail("订单不存在");
        return o;
    }

    // ---- news ----

    private Object news(Map<String, String> q) {
        List<Object> r = new ArrayList<Object>();
        for (Model.News n : m.news) {
            Map<String, Object> v = new LinkedHashMap<String, Object>();
            v.put("newsTitle", n.newsTitle);
            v.put("content", n.content);
            v.put("createDate", n.createDate);
            r.add(v);
        }
        return page(r, q);
    }

    // ---- JSON views (field names = the app's beans) ----

    private Map<String, Object> driverInfo(Model.User u) {
        Map<String, Object> t = new LinkedHashMap<String, Object>();
        t.put("userId", u.userId);
        t.put("userToken", u.token);
        t.put("loginName", u.loginName);
        t.put("mobile", u.loginName);
        t.put("realName", u.realName);
        t.put("portrait", u.portrait);
        t.put("status", u.status);
        t.put("usertype", u.usertype);
        t.put("currLatitude", u.lat);
        t.put("currLongitude", u.lng);
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("driverId", u.userId);
        d.put("workingStatus", u.workingStatus);
        d.put("realName", u.realName);
        d.put("plateNo", u.plateNo);
        d.put("TUser", t);
        return d;
    }

    private Map<String, Object> goodInfo(Model.Goods g) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("sourceGoodsId", String.valueOf(g.sourceGoodsId));
        r.put("goodsName", g.goodsName);
        r.put("goodsType", g.goodsType);
        r.put("goodsWeight", g.weight);
        r.put("goodsVolume", g.volume);
        r.put("wishCarLength", g.wishCarLength);
        r.put("wishCarType", g.wishCarType);
        r.put("goodsDepartureProvince", g.from[0]);
        r.put("goodsDepartureCity", g.from[1]);
        r.put("goodsDepartureDistrict", g.from[2]);
        r.put("goodsReachedProvince", g.to[0]);
        r.put("goodsReachedCity", g.to[1]);
        r.put("goodsReachedDistrict", g.to[2]);
        r.put("amount", g.amount);
        r.put("deliveryTime", String.valueOf(g.deliveryTime));
        r.put("releaseTime", String.valueOf(g.releaseTime));
        r.put("desc", g.desc);
        r.put("vender", vender(g.venderId));
        return r;
    }

    /** One GrabOrder row: the goods (open, o == null) or a driver's grab of them. */
    private Map<String, Object> grabOrder(Model.Goods g, Model.Order o) {
        if (g == null) g = m.goods(o.sourceGoodsId);
        Model.Vender v = m.vender(g.venderId);
        long created = o == null ? g.releaseTime : o.createTime;
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("scrOrderId", o == null ? 0 : o.scrOrderId);
        r.put("sourceGoodsId", g.sourceGoodsId);
        r.put("orderNo", o == null ? "" : "TK" + new SimpleDateFormat("yyyyMMdd").format(new Date(created)) + o.scrOrderId);
        r.put("orderStatus", o == null ? 0 : o.orderStatus);
        r.put("departureDetail", detail(g.from));
        r.put("reachedDetail", detail(g.to));
        r.put("goodsName", g.goodsName);
        r.put("weight", toDouble(g.weight));
        r.put("desc", g.desc);
        r.put("amount", toDouble(g.amount));
        r.put("distinct", g.distinct);
        r.put("latitude", g.fromLatLng[0]);
        r.put("longitude", g.fromLatLng[1]);
        r.put("departureLatitude", g.fromLatLng[0]);
        r.put("departureLongitude", g.fromLatLng[1]);
        r.put("reachedLatitude", g.toLatLng[0]);
        r.put("reachedLongitude", g.toLatLng[1]);
        r.put("deliveryDate", g.deliveryTime);
        r.put("createTime", created);
        r.put("bookedFlag", g.bookedFlag);
        r.put("contact", v == null ? "" : v.userName);
        r.put("mobile", v == null ? "" : v.mobile);
        r.put("vender", vender(g.venderId));
        return r;
    }

    private Map<String, Object> vender(int venderId) {
        Model.Vender v = m.vender(venderId);
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("userName", v == null ? "" : v.userName);
        r.put("mobile", v == null ? "" : v.mobile);
        r.put("portrait", v == null ? "" : v.portrait);
        r.put("companyName", v == null ? "" : v.companyName);
        r.put("address", v == null ? "" : v.address);
        r.put("serviceTimes", String.valueOf(m.countGoodsOf(venderId)));
        return r;
    }

    private static Map<String, Object> focusLineView(Model.FocusLine f) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("id", f.id);
        r.put("provinceA", f.provinceA);
        r.put("cityA", f.cityA);
        r.put("privinceB", f.privinceB);
        r.put("cityB", f.cityB);
        return r;
    }

    /** "main@sub": province (+ city when it differs) + district, then the street address. */
    private static String detail(String[] place) {
        String main = place[0] + (place[1].equals(place[0]) ? "" : place[1]) + place[2];
        return main + "@" + place[3];
    }

    // ---- helpers ----

    private Model.User auth(Map<String, String> q) {
        Model.User u = m.userByToken(q.get("userToken"));
        if (u == null) throw new Fail("401", BAD_TOKEN);
        return u;
    }

    /** The token's user, who must be the one named by the userId parameter (when sent). */
    private Model.User authUser(Map<String, String> q, String userIdKey) {
        Model.User u = auth(q);
        if (q.containsKey(userIdKey) && num(q, userIdKey) != u.userId) throw new Fail("401", BAD_TOKEN);
        return u;
    }

    private void useCode(Map<String, String> q) {
        String[] sent = smsCodes.get(q.get("msgKey"));
        if (sent == null || !sent[0].equals(q.get("loginName")) || !sent[1].equals(q.get("msgCode"))) {
            throw new Fail("验证码不正确");
        }
        smsCodes.remove(q.get("msgKey"));
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
    }

    private static List<Object> page(List<Object> all, Map<String, String> q) {
        int size = Math.max(1, intOr(q, "pageSize", 10));
        int from = (Math.max(1, intOr(q, "currentPage", 1)) - 1) * size;
        if (from >= all.size()) return new ArrayList<Object>();
        return new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Place names match ignoring 省/市/区/县/自治区 suffixes; an empty or absent wish matches anything. */
    private static boolean place(String wanted, String have) {
        String w = placeCore(wanted);
        if (w.isEmpty()) return true;
        String h = placeCore(have);
        return !h.isEmpty() && (h.startsWith(w) || w.startsWith(h));
    }

    private static String placeCore(String s) {
        if (s == null) return "";
        s = s.trim();
        for (String suffix : new String[]{"自治区", "省", "市", "区", "县"}) {
            if (s.endsWith(suffix) && s.length() > suffix.length()) return s.substring(0, s.length() - suffix.length());
        }
        return s;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0;
            int r = i < y.length ? leadingInt(y[i]) : 0;
            if (p != r) return p < r ? -1 : 1;
        }
        return 0;
    }

    private static int leadingInt(String s) {
        int n = 0;
        for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++) n = n * 10 + (s.charAt(i) - '0');
        return n;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static int num(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.get(key).trim());
        } catch (RuntimeException e) {
            throw new Fail("参数错误");
        }
    }

    private static int intOr(Map<String, String> q, String key, int dflt) {
        return empty(q.get(key)) ? dflt : num(q, key);
    }

    /** Leading number of a text such as "9.6" or "9.6米"; 0 when there is none. */
    private static double toDouble(String s) {
        if (s == null) return 0;
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("^\\s*-?\\d+(\\.\\d+)?").matcher(s);
        return mt.find() ? Double.parseDouble(mt.group().trim()) : 0;
    }

    private static String str(Map<String, String> q, String key) {
        return q.containsKey(key) ? q.get(key) : "";
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, Object> envelope(String status, String errorMsg, Object result) {
        if (result == NOT_FOUND) return null;
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("status", status);
        r.put("errorMsg", errorMsg);
        r.put("result", result);
        return r;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                throw new Fail("参数错误");
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }
}
