/*
 * Binds the fragment_shared_album_detail layout: the album name, card total texts, close button,
 * recycler view and the empty and filled content containers become final typed fields. inflate
 * builds the view tree and passes its root to bind. bind checks eight required child IDs in order
 * and either builds the binding or throws, naming the first absent ID. No field here aliases the
 * root, so rootView is reached only through getRoot.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSharedAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final LinearLayout cardCollection;

  @NonNull
  public final MaterialButton closeAlbum;

  @NonNull
  public final TextView collectionCardTotal;

  @NonNull
  public final TextView collectionCardTotalValue;

  /**
   * Required just like sharedAlbumContents: the layout must contain both containers for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout emptyAlbumContents;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout sharedAlbumContents;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private FragmentSharedAlbumDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView albumName, @NonNull LinearLayout cardCollection,
      @NonNull MaterialButton closeAlbum, @NonNull TextView collectionCardTotal,
      @NonNull TextView collectionCardTotalValue, @NonNull LinearLayout emptyAlbumContents,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout sharedAlbumContents) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.cardCollection = cardCollection;
    this.closeAlbum = closeAlbum;
    this.collectionCardTotal = collectionCardTotal;
    this.collectionCardTotalValue = collectionCardTotalValue;
    this.emptyAlbumContents = emptyAlbumContents;
    this.recyclerview = recyclerview;
    this.sharedAlbumContents = sharedAlbumContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; attaching is done by addView, so attachToParent true with
   * a null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentSharedAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shared_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout because it is cast for the constructor. That cast runs only
   * after all eight lookups succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static FragmentSharedAlbumDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so the throw below can name the view that caused the
    // break.
    missingId: {
      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.card_collection;
      LinearLayout cardCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardCollection == null) {
        break missingId;
      }

      id = R.id.close_album;
      MaterialButton closeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (closeAlbum == null) {
        break missingId;
      }

      id = R.id.collection_card_total;
      TextView collectionCardTotal = ViewBindings.findChildViewById(rootView, id);
      if (collectionCardTotal == null) {
        break missingId;
      }

      id = R.id.collection_card_total_value;
      TextView collectionCardTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (collectionCardTotalValue == null) {
        break missingId;
      }

      id = R.id.empty_album_contents;
      LinearLayout emptyAlbumContents = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlbumContents == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.shared_album_contents;
      LinearLayout sharedAlbumContents = ViewBindings.findChildViewById(rootView, id);
      if (sharedAlbumContents == null) {
        break missingId;
      }

      // The root cast happens here, after every child check; a non-FrameLayout root throws a
      // ClassCastException rather than the missing-view error.
      return new FragmentSharedAlbumDetailBinding((FrameLayout) rootView, albumName, cardCollection,
          closeAlbum, collectionCardTotal, collectionCardTotalValue, emptyAlbumContents,
          recyclerview, sharedAlbumContents);
    }
    // Example: with album_name present but card_collection missing, id still holds
    // R.id.card_collection when control arrives here, and that resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
