/*
 * Binds the layout for adding cards to an album: three buttons and a grid are found by id under a
 * FrameLayout root, which is also exposed as cardProfile. inflate creates the view tree and defers
 * to bind. bind reports the first absent id by name in a NullPointerException, so a caller either
 * gets every field non-null or no binding at all.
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

public final class ActivityAddCardsAlbumsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addCardToAlbumAdd;

  @NonNull
  public final Button addCardToAlbumCancel;

  @NonNull
  public final Button addCardToAlbumSelect;

  @NonNull
  public final FrameLayout cardProfile;

  @NonNull
  public final GridView profileGrid;

  private ActivityAddCardsAlbumsBinding(@NonNull FrameLayout rootView,
      @NonNull Button addCardToAlbumAdd, @NonNull Button addCardToAlbumCancel,
      @NonNull Button addCardToAlbumSelect, @NonNull FrameLayout cardProfile,
      @NonNull GridView profileGrid) {
    this.rootView = rootView;
    this.addCardToAlbumAdd = addCardToAlbumAdd;
    this.addCardToAlbumCancel = addCardToAlbumCancel;
    this.addCardToAlbumSelect = addCardToAlbumSelect;
    this.cardProfile = cardProfile;
    this.profileGrid = profileGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardsAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardsAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the manual addView does, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_cards_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardsAlbumsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several ids are absent, the message names the first of
      // add, cancel, select and grid that is missing.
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

      // The root cast sits between the lookups, so a missing button is reported before a wrong
      // root type could raise ClassCastException, while a missing grid is checked only after the
      // cast.
      FrameLayout cardProfile = (FrameLayout) rootView;

      id = R.id.profile_grid;
      GridView profileGrid = ViewBindings.findChildViewById(rootView, id);
      if (profileGrid == null) {
        break missingId;
      }

      // rootView and cardProfile are the same FrameLayout instance.
      return new ActivityAddCardsAlbumsBinding((FrameLayout) rootView, addCardToAlbumAdd,
          addCardToAlbumCancel, addCardToAlbumSelect, cardProfile, profileGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
