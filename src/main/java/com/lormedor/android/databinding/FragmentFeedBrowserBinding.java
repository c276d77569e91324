/*
 * Binds the fragment_feed_browser layout, which has the same child ids and types as the search
 * screen's binding: a close button, a header, two background images and a WebView inside a
 * FrameLayout root. inflate produces the tree and passes it to bind. bind finds each child in turn
 * and aliases the root as subsPurchaseFragment. Either every field is set or a
 * NullPointerException names the first id that was not found.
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
 * The root is exposed twice, as getRoot() and as subsPurchaseFragment; both are the same object.
 */
public final class FragmentFeedBrowserBinding implements ViewBinding {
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

    private FragmentFeedBrowserBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeProfile,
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
    public static FragmentFeedBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below instead of through the inflater, so parent contributes
        // only layout params. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_feed_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedBrowserBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // Each id is written just before its search, so on failure id holds the view that is
        // missing. For example, a layout without fragment_header exits with id equal to
        // R.id.fragment_header, and the later ids are never searched.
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
            // The lookup is assigned as ShapeableImageView; a mismatched view class causes
            // ClassCastException at this line, not the missing-view path.
            ShapeableImageView profileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (profileBackgroundImage == null) {
                break missingId;
            }

            // This field reuses the root instead of a child, so it cannot fail and id stays at
            // profile_background_image until the web_view step.
            FrameLayout subsPurchaseFragment = (FrameLayout) rootView;

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast to FrameLayout runs after all lookups, so a root of the wrong type is
            // reported as ClassCastException.
            return new FragmentFeedBrowserBinding((FrameLayout) rootView, closeProfile, fragmentHeader,
                    profileBackgroundColor, profileBackgroundImage, subsPurchaseFragment, webView);
        }
        // Only a break reaches here. getResourceName gives the readable name of the id left by the
        // failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
