/*
 * Pages the collectors list: when the user starts dragging and the end of the loaded items comes
 * within visibleThreshold, the next page is fetched with Collection.getCollectors, using
 * CardDetailActivity.card and followersPageIndex. The adapter is then notified on the
 * RecyclerView's thread. The loading flag blocks new requests until the item count grows past
 * previousTotal.
 */
package com.lormedor.android.ui.collection;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.Follow.Followers;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

import java.util.ArrayList;

public class CollectorsListScrollListener extends RecyclerView.OnScrollListener {

    private static final Logger LOGGER = new Logger();
    /**
     * Item count seen when the last load was marked finished.
     */
    int previousTotal=0;
    public boolean loading=true;
    int visibleThreshold=10;
    int firstVisibleItem=0, visibleItemCount=0;
    public int totalItemCount=0;

    public CollectorsListScrollListener(){
        super();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so checks run only when a drag begins, not on
        // every scrolled pixel.
        if (newState == 1) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager)(recyclerView.getLayoutManager());
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLayoutManager.getItemCount();
            if (mLayoutManager != null) {
                if (mLayoutManager instanceof LinearLayoutManager) {
                    firstVisibleItem=mLayoutManager.findFirstVisibleItemPosition();
                }
            }

            // A load counts as finished only when the item count has grown; for example, with
            // previousTotal 0 and 20 items, loading becomes false and previousTotal becomes 20.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // Triggers when few enough items remain past the visible ones: with 20 items, 6
            // visible and the first at position 5, 20-6=14 is at most 5+10=15, so the next page
            // loads.
            if (!loading && (totalItemCount - visibleItemCount)<=(firstVisibleItem+ visibleThreshold)){
                ArrayList<Followers> profileList = ((CollectorsListAdapter) recyclerView.getAdapter()).collectorProfiles;
                updateDataList(profileList, recyclerView, profileList.size());
            }
        }
    }

    /**
     * Sets loading on the drag's thread, before the fetch starts, so later drags wait for it. On
     * success the page index advances, and on the RecyclerView's thread the fetched profiles are
     * appended to the given list and reported as inserted at initialSize, together, counting only
     * this page's rows. On an exception the index is unchanged and loading is cleared, so a later
     * drag asks for the same page again.
     */
    private void updateDataList(final ArrayList<Followers> collectors, final RecyclerView recyclerView, final int initialSize){
        loading = true;
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                if(collectors.size() <= totalItemCount) {
                    try {
                        final ArrayList<Followers> profiles = Collection.getCollectors(CardDetailActivity.card.card_id, CardDetailActivity.followersPageIndex).profiles;
                        CardDetailActivity.followersPageIndex++;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        collectors.addAll(profiles);
                                        recyclerView.getAdapter().notifyItemRangeInserted(initialSize, profiles.size());
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading = false;
                    }
                }
            }
        });
    }
}
