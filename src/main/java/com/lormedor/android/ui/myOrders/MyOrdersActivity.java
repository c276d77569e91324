/*
 * Shows the orders screen and wires its buttons: back returns to the previous screen, the order
 * entry replaces this screen with the order detail, and the bottom buttons open the camera or the
 * collection. No data is loaded here, and every action is a fixed navigation.
 */
package com.lormedor.android.ui.myOrders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.collection.CollectionActivity;

public class MyOrdersActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);

        ImageButton backBtn = findViewById(R.id.back_arrow);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes to the system back handling, so this button behaves exactly like the
                // device Back key.
                onBackPressed();
            }
        });

        findViewById(R.id.go_to_order_detail).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MyOrdersActivity.this, MyOrdersDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                        // Finishing after the start removes this screen from the back stack, so
                        // leaving the detail screen does not come back here.
                        finish();
                    }
        });

        ((ImageButton) findViewById(R.id.go_to_camera_btn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MyOrdersActivity.this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                    }
                });

        ((ImageButton) findViewById(R.id.go_to_collection_btn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        Intent collectionIntent = new Intent(context, CollectionActivity.class);
                        // NEW_TASK lets the start succeed even when the view's context is not an
                        // Activity; NO_ANIMATION skips the transition, as for the camera button.
                        collectionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(collectionIntent);
                    }
                });
    }
}
