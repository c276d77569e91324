/*
 * Bottom sheet for picking a quantity for each grade of one card. grades and counts are static
 * parallel arrays that callers fill before the sheet opens, and the static helpers change counts
 * by index. In shared-watchlist mode the submit button compares counts with the quantities stored
 * in shared preferences. It then adds or removes the difference through Collection and refreshes
 * the cached collection.
 */
package com.lormedor.android.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lormedor.android.R;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.cardDetails.CardDetails;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.collection.ChooseGradeAdapter;
import com.lormedor.android.ui.collection.GradeQuantitySelector;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ChooseGradeBottomSheetFragment extends BottomSheetDialogFragment {

  public Card card;
  public Boolean isFromSharedWatchlist = false;
  public static ArrayList<String> grades = new ArrayList<>();
  public static int counts[];
  ListView listView;

  private static final Logger LOGGER = new Logger();

  public static String getQuantity(int i){
    if(i > counts.length)
      return "0";
    return Integer.toString(counts[i]);
  }
  /**
   * Counts never drop below zero: a decrement at 0 leaves it at 0.
   */
  public static void decrement(int i){
    if(i > counts.length){
      return;
    }else if(counts[i] <= 0){
      return;
    }
    counts[i] = counts[i] - 1;

  }
  /**
   * No upper cap, so a count can grow without limit.
   */
  public static void increment(int i){
    if(i > counts.length)
      return;
    counts[i] += 1;

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // inflate bottom sheet layout
    View view = getLayoutInflater().inflate(R.layout.choose_grade_bottom_sheet, container, false);
    listView = (ListView) view.findViewById(R.id.listview);

    return view;
  }
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The submit button only gets a listener in shared-watchlist mode.
    if (isFromSharedWatchlist) {
      final ExtendedFloatingActionButton submitAddToCollection = getView().findViewById(R.id.submit_add_to_collection);
      submitAddToCollection.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          addCardsToCollection(view);
        }
      });
    }

    ArrayList<GradeQuantitySelector> selector = new ArrayList<>();


    // Null grades are skipped, but counts is still read at index i so values stay paired with
    // their grade. For example, grades [A, null, B] gives two rows using counts[0] and counts[2].
    for(int i = 0; i < grades.size();i++){
      String grade = grades.get(i);
      if(grades.get(i) == null)
        continue;
      selector.add(new GradeQuantitySelector(
          grade.toUpperCase(Locale.ROOT),
          counts[i]
      ));
    }
    ChooseGradeAdapter adapter = new ChooseGradeAdapter(getContext(), selector);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

      }
    });
  }

  public void addCardsToCollection(View view) {
    // Runs off the main thread, and getActivity must still be non-null when it executes.
    CSHApplication.runInBackground(new Runnable() {
      @Override
      public void run() {
        try {
          SharedPreferences pref =
              getActivity().getSharedPreferences("original_card_quantity", Context.MODE_PRIVATE);

          Gson gson = new Gson();
          // With a raw ArrayList type, Gson yields maps whose numbers are Doubles, which is why
          // quantity is read with getDouble and rounded.
          Type listType = new TypeToken<ArrayList>() {}.getType();
          List<Object> object = gson.fromJson(pref.getString("current_list", null), listType);
          // The stored list must line up index for index with grades and be at least as long.
          for(int i = 0; i < grades.size(); i++){
            JSONObject obj = new JSONObject((Map) object.get(i));
            int current_qty = (int) Math.round(obj.getDouble("quantity"));
            // Example: a chosen count of 3 against a stored 1 adds 2; a chosen 0 against a stored
            // 2 removes 2; equal values change nothing.
            int new_qty = counts[i] - current_qty;
            if(new_qty > 0){
              Collection.add(card.card_id, grades.get(i), new_qty);
            }else if(new_qty < 0){
              Collection.remove(card.card_id, grades.get(i), Math.abs(new_qty));
            }
          }
          CardDetails.changeCollectionButtonStyle(card);
          dismiss();
          TextSearchAdapterCard.myCollection = Collection.getCollection();
        } catch (Exception ex) {
          ex.printStackTrace();
          LOGGER.e("error editing card in shared watchlist card detail: card_id: " + card.card_id);
        }
      }
    });
  }


}
