/*
 * Stand-in for Play Billing's connection listener (billingclient): billing can't run here. The
 * stand-in BillingClient calls it on the main looper.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
