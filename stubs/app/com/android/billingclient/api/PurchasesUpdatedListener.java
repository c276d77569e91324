/*
 * Stand-in for Play Billing's purchase-flow listener (billingclient): billing can't run here. The
 * stand-in BillingClient calls it on the main looper.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
