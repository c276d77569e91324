/*
 * A ScrollView that reports its scrolling to one listener: every scroll change with the new
 * vertical offset, and reaching the top or the bottom of its content.
 */
package com.lormedor.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Each scroll change first passes the new top offset to the listener, then compares the bottom of
 * the last child with the bottom of the visible area, where an at-bottom position wins over an
 * at-top one.
 */
public class InteractiveScrollView extends ScrollView {

    public interface IOnBottomReachedListener {
        void onBottomReached();

        void onTopReached();

        void onScrollChanged(int sy);
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops all reports.
     */
    private IOnBottomReachedListener listener = null;

    public InteractiveScrollView(Context context) {
        super(context);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBottomReachedListener(IOnBottomReachedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener or no child, nothing is reported, not even the offset.
        if (listener == null || getChildCount() == 0) {
            return;
        }
        listener.onScrollChanged(t);

        View content = getChildAt(getChildCount() - 1);
        // Example: child bottom 2000, height 800, offset 1200 gives 0, so the bottom is reached.
        if (content.getBottom() - (getHeight() + t) <= 0) {
            listener.onBottomReached();
        } else if (t == 0) {
            listener.onTopReached();
        }
    }
}
