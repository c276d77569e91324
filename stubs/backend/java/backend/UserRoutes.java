/*
 * Stand-in for the app's backend: the account and social routes. Sign-in (a user found or made by
 * email, session cookies csh_token and csh_uuid), the profile (unique username, email, phone,
 * background, profile picture), deleting the account, FCM tokens, following other users and what
 * they share (profile, watchlist, public albums, links), the three news feeds and the box sales
 * they link to, the latest app version and the grading switches. Feed links open small pages
 * served here.
 */
package backend;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserRoutes {

    /** Rows per feed page, fewer than the seed's home feed holds, so that it comes in pages. */
    static final int FEED_PAGE_SIZE = 5;

    private UserRoutes() {}

    static void register() {
        State s = Server.state;

        Server.route("POST", "usersigninup", r -> {
            String[] session = s.signIn(r.str("user_id"), r.str("email"));
            Server.Reply reply = Server.Reply.json(200, Map.of("status", true, "user_id", session[1]));
            reply.cookies.add("csh_token=" + session[0] + "; Path=/; HttpOnly");
            reply.cookies.add("csh_uuid=" + session[1] + "; Path=/");
            return reply;
        });

        // profile
        Server.route("GET", "userProfile", r -> {
            State.User u = r.user;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("username", u.username);
            m.put("email", u.email);
            m.put("pic", Server.BASE + "/api/v1/getProfileImage/" + u.id);
            m.put("background_img", u.background_img);
            m.put("follower_count", s.followers(u));
            m.put("following_count", u.following.size());
            m.put("total_card_count", u.totalCards());
            m.put("date_joined", u.date_joined);
            return m;
        });
        Server.route("POST", "userProfile", r -> {
            // One route for the username, the email and the checkout phone number.
            if (r.body.has("username")) {
                String name = r.str("username");
                if (name == null || name.isBlank()) return Map.of("status", false, "error", "Please enter a username.");
                if (s.usernameTaken(name, r.user)) return Map.of("status", false, "error", "The username " + name + " is already taken.");
                r.user.username = name;
            }
            if (r.body.has("email")) r.user.email = r.str("email");
            if (r.body.has("phone_number")) r.user.phone_number = r.str("phone_number");
            return Server.ok();
        });
        Server.route("POST", "updateProfileBackground", r -> {
            r.user.background_img = r.str("background_img");
            return Server.ok();
        });
        Server.route("GET", "getProfileImage", r -> {
            if (s.user(r.arg(0)) == null) return Server.Reply.error(404, "Unknown user " + r.arg(0));
            try (InputStream in = Catalogue.resource("images/avatar.png")) {
                return new Server.Reply(200, "image/png", in.readAllBytes());
            }
        });
        Server.route("DELETE", "nukeUser", r -> {
            s.nuke(r.user);
            return Server.ok();
        });
        Server.route("POST", "addFcmToken", r -> {
            r.user.fcmTokens.put(r.str("device_id"), r.str("token"));
            return Server.ok();
        });

        // follows
        Server.route("POST", "followUser", r -> {
            State.User other = other(s, r.arg(0));
            if (other == r.user) throw new Server.Refused(400, "You can't follow yourself.");
            r.user.following.add(other.id);
            return Server.ok();
        });
        Server.route("POST", "unfollowUser", r -> {
            r.user.following.remove(other(s, r.arg(0)).id);
            return Server.ok();
        });
        Server.route("GET", "getMyFollowingList", r -> follows(s, r.user, false, r.page(0)));
        Server.route("GET", "getMyFollowerList", r -> follows(s, r.user, true, r.page(0)));
        Server.route("GET", "getSharedFollowingList", r -> follows(s, other(s, r.arg(0)), false, r.page(1)));
        Server.route("GET", "getSharedFollowerList", r -> follows(s, other(s, r.arg(0)), true, r.page(1)));
        Server.route("GET", "getCollectorsOnCard", r -> {
            String cardId = r.arg(0);   // a card the catalogue lacks has no collectors
            List<Object> people = new ArrayList<>();
            for (State.User u : s.users.values()) if (u.collection.containsKey(cardId)) people.add(s.person(u));
            return Map.of("profiles", Server.page(people, r.page(1)));
        });

        // what a user shares
        Server.route("GET", "getSharedProfile", r -> {
            State.User u = other(s, r.arg(0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", u.id);
            m.put("username", u.username);
            m.put("pic", Server.BASE + "/api/v1/getProfileImage/" + u.id);
            m.put("email", u.email);
            m.put("follower_count", String.valueOf(s.followers(u)));
            m.put("following_count", String.valueOf(u.following.size()));
            m.put("total_card_count", String.valueOf(u.totalCards()));
            m.put("date_joined", u.date_joined);
            m.put("background_img", u.background_img);
            return m;
        });
        Server.route("GET", "getSharedWatchlist", r -> {
            State.User u = other(s, r.arg(0));
            return s.cards(u, CardRoutes.watchlist(u), r.page(1));
        });
        Server.route("GET", "getSharedAlbumByPage", r -> CardRoutes.albums(s, other(s, r.arg(0)), true));
        Server.route("GET", "getSpecificSharedAlbumByPage", r -> {
            State.User u = other(s, r.arg(0));
            return s.cards(u, State.entries(CardRoutes.album(u, r.arg(1)).cards), r.page(2));
        });
        Server.route("GET", "getSharedSpecificAlbumDetail", r ->
                Map.of("album", Map.of("name", CardRoutes.album(other(s, r.arg(0)), r.arg(1)).name)));
        Server.route("GET", "getSharedLink", r -> Map.of("link", shareLink(other(s, r.arg(0)).id, null)));
        Server.route("GET", "getSharedAlbumLink", r -> {
            State.User u = other(s, r.arg(0));
            return Map.of("link", shareLink(u.id, CardRoutes.album(u, r.arg(1)).id));
        });
        Server.route("GET", "getPublicProfileImage", r -> Map.of());

        // feeds and box sales
        Server.route("GET", "getHomeFeed", r -> Map.of("newsfeeds", feedPage(s, "home", r.page(0))));
        Server.route("GET", "getReleaseFeed", r -> Map.of("release_feeds", feedPage(s, "release", r.page(0))));
        Server.route("GET", "getHobby101Feed", r -> Map.of("education", feedPage(s, "hobby101", r.page(0))));
        Server.route("GET", "boxSale", r -> boxSale(s, r.arg(0)));

        // app settings
        Server.route("GET", "getLatestVersion", r -> Map.of("version", s.latestVersion));
        Server.route("GET", "getGradingAvailabilityCount", r -> Map.of("value", property(s, r.arg(0))));
        Server.route("GET", "getCanGradeCard", r -> Map.of("value", property(s, r.arg(0))));
    }

    static State.User other(State s, String userId) {
        State.User u = s.user(userId);
        if (u == null) throw new Server.Refused(404, "Unknown user " + userId);
        return u;
    }

    /** deserialize.Follow.FollowInfo: one page of followers or followed users. */
    static Map<String, Object> follows(State s, State.User u, boolean followers, int page) {
        List<Object> people = new ArrayList<>();
        for (State.User other : s.users.values()) {
            if (followers ? other.following.contains(u.id) : u.following.contains(other.id)) people.add(s.person(other));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("followers", followers ? Server.page(people, page) : List.of());
        m.put("following", followers ? List.of() : Server.page(people, page));
        m.put("following_count", String.valueOf(u.following.size()));
        return m;
    }

    /**
     * The text the app shares: an intent: URI whose fourth ';' piece carries the user id, the form
     * FirstFragmentActivity reads, with the album id after it for an album.
     */
    static String shareLink(String userId, String albumId) {
        return "intent://share#Intent;scheme=csh;package=com.lormedor.android;S.id=" + userId
                + (albumId == null ? "" : ";S.aid=" + albumId) + ";end";
    }

    static Object property(State s, String key) {
        if (!s.systemProperties.containsKey(key)) throw new Server.Refused(404, "Unknown property " + key);
        return s.systemProperties.get(key);
    }

    /** One page of a seed feed; feeds come in pages of FEED_PAGE_SIZE rows. */
    static List<Map<String, String>> feedPage(State s, String feed, int page) {
        List<Map<String, String>> all = s.catalogue.seed.feeds.get(feed);
        int from = page * FEED_PAGE_SIZE;
        if (page < 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + FEED_PAGE_SIZE)));
    }

    /** deserialize.Market.MarketCards: the listings of one box sale, each filled from its catalogue card. */
    static Map<String, Object> boxSale(State s, String name) {
        Catalogue.BoxSale sale = s.catalogue.seed.box_sales.get(name);
        if (sale == null) throw new Server.Refused(404, "Unknown box sale " + name);
        State.User seller = s.user(sale.seller_id);
        List<Object> cards = new ArrayList<>();
        for (Map<String, String> l : sale.listings) {
            Catalogue.CatCard c = Server.card(l.get("card_id"));
            List<Map<String, Object>> sales = c.priceJson(s.startSeconds);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.get("id"));
            m.put("sale_title", sale.sale_title);
            m.put("delivery_info", Map.of("delivery", sale.delivery, "shipping_fee", sale.shipping_fee));
            m.put("card_id", c.card_id);
            m.put("title", c.title);
            m.put("grade", l.get("grade"));
            m.put("price", l.get("price"));
            m.put("image", Map.of("image_url_front", c.image, "image_url_back", c.image));
            m.put("txn_price", sales);
            m.put("recent_transactions", sales);
            m.put("seller_id", sale.seller_id);
            m.put("seller_name", seller == null ? null : seller.username);
            m.put("seller_description", sale.seller_description);
            m.put("details", List.of());
            cards.add(m);
        }
        return Map.of("market_cards", cards);
    }

    /** The page a feed item links to: its title and description. */
    static Server.Reply page(String url) {
        for (List<Map<String, String>> feed : Server.state.catalogue.seed.feeds.values()) {
            for (Map<String, String> item : feed) {
                if (url.equals(item.get("link"))) {
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + item.get("title")
                            + "</title></head><body><h1>" + item.get("title") + "</h1><p>" + item.get("description") + "</p></body></html>";
                    return new Server.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return Server.Reply.error(404, "No page " + url);
    }
}
