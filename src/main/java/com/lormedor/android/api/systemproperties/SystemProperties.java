/*
 * Two read-only lookups keyed by card id. Each builds its path with an APIEndpoints helper that
 * takes the card id, GETs it from the Node server and maps the JSON reply with Gson onto its
 * result class. Nothing is cached, and exceptions from sending or from parsing reach the caller.
 */
package com.lormedor.android.api.systemproperties;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.SystemProperties.CanGradeCard;
import com.lormedor.android.api.deserialize.SystemProperties.GradingAvailabilityCount;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SystemProperties {

    /**
     * The card id goes into the path through getGradingAvailabilityCount, not through string
     * replacement here.
     */
    public static GradingAvailabilityCount getGradingAvailabilityCount(String cardId) throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getGradingAvailabilityCount(cardId), NodeRequest.method.GET);
        NodeResponse nodeResponse = nodeRequest.send();

        Gson gson = new Gson();
        GradingAvailabilityCount result = gson.fromJson(nodeResponse.getResponse(), new TypeToken<GradingAvailabilityCount>(){}.getType());

        return result;
    }

    /**
     * Same flow as the count lookup; the card id goes in through getCanGradeCard. An empty body
     * gives null.
     */
    public static CanGradeCard getCanGradeCard(String cardId) throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getCanGradeCard(cardId), NodeRequest.method.GET);
        NodeResponse nodeResponse = nodeRequest.send();

        Gson gson = new Gson();
        CanGradeCard result = gson.fromJson(nodeResponse.getResponse(), new TypeToken<CanGradeCard>(){}.getType());

        return result;
    }
}
