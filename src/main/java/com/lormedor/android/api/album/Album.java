/*
 * Static wrappers for the album endpoints on the NodeJS server. Each builds a URL from
 * APIEndpoints.getNodeJSServer() plus an endpoint path, sets a JSON payload for POSTs, sends a
 * NodeRequest synchronously and, where a result is expected, turns the body into a model with
 * Gson. Methods that change albums first clear the cached album list, and sometimes the cached
 * first page of album cards, in AsyncNetworkBatch so that the next read fetches fresh data. The
 * read methods refill those caches. Every call blocks and throws on failure, so it belongs on a
 * background thread.
 */
package com.lormedor.android.api.album;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.api.NodeRequest;
import com.lormedor.android.api.NodeResponse;
import com.lormedor.android.api.deserialize.Album.AddAlbumResponse;
import com.lormedor.android.api.deserialize.Album.AlbumCard;
import com.lormedor.android.api.deserialize.Album.Albums;
import com.lormedor.android.api.deserialize.Cards;
import com.lormedor.android.api.deserialize.Shared.SharedLink;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.tools.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Album {

    private static final Logger LOGGER = new Logger();

    public static AddAlbumResponse add(String albumName)throws Exception{

        // The cache is cleared before the request is sent, so the stale list is dropped even if
        // the request then throws.
        AsyncNetworkBatch.Companion.setAlbums(null);

        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.addAlbum , NodeRequest.method.POST);

        JSONObject json = new JSONObject();
        json.put("name",albumName);

        request.setPayload(json.toString());

        NodeResponse nodeResponse = request.send();
        String jSONresult = nodeResponse.getResponse();

        // Initialise Gson library
        Gson gson = new Gson();
        // Gson returns null for an empty body, so callers reading album_id need a non-empty reply.
        Type type = new TypeToken<AddAlbumResponse>(){}.getType();

        return gson.fromJson(jSONresult,type);
    }

    public static void remove(String id)throws Exception{

        AsyncNetworkBatch.Companion.setAlbums(null);

        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.removeAlbum , NodeRequest.method.POST);

        JSONObject json = new JSONObject();
        json.put("album_id",id);

        request.setPayload(json.toString());

        request.send();
    }

    /**
     * The body is only logged; nothing is returned or cached.
     */
    public static void getDetails(String id)throws Exception{

        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.getAlbumDetails + id , NodeRequest.method.GET);

        NodeResponse nodeResponse = request.send();

        String result = nodeResponse.getResponse();

        LOGGER.d("getDetails:" + result);
    }

    public static void rename(String id,String name)throws Exception{

        AsyncNetworkBatch.Companion.setAlbums(null);

        // This is the same URL as getDetails, but sent as a POST with a new name.
        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.getAlbumDetails + id , NodeRequest.method.POST);

        JSONObject json = new JSONObject();
        json.put("name",name);

        request.setPayload(json.toString());

        request.send();
    }

    public static NodeResponse switchPublicStatus(String id,Boolean status)throws Exception{

        AsyncNetworkBatch.Companion.setAlbums(null);

        // The same URL again, posting the "public" flag; the raw NodeResponse is returned so the
        // caller can inspect the outcome itself.
        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.getAlbumDetails + id , NodeRequest.method.POST);

        JSONObject json = new JSONObject();
        json.put("public",status);

        request.setPayload(json.toString());

        NodeResponse nodeResponse = request.send();

        return nodeResponse;
    }

    /************ Shared Album *************/
    public static SharedLink getSharedAlbumLink(String id, String link)throws Exception{

        // Building the path for the id and link is left to APIEndpoints.getSharedAlbumLink; the
        // result is not cached.
        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.getSharedAlbumLink(id,link), NodeRequest.method.GET);

        NodeResponse nodeResponse = request.send();
        String jSONresult = nodeResponse.getResponse();

        Gson gson = new Gson();
        Type type = new TypeToken<SharedLink>(){}.getType();

        return gson.fromJson(jSONresult,type);
    }

    /************ Albums *************/
    public static Albums getAlbumsByPage() throws Exception{

        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.getAlbumByPage, NodeRequest.method.GET);

        NodeResponse nodeResponse = request.send();
        String jSONresult = nodeResponse.getResponse();

        Gson gson = new Gson();
        Type type = new TypeToken<Albums>(){}.getType();

        Albums albums = gson.fromJson(jSONresult,type);
        LOGGER.d("getAlbumsByPage:" + jSONresult);

        // This is the cached list that add, remove, rename, switchPublicStatus and the card
        // methods reset to null.
        AsyncNetworkBatch.Companion.setAlbums(albums);

        return albums;
    }

    public static void addCardsToAlbums(String albums_id, AlbumCard cards[])throws Exception{

        // Both caches are cleared before the empty-input check, so even a call with no cards
        // invalidates them.
        AsyncNetworkBatch.Companion.setAlbums(null);
        AsyncNetworkBatch.Companion.setSpecificAlbumByPage(null);

        if(cards == null || cards.length < 1){
            LOGGER.d("addCardsToAlbums: no cards passed in.");
            return;
        }

        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.addCardsToAlbums + albums_id , NodeRequest.method.POST);

        JSONArray jsonArray = new JSONArray();

        // Each card becomes one object. Two raw cards with count 2 give a payload of
        // {"cards":[{"card_id":…,"grade":"raw","count":2},{…}]}.
        for (AlbumCard card: cards) {
            JSONObject json = new JSONObject();
            json.put("card_id",card.card_id);
            json.put("grade",card.grade);
            json.put("count",card.count);

            jsonArray.put(json);
        }

        JSONObject json = new JSONObject();
        json.put("cards",jsonArray);

        request.setPayload(json.toString());

        request.send();
    }

    public static void removeCardsFromAlbums(String album_id, AlbumCard cards[])throws Exception{

        AsyncNetworkBatch.Companion.setAlbums(null);
        AsyncNetworkBatch.Companion.setSpecificAlbumByPage(null);

        if(cards == null || cards.length < 1){
            LOGGER.d("addCardsToAlbums: no cards passed in.");
            return;
        }

        // Builds the same payload as addCardsToAlbums but sends it to the removal endpoint.
        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.removeCardsFromAlbums + album_id , NodeRequest.method.POST);

        JSONArray jsonArray = new JSONArray();

        for (AlbumCard card: cards) {
            JSONObject json = new JSONObject();
            json.put("card_id",card.card_id);
            json.put("grade",card.grade);
            json.put("count",card.count);

            jsonArray.put(json);
        }

        JSONObject json = new JSONObject();
        json.put("cards",jsonArray);

        request.setPayload(json.toString());

        request.send();
    }


    /***** Cards ******/
    public static Cards getSpecificAlbumByPage(String album_id, int page)throws Exception{

        // The page number is appended after the id: album "x" and page 2 give ".../x/2".
        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.getSpecificAlbumByPage + album_id + "/" + page , NodeRequest.method.GET);

        NodeResponse nodeResponse = request.send();
        String jSONresult = nodeResponse.getResponse();

        // Initialise Gson library
        Gson gson = new Gson();
        Type type = new TypeToken<Cards>(){}.getType();

        Cards cards = gson.fromJson(jSONresult,type);

        // only the first page is cached
        if(page == 0) {
            // This first-page cache is the one the add and remove card methods reset.
            AsyncNetworkBatch.Companion.setSpecificAlbumByPage(cards);
        }

        return cards;
    }

    public static Cards getAlbumByFilter(String album_id, List<String> rarities, List<String> group_ids, String name , int page) throws Exception{

        // The query string is assembled by APIEndpoints, and filtered results are never cached.
        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.getAlbumByFilter(album_id,rarities, group_ids,name,page) , NodeRequest.method.GET);

        NodeResponse nodeResponse = request.send();
        String jSONresult = nodeResponse.getResponse();

        Gson gson = new Gson();
        Type type = new TypeToken<Cards>(){}.getType();

        Cards cards = gson.fromJson(jSONresult,type);

        return cards;
    }

    public static Cards searchAlbum(String id, int page, String query)throws Exception{

        // Form encoding turns spaces into '+', so "red card" is sent as "red+card".
        String encodedQuery = URLEncoder.encode(query, "UTF-8");

        NodeRequest request = new NodeRequest( APIEndpoints.getNodeJSServer() + APIEndpoints.searchAlbum + id + "/search/paged/" + page + "?q=" + encodedQuery, NodeRequest.method.GET);

        NodeResponse nodeResponse = request.send();
        String jSONresult = nodeResponse.getResponse();

        // Initialise Gson library
        Gson gson = new Gson();
        Type type = new TypeToken<Cards>(){}.getType();

        Cards cards = gson.fromJson(jSONresult,type);

        // Unlike getSpecificAlbumByPage, every page overwrites the search cache, not just page 0.
        AsyncNetworkBatch.Companion.setSearchAlbum(cards);

        return cards;
    }
}
