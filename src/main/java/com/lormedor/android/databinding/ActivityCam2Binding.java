/*
 * Gives typed access to the views of the activity_cam2 layout: a camera preview, a prediction
 * image and text, a text search block, a results list, a progress spinner and four image buttons.
 * bind checks those children in a fixed order and either builds the immutable instance or throws
 * an exception naming the first absent one. The inflate overloads only create the tree and
 * delegate to bind.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityCam2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same CoordinatorLayout as rootView; bind fills both from the one root object.
   */
  @NonNull
  public final CoordinatorLayout cameraContainer;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageButton goToCameraBtn;

  @NonNull
  public final ImageButton goToCollectionBtn;

  @NonNull
  public final ImageButton goToHomeBtn;

  @NonNull
  public final ImageButton goToProfileBtn;

  @NonNull
  public final ImageView imagePredicted;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchByText;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textPrediction;

  @NonNull
  public final LinearLayout textSearchBlock;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so the only path to an instance is bind, which passes a view for every parameter.
   */
  private ActivityCam2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout cameraContainer, @NonNull TextView cancelButton,
      @NonNull ImageButton goToCameraBtn, @NonNull ImageButton goToCollectionBtn,
      @NonNull ImageButton goToHomeBtn, @NonNull ImageButton goToProfileBtn,
      @NonNull ImageView imagePredicted, @NonNull RecyclerView recyclerview,
      @NonNull EditText searchByText, @NonNull ProgressBar spinner,
      @NonNull TextView textPrediction, @NonNull LinearLayout textSearchBlock,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.cancelButton = cancelButton;
    this.goToCameraBtn = goToCameraBtn;
    this.goToCollectionBtn = goToCollectionBtn;
    this.goToHomeBtn = goToHomeBtn;
    this.goToProfileBtn = goToProfileBtn;
    this.imagePredicted = imagePredicted;
    this.recyclerview = recyclerview;
    this.searchByText = searchByText;
    this.spinner = spinner;
    this.textPrediction = textPrediction;
    this.textSearchBlock = textSearchBlock;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCam2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. Attaching is done by addView so the return
   * value is the inflated root, and a true flag with a null parent fails there.
   */
  @NonNull
  public static ActivityCam2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cam2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCam2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any id is assigned or checked, so a root that is not a
      // CoordinatorLayout throws ClassCastException ahead of any missing-view report. Placing a
      // break before this point would not compile, because id would be unassigned.
      CoordinatorLayout cameraContainer = (CoordinatorLayout) rootView;

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.go_to_camera_btn;
      ImageButton goToCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCameraBtn == null) {
        break missingId;
      }

      id = R.id.go_to_collection_btn;
      ImageButton goToCollectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCollectionBtn == null) {
        break missingId;
      }

      id = R.id.go_to_home_btn;
      ImageButton goToHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToHomeBtn == null) {
        break missingId;
      }

      id = R.id.go_to_profile_btn;
      ImageButton goToProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToProfileBtn == null) {
        break missingId;
      }

      id = R.id.image_predicted;
      ImageView imagePredicted = ViewBindings.findChildViewById(rootView, id);
      if (imagePredicted == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Bound as found; no adapter or layout manager is set here, so whoever holds the binding
      // must supply them before the list shows items.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_by_text;
      EditText searchByText = ViewBindings.findChildViewById(rootView, id);
      if (searchByText == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_prediction;
      TextView textPrediction = ViewBindings.findChildViewById(rootView, id);
      if (textPrediction == null) {
        break missingId;
      }

      id = R.id.text_search_block;
      LinearLayout textSearchBlock = ViewBindings.findChildViewById(rootView, id);
      if (textSearchBlock == null) {
        break missingId;
      }

      id = R.id.view_finder;
      // Looked up last, so when several views are missing the message names the earliest one that
      // failed; for example, with spinner and view_finder both absent, spinner is reported.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // goToCameraBtn, goToCollectionBtn, goToHomeBtn and goToProfileBtn share the ImageButton
      // type and sit next to each other, so reordering them here would compile yet bind each field
      // to another button.
      return new ActivityCam2Binding((CoordinatorLayout) rootView, cameraContainer, cancelButton,
          goToCameraBtn, goToCollectionBtn, goToHomeBtn, goToProfileBtn, imagePredicted,
          recyclerview, searchByText, spinner, textPrediction, textSearchBlock, viewFinder);
    }
    // Reached only through a break, with id naming the first absent view, which is reported as a
    // NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
