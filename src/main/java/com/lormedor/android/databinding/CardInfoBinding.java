/*
 * Binds the card_info layout, a LinearLayout holding paired views: for insert, number, numbering,
 * players, set, team and year there is a RelativeLayout row and a TextView, with set having a
 * second text view, plus a collectors box and its RecyclerView. inflate creates the tree and bind
 * resolves all seventeen children by id before building the instance, so every public field is
 * non-null once construction succeeds. The first child not found ends binding with an exception
 * naming its id. getRoot returns the same root that bind received.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

/**
 * Use the {@link #inflate} method to create an instance of this generated
 * class.
 */
public final class CardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardInfoInsert;

  /**
   * Row container held apart from its text view so the whole row can be addressed as one view;
   * each row below follows the same pairing.
   */
  @NonNull
  public final RelativeLayout cardInfoInsertRow;

  @NonNull
  public final TextView cardInfoNumber;

  @NonNull
  public final RelativeLayout cardInfoNumberRow;

  @NonNull
  public final TextView cardInfoNumbering;

  @NonNull
  public final RelativeLayout cardInfoNumberingRow;

  @NonNull
  public final TextView cardInfoPlayers;

  @NonNull
  public final RelativeLayout cardInfoPlayersRow;

  @NonNull
  public final TextView cardInfoSet;

  /**
   * A second set text view, required just like cardInfoSet.
   */
  @NonNull
  public final TextView cardInfoSet1;

  @NonNull
  public final RelativeLayout cardInfoSetRow;

  @NonNull
  public final TextView cardInfoTeam;

  @NonNull
  public final RelativeLayout cardInfoTeamRow;

  @NonNull
  public final TextView cardInfoYear;

  @NonNull
  public final RelativeLayout cardInfoYearRow;

  @NonNull
  public final LinearLayout collectorsBox;

  /**
   * Bound as a plain RecyclerView; no adapter or layout manager is set here, so callers must
   * supply them before it shows items.
   */
  @NonNull
  public final RecyclerView collectorsRecyclerview;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CardInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cardInfoInsert,
      @NonNull RelativeLayout cardInfoInsertRow, @NonNull TextView cardInfoNumber,
      @NonNull RelativeLayout cardInfoNumberRow, @NonNull TextView cardInfoNumbering,
      @NonNull RelativeLayout cardInfoNumberingRow, @NonNull TextView cardInfoPlayers,
      @NonNull RelativeLayout cardInfoPlayersRow, @NonNull TextView cardInfoSet,
      @NonNull TextView cardInfoSet1, @NonNull RelativeLayout cardInfoSetRow,
      @NonNull TextView cardInfoTeam, @NonNull RelativeLayout cardInfoTeamRow,
      @NonNull TextView cardInfoYear, @NonNull RelativeLayout cardInfoYearRow,
      @NonNull LinearLayout collectorsBox, @NonNull RecyclerView collectorsRecyclerview) {
    this.rootView = rootView;
    this.cardInfoInsert = cardInfoInsert;
    this.cardInfoInsertRow = cardInfoInsertRow;
    this.cardInfoNumber = cardInfoNumber;
    this.cardInfoNumberRow = cardInfoNumberRow;
    this.cardInfoNumbering = cardInfoNumbering;
    this.cardInfoNumberingRow = cardInfoNumberingRow;
    this.cardInfoPlayers = cardInfoPlayers;
    this.cardInfoPlayersRow = cardInfoPlayersRow;
    this.cardInfoSet = cardInfoSet;
    this.cardInfoSet1 = cardInfoSet1;
    this.cardInfoSetRow = cardInfoSetRow;
    this.cardInfoTeam = cardInfoTeam;
    this.cardInfoTeamRow = cardInfoTeamRow;
    this.cardInfoYear = cardInfoYear;
    this.cardInfoYearRow = cardInfoYearRow;
    this.collectorsBox = collectorsBox;
    this.collectorsRecyclerview = collectorsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied after inflating so the value handed to bind is the layout root,
    // never the parent.
    View root = inflater.inflate(R.layout.card_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The seventeen lookups run top to bottom and stop at the first miss, so only one missing id
    // is reported even if several are absent.
    missingId: {
      id = R.id.card_info_insert;
      TextView cardInfoInsert = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoInsert == null) {
        break missingId;
      }

      // Each row and its text view have separate ids; a layout that has the text but lacks the row
      // still fails here.
      id = R.id.card_info_insert_row;
      RelativeLayout cardInfoInsertRow = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoInsertRow == null) {
        break missingId;
      }

      id = R.id.card_info_number;
      TextView cardInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoNumber == null) {
        break missingId;
      }

      id = R.id.card_info_number_row;
      RelativeLayout cardInfoNumberRow = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoNumberRow == null) {
        break missingId;
      }

      id = R.id.card_info_numbering;
      TextView cardInfoNumbering = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoNumbering == null) {
        break missingId;
      }

      id = R.id.card_info_numbering_row;
      RelativeLayout cardInfoNumberingRow = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoNumberingRow == null) {
        break missingId;
      }

      id = R.id.card_info_players;
      TextView cardInfoPlayers = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoPlayers == null) {
        break missingId;
      }

      id = R.id.card_info_players_row;
      RelativeLayout cardInfoPlayersRow = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoPlayersRow == null) {
        break missingId;
      }

      id = R.id.card_info_set;
      TextView cardInfoSet = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoSet == null) {
        break missingId;
      }

      // set1 is checked between set and the set row, so it is reported only when set itself was
      // found.
      id = R.id.card_info_set1;
      TextView cardInfoSet1 = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoSet1 == null) {
        break missingId;
      }

      id = R.id.card_info_set_row;
      RelativeLayout cardInfoSetRow = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoSetRow == null) {
        break missingId;
      }

      id = R.id.card_info_team;
      TextView cardInfoTeam = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoTeam == null) {
        break missingId;
      }

      id = R.id.card_info_team_row;
      RelativeLayout cardInfoTeamRow = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoTeamRow == null) {
        break missingId;
      }

      id = R.id.card_info_year;
      TextView cardInfoYear = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoYear == null) {
        break missingId;
      }

      id = R.id.card_info_year_row;
      RelativeLayout cardInfoYearRow = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoYearRow == null) {
        break missingId;
      }

      // The collectors views are checked last; a layout lacking both reports collectors_box, since
      // the break comes before the recycler view is looked up.
      id = R.id.collectors_box;
      LinearLayout collectorsBox = ViewBindings.findChildViewById(rootView, id);
      if (collectorsBox == null) {
        break missingId;
      }

      id = R.id.collectors_recyclerview;
      RecyclerView collectorsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (collectorsRecyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException after
      // all lookups have passed.
      return new CardInfoBinding((LinearLayout) rootView, cardInfoInsert, cardInfoInsertRow,
          cardInfoNumber, cardInfoNumberRow, cardInfoNumbering, cardInfoNumberingRow,
          cardInfoPlayers, cardInfoPlayersRow, cardInfoSet, cardInfoSet1, cardInfoSetRow,
          cardInfoTeam, cardInfoTeamRow, cardInfoYear, cardInfoYearRow, collectorsBox,
          collectorsRecyclerview);
    }
    // Example: if every view but card_info_team_row exists, the twelve earlier lookups pass, id
    // keeps that row's id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
