/*
 * Reads order data from the Node server: a paged list of orders, and for one order id its card
 * count and its transaction charges. Each method builds a URL from the server base plus an
 * APIEndpoints path, sends a GET, and has Gson parse the body into the matching deserialize type.
 * None of them keeps state, so they can be called in any order.
 */
package com.lormedor.android.api.order;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeRequest.method;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Orders.OrderDetailCount;
import com.lormedor.android.api.deserialize.Orders.OrderDetails;
import com.lormedor.android.api.deserialize.Orders.OrderTransactionCharges;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class OrderDetail {
    private static final Logger LOGGER = new Logger();

    public static OrderDetails getOrdersByPage(int page) throws Exception{
        // The page number is appended directly to getOrders, so page 4 gives server + getOrders +
        // "4".
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getOrders + Integer.valueOf(page).toString(), method.GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<OrderDetails>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }

    public static OrderDetailCount getTotalCardsForOrder(String orderId) throws Exception{
        // The order id is placed into the path by APIEndpoints.getTotalCardsForOrder rather than
        // concatenated here.
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getTotalCardsForOrder(orderId), method.GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<OrderDetailCount>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }

    public static OrderTransactionCharges getTransactionChargesForOrder(String orderId) throws Exception{
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getTransactionChargesForOrder(orderId), method.GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<OrderTransactionCharges>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }
}
