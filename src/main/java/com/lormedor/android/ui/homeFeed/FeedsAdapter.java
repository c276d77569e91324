/*
 * Binds a list of Feed items to rows that show a title, a description and a remotely loaded image,
 * and turns a tap on a row into navigation chosen by the item's kind string. The owning activity
 * passes the list and a context, and must set fragmentManager before rows of kind "cardShows" or
 * "affiliate" are tapped. Images are downloaded off the main thread and posted back to the row's
 * ImageView. Each bound row keeps its own tap flag, so repeated taps within one second act only
 * once.
 */
package com.lormedor.android.ui.homeFeed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.deserialize.Feed.Feed;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.boxSale.BoxSaleActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class FeedsAdapter extends RecyclerView.Adapter<FeedsAdapter.ViewHolder> {
    private static final Logger LOGGER = new Logger();

    /**
     * The same list object the activity filled; getItemCount and onBindViewHolder read it
     * directly.
     */
    private ArrayList<Feed> feedsList;
    /**
     * Every navigation below starts activities through this context, so each intent carries
     * FLAG_ACTIVITY_NEW_TASK to allow starting from a non-Activity context such as the application
     * context the activities pass in.
     */
    private Context context;

    public FeedsAdapter(ArrayList<Feed> feedsList, Context context) {
        this.feedsList = feedsList;
        this.context = context;
    }

    /**
     * Must be set by the owner before a "cardShows" or "affiliate" row is tapped, because show()
     * uses it to display FeedBrowserFragment.
     */
    public FragmentManager fragmentManager;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout rowView;
        public ImageView imageView;
        public TextView titleView, descriptionView;

        public ViewHolder(View v) {
            super(v);

            // The row container that receives the click listener set in onBindViewHolder.
            this.rowView = v.findViewById(R.id.feed_row);

            // Hold references of the elements of the feed item view
            this.imageView = v.findViewById(R.id.feed_image);
            this.titleView = v.findViewById(R.id.feed_title);
            this.descriptionView = v.findViewById(R.id.feed_description);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feed_list_item, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the content of a view (invoked by the layout manager)
    // - get element from feed data set at this position
    // - replace the contents of the view with that element
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Get the feed data item for this position
        final Feed eachFeed = feedsList.get(position);

        holder.titleView.setText(eachFeed.title);
        holder.descriptionView.setText(eachFeed.description);

        // Rows of kind "education" show only the title and the image.
        if(eachFeed.kind.equals("education")){
            holder.descriptionView.setVisibility(View.GONE);
        }

        // The bitmap is fetched from the item's image URL and decoded on a background thread.
        // ThreadUtils then puts it on the ImageView on the UI thread, because views may only be
        // changed there. On IOException the stack trace is printed and the image is left as it
        // was.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final String imageURL = eachFeed.image;
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(imageURL);
                            final Bitmap bmp;
                            try (InputStream in = url.openStream()) {
                                bmp = BitmapFactory.decodeStream(in);
                            }

                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.imageView.setImageBitmap(bmp);
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();

        // A one-element array so the anonymous listeners can change it. It starts false for each
        // binding and blocks further taps until the handler below resets it.
        final boolean[] rowClicked = {false};

        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!rowClicked[0]) {

                    rowClicked[0] = true;

                    // The kind checks are separate ifs on distinct strings, so one tap runs at
                    // most one branch, and an unmatched kind only arms the tap flag.
                    if (eachFeed.kind.equals("boxSale")) {

                        try {

                            // The link is handed to BoxSaleActivity through its static field, set
                            // before the activity starts.
                            BoxSaleActivity.link = eachFeed.link;
                            Intent intent = new Intent(context, BoxSaleActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    if (eachFeed.kind.equals("cardShows") || eachFeed.kind.equals("affiliate")) {

                        if (eachFeed.kind.equals("cardShows")) {
                            AnalyticsManager.recordCardShowsView();
                        }

                        FeedBrowserFragment feedBrowserFragment = new FeedBrowserFragment();
                        Bundle args = new Bundle();
                        // Stored under "cardShowsLink", the key FeedBrowserFragment reads in
                        // onCreateView.
                        args.putSerializable("cardShowsLink", eachFeed.link);
                        feedBrowserFragment.setArguments(args);

                        feedBrowserFragment.show(fragmentManager, "card shows from home feed adapter");
                    }

                    if (eachFeed.kind.equals("releaseCalendar")) {

                        AnalyticsManager.recordReleaseDatesView();

                        // The release calendar activity is started from a background runnable, and
                        // any exception is caught and printed.
                        CSHApplication.runInBackground(new Runnable() {
                            @Override
                            public void run() {

                                try {

                                    Intent intent = new Intent(context, ReleaseFeedActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    if (eachFeed.kind.equals("releaseDate")) {

                        try {

                            // ACTION_VIEW opens the link in whatever app handles that URI, and a
                            // failure to start is caught here.
                            Intent feedBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(eachFeed.link));
                            feedBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(feedBrowser);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (eachFeed.kind.equals("educational")) {

                        try {

                            // Rows of kind "educational" open the Hobby101 list screen, which
                            // loads its own feed.
                            Intent intent = new Intent(context, Hobby101FeedActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (eachFeed.kind.equals("hobby101")) {
                        Intent appIntent = new Intent(Intent.ACTION_VIEW);
                        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appIntent.setData(Uri.parse(eachFeed.link));
                        // Setting the package limits the intent to the YouTube app.
                        appIntent.setPackage("com.google.android.youtube");
                        context.startActivity(appIntent);
                    }

                    // new Handler() binds to the current thread's looper, which is the main thread
                    // inside onClick. Example: taps at 0 ms and 400 ms act once, and a tap at 1100
                    // ms acts again.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rowClicked[0] = false;
                        }
                    }, 1000);

                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return feedsList.size();
    }
}
