/*
 * Binds the activity_hobby101_feed layout to typed fields: a back arrow, a title text, four
 * navigation buttons, a ConstraintLayout and a RecyclerView under a LinearLayout root. inflate()
 * builds the tree and hands the root to bind(). bind() finds every child in a fixed order and
 * returns a binding only when all eight exist; otherwise it throws with the first missing ID.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityHobby101FeedBinding implements ViewBinding {
  /**
   * The view given to bind(), cast to LinearLayout; getRoot() returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final TextView displayNameTitle;

  @NonNull
  public final ImageButton goToCamera;

  @NonNull
  public final ImageButton goToCollection;

  @NonNull
  public final ImageButton goToHome;

  @NonNull
  public final ImageButton goToProfile;

  @NonNull
  public final ConstraintLayout hobby101feedList;

  @NonNull
  public final RecyclerView hobby101feedRecyclerview;

  private ActivityHobby101FeedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backArrow, @NonNull TextView displayNameTitle,
      @NonNull ImageButton goToCamera, @NonNull ImageButton goToCollection,
      @NonNull ImageButton goToHome, @NonNull ImageButton goToProfile,
      @NonNull ConstraintLayout hobby101feedList,
      @NonNull RecyclerView hobby101feedRecyclerview) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.displayNameTitle = displayNameTitle;
    this.goToCamera = goToCamera;
    this.goToCollection = goToCollection;
    this.goToHome = goToHome;
    this.goToProfile = goToProfile;
    this.hobby101feedList = hobby101feedList;
    this.hobby101feedRecyclerview = hobby101feedRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHobby101FeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHobby101FeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind() receives the layout root rather than the parent. A true
    // attachToParent adds it by hand and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hobby101_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHobby101FeedBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: back arrow, title, camera, collection, home, profile, list, recycler view.
    // For example, if only the profile button is absent, the break happens there and id holds
    // R.id.go_to_profile.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.display_name_title;
      TextView displayNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTitle == null) {
        break missingId;
      }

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

      id = R.id.hobby101feed_list;
      ConstraintLayout hobby101feedList = ViewBindings.findChildViewById(rootView, id);
      if (hobby101feedList == null) {
        break missingId;
      }

      id = R.id.hobby101feed_recyclerview;
      RecyclerView hobby101feedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hobby101feedRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a non-LinearLayout root fails
      // with ClassCastException only when no child is missing.
      return new ActivityHobby101FeedBinding((LinearLayout) rootView, backArrow, displayNameTitle,
          goToCamera, goToCollection, goToHome, goToProfile, hobby101feedList,
          hobby101feedRecyclerview);
    }
    // Converts the ID left in id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
