/*
 * Stand-in for the app's backend: the card routes. The signed-in user's collection (card, grade
 * and copies, with search and filters), watchlist and albums (which never hold more copies than
 * the collection), a card's counts for that user and card reports, and the camera's calls: the
 * KNN card match on a posted fingerprint and the catalogue text search. Lists are paged 20 a page
 * from page 0; a page past the end is empty.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Registers the card routes on Server against the shared State and its catalogue. Each route is a
 * lambda that reads the request's user, path arguments, query and body, and returns a map, a list
 * or Server.ok(). Copy counts in collections and albums are changed through State.addCopies:
 * collection routes pass Integer.MAX_VALUE as the cap, while album additions pass the user's own
 * count for that card and grade. Both collection removal routes then call State.clampAlbums.
 * Listing routes turn entries into card maps through s.cards, with the page taken from a path
 * argument or the page query.
 */
final class CardRoutes {

    private CardRoutes() {}

    static void register() {
        State s = Server.state;

        // collection
        Server.route("GET", "getCollection", r -> s.cards(r.user, State.entries(r.user.collection), r.page(0)));
        Server.route("POST", "addCardToCollection", r -> {
            for (JsonObject c : r.cards()) {
                // A missing count means one copy, and a count of zero or less is skipped, so a
                // negative count can't act here.
                int n = c.has("count") ? c.get("count").getAsInt() : 1;
                if (n > 0) State.addCopies(r.user.collection, c.get("card_id").getAsString(), grade(c), n, Integer.MAX_VALUE);
            }
            return Server.ok();
        });
        Server.route("POST", "removeCardFromCollection", r -> {
            for (JsonObject c : r.cards()) {
                int n = c.has("count") ? c.get("count").getAsInt() : 1;
                // The n > 0 guard keeps a negative count from turning this removal into an
                // addition, since the delta passed is -n.
                if (n > 0) State.addCopies(r.user.collection, c.get("card_id").getAsString(), grade(c), -n, Integer.MAX_VALUE);
            }
            State.clampAlbums(r.user);
            return Server.ok();
        });
        Server.route("POST", "removeAllCardsWithIDFromCollection", r -> {
            for (JsonObject c : r.cards()) {
                String cardId = c.get("card_id").getAsString();
                // The delta is minus the user's current count for this card and grade, so all
                // copies of that grade go; e.g. 3 copies gives -3.
                State.addCopies(r.user.collection, cardId, grade(c), -r.user.count(cardId, grade(c)), Integer.MAX_VALUE);
            }
            State.clampAlbums(r.user);
            return Server.ok();
        });
        // All path arguments are joined back with "/", e.g. ["a", "b"] searches "a/b", and the
        // page is fixed at 0.
        Server.route("GET", "searchCollection", r ->
                s.cards(r.user, matching(s, State.entries(r.user.collection), String.join("/", r.args)), 0));
        // Unlike the collection listing, the page comes from the page query, and it defaults to
        // "0" when absent.
        Server.route("GET", "getCollectionByFilter", r -> s.cards(r.user,
                filter(s, State.entries(r.user.collection), r.list("setIDs"), r.list("rarity"), r.query.get("sortBy")),
                Server.number(r.query.getOrDefault("page", "0"))));

        // watchlist: a set of card and grade pairs, listed with one copy each
        Server.route("GET", "getWatchlist", r -> s.cards(r.user, watchlist(r.user), r.page(0)));
        Server.route("POST", "addCardToWatchlist", r -> {
            for (JsonObject c : r.cards()) {
                // Adding a grade that is already watched changes nothing, because the grades are a
                // set.
                r.user.watchlist.computeIfAbsent(c.get("card_id").getAsString(), k -> new LinkedHashSet<>()).add(grade(c));
            }
            return Server.ok();
        });
        Server.route("POST", "removeCardFromWatchlist", r -> {
            for (JsonObject c : r.cards()) {
                String cardId = c.get("card_id").getAsString();
                LinkedHashSet<String> grades = r.user.watchlist.get(cardId);
                // The card's key is dropped once its last grade goes, so containsKey in
                // getCardInfo means at least one grade is watched.
                if (grades != null && grades.remove(grade(c)) && grades.isEmpty()) r.user.watchlist.remove(cardId);
            }
            return Server.ok();
        });

        // albums
        Server.route("POST", "addAlbum", r -> {
            // The id is a random UUID and is returned as album_id, since every album route
            // addresses the album by it.
            State.Album a = new State.Album(UUID.randomUUID().toString(), r.str("name"));
            r.user.albums.put(a.id, a);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", true);
            m.put("album_id", a.id);
            return m;
        });
        Server.route("POST", "removeAlbum", r -> {
            // album() refuses an unknown id with 404 before anything is removed.
            r.user.albums.remove(album(r.user, r.str("album_id")).id);
            return Server.ok();
        });
        Server.route("GET", "getAlbumDetails", r -> s.album(r.user, album(r.user, r.arg(0))));
        // Only the fields present in the body change: a body with just "public" keeps the name.
        Server.route("POST", "getAlbumDetails", r -> {
            State.Album a = album(r.user, r.arg(0));
            if (r.body.has("name")) a.name = r.str("name");
            if (r.body.has("public")) a.isPublic = r.body.get("public").getAsBoolean();
            return Server.ok();
        });
        // publicOnly is false here because the owner sees their private albums too.
        Server.route("GET", "getAlbumByPage", r -> albums(s, r.user, false));
        Server.route("POST", "addCardsToAlbums", r -> {
            State.Album a = album(r.user, r.arg(0));
            for (JsonObject c : r.cards()) {
                String cardId = c.get("card_id").getAsString();
                // Unlike the collection routes, count has no default of 1. The cap passed is the
                // user's collection count for this card and grade at the time of the request.
                State.addCopies(a.cards, cardId, grade(c), c.get("count").getAsInt(), r.user.count(cardId, grade(c)));
            }
            return Server.ok();
        });
        Server.route("POST", "removeCardsFromAlbums", r -> {
            State.Album a = album(r.user, r.arg(0));
            for (JsonObject c : r.cards()) {
                // Removing copies from an album uses no real cap, just as collection removal does.
                State.addCopies(a.cards, c.get("card_id").getAsString(), grade(c), -c.get("count").getAsInt(), Integer.MAX_VALUE);
            }
            return Server.ok();
        });
        Server.route("GET", "getSpecificAlbumByPage", r -> s.cards(r.user, State.entries(album(r.user, r.arg(0)).cards), r.page(1)));
        Server.route("GET", "searchAlbum", r ->    // <album>/search/paged/<page>?q=
                s.cards(r.user, matching(s, State.entries(album(r.user, r.arg(0)).cards), r.query.get("q")), r.page(3)));
        Server.route("GET", "getAlbumByFilter", r -> s.cards(r.user,
                filter(s, State.entries(album(r.user, r.arg(0)).cards), r.list("rarities"), r.list("group_ids"), r.query.get("name")),
                Server.number(r.query.getOrDefault("page", "0"))));

        // one card
        Server.route("GET", "getCardInfo", r -> {
            // The card_id comes from what Server.card returns for the argument, not from the
            // argument itself.
            String cardId = Server.card(r.arg(0)).card_id;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("card_id", cardId);
            m.put("in_watchlist", r.user.watchlist.containsKey(cardId));
            // This maps each grade to its copies; a card the user doesn't own gives an empty map.
            m.put("collection", r.user.collection.getOrDefault(cardId, new LinkedHashMap<>()));
            Map<String, Integer> watched = new LinkedHashMap<>();
            // Each watched grade is reported with count 1, matching how getWatchlist lists it.
            for (String g : r.user.watchlist.getOrDefault(cardId, new LinkedHashSet<>())) watched.put(g, 1);
            m.put("watchlist", watched);
            Map<String, Object> albums = new LinkedHashMap<>();
            // Only albums that hold the card appear, keyed by album id.
            for (State.Album a : r.user.albums.values()) if (a.cards.containsKey(cardId)) albums.put(a.id, a.cards.get(cardId));
            m.put("albums", albums);
            return m;
        });
        Server.route("POST", "reportCard", r -> {
            // CardInfo.reportCard shows the body of a refusal to the user as it is.
            String cardId = r.arg(0);
            // The catalogue check comes first, so an unknown card gets 404 even if it was reported
            // before.
            if (!s.catalogue.cards.containsKey(cardId)) return Server.Reply.text(404, "This card is not in our catalogue, so it can't be reported.");
            // reports is a set, and add returns false for a card already in it, which gives 409.
            if (!r.user.reports.add(cardId)) return Server.Reply.text(409, "You have already reported this card.");
            return Server.ok();
        });

        // the camera: card match and text search (no session needed)
        Server.Route knn = r -> {
            float[] fingerprint = new float[192];
            int i = 0;
            for (JsonElement e : r.body.getAsJsonArray("fingerprint")) if (i < fingerprint.length) fingerprint[i++] = e.getAsFloat();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Catalogue.CatCard c : s.catalogue.nearest(fingerprint, 5)) {
                // Each match is listed as grade "raw" with 0 as the last argument, plus its
                // distance to the posted fingerprint.
                Map<String, Object> card = s.card(r.user, c.card_id, "raw", 0);
                card.put("distance", Catalogue.distance(c.fingerprint, fingerprint));
                out.add(card);
            }
            return out;
        };
        Server.route("POST", "knnSearch", knn);
        // Both names share the same handler.
        Server.route("POST", "knnSearchStaging", knn);
        Server.route("GET", "searchCatalogue", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            // Only the first page of search results is returned.
            for (Catalogue.CatCard c : Server.page(s.catalogue.search(r.query.get("q")), 0)) out.add(s.card(r.user, c.card_id, "raw", 0));
            return out;
        });
    }

    /**
     * A missing or JSON-null grade counts as "raw".
     */
    static String grade(JsonObject c) {
        JsonElement g = c.get("grade");
        return g == null || g.isJsonNull() ? "raw" : g.getAsString();
    }

    static State.Album album(State.User u, String albumId) {
        // A null id is refused like an unknown one, with the message "Unknown album null".
        State.Album a = albumId == null ? null : u.albums.get(albumId);
        if (a == null) throw new Server.Refused(404, "Unknown album " + albumId);
        return a;
    }

    /** The user's albums as deserialize.Album.Albums; only the public ones for other viewers. */
    static Map<String, Object> albums(State s, State.User owner, boolean publicOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        // The result is a map with the single key "albums".
        for (State.Album a : owner.albums.values()) if (!publicOnly || a.isPublic) list.add(s.album(owner, a));
        return Map.of("albums", list);
    }

    static List<State.Entry> watchlist(State.User u) {
        List<State.Entry> out = new ArrayList<>();
        u.watchlist.forEach((cardId, grades) -> grades.forEach(g -> out.add(new State.Entry(cardId, g, 1))));
        // The card and grade entries are flattened and then the whole list is reversed. For
        // example, if the map iterates card A with grades raw then psa10, then card B raw, the
        // list becomes B raw, A psa10, A raw.
        java.util.Collections.reverse(out);
        return out;
    }

    /** Entries whose card title contains the term, case-insensitive. */
    static List<State.Entry> matching(State s, List<State.Entry> entries, String term) {
        // A null term becomes "", which every title contains, so every entry matches.
        String t = term == null ? "" : term.trim().toLowerCase(Locale.ROOT);
        List<State.Entry> out = new ArrayList<>();
        for (State.Entry e : entries) if (s.catalogue.cards.get(e.cardId()).title.toLowerCase(Locale.ROOT).contains(t)) out.add(e);
        return out;
    }

    /**
     * The filter sheets: sports (any of, e.g. "Basketball"), grade companies (the grade starts with
     * one of "raw", "psa", "bgs", "csg", "sgc") and the order: date_added (newest first, as
     * stored), price_desc or price_asc (latest price of the card's grade).
     */
    static List<State.Entry> filter(State s, List<State.Entry> entries, List<String> sports, List<String> grades, String sort) {
        List<State.Entry> out = new ArrayList<>();
        for (State.Entry e : entries) {
            Catalogue.CatCard c = s.catalogue.cards.get(e.cardId());
            boolean sportOk = sports.isEmpty() || sports.stream().anyMatch(sp -> sp.equalsIgnoreCase(c.sport));
            String grade = e.grade().toLowerCase(Locale.ROOT);
            // Matching is by prefix, ignoring case; e.g. "PSA" matches the grade "psa 10". An
            // empty list lets every grade through.
            boolean gradeOk = grades.isEmpty() || grades.stream().anyMatch(g -> grade.startsWith(g.toLowerCase(Locale.ROOT)));
            if (sportOk && gradeOk) out.add(e);
        }
        Comparator<State.Entry> byPrice = Comparator.comparingDouble(e -> s.catalogue.cards.get(e.cardId()).price(e.grade()));
        // List.sort is stable, so cards with equal prices keep their stored order. Any other sort
        // value, null included, leaves the stored order untouched.
        if ("price_asc".equals(sort)) out.sort(byPrice);
        if ("price_desc".equals(sort)) out.sort(byPrice.reversed());
        return out;
    }
}
