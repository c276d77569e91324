/*
 * Wraps the object-detection debug layout, exposing an accuracy text view and two image views
 * alongside the root LinearLayout. inflate builds the tree from the layout resource and passes it
 * to bind. bind finds each child by id and throws if any is absent; otherwise it builds an
 * instance that never changes, whose getRoot returns the inflated root.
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

public final class ActivityDebugObjectDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentAccuracy;

  /**
   * Same object as rootView; bind fills it from the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout imageDebugLayout;

  @NonNull
  public final ImageView imageFromCamera;

  @NonNull
  public final ImageView imageStretchPrediction;

  private ActivityDebugObjectDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentAccuracy, @NonNull LinearLayout imageDebugLayout,
      @NonNull ImageView imageFromCamera, @NonNull ImageView imageStretchPrediction) {
    this.rootView = rootView;
    this.currentAccuracy = currentAccuracy;
    this.imageDebugLayout = imageDebugLayout;
    this.imageFromCamera = imageFromCamera;
    this.imageStretchPrediction = imageStretchPrediction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugObjectDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugObjectDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attaching later lets the inflater build layout parameters for that
    // parent even when attachToParent is false. A true attachToParent needs parent to be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_debug_object_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugObjectDetectionBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when a required view is missing.
    int id;
    // Lookups run in the order current_accuracy, image_from_camera, image_stretch_prediction. The
    // id variable trails them, so the thrown message names the first one not found.
    missingId: {
      id = R.id.current_accuracy;
      TextView currentAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (currentAccuracy == null) {
        break missingId;
      }

      // The caller's view must itself be a LinearLayout; otherwise this cast fails before the
      // remaining lookups run.
      LinearLayout imageDebugLayout = (LinearLayout) rootView;

      id = R.id.image_from_camera;
      ImageView imageFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageFromCamera == null) {
        break missingId;
      }

      id = R.id.image_stretch_prediction;
      ImageView imageStretchPrediction = ViewBindings.findChildViewById(rootView, id);
      if (imageStretchPrediction == null) {
        break missingId;
      }

      return new ActivityDebugObjectDetectionBinding((LinearLayout) rootView, currentAccuracy,
          imageDebugLayout, imageFromCamera, imageStretchPrediction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
