/*
 * Stand-in for Play Billing's account identifiers of a purchase (billingclient): billing can't
 * run here. It holds the obfuscated account id the purchase was made for.
 */
package com.android.billingclient.api;

public class AccountIdentifiers {
    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }
}
