/*
 * Stand-in for Google Play Billing 4 (com.android.billingclient.api), which needs Google Play on
 * a device. It connects at once and offers the subscriptions of skus.properties beside it, with
 * their prices. It answers unpaid: it lists no purchases, and a purchase flow ends OK with no
 * purchase. Only a test's own call to recordPurchaseForTest records one. Listeners are called on
 * the main thread, as the real library calls them.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class BillingClient {

    private static final int OK = 0;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int DEVELOPER_ERROR = 5;
    private static final int ITEM_NOT_OWNED = 8;

    /** The purchases of the signed-in store account, for the life of the process. */
    private static final List<Purchase> purchases = new ArrayList<>();
    private static PurchasesUpdatedListener lastListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored in this stub, unlike the library, whose client uses it to reach
        // the Play Store service.
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, and build never checks for it, unlike the library, whose build throws
         * when pending purchases are not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            BillingClient client = new BillingClient(listener);
            synchronized (purchases) {
                lastListener = listener;
            }
            return client;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // The connection always succeeds and onBillingServiceDisconnected is never called, unlike
        // the library, whose connection depends on the Play service.
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(OK, ""));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        Properties prices = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("skus.properties")) {
            prices.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("The billing stand-in cannot read skus.properties", e);
        }
        List<SkuDetails> details = new ArrayList<>();
        // Only the subs type gets details here; other types get an empty list even for priced
        // skus, unlike the library.
        if ("subs".equals(params.type)) {
            for (String sku : params.skus) {
                if (prices.containsKey(sku)) {
                    details.add(new SkuDetails(sku, prices.getProperty(sku)));
                }
            }
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(result(OK), details));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (purchases) {
            // The skuType is ignored and every recorded purchase is listed, unlike the library,
            // which lists only purchases of the type asked for.
            return new Purchase.PurchasesResult(new ArrayList<>(purchases));
        }
    }

    /** Opens the purchase screen, which ends without a purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(SERVICE_DISCONNECTED);
        }
        if (params.skuDetails == null) {
            return result(DEVELOPER_ERROR);
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(result(OK), null));
        return result(OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = ITEM_NOT_OWNED;
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    code = OK;
                }
            }
        }
        BillingResult billingResult = result(code);
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(billingResult));
    }

    /**
     * For tests only: records a purchase of the sku on the store account, as a completed purchase
     * flow would, and tells the last client built of it.
     */
    public static Purchase recordPurchaseForTest(String sku, long purchaseTime) {
        Purchase purchase = new Purchase(sku, UUID.randomUUID().toString(), purchaseTime);
        PurchasesUpdatedListener listener;
        synchronized (purchases) {
            purchases.add(purchase);
            listener = lastListener;
        }
        if (listener != null) {
            List<Purchase> updated = new ArrayList<>();
            updated.add(purchase);
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(result(OK), updated));
        }
        return purchase;
    }

    /** For tests only: forgets every recorded purchase. */
    public static void clearPurchasesForTest() {
        synchronized (purchases) {
            purchases.clear();
        }
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "");
    }
}
