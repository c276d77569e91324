/*
 * Stand-in for Play Billing's result (billingclient): billing can't run here. A result is its
 * response code alone (BillingClient.BillingResponseCode).
 */
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
