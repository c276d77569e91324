/*
 * A bottom sheet for choosing how many copies of a card to add to an album. Callers fill its
 * public fields before showing it. onViewCreated builds a caption from the collection and album
 * counts and lets the chosen count range from 0 to countInCollection minus countInAlbum, greying
 * the minus, plus and done controls at the limits. Done with a count above zero takes one of two
 * paths. In the picker it posts the card straight to the selected album and sends the picker back
 * to the collection. Otherwise it stages the card in AddCardsToAlbumActivity's pending map and
 * marks its tile as selected.
 */
package com.lormedor.android.ui.album;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.api.album.Album;
import com.lormedor.android.api.deserialize.Album.AlbumCard;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ChooseQuantityBottomSheetFragment extends BottomSheetDialogFragment {
    public String cardId;
    public static int[] counts;
    /**
     * Copies of the card the user owns. Together with countInAlbum it sets the upper limit: 5
     * owned and 2 already in the album allow choosing up to 3.
     */
    public int countInCollection;
    public int countInAlbum;
    /**
     * The tile that opened the sheet; in staging mode its check icon and border are updated on
     * done.
     */
    public View currentView;
    /**
     * Chooses the done path: true posts to the server for AlbumPickerActivity, false stages
     * locally for AddCardsToAlbumActivity.
     */
    public boolean isFromAlbumPicker = false;
    public String selectedAlbumId;
    private static final Logger LOGGER = new Logger();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getLayoutInflater().inflate(R.layout.choose_quantity_bottom_sheet, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TextView cardQuantityText = view.findViewById(R.id.card_quantity);
        String albumCaption = "You have " + Integer.toString(countInCollection) + " in your collection. This album currently has " + Integer.toString(countInAlbum) + ".";
        TextView albumCountCaption = view.findViewById(R.id.caption_edit_quantity);
        albumCountCaption.setText(albumCaption);
        // A one-element array so the click listeners can change the count they share. It always
        // starts at 0, whatever countInAlbum is.
        final int[] updatedCount = {0};
        final Button countIncrease = view.findViewById(R.id.increase_card_quantity);
        final Button countDecrease = view.findViewById(R.id.decrease_card_quantity);
        final TextView doneEditingCount = view.findViewById(R.id.done_edit_quantity);
        final TextView cancelEditCount = view.findViewById(R.id.cancel_edit_quantity);

        // The count starts at 0, so this always takes the else path and minus and done open
        // greyed.
        if (updatedCount[0] > 0) {
            countDecrease.setBackgroundTintList(null);
        } else {
            // count = 0, gray out key press minus key and done key
            countDecrease.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#565656")));
            doneEditingCount.setTextColor(ContextCompat.getColor(getContext(), R.color.csh_dark_gray));
        }
        // Plus is enabled only while copies remain. If the album already holds every owned copy,
        // for example 2 owned and 2 in the album, plus opens greyed and never increments.
        if (countInCollection - countInAlbum > updatedCount[0]) {
            countIncrease.setBackgroundTintList(null);
        } else {
            // no more cards available to add, gray out plus key
            countIncrease.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#565656")));
        }
        countIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((countInCollection - countInAlbum) > updatedCount[0]) {
                    updatedCount[0] += 1;
                    cardQuantityText.setText(Integer.toString(updatedCount[0]));
                    countDecrease.setBackgroundTintList(null);
                    doneEditingCount.setTextColor(ContextCompat.getColor(getContext(), R.color.tfe_color_accent));
                }
                // Checked after the increment, so plus greys on the click that reaches the limit:
                // with a limit of 2 it greys when the count becomes 2.
                if ((countInCollection - countInAlbum) <= updatedCount[0]) {
                    // don't enumerate the count, if there is no available more
                    // also gray out increase key
                    countIncrease.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#565656")));
                }
            }
        });

        countDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updatedCount[0] > 0) {
                    updatedCount[0] -= 1;
                    cardQuantityText.setText(Integer.toString(updatedCount[0]));
                    countDecrease.setBackgroundTintList(null);
                    doneEditingCount.setTextColor(ContextCompat.getColor(getContext(), R.color.tfe_color_accent));
                }
                if (updatedCount[0] <= 0) {
                    // greyed out the key on 0
                    countDecrease.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#565656")));
                    doneEditingCount.setTextColor(ContextCompat.getColor(getContext(), R.color.csh_dark_gray));
                }
                // Any decrement takes the count below the limit, so plus is enabled again.
                if ((countInCollection - countInAlbum) > updatedCount[0]) {
                    countIncrease.setBackgroundTintList(null);
                }
            }
        });

        doneEditingCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of 0 makes done do nothing, and the sheet stays open.
                if (updatedCount[0] > 0) {
                    if (isFromAlbumPicker) {
                        AlbumCard albumCard = new AlbumCard();
                        // The card id and grade come from AlbumPickerActivity's static fields, not
                        // from cardId.
                        albumCard.card_id = AlbumPickerActivity.card_id;
                        albumCard.grade = AlbumPickerActivity.grade;
                        albumCard.count = updatedCount[0];
                        CSHApplication.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AlbumCard[] albumCards = new AlbumCard[1];
                                    albumCards[0] = albumCard;
                                    // Posts a single-entry array for the selected album on a
                                    // background thread. On failure the error is logged and the
                                    // sheet stays open.
                                    Album.addCardsToAlbums(
                                            selectedAlbumId, albumCards);
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((AlbumPickerActivity) getActivity()).finishActivity("refreshUIByAlbum");
                                            dismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    LOGGER.e(e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // update the selected card with the chosen count
                        AddCardsToAlbumActivity.selectedCard.count = updatedCount[0];

                        // Both views are looked up in currentView, so that field must be the
                        // tapped tile for the check icon and border to appear.
                        ImageView addIcon = currentView.findViewById(R.id.add_card_to_album_check);
                        FrameLayout frameLayout = currentView.findViewById(R.id.add_card_to_album);

                        // Keyed by card id and grade joined with "@", so choosing again for the
                        // same card and grade replaces the earlier entry.
                        AddCardsToAlbumActivity.cardsToAdd.put(AddCardsToAlbumActivity.selectedCard.card_id + "@"
                                + AddCardsToAlbumActivity.selectedCard.grade, AddCardsToAlbumActivity.selectedCard);

                        addIcon.setVisibility(View.VISIBLE);
                        frameLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.add_card_to_album_border));
                        dismiss();
                    }
                }
            }
        });

        cancelEditCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel discards the chosen count without changing anything.
                dismiss();
            }
        });
    }
}
