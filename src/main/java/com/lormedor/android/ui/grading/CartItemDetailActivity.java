/*
 * Card detail screen reused for a cart item: it swaps in its own layout through
 * setContentViewOverride and, after the parent's onCreate, passes the bottom sheet view and the
 * inherited card to CardDetails's static fields.
 */
package com.lormedor.android.ui.grading;

import android.os.Bundle;
import android.view.View;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.CartItem;
import com.lormedor.android.cardDetails.CardDetails;
import com.lormedor.android.ui.collection.CardDetailActivity;

import java.util.ArrayList;

public class CartItemDetailActivity extends CardDetailActivity {
    public static ArrayList<CartItem> cartList;
    public static CartItem cartItem;

    @Override
    public void setContentViewOverride(){
        setContentView(R.layout.activity_cart_item_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        View view = findViewById(R.id.bottom_sheet_layout);
        CardDetails.view = view;
        CardDetails.card = card;

    }
}
