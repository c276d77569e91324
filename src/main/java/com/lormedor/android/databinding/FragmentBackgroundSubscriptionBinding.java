/*
 * Binds the fragment_background_subscription layout: a FrameLayout root holding a close button,
 * two background image views and an extended floating purchase button. inflate creates the tree
 * and passes it to bind. bind resolves the four children in order and aliases the root as
 * subsPurchaseFragment. The result is either a binding with all fields set or an exception naming
 * the first absent id.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.lormedor.android.util.ImageScaleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * getRoot() and subsPurchaseFragment return the same FrameLayout, so changing one changes the
 * other.
 */
public final class FragmentBackgroundSubscriptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton closeProfile;

    @NonNull
    public final ImageView profileBackgroundColor;

    @NonNull
    public final ImageScaleView profileBackgroundImage;

    @NonNull
    public final ExtendedFloatingActionButton purchaseButton;

    @NonNull
    public final FrameLayout subsPurchaseFragment;

    private FragmentBackgroundSubscriptionBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton closeProfile, @NonNull ImageView profileBackgroundColor,
            @NonNull ImageScaleView profileBackgroundImage, @NonNull ExtendedFloatingActionButton purchaseButton,
            @NonNull FrameLayout subsPurchaseFragment) {
        this.rootView = rootView;
        this.closeProfile = closeProfile;
        this.profileBackgroundColor = profileBackgroundColor;
        this.profileBackgroundImage = profileBackgroundImage;
        this.purchaseButton = purchaseButton;
        this.subsPurchaseFragment = subsPurchaseFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackgroundSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackgroundSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_background_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackgroundSubscriptionBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // The order close_profile, profile_background_color, profile_background_image,
        // purchase_button decides which id is reported when more than one is missing.
        missingId: {
            id = R.id.close_profile;
            MaterialButton closeProfile = ViewBindings.findChildViewById(rootView, id);
            if (closeProfile == null) {
                break missingId;
            }

            id = R.id.profile_background_color;
            ImageView profileBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (profileBackgroundColor == null) {
                break missingId;
            }

            id = R.id.profile_background_image;
            // The result is assigned as ImageScaleView with no type check. A view of another class
            // under this id throws ClassCastException at this assignment instead of taking the
            // missing-view path.
            ImageScaleView profileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (profileBackgroundImage == null) {
                break missingId;
            }

            id = R.id.purchase_button;
            ExtendedFloatingActionButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            // No lookup is done for this field: it is the root cast to FrameLayout, so it cannot
            // be missing and id is not updated.
            FrameLayout subsPurchaseFragment = (FrameLayout) rootView;

            return new FragmentBackgroundSubscriptionBinding((FrameLayout) rootView, closeProfile,
                    profileBackgroundColor, profileBackgroundImage, purchaseButton, subsPurchaseFragment);
        }
        // id holds the last value assigned before the break, which is the failed lookup. It is
        // turned into a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
