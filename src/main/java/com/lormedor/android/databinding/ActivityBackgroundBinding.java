/*
 * Gives typed access to the views of the activity_background layout. Inflation and binding run in
 * that order: the inflate overloads create the tree, then bind checks the back arrow, grid and
 * upload button. It wraps them with the root in an immutable instance whose getRoot is the
 * FrameLayout at the top.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final GridView backgroundGrid;

  @NonNull
  public final FrameLayout backgroundSelector;

  @NonNull
  public final Button uploadSelectedBackground;

  private ActivityBackgroundBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backArrow,
      @NonNull GridView backgroundGrid, @NonNull FrameLayout backgroundSelector,
      @NonNull Button uploadSelectedBackground) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backgroundGrid = backgroundGrid;
    this.backgroundSelector = backgroundSelector;
    this.uploadSelectedBackground = uploadSelectedBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup sets id before testing it, so a break leaves id naming the first missing view;
    // with back_arrow present but background_grid absent, the message names background_grid.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.background_grid;
      GridView backgroundGrid = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGrid == null) {
        break missingId;
      }

      // The cast of the root comes after two lookups, so a tree missing back_arrow reports the
      // missing id even when its root is not a FrameLayout.
      FrameLayout backgroundSelector = (FrameLayout) rootView;

      id = R.id.upload_selected_background;
      Button uploadSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (uploadSelectedBackground == null) {
        break missingId;
      }

      return new ActivityBackgroundBinding((FrameLayout) rootView, backArrow, backgroundGrid,
          backgroundSelector, uploadSelectedBackground);
    }
    // getResourceName returns the id's full name in package:type/entry form, so the message reads
    // as a resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
