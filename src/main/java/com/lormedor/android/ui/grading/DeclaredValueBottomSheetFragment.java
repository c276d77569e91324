/*
 * Bottom sheet showing a card title and a prefilled declared-value field; callers set the public
 * cardTitle and value before the view is created, because onCreateView reads them only once.
 */
package com.lormedor.android.ui.grading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lormedor.android.R;
import com.lormedor.android.tools.Logger;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DeclaredValueBottomSheetFragment extends BottomSheetDialogFragment {

    private static final Logger LOGGER = new Logger();
    /**
     * Empty defaults make an unset title or value show as blank text.
     */
    public String cardTitle = "";
    public String value = "";
    private static final String STATE_CARD_TITLE = "cardTitle";
    private static final String STATE_VALUE = "value";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CARD_TITLE, cardTitle);
        outState.putString(STATE_VALUE, value);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cardTitle = savedInstanceState.getString(STATE_CARD_TITLE, cardTitle);
            value = savedInstanceState.getString(STATE_VALUE, value);
        }
        View v = getLayoutInflater().inflate(R.layout.declared_value_bottom_sheet, container, false);

        TextView title = (TextView) v.findViewById(R.id.declared_value_card_title);
        title.setText(cardTitle);

        EditText input = (EditText) v.findViewById(R.id.editText);
        String str = input.getText().toString();
        input.setText(value, TextView.BufferType.EDITABLE);

        return v;
    }
}
