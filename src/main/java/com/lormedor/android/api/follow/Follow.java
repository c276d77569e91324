/*
 * Wraps the follow endpoints of the Node server. Four paged list lookups (the user's own following
 * and followers, and another profile's shared following and followers) each send a GET and parse
 * the body into FollowInfo with Gson. followUser and unfollowUser send a POST and then call
 * User.getProfile. Page numbers are appended right after the endpoint path, and the profile-based
 * lists build that path from profileId first.
 */
package com.lormedor.android.api.follow;

import static com.lormedor.android.api.NodeRequest.method.GET;
import static com.lormedor.android.api.NodeRequest.method.POST;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Follow.FollowInfo;
import com.lormedor.android.api.user.User;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Follow {
    private static final Logger LOGGER = new Logger();

    public static FollowInfo getMyFollowingList(int page) throws Exception {
        // Page 0 is the first page, so page 1 yields server + getMyFollowingList + "1"; no range
        // check is made on the page here.
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getMyFollowingList + Integer.valueOf(page).toString(), GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<FollowInfo>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }

    public static FollowInfo getMyFollowerList(int page) throws Exception {
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getMyFollowerList + Integer.valueOf(page).toString(), GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<FollowInfo>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }

    public static NodeResponse followUser(String userId) throws Exception {
        // The user id goes into the path through APIEndpoints.followUser, and no body is set on
        // the POST.
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.followUser(userId), POST);
        NodeResponse response = request.send();
        // after follow, reload the user's profile
        User.getProfile();
        // The profile call runs only after send returns, and its result is not kept. If it throws,
        // the exception propagates and this response is never returned, even though the follow
        // request was already sent.
        return response;
    }

    public static NodeResponse unfollowUser(String userId) throws Exception {
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.unfollowUser(userId), POST);
        NodeResponse response = request.send();
        // after unfollow, reload the user's profile
        User.getProfile();
        return response;
    }

    public static FollowInfo getSharedFollowingList(String profileId, int page) throws Exception {
        // The shared path is built from profileId first and the page is appended after it, so
        // profile p and page 0 give server + getSharedFollowingList(p) + "0".
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() +  APIEndpoints.getSharedFollowingList(profileId) + Integer.valueOf(page).toString(), GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<FollowInfo>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }

    public static FollowInfo getSharedFollowerList(String profileId, int page) throws Exception {
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getSharedFollowerList(profileId) + Integer.valueOf(page).toString(), GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<FollowInfo>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }
}
