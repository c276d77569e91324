/*
 * Binds the feed_list_item layout: a FrameLayout root exposed also as feedRow, holding a
 * LinearLayout, a description, a shape-styled image and a title. inflate builds the tree and calls
 * bind. bind resolves the child ids in order and throws on the first absent one; the root cast
 * happens between lookups but never changes id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeedListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardCollection;

  @NonNull
  public final TextView feedDescription;

  @NonNull
  public final ShapeableImageView feedImage;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final FrameLayout feedRow;

  @NonNull
  public final TextView feedTitle;

  private FeedListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardCollection, @NonNull TextView feedDescription,
      @NonNull ShapeableImageView feedImage, @NonNull FrameLayout feedRow,
      @NonNull TextView feedTitle) {
    this.rootView = rootView;
    this.cardCollection = cardCollection;
    this.feedDescription = feedDescription;
    this.feedImage = feedImage;
    this.feedRow = feedRow;
    this.feedTitle = feedTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root comes back unattached; parent, if any, only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.feed_list_item, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks to the error path with id naming the view that was absent.
    missingId: {
      id = R.id.card_collection;
      LinearLayout cardCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardCollection == null) {
        break missingId;
      }

      id = R.id.feed_description;
      TextView feedDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedDescription == null) {
        break missingId;
      }

      id = R.id.feed_image;
      ShapeableImageView feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
        break missingId;
      }

      // Leaves id unchanged, so a later missing feed_title is still reported under its own id.
      FrameLayout feedRow = (FrameLayout) rootView;

      id = R.id.feed_title;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      return new FeedListItemBinding((FrameLayout) rootView, cardCollection, feedDescription,
          feedImage, feedRow, feedTitle);
    }
    // Gives package:type/name of the failing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
