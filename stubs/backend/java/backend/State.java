/*
 * Stand-in for the app's backend: everything it holds in memory. Users (found or made by email at
 * sign-in) with their sessions, profile, collection, albums, watchlist, grading cart, orders and
 * follows, plus the payment intents made for checkout. The fields are public so tests can check
 * what the server now holds; the routes change them only under the server's lock on this object.
 */
package backend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class State {

    public static final class User {
        public final String id;
        public String googleId, email, username, phone_number, background_img, date_joined;
        /** address, apt_suite, city, zipcode, state */
        public Map<String, String> address = new LinkedHashMap<>();
        /** card id -> grade -> copies, in the order they were added. */
        public final LinkedHashMap<String, LinkedHashMap<String, Integer>> collection = new LinkedHashMap<>();
        /** album id -> album, in the order they were made. */
        public final LinkedHashMap<String, Album> albums = new LinkedHashMap<>();
        /** card id -> grades watched. */
        public final LinkedHashMap<String, LinkedHashSet<String>> watchlist = new LinkedHashMap<>();
        public final List<CartItem> cart = new ArrayList<>();
        /** Newest first. */
        public final List<Order> orders = new ArrayList<>();
        /** Ids of the users this user follows. */
        public final LinkedHashSet<String> following = new LinkedHashSet<>();
        /** device id -> FCM token. */
        public final Map<String, String> fcmTokens = new LinkedHashMap<>();
        /** Card ids this user reported. */
        public final LinkedHashSet<String> reports = new LinkedHashSet<>();

        User(String id) { this.id = id; }

        public int count(String cardId, String grade) {
            Map<String, Integer> grades = collection.get(cardId);
            Integer n = grades == null ? null : grades.get(grade);
            return n == null ? 0 : n;
        }

        public int totalCards() {
            int n = 0;
            for (Map<String, Integer> grades : collection.values()) for (int c : grades.values()) n += c;
            return n;
        }
    }

    public static final class Album {
        public final String id;
        public String name;
        public boolean isPublic;
        /** card id -> grade -> copies; never more than the collection holds. */
        public final LinkedHashMap<String, LinkedHashMap<String, Integer>> cards = new LinkedHashMap<>();

        public Album(String id, String name) { this.id = id; this.name = name; }
    }

    public static final class CartItem {
        public final String cart_item_uuid = UUID.randomUUID().toString();
        public final String card_id;
        /** The tier's service_name. */
        public String product_uuid;
        public int quantity;
        /** Per card. */
        public double declared_value;

        CartItem(String cardId, String product, int quantity, double declaredValue) {
            this.card_id = cardId;
            this.product_uuid = product;
            this.quantity = quantity;
            this.declared_value = declaredValue;
        }
    }

    public static final class Order {
        public final String uuid = UUID.randomUUID().toString();
        public final String user_uuid, payment_token, created_at;
        public final String payment_status = "Success";
        public final double subtotal, insurance, return_postage;
        public final List<OrderLine> items = new ArrayList<>();

        Order(String user, String paymentToken, double subtotal, double insurance, double postage) {
            this.user_uuid = user;
            this.payment_token = paymentToken;
            this.created_at = Instant.now().toString();
            this.subtotal = subtotal;
            this.insurance = insurance;
            this.return_postage = postage;
        }

        public double total() { return subtotal + insurance + return_postage; }
    }

    public static final class OrderLine {
        public final String uuid = UUID.randomUUID().toString();
        public final String card_id, product_uuid;
        public final int quantity;
        public final double declared_value;

        OrderLine(CartItem item) {
            card_id = item.card_id;
            product_uuid = item.product_uuid;
            quantity = item.quantity;
            declared_value = item.declared_value;
        }
    }

    public final Catalogue catalogue;
    /** user id -> user. */
    public final LinkedHashMap<String, User> users = new LinkedHashMap<>();
    /** session token -> user id. */
    public final Map<String, String> sessions = new HashMap<>();
    /** payment intent (client secret) made by getPaymentSheet -> user id, until paid. */
    public final Map<String, String> paymentIntents = new LinkedHashMap<>();
    /** The latest app version getLatestVersion reports: "code" and "string" (the versionName). */
    public final Map<String, Object> latestVersion = new LinkedHashMap<>();
    /** The system properties: "Arena Club" (monthly grading limit or "no limit"), "can_grade_card_in_android". */
    public final Map<String, Object> systemProperties = new LinkedHashMap<>();
    /** The names of the analytics events Mixpanel posted, oldest first. */
    public final List<String> events = new ArrayList<>();
    final long startSeconds = System.currentTimeMillis() / 1000;

    State(Catalogue catalogue) {
        this.catalogue = catalogue;
        latestVersion.put("code", catalogue.seed.latest_version.code);
        latestVersion.put("string", catalogue.seed.latest_version.string);
        systemProperties.putAll(catalogue.seed.system_properties);
        for (Catalogue.SeedUser s : catalogue.seed.users) {
            User u = new User(s.id);
            u.email = s.email;
            u.username = s.username;
            u.date_joined = s.date_joined;
            users.put(u.id, u);
        }
    }

    public synchronized User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    /** Sign-in: the user with this email, made on first sign-in, and a new session token. */
    synchronized String[] signIn(String googleId, String email) {
        User u = userByEmail(email);
        if (u == null) {
            u = new User(UUID.randomUUID().toString());
            u.email = email;
            u.username = freeUsername(email == null ? "collector" : email.split("@")[0]);
            u.date_joined = Instant.now().toString();
            users.put(u.id, u);
        }
        u.googleId = googleId;
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        return new String[]{token, u.id};
    }

    private String freeUsername(String wanted) {
        String base = wanted.replaceAll("[^A-Za-z0-9_]", "");
        if (base.isEmpty()) base = "collector";
        String name = base;
        for (int i = 2; usernameTaken(name, null); i++) name = base + i;
        return name;
    }

    boolean usernameTaken(String name, User except) {
        for (User u : users.values()) {
            if (u != except && u.username != null && u.username.toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    /** Albums never hold more copies of a card and grade than the collection does. */
    static void clampAlbums(User u) {
        for (Album a : u.albums.values()) {
            a.cards.forEach((cardId, grades) -> grades.replaceAll((grade, n) -> Math.min(n, u.count(cardId, grade))));
            a.cards.values().forEach(grades -> grades.values().removeIf(n -> n <= 0));
            a.cards.values().removeIf(Map::isEmpty);
        }
    }

    /** Adds (or with a negative delta removes) copies; a count of 0 drops the grade. */
    static void addCopies(LinkedHashMap<String, LinkedHashMap<String, Integer>> map, String cardId, String grade, int delta, int max) {
        LinkedHashMap<String, Integer> grades = map.computeIfAbsent(cardId, k -> new LinkedHashMap<>());
        int n = Math.min(max, grades.getOrDefault(grade, 0) + delta);
        if (n > 0) grades.put(grade, n); else grades.remove(grade);
        if (grades.isEmpty()) map.remove(cardId);
    }

    /** The cart's totals: subtotal (tier cost x quantity), insurance, return postage, declared value. */
    double[] cartTotals(User u) {
        double subtotal = 0, declared = 0;
        for (CartItem i : u.cart) {
            subtotal += catalogue.tierCost(i.product_uuid) * i.quantity;
            declared += i.declared_value * i.quantity;
        }
        double insurance = Math.round(declared * catalogue.seed.insurance_rate * 100) / 100.0;
        Catalogue.Grader g = u.cart.isEmpty() ? null : catalogue.graderOf(u.cart.get(0).product_uuid);
        double postage = g == null ? 0 : g.return_postage;
        return new double[]{subtotal, insurance, postage, declared};
    }

    /**
     * A completed payment: turns the user's cart into a paid order and empties the cart. Returns
     * the order, or null when the cart is empty.
     */
    public synchronized Order placeOrder(String userId) {
        return placeOrder(userId, "pi_" + UUID.randomUUID().toString().replace("-", ""));
    }

    /** The payment intent that getPaymentSheet made has been paid: its user's cart becomes an order. */
    public synchronized Order completePayment(String paymentIntent) {
        String userId = paymentIntents.remove(paymentIntent);
        return userId == null ? null : placeOrder(userId, paymentIntent);
    }

    private Order placeOrder(String userId, String paymentToken) {
        User u = users.get(userId);
        if (u == null || u.cart.isEmpty()) return null;
        double[] t = cartTotals(u);
        Order o = new Order(userId, paymentToken, t[0], t[1], t[2]);
        for (CartItem i : u.cart) o.items.add(new OrderLine(i));
        u.orders.add(0, o);
        u.cart.clear();
        return o;
    }

    /** Deletes the user and everything the user owns. */
    synchronized void nuke(User u) {
        users.remove(u.id);
        sessions.values().removeIf(id -> id.equals(u.id));
        paymentIntents.values().removeIf(id -> id.equals(u.id));
        for (User other : users.values()) other.following.remove(u.id);
    }

    // ---- reply pieces -------------------------------------------------------------------------

    /** A Card as the app's deserialize.Card reads it. */
    Map<String, Object> card(User viewer, String cardId, String grade, int count) {
        Catalogue.CatCard c = catalogue.cards.get(cardId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("card_id", cardId);
        m.put("title", c.title);
        m.put("label", c.label);
        m.put("image", Map.of("location", c.image));
        m.put("price", c.priceJson(startSeconds));
        m.put("details", c.details);
        m.put("grade", grade);
        m.put("count", count);
        int albums = 0;
        if (viewer != null) {
            for (Album a : viewer.albums.values()) {
                if (a.cards.containsKey(cardId) && a.cards.get(cardId).containsKey(grade)) albums++;
            }
        }
        m.put("album_count", albums);
        m.put("show_report_button", true);
        m.put("isReported", viewer != null && viewer.reports.contains(cardId));
        return m;
    }

    /** One card and grade with its copies, as listed in a collection, album or watchlist. */
    public record Entry(String cardId, String grade, int count) {}

    /** Entries of a card -> grade -> copies map, newest first. */
    static List<Entry> entries(LinkedHashMap<String, LinkedHashMap<String, Integer>> map) {
        List<Entry> out = new ArrayList<>();
        map.forEach((cardId, grades) -> grades.forEach((grade, n) -> out.add(new Entry(cardId, grade, n))));
        java.util.Collections.reverse(out);
        return out;
    }

    /** A Cards reply: one page of entries, with totals over all of them. */
    Map<String, Object> cards(User viewer, List<Entry> all, int page) {
        int count = 0;
        double value = 0;
        for (Entry e : all) {
            count += e.count();
            value += catalogue.cards.get(e.cardId()).price(e.grade()) * e.count();
        }
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Entry e : Server.page(all, page)) cards.add(card(viewer, e.cardId(), e.grade(), e.count()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total_value", round(value));
        m.put("total_count", count);
        m.put("cards", cards);
        m.put("total_price", round(value));
        m.put("status", true);
        return m;
    }

    /** An album tile, as deserialize.Album.Album reads it. */
    Map<String, Object> album(User owner, Album a) {
        List<Entry> all = entries(a.cards);
        int count = 0;
        double value = 0;
        for (Entry e : all) {
            count += e.count();
            value += catalogue.cards.get(e.cardId()).price(e.grade()) * e.count();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("album_id", a.id);
        m.put("name", a.name);
        m.put("public", a.isPublic);
        if (!all.isEmpty()) {
            Entry first = all.get(all.size() - 1);
            m.put("first_card", card(owner, first.cardId(), first.grade(), first.count()));
        }
        m.put("total_count", count);
        m.put("total_price", round(value));
        return m;
    }

    int followers(User u) {
        int n = 0;
        for (User other : users.values()) if (other.following.contains(u.id)) n++;
        return n;
    }

    /** A user in a follow or collectors list (deserialize.Follow.Follow / Followers). */
    Map<String, Object> person(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("username", u.username);
        m.put("pic", Server.BASE + "/api/v1/getProfileImage/" + u.id);
        m.put("email", u.email);
        m.put("follower_count", String.valueOf(followers(u)));
        m.put("following_count", u.following.size());
        m.put("total_card_count", u.totalCards());
        m.put("date_joined", u.date_joined);
        return m;
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }
}
