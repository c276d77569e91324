/*
 * Shows a fixed grid of avatar images and sends the chosen one back to the profile screen.
 * onCreate fills a GridViewAdapter with AvatarItem entries in display order, binds it to the grid
 * and wires the back arrow. Tapping a cell starts ProfileActivity with that item's name in the
 * "selectedAvatar" extra, finishes this activity and plays the slide-down exit animation. The back
 * arrow takes the same path without the extra, so a cancel reaches ProfileActivity with no
 * selection attached.
 */
package com.lormedor.android.ui.profile.avatar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.profile.ProfileActivity;

import java.util.ArrayList;

public class AvatarActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();

    private GridView gridview = null;
    private GridViewAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);

        gridview = (GridView) findViewById(R.id.avatar_grid);

        // Entries appear in the order they are added, so grid position i is items.get(i). Each
        // entry pairs a name with a drawable resource: getResId() supplies the image shown and
        // getName() the value sent back when the cell is tapped.
        adapter = new GridViewAdapter();
        adapter.addItem(new AvatarItem("gridImg1", "basketball_kobe_bryant", R.drawable.basketball_kobe_bryant));
        adapter.addItem(new AvatarItem("gridImg2", "baseball_cody_bellinger", R.drawable.baseball_cody_bellinger));
        adapter.addItem(new AvatarItem("gridImg3", "baseball_alex_bregman", R.drawable.baseball_alex_bregman));
        adapter.addItem(new AvatarItem("gridImg4", "baseball_alex_rodriguez", R.drawable.baseball_alex_rodriguez));
        adapter.addItem(new AvatarItem("gridImg5", "baseball_andrew_benintendi", R.drawable.baseball_andrew_benintendi));
        adapter.addItem(new AvatarItem("gridImg6", "baseball_mike_trout", R.drawable.baseball_mike_trout));
        adapter.addItem(new AvatarItem("gridImg7", "baseball_ozzie_albies", R.drawable.baseball_ozzie_albies));
        adapter.addItem(new AvatarItem("gridImg8", "baseball_shohei_ohtani", R.drawable.baseball_shohei_ohtani));
        adapter.addItem(new AvatarItem("gridImg9", "basketball_bill_walton", R.drawable.basketball_bill_walton));
        adapter.addItem(new AvatarItem("gridImg10", "basketball_buddy_hield", R.drawable.basketball_buddy_hield));
        adapter.addItem(new AvatarItem("gridImg11", "sport_women_4", R.drawable.sport_women_4));
        adapter.addItem(new AvatarItem("gridImg12", "basketball_michael_jordan", R.drawable.basketball_michael_jordan));
        adapter.addItem(new AvatarItem("gridImg13", "basketball_nate_archibald", R.drawable.basketball_nate_archibald));
        adapter.addItem(new AvatarItem("gridImg14", "sport_women_2", R.drawable.sport_women_2));
        adapter.addItem(new AvatarItem("gridImg15", "basketball_stephen_curry", R.drawable.basketball_stephen_curry));
        adapter.addItem(new AvatarItem("gridImg16", "sport_women_3", R.drawable.sport_women_3));
        adapter.addItem(new AvatarItem("gridImg17", "basketball_zion_williamson", R.drawable.basketball_zion_williamson));
        adapter.addItem(new AvatarItem("gridImg18", "sport_women_1", R.drawable.sport_women_1));
        adapter.addItem(new AvatarItem("gridImg19", "football_jeremy_roenick", R.drawable.football_jeremy_roenick));
        adapter.addItem(new AvatarItem("gridImg20", "football_joe_burrow", R.drawable.football_joe_burrow));
        adapter.addItem(new AvatarItem("gridImg21", "football_justin_herbert_2", R.drawable.football_justin_herbert_2));
        adapter.addItem(new AvatarItem("gridImg22", "football_tom_brady_1_2", R.drawable.football_tom_brady_1_2));
        adapter.addItem(new AvatarItem("gridImg23", "footbals_jack_wilson", R.drawable.footbals_jack_wilson));
        adapter.addItem(new AvatarItem("gridImg24", "hockey_jesse_puljijarvi", R.drawable.hockey_jesse_puljijarvi));
        adapter.addItem(new AvatarItem("gridImg25", "hockey_miro_heiskanen_2", R.drawable.hockey_miro_heiskanen_2));
        adapter.addItem(new AvatarItem("gridImg26", "hockey_sergei_makarov_2", R.drawable.hockey_sergei_makarov_2));
        adapter.addItem(new AvatarItem("gridImg27", "hockey_tim_horton", R.drawable.hockey_tim_horton));
        adapter.addItem(new AvatarItem("gridImg28", "hockey_wayne_gretzky", R.drawable.hockey_wayne_gretzky));

        // The adapter is attached only after every item is added, so the grid sees the full count
        // on its first layout; items added later would need notifyDataSetChanged() to show up.
        gridview.setAdapter(adapter);

        ImageButton backArrowView = findViewById(R.id.back_arrow);
        backArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back starts a new ProfileActivity instead of only finishing, and finish()
                // then drops this screen from the back stack. overridePendingTransition comes
                // right after these calls so the slide-down replaces the default transition.
                startActivity(new Intent(AvatarActivity.this, ProfileActivity.class));
                finish();
                overridePendingTransition(R.anim.none, R.anim.slide_down);
            }
        });
    }

    /**
     * Backs the grid with a plain list. getItemId returns the position itself, so ids stay valid
     * only while the list order does not change.
     */
    private class GridViewAdapter extends BaseAdapter {
        ArrayList<AvatarItem> items = new ArrayList<AvatarItem>();

        @Override
        public int getCount() {
            return items.size();
        }

        public void addItem(AvatarItem item) {
            items.add(item);
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates gridview_avatar_item with attachToRoot false because GridView adds the returned
         * view itself. The item for this position is held in a final local so the click listener
         * sends that item and not one from a later call.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Context context = viewGroup.getContext();
            final AvatarItem avatarItem = items.get(i);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.gridview_avatar_item, viewGroup, false);

            ImageView imageView = view.findViewById(R.id.iv_icon);
            imageView.setImageResource(avatarItem.getResId());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String selectedAvatar = avatarItem.getName().toString();
                    Intent intent = new Intent(AvatarActivity.this, ProfileActivity.class);
                    // The receiving activity reads the choice under this key, so both sides must
                    // use the same string.
                    intent.putExtra("selectedAvatar", selectedAvatar);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.none, R.anim.slide_down);
                }
            });

            return view;
        }
    }


}
