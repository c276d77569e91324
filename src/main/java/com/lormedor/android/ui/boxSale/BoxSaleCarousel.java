/*
 * Fills a box-sale screen from a list of market cards. init binds a fragment pager to the cards
 * and fills the label, price, grade, seller and shipping views from the first card. It also builds
 * a recent-sales list grouped by grade. A page-change listener repeats those view updates for
 * whichever card is selected, tints the spotlight background per page, and refreshes the shared
 * static list adapter in place. The selected card is published through
 * BoxSaleActivity.currentCard. Helpers size the label by its length, map page indexes onto a
 * six-color cycle and format prices as dollars.
 */
package com.lormedor.android.ui.boxSale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Market.MarketCard;
import com.lormedor.android.api.deserialize.Price;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.ExpandableHeightListView;
import com.lormedor.android.ui.PredictionHandler;
import com.lormedor.android.ui.search.ExpandableHeightListViewAdapter;
import com.lormedor.android.ui.search.IPriceView;
import com.lormedor.android.ui.search.PriceViewHeader;
import com.lormedor.android.ui.search.ZoomFadeTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoxSaleCarousel {
    private static final Logger LOGGER = new Logger();

    /**
     * Single list adapter shared by init and the page listener. init replaces it on every call,
     * while page changes clear and refill this same instance, so the list view keeps the adapter
     * it was given.
     */
    static ExpandableHeightListViewAdapter adapter = null;

    /**
     * Must run on the UI thread after the activity's layout is inflated, because it looks up views
     * by id and binds the pager straight away. The listener captures cards and indexes it by page
     * position, so it must be the same list the pager adapter shows.
     */
    public static void init(
            ViewPager pager,
            FragmentManager manager,
            AppCompatActivity activity,
            ArrayList<MarketCard> cards,
            Context context) {

        try {
            // Stops before touching any view when the list is empty or the first card is null.
            if (cards.size() == 0 || cards.get(0) == null) {
                LOGGER.e("search response can't be null");
                return;
            }

            // This local pager adapter is separate from the static list adapter of the same name.
            // setCards must come before setAdapter, because the pager asks for getCount as soon as
            // it is attached.
            BoxSaleCarouselPagerAdapter adapter = new BoxSaleCarouselPagerAdapter(manager);

            adapter.setCards(cards);
            // A negative page margin of 100 px makes neighbouring pages overlap, so their edges
            // show beside the current card.
            int offsetPx = -100;
            pager.setPageMargin(offsetPx);
            pager.setAdapter(adapter);

            // Set to the first card here; onPageSelected overwrites it on every page change.
            BoxSaleActivity.currentCard = cards.get(0);
            // Set label
            TextView textView = activity.findViewById(R.id.card_label);
            setLabel(textView, cards.get(0).title);

            // Grade, seller and shipping details are filled only when the first card has a
            // non-empty price; otherwise those views keep whatever they already held.
            if (cards != null && cards.size() >= 1 && cards.get(0).price != null && cards.get(0).price.length() >= 1) {
                String grade = cards.get(0).grade;
                TextView cardGrade = activity.findViewById(R.id.card_grade);
                cardGrade.setText(grade.toUpperCase());

                ImageView profileImage = activity.findViewById(R.id.seller_profile_image);
                // The profile image is fetched on a background thread and then posted back to the
                // UI thread, since only the UI thread may touch the ImageView. A failure is
                // printed and the previous image stays.
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap b = User.getProfileImage(cards.get(0).seller_id);
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    profileImage.setImageBitmap(b);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                TextView sellerName = activity.findViewById(R.id.seller_name);
                sellerName.setText(cards.get(0).seller_name);

                TextView sellerDescription = activity.findViewById(R.id.seller_description);
                sellerDescription.setText(cards.get(0).seller_description);

                // delivery_info is dereferenced without a check, so it must be present whenever
                // the price is non-empty.
                TextView shippingFee = activity.findViewById(R.id.market_shipping_fee);
                shippingFee.setText(cards.get(0).delivery_info.shipping_fee);

                TextView shippingExpectation = activity.findViewById(R.id.market_delivery);
                shippingExpectation.setText(cards.get(0).delivery_info.delivery);

            } else {
                LOGGER.e("found null price");
            }

            TextView cardPrice = activity.findViewById(R.id.card_price);
            if (cards.get(0).price != null && cards.get(0).price.length() >= 1) {
                // price holds a numeric string; for example "1234.5" parses to 1234.5 and is shown
                // as $1,234.50.
                String cardPriceAsString = convertToCurrency(Double.parseDouble(cards.get(0).price));
                cardPrice.setText(cardPriceAsString);
            } else {
                cardPrice.setText("No pricing data found.");
            }

            ExpandableHeightListView listview1 = activity.findViewById(R.id.expandableHeightlist1);
            TextView noTransactionCaption = activity.findViewById(R.id.noTransactionCaption);

            // The list is built when the first grade group has data; the later groups are not
            // checked here.
            if (cards.get(0).recent_transactions != null
                    && cards.get(0).recent_transactions.length > 0
                    && cards.get(0).recent_transactions[0] != null
                    && cards.get(0).recent_transactions[0].data != null) {
                ArrayList<IPriceView> mixedArray = new ArrayList<>();

                // Flattens the grade groups into one list of header and sale rows. For example,
                // groups with 7 and 2 sales give a header, 5 sales, a header and 2 sales: 9 rows
                // in all.
                for (int x = 0; x < cards.get(0).recent_transactions.length; x++) {

                    // Copies the array into a growable list so the first five entries can be cut
                    // into a new, independent list.
                    List<Price> recentTransactionsArray = new ArrayList(
                            Arrays.asList(cards.get(0).recent_transactions[x].data));

                    // Limit the transactions to 5 per grade.
                    if (recentTransactionsArray.size() > 5) {
                        List subList = recentTransactionsArray.subList(0, 5);
                        recentTransactionsArray = new ArrayList<>(subList);
                    }

                    PriceViewHeader gradeRow = new PriceViewHeader();
                    gradeRow.grade = cards.get(0).recent_transactions[x].grade.toUpperCase();
                    mixedArray.add(gradeRow);
                    mixedArray.addAll(recentTransactionsArray);
                }

                noTransactionCaption.setVisibility(View.GONE);
                listview1.setVisibility(View.VISIBLE);
                BoxSaleCarousel.adapter = new ExpandableHeightListViewAdapter(
                        activity.getApplicationContext(),
                        mixedArray);
            } else {
                noTransactionCaption.setVisibility(View.VISIBLE);
                listview1.setVisibility(View.GONE);
                // An empty adapter is still installed, so later page changes have an instance to
                // clear and refill.
                BoxSaleCarousel.adapter = new ExpandableHeightListViewAdapter(
                        activity.getApplicationContext(),
                        new ArrayList<IPriceView>());
            }

            listview1.setExpanded(true);
            listview1.setAdapter(BoxSaleCarousel.adapter);
            // The listener keeps the latest rows it built and the current position between
            // callbacks. This lets rows built in onPageSelected be applied later, once scrolling
            // settles.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                ArrayList<IPriceView> _recentTransactions;
                int currentPos;
                // Row count, headers included, up to which the list is swapped at once; longer
                // lists wait for the idle scroll state.
                int performanceThreshold = 5;

                @Override
                public void onPageScrolled(
                        int postion,
                        float arg1,
                        int pixels) {
                }

                @Override
                public void onPageSelected(
                        int position) {

                    final String card_id = cards.get(position).card_id;

                    LOGGER.w("<<<<<<onPageSelected: " + position);
                    // The row-building code below reads cards through currentPos, not position;
                    // both hold the same index here.
                    currentPos = position;

                    BoxSaleActivity.currentCard = cards.get(position);
                    TextView textView = activity.findViewById(R.id.card_label);
                    setLabel(textView, cards.get(position).title);

                    TextView priceView = activity.findViewById(R.id.card_price);

                    if (cards.get(position).price != null && cards.get(position).price.length() >= 1) {
                        String cardPriceAsString = convertToCurrency(Double.parseDouble(cards.get(position).price));
                        priceView.setText(cardPriceAsString);

                        String grade = cards.get(position).grade.toUpperCase();
                        TextView cardGrade = activity.findViewById(R.id.card_grade);
                        cardGrade.setText(grade);

                        ImageView profileImage = activity.findViewById(R.id.seller_profile_image);
                        CSHApplication.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Bitmap b = User.getProfileImage(cards.get(position).seller_id);
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (currentPos == position) {
                                                profileImage.setImageBitmap(b);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        TextView sellerName = activity.findViewById(R.id.seller_name);
                        sellerName.setText(cards.get(position).seller_name);

                        TextView sellerDescription = activity.findViewById(R.id.seller_description);
                        sellerDescription.setText(cards.get(position).seller_description);

                        TextView shippingFee = activity.findViewById(R.id.market_shipping_fee);
                        shippingFee.setText(cards.get(position).delivery_info.shipping_fee);

                        TextView shippingExpectation = activity.findViewById(R.id.market_delivery);
                        shippingExpectation.setText(cards.get(position).delivery_info.delivery);

                    } else {
                        priceView.setText("No pricing data found.");
                    }

                    // mutate() gives this drawable its own state, so the color filter does not
                    // change other uses of the gradient resource.
                    Drawable layer = activity.getDrawable(R.drawable.gradient);
                    Drawable myLayerDrawable = layer.mutate();
                    // Cycles the page through the six tints below: page 3 gets CYAN, and page 8
                    // gets 8 % 6 = 2, which is LTGRAY.
                    int pos = getPosition(6, position);

                    int[] colorFilters = {
                            Color.WHITE,
                            0xFFFFBF00,
                            Color.LTGRAY,
                            Color.CYAN,
                            Color.YELLOW,
                            0xFFFFA500
                    };

                    // MULTIPLY blends the gradient with the chosen tint; WHITE leaves it
                    // unchanged.
                    myLayerDrawable.setColorFilter(colorFilters[pos], PorterDuff.Mode.MULTIPLY);
                    activity.findViewById(R.id.spotlight).setBackground(layer);

                    ArrayList<IPriceView> mixedArray = new ArrayList<>();

                    TextView noTransactionCaption = activity.findViewById(R.id.noTransactionCaption);

                    ExpandableHeightListView listview1 = activity.findViewById(R.id.expandableHeightlist1);

                    // Unlike init, this check also requires the first group's data to be
                    // non-empty.
                    if (cards.get(position).recent_transactions != null
                            && cards.get(position).recent_transactions.length > 0
                            && cards.get(position).recent_transactions[0] != null
                            && cards.get(position).recent_transactions[0].data != null
                            && cards.get(position).recent_transactions[0].data.length > 0) {

                        for (int x = 0; x < cards.get(position).recent_transactions.length; x++) {
                            List<Price> recentTransactionsArray = new ArrayList(
                                    Arrays.asList(cards.get(currentPos).recent_transactions[x].data));

                            // Limit the transactions to 5 per grade.
                            if (recentTransactionsArray.size() > 5) {
                                List subList = recentTransactionsArray.subList(0, 5);
                                recentTransactionsArray = new ArrayList<>(subList);
                            }

                            PriceViewHeader gradeRow = new PriceViewHeader();
                            gradeRow.grade = cards.get(currentPos).recent_transactions[x].grade.toUpperCase();
                            mixedArray.add(gradeRow);
                            mixedArray.addAll(recentTransactionsArray);
                        }

                        // Kept so onPageScrollStateChanged can apply it. One group with 3 sales
                        // gives 4 rows and is swapped at once. One group with 7 sales gives 6 rows
                        // (a header plus the capped 5) and waits for idle.
                        _recentTransactions = mixedArray;
                        noTransactionCaption.setVisibility(View.GONE);
                        listview1.setVisibility(View.VISIBLE);


                        // Small lists are swapped right away; larger ones wait until scrolling stops.
                        if (_recentTransactions.size() <= performanceThreshold) {
                            BoxSaleCarousel.adapter.clear();
                            BoxSaleCarousel.adapter.addAll(_recentTransactions);
                        }
                    } else {
                        // When the new card has no sales only visibility changes, and the adapter
                        // keeps the earlier rows behind the hidden list.
                        noTransactionCaption.setVisibility(View.VISIBLE);
                        listview1.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onPageScrollStateChanged(
                        int pos) {
                    // Applies the stored rows once the pager settles. Lists at or under the
                    // threshold were already applied in onPageSelected, so they are skipped here.
                    if (pos == ViewPager.SCROLL_STATE_IDLE &&
                            _recentTransactions != null &&
                            _recentTransactions.size() > performanceThreshold
                    ) {
                        BoxSaleCarousel.adapter.clear();
                        BoxSaleCarousel.adapter.addAll(_recentTransactions);
                    }
                }

            });

            // Every page is drawn through ZoomFadeTransformer, which is given the pager's left
            // padding and the two fractions shown.
            pager.setPageTransformer(false, new ZoomFadeTransformer(pager.getPaddingLeft(), .75f, .25f));
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            LOGGER.d("CAROUSELEXCEPTION: " + e.getMessage());
            LOGGER.d("CAROUSELEXCEPTION: The index you have entered is invalid");

            // Only an ArrayIndexOutOfBoundsException leads here. The screen hands over to
            // CameraActivity, camera analysis is unpaused and the prediction lock is released.
            // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an activity.
            Intent intent = new Intent(context, CameraActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CameraActivity.Companion.setPauseAnalysis(false);
            PredictionHandler.locked = false;
            context.startActivity(intent);

        }
    }

    /**
     * Wraps pos into the range 0 to length-1 with modulo, so with length 6, pos 13 gives 1. The
     * first two checks return what pos % length would give, just without logging. A negative pos
     * is returned unchanged.
     */
    public static int getPosition(int length, int pos) {
        if (pos == 0) {
            return 0;
        }

        if (pos < length) {
            return pos;
        }

        int result = pos % length;
        LOGGER.d("BoxSaleCarousel:result:" + result);
        LOGGER.d("BoxSaleCarousel:length:" + length);
        LOGGER.d("BoxSaleCarousel:pos:" + pos);
        return result;
    }

    /**
     * Sets the upper-cased label and picks a text size from its length: over 40 characters gets
     * 14sp, 21 to 40 gets 16sp, and anything shorter gets 18sp. A 25-character title therefore
     * gets 16sp. A null label leaves both text and size unchanged.
     */
    public static void setLabel(TextView textView, String label) {
        if (label == null) {
            return;
        }

        textView.setText(label.toUpperCase());

        int size = label.length();

        if (size > 40) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (size > 20) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * Adds a literal dollar sign, grouping separators and exactly two decimals, so 1234.5 gives
     * $1,234.50 and 0 gives $0.00.
     */
    private static String convertToCurrency(double price) {
        DecimalFormat df = new DecimalFormat("$#,##0.00");
        return df.format(price);
    }
}
