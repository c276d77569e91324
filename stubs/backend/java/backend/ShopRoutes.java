/*
 * Stand-in for the app's backend: the grading routes. The grading companies and their service
 * tiers, the signed-in user's grading cart (cards with a quantity, a tier and a declared value per
 * card; totals with insurance and return postage), the checkout phone number and address, the
 * Stripe payment sheet and the user's orders. getPaymentSheet only makes a pending payment
 * intent; the app itself never reports a payment. A paid intent becomes an order when Stripe's
 * webhook says so (stripeWebhook, sent by the Stripe stand-in when its sheet ends Completed).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class ShopRoutes {

    private ShopRoutes() {}

    static void register() {
        State s = Server.state;

        // grading companies and tiers
        Server.route("GET", "getGradingCompanies", r -> {
            List<Object> graders = new ArrayList<>();
            for (Catalogue.Grader g : s.catalogue.seed.graders) {
                graders.add(Map.of("uuid", g.uuid, "name", g.name, "description", g.description));
            }
            return Map.of("graders", graders);
        });
        Server.route("GET", "getGradingTiers", r -> {
            Catalogue.Grader g = s.catalogue.grader(r.arg(0));
            if (g == null) throw new Server.Refused(404, "Unknown grading company " + r.arg(0));
            return Map.of("services", g.tiers);
        });

        // the grading cart
        Server.route("POST", "increaseQuantityOfItem", r -> {
            String cardId = Server.card(r.str("card_id")).card_id;
            int quantity = r.body.get("quantity").getAsInt();
            State.CartItem item = item(r.user, cardId, r.str("product_id"), false);
            if (item == null) {
                double declared = r.body.has("declared_value") ? r.body.get("declared_value").getAsDouble() : 20;
                r.user.cart.add(new State.CartItem(cardId, r.str("product_id"), quantity, declared));
            } else {
                item.quantity += quantity;
                if (r.body.has("declared_value")) item.declared_value = r.body.get("declared_value").getAsDouble();
            }
            return Server.ok();
        });
        Server.route("POST", "decreaseQuantityOfItem", r -> {
            State.CartItem item = item(r.user, r.str("card_id"), r.str("product_id"), true);
            item.quantity -= r.body.get("quantity").getAsInt();
            if (item.quantity <= 0) r.user.cart.remove(item);
            return Server.ok();
        });
        Server.route("POST", "removeItemFromShoppingCart", r -> {
            r.user.cart.remove(item(r.user, r.str("card_id"), r.str("product_id"), true));
            return Server.ok();
        });
        Server.route("POST", "updateDeclaredValue", r -> {
            item(r.user, r.arg(0), r.str("product_id"), true).declared_value = r.body.get("declared_value").getAsDouble();
            return Server.ok();
        });
        Server.route("POST", "updateGradingService", r -> {
            // The app sends the card ids, each already in quotes, as one JSON string on Android and
            // as an array of strings under the JVM's org.json.
            JsonElement ids = r.body.get("updating_cart_items");
            if (ids.isJsonPrimitive()) ids = JsonParser.parseString(ids.getAsString());
            String from = r.str("old_product_id"), to = r.str("new_product_id");
            for (JsonElement e : ids.getAsJsonArray()) {
                String cardId = e.getAsString().replace("\"", "").trim();
                State.CartItem item = item(r.user, cardId, from, false);
                if (item == null) continue;
                State.CartItem already = item(r.user, cardId, to, false);
                if (already != null && already != item) {
                    already.quantity += item.quantity;
                    r.user.cart.remove(item);
                } else {
                    item.product_uuid = to;
                }
            }
            return Server.ok();
        });
        Server.route("GET", "getShoppingCart", r -> {
            List<Object> items = new ArrayList<>();
            for (State.CartItem i : Server.page(r.user.cart, r.page(0))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cart_item_uuid", i.cart_item_uuid);
                m.put("card", s.card(r.user, i.card_id, "raw", i.quantity));
                m.put("count", i.quantity);
                m.put("card_id", i.card_id);
                m.put("cost", String.valueOf(s.catalogue.tierCost(i.product_uuid)));
                m.put("quantity", i.quantity);
                m.put("declared_value", plain(i.declared_value));
                m.put("product_uuid", i.product_uuid);
                items.add(m);
            }
            return Map.of("pagination_count", r.user.cart.size(), "cart_items", items);
        });
        Server.route("GET", "numItemsInCart", r -> Map.of("count", quantity(r.user)));
        Server.route("GET", "cartTotal", r -> {
            double[] t = s.cartTotals(r.user);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", t[0]);
            m.put("insurance", t[1]);
            m.put("shipping", t[2]);
            m.put("declared_value", t[3]);
            m.put("totalQuantity", quantity(r.user));
            return m;
        });
        Server.route("GET", "maxDeclaredValue", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (State.CartItem i : r.user.cart) {
                if (!m.containsKey("max_declared_value") || i.declared_value > (Double) m.get("max_declared_value")) {
                    m.put("max_declared_value", i.declared_value);
                }
            }
            return m;
        });

        // checkout
        Server.route("GET", "checkoutPhoneNumber", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("phone_number", r.user.phone_number);
            return m;
        });
        Server.route("GET", "checkoutAddress", r -> r.user.address);
        Server.route("POST", "checkoutAddress", r -> {
            Map<String, String> address = new LinkedHashMap<>();
            for (String key : List.of("address", "apt_suite", "city", "zipcode", "state")) {
                if (r.str(key) != null) address.put(key, r.str(key));
            }
            r.user.address = address;
            return Server.ok();
        });
        Server.route("POST", "getPaymentSheet", r -> {
            if (r.user.cart.isEmpty()) throw new Server.Refused(400, "Your grading cart is empty.");
            String intent = "pi_" + hex() + "_secret_" + hex();
            s.paymentIntents.put(intent, r.user.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("paymentIntent", intent);
            m.put("ephemeralKey", "ek_test_" + hex());
            m.put("customer", customer(r.user));
            m.put("publishableKey", "pk_test_backend_stand_in");
            return m;
        });

        // orders
        Server.route("GET", "getOrders", r -> {
            List<Object> orders = new ArrayList<>();
            for (State.Order o : Server.page(r.user.orders, r.page(0))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uuid", o.uuid);
                m.put("payment_status", o.payment_status);
                m.put("total", money(o.total()));
                m.put("payment_token", o.payment_token);
                m.put("user_uuid", o.user_uuid);
                m.put("created_at", o.created_at);
                m.put("ordered_card", s.card(r.user, o.items.get(0).card_id, "raw", o.items.get(0).quantity));
                orders.add(m);
            }
            return Map.of("orders", orders, "pagination_count", r.user.orders.size());
        });
        Server.route("GET", "getTotalCardsForOrder", r -> {
            int n = 0;
            for (State.OrderLine l : order(r.user, r.arg(0)).items) n += l.quantity;
            return Map.of("count", n);
        });
        Server.route("GET", "getTransactionChargesForOrder", r -> {
            State.Order o = order(r.user, r.arg(0));
            return Map.of("order_id", o.uuid,
                    "charges", Map.of("return_postage", money(o.return_postage), "insurance", money(o.insurance)));
        });
        Server.route("GET", "getOrderItems", r -> {   // <order>/paged/<page>
            State.Order o = order(r.user, r.arg(0));
            List<Object> items = new ArrayList<>();
            for (State.OrderLine l : Server.page(o.items, r.page(2))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uuid", l.uuid);
                m.put("order_id", o.uuid);
                m.put("card_id", l.card_id);
                m.put("card", s.card(r.user, l.card_id, "raw", l.quantity));
                m.put("product_uuid", l.product_uuid);
                m.put("quantity", l.quantity);
                m.put("order_status", "Received");
                m.put("stripe_customer_uuid", customer(r.user));
                m.put("created_at", o.created_at);
                m.put("modified_at", o.created_at);
                items.add(m);
            }
            return Map.of("order_items", items);
        });
    }

    /**
     * Stripe's webhook (POST /stripe/webhook, no session): the payment_intent.succeeded event
     * names the intent by its client secret, and State.completePayment turns the cart of the user
     * it was made for into a paid order and empties that cart.
     */
    static Server.Reply stripeWebhook(String body) {
        JsonObject intent = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("object");
        String secret = intent.get("client_secret").getAsString();
        if (Server.state.completePayment(secret) == null) return Server.Reply.error(404, "No unpaid payment intent " + secret);
        return Server.Reply.json(200, Server.ok());
    }

    /** The cart line of a card and tier; required ones are refused when absent. */
    static State.CartItem item(State.User u, String cardId, String product, boolean required) {
        for (State.CartItem i : u.cart) if (i.card_id.equals(cardId) && i.product_uuid.equals(product)) return i;
        if (required) throw new Server.Refused(404, "No " + product + " item for card " + cardId + " in the cart");
        return null;
    }

    static State.Order order(State.User u, String orderId) {
        for (State.Order o : u.orders) if (o.uuid.equals(orderId)) return o;
        throw new Server.Refused(404, "Unknown order " + orderId);
    }

    static int quantity(State.User u) {
        int n = 0;
        for (State.CartItem i : u.cart) n += i.quantity;
        return n;
    }

    static String customer(State.User u) {
        return "cus_" + u.id.replace("-", "").substring(0, 14);
    }

    static String hex() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** 20.0 -> "20", 12.5 -> "12.5". */
    static String plain(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
