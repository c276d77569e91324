/*
 * Reads and writes the checkout phone number and address on the Node server. The getters send a
 * GET and map the JSON body onto PhoneNumber or Address with Gson. The setters build a flat JSON
 * object and POST it, ignoring the response. Any network or parse error reaches the caller through
 * throws Exception.
 */
package com.lormedor.android.api.checkout;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Checkout.Address;
import com.lormedor.android.api.deserialize.Checkout.PhoneNumber;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class Checkout {
    private static final Logger LOGGER = new Logger();

    public static PhoneNumber getPhoneNumber() throws Exception {
        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.checkoutPhoneNumber, NodeRequest.method.GET);
        NodeResponse resp = req.send();

        Gson gson = new Gson();
        Type responseType = new TypeToken<PhoneNumber>() {}.getType();
        PhoneNumber response = gson.fromJson(resp.getResponse(), responseType);

        return response;
    }

    public static void setPhoneNumber(String phoneNumber) throws Exception {
        // The phone number is posted to the userProfile endpoint, not to the checkoutPhoneNumber
        // endpoint that getPhoneNumber reads from.
        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.userProfile, NodeRequest.method.POST);

        JSONObject request = new JSONObject();
        // With org.json, putting a null value removes the key, so a null phoneNumber sends the
        // empty object "{}".
        request.put("phone_number",phoneNumber);
        req.setPayload(request.toString());

        req.send();
    }

    public static Address getAddress() throws Exception {
        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.checkoutAddress, NodeRequest.method.GET);
        NodeResponse resp = req.send();

        Gson gson = new Gson();
        Type responseType = new TypeToken<Address>() {}.getType();
        Address response = gson.fromJson(resp.getResponse(), responseType);

        return response;
    }

    /**
     * The address itself must not be null, because its fields are read directly. Any null field is
     * left out of the payload, so an Address with only city set to "X" posts {"city":"X"}.
     */
    public static void setAddress(Address address) throws Exception {
        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.checkoutAddress, NodeRequest.method.POST);

        JSONObject request = new JSONObject();
        request.put("address", address.address);
        request.put("apt_suite", address.apt_suite);
        request.put("city", address.city);
        request.put("zipcode", address.zipcode);
        request.put("state", address.state);

        req.setPayload(request.toString());
        req.send();
    }
}
