/*
 * Gives typed access to the views of the activity_avatar layout so call sites need no repeated id
 * lookups. Both inflate overloads build the view tree and pass it to bind, which checks every
 * required child and creates the single immutable instance. bind can also be called on a tree
 * inflated elsewhere. getRoot returns the LinearLayout at the top of the tree.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView avatarGrid;

  @NonNull
  public final LinearLayout avatarSetting;

  @NonNull
  public final TextView avatarTitle;

  @NonNull
  public final ImageButton backArrow;

  private ActivityAvatarBinding(@NonNull LinearLayout rootView, @NonNull GridView avatarGrid,
      @NonNull LinearLayout avatarSetting, @NonNull TextView avatarTitle,
      @NonNull ImageButton backArrow) {
    this.rootView = rootView;
    this.avatarGrid = avatarGrid;
    this.avatarSetting = avatarSetting;
    this.avatarTitle = avatarTitle;
    this.backArrow = backArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets the root take layout params from it, while attaching is left to
   * addView so the returned view is the layout's own root. Calling with attachToParent true and a
   * null parent fails at addView.
   */
  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id always holds the most recent lookup, so after a break it names the first missing view; a
    // tree lacking both avatar_grid and back_arrow reports only avatar_grid.
    missingId: {
      id = R.id.avatar_grid;
      GridView avatarGrid = ViewBindings.findChildViewById(rootView, id);
      if (avatarGrid == null) {
        break missingId;
      }

      // Taken by casting the root instead of a lookup, because findChildViewById searches only
      // below the root, so avatarSetting and rootView are the same object.
      LinearLayout avatarSetting = (LinearLayout) rootView;

      id = R.id.avatar_title;
      TextView avatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (avatarTitle == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      return new ActivityAvatarBinding((LinearLayout) rootView, avatarGrid, avatarSetting,
          avatarTitle, backArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
