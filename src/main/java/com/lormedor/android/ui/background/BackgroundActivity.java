/*
 * Lets the user pick a profile background from a fixed grid of drawables and upload the chosen
 * item's name. onResume re-reads the subscription flag and rebuilds the adapter, and getView
 * decides from that flag whether a cell is locked. A tap on a locked cell opens the subscription
 * dialog with the shared BillingManager. A tap on an unlocked cell stores selectedPosition and
 * redraws the grid, which highlights the cell and reveals the upload button. Upload sends the name
 * from a background thread and then leaves the activity on the UI thread.
 */
package com.lormedor.android.ui.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.user.User;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.subs.BackgroundSubscriptionFragment;
import com.lormedor.android.ui.subs.BillingManager;
import com.lormedor.android.util.TopCropImageView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class BackgroundActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();
    private GridView gridview = null;
    private GridViewAdapter adapter = null;
    /**
     * Index into the adapter's list, or -1 when nothing is chosen. getView reads it for the
     * highlight and the upload button, and it is not reset in onResume.
     */
    public int selectedPosition = -1;
    BillingManager billingManager;
    /**
     * Re-read from the "pref" preferences on every resume, so lock overlays change once the stored
     * flag changes.
     */
    boolean subscribeStatus = false;
    /**
     * When true, every cell is built unlocked whatever subscribeStatus holds.
     */
    public boolean fromBillManager = false;
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        // to listen for users hitting back button
        ImageButton backArrowButton = (ImageButton) findViewById(R.id.back_arrow);
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A fresh BillingManager per resume; locked-cell taps hand this instance to the
        // subscription dialog.
        billingManager = new BillingManager(BackgroundActivity.this);
        SharedPreferences settings = getSharedPreferences("pref", MODE_PRIVATE);
        subscribeStatus = settings.getBoolean("subscribeStatus", false);
        // The adapter is rebuilt after subscribeStatus is read, so each cell's lock state uses the
        // fresh value.
        initiateGridView();
    }
    /**
     * Each item's id equals its list position, so position 0 to 20 maps directly to these entries.
     */
    private void initiateGridView(){
        gridview = (GridView) findViewById(R.id.background_grid);
        adapter = new GridViewAdapter();
        // The first five items (0 to 4) are non-premium; all later ones are premium and may be
        // locked.
        adapter.addItem(new BackgroundItem(0, "CSH_BG_Baseball",false, R.drawable.csh_bg_baseball));
        adapter.addItem(new BackgroundItem(1, "CSH_BG_Basketball",false, R.drawable.csh_bg_basketball));
        adapter.addItem(new BackgroundItem(2, "CSH_BG_F1",false, R.drawable.csh_bg_f1));
        adapter.addItem(new BackgroundItem(3, "CSH_BG_Football",false, R.drawable.csh_bg_football));
        adapter.addItem(new BackgroundItem(4, "CSH_BG_Pokemon", false, R.drawable.csh_bg_pokemon));
        adapter.addItem(new BackgroundItem(5, "CSH_PREM_BG_Ill_Baseball", true, R.drawable.csh_prem_bg_ill_baseball));
        adapter.addItem(new BackgroundItem(6, "CSH_PREM_BG_Ill_Basketball", true, R.drawable.csh_prem_bg_ill_basketball));
        adapter.addItem(new BackgroundItem(7, "CSH_PREM_BG_Ill_F1", true, R.drawable.csh_prem_bg_ill_f1));
        adapter.addItem(new BackgroundItem(8, "CSH_PREM_BG_Ill_Football", true, R.drawable.csh_prem_bg_ill_football));
        adapter.addItem(new BackgroundItem(9, "CSH_PREM_BG_Ill_Magic", true, R.drawable.csh_prem_bg_ill_magic));
        adapter.addItem(new BackgroundItem(10, "CSH_PREM_BG_Ill_Soccer", true, R.drawable.csh_prem_bg_ill_soccer));
        adapter.addItem(new BackgroundItem(11, "CSH_PREM_BG_BlueRain", true, R.drawable.csh_prem_bg_bluerain));
        adapter.addItem(new BackgroundItem(12, "CSH_PREM_BG_BlueMosaic", true, R.drawable.csh_prem_bg_bluemosaic));
        adapter.addItem(new BackgroundItem(13, "CSH_PREM_BG_Geometric", true, R.drawable.csh_prem_bg_geometric));
        adapter.addItem(new BackgroundItem(14, "CSH_PREM_BG_Gold", true, R.drawable.csh_prem_bg_gold));
        adapter.addItem(new BackgroundItem(15, "CSH_PREM_BG_GoldRefractor", true, R.drawable.csh_prem_bg_goldrefractor));
        adapter.addItem(new BackgroundItem(16, "CSH_PREM_BG_GreenMosaic", true, R.drawable.csh_prem_bg_greenmosaic));
        adapter.addItem(new BackgroundItem(17, "CSH_PREM_BG_Grid", true, R.drawable.csh_prem_bg_grid));
        adapter.addItem(new BackgroundItem(18, "CSH_PREM_BG_OrangeWave", true, R.drawable.csh_prem_bg_orangewave));
        // The name string is uploaded verbatim, so it must be the key BackgroundMapping reads back.
        adapter.addItem(new BackgroundItem(19, "CSH_PREM_BG_PinkRefractor", true, R.drawable.csh_prem_bg_pinkrefractor));
        adapter.addItem(new BackgroundItem(20, "CSH_PREM_BG_PurpleRefractor", true, R.drawable.csh_prem_bg_purplerefractor));
        gridview.setAdapter(adapter);
    }
    private class GridViewAdapter extends BaseAdapter {
        ArrayList<BackgroundItem> items = new ArrayList<BackgroundItem>();

        @Override
        public int getCount(){
            return items.size();
        }

        public void addItem(BackgroundItem item){
            items.add(item);
        }

        @Override
        public BackgroundItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the item id, as the list is fixed after initiateGridView.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            BackgroundItem item = items.get(position);
            View gridview;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridview = inflater.inflate(R.layout.gridview_background_item, parent, false);
            final TopCropImageView rectImage = gridview.findViewById(R.id.iv_icon);
            rectImage.setImageResource(item.getResId());
            RelativeLayout backgroundLayout = gridview.findViewById(R.id.background_item);
            // highlight the background layout if it matches selected position
            if (position == selectedPosition) {
                backgroundLayout.setBackgroundResource(R.drawable.background_item_border);
            } else {
                backgroundLayout.setBackgroundResource(0);
            }
            // The upload button lives in the activity layout, outside the grid. Every getView call
            // resets its visibility and replaces its listener, so the last call's listener is the
            // one kept.
            final View uploadBtn = findViewById(R.id.upload_selected_background);
            // show upload button
            if (selectedPosition > -1) {
                uploadBtn.setVisibility(View.VISIBLE);
            // hide upload button
            } else {
                uploadBtn.setVisibility(View.INVISIBLE);
            }
            uploadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selectedPosition is read at click time, not when the listener was made, so
                    // the latest selection is uploaded.
                    if (selectedPosition > -1) {
                        final String backgroundImg = adapter.getItem(selectedPosition).name;
                        // The profile update runs off the UI thread. Leaving the screen must go
                        // through runOnUiThread; on failure the trace is printed, a message is
                        // shown and the activity stays open.
                        CSHApplication.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    User.updateProfileBackground(backgroundImg);
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            onBackPressed();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(BackgroundActivity.this, "Could not update background", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
            MaterialButton premiumImg = gridview.findViewById(R.id.lock_icon);
            // if the image is premium, display the lock overlay only if the user isn't subscribed
            // and isn't coming from the bill manager
            if ((item.getIsPremium() && !subscribeStatus) && !fromBillManager ) {
                premiumImg.setVisibility(View.VISIBLE);
                // A one-element array lets the anonymous listener change a captured local. It
                // blocks a second dialog from rapid taps until the 1000 ms reset below runs.
                final boolean[] premiumImageClicked = {false};
                gridview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!premiumImageClicked[0]) {
                            premiumImageClicked[0] = true;
                            BackgroundSubscriptionFragment backgroundSubscriptionFragment = new BackgroundSubscriptionFragment();
                            // The manager is assigned before show so the dialog has it when it
                            // starts.
                            backgroundSubscriptionFragment.billingManager = billingManager;
                            backgroundSubscriptionFragment.show(getSupportFragmentManager(), "purchase premium subscription from BackgroundActivity");
                            // wait one second before allowing that click listener to activate
                            new Handler().postDelayed(() -> {
                                premiumImageClicked[0] = false;
                            }, 1000);

                        }
                    }
                });

            } else {
                premiumImg.setVisibility(View.INVISIBLE);
                gridview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // notifyDataSetChanged makes the grid call getView again, which moves the
                        // highlight and shows the upload button now that selectedPosition > -1.
                        selectedPosition = position;
                        GridViewAdapter.this.notifyDataSetChanged();
                    }
                });
            }
            return gridview;
        }
    }
}
