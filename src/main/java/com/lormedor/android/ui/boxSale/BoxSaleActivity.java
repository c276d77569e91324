/*
 * Loads the market cards of a box sale for the static link on a background thread and shows them
 * in a ViewPager carousel, or an empty state with the cart button hidden. The link must be set
 * before this activity is created; while it is null no request is made and the layout keeps its
 * default visibility. The static activity field lets the background work reach this instance for
 * image resizing and carousel setup. On pause it resets the camera pause flag and
 * PredictionHandler.locked to false.
 */
package com.lormedor.android.ui.boxSale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Market.MarketCard;
import com.lormedor.android.api.deserialize.Market.MarketCards;
import com.lormedor.android.api.market.Market;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.images.ImageStretcher;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.PredictionHandler;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

public class BoxSaleActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();
    public static MarketCard currentCard = null;
    /**
     * Read once in onCreate's background task; changing it later has no effect on a running
     * screen.
     */
    public static String link = null;
    /**
     * Set in onCreate before the background task starts, because that task passes it to
     * ImageStretcher and BoxSaleCarousel.
     */
    public static BoxSaleActivity activity;

    @Override
    protected void onPause() {
        super.onPause();
        // Runs whenever this screen leaves the foreground, including on back navigation.
        CameraActivity.Companion.setPauseAnalysis(false);
        PredictionHandler.locked = false;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_sale);
        final NestedScrollView carouselContent = (NestedScrollView) findViewById(R.id.carousel_content);
        final LinearLayout emptyCarouselContent = (LinearLayout) findViewById(R.id.empty_carousel_content);
        final ExtendedFloatingActionButton cartBtn = (ExtendedFloatingActionButton) findViewById(R.id.add_to_cart);
        // to listen for users hitting back button
        ImageButton backArrowButton = (ImageButton) findViewById(R.id.back_arrow);
        activity = this;
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        CSHApplication.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Starts empty so that a null link, a null card list or an early exception leaves
                // size 0 and the carousel is skipped.
                ArrayList<MarketCard> cards = new ArrayList<MarketCard>();

                try {
                    if (link != null) {
                        MarketCards boxSale = Market.getBoxSale(link);

                        if (boxSale.market_cards != null) {
                            cards = boxSale.market_cards;

                            // An empty list shows the empty-state layout and hides the cart
                            // button; visibility changes are posted to the UI thread as views must
                            // be touched there.
                            if (cards.size() < 1) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        carouselContent.setVisibility(View.GONE);
                                        emptyCarouselContent.setVisibility(View.VISIBLE);
                                        cartBtn.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        carouselContent.setVisibility(View.VISIBLE);
                                        emptyCarouselContent.setVisibility(View.GONE);
                                        cartBtn.setVisibility(View.VISIBLE);
                                    }
                                });
                            }

                            // Resizing runs on this background thread after the visibility updates
                            // are posted and before the carousel is set up.
                            ImageStretcher.resizeMarketCards(cards, activity);
                        } else {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    carouselContent.setVisibility(View.GONE);
                                    emptyCarouselContent.setVisibility(View.VISIBLE);
                                    cartBtn.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cards = new ArrayList<MarketCard>();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            carouselContent.setVisibility(View.GONE);
                            emptyCarouselContent.setVisibility(View.VISIBLE);
                            cartBtn.setVisibility(View.GONE);
                        }
                    });
                }
                // A separate local is needed because cards is reassigned above, and the anonymous
                // Runnable can only capture an effectively final variable.
                ArrayList<MarketCard> finalValidCards = cards;

                runOnUiThread(new Runnable() {
                    public void run() {
                        if (finalValidCards.size() > 0) {
                            BoxSaleCarousel.init((ViewPager) findViewById(R.id.vpPager), getSupportFragmentManager(), BoxSaleActivity.activity, finalValidCards, getApplicationContext());
                        }
                    }
                });
            }
        });
    }

    public void addCardsToCart(View v) {

    }
}
