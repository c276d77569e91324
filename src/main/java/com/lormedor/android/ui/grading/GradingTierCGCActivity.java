/*
 * Gives the tier menu for the grader whose id appears below and dims the service tiers whose
 * declared-value cap is below the item's value. onCreate starts a background fetch of the cart's
 * max declared value, falling back to the card's initial declared value, and then calls
 * super.onCreate without waiting. applyItemDecorator compares maxValue with the cap that the
 * static table below gives each tier's service_name.
 */
package com.lormedor.android.ui.grading;

import android.os.Bundle;
import android.view.View;

import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.deserialize.Commerce.MaxDeclaredValue;
import com.lormedor.android.api.deserialize.service.ServiceTier;
import com.lormedor.android.api.shoppingcart.ShoppingCart;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

import java.util.Hashtable;

public class GradingTierCGCActivity extends AbstractGradingTierActivity {

    // static map of service tier with corresponding max declared value
    static Hashtable<String, Double> maxDeclaredValueTier = new Hashtable<String, Double>();
    static {
        // The keys must match ServiceTier.service_name exactly; the amounts are the caps each tier
        // accepts.
        maxDeclaredValueTier.put("CGC_BULK",250.0);
        maxDeclaredValueTier.put("CGC_ECONOMY", 500.0);
        maxDeclaredValueTier.put("CGC_STANDARD", 1000.0);
        maxDeclaredValueTier.put("CGC_EXPRESS", 10000.0);
        maxDeclaredValueTier.put("CGC_WALKTHROUGH", 50000.0);
    }

    // Logger for printing error messages
    private static final Logger LOGGER = new Logger();

    // Declared value to filter certain service tiers for particularly valuable cards
    Double maxValue = null;

    @Override public String getGrader() {
        // GradingCompanyActivity opens this class when a tapped row carries this id.
        return "96da6ce6-d290-472d-8649-b8f662c46fc8";
    }

    /**
     * @param savedInstanceState
     * Override onCreate method to display CGC grading tier menu list view
     * 1) Call getMaxDeclaredValue to get declared value and set maxValue variable
     * 1a) If a null declared value is returned, use getInitialDeclaredValue() from card information
     * as estimated declared
     * 2) Call super.onCreate(savedInstanceState) to build UI
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        MaxDeclaredValue maxValueFromCGC = ShoppingCart.getMaxDeclaredValue();
                        // A null max_declared_value from the server falls back to
                        // GradingCompanyActivity.card's initial declared value.
                        maxValue = maxValueFromCGC.max_declared_value == null ? GradingCompanyActivity.card.getInitialDeclaredValue() : maxValueFromCGC.max_declared_value;

                    } catch (Exception e) {
                        LOGGER.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            LOGGER.e(e.getMessage());
        }
        // Runs at once, so the UI is built while the fetch above may still be in flight.
        super.onCreate(savedInstanceState);
    }

    /**
     * Method for recording page view impression of CGC Menu page
     * 1) Called when menu is loaded for each grading tier
     */
    @Override public void recordAnalytics() {
        AnalyticsManager.recordCGCMenuView();
    }

    /**
     * @param view
     * @param currentTier
     * decorator method to modify opacity of certain items dependent on the value of the declared value
     */
    @Override public void applyItemDecorator(View view, ServiceTier currentTier) {
        // The comparison is strict. With maxValue 750, the rows with caps 250 and 500 are dimmed
        // and lose their click listener, while the row capped at 1000 stays normal. A value equal
        // to a cap is not dimmed.
        Double thresholdValue = maxDeclaredValueTier.get(currentTier.service_name);
        // Until the fetch has set maxValue, or when it failed, the card's initial declared value
        // stands in.
        Double value = maxValue != null ? maxValue : GradingCompanyActivity.card.getInitialDeclaredValue();
        if (value != null && value > maxDeclaredValueTier.get(currentTier.service_name)) {
            // Half opacity marks the tier as unavailable for this item's value.
            view.setAlpha((float) 0.5);
            view.setOnClickListener(null);
        }
    }

    /**
     * @return
     * Returns the corresponding id of the layout header view for CGC Grading List View menu page
     */
    @Override public int getHeaderId() {
        // The header layout for this tier menu.
        return R.layout.activity_grading_cgc_header;
    }

    /**
     * @return
     * Returns footer if there is one to be displayed
     */
    @Override
    public int getFooterId() {
        // -1 means no footer for this tier menu.
        return -1;
    }
}
