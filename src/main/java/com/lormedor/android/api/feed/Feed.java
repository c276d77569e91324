/*
 * Fetches three paged feed lists (home, release and Hobby101) from the Node server. Each page
 * method builds its URL from the server base, an endpoint prefix and the page number, sends a GET
 * through NodeRequest, and has Gson parse the body into Feeds. The no-argument overloads request
 * page 0. Only page-0 results are also pushed into the shared AsyncNetworkBatch companion, so that
 * store holds the latest first page of each feed while later pages go only to the caller.
 */
package com.lormedor.android.api.feed;

import static com.lormedor.android.api.NodeRequest.method.GET;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Feed.Feeds;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Feed {
    private static final Logger LOGGER = new Logger();
    /**
     * Get home feed list by page (default first page as 0)
     * @return Feeds
     */
    public static Feeds getHomeFeed() throws Exception{
        return getHomeFeed(0);
    }

    /**
     * Get home feed list by page
     * @param page Int
     * @return Feeds
     */
    public static Feeds getHomeFeed(int page) throws Exception{
        // The page is appended directly after the endpoint prefix with no separator, so page 2
        // gives server + getHomeFeed + "2"; a negative page is written with its minus sign.
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getHomeFeed + Integer.valueOf(page).toString(), GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<Feeds>(){}.getType();
        // A body that does not match Feeds makes Gson throw a JsonSyntaxException. It propagates
        // before the cache update below, so AsyncNetworkBatch keeps its previous home feed.
        Feeds response_list = gson.fromJson(response.getResponse(), ListType);

        // set to AsyncNetworkBatch
        if (page == 0) {AsyncNetworkBatch.Companion.setHomeFeeds(response_list);}

        return response_list;
    }

    /**
     * Get release feed list by page (default first page as 0)
     * @return Feeds
     */
    public static Feeds getReleaseFeed() throws Exception{
        return getReleaseFeed(0);
    }

    /**
     * Get release feed list by page
     * @param page Int
     * @return Feeds
     */
    public static Feeds getReleaseFeed(int page) throws Exception{
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getReleaseFeed + Integer.valueOf(page).toString(), GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<Feeds>(){}.getType();
        Feeds response_list = gson.fromJson(response.getResponse(), ListType);

        // set to AsyncNetworkBatch
        if (page == 0) {AsyncNetworkBatch.Companion.setReleaseFeeds(response_list);}

        return response_list;
    }

    /**
     * Get Hobby101 feed list by page (default first page as 0)
     * @return Feeds
     */
    public static Feeds getHobby101Feed() throws Exception{
        return getHobby101Feed(0);
    }

    /**
     * Get Hobby101 feed list by page
     * @param page Int
     * @return Feeds
     */
    public static Feeds getHobby101Feed(int page) throws Exception{
        NodeRequest request = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getHobby101Feed + Integer.valueOf(page).toString(), GET);
        NodeResponse response = request.send();
        Gson gson = new Gson();
        Type ListType = new TypeToken<Feeds>(){}.getType();
        Feeds response_list = gson.fromJson(response.getResponse(), ListType);

        // set to AsyncNetworkBatch
        if (page == 0) {AsyncNetworkBatch.Companion.setHobby101Feeds(response_list);}

        return response_list;
    }
}
