/*
 * Settings screen opened from the profile. Each row opens its screen: account, profile
 * background, subscription, orders, help and developer tools. The privacy policy button opens the
 * policy page in the browser, the same way the login screen does. Sign out clears the logged-in
 * flag, signs the Google account out so the next launch does not sign it in again, and then goes
 * to FirstFragmentActivity, as deleting the account does. The bottom bar opens the home feed,
 * camera, collection and profile screens.
 */
package com.lormedor.android.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lormedor.android.analytics.AnalyticsManager;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.databinding.ActivitySettingsBinding;
import com.lormedor.android.googleSignIn.AccountLogin;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.background.BackgroundActivity;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.homeFeed.HomeFeedActivity;
import com.lormedor.android.ui.myOrders.OrdersActivity;
import com.lormedor.android.ui.onboarding.FirstFragmentActivity;
import com.lormedor.android.ui.profile.ProfileActivity;
import com.lormedor.android.ui.subs.PurchaseInformationActivity;

public class SettingsActivity extends AppCompatActivity {
    private static final Logger LOGGER = new Logger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backArrow.setOnClickListener(view -> onBackPressed());

        binding.goToAccount.setOnClickListener(view -> startActivity(new Intent(this, AccountActivity.class)));
        binding.goToBackground.setOnClickListener(view -> startActivity(new Intent(this, BackgroundActivity.class)));
        binding.goToSubs.setOnClickListener(view -> startActivity(new Intent(this, PurchaseInformationActivity.class)));
        binding.goToMyOrdersLive.setOnClickListener(view -> startActivity(new Intent(this, OrdersActivity.class)));
        binding.goToHelp.setOnClickListener(view -> startActivity(new Intent(this, GetHelpActivity.class)));
        binding.goToDevTools.setOnClickListener(view -> startActivity(new Intent(this, DevToolsActivity.class)));

        binding.privacyPolicy.setOnClickListener(view -> openPrivacyPolicy());
        binding.goToLogout.setOnClickListener(view -> signOut());

        // bottom nav
        binding.goToHomeBtn.setOnClickListener(view ->
                startActivity(new Intent(this, HomeFeedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)));
        binding.goToCameraBtn.setOnClickListener(view ->
                startActivity(new Intent(this, CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)));
        binding.goToCollectionBtn.setOnClickListener(view -> {
            AnalyticsManager.recordCollectionView();
            startActivity(new Intent(this, CollectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        });
        binding.goToProfileBtn.setOnClickListener(view ->
                startActivity(new Intent(this, ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)));
    }

    private void openPrivacyPolicy() {
        String url = "https://company.example/privacy/";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ex) {
            ex.printStackTrace();
            LOGGER.d(ex.getMessage());
        }
    }

    /**
     * The onboarding screen opens only once the Google sign-out has completed, so it finds no
     * remembered account.
     */
    private void signOut() {
        CSHApplication.isLoggedIn = false;
        AccountLogin.preGoogleSignIn(this).signOut().addOnCompleteListener(task ->
                startActivity(new Intent(this, FirstFragmentActivity.class)));
    }
}
