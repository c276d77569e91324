/*
 * Handles Google sign-in and the work that follows it. preGoogleSignIn builds the client, which
 * requests an ID token and an email, and stores it in gsc. The caller launches sign-in and hands
 * the result Intent to postGoogleSignIn. On success, postGoogleSignIn marks the user logged in. It
 * then runs a Runnable that signs up with the backend, starts refreshes, registers the FCM token,
 * opens the next screen, checks subscriptions and counts uses for a review prompt. All state is
 * static: the options, client, handler thread and review manager.
 */
package com.lormedor.android.googleSignIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.lormedor.android.api.Signinup;
import com.lormedor.android.api.firebase.Firebase;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.lormedor.android.ui.profile.ProfileActivity;
import com.lormedor.android.ui.subs.BillingManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;

public class AccountLogin {

    /**
     * This field stays null until preGoogleSignIn has run, and each later call replaces it.
     */
    public static GoogleSignInClient gsc;
    private static GoogleSignInOptions gso;
    private static final Logger LOGGER = new Logger();

    /**
     * This thread is created once when the class loads, but it is started only on the first
     * successful sign-in.
     */
    private static HandlerThread handlerThread = new HandlerThread("LoginHandler");
    private static Handler handler;
    private static ReviewManager reviewManager;

    public static void postGoogleSignIn(Activity currentActivity, Intent data) {

        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try{
            // This call throws ApiException when sign-in failed. The catch at the end then only
            // logs, and none of the work below runs.
            GoogleSignInAccount acct = task.getResult(ApiException.class);

            // A thread can be started only once, so the NEW check prevents an
            // IllegalThreadStateException on a second login.
            if(handlerThread.getState() == Thread.State.NEW)
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());

            CSHApplication.isLoggedIn = true;
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try{
                    LOGGER.d("NodeJS:Login to NodeJS..");
                    String email = acct.getEmail();
                    final String token = acct.getIdToken();
                    LOGGER.d("android token received");
                    // Signup runs first and synchronously inside this Runnable. If it throws, the
                    // catch below skips the refreshes, the token registration, the navigation and
                    // both checks.
                    Signinup.signup(currentActivity.getApplicationContext(), token);

                    AsyncNetworkBatch.Companion.refreshCollectionActivityAsync();
                    AsyncNetworkBatch.Companion.refreshProfileActivityAsync();
                    AsyncNetworkBatch.Companion.refreshHomeFeedActivityAsync();

                    // The token request is asynchronous. Its listener runs independently of the
                    // navigation below, so the next screen can open before push registration
                    // happens.
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(Task<String> task) {
                                    // A failed token fetch only logs and skips push registration,
                                    // and the rest of the login flow still proceeds.
                                    if (!task.isSuccessful()) {
                                        LOGGER.i("Fetching FCM registration token failed >>> ", task.getException());
                                        return;
                                    }

                                    // Get new FCM registration token
                                    String fcmToken = task.getResult();
                                    String deviceId = Settings.Secure.getString(currentActivity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                                    // The register call is wrapped in another Runnable and handed
                                    // to runInBackground, instead of running directly in the Task
                                    // callback.
                                    CSHApplication.runInBackground(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Firebase.pushRegister(fcmToken, deviceId);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });

                    // Routing depends on two CSHApplication fields. With both set,
                    // CollectionActivity opens. With only sharedUserId set, ProfileActivity opens.
                    // With sharedUserId null, CameraActivity opens, whatever sharedAlbumId holds.
                    if (CSHApplication.sharedUserId != null) {
                        if (CSHApplication.sharedAlbumId != null){
                            currentActivity.startActivity(new Intent(currentActivity, CollectionActivity.class));

                        } else {

                            currentActivity.startActivity(new Intent(currentActivity, ProfileActivity.class));

                        }
                    } else {
                        currentActivity.startActivity(new Intent(currentActivity, CameraActivity.class));
                    }

                    // These checks run after the new activity has been started. The usage counter
                    // decides whether the current activity is finished.
                    checkSubscription(currentActivity, email);
                    updateAppUsageAndCheckForReview(currentActivity);
                } catch(Exception e){
                    CSHApplication.isLoggedIn = false;
                    LOGGER.d("NodeJS:error logging into NodeJS..");
                    e.printStackTrace();
                }
                }
            });

        }catch(ApiException e){
            e.printStackTrace();
            LOGGER.d("Login Exception:"+e.getMessage());
        }
    }

    private static void updateAppUsageAndCheckForReview(Activity currentActivity) {
        SharedPreferences sharedPref = currentActivity.getSharedPreferences("progress",  Context.MODE_PRIVATE);
        // The count is stored in the "progress" preferences and rises by one on every successful
        // pass through the login flow, starting from 0 when unset.
        int appUsedCount = sharedPref.getInt("appUsedCount", 0) +  1;
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("appUsedCount", appUsedCount);
        editor.apply();

        // Example: counts 1 through 4 finish the activity, 5 shows the review flow instead, 6
        // through 9 finish again, and 10 prompts again. On a prompt the activity is left open,
        // because launchReviewFlow needs it, and showRateApp finishes it once the review ends.
        if(appUsedCount%5 == 0)
            showRateApp(currentActivity);
        else
            currentActivity.finish();
    }

    private static void showRateApp(Activity currentActivity) {
        // The manager is created fresh on every prompt and kept in the static field.
        reviewManager = ReviewManagerFactory.create(currentActivity.getApplicationContext());
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // A failed request or flow is ignored, so a review problem never blocks the app.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(currentActivity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                    currentActivity.finish();
                });
            } else {
                // There was some problem, continue regardless of the result.
                currentActivity.finish();
            }
        });
    }

    private static void checkSubscription(Activity currentActivity, String currentUserEmail) {

        // The purchase-update listener is empty, so this client serves only the one-off
        // subscription query below.
        BillingClient billingClient = BillingClient.newBuilder(currentActivity)
                .enablePendingPurchases()
                .setListener((billingResult, list) -> {
                }).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // If setup fails, nothing is written, and subscribeStatus keeps whatever value was
                // stored before.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build(), (response, purchases) -> {
                                if (response.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    SharedPreferences.Editor editor = currentActivity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                                    // An empty list stores false. Otherwise, each purchase writes
                                    // the flag in turn, so the stored value comes from the last
                                    // purchase iterated.
                                    if(purchases.size() > 0) {
                                        for (Purchase purchase : purchases) {
                                            String accountId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
                                            if (currentUserEmail.replace("@", ".at.").equals(accountId)) {
                                                editor.putBoolean("subscribeStatus", true);
                                                editor.apply();
                                                // On a match, the purchase and the same editor are
                                                // also passed to BillingManager.setPurchaseInfo.
                                                BillingManager.setPurchaseInfo(purchase, editor);
                                            } else {
                                                editor.putBoolean("subscribeStatus", false);
                                                editor.apply();
                                            }
                                        }
                                    } else {
                                            editor.putBoolean("subscribeStatus", false);
                                            editor.apply();
                                    }
                                }
                            });

                }
            }

            // A disconnect is not retried, so the subscription status stays as last stored.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Must run before sign-in is launched. The requested ID token is what postGoogleSignIn later
     * sends to Signinup.signup, and the requested email is matched against purchases.
     */
    public static GoogleSignInClient preGoogleSignIn(Activity currentActivity) {
    //Gmail Login
    gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build();


        // The new client is both stored in gsc and returned, replacing any client from an earlier
        // call.
        return gsc = GoogleSignIn.getClient(currentActivity, gso);
    }
}
