/*
 * Binds the gridview_album_picker layout: buttons for adding, cancelling and selecting, a GridView
 * of albums, and the FrameLayout root. The root is exposed twice, through getRoot and as
 * cardProfile. inflate produces the root and passes it to bind. bind resolves the four children in
 * a fixed order and throws a NullPointerException naming the first missing id, so a binding exists
 * only when all of them are present.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class GridviewAlbumPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addCardToAlbumAdd;

  @NonNull
  public final Button addCardToAlbumCancel;

  @NonNull
  public final Button addCardToAlbumSelect;

  @NonNull
  public final GridView albumGrid;

  /**
   * Refers to the root itself, not to a child; bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout cardProfile;

  private GridviewAlbumPickerBinding(@NonNull FrameLayout rootView,
      @NonNull Button addCardToAlbumAdd, @NonNull Button addCardToAlbumCancel,
      @NonNull Button addCardToAlbumSelect, @NonNull GridView albumGrid,
      @NonNull FrameLayout cardProfile) {
    this.rootView = rootView;
    this.addCardToAlbumAdd = addCardToAlbumAdd;
    this.addCardToAlbumCancel = addCardToAlbumCancel;
    this.addCardToAlbumSelect = addCardToAlbumSelect;
    this.albumGrid = albumGrid;
    this.cardProfile = cardProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewAlbumPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: no layout params come from a container, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewAlbumPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the picker root rather than the parent,
    // which keeps bind's casts valid.
    View root = inflater.inflate(R.layout.gridview_album_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewAlbumPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path below, with id
    // recording which view failed.
    missingId: {
      id = R.id.addCardToAlbumAdd;
      Button addCardToAlbumAdd = ViewBindings.findChildViewById(rootView, id);
      if (addCardToAlbumAdd == null) {
        break missingId;
      }

      id = R.id.addCardToAlbumCancel;
      Button addCardToAlbumCancel = ViewBindings.findChildViewById(rootView, id);
      if (addCardToAlbumCancel == null) {
        break missingId;
      }

      id = R.id.addCardToAlbumSelect;
      Button addCardToAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (addCardToAlbumSelect == null) {
        break missingId;
      }

      id = R.id.album_grid;
      // The generic lookup returns the view typed by the assignment. If the view with this id were
      // of another class, the assignment would throw ClassCastException rather than yield null.
      GridView albumGrid = ViewBindings.findChildViewById(rootView, id);
      if (albumGrid == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      FrameLayout cardProfile = (FrameLayout) rootView;

      return new GridviewAlbumPickerBinding((FrameLayout) rootView, addCardToAlbumAdd,
          addCardToAlbumCancel, addCardToAlbumSelect, albumGrid, cardProfile);
    }
    // Example: if album_grid alone is missing, the three buttons are found, id ends as
    // R.id.album_grid, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
