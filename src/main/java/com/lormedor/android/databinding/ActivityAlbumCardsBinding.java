/*
 * Declares the typed fields of the album-cards screen for the data binding library. Instances come
 * from the library's inflateInternal or bind with this layout's id, and the casts assume the
 * library maps that layout to a subclass of this type. Unlike the view-binding classes, it does no
 * id lookups itself. The constructor receives views already found and passes the binding
 * component, root and observable field count up to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityAlbumCardsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addCardsToAlbum;

  @NonNull
  public final MaterialButton albumFilterButton;

  @NonNull
  public final LinearLayout albumHeader;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout cardCollection;

  @NonNull
  public final TextView collectionCardTotal;

  @NonNull
  public final TextView collectionCardTotalValue;

  @NonNull
  public final TextView moreOptions;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchByText;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final LinearLayout textSearchBlock;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * for this layout passes 0.
   */
  protected ActivityAlbumCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addCardsToAlbum, MaterialButton albumFilterButton, LinearLayout albumHeader,
      TextView albumName, TextView cancelButton, LinearLayout cardCollection,
      TextView collectionCardTotal, TextView collectionCardTotalValue, TextView moreOptions,
      RecyclerView recyclerview, EditText searchByText, RecyclerView searchResults,
      LinearLayout textSearchBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardsToAlbum = addCardsToAlbum;
    this.albumFilterButton = albumFilterButton;
    this.albumHeader = albumHeader;
    this.albumName = albumName;
    this.cancelButton = cancelButton;
    this.cardCollection = cardCollection;
    this.collectionCardTotal = collectionCardTotal;
    this.collectionCardTotalValue = collectionCardTotalValue;
    this.moreOptions = moreOptions;
    this.recyclerview = recyclerview;
    this.searchByText = searchByText;
    this.searchResults = searchResults;
    this.textSearchBlock = textSearchBlock;
  }

  @NonNull
  public static ActivityAlbumCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fill in DataBindingUtil's default component, so
    // every inflate path ends in inflateInternal with this layout's id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAlbumCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library, which attaches the inflated view itself, unlike the
    // manual addView in the view-binding classes.
    return ViewDataBinding.<ActivityAlbumCardsBinding>inflateInternal(inflater, R.layout.activity_album_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAlbumCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given a container's layout params.
    return ViewDataBinding.<ActivityAlbumCardsBinding>inflateInternal(inflater, R.layout.activity_album_cards, null, false, component);
  }

  /**
   * Expects a view inflated from activity_album_cards; the default component is supplied as in
   * inflate.
   */
  public static ActivityAlbumCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityAlbumCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps this view's layout to a subclass of this type.
    return (ActivityAlbumCardsBinding)bind(component, view, R.layout.activity_album_cards);
  }
}
