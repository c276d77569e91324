/*
 * Screen that offers the premium subscription and links to the home feed, camera and collection
 * screens. onResume builds a fresh BillingManager and reloads subscribeStatus from the "pref"
 * preferences. The purchase button then shows either the renewal alert for a subscribed user or a
 * SubscriptionFragment wired to that BillingManager. BillingManager sets fromBillManager after a
 * purchase made from this screen, so the alert shows even before the next onResume reloads
 * subscribeStatus.
 */
package com.lormedor.android.ui.subs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.R;
import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.homeFeed.HomeFeedActivity;

public class PurchaseInformationActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();
    BillingManager billingManager;
    /**
     * Cached from preferences only in onResume; values written while the activity is resumed are
     * not seen until it resumes again.
     */
    boolean subscribeStatus = false;
    public boolean fromBillManager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_information);

        ImageButton backBtn = findViewById(R.id.back_arrow);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow behaves like the system back action.
                onBackPressed();
            }
        });

        LinearLayout purchasePremiumButton = findViewById(R.id.purchase_premium_button);
        purchasePremiumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either the stored flag or a purchase completed in this instance counts as
                // subscribed.
                if (subscribeStatus || fromBillManager){
                    new SubsAlertDialogFragment().show(getSupportFragmentManager(), "subscription alert dialog");
                } else {
                    SubscriptionFragment dialogFragment = new SubscriptionFragment();
                    dialogFragment.billingManager = billingManager;
                    // This tag must match the one BillingManager looks up, or the sheet stays open
                    // after a purchase.
                    dialogFragment.show(getSupportFragmentManager(), "purchase premium subscription from PurchaseInformationActivity");
                }
            }
        });


        ImageButton goToHome = findViewById(R.id.go_to_home_btn);
        goToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished, so it stays on the back stack.
                startActivity(new Intent(PurchaseInformationActivity.this, HomeFeedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        ImageButton goToCamera = findViewById(R.id.go_to_camera_btn);
        goToCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PurchaseInformationActivity.this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });

        ImageButton goToCollection = findViewById(R.id.go_to_collection_btn);
        goToCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.recordCollectionView();
                Context context = view.getContext();
                Intent intent = new Intent(PurchaseInformationActivity.this, CollectionActivity.class);
                // Records a collection view event, then starts through the clicked view's context
                // with NEW_TASK and no animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume creates a new BillingManager with its own connection and replaces the
        // previous reference; the purchase sheet receives whichever one is current.
        billingManager = new BillingManager(this);

        SharedPreferences sharedPreferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        subscribeStatus = sharedPreferences.getBoolean("subscribeStatus",false);
    }



}
