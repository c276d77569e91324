/*
 * Binds the follow_list_item layout: it inflates the layout and resolves each required child view
 * by id once, keeping the references in final fields so callers never search the tree again. Both
 * inflate overloads end in bind, which is also the entry point when the root view already exists.
 * bind either returns an instance with every field set or throws, so no field is ever null.
 * followListItemLayout and the private rootView hold the same LinearLayout object.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Immutable holder of view references; instances come only from inflate or bind because the
 * constructor is private.
 */
public final class FollowListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton followButton;

    @NonNull
    public final LinearLayout followListItemLayout;

    @NonNull
    public final TextView itemCollectionCount;

    @NonNull
    public final ImageView itemPic;

    @NonNull
    public final TextView itemUsername;

    private FollowListItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton followButton,
            @NonNull LinearLayout followListItemLayout, @NonNull TextView itemCollectionCount,
            @NonNull ImageView itemPic, @NonNull TextView itemUsername) {
        this.rootView = rootView;
        this.followButton = followButton;
        this.followListItemLayout = followListItemLayout;
        this.itemCollectionCount = itemCollectionCount;
        this.itemPic = itemPic;
        this.itemUsername = itemUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no container to produce
        // layout params; use the three-argument form when the row goes into a list or other
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout_* attributes become layout params;
        // attaching is done by hand below, so the inflater's own attach flag stays false. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.follow_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowListItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // Lookups run in a fixed order and id is set before each one, so a failure names the first
        // missing view. For example, if item_pic is absent the block exits with id equal to
        // R.id.item_pic and item_username is never searched.
        missingId: {
            id = R.id.follow_button;
            MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            // This field is filled by the root itself, not by a child lookup, so id is left
            // unchanged. The cast throws ClassCastException if bind is given a root that is not a
            // LinearLayout.
            LinearLayout followListItemLayout = (LinearLayout) rootView;

            id = R.id.item_collection_count;
            TextView itemCollectionCount = ViewBindings.findChildViewById(rootView, id);
            if (itemCollectionCount == null) {
                break missingId;
            }

            id = R.id.item_pic;
            ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
            if (itemPic == null) {
                break missingId;
            }

            id = R.id.item_username;
            TextView itemUsername = ViewBindings.findChildViewById(rootView, id);
            if (itemUsername == null) {
                break missingId;
            }

            return new FollowListItemBinding((LinearLayout) rootView, followButton, followListItemLayout,
                    itemCollectionCount, itemPic, itemUsername);
        }
        // Reached only through a break. Turns the numeric id into its resource name, of the form
        // package:id/entry, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
