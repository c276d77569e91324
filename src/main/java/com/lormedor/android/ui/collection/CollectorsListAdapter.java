/*
 * Binds a card's collectors into a RecyclerView: each row shows the username and collection count,
 * and the profile picture is fetched in the background at bind time. Tapping a row opens that
 * user's shared profile page through the FragmentManager given at construction. The adapter keeps
 * the list it was given, and getItemCount reads that list's size.
 */
package com.lormedor.android.ui.collection;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Follow.Followers;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.ui.profile.follow.FollowCountsFragment;

import java.util.ArrayList;

public class CollectorsListAdapter extends RecyclerView.Adapter<CollectorsListAdapter.ViewHolder> {
    /**
     * The list passed by the caller is used by reference, not copied.
     */
    ArrayList<Followers> collectorProfiles;
    private final FragmentManager fragmentManager;

    public CollectorsListAdapter(ArrayList<Followers> profileList, FragmentManager fragmentManager){
        this.collectorProfiles = profileList;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public CollectorsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate your custom layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.collectors_list_item, parent, false);
        // Return a new holder instance
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position){
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Followers eachProfile = collectorProfiles.get(position);
        holder.usernameView.setText(eachProfile.username);
        String text = "Collection count: " + Integer.toString(eachProfile.total_card_count);
        holder.collectionCountView.setText(text);
        // The picture is fetched off the UI thread and set via ThreadUtils.runOnUiThread only if
        // the holder is still bound to this row; on failure the stack trace is printed and the
        // image view is left empty.
        final Object bindToken = new Object();
        holder.imageView.setTag(bindToken);
        holder.imageView.setImageBitmap(null);
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap image =  User.getProfileImage(eachProfile.user_id);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (holder.imageView.getTag() == bindToken) {
                                holder.imageView.setImageBitmap(image);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A one-element array so the click listener and the delayed lambda can both change the
        // flag; taps within 1000 ms of the first are ignored, so the profile page isn't opened
        // twice.
        final boolean[] rowClicked = new boolean[]{false};
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rowClicked[0]) {
                    rowClicked[0] = true;
                    FollowCountsFragment.openSharedProfilePage(eachProfile.user_id, fragmentManager);
                    // The Handler is created in onClick on the main thread, so the reset also runs
                    // there.
                    new Handler().postDelayed(() -> rowClicked[0] = false, 1000);
                }
            }
        });

    }

    @Override
    public int getItemCount(){
        return collectorProfiles.size();
    }


    /**
     * Looks up the row's subviews once when the row is inflated, so binding only sets their
     * content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public LinearLayout rowView;
        public ImageView imageView;
        public TextView usernameView;
        public TextView collectionCountView;

        /* constructor for each list item view*/
        public ViewHolder(View itemView) {
            super(itemView);
            // We also create a constructor that accepts the entire item row
            // and does the view lookups to find each subview
            this.rowView = (LinearLayout) itemView.findViewById(R.id.collectors_row);
            this.imageView = (ImageView) itemView.findViewById(R.id.collector_pic);
            this.usernameView = (TextView) itemView.findViewById(R.id.collector_username);
            this.collectionCountView = (TextView) itemView.findViewById(R.id.collector_collection_count);
        }
    }


}
