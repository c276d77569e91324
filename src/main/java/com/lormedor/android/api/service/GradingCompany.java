/*
 * Fetches the list of grading companies with a single unpaged GET to the getGradingCompanies
 * endpoint and parses the body into GradingCompanies with Gson; it takes no arguments and keeps no
 * state.
 */
package com.lormedor.android.api.service;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeRequest.method;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.service.GradingCompanies;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GradingCompany {
    private static final Logger LOGGER = new Logger();

    /**
     * Grading Companies
     * @return GradingCompanies
     */
    public static GradingCompanies getGraders() throws Exception {
        String url = APIEndpoints.getNodeJSServer() + APIEndpoints.getGradingCompanies;
        NodeRequest request = new NodeRequest(url, method.GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<GradingCompanies>(){}.getType();
        // If the body does not match GradingCompanies, Gson's JsonSyntaxException propagates to
        // the caller through the throws clause.
        return gson.fromJson(response.getResponse(), ListType);
    }
}
