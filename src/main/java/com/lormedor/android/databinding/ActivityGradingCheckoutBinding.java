/*
 * Binds the activity_grading_checkout layout, whose root is a ScrollView, to 38 public final view
 * fields: text rows, clickable containers, price lines, a checkbox with a link, and an order
 * button. Both inflate overloads inflate the layout and pass its root to bind. bind looks up 37
 * descendants by ID in a fixed order and constructs the binding only if every one is found. The
 * class sets no text, listeners or visibility, so all behaviour belongs to whoever holds the
 * binding.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityGradingCheckoutBinding implements ViewBinding {
  /**
   * This is the same object as scrollView; both come from the single view handed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The add...Text views are bound separately from the info... groups below; nothing in this class
   * relates or toggles them.
   */
  @NonNull
  public final TextView addAddressText;

  @NonNull
  public final TextView addEmailText;

  @NonNull
  public final TextView addPhoneNumberText;

  @NonNull
  public final ImageButton backArrow;

  /**
   * Typed as CheckBox, so callers can read its checked state directly; nothing here ties it to
   * placeOrderButton.
   */
  @NonNull
  public final CheckBox checkBoxTos;

  /**
   * Each price row has a LinearLayout container and a TextView for its amount; checkoutTax is the
   * one row with a container but no amount field here.
   */
  @NonNull
  public final LinearLayout checkoutInsurance;

  @NonNull
  public final TextView checkoutInsuranceAmt;

  @NonNull
  public final LinearLayout checkoutReturnPostage;

  @NonNull
  public final TextView checkoutReturnPostageAmt;

  @NonNull
  public final LinearLayout checkoutSubtotal;

  @NonNull
  public final TextView checkoutSubtotalAmt;

  @NonNull
  public final LinearLayout checkoutTax;

  @NonNull
  public final LinearLayout checkoutTotal;

  @NonNull
  public final TextView checkoutTotalAmt;

  @NonNull
  public final TextView declaredValueText;

  /**
   * The goToAdd... views are plain LinearLayouts; any click handling must be attached by the
   * caller.
   */
  @NonNull
  public final LinearLayout goToAddDeclaredValue;

  @NonNull
  public final LinearLayout goToAddEmail;

  @NonNull
  public final LinearLayout goToAddPhoneNumber;

  @NonNull
  public final LinearLayout goToAddShoppingAddress;

  /**
   * Each info group is bound as three fields, a container, a title and a content TextView, so text
   * and row visibility can be set independently.
   */
  @NonNull
  public final LinearLayout infoAddress;

  @NonNull
  public final TextView infoAddressContent;

  @NonNull
  public final TextView infoAddressTitle;

  @NonNull
  public final LinearLayout infoDeclaredValue;

  @NonNull
  public final TextView infoDeclaredValueContent;

  @NonNull
  public final TextView infoDeclaredValueTitle;

  @NonNull
  public final LinearLayout infoEmail;

  @NonNull
  public final TextView infoEmailContent;

  @NonNull
  public final TextView infoEmailTitle;

  @NonNull
  public final LinearLayout infoPhoneNumber;

  @NonNull
  public final TextView infoPhoneNumberContent;

  @NonNull
  public final TextView infoPhoneNumberTitle;

  /**
   * Typed as ExtendedFloatingActionButton, so callers can use its extend and shrink methods
   * without casting.
   */
  @NonNull
  public final ExtendedFloatingActionButton placeOrderButton;

  /**
   * This is not a child lookup: bind assigns the root itself, so scrollView and getRoot() are
   * always the same instance.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleDeclaredValue;

  @NonNull
  public final TextView titleEmail;

  @NonNull
  public final TextView titlePhoneNumber;

  @NonNull
  public final TextView tosLink;

  /**
   * Private, so bind is the only way to get an instance. Parameters are stored without checks, and
   * their order must match the argument list at the end of bind exactly, since many share a type
   * and a swap would still compile.
   */
  private ActivityGradingCheckoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView addAddressText, @NonNull TextView addEmailText,
      @NonNull TextView addPhoneNumberText, @NonNull ImageButton backArrow,
      @NonNull CheckBox checkBoxTos, @NonNull LinearLayout checkoutInsurance,
      @NonNull TextView checkoutInsuranceAmt, @NonNull LinearLayout checkoutReturnPostage,
      @NonNull TextView checkoutReturnPostageAmt, @NonNull LinearLayout checkoutSubtotal,
      @NonNull TextView checkoutSubtotalAmt, @NonNull LinearLayout checkoutTax,
      @NonNull LinearLayout checkoutTotal, @NonNull TextView checkoutTotalAmt,
      @NonNull TextView declaredValueText, @NonNull LinearLayout goToAddDeclaredValue,
      @NonNull LinearLayout goToAddEmail, @NonNull LinearLayout goToAddPhoneNumber,
      @NonNull LinearLayout goToAddShoppingAddress, @NonNull LinearLayout infoAddress,
      @NonNull TextView infoAddressContent, @NonNull TextView infoAddressTitle,
      @NonNull LinearLayout infoDeclaredValue, @NonNull TextView infoDeclaredValueContent,
      @NonNull TextView infoDeclaredValueTitle, @NonNull LinearLayout infoEmail,
      @NonNull TextView infoEmailContent, @NonNull TextView infoEmailTitle,
      @NonNull LinearLayout infoPhoneNumber, @NonNull TextView infoPhoneNumberContent,
      @NonNull TextView infoPhoneNumberTitle, @NonNull ExtendedFloatingActionButton placeOrderButton,
      @NonNull ScrollView scrollView, @NonNull TextView titleAddress,
      @NonNull TextView titleDeclaredValue, @NonNull TextView titleEmail,
      @NonNull TextView titlePhoneNumber, @NonNull TextView tosLink) {
    this.rootView = rootView;
    this.addAddressText = addAddressText;
    this.addEmailText = addEmailText;
    this.addPhoneNumberText = addPhoneNumberText;
    this.backArrow = backArrow;
    this.checkBoxTos = checkBoxTos;
    this.checkoutInsurance = checkoutInsurance;
    this.checkoutInsuranceAmt = checkoutInsuranceAmt;
    this.checkoutReturnPostage = checkoutReturnPostage;
    this.checkoutReturnPostageAmt = checkoutReturnPostageAmt;
    this.checkoutSubtotal = checkoutSubtotal;
    this.checkoutSubtotalAmt = checkoutSubtotalAmt;
    this.checkoutTax = checkoutTax;
    this.checkoutTotal = checkoutTotal;
    this.checkoutTotalAmt = checkoutTotalAmt;
    this.declaredValueText = declaredValueText;
    this.goToAddDeclaredValue = goToAddDeclaredValue;
    this.goToAddEmail = goToAddEmail;
    this.goToAddPhoneNumber = goToAddPhoneNumber;
    this.goToAddShoppingAddress = goToAddShoppingAddress;
    this.infoAddress = infoAddress;
    this.infoAddressContent = infoAddressContent;
    this.infoAddressTitle = infoAddressTitle;
    this.infoDeclaredValue = infoDeclaredValue;
    this.infoDeclaredValueContent = infoDeclaredValueContent;
    this.infoDeclaredValueTitle = infoDeclaredValueTitle;
    this.infoEmail = infoEmail;
    this.infoEmailContent = infoEmailContent;
    this.infoEmailTitle = infoEmailTitle;
    this.infoPhoneNumber = infoPhoneNumber;
    this.infoPhoneNumberContent = infoPhoneNumberContent;
    this.infoPhoneNumberTitle = infoPhoneNumberTitle;
    this.placeOrderButton = placeOrderButton;
    this.scrollView = scrollView;
    this.titleAddress = titleAddress;
    this.titleDeclaredValue = titleDeclaredValue;
    this.titleEmail = titleEmail;
    this.titlePhoneNumber = titlePhoneNumber;
    this.tosLink = tosLink;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, the view to place on screen, identical to scrollView.
    return rootView;
  }

  @NonNull
  public static ActivityGradingCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: the parent only shapes layout params and
    // the explicit addView attaches, so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_grading_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if the given view is a ScrollView containing every bound ID somewhere beneath
   * it.
   */
  @NonNull
  public static ActivityGradingCheckoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first missing ID; if add_address_text and
      // tos_link are both absent, only add_address_text is reported.
      id = R.id.add_address_text;
      TextView addAddressText = ViewBindings.findChildViewById(rootView, id);
      if (addAddressText == null) {
        break missingId;
      }

      id = R.id.add_email_text;
      TextView addEmailText = ViewBindings.findChildViewById(rootView, id);
      if (addEmailText == null) {
        break missingId;
      }

      id = R.id.add_phone_number_text;
      TextView addPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneNumberText == null) {
        break missingId;
      }

      // findChildViewById returns null instead of throwing when no descendant has the ID, which is
      // what lets each check branch to the error path.
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // The generic return type is inferred from the local's declared type, so a view of another
      // class under this ID fails with a ClassCastException at this assignment, not with the
      // missing-view error.
      id = R.id.check_box_tos;
      CheckBox checkBoxTos = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTos == null) {
        break missingId;
      }

      id = R.id.checkout_insurance;
      LinearLayout checkoutInsurance = ViewBindings.findChildViewById(rootView, id);
      if (checkoutInsurance == null) {
        break missingId;
      }

      // Amount views are looked up right after their containers, but every search starts from the
      // root, so the layout need not nest them.
      id = R.id.checkout_insurance_amt;
      TextView checkoutInsuranceAmt = ViewBindings.findChildViewById(rootView, id);
      if (checkoutInsuranceAmt == null) {
        break missingId;
      }

      id = R.id.checkout_return_postage;
      LinearLayout checkoutReturnPostage = ViewBindings.findChildViewById(rootView, id);
      if (checkoutReturnPostage == null) {
        break missingId;
      }

      id = R.id.checkout_return_postage_amt;
      TextView checkoutReturnPostageAmt = ViewBindings.findChildViewById(rootView, id);
      if (checkoutReturnPostageAmt == null) {
        break missingId;
      }

      id = R.id.checkout_subtotal;
      LinearLayout checkoutSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSubtotal == null) {
        break missingId;
      }

      id = R.id.checkout_subtotal_amt;
      TextView checkoutSubtotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSubtotalAmt == null) {
        break missingId;
      }

      // checkout_tax is required like the other rows even though no amount view is bound for it.
      id = R.id.checkout_tax;
      LinearLayout checkoutTax = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTax == null) {
        break missingId;
      }

      id = R.id.checkout_total;
      LinearLayout checkoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTotal == null) {
        break missingId;
      }

      id = R.id.checkout_total_amt;
      TextView checkoutTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTotalAmt == null) {
        break missingId;
      }

      id = R.id.declared_value_text;
      TextView declaredValueText = ViewBindings.findChildViewById(rootView, id);
      if (declaredValueText == null) {
        break missingId;
      }

      id = R.id.go_to_add_declared_value;
      LinearLayout goToAddDeclaredValue = ViewBindings.findChildViewById(rootView, id);
      if (goToAddDeclaredValue == null) {
        break missingId;
      }

      id = R.id.go_to_add_email;
      LinearLayout goToAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (goToAddEmail == null) {
        break missingId;
      }

      id = R.id.go_to_add_phone_number;
      LinearLayout goToAddPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (goToAddPhoneNumber == null) {
        break missingId;
      }

      // All four goToAdd... containers are required; removing any one from the layout makes every
      // bind call throw.
      id = R.id.go_to_add_shopping_address;
      LinearLayout goToAddShoppingAddress = ViewBindings.findChildViewById(rootView, id);
      if (goToAddShoppingAddress == null) {
        break missingId;
      }

      // Each info group is checked container first, then content, then title, following field
      // order rather than the view tree.
      id = R.id.info_address;
      LinearLayout infoAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoAddress == null) {
        break missingId;
      }

      id = R.id.info_address_content;
      TextView infoAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (infoAddressContent == null) {
        break missingId;
      }

      id = R.id.info_address_title;
      TextView infoAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoAddressTitle == null) {
        break missingId;
      }

      id = R.id.info_declared_value;
      LinearLayout infoDeclaredValue = ViewBindings.findChildViewById(rootView, id);
      if (infoDeclaredValue == null) {
        break missingId;
      }

      id = R.id.info_declared_value_content;
      TextView infoDeclaredValueContent = ViewBindings.findChildViewById(rootView, id);
      if (infoDeclaredValueContent == null) {
        break missingId;
      }

      id = R.id.info_declared_value_title;
      TextView infoDeclaredValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoDeclaredValueTitle == null) {
        break missingId;
      }

      id = R.id.info_email;
      LinearLayout infoEmail = ViewBindings.findChildViewById(rootView, id);
      if (infoEmail == null) {
        break missingId;
      }

      id = R.id.info_email_content;
      TextView infoEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (infoEmailContent == null) {
        break missingId;
      }

      id = R.id.info_email_title;
      TextView infoEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoEmailTitle == null) {
        break missingId;
      }

      id = R.id.info_phone_number;
      LinearLayout infoPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (infoPhoneNumber == null) {
        break missingId;
      }

      id = R.id.info_phone_number_content;
      TextView infoPhoneNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (infoPhoneNumberContent == null) {
        break missingId;
      }

      id = R.id.info_phone_number_title;
      TextView infoPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoPhoneNumberTitle == null) {
        break missingId;
      }

      // placeOrderButton is the last real lookup before the root is reused as scrollView.
      id = R.id.place_order_button;
      ExtendedFloatingActionButton placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself becomes scrollView. This cast
      // throws ClassCastException if the layout root is not a ScrollView, before the remaining
      // title lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_declared_value;
      TextView titleDeclaredValue = ViewBindings.findChildViewById(rootView, id);
      if (titleDeclaredValue == null) {
        break missingId;
      }

      id = R.id.title_email;
      TextView titleEmail = ViewBindings.findChildViewById(rootView, id);
      if (titleEmail == null) {
        break missingId;
      }

      id = R.id.title_phone_number;
      TextView titlePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (titlePhoneNumber == null) {
        break missingId;
      }

      // tos_link is checked last, so reaching the constructor means all 37 lookups succeeded.
      id = R.id.tos_link;
      TextView tosLink = ViewBindings.findChildViewById(rootView, id);
      if (tosLink == null) {
        break missingId;
      }

      // rootView is cast again here instead of reusing scrollView; both arguments refer to the
      // same object.
      return new ActivityGradingCheckoutBinding((ScrollView) rootView, addAddressText,
          addEmailText, addPhoneNumberText, backArrow, checkBoxTos, checkoutInsurance,
          checkoutInsuranceAmt, checkoutReturnPostage, checkoutReturnPostageAmt, checkoutSubtotal,
          checkoutSubtotalAmt, checkoutTax, checkoutTotal, checkoutTotalAmt, declaredValueText,
          goToAddDeclaredValue, goToAddEmail, goToAddPhoneNumber, goToAddShoppingAddress,
          infoAddress, infoAddressContent, infoAddressTitle, infoDeclaredValue,
          infoDeclaredValueContent, infoDeclaredValueTitle, infoEmail, infoEmailContent,
          infoEmailTitle, infoPhoneNumber, infoPhoneNumberContent, infoPhoneNumberTitle,
          placeOrderButton, scrollView, titleAddress, titleDeclaredValue, titleEmail,
          titlePhoneNumber, tosLink);
    }
    // Only a failed lookup gets here; id still holds the missing ID, and getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
