/*
 * Shows the list of grading companies and sends the user to the tier menu for the one they pick.
 * onCreate fetches the graders in the background into the static companies array, then calls
 * initList on the UI thread. initList adds the header, builds an ArrayAdapter whose rows get a
 * per-grader logo, and routes taps to handleItemClick. handleItemClick opens the matching tier
 * activity and closes this list. The static card, cartItems, oldProductId and isItemInCart fields
 * hold the item being graded for other screens; GradingTierCGCActivity reads card.
 */
package com.lormedor.android.ui.grading;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.CartItem;
import com.lormedor.android.api.deserialize.service.GradingCompany;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

/**
 * Activity for rendering the grading list view menu
 */
public class GradingCompanyActivity extends AppCompatActivity {

    // Logger for printing error messages
    private static final Logger LOGGER = new Logger();

    // Create listview instance
    private ListView listView;
    /**
     * Set only in initList; handleItemClick reads it, so taps are handled only after the fetch has
     * succeeded.
     */
    ArrayAdapter<GradingCompany> adapter;
    /**
     * Static and replaced on every successful fetch, so it keeps the most recent grader list.
     */
    public static GradingCompany[] companies;

    // Context variables for populating menu for each list item
    public static String oldProductId;
    /**
     * GradingTierCGCActivity reads this card when the server returns no max declared value.
     */
    public static Card card;
    public static CartItem[] cartItems;
    public static boolean isItemInCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grading_listview);
        // This outer catch sees only errors thrown while scheduling the task; fetch errors are
        // caught inside the Runnable.
        try {
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A blocking network call, kept off the main thread.
                        companies = com.lormedor.android.api.service.GradingCompany.getGraders().graders;
                        // Views may only be touched on the UI thread, so building the list is
                        // posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initList();
                            }
                        });
                    } catch (Exception e) {
                        // On failure initList never runs, so the list stays empty and the close
                        // button gets no listener.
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
     * Method to initialize listview, listener and header
     */
    private void initList() {
        // Find ListView reference
        listView = findViewById(R.id.list_view);

        // Inflate the listheader
        View headerView = getLayoutInflater().inflate(getHeaderId(), null);

        // Add header view to the listview
        listView.addHeaderView(headerView);

        // X-mark/close button to go back
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Create the ArrayAdapter
        adapter = new ArrayAdapter<GradingCompany>
                (this, 0, companies) {
            // Reuses a recycled row when the list passes one in and inflates a new row only when
            // view is null.
            @NonNull
            @Override
            public View getView(int position, View view, @NonNull ViewGroup parent) {
                if (view == null)
                    view = LayoutInflater.from(getContext()).inflate(R.layout.activity_grading_company, parent, false);

                // Categorize item as separate instance of grading company object
                GradingCompany currentTier = getItem(position);

                // Create grading tier text views
                TextView tierName = view.findViewById(R.id.tier_name);
                // Each row shows the grader's name and description from the fetched object.
                TextView tierDescription = view.findViewById(R.id.tier_description);
                tierName.setText(currentTier.name);
                tierDescription.setText(currentTier.description);

                // Runs last so the per-grader logo and layout changes apply to the fully filled
                // row.
                applyItemDecorator(view, currentTier);
                return view;
            }
        };
        // The header is added before setAdapter, which older ListView versions require.
        listView.setAdapter(adapter);

        // Create handler when users click on each list item
        listView.setOnItemClickListener
                (new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                        // Delegate to the click handler
                        handleItemClick(position);
                    }
                });
    }

    /**
     * @param position
     * Handler for when an item in the ListView is clicked
     * Opens the grading tier menu of the chosen grader
     */
    public void handleItemClick(int position) {
        // The header row has no grader behind it
        if (position < 1) return;
        // Determine which grader was clicked and transition to the corresponding menu
        // (position is offset by one because of the list header)
        String grader = adapter.getItem(position - 1).uuid;
        Intent nextActivity = null;
        // The header takes position 0, so tapping the first company gives position 1 and reads
        // adapter item 0. Its uuid picks the tier screen, using the same ids as
        // applyItemDecorator.
        switch (grader) {
            case "96da6ce6-d290-472d-8649-b8f662c46fc8":
                nextActivity= new Intent(this, GradingTierCGCActivity.class);
                break;
            case "ab3fac61-3178-49e2-a255-cf3ea97e423c":
                nextActivity = new Intent(this, GradingTierBGSActivity.class);
                break;
            case "bd31c87f-3e6d-4730-81e6-acb12dc86294":
                nextActivity = new Intent(this, GradingTierArenaClubActivity.class);
        }
        if (nextActivity == null) return;
        startActivity(nextActivity);
        // Finishing this screen removes the list from the back stack, so back from a tier menu
        // does not return here.
        finish();
    }

    /**
     * A decorator method for each list item
     * @param view
     * @param currentTier
     * Modifies UI elements for each list item based on which grader a list item corresponds to
     */
    public void applyItemDecorator(View view, GradingCompany currentTier) {
        ImageView boxTierLogo = view.findViewById(R.id.logo);
        LinearLayout textBox = view.findViewById(R.id.text_box);
        // Restore the text box's inflated layout params, since a reused row may carry the
        // third grader's params.
        Object inflatedParams = textBox.getTag(R.id.text_box);
        if (inflatedParams == null) {
            textBox.setTag(R.id.text_box, textBox.getLayoutParams());
        } else {
            textBox.setLayoutParams((ViewGroup.LayoutParams) inflatedParams);
        }
        // Keys on the same grader ids as handleItemClick. An id not listed here leaves the row's
        // logo as it is.
        switch (currentTier.uuid) {
            case "96da6ce6-d290-472d-8649-b8f662c46fc8":
                boxTierLogo.setImageResource(R.drawable.cgc_nobg);
                break;
            case "ab3fac61-3178-49e2-a255-cf3ea97e423c":
                boxTierLogo.setImageResource(R.drawable.bgs_nobg);
                break;
            case "bd31c87f-3e6d-4730-81e6-acb12dc86294":
                boxTierLogo.setImageResource(R.drawable.arena_club_white_outline_nobg);
                // For the third grader, the text box uses WRAP_CONTENT width, MATCH_PARENT height
                // and weight 5, which changes how it shares the row with the logo.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 5;
                textBox.setLayoutParams(params);
                break;
        }
    }

    /**
     * @return
     * Returns the corresponding id of the layout header view
     */
    public int getHeaderId() {
        // Inflated once in initList and added as the list's header view.
        return R.layout.activity_grading_comp_header;
    }
}
