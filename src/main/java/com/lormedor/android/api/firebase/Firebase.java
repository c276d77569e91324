/*
 * Registers a push token by POSTing a JSON object with token and device_id fields to the
 * addFcmToken endpoint; the server's response is not read, so the caller learns nothing beyond
 * whether send throws.
 */
package com.lormedor.android.api.firebase;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeRequest.method;
import com.lormedor.android.tools.Logger;

import org.json.JSONObject;

public class Firebase {
    private static final Logger LOGGER = new Logger();

    public static void pushRegister(String token, String deviceID) throws Exception {
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.addFcmToken, method.POST);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("device_id", deviceID);
        request.setPayload(jsonObject.toString());
        request.send();
    }
}
