/*
 * Shows the collection from cache when one is given, then decides whether to fetch from the
 * server. Cards are fetched only on a cache miss or when invokedMethod is "refreshUIByAlbum". The
 * result is published to static fields that the album screens read, and the views are then loaded
 * on the main thread. Any exception along this path is printed and reported with a timeout toast.
 */
package com.lormedor.android.ui.collection

import com.lormedor.android.api.collection.Collection
import com.lormedor.android.api.deserialize.Cards
import com.lormedor.android.cacheManager.AsyncNetworkBatch
import com.lormedor.android.ui.album.AlbumPickerActivity
import com.lormedor.android.ui.album.ViewAlbumActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches and binds collection data.
 */
internal suspend fun CollectionActivity.loadCollectionList(
        cachedCollection: Cards?,
        invokedMethod: String
    ) {
        // try to load from cache if available
        if (cachedCollection != null) {
            LOGGER.d("collection cache hit")
            CollectionActivity.mList = dataProvider(cachedCollection)
            // The cache refresh is launched without waiting, so the code below keeps running while
            // it works.
            CoroutineScope(Dispatchers.Main).launch { createCollectionListCachedLaunch(invokedMethod, cachedCollection) }
        } else {
            LOGGER.d("collection cache miss")
        }

        // attempt to get most recent data
        try {
            // determine if callback to the server is necessary
            CollectionActivity.apiResult = if (cachedCollection == null || invokedMethod == "refreshUIByAlbum") {
                Collection.getCollection()
            } else {
                cachedCollection
            }

            // update collection state with newly retrieved data
            CollectionActivity.mList = dataProvider(CollectionActivity.apiResult)
            // These assignments share the same result with AlbumPickerActivity and
            // ViewAlbumActivity through static fields.
            AlbumPickerActivity.cardsInCollection = CollectionActivity.apiResult
            ViewAlbumActivity.collections = CollectionActivity.mList
            setStatusForGradeSwitch("Arena Club", 0)

            // determine how many cards are in the cart
            val cartItemCount = AsyncNetworkBatch.cartItemCount

            // The cart count is fetched before this launch, so the views receive a number that is
            // already resolved.
            CoroutineScope(Dispatchers.Main).launch {
                createCollectionListRefresh(invokedMethod, cachedCollection, cartItemCount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CoroutineScope(Dispatchers.Main).launch {
                showCollectionTimeoutToast()
            }
        }
    }
