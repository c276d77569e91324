/*
 * Gives the tier menu for the grader whose id appears below its grader id, analytics event, header
 * layout and a footer layout, through AbstractGradingTierActivity overrides. Its rows get no extra
 * decoration.
 */
package com.lormedor.android.ui.grading;

import android.view.View;

import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.deserialize.service.ServiceTier;

public class GradingTierArenaClubActivity extends AbstractGradingTierActivity {

    @Override public String getGrader() {
        // The same id that GradingCompanyActivity maps to this class when choosing a screen and a
        // logo.
        return "bd31c87f-3e6d-4730-81e6-acb12dc86294";
    }

    /**
     * Method for recording page view impression of Arena Club Menu page
     * 1) Called when menu is loaded for each grading tier
     */
    @Override public void recordAnalytics() { AnalyticsManager.recordArenaClubMenuView(); }

    /**
     * No decorator for Arena Club items
     */
    @Override public void applyItemDecorator(View view, ServiceTier currentTier) {}

    /**
     * @return
     * Returns the corresponding id of the layout header view for Arena Club Grading List View menu page
     */
    @Override public int getHeaderId() {
        // The header layout this tier menu shows.
        return R.layout.activity_grading_ac_header;
    }

    /**
     * @return
     * Returns footer if there is one to be displayed
     */
    @Override public int getFooterId() { return R.layout.activity_grading_ac_footer; }


}
