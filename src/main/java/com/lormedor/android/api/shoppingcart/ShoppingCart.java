/*
 * Wraps the shopping-cart endpoints of the Node server as static calls. Calls that change the cart
 * put their arguments in a JSON object, POST it through NodeRequest and discard the reply. Calls
 * that read the cart send a GET and let Gson map the reply body onto a response class. No state is
 * shared between calls except the logger, so each call stands alone and callers decide the order
 * of adds and removes. Only add reports to analytics.
 */
package com.lormedor.android.api.shoppingcart;

import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Commerce.CartItemCountResponse;
import com.lormedor.android.api.deserialize.Commerce.CartResponse;
import com.lormedor.android.api.deserialize.Commerce.CartTotal;
import com.lormedor.android.api.deserialize.Commerce.MaxDeclaredValue;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

public class ShoppingCart
{
    private static final Logger LOGGER = new Logger();

    /**
     * Posts to the increase-quantity endpoint. The analytics event is recorded only after send
     * returns, so a failed request throws before any add-to-cart is logged. A null declaredValue
     * makes org.json drop the "declared_value" key from the body.
     */
    public static void add(String cardId, String productId, int quantity, Double declaredValue) throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.increaseQuantityOfItem, NodeRequest.method.POST);
        JSONObject json = new JSONObject();
        json.put("card_id", cardId);
        json.put("product_id", productId);
        json.put("quantity", quantity);
        json.put("declared_value", declaredValue);
        nodeRequest.setPayload(json.toString());
        nodeRequest.send();

        AnalyticsManager.recordAddToCart(
                cardId,
                productId,
                quantity
        );
    }

    public static void updateDeclaredValue(String cardId, String productId, Double declaredValue) throws Exception {
        // Every literal ":card_id" in the full server-plus-path string is replaced with the card
        // id. The id is also sent again in the body.
        String endpoint = (APIEndpoints.getNodeJSServer() + APIEndpoints.updateDeclaredValue).replace(":card_id", cardId);
        LOGGER.d("declared value path: " + endpoint);
        NodeRequest nodeRequest = new NodeRequest(endpoint, NodeRequest.method.POST);
        JSONObject json = new JSONObject();
        json.put("card_id", cardId);
        json.put("product_id", productId);
        json.put("declared_value", declaredValue);
        nodeRequest.setPayload(json.toString());
        nodeRequest.send();
    }

    /**
     * Moves the listed cart items from oldProductId to newProductId in one request. The list is
     * put into the JSON object as given.
     */
    public static void updateService(ArrayList<String> cartItem, String oldProductId,  String newProductId) throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.updateGradingService, NodeRequest.method.POST);
        JSONObject json = new JSONObject();
        json.put("updating_cart_items", cartItem);
        json.put("new_product_id", newProductId);
        json.put("old_product_id", oldProductId);
        nodeRequest.setPayload(json.toString());
        nodeRequest.send();

    }

    /**
     * Mirror of add on the decrease-quantity endpoint. It sends no declared value and records no
     * analytics event.
     */
    public static void remove(String cardId, String productId, int quantity) throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.decreaseQuantityOfItem, NodeRequest.method.POST);
        JSONObject json = new JSONObject();
        json.put("card_id", cardId);
        json.put("product_id", productId);
        json.put("quantity", quantity);
        nodeRequest.setPayload(json.toString());
        nodeRequest.send();
    }

    /**
     * Sends no quantity, only the card and product pair, to the remove-item endpoint.
     */
    public static void removeAll(String cardId, String productId) throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.removeItemFromShoppingCart, NodeRequest.method.POST);
        JSONObject json = new JSONObject();
        json.put("card_id", cardId);
        json.put("product_id", productId);
        nodeRequest.setPayload(json.toString());
        nodeRequest.send();
    }

    public static CartResponse getPage(int pageNo) throws Exception {
        // The page number is appended directly to the getShoppingCart path, so page 2 gives that
        // path followed by "2"; the path must end where a number can follow.
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getShoppingCart + new Integer(pageNo).toString(), NodeRequest.method.GET);
        NodeResponse nodeResponse = nodeRequest.send();

        Gson gson = new Gson();
        // Gson yields null for a null or empty body, so callers may receive null here. Malformed
        // JSON throws to the caller.
        CartResponse result = gson.fromJson(nodeResponse.getResponse(), new TypeToken<CartResponse>(){}.getType());

        return result;
    }

    public static CartItemCountResponse getNumItemsInCart() throws Exception {
        NodeRequest req;
        NodeResponse res;
        // Unlike the other getters, a parse failure is caught and printed, and null is returned.
        // Exceptions from send still propagate because send runs outside the try.
        CartItemCountResponse response = null;
        Gson gson;
        req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.numItemsInCart, NodeRequest.method.GET);
        res = req.send();

        gson = new Gson();
        try {
            response = gson.fromJson(res.getResponse(), new TypeToken<CartItemCountResponse>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Takes no arguments; the server computes the total, and its reply is mapped onto CartTotal
     * with no client-side arithmetic.
     */
    public static CartTotal getTotalCost() throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.cartTotal, NodeRequest.method.GET);
        NodeResponse nodeResponse = nodeRequest.send();

        Gson gson = new Gson();
        CartTotal result = gson.fromJson(nodeResponse.getResponse(), new TypeToken<CartTotal>(){}.getType());

        return result;
    }

    /**
     * A single global lookup with no card or product id in the path or a body.
     */
    public static MaxDeclaredValue getMaxDeclaredValue() throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.maxDeclaredValue, NodeRequest.method.GET);
        NodeResponse nodeResponse = nodeRequest.send();

        Gson gson = new Gson();
        MaxDeclaredValue result = gson.fromJson(nodeResponse.getResponse(), new TypeToken<MaxDeclaredValue>(){}.getType());

        return result;
    }
}
