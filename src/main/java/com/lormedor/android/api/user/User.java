/*
 * Static calls on the signed-in user's profile against the Node server. Username, email and
 * background changes are POSTs of single-field JSON bodies. Profile reads are GETs parsed with
 * Gson, and every read stores its result in AsyncNetworkBatch, so that cache only moves forward
 * through getProfile. The image download goes through NodeImageRequest and decodes raw bytes into
 * a Bitmap. Account deletion returns only the HTTP status.
 */
package com.lormedor.android.api.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeImageRequest;
import com.lormedor.android.api.NodeImageResponse;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Profile.Profile;
import com.lormedor.android.api.deserialize.Profile.UsernameResponse;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    private static final Logger LOGGER = new Logger();
    /**
     * Shares the profile endpoint with setEmail, but this is the only setter that reads the reply.
     */
    public static void setUsername(String username) throws NonUniqueUsernameException, JSONException, Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.userProfile, NodeRequest.method.POST);
        JSONObject json = new JSONObject();
        json.put("username", username);
        nodeRequest.setPayload(json.toString());
        NodeResponse nodeResponse = nodeRequest.send();

        Gson gson = new Gson();
        UsernameResponse result = gson.fromJson(nodeResponse.getResponse(), new TypeToken<UsernameResponse>(){}.getType());

        // A non-null error field means the server refused the name, and its text becomes the
        // exception message. Otherwise the method returns normally.
        if (result.error != null) {
            throw new NonUniqueUsernameException(result.error);
        }
    }


    public static void setEmail(String email) throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.userProfile, NodeRequest.method.POST);
        JSONObject json = new JSONObject();
        json.put("email", email);
        nodeRequest.setPayload(json.toString());
        nodeRequest.send();
    }

    public static Profile getProfile() throws Exception {

        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.userProfile, NodeRequest.method.GET);
        NodeResponse nodeResponse = nodeRequest.send();

        Gson gson = new Gson();
        // Each successful fetch overwrites the profile in AsyncNetworkBatch, so later readers of
        // that cache see this result.
        Profile result = gson.fromJson(nodeResponse.getResponse(), new TypeToken<Profile>(){}.getType());

        // Caching!
        AsyncNetworkBatch.Companion.setProfile(result);

        return result;
    }

    /**
     * Sends DELETE and returns the raw response code without parsing the body; the caller must
     * interpret the status.
     */
    public static int nuke() throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.nukeUser, NodeRequest.method.DELETE);
        NodeResponse nodeResponse = nodeRequest.send();

        return nodeResponse.getResponseCode();
    }

    public static Bitmap getProfileImage(String uid) throws Exception
    {
        String endpoint = APIEndpoints.getNodeJSServer() + APIEndpoints.getProfileImage;
        // Every ":id" in the URL is replaced by uid.
        endpoint = endpoint.replace(":id", uid);

        NodeImageRequest nodeImageRequest = new NodeImageRequest(endpoint, NodeImageRequest.method.GET);
        NodeImageResponse nodeImageResponse = nodeImageRequest.send();

        // BitmapFactory returns null when the bytes are not a decodable image, so callers must
        // handle a null Bitmap.
        return BitmapFactory.decodeByteArray(nodeImageResponse.getResponse(), 0, nodeImageResponse.getResponse().length);
    }

    /**
     * After the POST, getProfile is called to refresh the cached profile; its return value is
     * dropped because only the cache update matters.
     */
    public static void updateProfileBackground(String bgFileId) throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.updateProfileBackground, NodeRequest.method.POST);
        JSONObject json = new JSONObject();
        json.put("background_img", bgFileId);
        nodeRequest.setPayload(json.toString());
        nodeRequest.send();

        //need to get updated profile after setting background
        getProfile();
    }
}
