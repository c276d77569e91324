/*
 * Fetches the latest-version record from the Node server with a GET and maps the JSON body onto
 * LatestVersion with Gson. The method keeps no state, so every call makes a fresh request.
 */
package com.lormedor.android.api.appInformation;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.AppInformation.LatestVersion;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AppInformation {
    private static final Logger LOGGER = new Logger();

    public static LatestVersion getLatestVersion() throws Exception {
        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getLatestVersion, NodeRequest.method.GET);
        NodeResponse resp = req.send();

        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures the target type; LatestVersion is not generic,
        // so this matches passing LatestVersion.class.
        Type responseType = new TypeToken<LatestVersion>() {}.getType();
        LatestVersion response = gson.fromJson(resp.getResponse(), responseType);
        return response;
    }

}
