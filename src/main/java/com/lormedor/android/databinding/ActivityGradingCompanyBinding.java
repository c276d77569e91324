/*
 * Binds the activity_grading_company layout to typed fields: a logo image, a text box, and tier
 * name and description texts, all found below a LinearLayout root. inflate() builds the tree and
 * always passes its root to bind(). bind() checks the children in a fixed order and throws on the
 * first one that is missing.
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

public final class ActivityGradingCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind() casts the root itself instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout bgsBase;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout textBox;

  @NonNull
  public final TextView tierDescription;

  @NonNull
  public final TextView tierName;

  private ActivityGradingCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgsBase, @NonNull ImageView logo, @NonNull LinearLayout textBox,
      @NonNull TextView tierDescription, @NonNull TextView tierName) {
    this.rootView = rootView;
    this.bgsBase = bgsBase;
    this.logo = logo;
    this.textBox = textBox;
    this.tierDescription = tierDescription;
    this.tierName = tierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradingCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind() receives the layout root. If attachToParent is true, the
    // view is added by hand afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_grading_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradingCompanyBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing child can be reported.
    LinearLayout bgsBase = (LinearLayout) rootView;

    int id;
    // Lookups run in the order logo, text box, tier description, tier name. Each sets id first, so
    // the first absent view stops the block and is the one named in the exception.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text_box;
      LinearLayout textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.tier_description;
      TextView tierDescription = ViewBindings.findChildViewById(rootView, id);
      if (tierDescription == null) {
        break missingId;
      }

      id = R.id.tier_name;
      TextView tierName = ViewBindings.findChildViewById(rootView, id);
      if (tierName == null) {
        break missingId;
      }

      return new ActivityGradingCompanyBinding((LinearLayout) rootView, bgsBase, logo, textBox,
          tierDescription, tierName);
    }
    // Turns the numeric ID left in id into its resource name for the message, so the failure reads
    // as a layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
