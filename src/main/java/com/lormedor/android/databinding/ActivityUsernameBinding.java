/*
 * Wraps the username-editing screen: a back arrow, a display-name label, an input field and a save
 * button under a root `LinearLayout`. `inflate` builds the tree and delegates to `bind`. `bind`
 * resolves the four children by id in order and returns an immutable holder, or throws naming the
 * first missing one. The root is exposed through both `getRoot` and `usernameSettings`.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityUsernameBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  @NonNull
  public final ImageButton backArrow;



  @NonNull
  public final TextView displayNameTitle;



  @NonNull
  public final Button saveInfo;



  @NonNull
  public final EditText username;



  /**
   * The root view itself, obtained by cast in `bind`, so it is always the same object `getRoot`
   * returns.
   */
  @NonNull
  public final LinearLayout usernameSettings;



  /**
   * Private, so callers can obtain an instance only through `bind` or `inflate`; all five fields
   * are final and non-null afterwards.
   */
  private ActivityUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backArrow, @NonNull TextView displayNameTitle,
      @NonNull Button saveInfo, @NonNull EditText username,
      @NonNull LinearLayout usernameSettings) {
    this.rootView = rootView;



    this.backArrow = backArrow;



    this.displayNameTitle = displayNameTitle;



    this.saveInfo = saveInfo;



    this.username = username;



    this.usernameSettings = usernameSettings;



  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false for the inflater, with `parent` used only for layout params; the attach
    // itself is done by hand below. A null parent with attach requested throws at `addView`.
    View root = inflater.inflate(R.layout.activity_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsernameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. A null result breaks out of the block, leaving
    // `id` set to that view for the error below. If `save_info` and `username` were both absent,
    // only `save_info` would be reported, since it is looked up first.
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

      id = R.id.save_info;
      Button saveInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveInfo == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Not a lookup: the root is cast. A non-`LinearLayout` root throws `ClassCastException`
      // instead of the missing-view error.
      LinearLayout usernameSettings = (LinearLayout) rootView;

      return new ActivityUsernameBinding((LinearLayout) rootView, backArrow, displayNameTitle,
          saveInfo, username, usernameSettings);
    }
    // Converts the failed id into its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
