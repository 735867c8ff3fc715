/*
 * Stand-in for Google Play Billing 4 (AcknowledgePurchaseResponseListener): see BillingClient.java.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
