/*
 * Feeds and market: the home feed opened from the bottom bar (rows, pictures, the next page as it
 * scrolls; signed out it sends the user to sign in), and what its rows open: the release calendar
 * and its release pages, Hobby 101 and its videos, the in-app browser, and a box sale with its
 * cards, pictures, prices, recent sales and seller.
 */
package com.lormedor.android.ui.homeFeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Server;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.boxSale.BoxSaleActivity;
import com.lormedor.android.ui.boxSale.MarketCardImageFragment;
import com.lormedor.android.ui.login.LoginActivity;
import com.lormedor.android.ui.onboarding.FirstFragmentActivity;
import com.lormedor.android.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Every test starts from a fresh sign-in. It follows each tap through the intent started on the
 * application and builds the next screen from that intent.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    @Test
    public void homeButtonOpensTheFeedWithPicturesAndItsNextPage() {
        RecyclerView list = openHomeFeed().findViewById(R.id.homefeed_recyclerview);
        // six rows: the first page of five (UserRoutes.FEED_PAGE_SIZE) and the next page, loaded by the scroll listener
        assertEquals(6, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Summit Series Break: cards for sale now", text(first, R.id.feed_title));
        // The picture loads asynchronously, so the test waits for the drawable rather than
        // checking right after layout.
        TestSupport.waitFor(() -> ((ImageView) first.findViewById(R.id.feed_image)).getDrawable() != null);
        // an "education" row shows no description
        assertEquals(View.GONE, row(list, 5).findViewById(R.id.feed_description).getVisibility());
    }

    @Test
    public void signedOutTheHomeButtonLeadsToSignIn() {
        signInToCamera();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Logging out starts the onboarding screen, which appStarted consumes here.
        settings.findViewById(R.id.go_to_logout).performClick();
        assertEquals(FirstFragmentActivity.class.getName(), appStarted().getComponent().getClassName());
        settings.findViewById(R.id.go_to_home_btn).performClick();
        // Signed out, the home screen built from the home button's intent starts login and
        // finishes itself.
        Activity home = Robolectric.buildActivity(HomeFeedActivity.class, appStarted()).setup().get();
        assertEquals(LoginActivity.class.getName(), appStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void releaseCalendarRowOpensTheReleasesAndAReleaseOpensItsPage() {
        RecyclerView home = openHomeFeed().findViewById(R.id.homefeed_recyclerview);
        // Row 1 is the release calendar.
        row(home, 1).performClick();
        RecyclerView list = openStarted(ReleaseFeedActivity.class).findViewById(R.id.releasefeed_recyclerview);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        // A release row starts a view intent for its page's address rather than a screen of the
        // app.
        Intent page = appStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Server.BASE + "/pages/summit-2022", page.getDataString());
    }

    @Test
    public void educationalRowOpensHobby101AndALessonSendsTheVideoIntent() {
        RecyclerView home = openHomeFeed().findViewById(R.id.homefeed_recyclerview);
        row(home, 2).performClick();
        RecyclerView list = openStarted(Hobby101FeedActivity.class).findViewById(R.id.hobby101feed_recyclerview);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Row 1 of Hobby 101 is a lesson. Its intent is aimed at the YouTube app's package, with
        // the lesson's page as data.
        row(list, 1).performClick();
        Intent video = appStarted();
        assertEquals("com.google.android.youtube", video.getPackage());
        assertEquals(Server.BASE + "/pages/numbering", video.getDataString());
    }

    @Test
    public void cardShowsAndAffiliateRowsOpenTheirPageInTheInAppBrowser() {
        AppCompatActivity home = openHomeFeed();
        RecyclerView list = home.findViewById(R.id.homefeed_recyclerview);
        String[] pages = {"/pages/card-shows", "/pages/supplies"};
        for (int i = 0; i < 2; i++) {
            // Rows 3 and 4 open the browser as a fragment inside the home screen, not as a new
            // activity.
            row(list, 3 + i).performClick();
            TestSupport.waitFor(() -> home.getSupportFragmentManager().getFragments().size() > 0);
            FeedBrowserFragment browser = (FeedBrowserFragment) home.getSupportFragmentManager().getFragments().get(0);
            TestSupport.waitFor(() -> browser.getView() != null);
            WebView web = browser.getView().findViewById(R.id.web_view);
            assertEquals(Server.BASE + pages[i], shadowOf(web).getLastLoadedUrl());
            browser.getView().findViewById(R.id.close_profile).performClick();
            // Closing removes the fragment. The wait makes sure the next pass's get(0) finds the
            // new browser and not this one.
            TestSupport.waitFor(() -> home.getSupportFragmentManager().getFragments().isEmpty());
        }
    }

    @Test
    public void boxSaleRowShowsTheSaleCardsPricesRecentSalesAndSeller() {
        RecyclerView home = openHomeFeed().findViewById(R.id.homefeed_recyclerview);
        row(home, 0).performClick();
        // The controller is kept so the screen can be recreated at the end.
        ActivityController<BoxSaleActivity> shown = Robolectric.buildActivity(BoxSaleActivity.class, appStarted()).setup();
        BoxSaleActivity sale = shown.get();
        ViewPager pager = sale.findViewById(R.id.vpPager);
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("2021 SUMMIT SERIES JALEN BROOKS #3", text(sale, R.id.card_label));
        assertEquals("$299.99", text(sale, R.id.card_price));
        assertEquals("PSA 10", text(sale, R.id.card_grade));
        assertEquals("HarborCardShop", text(sale, R.id.seller_name));
        assertEquals("$4.99", text(sale, R.id.market_shipping_fee));
        // recent sales: a header per grade and its sales, 3 grades and 7 sales of this card
        ListView sales = sale.findViewById(R.id.expandableHeightlist1);
        // The count is 3 grade headers plus 7 sales, which makes 10.
        assertEquals(10, sales.getAdapter().getCount());
        // Child 1 is the first sale, below the first grade's header.
        assertEquals("$27.00", text(sales.getChildAt(1), R.id.transaction_price));
        TestSupport.waitFor(() -> ((ImageView) sale.findViewById(R.id.seller_profile_image)).getDrawable() != null);
        TestSupport.waitFor(() -> ((ImageView) pager.findViewById(R.id.carousel_image_view)).getDrawable() != null);

        pager.setCurrentItem(1);
        // Paging to the second card updates the price and grade. The wait covers the update not
        // being immediate.
        TestSupport.waitFor(() -> "$12.00".equals(text(sale, R.id.card_price)));
        assertEquals("RAW", text(sale, R.id.card_grade));

        // Recreated, as after a process restore: each restored page gets its card, to draw it.
        BoxSaleActivity again = shown.recreate().get();
        ViewPager restored = again.findViewById(R.id.vpPager);
        TestSupport.waitFor(() -> restored.getAdapter() != null && !again.getSupportFragmentManager().getFragments().isEmpty()
                && again.getSupportFragmentManager().getFragments().stream().allMatch(f -> ((MarketCardImageFragment) f).card != null
                        && ((MarketCardImageFragment) f).card.imageFragment == f));
    }

    /** Signs a new user in, which opens the camera screen. */
    private static Activity signInToCamera() {
        // TestSupport.signIn starts the camera screen, which openStarted then consumes and builds.
        TestSupport.signIn();
        return openStarted(CameraActivity.class);
    }

    /** Signs a new user in and opens the home feed from the camera screen's bottom bar. */
    private static AppCompatActivity openHomeFeed() {
        Activity camera = signInToCamera();
        camera.findViewById(R.id.go_to_home_btn).performClick();
        AppCompatActivity home = (AppCompatActivity) openStarted(HomeFeedActivity.class);
        RecyclerView list = home.findViewById(R.id.homefeed_recyclerview);
        // Waiting for 6 rows means the next page has already loaded before any test reads the
        // list.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        return home;
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds only rows near the visible area, so scrolling first gives this
        // position a holder.
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity started next, set up. */
    private static Activity openStarted(Class<? extends Activity> expected) {
        Intent started = appStarted();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** The next activity started (from any context), once it is. */
    private static Intent appStarted() {
        // The application's queue catches starts from any context, unlike an activity's shadow.
        // Peeking while waiting consumes nothing, so exactly one intent is taken once it exists.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestSupport.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    private static String text(Object parent, int id) {
        // Accepts either an Activity or a View as the place to look.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
