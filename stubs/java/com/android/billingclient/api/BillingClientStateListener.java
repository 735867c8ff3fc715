/*
 * Stand-in for Google Play Billing 4 (BillingClientStateListener): see BillingClient.java.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
