/*
 * Binds the gridview_album_picker_item layout, one album cell with a count, a name, a plus icon
 * and an icon. Its FrameLayout root doubles as the addCardToAlbum field. inflate creates the cell
 * and passes its root to bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first one absent, so callers never see a partly filled binding.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class GridviewAlbumPickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, assigned by a cast in bind, so it is identical to getRoot.
   */
  @NonNull
  public final FrameLayout addCardToAlbum;

  @NonNull
  public final TextView albumCount;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView albumPlus;

  @NonNull
  public final ImageView ivIcon;

  private GridviewAlbumPickerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addCardToAlbum, @NonNull TextView albumCount,
      @NonNull TextView albumName, @NonNull ImageView albumPlus, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.addCardToAlbum = addCardToAlbum;
    this.albumCount = albumCount;
    this.albumName = albumName;
    this.albumPlus = albumPlus;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewAlbumPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewAlbumPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so bind receives the cell root.
    View root = inflater.inflate(R.layout.gridview_album_picker_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewAlbumPickerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type throws ClassCastException even if every child
      // exists.
      FrameLayout addCardToAlbum = (FrameLayout) rootView;

      id = R.id.album_count;
      TextView albumCount = ViewBindings.findChildViewById(rootView, id);
      if (albumCount == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.album_plus;
      ImageView albumPlus = ViewBindings.findChildViewById(rootView, id);
      if (albumPlus == null) {
        break missingId;
      }

      // The lookup searches only below this cell's root, so the iv_icon id shared with other
      // layouts resolves to this cell's own icon.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new GridviewAlbumPickerItemBinding((FrameLayout) rootView, addCardToAlbum, albumCount,
          albumName, albumPlus, ivIcon);
    }
    // id holds the first id whose lookup returned null. For example, if album_name and album_plus
    // are both missing, only album_name is reported, since the break happens there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
