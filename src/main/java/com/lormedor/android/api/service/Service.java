/*
 * Fetches the grading tiers of one grader. graderUuid is substituted for the ":grader_uuid"
 * placeholder in the getGradingTiers template, the request is sent as a GET, and the body is
 * parsed into the deserialize Service type.
 */
package com.lormedor.android.api.service;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeRequest.method;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Service {
    private static final Logger LOGGER = new Logger();

    /**
     * Services
     * @return Service
     */
    public static com.lormedor.android.api.deserialize.service.Service getGrader(String graderUuid) throws Exception {
        // Substitution runs on the joined URL and replaces every ":grader_uuid" occurrence. A null
        // graderUuid makes replace throw NullPointerException before any request is sent.
        String url = (APIEndpoints.getNodeJSServer() + APIEndpoints.getGradingTiers).replace(":grader_uuid", graderUuid);
        NodeRequest request = new NodeRequest(url, method.GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<com.lormedor.android.api.deserialize.service.Service>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }
}
