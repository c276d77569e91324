/*
 * Binds the activity_home_feed layout to typed fields: four navigation buttons, a ConstraintLayout
 * list container and a RecyclerView under a LinearLayout root. inflate() builds the tree and
 * passes its root to bind(). bind() searches for each child in turn, returning a binding when all
 * six are found and otherwise throwing an exception that names the first missing one.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityHomeFeedBinding implements ViewBinding {
  /**
   * The view passed to bind(), cast to LinearLayout; getRoot() hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton goToCamera;

  @NonNull
  public final ImageButton goToCollection;

  @NonNull
  public final ImageButton goToHome;

  @NonNull
  public final ImageButton goToProfile;

  @NonNull
  public final ConstraintLayout homefeedList;

  @NonNull
  public final RecyclerView homefeedRecyclerview;

  private ActivityHomeFeedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton goToCamera, @NonNull ImageButton goToCollection,
      @NonNull ImageButton goToHome, @NonNull ImageButton goToProfile,
      @NonNull ConstraintLayout homefeedList, @NonNull RecyclerView homefeedRecyclerview) {
    this.rootView = rootView;
    this.goToCamera = goToCamera;
    this.goToCollection = goToCollection;
    this.goToHome = goToHome;
    this.goToProfile = goToProfile;
    this.homefeedList = homefeedList;
    this.homefeedRecyclerview = homefeedRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot build layout params for the root, so its layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind() gets the layout's own root. If attachToParent is true, the
    // view is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_home_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFeedBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as camera, collection, home, profile, list, recycler view. id is set before each
    // search, so if the list and recycler view are both absent, only homefeed_list is reported.
    missingId: {
      id = R.id.go_to_camera;
      ImageButton goToCamera = ViewBindings.findChildViewById(rootView, id);
      if (goToCamera == null) {
        break missingId;
      }

      id = R.id.go_to_collection;
      ImageButton goToCollection = ViewBindings.findChildViewById(rootView, id);
      if (goToCollection == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      ImageButton goToHome = ViewBindings.findChildViewById(rootView, id);
      if (goToHome == null) {
        break missingId;
      }

      id = R.id.go_to_profile;
      ImageButton goToProfile = ViewBindings.findChildViewById(rootView, id);
      if (goToProfile == null) {
        break missingId;
      }

      id = R.id.homefeed_list;
      ConstraintLayout homefeedList = ViewBindings.findChildViewById(rootView, id);
      if (homefeedList == null) {
        break missingId;
      }

      id = R.id.homefeed_recyclerview;
      RecyclerView homefeedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homefeedRecyclerview == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new ActivityHomeFeedBinding((LinearLayout) rootView, goToCamera, goToCollection,
          goToHome, goToProfile, homefeedList, homefeedRecyclerview);
    }
    // Reached only through a break; the resource name of the stored ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
