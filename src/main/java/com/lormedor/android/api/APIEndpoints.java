/*
 * Holds the NodeJS server address and every REST path the api clients call. The address is read
 * once from the "nodejs_server" key of the bundled config file, by init or, when init has not run
 * yet, through the application context on first use. Paths all start with "/api/v1/"; the ones a
 * caller appends an id, page or search term to end with "/", and three keep a ":placeholder" that
 * the caller replaces. The builder methods put ids into the path and filters into the query.
 */
package com.lormedor.android.api;

import android.content.Context;
import android.net.Uri;

import com.lormedor.android.config.Config;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

import java.util.List;

/**
 * The api clients append these paths to getNodeJSServer's address as they stand, so a request URL
 * is the address followed by "/api/v1/…".
 */
public class APIEndpoints {

    private static final Logger LOGGER = new Logger();

    /**
     * The prefix shared by every path here.
     */
    private static final String API = "/api/v1/";

    /**
     * Stays null until init runs, either called directly or from the first getNodeJSServer call.
     */
    private static String nodeJSServer = null;

    // user
    public static String usersigninup = API + "usersigninup";
    public static String userProfile = API + "userProfile";
    public static String nukeUser = API + "nukeUser";
    /**
     * The caller replaces ":id"; nothing here fills it in.
     */
    public static String getProfileImage = API + "getProfileImage/:id";
    public static String updateProfileBackground = API + "updateProfileBackground";

    // albums
    public static String addAlbum = API + "addAlbum";
    public static String removeAlbum = API + "removeAlbum";
    /**
     * Paths that end in "/" expect the caller to append an id, page or term; for example, CardInfo
     * appends the card id to getCardInfo.
     */
    public static String getAlbumDetails = API + "getAlbumDetails/";
    /**
     * Without a trailing slash, the path is used as it is, and any data goes in the body or the
     * query.
     */
    public static String getAlbumByPage = API + "getAlbumByPage";
    public static String addCardsToAlbums = API + "addCardsToAlbums/";
    public static String removeCardsFromAlbums = API + "removeCardsFromAlbums/";
    public static String getSpecificAlbumByPage = API + "getSpecificAlbumByPage/";
    public static String searchAlbum = API + "searchAlbum/";

    // collection
    public static String getCollection = API + "getCollection/";
    public static String addCardToCollection = API + "addCardToCollection";
    public static String removeCardFromCollection = API + "removeCardFromCollection";
    public static String removeAllCardsWithIDFromCollection = API + "removeAllCardsWithIDFromCollection";
    public static String searchCollection = API + "searchCollection/";

    // watchlist
    public static String getWatchlist = API + "getWatchlist/";
    public static String addCardToWatchlist = API + "addCardToWatchlist";
    public static String removeCardFromWatchlist = API + "removeCardFromWatchlist";

    // feeds
    public static String getHomeFeed = API + "getHomeFeed/";
    public static String getReleaseFeed = API + "getReleaseFeed/";
    public static String getHobby101Feed = API + "getHobby101Feed/";

    // follow and sharing
    public static String getMyFollowingList = API + "getMyFollowingList/";
    public static String getMyFollowerList = API + "getMyFollowerList/";
    public static String getSharedLink = API + "getSharedLink/";
    public static String getPublicProfileImage = API + "getPublicProfileImage/";

    // shopping cart
    public static String getShoppingCart = API + "getShoppingCart/";
    public static String increaseQuantityOfItem = API + "increaseQuantityOfItem";
    public static String decreaseQuantityOfItem = API + "decreaseQuantityOfItem";
    public static String removeItemFromShoppingCart = API + "removeItemFromShoppingCart";
    public static String numItemsInCart = API + "numItemsInCart";
    public static String cartTotal = API + "cartTotal";
    public static String maxDeclaredValue = API + "maxDeclaredValue";
    /**
     * The caller replaces ":card_id" with the card's id.
     */
    public static String updateDeclaredValue = API + "updateDeclaredValue/:card_id";
    public static String updateGradingService = API + "updateGradingService";

    // checkout and orders
    public static String checkoutPhoneNumber = API + "checkoutPhoneNumber";
    public static String checkoutAddress = API + "checkoutAddress";
    public static String getPaymentSheet = API + "getPaymentSheet";
    public static String getOrders = API + "getOrders/";
    public static String getOrderItems = API + "getOrderItems/";

    // grading services
    public static String getGradingCompanies = API + "getGradingCompanies";
    /**
     * The caller replaces ":grader_uuid" with the grader's id.
     */
    public static String getGradingTiers = API + "getGradingTiers/:grader_uuid";

    // app
    public static String getLatestVersion = API + "getLatestVersion";
    public static String addFcmToken = API + "addFcmToken";

    // cards: details, reports, the card match and the catalogue search
    public static String getCardInfo = API + "getCardInfo/";
    public static String reportCard = API + "reportCard/";
    public static String knnSearch = API + "knnSearch";
    public static String knnSearchStaging = API + "knnSearchStaging";
    /**
     * Ends inside the query, so the search term goes right after "q="; nothing in this class
     * encodes it.
     */
    public static String searchCatalogue = API + "searchCatalogue?q=";

    /**
     * Each call reads the config again and replaces any earlier address.
     */
    public static void init(Context context) {
        nodeJSServer = Config.getConfigValue(context, "nodejs_server");
        LOGGER.d("NodeJS server: " + nodeJSServer);
    }

    public static String getNodeJSServer() {
        // A returning user signs in from the onboarding screen without passing the login screen,
        // so the address is also read here when init has not run.
        if (nodeJSServer == null) {
            // Reads through the application context, so this fallback works only once
            // CSHApplication has one to give.
            init(CSHApplication.getAppContext());
        }
        return nodeJSServer;
    }

    /**
     * Joins the values with commas and percent-encodes everything except the commas: ["Holo Rare",
     * "Common"] gives "Holo%20Rare,Common"; a comma inside a value also stays literal, and an
     * empty list gives an empty string.
     */
    private static String join(List<String> values) {
        return Uri.encode(String.join(",", values), ",");
    }

    /**
     * Neither the id nor the link is encoded here.
     */
    public static String getSharedAlbumLink(String id, String link) {
        return API + "getSharedAlbumLink/" + id + "/" + link;
    }

    /**
     * The id goes in the path and each filter in the query, and every parameter is always present:
     * album "7", rarities ["Rare"], no group ids, name "pika" and page 2 give
     * "/api/v1/getAlbumByFilter/7?rarities=Rare&group_ids=&name=pika&page=2".
     */
    public static String getAlbumByFilter(String album_id, List<String> rarities, List<String> group_ids, String name, int page) {
        return API + "getAlbumByFilter/" + album_id
                + "?rarities=" + join(rarities)
                + "&group_ids=" + join(group_ids)
                + "&name=" + Uri.encode(name)
                + "&page=" + page;
    }

    /**
     * Uses the same query scheme with no id in the path, so "?" directly follows the route name;
     * sortBy is encoded whole, and the list filters go through join.
     */
    public static String getCollectionByFilter(List<String> setIDs, List<String> rarity, String sortBy, int page) {
        return API + "getCollectionByFilter"
                + "?setIDs=" + join(setIDs)
                + "&rarity=" + join(rarity)
                + "&sortBy=" + Uri.encode(sortBy)
                + "&page=" + page;
    }

    /**
     * Ends in "/" after the card id, unlike followUser and the other single-id builders.
     */
    public static String getCollectorsOnCard(String card_id) {
        return API + "getCollectorsOnCard/" + card_id + "/";
    }

    public static String getSharedProfile(String profileId) {
        return API + "getSharedProfile/" + profileId;
    }

    /**
     * Ends in "/" after the profile id, ready for whatever the caller appends.
     */
    public static String getSharedWatchlist(String profileId) {
        return API + "getSharedWatchlist/" + profileId + "/";
    }

    public static String getSharedAlbumByPage(String profileId) {
        return API + "getSharedAlbumByPage/" + profileId;
    }

    public static String getSpecificSharedAlbumByPage(String profileId, String albumId) {
        // The caller appends "/" + page.
        return API + "getSpecificSharedAlbumByPage/" + profileId + "/" + albumId;
    }

    public static String getSharedSpecificAlbumDetail(String profileId) {
        return API + "getSharedSpecificAlbumDetail/" + profileId + "/";
    }

    public static String getSharedFollowingList(String profileId) {
        return API + "getSharedFollowingList/" + profileId + "/";
    }

    public static String getSharedFollowerList(String profileId) {
        return API + "getSharedFollowerList/" + profileId + "/";
    }

    public static String followUser(String userId) {
        return API + "followUser/" + userId;
    }

    public static String unfollowUser(String userId) {
        return API + "unfollowUser/" + userId;
    }

    public static String getTotalCardsForOrder(String orderId) {
        return API + "getTotalCardsForOrder/" + orderId;
    }

    public static String getTransactionChargesForOrder(String orderId) {
        return API + "getTransactionChargesForOrder/" + orderId;
    }

    /**
     * This and getCanGradeCard are the only builders that encode the id, so a card id containing
     * "/" or spaces stays a single path segment.
     */
    public static String getGradingAvailabilityCount(String cardId) {
        return API + "getGradingAvailabilityCount/" + Uri.encode(cardId);
    }

    public static String getCanGradeCard(String cardId) {
        return API + "getCanGradeCard/" + Uri.encode(cardId);
    }
}
