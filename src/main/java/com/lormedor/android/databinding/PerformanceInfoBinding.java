/*
 * Wraps the performance_info layout, whose root is a LinearLayout holding crop, frame, inference,
 * threads and their info text views plus the minus and plus image views, and exposes each view as
 * a final field. Callers either inflate the layout, which always ends in bind, or pass an existing
 * view tree straight to bind. bind searches the tree once per id, so later access to any view is a
 * plain field read.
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

public final class PerformanceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView crop;

  @NonNull
  public final TextView cropInfo;

  @NonNull
  public final TextView frame;

  @NonNull
  public final TextView frameInfo;

  @NonNull
  public final TextView inference;

  @NonNull
  public final TextView inferenceInfo;

  @NonNull
  public final ImageView minus;

  /**
   * Same object as the root view: bind casts rootView instead of searching for it, so no
   * missing-view check ever covers this field.
   */
  @NonNull
  public final LinearLayout performanceInfo;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final TextView threads;

  private PerformanceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView crop,
      @NonNull TextView cropInfo, @NonNull TextView frame, @NonNull TextView frameInfo,
      @NonNull TextView inference, @NonNull TextView inferenceInfo, @NonNull ImageView minus,
      @NonNull LinearLayout performanceInfo, @NonNull ImageView plus, @NonNull TextView threads) {
    this.rootView = rootView;
    this.crop = crop;
    this.cropInfo = cropInfo;
    this.frame = frame;
    this.frameInfo = frameInfo;
    this.inference = inference;
    this.inferenceInfo = inferenceInfo;
    this.minus = minus;
    this.performanceInfo = performanceInfo;
    this.plus = plus;
    this.threads = threads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, which still lets parent supply layout params;
   * attaching is left to addView below. When attachToParent is true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static PerformanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.performance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its search, so when several views are missing, the earliest one
      // in this fixed order is the one reported.
      id = R.id.crop;
      TextView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.crop_info;
      TextView cropInfo = ViewBindings.findChildViewById(rootView, id);
      if (cropInfo == null) {
        break missingId;
      }

      id = R.id.frame;
      TextView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_info;
      TextView frameInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameInfo == null) {
        break missingId;
      }

      id = R.id.inference;
      TextView inference = ViewBindings.findChildViewById(rootView, id);
      if (inference == null) {
        break missingId;
      }

      id = R.id.inference_info;
      TextView inferenceInfo = ViewBindings.findChildViewById(rootView, id);
      if (inferenceInfo == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout; id
      // is not set for this step, since nothing is searched.
      LinearLayout performanceInfo = (LinearLayout) rootView;

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.threads;
      TextView threads = ViewBindings.findChildViewById(rootView, id);
      if (threads == null) {
        break missingId;
      }

      return new PerformanceInfoBinding((LinearLayout) rootView, crop, cropInfo, frame, frameInfo,
          inference, inferenceInfo, minus, performanceInfo, plus, threads);
    }
    // Example: if crop is found but crop_info is not, id holds R.id.crop_info here, and the
    // message ends with the resource name id/crop_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
