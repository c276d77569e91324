/*
 * Reads another user's public data from the Node server: profile, watchlist, albums, album
 * contents and details, profile image, and the share link. Each lookup builds a URL from the
 * server base and an APIEndpoints path, sends a GET through NodeRequest, and parses the body with
 * Gson into a deserialize type. shareURL chains onto getSharedLink and turns the fetched link into
 * an Android send intent, so it carries that call's network round trip and exceptions.
 */
package com.lormedor.android.api.sharedInfo;

import static com.lormedor.android.api.NodeRequest.method.GET;

import android.content.Intent;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeRequest.method;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Album.Albums;
import com.lormedor.android.api.deserialize.Cards;
import com.lormedor.android.api.deserialize.Shared.PublicProfileImage;
import com.lormedor.android.api.deserialize.Shared.SharedAlbumDetail;
import com.lormedor.android.api.deserialize.Shared.SharedLink;
import com.lormedor.android.api.deserialize.Shared.SharedProfile;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SharedInfo {
    private static final Logger LOGGER = new Logger();

    /**
     * shared profile
     * @return SharedProfile
     */
    public static SharedProfile getSharedProfile(String profileId) throws Exception {
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getSharedProfile(profileId), GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<SharedProfile>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }

    public static Cards getSharedWatchlist(String profileId) throws Exception {
        // The one-argument form asks for page 0, the first page.
        return getSharedWatchlist(profileId, 0);
    }

    public static Cards getSharedWatchlist(String profileId, int page) throws Exception {
        // The page is appended with no separator, so profile p and page 1 give server +
        // getSharedWatchlist(p) + "1".
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getSharedWatchlist(profileId) + Integer.valueOf(page).toString(), GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<Cards>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }

    public static SharedLink getSharedLink(String profileId) throws Exception {
        // profileId is concatenated after the getSharedLink path here, not passed into an endpoint
        // builder as getSharedProfile does.
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getSharedLink + profileId, GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<SharedLink>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }

    public static Intent shareURL(String profileId) throws Exception {
        SharedLink sharedLink = getSharedLink(profileId);
        // If getSharedLink throws, the exception propagates and no intent is created.
        String shareBody = sharedLink.link;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK lets the caller start this intent from a non-Activity context
        // such as an application context.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The plain-text type and EXTRA_TEXT carry the link as the shared message body, with
        // EXTRA_SUBJECT for apps that use a subject line.
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing a CSH profile link");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        return sendIntent;
    }

    public static Albums getSharedAlbumsByPage(String profileId) throws Exception {
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getSharedAlbumByPage(profileId), method.GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<Albums>(){}.getType();
        Albums album = gson.fromJson(response.getResponse(), ListType);
        // The raw body is logged only after parsing, so a parse failure throws before anything is
        // logged.
        LOGGER.d("getSharedAlbumsByPage:" + response.getResponse());
        return album;
    }

    public static Cards getSpecificSharedAlbumByPage(String profileId, String albumId, int page) throws Exception {
        // Unlike the watchlist, a "/" is inserted before the page, so page 3 gives
        // getSpecificSharedAlbumByPage(p, a) + "/3".
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getSpecificSharedAlbumByPage(profileId, albumId) + "/" + page, method.GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<Cards>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);

    }

    public static SharedAlbumDetail getSpecificSharedAlbumDetail(String profileId, String albumId) throws Exception {
        // The endpoint is built from profileId alone, and albumId is appended after it.
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getSharedSpecificAlbumDetail(profileId) + albumId, method.GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<SharedAlbumDetail>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }

    public static PublicProfileImage getPublicProfileImage(String albumId) throws Exception {
        // The id argument is appended directly to the getPublicProfileImage path.
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getPublicProfileImage + albumId, method.GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<PublicProfileImage>(){}.getType();
        return gson.fromJson(response.getResponse(), ListType);
    }
}
