/*
 * Stand-in for the app's REST server (the calls of api/ApiService.kt), which is not served here.
 * A test-side helper, not one of the app's classes: the JDK's HttpServer on 127.0.0.1 with state in
 * memory (users, tokens, orders, offers, ratings, chats, notifications, uploaded files served back
 * under /files/), seed data for the lookup calls, and provider-side calls (Java methods and
 * /api/provider/... endpoints) so a run or a test can play the provider.
 * Answers are JSON objects with "status" and "msg", in the shapes of the app's pojo classes; a
 * refused call (no valid token, unknown record) is HTTP 200 with status false and a msg.
 * Start: java -cp <gson.jar>:<classes> com.example.services.stubserver.StubServer [port]
 */
package com.example.services.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Requests reach handle on the server's thread pool: GET /files/name is answered from the files
 * map, and any other path is looked up as "METHOD path" in routes, where 404 means no route for
 * either method and 405 means a route exists only for the other one. A Req merges the query, form,
 * JSON or multipart fields into p before its route runs. Routes run while holding the server's
 * monitor, the same lock the synchronized provider-side methods take, so the maps change one call
 * at a time. auth maps the token header to r.user. Orders, offers, ratings, chats, messages, notes
 * and stored uploads take ids from the shared nextId counter, which seed sets to 100 after adding
 * providers 1 to 3. A RuntimeException in a route gives HTTP 500 with status false.
 */
public final class StubServer {

    // ---- state --------------------------------------------------------------------------------

    static final class User {
        int id, governmentId;
        String username, phone, countryCode, password, image = "", fcmToken = "";
        int mobileId;
    }

    static final class Provider {
        int id;
        String nameAr, nameEn, phone, countryCode, image, descAr, descEn;
        final List<Rate> rates = new ArrayList<>();
    }

    static final class Rate {
        int id, userId, orderId;
        float rate;
        String comment;
    }

    static final class Order {
        int id, userId, departId, governmentId, status = 1;
        String body, createdAt;
    }

    /** accepted: 0 pending, 1 accepted, -1 rejected (rejected offers are not listed). */
    static final class Offer {
        int id, orderId, providerId, accepted;
        String price, workTime;
    }

    static final class Message {
        int id, chatId, userId, providerId, orderId;
        boolean fromUser, read;
        String message = "", image = "", file = "", record = "", createdAt;
    }

    static final class Chat {
        int id, userId, providerId;
    }

    static final class Note {
        int id, userId, orderId;
        String typeAr, typeEn, headerAr, headerEn, date;
    }

    static final class Upload {
        String fileName, contentType;
        byte[] bytes;
    }

    private final String[][] governorates = {
        {"القاهرة", "Cairo"}, {"الجيزة", "Giza"}, {"الإسكندرية", "Alexandria"},
        {"الدقهلية", "Dakahlia"}, {"أسيوط", "Assiut"}};
    private final String[][] departments = {
        {"سباكة", "Plumbing"}, {"كهرباء", "Electricity"}, {"نجارة", "Carpentry"},
        {"دهانات", "Painting"}, {"تكييف", "Air conditioning"}, {"تنظيف", "Cleaning"}};
    private static final int[] COLOURS = {
        0x1E88E5, 0xF4511E, 0x43A047, 0x8E24AA, 0x00ACC1, 0xFDD835, 0x6D4C41, 0xD81B60};
    private static final int SLIDERS = 3;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Provider> providers = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Offer> offers = new LinkedHashMap<>();
    private final Map<Integer, Chat> chats = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Note> notes = new ArrayList<>();
    private final Map<String, Upload> files = new HashMap<>();
    private int nextId = 1;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();

    // ---- life cycle ---------------------------------------------------------------------------

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        seed();
        routes();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit takes: http://127.0.0.1:port/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- provider side (for runs and tests) ---------------------------------------------------

    /** The provider makes (or renews) an offer on a new order; returns the offer id. */
    public synchronized int makeOffer(int providerId, int orderId, String price, int days) {
        Provider p = providers.get(providerId);
        Order o = orders.get(orderId);
        if (p == null || o == null) throw new IllegalArgumentException("unknown provider or order");
        if (o.status != 1) throw new IllegalStateException("order " + orderId + " takes no offers");
        Offer offer = null;
        for (Offer f : offers.values())
            if (f.orderId == orderId && f.providerId == providerId && f.accepted == 0) offer = f;
        if (offer == null) {
            offer = new Offer();
            offer.id = nextId++;
            offer.orderId = orderId;
            offer.providerId = providerId;
            offers.put(offer.id, offer);
        }
        offer.price = price;
        offer.workTime = String.valueOf(days);
        note(o, "عرض جديد من " + p.nameAr + " على طلبك", "New offer from " + p.nameEn + " on your order");
        return offer.id;
    }

    /** The provider sends a text message to the user (orderId may be -1); returns the message id. */
    public synchronized int sendProviderMessage(int providerId, int userId, int orderId, String text) {
        Message m = message(userId, providerId, orderId, false);
        m.message = text;
        return m.id;
    }

    /**
     * The provider sends an uploaded file: kind "image", "file" (a PDF) or "record" (audio);
     * returns the message id. The file is served back under /files/.
     */
    public synchronized int sendProviderFile(int providerId, int userId, int orderId, String kind,
                                             String fileName, byte[] content) {
        Upload u = new Upload();
        u.fileName = fileName;
        u.bytes = content;
        return fileMessage(userId, providerId, orderId, false, kind, u).id;
    }

    /** Ids of a user's orders, oldest first. */
    public synchronized List<Integer> orderIds(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == userId) ids.add(o.id);
        return ids;
    }

    /** 1 new, 2 offer accepted, 0 finished; -1 if there is no such order. */
    public synchronized int orderStatus(int orderId) {
        Order o = orders.get(orderId);
        return o == null ? -1 : o.status;
    }

    /** The id of the user with this phone (country code with or without "+"), or -1. */
    public synchronized int userId(String countryCode, String phone) {
        User u = findUser(countryCode, phone);
        return u == null ? -1 : u.id;
    }

    /** The FCM token the user's app last sent ("" before any), or null for no such user. */
    public synchronized String fcmToken(int userId) {
        User u = users.get(userId);
        return u == null ? null : u.fcmToken;
    }

    // ---- routes -------------------------------------------------------------------------------

    interface Route {
        Map<String, Object> serve(Req r);
    }

    private void get(String path, Route route) {
        routes.put("GET /api/" + path, route);
    }

    private void post(String path, Route route) {
        routes.put("POST /api/" + path, route);
    }

    /** A call that sends a token header: refused without a valid token. */
    private Route auth(Function<Req, Map<String, Object>> body) {
        return r -> {
            Integer id = tokens.get(r.header("token"));
            if (id == null || !users.containsKey(id))
                return fail(r.t("يجب تسجيل الدخول أولاً", "Unauthenticated: please sign in"));
            r.user = users.get(id);
            return body.apply(r);
        };
    }

    private void routes() {
        // auth
        post("client-register", this::register);
        post("client-login", r -> {
            User u = findUser(r.s("country_code"), r.s("phone"));
            if (u == null || !u.password.equals(r.s("password")))
                return fail(r.t("رقم الهاتف أو كلمة المرور غير صحيحة", "Wrong phone number or password"));
            return ok(r.t("تم تسجيل الدخول", "Signed in")).with("user", userJson(u, newToken(u)));
        });
        post("client-forget-pass", r -> {
            User u = null;
            for (User x : users.values()) if (samePhone(x.phone, r.s("phone"))) u = x;
            if (u == null) return fail(r.t("رقم الهاتف غير مسجل", "This phone number is not registered"));
            String code = String.valueOf(1000 + (int) (Math.random() * 9000));
            return ok(r.t("تم إرسال رمز التحقق", "Verification code sent")).with("verify_code", code);
        });
        post("user/check-phone", r -> ok("").with("exists", findUser(r.s("country_code"), r.s("phone")) != null));
        post("user/rechangepassowrd", r -> {
            User u = findUser(r.s("country_code"), r.s("phone"));
            if (u == null) return fail(r.t("رقم الهاتف غير مسجل", "This phone number is not registered"));
            if (r.s("new_password").isEmpty()) return fail(r.t("كلمة المرور مطلوبة", "The password is required"));
            u.password = r.s("new_password");
            return ok(r.t("تم تغيير كلمة المرور", "Password changed"));
        });

        // lookups
        get("getSliders", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= SLIDERS; i++) list.add(obj("id", i, "image", fileUrl("slider-" + i + ".png")));
            return ok("").with("data", obj("sliders", list));
        });
        get("user/government", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < governorates.length; i++)
                list.add(obj("id", i + 1, "name_ar", governorates[i][0], "name_en", governorates[i][1]));
            return ok("").with("government", list);
        });
        get("user/department", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= departments.length; i++) list.add(departmentJson(i));
            return ok("").with("departments", list);
        });
        post("user/departmentById", r -> {
            int id = r.i("id");
            if (id < 1 || id > departments.length) return fail(r.t("القسم غير موجود", "No such department"));
            return ok("").with("department", departmentJson(id));
        });
        get("getTerms", r -> ok("").with("term", r.t(
            "<h3>الشروط والأحكام</h3><p>باستخدامك التطبيق توافق على عرض طلباتك على مقدمي الخدمة"
                + " في محافظتك.</p><p>الأسعار يحددها مقدم الخدمة وتقبلها أنت قبل بدء العمل.</p>",
            "<h3>Terms and conditions</h3><p>By using the app you agree that your orders are shown to"
                + " the service providers of your governorate.</p><p>Prices are set by the provider"
                + " and accepted by you before the work starts.</p>")));
        get("getAboutUs", r -> ok("").with("about", r.t(
            "<h3>من نحن</h3><p>نربطك بمقدمي خدمات المنزل الموثوقين: اطلب، قارن العروض، وقيّم.</p>",
            "<h3>About us</h3><p>We connect you with trusted home service providers: order, compare"
                + " offers, and rate.</p>")));
        get("getContactUs", r -> ok("").with("contact", obj(
            "phone", "+201000000001", "email", "support@services.example",
            "twitter", "https://twitter.com/services.example", "telegram", "https://t.me/services_example",
            "facebook", "https://www.facebook.com/services.example",
            "snapchat", "https://www.snapchat.com/add/services.example",
            "instagram", "https://www.instagram.com/services.example")));

        // orders
        post("addOrder", auth(r -> {
            int depart = r.i("depart_id");
            if (depart < 1 || depart > departments.length) return fail(r.t("القسم غير موجود", "No such department"));
            if (r.s("body").trim().isEmpty()) return fail(r.t("تفاصيل الطلب مطلوبة", "The order details are required"));
            Order o = new Order();
            o.id = nextId++;
            o.userId = r.user.id;
            o.departId = depart;
            o.governmentId = r.i("government_id");
            o.body = r.s("body");
            o.createdAt = now();
            orders.put(o.id, o);
            return ok(r.t("تم إضافة الطلب", "Order added"));
        }));
        post("orders", auth(r -> {
            List<Object> list = new ArrayList<>();
            for (Order o : orders.values()) if (o.userId == r.user.id) list.add(orderJson(o, r));
            return ok("").with("orders", list);
        }));
        post("getOfferByOrderId", auth(r -> {
            Order o = ownOrder(r, r.i("order_id"));
            if (o == null) return fail(r.t("الطلب غير موجود", "No such order"));
            List<Object> list = new ArrayList<>();
            for (int accepted = 1; accepted >= 0; accepted--)
                for (Offer f : offers.values())
                    if (f.orderId == o.id && f.accepted == accepted) list.add(offerJson(f, r));
            return ok("").with("offer", list);
        }));
        post("acceptOffer", auth(r -> {
            Order o = ownOrder(r, r.i("order_id"));
            Offer f = o == null ? null : pendingOffer(o.id, r.i("provider_id"));
            if (f == null) return fail(r.t("العرض غير موجود", "No such offer"));
            if (o.status != 1) return fail(r.t("تم قبول عرض على هذا الطلب", "An offer was already accepted"));
            for (Offer x : offers.values()) if (x.orderId == o.id && x != f) x.accepted = -1;
            f.accepted = 1;
            o.status = 2;
            Provider p = providers.get(f.providerId);
            note(o, "تم قبول عرض " + p.nameAr, "You accepted the offer of " + p.nameEn);
            return ok(r.t("تم قبول العرض", "Offer accepted"));
        }));
        post("rejectOffer", auth(r -> {
            Order o = ownOrder(r, r.i("order_id"));
            Offer f = o == null ? null : pendingOffer(o.id, r.i("provider_id"));
            if (f == null) return fail(r.t("العرض غير موجود", "No such offer"));
            f.accepted = -1;
            return ok(r.t("تم رفض العرض", "Offer rejected"));
        }));
        post("finishOrder", auth(r -> {
            Order o = ownOrder(r, r.i("order_id"));
            if (o == null || o.status != 2 || acceptedOffer(o.id, r.i("provider_id")) == null)
                return fail(r.t("لا يمكن إنهاء هذا الطلب", "This order can't be finished"));
            o.status = 0;
            note(o, "تم إنهاء الطلب", "Your order is finished");
            return ok(r.t("تم إنهاء الطلب", "Order finished"));
        }));
        post("user/rateProvider", auth(r -> {
            Order o = ownOrder(r, r.i("order_id"));
            Provider p = providers.get(r.i("provider_id"));
            if (o == null || p == null || acceptedOffer(o.id, p.id) == null)
                return fail(r.t("لا يمكن تقييم مقدم الخدمة", "This provider can't be rated for this order"));
            float value = (float) r.d("rate");
            if (value < 1 || value > 5) return fail(r.t("التقييم من 1 إلى 5", "The rating goes from 1 to 5"));
            Rate rate = null;
            for (Rate x : p.rates) if (x.userId == r.user.id && x.orderId == o.id) rate = x;
            if (rate == null) {
                rate = new Rate();
                rate.id = nextId++;
                rate.userId = r.user.id;
                rate.orderId = o.id;
                p.rates.add(rate);
            }
            rate.rate = value;
            rate.comment = r.s("comment");
            return ok(r.t("شكراً لتقييمك", "Thanks for your rating"));
        }));

        // notifications
        post("notifications", auth(r -> {
            List<Object> list = new ArrayList<>();
            for (int i = notes.size() - 1; i >= 0; i--) {
                Note n = notes.get(i);
                if (n.userId == r.user.id)
                    list.add(obj("id", n.id, "order_type", r.t(n.typeAr, n.typeEn),
                        "header", r.t(n.headerAr, n.headerEn), "date", n.date));
            }
            return ok("").with("data", obj("notifications", list));
        }));
        post("update-fcm-token", auth(r -> {
            r.user.fcmToken = r.s("fcm_token");
            r.user.mobileId = r.i("mobile_id");
            return ok("");
        }));

        // chats
        get("myChats", auth(r -> {
            List<Object> list = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message m = messages.get(i);
                boolean listed = false;
                for (Object c : list) listed |= ((Map<?, ?>) c).get("id").equals(m.chatId);
                if (m.userId == r.user.id && !listed)
                    list.add(obj("id", m.chatId, "last_message", messageJson(m, r)));
            }
            return ok("").with("chats", list);
        }));
        post("getMessagesByChat", auth(r -> {
            Chat c = chats.get(r.i("chat_id"));
            if (c == null || c.userId != r.user.id) return fail(r.t("المحادثة غير موجودة", "No such chat"));
            return messagesOf(r, c.providerId, -1);
        }));
        post("getMessagesByUserAndProvider", auth(r -> {
            if (!providers.containsKey(r.i("provider_id")))
                return fail(r.t("مقدم الخدمة غير موجود", "No such provider"));
            return messagesOf(r, r.i("provider_id"), r.i("order_id"));
        }));
        post("sendMessage", auth(r -> {
            if (!providers.containsKey(r.i("provider_id")))
                return fail(r.t("مقدم الخدمة غير موجود", "No such provider"));
            for (String kind : new String[] {"image", "file", "record"})
                if (r.files.containsKey(kind)) {
                    fileMessage(r.user.id, r.i("provider_id"), r.i("order_id"), true, kind, r.files.get(kind));
                    return ok(r.t("تم الإرسال", "Sent"));
                }
            if (r.s("message").isEmpty()) return fail(r.t("الرسالة فارغة", "The message is empty"));
            message(r.user.id, r.i("provider_id"), r.i("order_id"), true).message = r.s("message");
            return ok(r.t("تم الإرسال", "Sent"));
        }));

        // profile
        get("user/logout", auth(r -> {
            tokens.remove(r.header("token"));
            return ok(r.t("تم تسجيل الخروج", "Signed out"));
        }));
        get("user/profile", auth(r -> ok("").with("profile", obj(
            "id", r.user.id, "username", r.user.username, "phone", r.user.phone,
            "country_code", r.user.countryCode, "image", r.user.image))));
        post("user/updateProfile", auth(r -> {
            if (r.s("username").trim().isEmpty() || r.s("phone").trim().isEmpty())
                return fail(r.t("الاسم ورقم الهاتف مطلوبان", "The name and phone number are required"));
            User other = findUser(r.user.countryCode, r.s("phone"));
            if (other != null && other != r.user)
                return fail(r.t("رقم الهاتف مسجل من قبل", "This phone number is already registered"));
            r.user.username = r.s("username");
            r.user.phone = r.s("phone");
            if (r.i("government_id") > 0) r.user.governmentId = r.i("government_id");
            if (r.files.containsKey("image")) r.user.image = store(r.files.get("image"));
            return ok(r.t("تم تحديث الملف الشخصي", "Profile updated"));
        }));
        post("user/deleteProfile", auth(r -> {
            users.remove(r.user.id);
            tokens.values().removeIf(id -> id == r.user.id);
            return ok(r.t("تم حذف الحساب", "Account deleted"));
        }));

        // provider side
        get("provider/orders", r -> {
            List<Object> list = new ArrayList<>();
            for (Order o : orders.values())
                list.add(obj("id", o.id, "user_id", o.userId, "depart_id", o.departId,
                    "government_id", o.governmentId, "body", o.body, "order_status", o.status,
                    "created_at", o.createdAt));
            return ok("").with("orders", list);
        });
        post("provider/makeOffer", r -> {
            try {
                int days = r.i(r.p.containsKey("work_time") ? "work_time" : "days");
                return ok("").with("offer_id", makeOffer(r.i("provider_id"), r.i("order_id"), r.s("price"), days));
            } catch (RuntimeException e) {
                return fail(e.getMessage());
            }
        });
        post("provider/sendMessage", r -> {
            Order o = orders.get(r.i("order_id"));
            int user = r.p.containsKey("user_id") ? r.i("user_id") : o == null ? -1 : o.userId;
            if (!users.containsKey(user) || !providers.containsKey(r.i("provider_id")))
                return fail("unknown user or provider");
            for (String kind : new String[] {"image", "file", "record"})
                if (r.files.containsKey(kind))
                    return ok("").with("message_id",
                        fileMessage(user, r.i("provider_id"), r.i("order_id"), false, kind, r.files.get(kind)).id);
            return ok("").with("message_id", sendProviderMessage(r.i("provider_id"), user, r.i("order_id"), r.s("message")));
        });
    }

    private Map<String, Object> register(Req r) {
        if (r.s("username").trim().isEmpty() || r.s("phone").trim().isEmpty() || r.s("password").isEmpty())
            return fail(r.t("الاسم ورقم الهاتف وكلمة المرور مطلوبة", "The name, phone number and password are required"));
        if (findUser(r.s("country_code"), r.s("phone")) != null)
            return fail(r.t("رقم الهاتف مسجل من قبل", "This phone number is already registered"));
        User u = new User();
        u.id = nextId++;
        u.username = r.s("username");
        u.phone = r.s("phone");
        u.countryCode = r.s("country_code");
        u.governmentId = r.i("government_id");
        u.password = r.s("password");
        users.put(u.id, u);
        return ok(r.t("تم التسجيل", "Registered")).with("data", userJson(u, newToken(u)));
    }

    // ---- helpers on state ---------------------------------------------------------------------

    private void seed() {
        String[][] p = {
            {"أحمد حسن", "Ahmed Hassan", "1011111111", "سباك وكهربائي بخبرة عشر سنوات", "Plumber and electrician, ten years' experience"},
            {"محمود علي", "Mahmoud Ali", "1022222222", "نجار ودهانات", "Carpenter and painter"},
            {"سارة إبراهيم", "Sara Ibrahim", "1033333333", "خدمات التنظيف والتكييف", "Cleaning and air conditioning"}};
        for (int i = 0; i < p.length; i++) {
            Provider x = new Provider();
            x.id = i + 1;
            x.nameAr = p[i][0];
            x.nameEn = p[i][1];
            x.phone = p[i][2];
            x.countryCode = "+20";
            x.image = i < 2 ? fileUrl("provider-" + x.id + ".png") : "";
            x.descAr = p[i][3];
            x.descEn = p[i][4];
            providers.put(x.id, x);
        }
        nextId = 100;
        for (int i = 1; i <= departments.length; i++) png("department-" + i + ".png", COLOURS[i % COLOURS.length]);
        for (int i = 1; i <= SLIDERS; i++) png("slider-" + i + ".png", COLOURS[(i + 3) % COLOURS.length]);
        for (int i = 1; i <= 2; i++) png("provider-" + i + ".png", COLOURS[(i + 5) % COLOURS.length]);
    }

    /** A plain solid-colour PNG, served under /files/name. */
    private void png(String name, int rgb) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Upload u = new Upload();
        u.fileName = name;
        u.contentType = "image/png";
        u.bytes = out.toByteArray();
        files.put(name, u);
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static boolean samePhone(String a, String b) {
        String x = digits(a).replaceFirst("^0+", ""), y = digits(b).replaceFirst("^0+", "");
        return !x.isEmpty() && x.equals(y);
    }

    /** Country codes compare without their "+", phone numbers without leading zeros. */
    private User findUser(String countryCode, String phone) {
        for (User u : users.values())
            if (samePhone(u.phone, phone) && digits(u.countryCode).equals(digits(countryCode))) return u;
        return null;
    }

    private Order ownOrder(Req r, int id) {
        Order o = orders.get(id);
        return o != null && o.userId == r.user.id ? o : null;
    }

    private Offer pendingOffer(int orderId, int providerId) {
        for (Offer f : offers.values())
            if (f.orderId == orderId && f.providerId == providerId && f.accepted == 0) return f;
        return null;
    }

    private Offer acceptedOffer(int orderId, int providerId) {
        for (Offer f : offers.values())
            if (f.orderId == orderId && f.providerId == providerId && f.accepted == 1) return f;
        return null;
    }

    private void note(Order o, String headerAr, String headerEn) {
        Note n = new Note();
        n.id = nextId++;
        n.userId = o.userId;
        n.orderId = o.id;
        n.typeAr = departments[o.departId - 1][0];
        n.typeEn = departments[o.departId - 1][1];
        n.headerAr = headerAr;
        n.headerEn = headerEn;
        n.date = now();
        notes.add(n);
    }

    /** A new message in the chat of this user and provider (the chat is made on the first one). */
    private Message message(int userId, int providerId, int orderId, boolean fromUser) {
        User u = users.get(userId);
        Provider p = providers.get(providerId);
        if (u == null || p == null) throw new IllegalArgumentException("unknown user or provider");
        Chat chat = null;
        for (Chat c : chats.values()) if (c.userId == userId && c.providerId == providerId) chat = c;
        if (chat == null) {
            chat = new Chat();
            chat.id = nextId++;
            chat.userId = userId;
            chat.providerId = providerId;
            chats.put(chat.id, chat);
        }
        Message m = new Message();
        m.id = nextId++;
        m.chatId = chat.id;
        m.userId = userId;
        m.providerId = providerId;
        m.orderId = orderId;
        m.fromUser = fromUser;
        m.read = fromUser;
        m.createdAt = now();
        messages.add(m);
        if (!fromUser) {
            Order o = orders.get(orderId);
            Note n = new Note();
            n.id = nextId++;
            n.userId = userId;
            n.orderId = orderId;
            n.typeAr = o == null ? "رسالة" : departments[o.departId - 1][0];
            n.typeEn = o == null ? "Message" : departments[o.departId - 1][1];
            n.headerAr = "رسالة جديدة من " + p.nameAr;
            n.headerEn = "New message from " + p.nameEn;
            n.date = m.createdAt;
            notes.add(n);
        }
        return m;
    }

    private Message fileMessage(int userId, int providerId, int orderId, boolean fromUser, String kind, Upload u) {
        Message m = message(userId, providerId, orderId, fromUser);
        String url = store(u);
        if (kind.equals("image")) m.image = url;
        else if (kind.equals("file")) m.file = url;
        else if (kind.equals("record")) m.record = url;
        else throw new IllegalArgumentException("kind is image, file or record");
        return m;
    }

    /** The chat's messages, oldest first, for one order or (order -1) across orders; marks them read. */
    private Map<String, Object> messagesOf(Req r, int providerId, int orderId) {
        List<Object> list = new ArrayList<>();
        for (Message m : messages)
            if (m.userId == r.user.id && m.providerId == providerId && (orderId == -1 || m.orderId == orderId)) {
                m.read = true;
                list.add(messageJson(m, r));
            }
        return ok("").with("messages", list);
    }

    private String store(Upload u) {
        String name = (nextId++) + "-" + (u.fileName == null ? "upload" : u.fileName).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, u);
        return fileUrl(name);
    }

    private String fileUrl(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + name;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    // ---- JSON shapes (field names as the app's pojo classes read them) ------------------------

    static final class Json extends LinkedHashMap<String, Object> {
        Json with(String key, Object value) {
            put(key, value == null ? "" : value);
            return this;
        }
    }

    private static Json obj(Object... kv) {
        Json j = new Json();
        for (int i = 0; i < kv.length; i += 2) j.with((String) kv[i], kv[i + 1]);
        return j;
    }

    private static Json ok(String msg) {
        return obj("status", true, "msg", msg);
    }

    private static Json fail(String msg) {
        return obj("status", false, "msg", msg);
    }

    private Json userJson(User u, String token) {
        return obj("id", u.id, "username", u.username, "phone", u.phone, "country_code", u.countryCode,
            "government_id", u.governmentId, "image", u.image, "token", token);
    }

    private Json departmentJson(int id) {
        return obj("id", id, "name_ar", departments[id - 1][0], "name_en", departments[id - 1][1],
            "image", fileUrl("department-" + id + ".png"));
    }

    private Json orderJson(Order o, Req r) {
        int unread = 0;
        for (Message m : messages) if (m.orderId == o.id && !m.read) unread++;
        return obj("id", o.id, "depart_name", r.t(departments[o.departId - 1][0], departments[o.departId - 1][1]),
            "depart_image", fileUrl("department-" + o.departId + ".png"), "body", o.body,
            "order_status", o.status, "has_messages", unread, "created_at", o.createdAt);
    }

    private Json offerJson(Offer f, Req r) {
        Provider p = providers.get(f.providerId);
        List<Object> rates = new ArrayList<>();
        for (Rate x : p.rates) {
            User u = users.get(x.userId);
            rates.add(obj("id", x.id, "rate", x.rate, "comment", x.comment,
                "username", u == null ? "" : u.username, "user_image", u == null ? "" : u.image));
        }
        return obj("id", f.id, "order_id", f.orderId, "price", f.price, "work_time", f.workTime,
            "accepted", f.accepted, "provider", obj("id", p.id, "name", r.t(p.nameAr, p.nameEn),
                "phone", p.phone, "country_code", p.countryCode, "personal_image", p.image,
                "description", r.t(p.descAr, p.descEn), "rate", rates));
    }

    private Json messageJson(Message m, Req r) {
        Provider p = providers.get(m.providerId);
        User u = users.get(m.userId);
        return obj("id", m.id, "user_id", m.userId, "provider_id", m.providerId,
            "provider_name", r.t(p.nameAr, p.nameEn), "provider_image", p.image,
            "user_image", u == null ? "" : u.image, "message", m.message, "image", m.image,
            "file", m.file, "record", m.record, "is_user", m.fromUser ? "1" : "0", "created_at", m.createdAt);
    }

    // ---- HTTP plumbing ------------------------------------------------------------------------

    /** One request: headers, and the form, multipart or JSON fields merged into p; uploads in files. */
    final class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        User user;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) form(query);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            else if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : gson.fromJson(text, JsonObject.class).entrySet())
                    if (!e.getValue().isJsonNull())
                        p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else if (!text.isEmpty()) form(text);
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** The Arabic or English text, by the lang header (Arabic when it isn't "en"). */
        String t(String ar, String en) {
            return header("lang").equals("en") ? en : ar;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            try {
                return (int) Double.parseDouble(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        private void form(String text) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String contentType) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!b.find()) return;
            byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delimiter, start);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                int end = next - 2; // CRLF before the next delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(end, headersEnd + 4));
                Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    if (file.find()) {
                        Upload u = new Upload();
                        u.fileName = file.group(1);
                        u.bytes = content;
                        files.put(name.group(1), u);
                    } else {
                        String value = new String(content, StandardCharsets.UTF_8);
                        // Retrofit sends non-RequestBody parts (order_id) through Gson: strip JSON quotes.
                        if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
                            value = gson.fromJson(value, String.class);
                        p.put(name.group(1), value);
                    }
                }
                at = next;
            }
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                Upload u;
                synchronized (this) {
                    u = files.get(path.substring("/files/".length()));
                }
                if (u == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, u.contentType != null ? u.contentType : contentType(u.fileName), u.bytes);
                return;
            }
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            Map<String, Object> answer;
            int code = 200;
            if (route == null) {
                boolean other = routes.containsKey((ex.getRequestMethod().equals("GET") ? "POST " : "GET ") + path);
                code = other ? 405 : 404;
                answer = fail(other ? "method not allowed" : "not found");
            } else {
                Req r = new Req(ex, body);
                synchronized (this) {
                    answer = route.serve(r);
                }
            }
            send(ex, code, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8",
                gson.toJson(fail(String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String name) {
        String n = name == null ? "" : name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".m4a") || n.endsWith(".mp4")) return "audio/mp4";
        if (n.endsWith(".3gp")) return "audio/3gpp";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
