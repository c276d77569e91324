/*
 * Binds the gridview_add_cards_albums layout, a cell whose FrameLayout root also serves as the
 * addCardToAlbum field. The cell holds a check icon, three text views for the album count,
 * collection count and grade, and an icon. inflate builds the view tree and delegates to bind.
 * bind resolves the five children by id in declaration order and throws on the first one missing,
 * so a constructed binding never holds a null view.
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

public final class GridviewAddCardsAlbumsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addCardToAlbum;

  @NonNull
  public final ImageView addCardToAlbumCheck;

  @NonNull
  public final TextView countInAlbum;

  @NonNull
  public final TextView countInCollection;

  @NonNull
  public final TextView gradeInAlbum;

  @NonNull
  public final ImageView ivIcon;

  private GridviewAddCardsAlbumsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addCardToAlbum, @NonNull ImageView addCardToAlbumCheck,
      @NonNull TextView countInAlbum, @NonNull TextView countInCollection,
      @NonNull TextView gradeInAlbum, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.addCardToAlbum = addCardToAlbum;
    this.addCardToAlbumCheck = addCardToAlbumCheck;
    this.countInAlbum = countInAlbum;
    this.countInCollection = countInCollection;
    this.gradeInAlbum = gradeInAlbum;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewAddCardsAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewAddCardsAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the cell root, which bind
    // needs; attaching, when asked for, happens just after.
    View root = inflater.inflate(R.layout.gridview_add_cards_albums, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewAddCardsAlbumsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This step comes first and has no check. The root is cast, so a layout root that is not a
      // FrameLayout throws ClassCastException before any lookup runs.
      FrameLayout addCardToAlbum = (FrameLayout) rootView;

      id = R.id.add_card_to_album_check;
      // findChildViewById searches only below the root, which is why the root's own view is not
      // looked up this way.
      ImageView addCardToAlbumCheck = ViewBindings.findChildViewById(rootView, id);
      if (addCardToAlbumCheck == null) {
        break missingId;
      }

      id = R.id.count_in_album;
      TextView countInAlbum = ViewBindings.findChildViewById(rootView, id);
      if (countInAlbum == null) {
        break missingId;
      }

      id = R.id.count_in_collection;
      TextView countInCollection = ViewBindings.findChildViewById(rootView, id);
      if (countInCollection == null) {
        break missingId;
      }

      id = R.id.grade_in_album;
      TextView gradeInAlbum = ViewBindings.findChildViewById(rootView, id);
      if (gradeInAlbum == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so the same iv_icon id used in other item layouts does
      // not interfere.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new GridviewAddCardsAlbumsBinding((FrameLayout) rootView, addCardToAlbum,
          addCardToAlbumCheck, countInAlbum, countInCollection, gradeInAlbum, ivIcon);
    }
    // id still holds the last value assigned before the break, which is the first missing view.
    // For example, it is grade_in_album when the three lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
