/*
 * Gives typed access to the views of activity_change_album_name. inflate builds the layout, and
 * bind checks that the album name field, back arrow and save button exist before storing them with
 * the root. Missing views make bind throw instead of returning a partial binding.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityChangeAlbumNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final LinearLayout addAlbumActivity;

  @NonNull
  public final EditText albumName;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final Button saveInfo;

  private ActivityChangeAlbumNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAlbumActivity, @NonNull EditText albumName,
      @NonNull ImageButton backArrow, @NonNull Button saveInfo) {
    this.rootView = rootView;
    this.addAlbumActivity = addAlbumActivity;
    this.albumName = albumName;
    this.backArrow = backArrow;
    this.saveInfo = saveInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAlbumNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAlbumNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_change_album_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAlbumNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Cast before any id is assigned, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view exception.
      LinearLayout addAlbumActivity = (LinearLayout) rootView;

      // Lookups run in this order, so if both albumName and save_info are absent, the exception
      // names albumName.
      id = R.id.albumName;
      EditText albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.save_info;
      Button saveInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveInfo == null) {
        break missingId;
      }

      return new ActivityChangeAlbumNameBinding((LinearLayout) rootView, addAlbumActivity,
          albumName, backArrow, saveInfo);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
