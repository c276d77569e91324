/*
 * Picks the data-binding object for an inflated layout. The layout resource id is translated to a
 * small local code, the root view's tag is checked against the one tag accepted for that layout,
 * and the matching binding class is constructed. Two static tables serve the reverse direction:
 * tag string to layout id, and variable id to variable name. Layouts this mapper does not know
 * yield null or 0, and one further mapper is offered through collectDependencies.
 */
package com.lormedor.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.databinding.ActivityAlbumCardsBindingImpl;
import com.lormedor.android.databinding.ActivityCartBindingImpl;
import com.lormedor.android.databinding.ActivityCollectionRecyclerBindingImpl;
import com.lormedor.android.databinding.ActivityDeclaredValueBindingImpl;
import com.lormedor.android.databinding.ActivityOrderItemsBindingImpl;
import com.lormedor.android.databinding.ActivityOrdersBindingImpl;
import com.lormedor.android.databinding.ActivityWatchlistBindingImpl;
import com.lormedor.android.databinding.ItemCardAlbumBindingImpl;
import com.lormedor.android.databinding.ItemCardBindingImpl;
import com.lormedor.android.databinding.ItemCardCartBindingImpl;
import com.lormedor.android.databinding.ItemCardDeclaredValueBindingImpl;
import com.lormedor.android.databinding.ItemCardTextsearchBindingImpl;
import com.lormedor.android.databinding.ItemCardWatchlistBindingImpl;
import com.lormedor.android.databinding.OrderCardBindingImpl;
import com.lormedor.android.databinding.OrderedItemCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because the lookup below returns 0 for a missing key, so 0 must stay
   * free to mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYALBUMCARDS = 1;

  private static final int LAYOUT_ACTIVITYCART = 2;

  private static final int LAYOUT_ACTIVITYCOLLECTIONRECYCLER = 3;

  private static final int LAYOUT_ACTIVITYDECLAREDVALUE = 4;

  private static final int LAYOUT_ACTIVITYORDERITEMS = 5;

  private static final int LAYOUT_ACTIVITYORDERS = 6;

  private static final int LAYOUT_ACTIVITYWATCHLIST = 7;

  private static final int LAYOUT_ITEMCARD = 8;

  private static final int LAYOUT_ITEMCARDALBUM = 9;

  private static final int LAYOUT_ITEMCARDCART = 10;

  private static final int LAYOUT_ITEMCARDDECLAREDVALUE = 11;

  private static final int LAYOUT_ITEMCARDTEXTSEARCH = 12;

  private static final int LAYOUT_ITEMCARDWATCHLIST = 13;

  private static final int LAYOUT_ORDERCARD = 14;

  private static final int LAYOUT_ORDEREDITEMCARD = 15;

  /**
   * Maps each layout resource id to its local code; it is filled once in the static block, never
   * changed afterwards, and sized for its 15 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_cards, LAYOUT_ACTIVITYALBUMCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_recycler, LAYOUT_ACTIVITYCOLLECTIONRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_declared_value, LAYOUT_ACTIVITYDECLAREDVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_items, LAYOUT_ACTIVITYORDERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watchlist, LAYOUT_ACTIVITYWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_album, LAYOUT_ITEMCARDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_cart, LAYOUT_ITEMCARDCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_declared_value, LAYOUT_ITEMCARDDECLAREDVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_textsearch, LAYOUT_ITEMCARDTEXTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_watchlist, LAYOUT_ITEMCARDWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_card, LAYOUT_ORDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ordered_item_card, LAYOUT_ORDEREDITEMCARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not put in the static block, so the check that follows
    // filters out layouts this mapper does not handle; for example R.layout.item_card gives 8 and
    // selects the LAYOUT_ITEMCARD case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag decides which binding is built, so a known layout without a tag fails
      // fast here instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds only its own binding class, so a new layout needs a constant, an entry in
      // the static block, a case here and a tag in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUMCARDS: {
          // Only the exact tag with the _0 suffix is accepted; any other tag on a known layout
          // throws IllegalArgumentException naming the layout and the received tag, as in every
          // case below.
          if ("layout/activity_album_cards_0".equals(tag)) {
            return new ActivityAlbumCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONRECYCLER: {
          if ("layout/activity_collection_recycler_0".equals(tag)) {
            return new ActivityCollectionRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECLAREDVALUE: {
          if ("layout/activity_declared_value_0".equals(tag)) {
            return new ActivityDeclaredValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_declared_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERITEMS: {
          if ("layout/activity_order_items_0".equals(tag)) {
            return new ActivityOrderItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERS: {
          if ("layout/activity_orders_0".equals(tag)) {
            return new ActivityOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHLIST: {
          if ("layout/activity_watchlist_0".equals(tag)) {
            return new ActivityWatchlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARD: {
          if ("layout/item_card_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDALBUM: {
          if ("layout/item_card_album_0".equals(tag)) {
            return new ItemCardAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDCART: {
          if ("layout/item_card_cart_0".equals(tag)) {
            return new ItemCardCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDDECLAREDVALUE: {
          if ("layout/item_card_declared_value_0".equals(tag)) {
            return new ItemCardDeclaredValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_declared_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDTEXTSEARCH: {
          if ("layout/item_card_textsearch_0".equals(tag)) {
            return new ItemCardTextsearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_textsearch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDWATCHLIST: {
          if ("layout/item_card_watchlist_0".equals(tag)) {
            return new ItemCardWatchlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERCARD: {
          if ("layout/order_card_0".equals(tag)) {
            return new OrderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDEREDITEMCARD: {
          if ("layout/ordered_item_card_0".equals(tag)) {
            return new OrderedItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordered_item_card is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a missing tag throws, while a
      // present tag still falls through to null because no case here builds a binding from several
      // root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a tag to its layout resource id; a null tag or one not listed in
    // InnerLayoutIdLookup gives 0, e.g. "layout/order_card_0" gives R.layout.order_card while
    // "layout/order_card_1" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for ids 0 to 2, matching the constants in BR, and null for any
    // other id since SparseArray.get returns null for an absent key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds a single mapper from the data-binding base adapters package and is sized for
    // that one entry; a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString; as a nested class its table is built only
   * when that class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "card");
      sKeys.put(2, "order");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId; each key is the same tag that getDataBinder accepts for
   * that layout, so both must be edited together when a layout is added or renamed.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_album_cards_0", R.layout.activity_album_cards);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_collection_recycler_0", R.layout.activity_collection_recycler);
      sKeys.put("layout/activity_declared_value_0", R.layout.activity_declared_value);
      sKeys.put("layout/activity_order_items_0", R.layout.activity_order_items);
      sKeys.put("layout/activity_orders_0", R.layout.activity_orders);
      sKeys.put("layout/activity_watchlist_0", R.layout.activity_watchlist);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      sKeys.put("layout/item_card_album_0", R.layout.item_card_album);
      sKeys.put("layout/item_card_cart_0", R.layout.item_card_cart);
      sKeys.put("layout/item_card_declared_value_0", R.layout.item_card_declared_value);
      sKeys.put("layout/item_card_textsearch_0", R.layout.item_card_textsearch);
      sKeys.put("layout/item_card_watchlist_0", R.layout.item_card_watchlist);
      sKeys.put("layout/order_card_0", R.layout.order_card);
      sKeys.put("layout/ordered_item_card_0", R.layout.ordered_item_card);
    }
  }
}
