/*
 * Scroll callbacks for an InteractiveScrollView that act on the activity's bottom_sheet_layout.
 * Every callback casts the context to Activity, so it must be one. onScrollChanged compares the
 * layout's nested-scrolling flag with whether the scroll is below the top. When the two disagree,
 * it requests a new layout.
 */
package com.lormedor.android.ui.search;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.lormedor.android.R;
import com.lormedor.android.ui.InteractiveScrollView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class OnBottomReachedListener implements InteractiveScrollView.IOnBottomReachedListener {
    private Context _context;

    public OnBottomReachedListener(Context context) {
        _context = context;
    }

    @Override
    public void onBottomReached() {
        System.out.println("<<<<<<<<<<<<<<<<<<<<<OnBottomReachedListener bottom reached");

        BottomSheetBehavior.from(((Activity)_context).findViewById(R.id.bottom_sheet_layout));

    }

    @Override
    public void onTopReached() {
        System.out.println("<<<<<<<<<<<<<<<<<<<<<OnBottomReachedListener top reached");

        BottomSheetBehavior.from(((Activity)_context).findViewById(R.id.bottom_sheet_layout));
    }

    @Override
    public void onScrollChanged(int sy) {
        // bottom_sheet_layout must be a LinearLayout. Example: with nested scrolling off and sy at
        // 40, the values differ, so a relayout is requested.
        if (((LinearLayout)((Activity)_context).findViewById(R.id.bottom_sheet_layout)).isNestedScrollingEnabled() != sy > 0) {
            ((Activity)_context).findViewById(R.id.bottom_sheet_layout).setNestedScrollingEnabled(sy > 0);
            ((Activity)_context).findViewById(R.id.bottom_sheet_layout).requestLayout();
        }
        if(sy != 0) {
            System.out.println("<<<<<<<<<<<<<<<<<<<<<OnBottomReachedListener onScrollChanged");
        }
    }


}
