/*
 * Keeps process-wide caches of server responses and refreshes them in three fire-and-forget
 * batches. Each refresh method starts its requests together on the IO dispatcher. It then awaits
 * them in a fixed order and writes each result into its cache field. Most fields lock on the
 * companion object for both read and write, and return a fresh copy on every read. Callers get no
 * signal when a batch finishes, so they must read the fields later and cope with null, stale or
 * uninitialised values.
 */
package com.lormedor.android.cacheManager

import android.graphics.Bitmap

import com.lormedor.android.api.NodeJSCredentials
import com.lormedor.android.api.album.Album
import com.lormedor.android.api.collection.Collection
import com.lormedor.android.api.deserialize.Album.Albums
import com.lormedor.android.api.deserialize.Cards
import com.lormedor.android.api.deserialize.Commerce.CartItemCountResponse
import com.lormedor.android.api.deserialize.Feed.Feeds
import com.lormedor.android.api.deserialize.Profile.Profile
import com.lormedor.android.api.deserialize.SystemProperties.GradingAvailabilityCount
import com.lormedor.android.api.feed.Feed
import com.lormedor.android.api.shoppingcart.ShoppingCart
import com.lormedor.android.api.systemproperties.SystemProperties
import com.lormedor.android.api.user.User
import com.lormedor.android.api.watchlist.Watchlist
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Network batch calls that are asynchronous
 */
class AsyncNetworkBatch {


    /**
     * Every field here is static state shared by the whole process, so all callers see and
     * overwrite the same cached values.
     */
    companion object {
        // Getters hand out deep copies (via a Gson round trip) so callers cannot mutate the cache
        var collection : Cards? = null
            get() = synchronized(this) {
                // A null field is returned as null without serialising. Otherwise the stored Cards
                // is written to JSON and parsed back, so each read costs a full serialise and
                // parse, and two reads return two distinct objects.
                field?.let { Gson().fromJson(Gson().toJson(it, Cards::class.java), Cards::class.java) }
            }
            set(value) = synchronized(this) {
                // The setter stores the caller's object itself, so a caller that keeps and later
                // mutates it changes what later getters copy.
                field = value
            }
        var watchlist : Cards? = null
            get() = synchronized(this) {
                field?.let { Gson().fromJson(Gson().toJson(it, Cards::class.java), Cards::class.java) }
            }
            set(value) = synchronized(this) {
                field = value
            }
        var profile : Profile? = null
            get() = synchronized(this) {
                field?.let { Gson().fromJson(Gson().toJson(it, Profile::class.java), Profile::class.java) }
            }
            set(value) = synchronized(this) {
                field = value
            }
        var specificAlbumByPage : Cards? = null
            get() = synchronized(this) {
                field?.let { Gson().fromJson(Gson().toJson(it, Cards::class.java), Cards::class.java) }
            }
            set(value) = synchronized(this) {
                field = value
            }
        var searchAlbum : Cards? = null
            get() = synchronized(this) {
                field?.let { Gson().fromJson(Gson().toJson(it, Cards::class.java), Cards::class.java) }
            }
            set(value) = synchronized(this) {
                field = value
            }
        var searchCollection : Cards? = null
            get() = synchronized(this) {
                field?.let { Gson().fromJson(Gson().toJson(it, Cards::class.java), Cards::class.java) }
            }
            set(value) = synchronized(this) {
                field = value
            }
        var albums : Albums? = null
            get() = synchronized(this) {
                field?.let { Gson().fromJson(Gson().toJson(it, Albums::class.java), Albums::class.java) }
            }
            set(value) = synchronized(this) {
                field = value
            }
        /**
         * Unlike its neighbours, this field has no lock and no copy, so readers get the same
         * Bitmap instance the refresh stored.
         */
        var profileImage : Bitmap? = null
        var homeFeeds : Feeds? = null
            get() = synchronized(this) {
                field?.let { Gson().fromJson(Gson().toJson(it, Feeds::class.java), Feeds::class.java) }
            }
            set(value) = synchronized(this) {
                field = value
            }
        var releaseFeeds : Feeds? = null
            get() = synchronized(this) {
                field?.let { Gson().fromJson(Gson().toJson(it, Feeds::class.java), Feeds::class.java) }
            }
            set(value) = synchronized(this) {
                field = value
            }
        var hobby101Feeds: Feeds? = null
            get() = synchronized(this) {
                field?.let { Gson().fromJson(Gson().toJson(it, Feeds::class.java), Feeds::class.java) }
            }
            set(value) = synchronized(this) {
                field = value
            }

        /**
         * Reading this before the collection batch has assigned it throws
         * UninitializedPropertyAccessException, because a lateinit property has no default.
         */
        lateinit var cartItemCount : CartItemCountResponse

        /**
         * Asynchronously fetches the collection, albums, grading availability, grading permission
         * and cart item count, and caches each result.
         */
        fun refreshCollectionActivityAsync() : Unit {
            // The coroutine belongs to GlobalScope rather than to any caller, so it keeps running
            // after the caller is gone and nothing here can cancel it.
            GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }){
                // All five requests start before the first await, so they run concurrently and the
                // batch takes roughly as long as the slowest request, not the sum.
                val deferredCol = async { Collection.getCollection() } //call getCollection() async
                val deferredAlbums = async { Album.getAlbumsByPage() }  //call getAlbumsByPage() async
                val deferredGradCardTotalCount = async { SystemProperties.getGradingAvailabilityCount("Arena Club")} //call getGradingAvailabilityCount() async
                // Only the value of the result is kept, so canGradeCard holds that plain value
                // once this batch reaches its assignment.
                val deferredPermission = async { SystemProperties.getCanGradeCard("can_grade_card_in_android").value } //call getCanGradeCard() async
                val deferredCartItemCount = async { ShoppingCart.getNumItemsInCart() } //call getNumItemsInCart() async

                // Results are stored in await order, so collection is updated first even if the
                // cart count returned earlier. If any request throws, the launched coroutine fails
                // and cancels its siblings, so fields after that point keep their previous values.
                val col = deferredCol.await() //get collection response
                AsyncNetworkBatch.collection = col
                val albums = deferredAlbums.await() //wait for getAlbumsByPage to finish
                AsyncNetworkBatch.albums = albums
                val gradingAvailabilityCount = deferredGradCardTotalCount.await() //wait for deferredGradCardTotalCount
                AsyncNetworkBatch.gradingAvailabilityCount = gradingAvailabilityCount
                val grantPermission = deferredPermission.await()
                AsyncNetworkBatch.canGradeCard = grantPermission
                val cartItemCount = deferredCartItemCount.await()
                AsyncNetworkBatch.cartItemCount = cartItemCount

            }
        }

        /**
         * Stays unset, and throws on read, until the first collection batch reaches its
         * assignment.
         */
        lateinit var gradingAvailabilityCount : GradingAvailabilityCount

        /**
         * Defaults to false, so grading reads as not permitted until a collection batch completes
         * this far.
         */
        @Volatile
        var canGradeCard = false

        fun refreshProfileActivityAsync() : Unit {
            GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }){

                val deferredWatchlist = async { Watchlist.getWatchlist() }  //call getWatchlist() async
                val deferredProfile = async { User.getProfile() }
                // NodeJSCredentials.UUID is read when this block runs, so the image fetched is for
                // whichever id is set at that moment.
                val deferredProfilePicture = async { User.getProfileImage(NodeJSCredentials.UUID) }

                // The same ordered-await pattern applies: watchlist, then profile, then image, and
                // a failure in an earlier request leaves the later fields unchanged.
                val watchlist = deferredWatchlist.await() //wait for getWatchlist to finish
                AsyncNetworkBatch.watchlist = watchlist
                val profile = deferredProfile.await()
                AsyncNetworkBatch.profile = profile
                val profileImage = deferredProfilePicture.await()
                AsyncNetworkBatch.profileImage = profileImage
            }

        }

        /**
         * Refreshes the three feed caches concurrently, and like the other batches it returns at
         * once without waiting for them.
         */
        fun refreshHomeFeedActivityAsync() : Unit {
            GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }){
                val homefeed = async { Feed.getHomeFeed() }
                val releasefeed = async { Feed.getReleaseFeed() }
                val hobby101feed = async { Feed.getHobby101Feed() }

                // Each assignment goes through a synchronized setter, and later reads return
                // copies of what was stored here.
                val homeFeed = homefeed.await()
                AsyncNetworkBatch.homeFeeds = homeFeed
                val releaseFeed = releasefeed.await()
                AsyncNetworkBatch.releaseFeeds = releaseFeed
                val hobby101Feed = hobby101feed.await()
                AsyncNetworkBatch.hobby101Feeds = hobby101Feed
            }
        }
    }
}
