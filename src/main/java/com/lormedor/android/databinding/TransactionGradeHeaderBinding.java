/*
 * Binds the transaction_grade_header layout, a RelativeLayout root with a single text view,
 * gradeHeader, so callers can reach the header text without searching the tree.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class TransactionGradeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gradeHeader;

  private TransactionGradeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gradeHeader) {
    this.rootView = rootView;
    this.gradeHeader = gradeHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionGradeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so addView here is the only place the header joins parent;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static TransactionGradeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_grade_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionGradeHeaderBinding bind(@NonNull View rootView) {
    // With a single search, a missing grade_header is the only way to reach the throw, and id is
    // then always R.id.grade_header.
    int id;
    missingId: {
      id = R.id.grade_header;
      TextView gradeHeader = ViewBindings.findChildViewById(rootView, id);
      if (gradeHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new TransactionGradeHeaderBinding((RelativeLayout) rootView, gradeHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
