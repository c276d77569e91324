/*
 * RecyclerView adapter for follow rows, each showing a username, card count, profile picture and a
 * follow/unfollow button. onBindViewHolder sets the button's starting state by searching
 * myFollowing for the row's user_id. Follow and unfollow requests run in a background task, and
 * the button is repainted only after a 200 response. Tapping a row opens that user's profile sheet
 * through FollowCountsFragment.openSharedProfilePage, using the FragmentManager passed to the
 * constructor. Callers must set myFollowing and isSharedPage before the first bind.
 */
package com.lormedor.android.ui.profile.follow;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.api.NodeJSCredentials;
import com.lormedor.android.api.deserialize.Follow.Follow;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.ViewHolder> {
    private static final Logger LOGGER = new Logger();

    private ArrayList<Follow> followListData;
    private final FragmentManager fm;
    /**
     * Must be non-null before binding, because every bind iterates it.
     */
    public ArrayList<Follow> myFollowing;
    public Boolean isSharedPage;
    private final HashMap<String, Boolean> followStateOverrides = new HashMap<>();


    public FollowListAdapter(ArrayList<Follow> followList, FragmentManager fragmentManager) {
        this.followListData = followList;
        this.fm = fragmentManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.follow_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final Follow myFollowListData = followListData.get(i);
        // A one-element array lets the click listener and the background task read and flip this
        // row's follow state. Toggling never edits myFollowing; a rebind reads the state recorded in
        // followStateOverrides first, then the one found there.
        final boolean[] amIFollowing = {false};

        holder.usernameView.setText(myFollowListData.username);
        holder.collectionCountView.setText("Collection count: " + Integer.toString(myFollowListData.total_card_count));

        // Both branches run the same search, a linear scan per bind: 50 rows against 200
        // followings costs up to 10,000 comparisons.
        if(isSharedPage){
            for(Follow follow: myFollowing){
                if(myFollowListData.user_id.equals(follow.user_id)){
                    LOGGER.i(follow.user_id);
                    amIFollowing[0] = true;
                }
            }
        } else {
            for(Follow follow: myFollowing){
                if(myFollowListData.user_id.equals(follow.user_id)){
                    LOGGER.i(follow.user_id);
                    amIFollowing[0] = true;
                }
            }
        }

        Boolean followOverride = followStateOverrides.get(myFollowListData.user_id);
        if(followOverride != null){
            amIFollowing[0] = followOverride;
        }

        // initial UI setup depends on whether or not the user is following the target
        changeFollowButtonUI(holder, amIFollowing[0]);

        // don't show follow button if the follow item is current user
        if(myFollowListData.user_id.equals(NodeJSCredentials.UUID)){
            // The row click listener is also set only in the else branch, so tapping the signed-in
            // user's own row opens nothing.
            holder.followButtonView.setVisibility(View.GONE);
            holder.followButtonView.setOnClickListener(null);
            holder.rowView.setOnClickListener(null);
        } else {
            holder.followButtonView.setVisibility(View.VISIBLE);
            holder.followButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CSHApplication.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            // Picks the request from the flag's value when the task runs. The flag
                            // and the button change only after a 200 response, so any other status
                            // or an exception leaves both as they were.
                            if(amIFollowing[0]){
                                try {
                                    // unfollow requested user
                                    if(com.lormedor.android.api.follow.Follow.unfollowUser(myFollowListData.user_id)
                                            .getResponseCode() == 200){
                                        amIFollowing[0] = false;
                                        // The repaint is posted to the UI thread because this code
                                        // runs inside the background task.
                                        ThreadUtils.runOnUiThread(() -> {
                                            followStateOverrides.put(myFollowListData.user_id, false);
                                            changeFollowButtonUI(holder, false);
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // follow requested user
                                    if(com.lormedor.android.api.follow.Follow.followUser(myFollowListData.user_id)
                                            .getResponseCode() == 200){
                                        amIFollowing[0] = true;
                                        ThreadUtils.runOnUiThread(() -> {
                                            followStateOverrides.put(myFollowListData.user_id, true);
                                            changeFollowButtonUI(holder, true);
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            });

            // Guards against repeated taps: after opening a profile, further taps are ignored for
            // 1000 ms. new Handler() binds to the looper of the click thread, so the reset runs
            // there.
            final boolean[] rowClicked = {false};
            holder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!rowClicked[0]){
                        rowClicked[0] = true;
                        FollowCountsFragment.openSharedProfilePage(myFollowListData.user_id, fm);

                        new Handler().postDelayed(() -> rowClicked[0] = false, 1000);
                    }
                }
            });
        }

        // The profile image is fetched on every bind, and the bitmap is set through the UI thread;
        // a failed fetch is only printed and leaves the row without an image.
        holder.imageView.setImageDrawable(null);
        holder.imageView.setTag(myFollowListData.user_id);
        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = User.getProfileImage(myFollowListData.user_id);

                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(myFollowListData.user_id.equals(holder.imageView.getTag())){
                                holder.imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The following state shows "Unfollow" in an outlined style; the other state shows "Follow"
     * filled with the accent color. The two states swap that color between fill and ripple, so
     * edit both branches together.
     */
    private void changeFollowButtonUI(FollowListAdapter.ViewHolder holder, boolean amIFollowing){
        if(amIFollowing){
            holder.followButtonView.setText("Unfollow");
            holder.followButtonView.setBackgroundTintList(ColorStateList.valueOf(0x00000000));
            holder.followButtonView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#ffffff")));
            holder.followButtonView.setTextColor(ColorStateList.valueOf(Color.parseColor("#ffffff")));
            holder.followButtonView.setRippleColor(ColorStateList.valueOf(Color.parseColor("#F6BE00")));
        } else {
            holder.followButtonView.setText("Follow");
            holder.followButtonView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F6BE00")));
            holder.followButtonView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#F6BE00")));
            holder.followButtonView.setTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));
            holder.followButtonView.setRippleColor(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        }
    }

    @Override
    public int getItemCount() {
        // followListData must be non-null, because its size is read directly.
        return followListData.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse the references instead of
     * calling findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowView;
        public ImageView imageView;
        public TextView usernameView;
        public TextView collectionCountView;
        public MaterialButton followButtonView;

        public ViewHolder(final View rootView) {
            super(rootView);

            rowView = (LinearLayout) rootView.findViewById(R.id.follow_list_item_layout);
            imageView = (ImageView) rootView.findViewById(R.id.item_pic);
            usernameView = (TextView) rootView.findViewById(R.id.item_username);
            collectionCountView = (TextView) rootView.findViewById(R.id.item_collection_count);
            followButtonView = (MaterialButton) rootView.findViewById(R.id.follow_button);
        }
    }
}
