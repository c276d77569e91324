/*
 * Gives the tier menu for the grader whose id appears below its id, analytics event and header
 * layout. It returns -1 for the footer and leaves rows undecorated.
 */
package com.lormedor.android.ui.grading;

import android.view.View;

import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.api.deserialize.service.ServiceTier;

public class GradingTierBGSActivity extends AbstractGradingTierActivity {
    @Override public String getGrader() {
        // GradingCompanyActivity opens this class when a tapped row carries this id.
        return "ab3fac61-3178-49e2-a255-cf3ea97e423c";
    }

    /**
     * Method for recording page view impression of BGS Menu page
     * 1) Called when menu is loaded for each grading tier
     */
    @Override public void recordAnalytics() {
        // Records a view of this grader's menu.
        AnalyticsManager.recordBGSMenuView();
    }

    /**
     * No decorator for BGS items
     */
    @Override public void applyItemDecorator(View view, ServiceTier currentTier) {}

    /**
     * @return
     * Returns the corresponding id of the layout header view for BGS Grading List View menu page
     */
    @Override public int getHeaderId() {
        // The header layout for this tier menu.
        return R.layout.activity_grading_bgs_header;
    }

    /**
     * @return
     * Returns footer if there is one to be displayed
     */
    @Override
    public int getFooterId() {
        // -1 means no footer layout, the same value GradingTierCGCActivity returns.
        return -1;
    }
}
