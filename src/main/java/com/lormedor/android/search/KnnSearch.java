/*
 * Sends a card fingerprint to the server's nearest-neighbour card search and returns the reply
 * body, a JSON array of the best-matching cards. The production and staging searches are two
 * routes on the same server. Both block on the network.
 */
package com.lormedor.android.search;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.tools.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class KnnSearch {

    private static final Logger LOGGER = new Logger();

    public static String knnSearchRequest_v2_prod(float[] fingerprint) throws Exception {
        return knnSearch(APIEndpoints.knnSearch, fingerprint);
    }

    public static String knnSearchRequest_v2_staging(float[] fingerprint) throws Exception {
        return knnSearch(APIEndpoints.knnSearchStaging, fingerprint);
    }

    private static String knnSearch(String path, float[] fingerprint) throws Exception {
        JSONArray values = new JSONArray();
        for (float value : fingerprint) {
            values.put((double) value);
        }
        JSONObject body = new JSONObject();
        body.put("fingerprint", values);

        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + path, NodeRequest.method.POST);
        request.setPayload(body.toString());
        NodeResponse response = request.send();
        LOGGER.d("knnSearch: " + path + " " + response.getResponseCode());
        return response.getResponse();
    }
}
