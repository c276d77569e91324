/*
 * Binds the add-album layout. inflate creates the layout and bind collects the name field, back
 * arrow and save button by id, throwing with the first missing id's name. The LinearLayout root
 * itself serves as addAlbumActivity.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAddAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAlbumActivity;

  @NonNull
  public final EditText albumName;

  @NonNull
  public final MaterialButton backArrow;

  @NonNull
  public final Button saveInfo;

  private ActivityAddAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAlbumActivity, @NonNull EditText albumName,
      @NonNull MaterialButton backArrow, @NonNull Button saveInfo) {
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
  public static ActivityAddAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as addAlbumActivity, and a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout addAlbumActivity = (LinearLayout) rootView;

      id = R.id.albumName;
      EditText albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      // findChildViewById is generic, so the assignment target picks the type. back_arrow must be
      // a MaterialButton in this layout, even though the account layout's view with the same id is
      // an ImageButton.
      MaterialButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.save_info;
      Button saveInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveInfo == null) {
        break missingId;
      }

      return new ActivityAddAlbumBinding((LinearLayout) rootView, addAlbumActivity, albumName,
          backArrow, saveInfo);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
