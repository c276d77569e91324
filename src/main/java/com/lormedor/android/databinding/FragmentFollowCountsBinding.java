/*
 * Binds the fragment_follow_counts layout: a FrameLayout root with a close button, a header text,
 * a ConstraintLayout container, a RecyclerView and a not-found text. inflate builds the tree and
 * passes it to bind. bind resolves the children by id and exposes the root again as
 * followCountsLayout. The returned binding always has every view set; when a child is absent, bind
 * throws an exception naming the first one.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * followCountsLayout is not a separate view: it is the same FrameLayout that getRoot() returns.
 */
public final class FragmentFollowCountsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton closeFollowCounts;

    @NonNull
    public final FrameLayout followCountsLayout;

    @NonNull
    public final TextView followHeaderText;

    @NonNull
    public final ConstraintLayout followList;

    @NonNull
    public final RecyclerView followRecyclerview;

    @NonNull
    public final TextView notFoundText;

    private FragmentFollowCountsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeFollowCounts,
            @NonNull FrameLayout followCountsLayout, @NonNull TextView followHeaderText,
            @NonNull ConstraintLayout followList, @NonNull RecyclerView followRecyclerview,
            @NonNull TextView notFoundText) {
        this.rootView = rootView;
        this.closeFollowCounts = closeFollowCounts;
        this.followCountsLayout = followCountsLayout;
        this.followHeaderText = followHeaderText;
        this.followList = followList;
        this.followRecyclerview = followRecyclerview;
        this.notFoundText = notFoundText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFollowCountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFollowCountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is asked only for layout params from parent. Attachment, if requested,
        // happens through addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_follow_counts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFollowCountsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // Lookups follow the order close_follow_counts, follow_header_text, follow_list,
        // follow_recyclerview, not_found_text. If several are missing, the earliest in that order
        // is named.
        missingId: {
            id = R.id.close_follow_counts;
            MaterialButton closeFollowCounts = ViewBindings.findChildViewById(rootView, id);
            if (closeFollowCounts == null) {
                break missingId;
            }

            // This field comes from casting the root, not from a search, so id is not changed. A
            // root that is not a FrameLayout throws ClassCastException here, before
            // follow_header_text is searched.
            FrameLayout followCountsLayout = (FrameLayout) rootView;

            id = R.id.follow_header_text;
            TextView followHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (followHeaderText == null) {
                break missingId;
            }

            id = R.id.follow_list;
            ConstraintLayout followList = ViewBindings.findChildViewById(rootView, id);
            if (followList == null) {
                break missingId;
            }

            id = R.id.follow_recyclerview;
            // The result is used as a RecyclerView with no check of its class. A different view
            // type under this id throws ClassCastException rather than the missing-view error.
            RecyclerView followRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (followRecyclerview == null) {
                break missingId;
            }

            id = R.id.not_found_text;
            // not_found_text is checked last. With every other child present, its absence still
            // ends the block and is the id reported.
            TextView notFoundText = ViewBindings.findChildViewById(rootView, id);
            if (notFoundText == null) {
                break missingId;
            }

            return new FragmentFollowCountsBinding((FrameLayout) rootView, closeFollowCounts, followCountsLayout,
                    followHeaderText, followList, followRecyclerview, notFoundText);
        }
        // Only a break from the labelled block reaches this line; id names the view that could not
        // be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
