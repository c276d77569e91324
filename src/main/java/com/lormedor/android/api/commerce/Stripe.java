/*
 * Requests payment sheet data for a company from the Node server. It builds a POST request,
 * attaches a JSON body holding only the company name, sends it, and parses the response text into
 * a PaymentSheet with Gson. Any failure in building, sending or parsing reaches the caller as an
 * exception.
 */
package com.lormedor.android.api.commerce;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Commerce.PaymentSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class Stripe {

    public static PaymentSheet getPaymentSheet(final String companyName) throws Exception {
        final NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getPaymentSheet, NodeRequest.method.POST);

        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("companyName", companyName);

        request.setPayload(jsonObject.toString());
        final NodeResponse response = request.send();

        final Gson gson = new Gson();

        // Gson leaves fields absent from the body at their defaults, and malformed JSON makes it
        // throw.
        return gson.fromJson(response.getResponse(), new TypeToken<PaymentSheet>() {}.getType());
    }
}
