/*
 * Stand-in for Play Billing's purchase (billingclient): billing can't run here, and main code
 * makes no purchase. Test code alone may make one (a completed subscription bought now) and put it
 * in BillingClient.PURCHASES; acknowledging it through the client sets isAcknowledged.
 */
package com.android.billingclient.api;

public class Purchase {
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    final String productId;
    private final AccountIdentifiers accountIdentifiers;
    private final String purchaseToken;
    private final long purchaseTime = System.currentTimeMillis();
    volatile boolean acknowledged;

    public Purchase(String productId, String obfuscatedAccountId, String purchaseToken) {
        this.productId = productId;
        this.accountIdentifiers = new AccountIdentifiers(obfuscatedAccountId);
        this.purchaseToken = purchaseToken;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
