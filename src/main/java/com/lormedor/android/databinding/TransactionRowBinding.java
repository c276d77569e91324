/*
 * Binds the transaction_row layout, a RelativeLayout root with text views for a transaction's
 * date, price and source. inflate produces the tree and passes it to bind, which finds the three
 * text views in that order and returns them as final fields. If one is missing, bind throws,
 * naming the first absent view.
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

public final class TransactionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionPrice;

  @NonNull
  public final TextView transactionSource;

  /**
   * Private, so every instance comes from bind with all three text views already found.
   */
  private TransactionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView transactionDate, @NonNull TextView transactionPrice,
      @NonNull TextView transactionSource) {
    this.rootView = rootView;
    this.transactionDate = transactionDate;
    this.transactionPrice = transactionPrice;
    this.transactionSource = transactionSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params to the inflater; with attachToParent true it must be non-null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if date and price are found but transaction_source is not, id ends as
      // R.id.transaction_source, and that is the name in the message.
      id = R.id.transaction_date;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_price;
      TextView transactionPrice = ViewBindings.findChildViewById(rootView, id);
      if (transactionPrice == null) {
        break missingId;
      }

      id = R.id.transaction_source;
      TextView transactionSource = ViewBindings.findChildViewById(rootView, id);
      if (transactionSource == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a RelativeLayout.
      return new TransactionRowBinding((RelativeLayout) rootView, transactionDate, transactionPrice,
          transactionSource);
    }
    // getResourceName turns the numeric id into its readable resource name; throwing here means a
    // caller never receives a partly filled row binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
