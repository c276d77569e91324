/*
 * Binds the collectors_list_item layout, which holds a count, a picture and a username inside a
 * LinearLayout root. inflate creates the tree and calls bind, which checks the three child ids in
 * order and throws on the first missing one. The collectorsRow field needs no lookup because it is
 * the root view itself.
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

public final class CollectorsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectorCollectionCount;

  @NonNull
  public final ImageView collectorPic;

  @NonNull
  public final TextView collectorUsername;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout collectorsRow;

  private CollectorsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectorCollectionCount, @NonNull ImageView collectorPic,
      @NonNull TextView collectorUsername, @NonNull LinearLayout collectorsRow) {
    this.rootView = rootView;
    this.collectorCollectionCount = collectorCollectionCount;
    this.collectorPic = collectorPic;
    this.collectorUsername = collectorUsername;
    this.collectorsRow = collectorsRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectorsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectorsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root comes back directly; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.collectors_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectorsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks to the shared error path with id holding the failing resource.
    missingId: {
      id = R.id.collector_collection_count;
      TextView collectorCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (collectorCollectionCount == null) {
        break missingId;
      }

      id = R.id.collector_pic;
      ImageView collectorPic = ViewBindings.findChildViewById(rootView, id);
      if (collectorPic == null) {
        break missingId;
      }

      id = R.id.collector_username;
      TextView collectorUsername = ViewBindings.findChildViewById(rootView, id);
      if (collectorUsername == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot fail with the missing-view error; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout collectorsRow = (LinearLayout) rootView;

      return new CollectorsListItemBinding((LinearLayout) rootView, collectorCollectionCount,
          collectorPic, collectorUsername, collectorsRow);
    }
    // Reports the first absent view by its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
