/*
 * Builds and holds typed references to the settings screen's views. The `inflate` overloads create
 * the view tree from the layout resource and always finish in `bind`. `bind` looks up every
 * required child by id and either builds an immutable holder or throws, naming the first id it
 * could not find. The root is a `LinearLayout`, which is exposed both through `getRoot` and
 * through the `settings` field. Nothing changes after construction, so one instance can be kept
 * for the life of the inflated views.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

/**
 * All view fields are final and set once by the private constructor, so instances come only from
 * `bind`, and each field is non-null whenever an instance exists.
 */
public final class ActivitySettingsBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  @NonNull
  public final ImageButton backArrow;



  @NonNull
  public final LinearLayout goToAccount;



  @NonNull
  public final LinearLayout goToBackground;



  @NonNull
  public final ImageButton goToCameraBtn;



  @NonNull
  public final ImageButton goToCollectionBtn;



  @NonNull
  public final LinearLayout goToDevTools;



  @NonNull
  public final LinearLayout goToHelp;



  @NonNull
  public final ImageButton goToHomeBtn;



  @NonNull
  public final Button goToLogout;



  @NonNull
  public final LinearLayout goToMyOrdersLive;



  @NonNull
  public final ImageButton goToProfileBtn;



  @NonNull
  public final LinearLayout goToSubs;



  @NonNull
  public final Button privacyPolicy;



  /**
   * The same object as the root view rather than a child found by id, so `settings == getRoot()`
   * always holds.
   */
  @NonNull
  public final LinearLayout settings;



  @NonNull
  public final Button settingsTitle;



  /**
   * Several parameters share a type (six `LinearLayout`s, five `ImageButton`s), so swapping two of
   * them in the call from `bind` would still compile but wire the wrong views; keep the argument
   * order in `bind` aligned with this list.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backArrow, @NonNull LinearLayout goToAccount,
      @NonNull LinearLayout goToBackground, @NonNull ImageButton goToCameraBtn,
      @NonNull ImageButton goToCollectionBtn, @NonNull LinearLayout goToDevTools,
      @NonNull LinearLayout goToHelp, @NonNull ImageButton goToHomeBtn,
      @NonNull Button goToLogout, @NonNull LinearLayout goToMyOrdersLive,
      @NonNull ImageButton goToProfileBtn, @NonNull LinearLayout goToSubs,
      @NonNull Button privacyPolicy, @NonNull LinearLayout settings,
      @NonNull Button settingsTitle) {
    this.rootView = rootView;



    this.backArrow = backArrow;



    this.goToAccount = goToAccount;



    this.goToBackground = goToBackground;



    this.goToCameraBtn = goToCameraBtn;



    this.goToCollectionBtn = goToCollectionBtn;



    this.goToDevTools = goToDevTools;



    this.goToHelp = goToHelp;



    this.goToHomeBtn = goToHomeBtn;



    this.goToLogout = goToLogout;



    this.goToMyOrdersLive = goToMyOrdersLive;



    this.goToProfileBtn = goToProfileBtn;



    this.goToSubs = goToSubs;



    this.privacyPolicy = privacyPolicy;



    this.settings = settings;



    this.settingsTitle = settingsTitle;



  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container; use the
    // three-argument form when the view is going into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is passed only so the root's layout params
    // can be built for it. The attach step is done by hand below. If `attachToParent` is true
    // while `parent` is null, `addView` throws a `NullPointerException`.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so an inflated layout missing a required id fails here
    // just as a direct `bind` call would.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with `id` still holding the id that
    // failed. Only a run where every lookup succeeds reaches the `return` inside it. For example,
    // if `go_to_help` is absent, the block exits after the seventh lookup and the code below
    // reports that id.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.go_to_account;
      LinearLayout goToAccount = ViewBindings.findChildViewById(rootView, id);
      if (goToAccount == null) {
        break missingId;
      }

      id = R.id.go_to_background;
      LinearLayout goToBackground = ViewBindings.findChildViewById(rootView, id);
      if (goToBackground == null) {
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

      id = R.id.go_to_dev_tools;
      LinearLayout goToDevTools = ViewBindings.findChildViewById(rootView, id);
      if (goToDevTools == null) {
        break missingId;
      }

      id = R.id.go_to_help;
      LinearLayout goToHelp = ViewBindings.findChildViewById(rootView, id);
      if (goToHelp == null) {
        break missingId;
      }

      id = R.id.go_to_home_btn;
      ImageButton goToHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToHomeBtn == null) {
        break missingId;
      }

      id = R.id.go_to_logout;
      Button goToLogout = ViewBindings.findChildViewById(rootView, id);
      if (goToLogout == null) {
        break missingId;
      }

      id = R.id.go_to_my_orders_live;
      LinearLayout goToMyOrdersLive = ViewBindings.findChildViewById(rootView, id);
      if (goToMyOrdersLive == null) {
        break missingId;
      }

      id = R.id.go_to_profile_btn;
      ImageButton goToProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToProfileBtn == null) {
        break missingId;
      }

      id = R.id.go_to_subs;
      LinearLayout goToSubs = ViewBindings.findChildViewById(rootView, id);
      if (goToSubs == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      Button privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // A plain cast with no lookup: if the layout's root element is not a `LinearLayout`, this
      // throws `ClassCastException` instead of the missing-view error below.
      LinearLayout settings = (LinearLayout) rootView;

      id = R.id.settings_title;
      Button settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, backArrow, goToAccount,
          goToBackground, goToCameraBtn, goToCollectionBtn, goToDevTools, goToHelp, goToHomeBtn,
          goToLogout, goToMyOrdersLive, goToProfileBtn, goToSubs, privacyPolicy, settings,
          settingsTitle);
    }
    // Turns the numeric id into its full resource name in package, type and entry form, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
