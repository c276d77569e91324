/*
 * Backs the rows of the grade chooser sheet: each row shows a grade and its quantity with minus
 * and plus buttons. The quantity itself lives in ChooseGradeBottomSheetFragment, reached through
 * static decrement, increment and getQuantity by row position, and the row only displays and
 * restyles it. The constructor writes the starting list to shared preferences as JSON, and
 * CardDetailActivity.addCardsToCollection later diffs the edited counts against it. The static
 * pageStatus and totalCount are set by callers; in "album" mode no row can exceed totalCount.
 */
package com.lormedor.android.ui.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormedor.android.R;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.search.ChooseGradeBottomSheetFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ChooseGradeAdapter extends ArrayAdapter<GradeQuantitySelector> {
    private static final Logger LOGGER = new Logger();
    ArrayList<GradeQuantitySelector> collections;
    /**
     * Set by CardDetailActivity.onCreate; only "album" changes the behaviour here.
     */
    public static String pageStatus;
    /**
     * Per-row upper bound, used only in "album" mode.
     */
    public static int totalCount;

    /**
     * commit writes synchronously, so the snapshot exists before any edit; each new adapter
     * replaces the previous snapshot under the same key.
     */
    public ChooseGradeAdapter(Context context, ArrayList<GradeQuantitySelector> arrCollection) {
        super(context, 0, arrCollection);
        collections = arrCollection;

        SharedPreferences settings = getContext().getSharedPreferences("original_card_quantity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(arrCollection);
        editor.putString("current_list", json);
        editor.commit();
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        GradeQuantitySelector collection = getItem(position);

        // A new row is inflated on every call and convertView is ignored, so each row's listeners
        // and styling are always set from scratch.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.choose_grade_row, parent, false);

        // Lookup view for data population
        TextView gradeView = (TextView) v.findViewById(R.id.cgr_grade);
        if (gradeView != null){
            gradeView.setText(collection.getGrade());
        }
        TextView quantity = (TextView) v.findViewById(R.id.quantity);

        // A null quantity is shown as "0".
        if (collection.getQuantity() != null) {
            quantity.setText(String.valueOf(collection.getQuantity()));
        } else {
            quantity.setText("0");
        }

        final Button decreaseQuantity = (Button) v.findViewById(R.id.decrease_quantity);

        final Button increaseQuantity = (Button)v.findViewById((R.id.increase_quantity));

        final ImageView checkIcon = (ImageView)v.findViewById(R.id.check_icon_selected_grade);

        decreaseQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LOGGER.d("GRADEPICKER:minus clicked on :"+position);
                // The displayed text is read back from the fragment rather than computed here, so
                // the row always shows the fragment's value; plus is re-enabled because a decrease
                // always leaves room below the cap.
                ChooseGradeBottomSheetFragment.decrement(position);
                String quantityText = ChooseGradeBottomSheetFragment.getQuantity(position);
                quantity.setText(quantityText);
                increaseQuantity.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#AAAAAA")));
                increaseQuantity.setEnabled(true);

                // At zero the minus button turns dark grey and the check mark is hidden; the
                // button stays enabled.
                if (Integer.parseInt(quantityText) == 0) {
                    decreaseQuantity.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#565656")));
                    checkIcon.setVisibility(View.INVISIBLE);
                }

            }
        });

        increaseQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LOGGER.d("GRADEPICKER:plus clicked on :"+position);
                // In "album" mode the increment is skipped at the cap; for example, with
                // totalCount 2 and quantity 2, a tap leaves the value at 2.
                if(pageStatus != null && pageStatus.equals("album")) {
                    String ret = ChooseGradeBottomSheetFragment.getQuantity(position);
                    int h = Integer.parseInt(ret);
                    if (h < totalCount) {
                        ChooseGradeBottomSheetFragment.increment(position);
                    }
                }else {
                    ChooseGradeBottomSheetFragment.increment(position);
                }
                String quantityText = ChooseGradeBottomSheetFragment.getQuantity(position);
                quantity.setText(quantityText);
                decreaseQuantity.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#AAAAAA")));
                checkIcon.setVisibility(View.VISIBLE);

                // Plus is greyed and disabled once the quantity reaches totalCount, and the next
                // minus tap re-enables it.
                if(pageStatus != null && pageStatus.equals("album") && Integer.parseInt(quantityText) >= totalCount) {
                    increaseQuantity.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#565656")));
                    increaseQuantity.setEnabled(false);
                }
            }
        });

        // The initial styling matches what the click handlers produce: quantities above zero get
        // an active minus button and a visible check mark.
        if (collection.getQuantity() != null && collection.getQuantity().intValue() > 0) {
            //active
            decreaseQuantity.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#AAAAAA")));
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            //grey
            decreaseQuantity.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#565656")));
            checkIcon.setVisibility(View.INVISIBLE);
        }
        if(pageStatus != null && pageStatus.equals("album")) {
            if((collection.getQuantity() != null ? collection.getQuantity().intValue() : 0) < totalCount) {
                increaseQuantity.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#AAAAAA")));
                increaseQuantity.setEnabled(true);
            }else{
                increaseQuantity.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#565656")));
                increaseQuantity.setEnabled(false);
            }
        }

        // The bottom border is hidden when there is only one row, and on the last row.
        int count = collections.size();
        final View borderLine = v.findViewById(R.id.collection_bottom_border);
        if (count < 2) {
            borderLine.setVisibility(View.INVISIBLE);
        } else {
            if (position == count - 1) {
                borderLine.setVisibility(View.INVISIBLE);
            }
        }

        return v;
    }

}
