/*
 * Wraps the card-collection calls on the Node server. Paged reads, filtered reads, search and the
 * collectors of one card come back as Gson-parsed objects, while add and remove POST a batch of
 * one card. It also keeps the shared AsyncNetworkBatch cache in step. Page 0 of the collection and
 * every search result are stored there. Every write clears the cached collection before sending,
 * and removals also clear the cached albums, so the next reader fetches fresh data.
 */
package com.lormedor.android.api.collection;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Cards;
import com.lormedor.android.api.deserialize.Collectors.Collectors;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Collection {
    private static final Logger LOGGER = new Logger();

    /**
     * Shortcut for the first page, which is also the only page that fills the cache.
     */
    public static Cards getCollection() throws Exception {
        return getCollection(0);
    }

    public static Cards getCollection(int page) throws Exception {

        // The page number is appended straight onto the endpoint path, so page 3 gives the server
        // plus getCollection plus "3". new Integer(page).toString() yields the same text as
        // String.valueOf(page).
        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getCollection + new Integer(page).toString(), NodeRequest.method.GET);
        NodeResponse resp = req.send();

        Gson gson = new Gson();
        Type responseType = new TypeToken<Cards>() {}.getType();
        Cards response = gson.fromJson(resp.getResponse(), responseType);
        // Only page 0 replaces the cached collection; later pages are returned without touching
        // it, so the cache never holds anything but the first page.
        if (page==0) {
            AsyncNetworkBatch.Companion.setCollection(response);
        }
        return response;
    }

    /**
     * The methods below take the grade as a plain String, not as this type.
     */
    public enum grade { RAW }

    public static void add(String card_id, String grade, int count) throws Exception {
        // The cache is cleared before the request goes out, so it stays cleared even when send
        // throws.
        AsyncNetworkBatch.Companion.setCollection(null);

        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.addCardToCollection, NodeRequest.method.POST);

        JSONObject request = new JSONObject();
        request.put("card_id",card_id);
        request.put("grade",grade);
        request.put("count",count);

        // Create an array of items and add them to the request.
        JSONArray temp = new JSONArray();
        temp.put(request);

        // Add the array of items to the main request
        JSONObject request2 = new JSONObject();
        // The final payload is {"cards":[{"card_id":…,"grade":…,"count":…}]}, a batch holding
        // exactly one card.
        request2.put("cards",temp);

        req.setPayload(request2.toString());

        req.send();
    }

    public static void remove(String card_id, String grade, int count) throws Exception {
        AsyncNetworkBatch.Companion.setCollection(null);
        // Unlike add, removal also clears the cached albums.
        AsyncNetworkBatch.Companion.setAlbums(null);

        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.removeCardFromCollection, NodeRequest.method.POST);

        JSONObject request = new JSONObject();
        request.put("card_id",card_id);
        request.put("grade",grade);
        request.put("count",count);

        // Create an array of items and add them to the request.
        JSONArray temp = new JSONArray();
        temp.put(request);

        // Add the array of items to the main request
        JSONObject request2 = new JSONObject();
        request2.put("cards",temp);

        req.setPayload(request2.toString());

        req.send();
    }

    /**
     * Sends no count and goes to removeAllCardsWithIDFromCollection rather than the counted remove
     * endpoint. The payload keeps the same one-element "cards" array shape.
     */
    public static void removeCardWithGrade(String card_id, String grade) throws Exception {
        AsyncNetworkBatch.Companion.setCollection(null);
        AsyncNetworkBatch.Companion.setAlbums(null);

        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.removeAllCardsWithIDFromCollection, NodeRequest.method.POST);

        JSONObject request = new JSONObject();
        request.put("card_id",card_id);
        request.put("grade",grade);

        // Create an array of items and add them to the request.
        JSONArray temp = new JSONArray();
        temp.put(request);

        // Add the array of items to the main request
        JSONObject request2 = new JSONObject();
        request2.put("cards",temp);

        req.setPayload(request2.toString());

        req.send();
    }

    public static Cards search(String term) throws Exception {
        // URLEncoder applies form encoding, so "red dragon" becomes "red+dragon" and "&" becomes
        // "%26". A null term throws here, before any request is made.
        String encodedTerm = URLEncoder.encode(term,"UTF-8");
        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.searchCollection + encodedTerm, NodeRequest.method.GET);
        NodeResponse resp = req.send();

        Gson gson = new Gson();
        Type responseType = new TypeToken<Cards>() {}.getType();
        Cards response = gson.fromJson(resp.getResponse(), responseType);
        // Each search replaces the previously cached search result.
        AsyncNetworkBatch.Companion.setSearchCollection(response);
        return response;
    }

    public static Collectors getCollectors(String card_id, int page) throws Exception {

        // APIEndpoints builds the per-card path, and the page number is appended after it, as in
        // getCollection.
        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getCollectorsOnCard(card_id) + new Integer(page).toString(), NodeRequest.method.GET);
        NodeResponse resp = req.send();

        Gson gson = new Gson();
        Type responseType = new TypeToken<Collectors>() {}.getType();
        Collectors response = gson.fromJson(resp.getResponse(), responseType);

        return response;
    }

    /**
     * All filter arguments go to APIEndpoints.getCollectionByFilter, which forms the whole query
     * part of the URL. Unlike page 0 of getCollection, this result is never cached.
     */
    public static Cards getCollectionByFilter(List<String> setIDs, List<String> rarity, String sortBy, int page) throws Exception {
        NodeRequest req = new NodeRequest(APIEndpoints.getNodeJSServer() + APIEndpoints.getCollectionByFilter(setIDs,rarity,sortBy,page), NodeRequest.method.GET);
        NodeResponse resp = req.send();

        Gson gson = new Gson();
        Type responseType = new TypeToken<Cards>() {}.getType();
        Cards response = gson.fromJson(resp.getResponse(), responseType);

        return response;
    }
}
