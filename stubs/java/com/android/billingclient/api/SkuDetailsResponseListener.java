/*
 * Stand-in for Google Play Billing 4 (SkuDetailsResponseListener): see BillingClient.java.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
