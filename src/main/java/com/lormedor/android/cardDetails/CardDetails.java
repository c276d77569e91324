/*
 * Fills in the card detail screen from shared static state: callers must set card, view and
 * fragmentManager before calling the setters, which look up views by id inside view and bind the
 * card's image, header, price history, detail rows, watchlist, collection, collectors and report
 * controls. Network work (cart, watchlist, card info, reporting) goes through
 * CSHApplication.runInBackground, and the results are pushed back with ThreadUtils.runOnUiThread.
 * Several statics carry data between methods: setWatchlistAndCollectionState fills isInWatchlist
 * and, through changeCollectionButtonStyle, gradeAndQuantity; gradeCardHandler sets productUuid
 * before calling addGradeCardHandler, which reads both.
 */
package com.lormedor.android.cardDetails;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.CardInfo;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.CardCounts.CardCounts;
import com.lormedor.android.api.deserialize.Commerce.CartResponse;
import com.lormedor.android.api.deserialize.Follow.Followers;
import com.lormedor.android.api.deserialize.Price;
import com.lormedor.android.api.deserialize.PriceGroup;
import com.lormedor.android.api.deserialize.ReportCardException;
import com.lormedor.android.api.shoppingcart.ShoppingCart;
import com.lormedor.android.api.watchlist.Watchlist;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.images.ImageGetter;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.ExpandableHeightListView;
import com.lormedor.android.ui.collection.CardDetailActivity;
import com.lormedor.android.ui.collection.CollectorsListAdapter;
import com.lormedor.android.ui.collection.CollectorsListScrollListener;
import com.lormedor.android.ui.collection.CopyAlertDialogFragment;
import com.lormedor.android.ui.collection.EbaySearchFragment;
import com.lormedor.android.ui.grading.CartActivity;
import com.lormedor.android.ui.grading.GradingCompanyActivity;
import com.lormedor.android.ui.search.Carousel;
import com.lormedor.android.ui.search.ExpandableHeightListViewAdapter;
import com.lormedor.android.ui.search.IPriceView;
import com.lormedor.android.ui.search.PriceViewHeader;
import com.lormedor.android.util.CaseInsensitiveString;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CardDetails {
    private static final Logger LOGGER = new Logger();
    /**
     * The card being shown. Every method reads it, and background tasks read it when they run
     * rather than when they are scheduled, so replacing it during a request changes which card
     * they act on.
     */
    public static Card card;
    /**
     * One fragment instance is reused for every eBay search, and each click replaces its arguments
     * before showing it.
     */
    private static BottomSheetDialogFragment ebaySearchFragment = new EbaySearchFragment();

    public static FragmentManager fragmentManager;
    static ExpandableHeightListViewAdapter adapter = null;

    public static View view;
    /**
     * Product of the first cart item. gradeCardHandler writes it just before calling
     * addGradeCardHandler, which passes it to ShoppingCart.add.
     */
    public static String productUuid;
    /**
     * Grade-to-quantity map from the card info call, set by changeCollectionButtonStyle; it stays
     * null until that call has completed.
     */
    static HashMap<String, Integer> gradeAndQuantity = null;
    /**
     * Whether the card is on the watchlist. setWatchlistAndCollectionState sets it from the
     * server, and each addWatchlistHandler click flips it locally and uses it to choose between
     * add and remove.
     */
    public static boolean isInWatchlist = false;

    // set image
    public static void setImage(FragmentActivity activity) {
        // card.isVertical picks which of the two image views shows the picture. The other view is
        // hidden only if the layout contains it; the view being shown is used without a null
        // check, so the layout must have that one.
        ImageView cardImageView = view.findViewById(R.id.card_detail_image);
        ImageView horizontalCardImageView = view.findViewById(R.id.card_detail_image_horizontal);

        if(card.isVertical) {
            cardImageView.setVisibility(View.VISIBLE);
            ImageGetter.getImageForCardDetailView(card.image.location, activity,
                    card, cardImageView);
            if(horizontalCardImageView != null) {
                horizontalCardImageView.setVisibility(View.GONE);
            }
        }
        else {
            horizontalCardImageView.setVisibility(View.VISIBLE);
            ImageGetter.getImageForCardDetailView(card.image.location, activity,
                    card, horizontalCardImageView);
            if(cardImageView != null) {
                cardImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the title, displayed price, change since the previous sale and grade. Long-pressing
     * the title opens the copy dialog. With enableEbaySearch, the title is also recolored and made
     * focusable, and a tap opens the shared eBay search fragment with card.title in its arguments.
     */
    public static void setCardHeader(FragmentActivity activity, boolean enableEbaySearch) {
        TextView cardTitle = view.findViewById(R.id.card_label);
        Carousel.setLabel(cardTitle, card.title);
        TextView cardPriceLabel = view.findViewById(R.id.card_price);

        cardTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CopyAlertDialogFragment copyAlertDialogFragment = new CopyAlertDialogFragment();
                copyAlertDialogFragment.card = card;
                copyAlertDialogFragment.show(fragmentManager, "copy alert dialog fragment.");

                return true;
            }
        });

        // implementation to search in eBay when user clicks on card title.
        if(enableEbaySearch) {
            cardTitle.setFocusable(true);
            cardTitle.setTextColor(Color.parseColor("#6495ED"));

            cardTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle args = new Bundle();
                    args.putSerializable("cardTitle", card.title);
                    ebaySearchFragment.setArguments(args);
                    ebaySearchFragment.show(fragmentManager, "ebay search tool from CardDetails class");
                }
            });
        }

        // skip updating price if price is empty
        if(card.price == null || card.price.length <= 0) {
            cardPriceLabel.setText("No pricing data found.");
        }
        else if (card.price[0].data == null ||card.price[0].data.length <= 0) {
            cardPriceLabel.setText("No pricing data found.");
        }
        else {
            // findGradeIndex chooses which grade's price series to use, and the first entry of
            // that series, data[0], becomes the displayed price.
            int index = Card.findGradeIndex(card);
            if (card.price[index].data == null || card.price[index].data.length <= 0) {
                cardPriceLabel.setText("No pricing data found.");
            } else {
                cardPriceLabel.setText(card.price[index].data[0].getPrice());
            }
        }

        // Update price difference
        TextView cardPriceDifferenceTV = view.findViewById(R.id.card_price_change);
        // The same grade index drives the change label. -1 or an empty price list gives "N/A";
        // otherwise getPriceChange compares the first two entries of that series in full form,
        // with both the amount and the percent.
        int idx = Card.findGradeIndex(card);
        String lastPurchase = (idx == -1 || card.price.length == 0) ? "N/A" : getPriceChange(card.price[idx].data, false);

        cardPriceDifferenceTV.setText(lastPurchase);

        // Update color of text
        Carousel.updatePriceChangeColor(cardPriceDifferenceTV, lastPurchase);

        // update card grade
        String cardGrade = card.grade;
        TextView cardGradeTextView = view.findViewById(R.id.card_grade);
        // The grade is upper-cased for display; when it is null, the grade view keeps whatever
        // text the layout gave it.
        if(cardGrade != null) {
            cardGradeTextView.setText(cardGrade.toUpperCase());
        }
    }

    // set transactions
    public static void setTransactions() {
        ExpandableHeightListView expandableListView =
                view.findViewById(R.id.expandableHeightlist1);

        // With no price groups, or a first group that has no data, the list still gets a fresh
        // adapter, but it is an empty one.
        if (card.price == null || card.price.length <= 0 || card.price[0] == null || card.price[0].data == null) {
            adapter = new ExpandableHeightListViewAdapter(view.getContext(), new ArrayList<>());
        } else {
            ArrayList<IPriceView> objects = new ArrayList<>();

            // filter out only 5 prices on transactions page
            for (PriceGroup price : card.price) {
                ArrayList<Price> pricesMax5 = new ArrayList<>(Arrays.asList(price.data));

                if (pricesMax5.size() > 5) {
                    pricesMax5 = new ArrayList<>(pricesMax5.subList(0, 5));
                }

                PriceViewHeader pvh = new PriceViewHeader();
                pvh.grade = price.grade.toUpperCase();
                objects.add(pvh);
                objects.addAll(pricesMax5);
            }

            adapter = new ExpandableHeightListViewAdapter(view.getContext(), objects);
        }
        expandableListView.setExpanded(true);
        expandableListView.setAdapter(adapter);
    }

    // set card details
    public static void setCardDetails() {
        // Each detail value is looked up by its key name; a null result hides that value's row
        // further down.
        String year = card.getDetails().get(new CaseInsensitiveString("YEAR"));
        String set = card.getDetails().get(new CaseInsensitiveString("SET"));
        String insert = card.getDetails().get(new CaseInsensitiveString("INSERT"));
        String number = card.getDetails().get(new CaseInsensitiveString("NUMBER"));
        String players = card.getDetails().get(new CaseInsensitiveString("PLAYERS"));
        String team = card.getDetails().get(new CaseInsensitiveString("TEAM"));
        String numbering = card.getDetails().get(new CaseInsensitiveString("NUMBERING"));

        // Items lists RelativeLayouts that contain items that we
        // dynamically inject into
        RelativeLayout yearRL = view.findViewById(R.id.card_info_year_row);
        RelativeLayout setRL = view.findViewById(R.id.card_info_set_row);
        RelativeLayout insertRL = view.findViewById(R.id.card_info_insert_row);
        RelativeLayout numberRL = view.findViewById(R.id.card_info_number_row);
        RelativeLayout playersRL = view.findViewById(R.id.card_info_players_row);
        RelativeLayout teamRL = view.findViewById(R.id.card_info_team_row);
        RelativeLayout numberingRL = view.findViewById(R.id.card_info_numbering_row);

        // For each item we determine if the value exists
        if (year != null) {
            if (year.length() > 26) year = year.substring(0, 25) + "...";
            TextView yearTV = view.findViewById(R.id.card_info_year);
            yearTV.setText(year);
        } else {
            yearRL.setVisibility(View.GONE);
        }

        if (set != null) {
            if (set.length() > 26) set = set.substring(0, 25) + "...";
            TextView setTV = view.findViewById(R.id.card_info_set);
            setTV.setText(set);
        } else {
            setRL.setVisibility(View.GONE);
        }

        if (insert != null) {
            if (insert.length() > 26) insert = insert.substring(0, 25) + "...";
            TextView insertTV = view.findViewById(R.id.card_info_insert);
            insertTV.setText(insert);
        } else {
            insertRL.setVisibility(View.GONE);
        }

        if (number != null) {
            if (number.length() > 26) number = number.substring(0, 25) + "...";

            TextView numberTV = view.findViewById(R.id.card_info_number);
            numberTV.setText(number);
        } else {
            numberRL.setVisibility(View.GONE);
        }

        if (players != null) {
            if (players.length() > 26) players = players.substring(0, 25) + "...";
            TextView playersTV = view.findViewById(R.id.card_info_players);
            playersTV.setText(players);
        } else {
            playersRL.setVisibility(View.GONE);
        }

        if (team != null) {
            if (team.length() > 26) team = team.substring(0, 25) + "...";
            TextView teamTV = view.findViewById(R.id.card_info_team);
            teamTV.setText(team);
        } else {
            teamRL.setVisibility(View.GONE);
        }

        if (numbering != null) {
            if (numbering.length() > 26) numbering = numbering.substring(0, 25) + "...";
            TextView numberTV = view.findViewById(R.id.card_info_numbering);
            numberTV.setText(numbering);
        } else {
            numberingRL.setVisibility(View.GONE);
        }
    }

    // calculate price change since last sale.
    public static String getPriceChange(Price[] listOfPrices, boolean percentOnly) {
        // Compares entry [1] with entry [0]. The difference is always taken as positive, with its
        // sign written as a prefix, and the percent comes from Carousel.calculatePercentage
        // measured against entry [1] in both branches. For example, [0]=80 and [1]=100 give a
        // difference of 20 and "-" followed by the currency form of 20 and the result of
        // calculatePercentage(20, 100), while [0]=120 and [1]=100 give a "+" string for 20. A null
        // array, fewer than two prices, or equal prices fall through to the zero string, in short
        // or full form depending on percentOnly.
        if (listOfPrices != null && listOfPrices.length > 1) {
            if (listOfPrices[1].price > listOfPrices[0].price) {
                double difference = listOfPrices[1].price - listOfPrices[0].price;
                double percentDifference = Carousel.calculatePercentage(difference, listOfPrices[1].price);
                return percentOnly
                        ? String.format("-%.2f%%", percentDifference)
                        : String.format("-%s (%.2f%%)", Price.convertToCurrency(difference), percentDifference);

            } else if (listOfPrices[1].price < listOfPrices[0].price) {
                double difference = listOfPrices[0].price - listOfPrices[1].price;
                double percentDifference = Carousel.calculatePercentage(difference, listOfPrices[1].price);
                return percentOnly
                        ? String.format("+%.2f%%", percentDifference)
                        : String.format("+%s (%.2f%%)", Price.convertToCurrency(difference), percentDifference);
            }

        }

        return percentOnly ? "0.0%" : "$0.00 (0.0%)";
    }

    /**
     * Short toast built on the application context, so it needs no activity reference.
     */
    private static void showMessage(String message) {
        Toast.makeText(
                CSHApplication.getAppContext(),
                message,
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Checks the card's declared value against the ceiling of the selected CGC tier. For example,
     * 600.00 exceeds CGC_ECONOMY (500) but not CGC_STANDARD (1000), and a value equal to a ceiling
     * passes because the test is strictly greater. Any other product id returns false, so this
     * check never rejects it.
     */
    private static boolean valueExceedsCGCTier(Card card, String productUuid) {
        Double value = card.getInitialDeclaredValue();

        switch(productUuid) {
            case "CGC_WALKTHROUGH":
                return value > 50000.00;
            case "CGC_EXPRESS":
                return value > 10000.00;
            case "CGC_STANDARD":
                return value > 1000.00;
            case "CGC_ECONOMY":
                return value > 500.00;
            case "CGC_BULK":
                return value > 250.00;
            default:
                return false;
        }
    }

    /**
     * Function to process events when grade card button is clicked.
     * An empty cart leads to the grading company page, otherwise the
     * card is added to the cart.
     */
    public static void gradeCardHandler() {
        // update analytics count when the user clicks an add button.
        AnalyticsManager.recordGradingButtonClicks();

        // Both flags must be true; otherwise only the limit message appears. The cart's first page
        // is fetched in the background and the decision is made on the UI thread. If the fetch
        // throws, the error is only printed and the user sees no message.
        if(CSHApplication.canGradeCards && CSHApplication.switchForGradeCards) {
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        final CartResponse apiResult = ShoppingCart.getPage(0);

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // check if the grade is 'raw' or the card has a raw price. Otherwise
                                // display 'only raw cards can be submitted for grading.' message.
                                if ((card.grade != null && card.grade.equals("raw")) || card.hasRawPrice()) {
                                    // move user to GradingCompanyActivity if the cart is empty.
                                    if(apiResult.cart_items.length == 0) {
                                        // Empty cart: no product is known yet, so the user goes to
                                        // GradingCompanyActivity, which is handed
                                        // CardDetailActivity.card and isItemInCart false.
                                        GradingCompanyActivity.card = CardDetailActivity.card;
                                        GradingCompanyActivity.isItemInCart = false;

                                        Context context = CSHApplication.getAppContext();
                                        Intent intent = new Intent(context,
                                                GradingCompanyActivity.class);
                                        // FLAG_ACTIVITY_NEW_TASK is required because the activity
                                        // is started from the application context rather than from
                                        // an activity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                    else {
                                        // The first cart item's product is reused for this card.
                                        // It must be stored before addGradeCardHandler runs, since
                                        // that method reads productUuid, and the tier ceiling is
                                        // checked only when the product id contains "CGC".
                                        productUuid = apiResult.cart_items[0].product_uuid;
                                        // handle reject grading requests if declared value of a card
                                        // exceeds max limit set by CGC.
                                        if(apiResult.cart_items[0].product_uuid.contains("CGC") &&
                                                valueExceedsCGCTier(CardDetailActivity.card,
                                                        apiResult.cart_items[0].product_uuid)) {

                                            showMessage("This card's value exceeds the currently selected CGC grading tier");
                                        }
                                        else {
                                            addGradeCardHandler();
                                        }
                                    }
                                }
                                else {
                                    showMessage("Only raw cards can be submitted for grading.");
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        else {
            showMessage("The maximum limit for grading cards has been reached.");
        }
    }

    /**
     * Helper function to add the card to the cart
     * and move the user to the Cart.
     */
    public static void addGradeCardHandler() {
        // Adds the card to the cart under productUuid with quantity 1 and the card's initial
        // declared value, then opens CartActivity and ends CardDetailActivity, all in one
        // background task. An exception at any step is logged and skips the remaining steps, so
        // the cart screen opens only after a successful add.
        try {
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        String cardId = card.card_id;
                        String productId = productUuid;
                        int qty = 1;
                        if(gradeAndQuantity != null && gradeAndQuantity.get("raw") != null) {
                            qty = gradeAndQuantity.get("raw");
                        }

                        ShoppingCart.add(cardId, productId, 1, card.getInitialDeclaredValue());
                        Context context = CSHApplication.getAppContext();
                        Intent intent = new Intent(context, CartActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CSHApplication.getAppContext().startActivity(intent);

                        CardDetailActivity.endActivity();
                    } catch (Exception e) {
                        LOGGER.e(e.getMessage());
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            LOGGER.e(e.getMessage());
        }
    }

    /**
     * Click handler for the watchlist button
     */
    public static void addWatchlistHandler() {
        // Flips the watchlist state. The icon and isInWatchlist change at once on the calling
        // thread, while the server update runs in the background; a failed update is only logged,
        // and the icon and flag keep their new values. A null grade is sent as "raw".
        ExtendedFloatingActionButton btn = view.findViewById(R.id.add_watchlist);
        if(isInWatchlist) {
            btn.setIcon(CSHApplication.getAppContext().getDrawable(R.drawable.watchlist));
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (card.grade != null) {
                            Watchlist.remove(card.card_id, card.grade, 100);
                        } else {
                            Watchlist.remove(card.card_id, "raw", 100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LOGGER.e("error editing card in card detail: card_id: " + card.card_id);
                    }
                }
            });
            isInWatchlist = false;
        }
        else {
            btn.setIcon(CSHApplication.getAppContext().getDrawable(R.drawable.watchlistcheck));
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (card.grade != null) {
                            Watchlist.add(card.card_id, card.grade, 1);
                        } else {
                            Watchlist.add(card.card_id, "raw", 100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LOGGER.e("error editing card in card detail: card_id: " + card.card_id);
                    }
                }
            });
            isInWatchlist = true;
        }
    }

    /**
     * The card info call runs on the calling thread and any error propagates to the caller; only
     * the button restyle is posted to the UI thread. It also stores the collection map in
     * gradeAndQuantity for addGradeCardHandler.
     */
    public static void changeCollectionButtonStyle(Card card) throws Exception {
        CardCounts cardInfo = CardInfo.getCardInfo(card.card_id);
        gradeAndQuantity = cardInfo.collection;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExtendedFloatingActionButton collectionBt = view.findViewById(R.id.add_fab);
                // A null or non-empty map gets the check icon style; only an empty map gets the
                // add icon with its own text and background colors.
                if (gradeAndQuantity == null || gradeAndQuantity.size() != 0) {
                    collectionBt.setIconResource(R.drawable.check);
                    collectionBt.setIconTint(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    collectionBt.setTextColor(Color.parseColor("#ffffff"));
                    collectionBt.setBackgroundColor(Color.parseColor("#333333"));
                } else {

                    collectionBt.setIconResource(R.drawable.ic_baseline_add);
                    collectionBt.setIconTint(ColorStateList.valueOf(Color.parseColor("#000000")));
                    collectionBt.setTextColor(Color.parseColor("#000000"));
                    collectionBt.setBackgroundColor(Color.parseColor("#F6BE00"));
                }
            }
        });
    }

    /**
     * Runs only for logged-in users. It fetches card info in the background and records
     * in_watchlist in isInWatchlist, so the next addWatchlistHandler click toggles from the server
     * state. It then posts the matching icon to the UI thread and restyles the collection button.
     * Any failure is printed and logged with the card id.
     */
    public static void setWatchlistAndCollectionState() {
        if(CSHApplication.isLoggedIn()){
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        final CardCounts cardInfo = CardInfo.getCardInfo(card.card_id);
                        final ExtendedFloatingActionButton fab = view.findViewById(R.id.add_watchlist);

                        // watchlist set button state
                        if (cardInfo.in_watchlist) {
                            isInWatchlist = true;
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fab.setIcon(CSHApplication.getAppContext().getDrawable(R.drawable.watchlistcheck));
                                }
                            });
                        } else {
                            isInWatchlist = false;
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fab.setIcon(CSHApplication.getAppContext().getDrawable(R.drawable.watchlist));
                                }
                            });

                        }

                        // collection set button state
                        changeCollectionButtonStyle(card);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LOGGER.e("error editing card in card detail: card_id: " + card.card_id);
                    }
                }
            });
        }
    }

    /**
     * Everything runs on the UI thread, so this can be called from a background task. An empty
     * list hides the collectors box; otherwise the recycler view gets a linear layout manager, a
     * CollectorsListAdapter and a CollectorsListScrollListener.
     */
    public static void collectorsUI(final ArrayList<Followers> followersArrayList,
                                    final FragmentManager fragmentManager) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayout linearLayout =  view.findViewById(R.id.collectors_box);
                if(followersArrayList.size() > 0) {
                    linearLayout.setVisibility(View.VISIBLE);

                    RecyclerView collectorsRecyclerView = view.findViewById(R.id.collectors_recyclerview);
                    CollectorsListAdapter collectorsListAdapter =
                            new CollectorsListAdapter(followersArrayList, fragmentManager);

                    collectorsRecyclerView.setHasFixedSize(true);
                    collectorsRecyclerView.setLayoutManager(
                            new LinearLayoutManager(collectorsRecyclerView.getContext()));
                    collectorsRecyclerView.setAdapter(collectorsListAdapter);
                    collectorsRecyclerView.addOnScrollListener(new CollectorsListScrollListener());
                }
                else {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Set report button in showing color in yellow and not clickable if card is already reported
     * else red color and clickable
     */
    public static void setReportButton() {
        // The button is shown only when card.show_report_button is set. A card that is already
        // reported shows the alternate icon and cannot be clicked. Otherwise a tap sends the
        // report in the background and, on success, sets the icon, the clickability and
        // card.setReportStatus(true) on the UI thread.
        final MaterialButton reportBtn = view.findViewById(R.id.report_button);

        if (card.show_report_button) {
            if(card.getReportStatus()) {
                reportBtn.setIconResource(R.drawable.ic_report_yellow);
                reportBtn.setClickable(false);
            }
            else {
                reportBtn.setIconResource(R.drawable.ic_report);
                reportBtn.setClickable(true);
            }

            reportBtn.setVisibility(View.VISIBLE);

            reportBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is checked again at tap time, so a card marked as reported since
                    // binding sends nothing.
                    if(!card.getReportStatus()) {
                        CSHApplication.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    CardInfo.reportCard(card.card_id);
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            reportBtn.setIconResource(R.drawable.ic_report_yellow);
                                            reportBtn.setClickable(false);
                                            card.setReportStatus(true);
                                        }
                                    });
                                } catch(ReportCardException e) {
                                    // A ReportCardException's message is shown to the user as a
                                    // toast; other errors are only printed.
                                    Toast.makeText(CSHApplication.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            });
        }
        else {
            reportBtn.setVisibility(View.GONE);
        }

    }
}
