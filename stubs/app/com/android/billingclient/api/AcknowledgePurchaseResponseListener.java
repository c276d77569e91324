/*
 * Stand-in for Play Billing's acknowledge listener (billingclient): billing can't run here. The
 * stand-in BillingClient calls it on the main looper.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
