/*
 * Binds the views of the fragment_search_filter layout to typed final fields, so callers reach the
 * category, grade and sorting buttons, the clear and close buttons and the header text without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up every required child in a fixed order and throws a NullPointerException naming the
 * first missing ID. Only when every lookup succeeds does it call the private constructor. Each
 * instance stores references into one inflated tree and never changes them afterwards.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSearchFilterBinding implements ViewBinding {
  /**
   * Same object as followCountsLayout, because bind fills both from the cast root view; getRoot
   * returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton categoryAll;

  @NonNull
  public final MaterialButton categoryBaseball;

  @NonNull
  public final MaterialButton categoryBasketball;

  @NonNull
  public final MaterialButton categoryFootball;

  @NonNull
  public final MaterialButton categoryHockey;

  @NonNull
  public final MaterialButton categoryRacing;

  @NonNull
  public final MaterialButton categorySoccer;

  @NonNull
  public final MaterialButton clearFilterButton;

  @NonNull
  public final MaterialButton closeSearchFilter;

  /**
   * Not found by ID: bind sets it to the root view itself, so it always aliases rootView.
   */
  @NonNull
  public final FrameLayout followCountsLayout;

  @NonNull
  public final TextView followHeaderText;

  @NonNull
  public final MaterialButton gradeAll;

  @NonNull
  public final MaterialButton gradeBgs;

  @NonNull
  public final MaterialButton gradeCsg;

  @NonNull
  public final MaterialButton gradePsa;

  @NonNull
  public final MaterialButton gradeRaw;

  @NonNull
  public final MaterialButton gradeSgc;

  @NonNull
  public final MaterialButton sortingDateAdded;

  @NonNull
  public final MaterialButton sortingHighestPriceFirst;

  @NonNull
  public final MaterialButton sortingLowestPriceFirst;

  /**
   * Private, so instances come only from bind, which has already null-checked every view before
   * this runs; it just stores the references.
   */
  private FragmentSearchFilterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton categoryAll, @NonNull MaterialButton categoryBaseball,
      @NonNull MaterialButton categoryBasketball, @NonNull MaterialButton categoryFootball,
      @NonNull MaterialButton categoryHockey, @NonNull MaterialButton categoryRacing,
      @NonNull MaterialButton categorySoccer, @NonNull MaterialButton clearFilterButton,
      @NonNull MaterialButton closeSearchFilter, @NonNull FrameLayout followCountsLayout,
      @NonNull TextView followHeaderText, @NonNull MaterialButton gradeAll,
      @NonNull MaterialButton gradeBgs, @NonNull MaterialButton gradeCsg,
      @NonNull MaterialButton gradePsa, @NonNull MaterialButton gradeRaw,
      @NonNull MaterialButton gradeSgc, @NonNull MaterialButton sortingDateAdded,
      @NonNull MaterialButton sortingHighestPriceFirst,
      @NonNull MaterialButton sortingLowestPriceFirst) {
    this.rootView = rootView;
    this.categoryAll = categoryAll;
    this.categoryBaseball = categoryBaseball;
    this.categoryBasketball = categoryBasketball;
    this.categoryFootball = categoryFootball;
    this.categoryHockey = categoryHockey;
    this.categoryRacing = categoryRacing;
    this.categorySoccer = categorySoccer;
    this.clearFilterButton = clearFilterButton;
    this.closeSearchFilter = closeSearchFilter;
    this.followCountsLayout = followCountsLayout;
    this.followHeaderText = followHeaderText;
    this.gradeAll = gradeAll;
    this.gradeBgs = gradeBgs;
    this.gradeCsg = gradeCsg;
    this.gradePsa = gradePsa;
    this.gradeRaw = gradeRaw;
    this.gradeSgc = gradeSgc;
    this.sortingDateAdded = sortingDateAdded;
    this.sortingHighestPriceFirst = sortingHighestPriceFirst;
    this.sortingLowestPriceFirst = sortingLowestPriceFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching is done by hand with
   * addView. parent must therefore be non-null whenever attachToParent is true, or the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. rootView must be a FrameLayout, because it is cast
   * twice below, and it must contain all 19 looked-up IDs.
   */
  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Labeled block: any null lookup breaks out to the throw below and skips the constructor, so
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.category_all;
      // The generic return type is inferred from the assignment, so a view with this ID but
      // another class fails here with a ClassCastException, not a null.
      MaterialButton categoryAll = ViewBindings.findChildViewById(rootView, id);
      if (categoryAll == null) {
        break missingId;
      }

      id = R.id.category_baseball;
      MaterialButton categoryBaseball = ViewBindings.findChildViewById(rootView, id);
      if (categoryBaseball == null) {
        break missingId;
      }

      id = R.id.category_basketball;
      MaterialButton categoryBasketball = ViewBindings.findChildViewById(rootView, id);
      if (categoryBasketball == null) {
        break missingId;
      }

      id = R.id.category_football;
      MaterialButton categoryFootball = ViewBindings.findChildViewById(rootView, id);
      if (categoryFootball == null) {
        break missingId;
      }

      id = R.id.category_hockey;
      MaterialButton categoryHockey = ViewBindings.findChildViewById(rootView, id);
      if (categoryHockey == null) {
        break missingId;
      }

      id = R.id.category_racing;
      MaterialButton categoryRacing = ViewBindings.findChildViewById(rootView, id);
      if (categoryRacing == null) {
        break missingId;
      }

      id = R.id.category_soccer;
      MaterialButton categorySoccer = ViewBindings.findChildViewById(rootView, id);
      if (categorySoccer == null) {
        break missingId;
      }

      id = R.id.clear_filter_button;
      MaterialButton clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.close_search_filter;
      MaterialButton closeSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchFilter == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check, so id is not updated here. A root
      // that is not a FrameLayout throws a ClassCastException at this point, after the first nine
      // lookups have passed.
      FrameLayout followCountsLayout = (FrameLayout) rootView;

      id = R.id.follow_header_text;
      TextView followHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (followHeaderText == null) {
        break missingId;
      }

      id = R.id.grade_all;
      MaterialButton gradeAll = ViewBindings.findChildViewById(rootView, id);
      if (gradeAll == null) {
        break missingId;
      }

      id = R.id.grade_bgs;
      MaterialButton gradeBgs = ViewBindings.findChildViewById(rootView, id);
      if (gradeBgs == null) {
        break missingId;
      }

      id = R.id.grade_csg;
      MaterialButton gradeCsg = ViewBindings.findChildViewById(rootView, id);
      if (gradeCsg == null) {
        break missingId;
      }

      id = R.id.grade_psa;
      MaterialButton gradePsa = ViewBindings.findChildViewById(rootView, id);
      if (gradePsa == null) {
        break missingId;
      }

      id = R.id.grade_raw;
      MaterialButton gradeRaw = ViewBindings.findChildViewById(rootView, id);
      if (gradeRaw == null) {
        break missingId;
      }

      id = R.id.grade_sgc;
      MaterialButton gradeSgc = ViewBindings.findChildViewById(rootView, id);
      if (gradeSgc == null) {
        break missingId;
      }

      id = R.id.sorting_date_added;
      MaterialButton sortingDateAdded = ViewBindings.findChildViewById(rootView, id);
      if (sortingDateAdded == null) {
        break missingId;
      }

      id = R.id.sorting_highest_price_first;
      MaterialButton sortingHighestPriceFirst = ViewBindings.findChildViewById(rootView, id);
      if (sortingHighestPriceFirst == null) {
        break missingId;
      }

      id = R.id.sorting_lowest_price_first;
      MaterialButton sortingLowestPriceFirst = ViewBindings.findChildViewById(rootView, id);
      if (sortingLowestPriceFirst == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; most arguments share the MaterialButton
      // type, so a swap would still compile but bind the wrong buttons.
      return new FragmentSearchFilterBinding((FrameLayout) rootView, categoryAll, categoryBaseball,
          categoryBasketball, categoryFootball, categoryHockey, categoryRacing, categorySoccer,
          clearFilterButton, closeSearchFilter, followCountsLayout, followHeaderText, gradeAll,
          gradeBgs, gradeCsg, gradePsa, gradeRaw, gradeSgc, sortingDateAdded,
          sortingHighestPriceFirst, sortingLowestPriceFirst);
    }
    // Reached only through a break, with id holding the first failed lookup. Example: if
    // category_all is found but category_baseball is not, id is R.id.category_baseball and the
    // message ends with its full resource name, ending in id/category_baseball.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after the block, so no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
