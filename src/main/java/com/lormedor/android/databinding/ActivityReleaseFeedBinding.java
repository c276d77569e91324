/*
 * Gives typed access to the views of the activity_release_feed layout, including a
 * ConstraintLayout and a RecyclerView. inflate creates the tree and passes it to bind, which looks
 * each view up by id and builds an instance only once all eight are found, so every public field
 * is non-null for the binding's life. A missing view ends bind with a NullPointerException that
 * names its id. The root is cast to LinearLayout when the instance is made.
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

public final class ActivityReleaseFeedBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout; getRoot hands it back unchanged and no
   * public field aliases it.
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
  public final ConstraintLayout releasefeedList;

  @NonNull
  public final RecyclerView releasefeedRecyclerview;

  /**
   * Called only by bind after every lookup has succeeded, so no argument can be null.
   */
  private ActivityReleaseFeedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backArrow, @NonNull TextView displayNameTitle,
      @NonNull ImageButton goToCamera, @NonNull ImageButton goToCollection,
      @NonNull ImageButton goToHome, @NonNull ImageButton goToProfile,
      @NonNull ConstraintLayout releasefeedList, @NonNull RecyclerView releasefeedRecyclerview) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.displayNameTitle = displayNameTitle;
    this.goToCamera = goToCamera;
    this.goToCollection = goToCollection;
    this.goToHome = goToHome;
    this.goToProfile = goToProfile;
    this.releasefeedList = releasefeedList;
    this.releasefeedRecyclerview = releasefeedRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityReleaseFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView attaches the root only when asked, while passing
   * parent still lets its layout parameters be generated. With attachToParent true, parent must
   * not be null.
   */
  @NonNull
  public static ActivityReleaseFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_release_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from back_arrow down to releasefeed_recyclerview in that order. If
   * display_name_title and go_to_home were both missing, only display_name_title would be
   * reported.
   */
  @NonNull
  public static ActivityReleaseFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.releasefeed_list;
      // The ConstraintLayout and the RecyclerView are each found by their own id, not through one
      // another, so either can sit anywhere beneath the root's children.
      ConstraintLayout releasefeedList = ViewBindings.findChildViewById(rootView, id);
      if (releasefeedList == null) {
        break missingId;
      }

      id = R.id.releasefeed_recyclerview;
      RecyclerView releasefeedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (releasefeedRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // all eight lookups have passed.
      return new ActivityReleaseFeedBinding((LinearLayout) rootView, backArrow, displayNameTitle,
          goToCamera, goToCollection, goToHome, goToProfile, releasefeedList,
          releasefeedRecyclerview);
    }
    // Reached only by break; id still holds the failed lookup, which getResourceName turns into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
