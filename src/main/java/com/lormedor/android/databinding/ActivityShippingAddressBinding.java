/*
 * Builds and holds typed references to the shipping-address form: paired input fields and title
 * labels, a country warning label, a back arrow and a save button. `inflate` creates the view tree
 * and hands it to `bind`. `bind` resolves each required child by id and returns an immutable
 * holder, or throws naming the first id it could not find. The root `LinearLayout` is reachable
 * through both `getRoot` and `shippingAddressLayout`.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Instances are built only through `bind`, which guarantees every public field is non-null and
 * fixed for the instance's lifetime.
 */
public final class ActivityShippingAddressBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  @NonNull
  public final EditText addressInput;



  @NonNull
  public final TextView addressTitle;



  @NonNull
  public final EditText aptInput;



  @NonNull
  public final TextView aptTitle;



  @NonNull
  public final ImageButton backArrow;



  @NonNull
  public final EditText cityInput;



  @NonNull
  public final TextView cityTitle;



  @NonNull
  public final EditText countryInput;



  @NonNull
  public final TextView countryTitle;



  @NonNull
  public final TextView countryWarning;



  @NonNull
  public final ExtendedFloatingActionButton saveShippingAddress;



  /**
   * Refers to the root view itself, not a separate child, so it is the same object that `getRoot`
   * returns.
   */
  @NonNull
  public final LinearLayout shippingAddressLayout;



  @NonNull
  public final EditText stateInput;



  @NonNull
  public final TextView stateTitle;



  @NonNull
  public final EditText zipcodeInput;



  @NonNull
  public final TextView zipcodeTitle;



  /**
   * Many parameters share a type (six `EditText`s and seven `TextView`s), so a reordered argument
   * in `bind` would compile yet bind, say, a title label where an input is expected; keep both
   * lists in step.
   */
  private ActivityShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressInput, @NonNull TextView addressTitle, @NonNull EditText aptInput,
      @NonNull TextView aptTitle, @NonNull ImageButton backArrow, @NonNull EditText cityInput,
      @NonNull TextView cityTitle, @NonNull EditText countryInput, @NonNull TextView countryTitle,
      @NonNull TextView countryWarning,
      @NonNull ExtendedFloatingActionButton saveShippingAddress,
      @NonNull LinearLayout shippingAddressLayout, @NonNull EditText stateInput,
      @NonNull TextView stateTitle, @NonNull EditText zipcodeInput, @NonNull TextView zipcodeTitle) {
    this.rootView = rootView;



    this.addressInput = addressInput;



    this.addressTitle = addressTitle;



    this.aptInput = aptInput;



    this.aptTitle = aptTitle;



    this.backArrow = backArrow;



    this.cityInput = cityInput;



    this.cityTitle = cityTitle;



    this.countryInput = countryInput;



    this.countryTitle = countryTitle;



    this.countryWarning = countryWarning;



    this.saveShippingAddress = saveShippingAddress;



    this.shippingAddressLayout = shippingAddressLayout;



    this.stateInput = stateInput;



    this.stateTitle = stateTitle;



    this.zipcodeInput = zipcodeInput;



    this.zipcodeTitle = zipcodeTitle;



  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching can be decided below. A true `attachToParent`
    // with a null `parent` fails at `addView`.
    View root = inflater.inflate(R.layout.activity_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block exits early on the first null lookup with `id` naming that view. Lookups
    // run in a fixed order, so if both `city_input` and `zipcode_title` were missing, only
    // `city_input` would be reported.
    missingId: {
      id = R.id.address_input;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.apt_input;
      EditText aptInput = ViewBindings.findChildViewById(rootView, id);
      if (aptInput == null) {
        break missingId;
      }

      id = R.id.apt_title;
      TextView aptTitle = ViewBindings.findChildViewById(rootView, id);
      if (aptTitle == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.city_input;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.country_input;
      EditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.country_warning;
      TextView countryWarning = ViewBindings.findChildViewById(rootView, id);
      if (countryWarning == null) {
        break missingId;
      }

      id = R.id.save_shipping_address;
      // `findChildViewById` is generic, so the target type comes from this declaration. A view
      // with this id but another class would fail with `ClassCastException`, not with the
      // missing-view message.
      ExtendedFloatingActionButton saveShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveShippingAddress == null) {
        break missingId;
      }

      // Taken directly from the root by cast instead of by id lookup; a root element of another
      // type throws `ClassCastException` here.
      LinearLayout shippingAddressLayout = (LinearLayout) rootView;

      id = R.id.state_input;
      EditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.state_title;
      TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.zipcode_input;
      EditText zipcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeInput == null) {
        break missingId;
      }

      id = R.id.zipcode_title;
      TextView zipcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the `rootView`
      // field, giving the same object as `shippingAddressLayout`.
      return new ActivityShippingAddressBinding((LinearLayout) rootView, addressInput, addressTitle,
          aptInput, aptTitle, backArrow, cityInput, cityTitle, countryInput, countryTitle,
          countryWarning, saveShippingAddress, shippingAddressLayout, stateInput, stateTitle,
          zipcodeInput, zipcodeTitle);
    }
    // Runs only after a `break`, when `id` holds the failed lookup's id, which is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
