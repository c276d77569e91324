/*
 * Stand-in for the app's backend: the read-only data it starts from. Loads seed.json (card
 * catalogue, feeds, box sales, grading companies and tiers, a seller account, app settings) and
 * the placeholder card pictures next to it. Each picture gets the fingerprint the app's model
 * stand-in computes (scaled to 224x224, mean R, G, B of 8x8 blocks), so the card match can return
 * the catalogue cards nearest to a posted fingerprint.
 */
package backend;

import com.google.gson.Gson;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class Catalogue {

    /** The shape of seed.json, as Gson reads it. */
    static final class Seed {
        Version latest_version;
        Map<String, Object> system_properties;
        double insurance_rate;
        List<SetInfo> sets;
        List<SeedCard> cards;
        PlainCards plain_cards;
        List<SeedUser> users;
        List<Grader> graders;
        Map<String, List<Map<String, String>>> feeds;
        Map<String, BoxSale> box_sales;
    }

    static final class Version { int code; String string; }

    static final class SetInfo { String id, name, year, sport; }

    static final class SeedCard {
        String card_id, set, number, player, team, insert, numbering, image;
        LinkedHashMap<String, List<Double>> prices;
    }

    static final class PlainCards { String image; List<String> ids; }

    static final class SeedUser { String id, email, username, date_joined; }

    static final class Grader {
        String uuid, name, description;
        double return_postage;
        List<Map<String, Object>> tiers;
    }

    static final class BoxSale {
        String sale_title, delivery, shipping_fee, seller_id, seller_description;
        List<Map<String, String>> listings;
    }

    /** One catalogue card: what every Card reply is built from. */
    public static final class CatCard {
        public final String card_id, title, label, image, sport;
        final LinkedHashMap<String, String> details = new LinkedHashMap<>();
        /** grade -> sale prices, newest first. */
        final LinkedHashMap<String, List<Double>> prices;
        final int index;
        float[] fingerprint;

        CatCard(int index, String id, SetInfo set, String number, String player, String team, String insert,
                String numbering, String image, LinkedHashMap<String, List<Double>> prices) {
            this.index = index;
            this.card_id = id;
            this.label = player;
            this.title = set.year + " " + set.name + " " + player + " #" + number;
            this.image = image;
            this.sport = set.sport;
            this.prices = prices;
            details.put("YEAR", set.year);
            details.put("SET", set.name);
            details.put("NUMBER", "#" + number);
            details.put("PLAYERS", player);
            details.put("TEAM", team);
            details.put("INSERT", insert);
            if (numbering != null) details.put("NUMBERING", numbering);
            details.put("SPORT", set.sport);
        }

        /** Latest sale for the grade, else the latest raw sale, else 0. */
        public double price(String grade) {
            List<Double> sales = prices.get(grade);
            if (sales == null) sales = prices.get("raw");
            return sales == null || sales.isEmpty() ? 0 : sales.get(0);
        }

        /** The Card "price" array: one group per grade, sales newest first, a week apart. */
        List<Map<String, Object>> priceJson(long now) {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map.Entry<String, List<Double>> e : prices.entrySet()) {
                List<Map<String, Object>> data = new ArrayList<>();
                for (int i = 0; i < e.getValue().size(); i++) {
                    String tid = card_id.substring(0, 8) + "-" + e.getKey().replace(' ', '_') + "-" + i;
                    Map<String, Object> sale = new LinkedHashMap<>();
                    sale.put("price", e.getValue().get(i));
                    sale.put("source", "TCGplayer");
                    sale.put("ts", now - (i * 7L + index % 5) * 86400L);
                    sale.put("tid", tid);
                    data.add(sale);
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("grade", e.getKey());
                group.put("data", data);
                groups.add(group);
            }
            return groups;
        }
    }

    final Seed seed;
    /** card id -> card, in catalogue order. */
    public final LinkedHashMap<String, CatCard> cards = new LinkedHashMap<>();

    Catalogue() throws Exception {
        try (InputStream in = resource("seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        Map<String, SetInfo> sets = new HashMap<>();
        for (SetInfo s : seed.sets) sets.put(s.id, s);
        for (SeedCard c : seed.cards) {
            cards.put(c.card_id, new CatCard(cards.size(), c.card_id, sets.get(c.set), c.number, c.player, c.team,
                    c.insert, c.numbering, c.image, c.prices));
        }
        // The dev tools' card ids: plain cards spread over the sets, one picture for all.
        for (int i = 0; i < seed.plain_cards.ids.size(); i++) {
            int n = 101 + i;
            double base = 2 + i % 9;
            LinkedHashMap<String, List<Double>> prices = new LinkedHashMap<>();
            prices.put("raw", List.of(base, base - 0.5, base + 0.25));
            cards.put(seed.plain_cards.ids.get(i), new CatCard(cards.size(), seed.plain_cards.ids.get(i),
                    seed.sets.get(i % seed.sets.size()), String.valueOf(n), "Prospect " + n, "Rookie Class", "Base",
                    null, seed.plain_cards.image, prices));
        }
        Map<String, float[]> byPicture = new HashMap<>();
        for (CatCard c : cards.values()) {
            c.fingerprint = byPicture.computeIfAbsent(c.image, url -> fingerprint(picture(url)));
        }
    }

    static InputStream resource(String name) {
        return Catalogue.class.getResourceAsStream("/backend/" + name);
    }

    /** The picture file behind an image URL of this server ("http://127.0.0.1:8585/images/x.png"). */
    static BufferedImage picture(String url) {
        try (InputStream in = resource("images/" + url.substring(url.lastIndexOf('/') + 1))) {
            return ImageIO.read(in);
        } catch (Exception e) {
            throw new IllegalStateException("picture " + url, e);
        }
    }

    /** The fingerprint contract: 224x224 (bilinear), 8x8 blocks of 28x28, mean R, G, B / 255. */
    static float[] fingerprint(BufferedImage picture) {
        BufferedImage scaled = new BufferedImage(224, 224, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(picture, 0, 0, 224, 224, null);
        g.dispose();
        float[] out = new float[192];
        for (int y = 0; y < 224; y++) {
            for (int x = 0; x < 224; x++) {
                int rgb = scaled.getRGB(x, y);
                int i = ((y / 28) * 8 + x / 28) * 3;
                out[i] += ((rgb >> 16) & 0xff) / 255f;
                out[i + 1] += ((rgb >> 8) & 0xff) / 255f;
                out[i + 2] += (rgb & 0xff) / 255f;
            }
        }
        for (int i = 0; i < out.length; i++) out[i] /= 28 * 28;
        return out;
    }

    static double distance(float[] a, float[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) sum += (a[i] - b[i]) * (double) (a[i] - b[i]);
        return Math.sqrt(sum);
    }

    /** The k catalogue cards nearest to the fingerprint, nearest first (catalogue order on ties). */
    List<CatCard> nearest(float[] fingerprint, int k) {
        List<CatCard> all = new ArrayList<>(cards.values());
        all.sort(Comparator.comparingDouble(c -> distance(c.fingerprint, fingerprint)));
        return all.subList(0, Math.min(k, all.size()));
    }

    /** Cards whose title contains the term, case-insensitive; an empty term matches nothing. */
    List<CatCard> search(String term) {
        List<CatCard> found = new ArrayList<>();
        String t = term == null ? "" : term.trim().toLowerCase(Locale.ROOT);
        if (t.isEmpty()) return found;
        for (CatCard c : cards.values()) {
            if (c.title.toLowerCase(Locale.ROOT).contains(t)) found.add(c);
        }
        return found;
    }

    Grader grader(String uuid) {
        for (Grader g : seed.graders) if (g.uuid.equals(uuid)) return g;
        return null;
    }

    /** The grader offering a tier (service_name), or null for an unknown tier. */
    Grader graderOf(String serviceName) {
        for (Grader g : seed.graders) {
            for (Map<String, Object> t : g.tiers) if (t.get("service_name").equals(serviceName)) return g;
        }
        return null;
    }

    /** A tier's price (whole dollars), 0 for an unknown tier. */
    long tierCost(String serviceName) {
        Grader g = graderOf(serviceName);
        if (g == null) return 0;
        for (Map<String, Object> t : g.tiers) {
            if (t.get("service_name").equals(serviceName)) return Math.round((Double) t.get("cost"));
        }
        return 0;
    }
}
