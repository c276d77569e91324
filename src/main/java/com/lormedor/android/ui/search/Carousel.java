/*
 * Fills the search-result card screen: a swipeable pager of cards plus the detail panel beneath
 * it, which shows the label, price, price change, grade, detail rows, recent sales, the report
 * button, the add and edit boxes, the watchlist icon and the list of collectors. init binds the
 * first card of searchResponse and installs a page listener that binds the card at each newly
 * selected position the same way. Lookups go through CSHApplication.runInBackground, and view
 * changes are posted back with runOnUiThread, because Android views may only be changed on the UI
 * thread. The static adapter is shared between init and the page listener.
 * SearchResultActivity.currentCard and SearchResultActivity.activity link this code to the hosting
 * screen.
 */
package com.lormedor.android.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.lormedor.android.R;
import com.lormedor.android.api.CardInfo;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.CardCounts.CardCounts;
import com.lormedor.android.api.deserialize.Follow.Followers;
import com.lormedor.android.api.deserialize.Price;
import com.lormedor.android.api.deserialize.ReportCardException;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.ExpandableHeightListView;
import com.lormedor.android.ui.PredictionHandler;
import com.lormedor.android.ui.collection.CollectorsListAdapter;
import com.lormedor.android.ui.collection.CollectorsListScrollListener;
import com.lormedor.android.util.CaseInsensitiveString;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Only static helpers. init must run on the UI thread, because it changes views directly before
 * any background work starts.
 */
public class Carousel
{
    private static final Logger LOGGER = new Logger();
    /**
     * Shared recent-sales adapter. init replaces it on every call, and the page listener clears
     * and refills this same instance, so a second init call moves the listener's updates to the
     * new adapter.
     */
    static ExpandableHeightListViewAdapter adapter = null;
    /**
     * searchResponse is indexed by pager position, so it must hold an entry for every card given
     * to the pager in search_result_cards. Entry 0 is bound here, and later entries are bound when
     * their pages are selected.
     */
    public static void init(ViewPager pager, final FragmentManager fragmentManager,
                            final AppCompatActivity activity, final ArrayList<Card> searchResponse,
                            ArrayList<Card> search_result_cards, Context context)
    {
        try
        {
            // Stops before any view is touched when the response is empty or its first entry is
            // null, since every later step reads searchResponse.get(0).
            if (searchResponse.isEmpty() || searchResponse.get(0) == null)
            {
                LOGGER.e("search response can't be null");
                return ;
            }
            // This local adapter feeds the pager. It is separate from the static Carousel.adapter,
            // which drives the recent-sales list.
            CarouselPagerAdapter adapter = new CarouselPagerAdapter(fragmentManager);
            adapter.setCards(search_result_cards);

            // A negative page margin pulls neighbouring pages 100 pixels closer, so they overlap
            // the current one at its edges instead of being spaced apart.
            pager.setPageMargin(-100);

            pager.setAdapter(adapter);
            // Records the card now on screen for SearchResultActivity. onPageSelected updates it
            // again on every swipe.
            SearchResultActivity.currentCard = searchResponse.get(0);
            // Starts a background fetch of the card's collectors. It does nothing when no user is
            // logged in.
            createRecyclerview(searchResponse.get(0).card_id);

            TextView cardLabelView = activity.findViewById(R.id.card_label);
            // setLabel leaves the previous text unchanged when the label is null.
            setLabel(cardLabelView, searchResponse.get(0).label);

            final TextView priceChange = activity.findViewById(R.id.card_price_change);
            final MaterialButton reportBtn = activity.findViewById(R.id.report_button);
            // The report status is read off the UI thread. Every icon, clickability and visibility
            // change it leads to is posted back to the UI thread.
            CSHApplication.runInBackground(new Runnable()
            {
                @Override
                public void run()
                {
                    // An already reported card shows the highlighted icon and cannot be clicked,
                    // so the same card is not reported twice.
                    if(searchResponse.get(0).getReportStatus()){
                        ThreadUtils.runOnUiThread((new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                reportBtn.setIconResource(R.drawable.ic_report_yellow);
                                reportBtn.setClickable(false);
                            }
                        }));
                    }
                    else{
                        ThreadUtils.runOnUiThread((new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                reportBtn.setIconResource(R.drawable.ic_report);
                                reportBtn.setClickable(true);
                            }
                        }));
                    }
                    // show_report_button controls only whether the button is visible. The click
                    // handler below still checks the report status, because the flag may have
                    // changed since the button was bound.
                    if(searchResponse.get(0).show_report_button) {
                        ThreadUtils.runOnUiThread((new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                reportBtn.setVisibility(View.VISIBLE);
                                // setOnClickListener replaces any earlier listener, so the button
                                // always reports the card that was bound last, either here or in
                                // onPageSelected.
                                reportBtn.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        // Clicks on a card that is already reported are ignored.
                                        // The request runs in the background.
                                        if (!searchResponse.get(0).getReportStatus())
                                        {
                                            CSHApplication.runInBackground(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    try
                                                    {
                                                        // If reportCard throws, nothing below it in this
                                                        // block runs, so the icon and the stored status
                                                        // change only after the report succeeds.
                                                        CardInfo.reportCard(searchResponse.get(0).card_id);
                                                        ThreadUtils.runOnUiThread((new Runnable()
                                                        {
                                                            @Override
                                                            public void run()
                                                            {
                                                                reportBtn.setIconResource(R.drawable.ic_report_yellow);
                                                                reportBtn.setClickable(false);
                                                                // Marks the shared Card object, so a later swipe
                                                                // back to this position shows the reported state
                                                                // without a new request.
                                                                searchResponse.get(0).setReportStatus(true);
                                                            }
                                                        }));
                                                    }
                                                    catch (final ReportCardException e){
                                                        // A ReportCardException message is shown to the user
                                                        // as a short toast. Any other failure is only
                                                        // printed, and the button stays clickable.
                                                        ThreadUtils.runOnUiThread(new Runnable()
                                                        {
                                                            @Override
                                                            public void run()
                                                            {
                                                                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }));
                    }
                    else{
                        ThreadUtils.runOnUiThread((new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                reportBtn.setVisibility(View.GONE);
                            }
                        }));
                    }
                }
            });
            // The add and edit boxes, price change, grade, watchlist and detail rows are bound
            // only when the first card has at least one price object. Otherwise only the price
            // change shows a placeholder.
            if (searchResponse != null && searchResponse.size() >= 1
                    && searchResponse.get(0).price != null
                    && searchResponse.get(0).price.length >= 1)
            {
                String card_id = searchResponse.get(0).card_id;
                LinearLayout cshAddFabBox = activity.findViewById(R.id.add_fab_box);
                // The views are looked up on the UI thread here, and the background task below
                // only changes their visibility through runOnUiThread.
                LinearLayout cshEditFabBox = activity.findViewById(R.id.edit_fab_box);

                CSHApplication.runInBackground(new Runnable(){
                    @Override
                    public void run()
                    {
                        try
                        {
                            // When a user is logged in, the card's counts decide which box is
                            // shown: the edit box if the card has any collection entries, and the
                            // add box otherwise.
                            if(CSHApplication.isLoggedIn()){
                                CardCounts cardInfo = CardInfo.getCardInfo(card_id);
                                if(cardInfo.collection.size() > 0){
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            cshAddFabBox.setVisibility(View.INVISIBLE);
                                            cshEditFabBox.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                                else{
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            cshAddFabBox.setVisibility(View.VISIBLE);
                                            cshEditFabBox.setVisibility(View.INVISIBLE);
                                        }
                                    });
                                }
                            }
                            else
                            {
                                // When no user is logged in, the add box is made visible and the
                                // edit box is left as it is.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cshAddFabBox.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                });

                // Only the first price object's data is compared, so the change shown belongs to
                // the grade that is listed first.
                String priceChangeStr = getPriceChange(searchResponse.get(0).price[0].data, false);
                priceChange.setText(priceChangeStr);

                // The colour is picked from the sign inside the formatted text, so it must run
                // after getPriceChange and use the same string.
                updatePriceChangeColor(priceChange, priceChangeStr);

                // The grade label also comes from price object 0, which matches the grade the
                // price change was computed for.
                String cardGradeLabel = searchResponse.get(0).price[0].grade;
                TextView cardGrade = (TextView) activity.findViewById(R.id.card_grade);
                cardGrade.setText(cardGradeLabel.toUpperCase());

                // Starts its own background lookup, which updates the watchlist icon later.
                setWatchlistState(searchResponse.get(0), activity);

                // structured info
                String YEAR = searchResponse.get(0).getDetails().get(new CaseInsensitiveString("YEAR"));
                String SET = searchResponse.get(0).getDetails().get(new CaseInsensitiveString("SET"));
                String INSERT = searchResponse.get(0).getDetails().get(new CaseInsensitiveString("INSERT"));
                String NUMBER = searchResponse.get(0).getDetails().get(new CaseInsensitiveString("NUMBER"));
                String PLAYERS = searchResponse.get(0).getDetails().get(new CaseInsensitiveString("PLAYERS"));
                String TEAM = searchResponse.get(0).getDetails().get(new CaseInsensitiveString("TEAM"));
                String NUMBERING = searchResponse.get(0).getDetails().get(new CaseInsensitiveString("NUMBERING"));

                // Each detail value is looked up case-insensitively. A row whose value is missing
                // is hidden, and a value longer than 26 characters is cut to its first 25
                // characters plus "...". For example, a 30-character value is shown as 28
                // characters, while a 26-character value is shown unchanged.
                RelativeLayout year_row =  (RelativeLayout) activity.findViewById(R.id.card_info_year_row);
                RelativeLayout set_row =  (RelativeLayout) activity.findViewById(R.id.card_info_set_row);
                RelativeLayout insert_row =  (RelativeLayout) activity.findViewById(R.id.card_info_insert_row);
                RelativeLayout number_row =  (RelativeLayout) activity.findViewById(R.id.card_info_number_row);
                RelativeLayout players_row =  (RelativeLayout) activity.findViewById(R.id.card_info_players_row);
                RelativeLayout team_row =  (RelativeLayout) activity.findViewById(R.id.card_info_team_row);
                RelativeLayout numbering_row =  (RelativeLayout) activity.findViewById(R.id.card_info_numbering_row);

                if (YEAR != null){
                    if(YEAR.length() > 26)
                        YEAR = YEAR.substring(0,25) + "...";
                    ((TextView) activity.findViewById(R.id.card_info_year)).setText(YEAR);
                }
                else{
                    // Here rows are only hidden, never made visible again. onPageSelected sets
                    // VISIBLE explicitly, because a card bound earlier may have hidden them.
                    year_row.setVisibility(View.GONE);
                }
                if (SET != null){
                    if(SET.length() > 26)
                        SET = SET.substring(0,25) + "...";
                    ((TextView) activity.findViewById(R.id.card_info_set)).setText(SET);
                }
                else{
                    set_row.setVisibility(View.GONE);
                }
                if (INSERT != null){
                    if(INSERT.length() > 26)
                        INSERT = INSERT.substring(0,25) + "...";
                    ((TextView) activity.findViewById(R.id.card_info_insert)).setText(INSERT);
                }
                else{
                    insert_row.setVisibility(View.GONE);
                }
                if (NUMBER != null){
                    if(NUMBER.length() > 26)
                        NUMBER = NUMBER.substring(0,25) + "...";
                    ((TextView) activity.findViewById(R.id.card_info_number)).setText(NUMBER);
                }
                else{
                    number_row.setVisibility(View.GONE);
                }
                if (PLAYERS != null){
                    if(PLAYERS.length() > 26)
                        PLAYERS = PLAYERS.substring(0,25) + "...";
                    ((TextView) activity.findViewById(R.id.card_info_players)).setText(PLAYERS);
                }
                else{
                    players_row.setVisibility(View.GONE);
                }
                if (TEAM != null){
                    if(TEAM.length() > 26)
                        TEAM = TEAM.substring(0,25) + "...";
                    ((TextView) activity.findViewById(R.id.card_info_team)).setText(TEAM);
                }
                else{
                    team_row.setVisibility(View.GONE);
                }
                if (NUMBERING != null){
                    if(NUMBERING.length() > 26)
                        NUMBERING = NUMBERING.substring(0,25) + "...";
                    ((TextView) activity.findViewById(R.id.card_info_numbering)).setText(NUMBERING);
                }
                else{
                    numbering_row.setVisibility(View.GONE);
                }

                // Sends an analytics event through the tracker from CameraActivity. Any failure
                // there is printed so that it cannot stop the screen from being bound.
                JSONObject properties = new JSONObject();
                try {
                    properties.put("source", "sam's test event");
                    CameraActivity.Companion.getMixpanel().track("Android.card displayed", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LOGGER.d("cardsearch:done scanning:");

            }
            else
            {
                // Without price objects, the change text becomes a gray placeholder. The price
                // text falls back separately below.
                LOGGER.e("found null price");
                priceChange.setText("---");
                priceChange.setTextColor(ResourcesCompat.getColor(priceChange.getResources(), R.color.csh_medium_gray, null));
            }
            TextView cardPrice = activity.findViewById(R.id.card_price);
            // The shown price is the first entry of the first price object's data. It needs a
            // non-empty data array, not just a price object.
            if (searchResponse.get(0).price != null && searchResponse.get(0).price.length > 0
            && searchResponse.get(0).price[0].data != null && searchResponse.get(0).price[0].data.length > 0)
            {
                cardPrice.setText(searchResponse.get(0).price[0].data[0].getPrice());
            }
            else
            {
                cardPrice.setText("No pricing data found.");
            }
            // The recent-sales list is given an expanded height, so it is sized to all of its rows
            // rather than scrolling on its own.
            ExpandableHeightListView expandableHeightListView = (ExpandableHeightListView)activity.findViewById(R.id.expandableHeightlist1);

            if (searchResponse.get(0).price != null && searchResponse.get(0).price.length > 0
                    && searchResponse.get(0).price[0] != null
                    && searchResponse.get(0).price[0].data != null)
            {
                // The list is flat: for each price object, a grade header followed by at most five
                // of its entries. For example, two grades with 8 and 3 entries give header, 5,
                // header, 3, which is 10 items.
                ArrayList<IPriceView> recentTransactions = new ArrayList<>();
                // iterate through all different price object and add to adapter
                for (int i = 0; i < searchResponse.get(0).price.length; ++i) {
                    // Arrays.asList wraps the array, and copying it into a new ArrayList allows
                    // the trim below without touching the card's data.
                    ArrayList<Price> slicedData = new ArrayList<>(Arrays.asList(searchResponse.get(0).price[i].data));
                    if (slicedData.size() > 5)
                        slicedData = new ArrayList<>(slicedData.subList(0, 5));

                    // The header carries the grade in upper case. This requires every price object
                    // to have a non-null grade.
                    PriceViewHeader priceViewHeader = new PriceViewHeader();
                    priceViewHeader.grade = searchResponse.get(0).price[i].grade.toUpperCase();
                    recentTransactions.add(priceViewHeader);
                    recentTransactions.addAll(slicedData);
                }
                // The adapter is built with the application context. It becomes the shared static
                // adapter that the page listener later clears and refills.
                Carousel.adapter = new ExpandableHeightListViewAdapter(activity.getApplicationContext(), recentTransactions);
            }
            else
            {
                // With no price data, an empty adapter is still installed, so the listener always
                // has an adapter to clear and fill.
                Carousel.adapter = new ExpandableHeightListViewAdapter(activity.getApplicationContext(),
                        new ArrayList<IPriceView>());
            }
            expandableHeightListView.setExpanded(true);
            expandableHeightListView.setAdapter(Carousel.adapter);

            // Binds the newly selected card. Fields declared inside the listener persist across
            // swipes, because a single listener instance lives as long as the pager.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Size limit for the recent-sales list. Lists with at most this many items are
                // applied as soon as a page is selected, and larger ones wait until scrolling
                // settles.
                int _throttleCharacter = 5;
                int _currentPos = 0;
                // The most recent list built in onPageSelected. It stays set after it has been
                // applied.
                ArrayList<IPriceView> _recentTransactions;
                @Override
                public void onPageScrollStateChanged(int state)
                {
                    // When scrolling stops, any stored list larger than the limit is applied. For
                    // example, a 10-item list that was held back during the swipe is shown once
                    // the pager is idle.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // Every idle event with a stored list above the limit clears and refills
                        // the adapter again, even if nothing changed since the last time.
                        if (_recentTransactions != null && _recentTransactions.size() > _throttleCharacter) {
                            Carousel.adapter.clear();
                            Carousel.adapter.addAll(_recentTransactions);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {
                }

                @Override
                public void onPageSelected(final int position)
                {
                    // The card id is captured for the background lookup. It uses the position
                    // passed in, not _currentPos, which is only updated further down.
                    String card_id = searchResponse.get(position).card_id;
                    // The same add and edit boxes as in init. When no user is logged in they are
                    // left unchanged here.
                    final LinearLayout cshAddFabBox = activity.findViewById(R.id.add_fab_box);
                    final LinearLayout cshEditFabBox = activity.findViewById(R.id.edit_fab_box);
                    CSHApplication.runInBackground(new Runnable(){
                        @Override
                        public void run()
                        {
                            try
                            {
                                if(CSHApplication.isLoggedIn()){
                                    CardCounts cardInfo = CardInfo.getCardInfo(card_id);
                                    if(cardInfo.collection.size() > 0){
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                cshAddFabBox.setVisibility(View.INVISIBLE);
                                                cshEditFabBox.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                    else{
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                cshAddFabBox.setVisibility(View.VISIBLE);
                                                cshEditFabBox.setVisibility(View.INVISIBLE);
                                            }
                                        });
                                    }
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                    LOGGER.w("<<<<<<onPageSelected: " + position);
                    // Assigned before _currentPos is read below, so the later reads of _currentPos
                    // refer to the selected card.
                    _currentPos = position;
                    // Keeps the card that SearchResultActivity sees in step with the visible page.
                    SearchResultActivity.currentCard = searchResponse.get(position);
                    // Fetches the collectors of the new card again, replacing the list shown for
                    // the previous one.
                    createRecyclerview(searchResponse.get(position).card_id);

                    TextView cardLabelView = activity.findViewById(R.id.card_label);
                    setLabel(cardLabelView, searchResponse.get(position).label);

                    // Rebinds the shared report button to this position. The logic matches init,
                    // and here the ripple is also cleared once the card is reported.
                    final MaterialButton reportBtn = activity.findViewById(R.id.report_button);
                    CSHApplication.runInBackground(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if(searchResponse.get(position).getReportStatus()){
                                ThreadUtils.runOnUiThread((new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        reportBtn.setIconResource(R.drawable.ic_report_yellow);
                                        reportBtn.setClickable(false);
                                        reportBtn.setRippleColor(null);
                                    }
                                }));
                            }
                            else{
                                ThreadUtils.runOnUiThread((new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        reportBtn.setIconResource(R.drawable.ic_report);
                                        reportBtn.setClickable(true);
                                    }
                                }));
                            }
                            if(searchResponse.get(position).show_report_button) {
                                ThreadUtils.runOnUiThread((new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        reportBtn.setVisibility(View.VISIBLE);
                                        // Replaces the listener set for the previous card, so a
                                        // click reports only the card at this position.
                                        reportBtn.setOnClickListener(new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View view)
                                            {
                                                if (!searchResponse.get(position).getReportStatus())
                                                {
                                                    CSHApplication.runInBackground(new Runnable()
                                                    {
                                                        @Override
                                                        public void run()
                                                        {
                                                            try
                                                            {
                                                                CardInfo.reportCard(searchResponse.get(position).card_id);
                                                                ThreadUtils.runOnUiThread((new Runnable()
                                                                {
                                                                    @Override
                                                                    public void run()
                                                                    {
                                                                        reportBtn.setIconResource(R.drawable.ic_report_yellow);
                                                                        reportBtn.setClickable(false);
                                                                        searchResponse.get(position).setReportStatus(true);
                                                                    }
                                                                }));
                                                            }
                                                            catch (final ReportCardException e)
                                                            {
                                                                ThreadUtils.runOnUiThread(new Runnable()
                                                                {
                                                                    @Override
                                                                    public void run()
                                                                    {
                                                                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });
                                                            }
                                                            catch (Exception e)
                                                            {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }));
                            }
                            else
                            {
                                ThreadUtils.runOnUiThread((new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        reportBtn.setVisibility(View.GONE);
                                    }
                                }));
                            }
                        }
                    });

                    // The price, grade, watchlist and detail rows are bound from this card's data
                    // when it has price data. Otherwise the price text falls back, the grade and
                    // the detail rows are cleared, and the watchlist icon is looked up for this
                    // card, so none of the previous card's values stay.
                    final TextView c_price = activity.findViewById(R.id.card_price);

                    if (searchResponse.get(position).price != null
                    && searchResponse.get(position).price.length > 0
                    && searchResponse.get(position).price[0].data != null
                    && searchResponse.get(position).price[0].data.length > 0)
                    {
                        c_price.setText(searchResponse.get(position).price[0].data[0].getPrice());

                        String cardGradeLabel = searchResponse.get(position).price[0].grade.toUpperCase();
                        TextView cardGrade = (TextView) activity.findViewById(R.id.card_grade);
                        cardGrade.setText(cardGradeLabel);

                        // The watchlist icon is updated later by its own background lookup.
                        setWatchlistState(searchResponse.get(position), activity);

                        // structured info
                        String YEAR = searchResponse.get(position).getDetails().get(new CaseInsensitiveString("YEAR"));
                        String SET = searchResponse.get(position).getDetails().get(new CaseInsensitiveString("SET"));
                        String INSERT = searchResponse.get(position).getDetails().get(new CaseInsensitiveString("INSERT"));
                        String NUMBER = searchResponse.get(position).getDetails().get(new CaseInsensitiveString("NUMBER"));
                        String PLAYERS = searchResponse.get(position).getDetails().get(new CaseInsensitiveString("PLAYERS"));
                        String TEAM = searchResponse.get(position).getDetails().get(new CaseInsensitiveString("TEAM"));
                        String NUMBERING = searchResponse.get(position).getDetails().get(new CaseInsensitiveString("NUMBERING"));

                        RelativeLayout year_row =  (RelativeLayout) activity.findViewById(R.id.card_info_year_row);
                        RelativeLayout set_row =  (RelativeLayout) activity.findViewById(R.id.card_info_set_row);
                        RelativeLayout insert_row =  (RelativeLayout) activity.findViewById(R.id.card_info_insert_row);
                        RelativeLayout number_row =  (RelativeLayout) activity.findViewById(R.id.card_info_number_row);
                        RelativeLayout players_row =  (RelativeLayout) activity.findViewById(R.id.card_info_players_row);
                        RelativeLayout team_row =  (RelativeLayout) activity.findViewById(R.id.card_info_team_row);
                        RelativeLayout numbering_row =  (RelativeLayout) activity.findViewById(R.id.card_info_numbering_row);

                        // Unlike init, a present value makes its row VISIBLE again, which undoes a
                        // GONE set while an earlier card was shown. Truncation is the same: more
                        // than 26 characters becomes the first 25 plus "...".
                        if (YEAR != null){
                            if(YEAR.length() > 26)
                                YEAR = YEAR.substring(0,25) + "...";
                            ((TextView) activity.findViewById(R.id.card_info_year)).setText(YEAR);
                            year_row.setVisibility(View.VISIBLE);
                        }
                        else{
                            year_row.setVisibility(View.GONE);
                        }
                        if (SET != null){
                            if(SET.length() > 26)
                                SET = SET.substring(0,25) + "...";
                            ((TextView) activity.findViewById(R.id.card_info_set)).setText(SET);
                            set_row.setVisibility(View.VISIBLE);
                        }
                        else{
                            set_row.setVisibility(View.GONE);
                        }
                        if (INSERT != null){
                            if(INSERT.length() > 26)
                                INSERT = INSERT.substring(0,25) + "...";
                            ((TextView) activity.findViewById(R.id.card_info_insert)).setText(INSERT);
                            insert_row.setVisibility(View.VISIBLE);
                        }
                        else{
                            insert_row.setVisibility(View.GONE);
                        }
                        if (NUMBER != null){
                            if(NUMBER.length() > 26)
                                NUMBER = NUMBER.substring(0,25) + "...";
                            ((TextView) activity.findViewById(R.id.card_info_number)).setText(NUMBER);
                            number_row.setVisibility(View.VISIBLE);
                        }
                        else{
                            number_row.setVisibility(View.GONE);
                        }
                        if (PLAYERS != null){
                            if(PLAYERS.length() > 26)
                                PLAYERS = PLAYERS.substring(0,25) + "...";
                            ((TextView) activity.findViewById(R.id.card_info_players)).setText(PLAYERS);
                            players_row.setVisibility(View.VISIBLE);
                        }
                        else{
                            players_row.setVisibility(View.GONE);
                        }
                        if (TEAM != null){
                            if(TEAM.length() > 26)
                                TEAM = TEAM.substring(0,25) + "...";
                            ((TextView) activity.findViewById(R.id.card_info_team)).setText(TEAM);
                            team_row.setVisibility(View.VISIBLE);
                        }
                        else{
                            team_row.setVisibility(View.GONE);
                        }
                        if (NUMBERING != null){
                            if(NUMBERING.length() > 26)
                                NUMBERING = NUMBERING.substring(0,25) + "...";
                            ((TextView) activity.findViewById(R.id.card_info_numbering)).setText(NUMBERING);
                            numbering_row.setVisibility(View.VISIBLE);
                        }
                        else{
                            numbering_row.setVisibility(View.GONE);
                        }

                        // A separate analytics event for cards reached by swiping. As in init,
                        // failures are only printed.
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("source", "sam's test event");
                            CameraActivity.Companion.getMixpanel().track("Android.card detail displayed", properties);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        LOGGER.d("cardsearch:done swiping:");
                    }
                    else
                    {
                        // The change text and the recent sales are cleared further down.
                        c_price.setText("No pricing data found.");
                        ((TextView) activity.findViewById(R.id.card_grade)).setText("");
                        setWatchlistState(searchResponse.get(position), activity);
                        for (int row : new int[]{R.id.card_info_year_row, R.id.card_info_set_row, R.id.card_info_insert_row, R.id.card_info_number_row,
                                R.id.card_info_players_row, R.id.card_info_team_row, R.id.card_info_numbering_row}) {
                            activity.findViewById(row).setVisibility(View.GONE);
                        }
                    }

                    TextView priceChange = activity.findViewById(R.id.card_price_change);
                    if(searchResponse.get(position).price != null
                            && searchResponse.get(position).price.length > 0
                            && searchResponse.get(position).price[0].data != null
                            && searchResponse.get(position).price[0].data.length > 0)
                    {
                        // Indexes by _currentPos, which already equals position because of the
                        // assignment above.
                        String priceChangeStr = getPriceChange(searchResponse.get(_currentPos).price[0].data, false);
                        priceChange.setText(priceChangeStr);

                        updatePriceChangeColor(priceChange, priceChangeStr);
                    }
                    else
                    {
                        // The same gray placeholder as init shows for a card without price data.
                        priceChange.setText("---");
                        priceChange.setTextColor(ResourcesCompat.getColor(priceChange.getResources(), R.color.csh_medium_gray, null));
                    }

                    // update background color
                    Drawable background = activity.getDrawable(R.drawable.gradient);
                    // mutate() gives this drawable its own state, so the colour filter does not
                    // tint other uses of the same resource. It returns the same drawable, which is
                    // why background can be installed below.
                    Drawable tintedBackground = background.mutate();
                    // Maps the page position onto the six entries of the table below, so the
                    // colours repeat every six pages. For example, page 7 uses entry 1.
                    int tintIndex = getPosition(6, position);
                    int[] colorFilters = new int[]{
                        0xffffffff, 0xffffbf00, 0xffcccccc, 0xff00ffff, 0xffffff00, 0xffffa500
                    };
                    // The chosen ARGB value is multiplied into the gradient's colours.
                    int color = colorFilters[tintIndex];
                    tintedBackground.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    View spotlight = activity.findViewById(R.id.spotlight);

                    // Setting the background on every page change replaces the previous tinted
                    // gradient.
                    spotlight.setBackground(background);

                    // refresh expandablelistview
                    ArrayList<IPriceView> recentTransactions = new ArrayList<>();
                    if (searchResponse.get(position).price != null && searchResponse.get(position).price.length > 0
                    && searchResponse.get(position).price[0].data != null
                    && searchResponse.get(position).price[0].data.length > 0)
                    {
                        // iterate through all different price object and add to adapter
                        for (int i = 0; i < searchResponse.get(position).price.length; ++i) {
                            // Each grade gives a header and at most five entries, in the same way
                            // as in init. A card without price data empties the list below.
                            ArrayList<Price> slicedData = new ArrayList<>(Arrays.asList(searchResponse.get(_currentPos).price[i].data));
                            if (slicedData.size() > 5)
                                slicedData = new ArrayList<>(slicedData.subList(0, 5));

                            PriceViewHeader priceViewHeader = new PriceViewHeader();
                            priceViewHeader.grade = searchResponse.get(_currentPos).price[i].grade.toUpperCase();
                            recentTransactions.add(priceViewHeader);
                            recentTransactions.addAll(slicedData);
                        }

                        // performance threshold: larger lists are applied once scrolling stops
                        _recentTransactions = recentTransactions;
                        // At or under the limit, the adapter is refilled at once. Over it, the
                        // list stays only in _recentTransactions until onPageScrollStateChanged
                        // reports idle.
                        if (recentTransactions.size() <= _throttleCharacter) {
                            Carousel.adapter.clear();
                            Carousel.adapter.addAll(_recentTransactions);
                        }
                    }
                    else
                    {
                        _recentTransactions = recentTransactions;
                        Carousel.adapter.clear();
                    }
                }
            });

            // The first argument leaves the drawing order of pages unchanged. The left padding is
            // passed to the transformer together with the two fractions.
            pager.setPageTransformer(false, new ZoomFadeTransformer(
                    pager.getPaddingLeft(), 0.75f, 0.25f));
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            LOGGER.d("CAROUSELEXCEPTION: " + e.getMessage());
            LOGGER.d("CAROUSELEXCEPTION: The index you have entered is invalid");
            // If an array index is out of range during binding, the camera screen is opened again
            // instead of this one.
            Intent intent = new Intent(context, CameraActivity.class);
            // Required because context may not be an activity, and starting an activity from a
            // non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Clears the pause flag and PredictionHandler.locked before the camera screen starts.
            CameraActivity.Companion.setPauseAnalysis(false);
            PredictionHandler.locked = false;
            context.startActivity(intent);
        }
    }

    /**
     * Updates the watchlist icon and SearchResultActivity.isInWatchlist for one card. The lookup
     * runs in the background, and the icon and flag change is posted to the UI thread, where it is
     * skipped once another card has become the current one.
     */
    public static void setWatchlistState(final Card card, final AppCompatActivity activity){
        CSHApplication.runInBackground(new Runnable(){
            @Override
            public void run()
            {
                try
                {
                    // When no user is logged in, the icon is left as it is.
                    if(CSHApplication.isLoggedIn()){
                        CardCounts cardInfo = CardInfo.getCardInfo(card.card_id);
                        final ExtendedFloatingActionButton fabWatchlist = activity.findViewById(R.id.add_watchlist);
                        // in_watchlist chooses between the checked icon and the plain one, and
                        // sets the flag that the Watch button toggles, so calling this again
                        // after a swipe replaces the previous card's state.
                        if(cardInfo.in_watchlist){
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (SearchResultActivity.currentCard != card)
                                        return;
                                    SearchResultActivity.isInWatchlist = true;
                                    fabWatchlist.setIcon(activity.getResources().getDrawable(R.drawable.watchlistcheck));
                                }
                            });
                        }
                        else{
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (SearchResultActivity.currentCard != card)
                                        return;
                                    SearchResultActivity.isInWatchlist = false;
                                    fabWatchlist.setIcon(activity.getResources().getDrawable(R.drawable.watchlist));
                                }
                            });
                        }
                    }
                }catch(Exception e){
                    // Failures are printed and logged together with the card id. The icon keeps
                    // whatever it showed before.
                    e.printStackTrace();
                    LOGGER.e("error editing card in card detail: card_id: " + card.card_id);
                }
            }
        });
    }

    /**
     * Wraps pos into the range 0 to length-1 for non-negative pos. For example, with length 6, pos
     * 4 gives 4, pos 6 gives 0 and pos 13 gives 1.
     */
    public static int getPosition(int length, int pos){
        int output = 0;
        // Position 0 and positions below length are returned as they are, without logging.
        if(pos == 0)
            return 0;
        if(pos < length)
            return pos;
        else{
            // Both branches give pos % length. Only wrapped positions reach the debug logging
            // below.
            if(pos % length == 0)
                output = 0;
            else
                output = pos % length;
            LOGGER.d("Carousel:result:" + output);
            LOGGER.d("Carousel:length:" + length);
            LOGGER.d("Carousel:pos:" + pos);
            return output;
        }
    }

    /**
     * Formats the change from prices[1] to prices[0], with prices[1] as the base of the
     * percentage. The result is the signed amount from Price.convertToCurrency followed by the
     * percentage, or only the signed percentage when appendPercentageOnly is set.
     */
    public static String getPriceChange(Price[] prices, boolean appendPercentageOnly){

        // The zero-change text is returned for null input, fewer than two prices, or two equal
        // prices.
        String output = "$0.00 (0.0%)";
        if(appendPercentageOnly)
            output = "0.0%";
        // Only the first two entries are compared. Any later entries have no effect on the result.
        if(prices != null && prices.length > 1){
            // A drop: if prices[1] is 10 and prices[0] is 8, diff is 2 and the percentage is 200 /
            // 10 = 20, formatted as "-" followed by the currency of 2.0 and "(20.00%)".
            if(prices[1].price > prices[0].price){
                double diff = (prices[1].price - prices[0].price);
                double percCt = calculatePercentage(diff, prices[1].price);
                if(!appendPercentageOnly){
                    output = String.format("-%s (%.2f%%)",
                            Price.convertToCurrency(diff),
                            percCt);
                }
                else{
                    output = String.format("-%.2f%%", percCt);
                }
            }
            else if(prices[1].price < prices[0].price){
                // A rise: if prices[0] is 12 and prices[1] is 10, diff is 2 and the percentage is
                // 20, so the text starts with "+". updatePriceChangeColor relies on these sign
                // characters.
                double diff = (prices[0].price - prices[1].price);
                // The divisor is prices[1].price. With double arithmetic, a zero value gives
                // infinity rather than an exception.
                double percCt = calculatePercentage(diff, prices[1].price);
                if(!appendPercentageOnly){
                    output = String.format("+%s (%.2f%%)",
                            Price.convertToCurrency(diff),
                            percCt);
                }
                else{
                    output = String.format("+%.2f%%", percCt);
                }
            }

        }
        return output;
    }

    /**
     * Returns a as a percentage of b, for example 2 of 10 gives 20.0. No rounding is applied here,
     * and the callers format the result to two decimals.
     */
    public static double calculatePercentage(double a, double b){
        return ((( (a * 100)) / b ));
    }

    /**
     * Shows the label in upper case and shrinks the text as the label gets longer.
     */
    public static void setLabel(TextView cardLabelView, String cardLabel)
    {
        // A null label leaves the view's current text and size unchanged.
        if (cardLabel == null)
            return;

        cardLabelView.setText(cardLabel.toUpperCase());

        // The length of the original label picks the size: 41 or more characters give 14sp, 21 to
        // 40 give 16sp, and 20 or fewer give 18sp. For example, a 25-character label gets 16sp.
        int labelLength = cardLabel.length();
        if (labelLength > 40)
            cardLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        else if (labelLength > 20)
            cardLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        else
            cardLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    /**
     * Colours the change text from the sign inside the string: green for "+", red for "-", and
     * gray for the zero-change text, which contains neither.
     */
    public static void updatePriceChangeColor(TextView priceChange, String priceChangeStr)
    {
        // "+" is checked first, so a string that contains both signs is shown green.
        if (priceChangeStr.contains("+"))
            priceChange.setTextColor(ResourcesCompat.getColor(priceChange.getResources(),
                    R.color.csh_price_up_green, null));
        else if (priceChangeStr.contains("-"))
            priceChange.setTextColor(ResourcesCompat.getColor(priceChange.getResources(),
                    R.color.csh_price_down_red, null));
        else
            priceChange.setTextColor(ResourcesCompat.getColor(priceChange.getResources(),
                    R.color.csh_medium_gray, null));

    }

    /**
     * Loads the collectors of a card and hands them to collectorsUI. It does nothing when no user
     * is logged in, so the collectors box then keeps its current state.
     */
    public static void createRecyclerview(String cardId) {
        if (CSHApplication.isLoggedIn())
        {
            CSHApplication.runInBackground(new Runnable()
            {
                @Override
                public void run(){
                    try
                    {
                        // The collectors are requested with second argument 0. Any exception is
                        // printed, and the views are not changed.
                        ArrayList<Followers> collectors = Collection.getCollectors(
                                cardId, 0).profiles;
                        ThreadUtils.runOnUiThread((new Runnable(){
                            @Override
                            public void run() {
                                // The fragment manager is read from SearchResultActivity.activity
                                // when the result arrives, so that activity must still be set by
                                // then.
                                FragmentManager fragmentManager =
                                        SearchResultActivity.activity.getSupportFragmentManager();
                                collectorsUI(collectors, fragmentManager);
                            }
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Replaces the collectors list shown in SearchResultActivity.activity. It checks the login
     * again and posts the work to the UI thread itself, so it can be called from any thread.
     */
    public static void collectorsUI(final ArrayList<Followers> collectors, final FragmentManager fragmentManager) {
        if (CSHApplication.isLoggedIn())
        {
            // Runs on the UI thread even when called from it, because ThreadUtils.runOnUiThread is
            // used unconditionally.
            ThreadUtils.runOnUiThread((new Runnable() {
                @Override
                public void run() {
                    LinearLayout collectorsBox = SearchResultActivity.activity.findViewById(R.id.collectors_box);
                    RecyclerView recyclerView = SearchResultActivity.activity.findViewById(R.id.collectors_recyclerview);

                    CollectorsListAdapter adapterData;
                    // A non-empty list shows the box with these collectors.
                    if (collectors.size() > 0)
                    {
                        collectorsBox.setVisibility(View.VISIBLE);
                        adapterData = new CollectorsListAdapter(collectors, fragmentManager);
                    }
                    else
                    {
                        // An empty list hides the box and still installs an empty adapter, so the
                        // previous card's collectors do not remain in the view.
                        collectorsBox.setVisibility(View.GONE);
                        adapterData = new CollectorsListAdapter(new ArrayList<>(), fragmentManager);
                    }

                    // The adapter's contents do not change the RecyclerView's own size, so it can
                    // skip a layout pass when items change.
                    recyclerView.setHasFixedSize(true);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());

                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(adapterData);

                    // Replaces the scroll listener added by the previous call with a new one.
                    recyclerView.clearOnScrollListeners();
                    recyclerView.addOnScrollListener(new CollectorsListScrollListener());
                }
            }));
        }
    }
}
