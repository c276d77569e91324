/*
 * Loads the cards of a named box sale. The name is appended to the server base and "/api/v1", sent
 * as a GET, and the body is parsed into MarketCards with Gson.
 */
package com.lormedor.android.api.market;

import static com.lormedor.android.api.NodeRequest.method.GET;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Market.MarketCards;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Market {
    private static final Logger LOGGER = new Logger();

    /**
     * Get the cards of a box sale
     * @param boxsaleName string
     * @throws Exception method
     */
    public static MarketCards getBoxSale(String boxsaleName) throws Exception {
        // The one-argument form delegates with page 0.
        return getBoxSale(boxsaleName, 0);
    }

    public static MarketCards getBoxSale(String boxsaleName, int page) throws Exception {
        // boxsaleName is concatenated as is, so it must carry its own leading path separator;
        // "/box/x", for example, gives server + "/api/v1/box/x".
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + "/api/v1" + boxsaleName, GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<MarketCards>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }
}
