/*
 * Binds the fragment_ebay_search layout: a FrameLayout root with a close button, a header row, two
 * background image views and a WebView. inflate builds the tree and sends it to bind. bind
 * resolves each child by id in a fixed order and reuses the root as subsPurchaseFragment. It
 * returns a binding only when every child exists, and otherwise throws an exception naming the
 * first absent id.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * subsPurchaseFragment and getRoot() refer to one FrameLayout. Nothing in this class loads or
 * configures webView; it is only located.
 */
public final class FragmentEbaySearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton closeProfile;

    @NonNull
    public final LinearLayout fragmentHeader;

    @NonNull
    public final ImageView profileBackgroundColor;

    @NonNull
    public final ShapeableImageView profileBackgroundImage;

    @NonNull
    public final FrameLayout subsPurchaseFragment;

    @NonNull
    public final WebView webView;

    private FragmentEbaySearchBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeProfile,
            @NonNull LinearLayout fragmentHeader, @NonNull ImageView profileBackgroundColor,
            @NonNull ShapeableImageView profileBackgroundImage, @NonNull FrameLayout subsPurchaseFragment,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.closeProfile = closeProfile;
        this.fragmentHeader = fragmentHeader;
        this.profileBackgroundColor = profileBackgroundColor;
        this.profileBackgroundImage = profileBackgroundImage;
        this.subsPurchaseFragment = subsPurchaseFragment;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEbaySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEbaySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true, addView does
        // the attaching, and parent must not be null.
        View root = inflater.inflate(R.layout.fragment_ebay_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEbaySearchBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // Search order is close_profile, fragment_header, profile_background_color,
        // profile_background_image, then web_view. The first failure in that order is the one
        // reported.
        missingId: {
            id = R.id.close_profile;
            MaterialButton closeProfile = ViewBindings.findChildViewById(rootView, id);
            if (closeProfile == null) {
                break missingId;
            }

            id = R.id.fragment_header;
            LinearLayout fragmentHeader = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHeader == null) {
                break missingId;
            }

            id = R.id.profile_background_color;
            ImageView profileBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (profileBackgroundColor == null) {
                break missingId;
            }

            id = R.id.profile_background_image;
            // The lookup result is assigned as ShapeableImageView. A view of a different class
            // under this id throws ClassCastException here rather than the missing-view exception.
            ShapeableImageView profileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (profileBackgroundImage == null) {
                break missingId;
            }

            // This field is the root itself, so it needs no lookup and leaves id unchanged. The
            // next assignment to id comes before the web_view search.
            FrameLayout subsPurchaseFragment = (FrameLayout) rootView;

            id = R.id.web_view;
            // web_view is looked up last. If only it is absent, the block exits with id equal to
            // R.id.web_view, and the message names it even though the root cast above already ran.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentEbaySearchBinding((FrameLayout) rootView, closeProfile, fragmentHeader,
                    profileBackgroundColor, profileBackgroundImage, subsPurchaseFragment, webView);
        }
        // Only a break reaches this line; the failing id becomes a package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
