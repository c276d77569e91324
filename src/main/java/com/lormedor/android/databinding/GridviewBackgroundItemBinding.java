/*
 * Binds the gridview_background_item layout: a RelativeLayout root, exposed both through getRoot
 * and as backgroundItem, holding a top-cropping image view and a lock button. inflate produces the
 * root and hands it to bind. bind looks up the two children in order and throws a
 * NullPointerException naming the first one missing, so every field of a built binding is
 * non-null.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.lormedor.android.util.TopCropImageView;
import com.google.android.material.button.MaterialButton;

public final class GridviewBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundItem;

  /**
   * The generic lookup in bind types this view by the assignment, so the iv_icon view in this
   * layout must be a TopCropImageView or bind throws ClassCastException.
   */
  @NonNull
  public final TopCropImageView ivIcon;

  @NonNull
  public final MaterialButton lockIcon;

  private GridviewBackgroundItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundItem, @NonNull TopCropImageView ivIcon,
      @NonNull MaterialButton lockIcon) {
    this.rootView = rootView;
    this.backgroundItem = backgroundItem;
    this.ivIcon = ivIcon;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is this item's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.gridview_background_item, parent, false);
    if (attachToParent) {
      // A caller that sets attachToParent to true must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewBackgroundItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast, not searched, so a root that is not a RelativeLayout throws
      // ClassCastException before the lookups.
      RelativeLayout backgroundItem = (RelativeLayout) rootView;

      id = R.id.iv_icon;
      TopCropImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      // Reached only if iv_icon was found, so a missing lock_icon is reported even when the image
      // view exists.
      MaterialButton lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      return new GridviewBackgroundItemBinding((RelativeLayout) rootView, backgroundItem, ivIcon,
          lockIcon);
    }
    // id names the first lookup that failed, for example R.id.lock_icon when only the lock button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
