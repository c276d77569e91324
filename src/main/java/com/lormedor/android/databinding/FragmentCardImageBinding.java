/*
 * Binds the fragment_card_image layout: a FrameLayout root with a LinearLayout carouselImage and
 * an ImageView carouselImageView. inflate creates the tree and hands it to bind. bind finds both
 * children by id and returns a complete binding, or throws an exception naming the first id it
 * could not find.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class FragmentCardImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout carouselImage;

    @NonNull
    public final ImageView carouselImageView;

    private FragmentCardImageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout carouselImage,
            @NonNull ImageView carouselImageView) {
        this.rootView = rootView;
        this.carouselImage = carouselImage;
        this.carouselImageView = carouselImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; the view is attached afterwards by addView,
        // so a null parent with attachToParent set to true throws.
        View root = inflater.inflate(R.layout.fragment_card_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardImageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // carousel_image is searched before carousel_image_view. If neither exists, the message
        // names carousel_image.
        missingId: {
            id = R.id.carousel_image;
            LinearLayout carouselImage = ViewBindings.findChildViewById(rootView, id);
            if (carouselImage == null) {
                break missingId;
            }

            id = R.id.carousel_image_view;
            ImageView carouselImageView = ViewBindings.findChildViewById(rootView, id);
            if (carouselImageView == null) {
                break missingId;
            }

            // The root must be a FrameLayout. This cast runs only after both lookups succeed, so a
            // wrong root type shows up as ClassCastException rather than as the missing-view
            // error.
            return new FragmentCardImageBinding((FrameLayout) rootView, carouselImage, carouselImageView);
        }
        // This line is reached only after a break, and getResourceName turns the failing id into
        // readable text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
