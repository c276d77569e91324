/*
 * Declares the typed view fields of the collection recycler layout and the static ways to get an
 * instance. The layout covers an albums section, search controls, totals, two recycler lists,
 * empty-state views and navigation buttons. Unlike the plain bindings, this class extends
 * ViewDataBinding and leaves binding work to its subclass. Inflating and binding go through
 * ViewDataBinding's shared helpers, which pick the concrete binding for the layout ID. The
 * overloads without a component use DataBindingUtil's default component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Subclasses supply the actual binding logic; the constructor only stores the views that were
 * found.
 */
public abstract class ActivityCollectionRecyclerBinding extends ViewDataBinding {
  /**
   * This is the only field marked nullable, because the subclass passes null when the included
   * albums section is not found in the inflated view.
   */
  @Nullable
  public final ActivityAlbumsBinding albumsLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout cardCollection;

  @NonNull
  public final TextView collectionCardTotal;

  @NonNull
  public final TextView collectionCardTotalValue;

  @NonNull
  public final NestedScrollView collectionList;

  @NonNull
  public final LinearLayout emptyCollection;

  @NonNull
  public final TextView emptyFilterResult;

  @NonNull
  public final ImageButton goToCamera;

  @NonNull
  public final ImageButton goToCollection;

  @NonNull
  public final ImageButton goToHome;

  @NonNull
  public final ExtendedFloatingActionButton goToMyCart;

  @NonNull
  public final ImageButton goToProfile;

  @NonNull
  public final TextView individualCardTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchByText;

  @NonNull
  public final MaterialButton searchFilterButton;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final LinearLayout textSearchBlock;

  /**
   * _localFieldCount tells the base class how many observable local fields it must track. The
   * subclass shown passes 0, so nothing is observed.
   */
  protected ActivityCollectionRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActivityAlbumsBinding albumsLayout, TextView cancelButton,
      LinearLayout cardCollection, TextView collectionCardTotal, TextView collectionCardTotalValue,
      NestedScrollView collectionList, LinearLayout emptyCollection, TextView emptyFilterResult,
      ImageButton goToCamera, ImageButton goToCollection, ImageButton goToHome,
      ExtendedFloatingActionButton goToMyCart, ImageButton goToProfile,
      TextView individualCardTitle, RecyclerView recyclerview, EditText searchByText,
      MaterialButton searchFilterButton, RecyclerView searchResults, LinearLayout textSearchBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumsLayout = albumsLayout;
    this.cancelButton = cancelButton;
    this.cardCollection = cardCollection;
    this.collectionCardTotal = collectionCardTotal;
    this.collectionCardTotalValue = collectionCardTotalValue;
    this.collectionList = collectionList;
    this.emptyCollection = emptyCollection;
    this.emptyFilterResult = emptyFilterResult;
    this.goToCamera = goToCamera;
    this.goToCollection = goToCollection;
    this.goToHome = goToHome;
    this.goToMyCart = goToMyCart;
    this.goToProfile = goToProfile;
    this.individualCardTitle = individualCardTitle;
    this.recyclerview = recyclerview;
    this.searchByText = searchByText;
    this.searchFilterButton = searchFilterButton;
    this.searchResults = searchResults;
    this.textSearchBlock = textSearchBlock;
  }

  @NonNull
  public static ActivityCollectionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityCollectionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain bindings, attachToRoot goes directly to the shared inflate helper rather
    // than to a separate addView call.
    return ViewDataBinding.<ActivityCollectionRecyclerBinding>inflateInternal(inflater, R.layout.activity_collection_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityCollectionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityCollectionRecyclerBinding>inflateInternal(inflater, R.layout.activity_collection_recycler, null, false, component);
  }

  public static ActivityCollectionRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call chooses the binding for this layout ID. The cast assumes the view was
    // inflated from activity_collection_recycler; a view from a different layout will not yield
    // this type.
    return (ActivityCollectionRecyclerBinding)bind(component, view, R.layout.activity_collection_recycler);
  }
}
