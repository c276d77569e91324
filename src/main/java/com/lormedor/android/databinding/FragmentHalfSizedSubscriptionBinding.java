/*
 * Binds the fragment_half_sized_subscription layout: a FrameLayout root holding a colour
 * ImageView, a ShapeableImageView and an extended floating purchase button. inflate produces the
 * tree and passes it to bind. bind resolves the three children in order and aliases the root as
 * subsPurchaseFragment. It returns a binding with all four fields set or throws an exception that
 * names the first absent id.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * subsPurchaseFragment is the same object as the root returned by getRoot(), not a nested view.
 */
public final class FragmentHalfSizedSubscriptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView profileBackgroundColor;

    @NonNull
    public final ShapeableImageView profileBackgroundImage;

    @NonNull
    public final ExtendedFloatingActionButton purchaseButton;

    @NonNull
    public final FrameLayout subsPurchaseFragment;

    private FragmentHalfSizedSubscriptionBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView profileBackgroundColor, @NonNull ShapeableImageView profileBackgroundImage,
            @NonNull ExtendedFloatingActionButton purchaseButton, @NonNull FrameLayout subsPurchaseFragment) {
        this.rootView = rootView;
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
    public static FragmentHalfSizedSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHalfSizedSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here yields layout params only. The view is attached by the addView call
        // below when attachToParent is true, and that call requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_half_sized_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHalfSizedSubscriptionBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // Order is profile_background_color, profile_background_image, then purchase_button. For
        // example, if both image views are missing, the message names profile_background_color.
        missingId: {
            id = R.id.profile_background_color;
            ImageView profileBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (profileBackgroundColor == null) {
                break missingId;
            }

            id = R.id.profile_background_image;
            // The result is assigned as ShapeableImageView without a type check, so a view of
            // another class under this id throws ClassCastException here.
            ShapeableImageView profileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (profileBackgroundImage == null) {
                break missingId;
            }

            id = R.id.purchase_button;
            ExtendedFloatingActionButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            // No search is needed for this field, because it is the root cast to FrameLayout. It
            // can never be reported as missing, and id keeps the purchase_button value.
            FrameLayout subsPurchaseFragment = (FrameLayout) rootView;

            // This is reached only when all three lookups succeeded; the root must be a
            // FrameLayout for the casts to pass.
            return new FragmentHalfSizedSubscriptionBinding((FrameLayout) rootView, profileBackgroundColor,
                    profileBackgroundImage, purchaseButton, subsPurchaseFragment);
        }
        // Only a break reaches this line. The id left by the failed lookup is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
