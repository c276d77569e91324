/*
 * Binds the fragment_android_version layout, whose FrameLayout root holds two required buttons,
 * closeButton and updateButton. inflate builds the view tree and passes it to bind. bind looks up
 * both buttons and either returns a binding with both set or throws an exception that names the
 * missing one.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAndroidVersionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton updateButton;

    private FragmentAndroidVersionBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeButton,
            @NonNull MaterialButton updateButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAndroidVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAndroidVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is honoured by the addView call below, not by the inflater. A true flag
        // with a null parent fails at that call.
        View root = inflater.inflate(R.layout.fragment_android_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAndroidVersionBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // close_button is checked before update_button, so if both are absent the error names
        // close_button.
        missingId: {
            id = R.id.close_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.update_button;
            MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. Any other root type throws ClassCastException
            // here, even after both buttons have been found.
            return new FragmentAndroidVersionBinding((FrameLayout) rootView, closeButton, updateButton);
        }
        // Only a break from the block reaches this line; id still holds the button that could not
        // be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
