/*
 * Reads and edits the user's watchlist on the Node server. Reads GET one page at a time and map it
 * onto Cards with Gson; only page 0 is pushed into AsyncNetworkBatch. Add and remove each wrap one
 * card, with grade and count, in a "cards" array before POSTing, so the body is
 * {"cards":[{card_id, grade, count}]}. No local state is kept, so the cache changes only when the
 * first page is fetched again after an edit.
 */
package com.lormedor.android.api.watchlist;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Cards;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class Watchlist
{
    private static final Logger LOGGER = new Logger();

    /**
     * The no-argument form fetches the first page, which also refreshes the cache.
     */
    public static Cards getWatchlist() throws Exception {
        return getWatchlist(0);
    }

    public static Cards getWatchlist(int page) throws Exception {
        // The page number is appended directly to the getWatchlist path, so page 3 gives that path
        // followed by "3".
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getWatchlist + new Integer(page).toString(), NodeRequest.method.GET);
        NodeResponse nodeResponse = nodeRequest.send();

        Gson gson = new Gson();
        Cards result = gson.fromJson(nodeResponse.getResponse(), new TypeToken<Cards>(){}.getType());

        // Only the first page is cached, so fetching later pages never replaces the cached
        // watchlist.
        if (page == 0) {
            AsyncNetworkBatch.Companion.setWatchlist(result);
        }

        return result;
    }

    public static void add(String cardId, String grade, int count) throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.addCardToWatchlist, NodeRequest.method.POST);
        JSONObject json = new JSONObject();
        json.put("card_id", cardId);
        json.put("grade", grade);
        json.put("count", count);

        // A single card is wrapped in a one-element array under "cards".
        JSONArray array = new JSONArray();
        array.put(json);

        JSONObject jsonArray = new JSONObject();
        jsonArray.put("cards", array);

        nodeRequest.setPayload(jsonArray.toString());

        nodeRequest.send();
    }

    /**
     * Same body shape as add, posted to the remove endpoint; grade and count are sent along with
     * the id.
     */
    public static void remove(String cardId, String grade, int count) throws Exception {
        NodeRequest nodeRequest = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.removeCardFromWatchlist, NodeRequest.method.POST);
        JSONObject json = new JSONObject();
        json.put("card_id", cardId);
        json.put("grade", grade);
        json.put("count", count);

        JSONArray array = new JSONArray();
        array.put(json);

        JSONObject jsonArray = new JSONObject();
        jsonArray.put("cards", array);
        nodeRequest.setPayload(jsonArray.toString());

        nodeRequest.send();
    }
}
