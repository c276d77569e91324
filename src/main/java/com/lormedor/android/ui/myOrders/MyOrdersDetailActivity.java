/*
 * Shows one order's details, taken from the static orderDetail, which must be set before this
 * activity starts because onCreate reads it at once. The header, card image and total are filled
 * synchronously. The card count, insurance, return postage, subtotal and first item's product are
 * fetched on a background thread and then written to the views on the main thread. Buttons lead
 * back, to the order's cards, to the camera or to the collection.
 */
package com.lormedor.android.ui.myOrders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.OrderDetail;
import com.lormedor.android.api.deserialize.Orders.OrderDetailCount;
import com.lormedor.android.api.deserialize.Orders.OrderItems;
import com.lormedor.android.api.deserialize.Orders.OrderTransactionCharges;
import com.lormedor.android.api.order.OrderItem;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.collection.CollectionActivity;

public class MyOrdersDetailActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();

    /**
     * This is the input to this screen, set by callers; it is read in onCreate and again later by
     * the background task and the cards button.
     */
    public static OrderDetail orderDetail = null;

    /**
     * Holds the first page of the order's items once the background task stores it; being static,
     * it outlives each instance of this screen.
     */
    private static OrderItems orderItems = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_detail);

        TextView tv = findViewById(R.id.payment_id);

        // Shows only the first 16 characters of the id, so a 36-character id becomes "Order " plus
        // characters 0 to 15 plus "...". An id shorter than 16 characters makes substring throw.
        if (orderDetail.uuid !=null)
        {
            tv.setText("Order "+orderDetail.uuid.substring(0,16)+"...");
        }


        ImageView ivBMP = (ImageView) findViewById(R.id.order_detail_cardImage);

        if (orderDetail.imageBMP !=null)
        {
            ivBMP.setImageBitmap(orderDetail.imageBMP);
        }

        TextView totalPrice = findViewById(R.id.total_price);
        totalPrice.setText(orderDetail.getTotal());

        ((LinearLayout) findViewById(R.id.view_submitted_cards)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same order is handed to OrderItemActivity through its companion
                        // setter, not through intent extras.
                        OrderItemActivity.Companion.setOrderDetail(orderDetail);
                        Intent intent = new Intent(MyOrdersDetailActivity.this, OrderItemActivity.class);
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });


        ImageButton backBtn = findViewById(R.id.back_arrow);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((ImageButton) findViewById(R.id.go_to_camera_btn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MyOrdersDetailActivity.this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                    }
                });

        ((ImageButton) findViewById(R.id.go_to_collection_btn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        Intent collectionIntent = new Intent(context, CollectionActivity.class);
                        collectionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(collectionIntent);
                    }
                });

        CSHApplication.runInBackground(new Runnable() {
            public void run() {
                try {
                    // The fully qualified name avoids a clash with the imported deserialize
                    // OrderDetail. The three lookups by uuid run one after another, off the main
                    // thread.
                    final OrderDetailCount odCount = com.lormedor.android.api.order.OrderDetail.getTotalCardsForOrder(orderDetail.uuid);
                    final OrderTransactionCharges transactionCharges = com.lormedor.android.api.order.OrderDetail.getTransactionChargesForOrder(orderDetail.uuid);
                    orderItems = OrderItem.getByPage(orderDetail.uuid,0);

                    // View updates are posted to the main thread because views must not be touched
                    // from the worker. This Runnable runs later, outside the surrounding try. The
                    // grading service shown is the product_uuid of the first item; with no item on
                    // page 0 it keeps its layout text.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ((TextView) findViewById(R.id.total_cards_number)).setText(String.format("%d", odCount.count));
                            ((TextView) findViewById(R.id.insurance_price)).setText(orderDetail.getInsurance(transactionCharges.charges.insurance));
                            ((TextView) findViewById(R.id.return_postage_price)).setText(orderDetail.getReturnPostage(transactionCharges.charges.return_postage));
                            ((TextView) findViewById(R.id.subtotal_price)).setText((orderDetail.getSubTotal(transactionCharges.charges.insurance, transactionCharges.charges.return_postage)));
                            if (orderItems.order_items != null && orderItems.order_items.length > 0) {
                                ((TextView) findViewById(R.id.selected_grading_service)).setText(orderItems.order_items[0].product_uuid);
                            }
                        }
                    });
                } catch (Exception e) {
                    // If any lookup fails, the update is never posted and those views keep their
                    // layout text.
                    e.printStackTrace();
                }
            }
        });
    }
}
