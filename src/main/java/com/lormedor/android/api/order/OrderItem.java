/*
 * Fetches one page of items for an order by building server + getOrderItems + orderUUID +
 * "/paged/" + page, sending a GET, and parsing the body into OrderItems with Gson.
 */
package com.lormedor.android.api.order;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeRequest.method;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Orders.OrderItems;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class OrderItem {
    private static final Logger LOGGER = new Logger();

    public static OrderItems getByPage(String orderUUID, int page) throws Exception{
        // For order "u1" and page 2 the path tail is getOrderItems + "u1/paged/2"; orderUUID is
        // inserted unescaped.
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getOrderItems+ orderUUID + "/paged/" + Integer.valueOf(page).toString(), method.GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<OrderItems>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }
}
