/*
 * Holds typed references to the views of the albums_item layout, whose root is a LinearLayout.
 * Either inflate overload builds the view tree and hands it to bind, which looks up each required
 * child by id and throws if one is absent, so a returned instance always has every field set.
 * Callers read the public final fields directly and use getRoot to place the tree in a hierarchy;
 * the instance keeps no other state.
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
import com.google.android.material.button.MaterialButton;

/**
 * Use the {@link #inflate} method to create an instance of this generated
 * class.
 */
public final class AlbumsItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object as eachAlbum.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumCardCount;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final ImageView albumPlus;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ImageView blurCover;

  /**
   * Taken from the root itself rather than found as a child, so it can never be the cause of a
   * missing-view failure.
   */
  @NonNull
  public final LinearLayout eachAlbum;

  @NonNull
  public final MaterialButton lockIcon;

  @NonNull
  public final TextView premiumOnly;

  private AlbumsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView albumCardCount,
      @NonNull ImageView albumImage, @NonNull ImageView albumPlus, @NonNull TextView albumTitle,
      @NonNull ImageView blurCover, @NonNull LinearLayout eachAlbum,
      @NonNull MaterialButton lockIcon, @NonNull TextView premiumOnly) {
    this.rootView = rootView;
    this.albumCardCount = albumCardCount;
    this.albumImage = albumImage;
    this.albumPlus = albumPlus;
    this.albumTitle = albumTitle;
    this.blurCover = blurCover;
    this.eachAlbum = eachAlbum;
    this.lockIcon = lockIcon;
    this.premiumOnly = premiumOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, while the returned view is the layout
    // root rather than the parent; attaching is done separately below so bind always receives that
    // root.
    View root = inflater.inflate(R.layout.albums_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null; id then still holds that view's id
    // for the message below.
    missingId: {
      id = R.id.album_card_count;
      TextView albumCardCount = ViewBindings.findChildViewById(rootView, id);
      if (albumCardCount == null) {
        break missingId;
      }

      id = R.id.album_image;
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.album_plus;
      ImageView albumPlus = ViewBindings.findChildViewById(rootView, id);
      if (albumPlus == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.blur_cover;
      ImageView blurCover = ViewBindings.findChildViewById(rootView, id);
      if (blurCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; no id is checked for
      // it.
      LinearLayout eachAlbum = (LinearLayout) rootView;

      id = R.id.lock_icon;
      MaterialButton lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.premium_only;
      TextView premiumOnly = ViewBindings.findChildViewById(rootView, id);
      if (premiumOnly == null) {
        break missingId;
      }

      return new AlbumsItemBinding((LinearLayout) rootView, albumCardCount, albumImage, albumPlus,
          albumTitle, blurCover, eachAlbum, lockIcon, premiumOnly);
    }
    // Example: if only lock_icon is absent, the five lookups before it succeed, the break leaves
    // id on the lock_icon id, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
