/*
 * Wraps the Play Billing client for two subscription products whose ids come from string
 * resources. getInstance builds a single shared instance; callers register listeners and then call
 * connect, which builds the client and starts the connection. When setup succeeds,
 * onBillingSetupFinished requests product details and queries owned subscriptions. The details
 * arrive in onSkuDetailsResponse and are cached by id for pricing and launching purchases. Queried
 * and newly updated purchases both pass through processPurchases, which acknowledges completed
 * ones, and the acknowledgement result is what reaches the purchase listener. queryPurchases,
 * launchBillingFlow, launchSku and setQueryListener all use billingClient, so connect must run
 * before them.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.briderio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener
{
    /**
     * Created on the first getInstance call; the context given to later calls is ignored.
     */
    private static BillingManager instance;
    private AcknowledgePurchaseResponseListener acknowledgeListener;
    /**
     * Set to true once an acknowledgement succeeds; nothing in this class resets it.
     */
    private boolean acknowledged;
    public final String annualId;
    private BillingClient billingClient;
    private PurchaseListener purchaseListener;
    public final String monthlyId;
    private PurchasesQueriedListener queryListener;
    /**
     * Counts reconnect attempts after disconnects. It is never reset, so the limit of three
     * applies over the instance's whole lifetime.
     */
    private int retryCount = 0;
    private BillingSetupListener setupListener;
    /**
     * Filled only by onSkuDetailsResponse, so it stays empty until the asynchronous details query
     * has answered.
     */
    private HashMap<String, SkuDetails> skuDetailsById = new HashMap<>();
    
    private BillingManager(Context context)
    {
        // Receives the result of each acknowledgePurchase call. A response code of 0 (OK) marks
        // the purchase as acknowledged and reports success; any other code is passed on as an
        // error with its debug message.
        this.acknowledgeListener = new AcknowledgePurchaseResponseListener()
        {
            // Result of acknowledging a purchase
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult)
            {
                if (billingResult.getResponseCode() == 0)
                {
                    BillingManager.this.acknowledged = true;
                    if (BillingManager.this.purchaseListener != null)
                        BillingManager.this.purchaseListener.onPurchaseSucceeded();
                    return;
                }
                if (BillingManager.this.purchaseListener != null)
                    BillingManager.this.purchaseListener.onPurchaseError(billingResult.getResponseCode(), billingResult.getDebugMessage());
            }
        };
        // The context is used only to read the two product ids and is not kept.
        this.monthlyId = context.getString(R.string.monthly_subscription_id);
        this.annualId = context.getString(R.string.annual_subscription_id);
    }
    
    public static BillingManager getInstance(Context context)
    {
        if (instance == null)
            instance = new BillingManager(context);
        return instance;
    }
    
    private void querySkuDetails()
    {
        List<String> skuList = new ArrayList<>();
        // Both subscription ids are requested together, and the results arrive in
        // onSkuDetailsResponse because this object is the listener.
        skuList.add(this.monthlyId);
        skuList.add(this.annualId);
        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
        paramsBuilder.setSkusList(skuList);
        // "subs" selects subscription products rather than one-time items.
        paramsBuilder.setType("subs");
        this.billingClient.querySkuDetailsAsync(paramsBuilder.build(), this);
    }
    
    public String getAnnualId()
    {
        return this.annualId;
    }
    
    public String getMonthlyId()
    {
        return this.monthlyId;
    }
    
    public String getSkuPrice(String sku)
    {
        // Throws NullPointerException when the id has no cached details, for example before the
        // details query has answered, or for an id other than the two requested.
        return ((SkuDetails)this.skuDetailsById.get(sku)).getPrice();
    }
    
    public void queryPurchases()
    {
        // A client that is not ready is only logged; the query below still runs.
        if (!this.billingClient.isReady())
            Log.e("BillingClientManager", "queryPurchases: BillingClient is not ready");
        Log.d("BillingClientManager", "queryPurchases: SUBS");
        Purchase.PurchasesResult purchasesResult = this.billingClient.queryPurchases("subs");
        // A null result and a null list are treated alike: processPurchases returns at once for
        // null, and the query listener receives null.
        if (purchasesResult == null)
        {
            Log.i("BillingClientManager", "queryPurchases: null purchase result");
            processPurchases(null);
            if (this.queryListener != null)
                this.queryListener.onPurchasesQueried(null);
        }
        else if (purchasesResult.getPurchasesList() == null)
        {
            Log.i("BillingClientManager", "queryPurchases: null purchase list");
            processPurchases(null);
            if (this.queryListener != null)
                this.queryListener.onPurchasesQueried(null);
        }
        else
        {
            processPurchases(purchasesResult.getPurchasesList());
            if (this.queryListener != null)
                this.queryListener.onPurchasesQueried(purchasesResult.getPurchasesList());
        }
    }
    
    public void connect(Context context)
    {
        // Building from the application context means the client does not keep a reference to the
        // caller's Activity.
        BillingClient.Builder clientBuilder = BillingClient.newBuilder(context.getApplicationContext());
        clientBuilder.setListener(this);
        // The billing library's builder requires pending purchases to be enabled before build.
        clientBuilder.enablePendingPurchases();
        this.billingClient = clientBuilder.build();
        // A freshly built client is normally not ready, so this branch is the usual path. Setup
        // success or failure is then reported later from onBillingSetupFinished or
        // onBillingServiceDisconnected.
        if (!this.billingClient.isReady())
        {
            this.billingClient.startConnection(this);
            return;
        }
        if (this.setupListener != null)
            this.setupListener.onSetupSucceeded();
    }
    
    public int launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams)
    {
        Log.i("BillingClientManager", "launchBillingFlow: sku: $sku, oldSku: $oldSku");
        if (!this.billingClient.isReady())
            Log.e("BillingClientManager", "launchBillingFlow: BillingClient is not ready");
        BillingResult billingResult = this.billingClient.launchBillingFlow(activity, billingFlowParams);
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d("BillingClientManager", String.format("launchBillingFlow: BillingResponse %d %s", new Object[]{Integer.valueOf(responseCode), debugMessage}));
        // Returns the library's raw response code, which is 0 when the purchase screen was shown.
        return responseCode;
    }
    
    public int launchSku(Activity context, String sku)
    {
        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
        // Relies on details already cached by onSkuDetailsResponse for this id.
        flowBuilder.setSkuDetails(this.skuDetailsById.get(sku));
        return launchBillingFlow(context, flowBuilder.build());
    }
    
    // Connection to the billing service was lost; retry a few times before giving up
    @Override
    public void onBillingServiceDisconnected()
    {
        // The post-increment compares before counting. With retryCount at 0, 1 and 2 the
        // connection is restarted; the fourth disconnect sees 3 and reports setup failure.
        if (this.retryCount++ < 3)
        {
            this.billingClient.startConnection(this);
            return;
        }
        if (this.setupListener != null)
            this.setupListener.onSetupFailed();
    }
    
    // Billing service setup finished
    @Override
    public void onBillingSetupFinished(BillingResult billingResult)
    {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d("BillingClientManager", String.format("onBillingSetupFinished: %d %s", new Object[]{Integer.valueOf(responseCode), debugMessage}));
        // Code 0 is OK. Details and purchases are requested before listeners hear of success,
        // although the details arrive later and asynchronously.
        if (responseCode == 0)
        {
            querySkuDetails();
            queryPurchases();
            if (this.setupListener != null)
                this.setupListener.onSetupSucceeded();
            return;
        }
        if (this.setupListener != null)
            this.setupListener.onSetupFailed();
    }
    
    // Purchases were updated
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        if (billingResult == null)
        {
            Log.wtf("BillingClientManager", "onPurchasesUpdated: null BillingResult");
            return;
        }
        int code = billingResult.getResponseCode();
        String debug = billingResult.getDebugMessage();
        Log.d("BillingClientManager", String.format("onPurchasesUpdated: %d %s", new Object[]{Integer.valueOf(code), debug}));
        // Codes follow the library's response codes: 0 is OK, 1 user canceled, 5 developer error
        // and 7 item already owned. Every path except a null list under OK returns without calling
        // the purchase listener.
        switch (code)
        {
        case 1:
            Log.i("BillingClientManager", "onPurchasesUpdated: User canceled the purchase");
            return;
        case 2:
        case 3:
        case 4:
        case 6:
        default:
            return;
        case 5:
            Log.e("BillingClientManager", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
            return;
        case 7:
            Log.i("BillingClientManager", "onPurchasesUpdated: The user already owns this item");
            return;
        case 0:
            // An OK result without a list is reported to the purchase listener as an error with
            // code 0.
            if (purchases == null)
            {
                Log.d("BillingClientManager", "onPurchasesUpdated: null purchase list");
                processPurchases(null);
                if (purchaseListener != null)
                    purchaseListener.onPurchaseError(code, debug);
                return;
            }
            // Success is not reported here. It comes from acknowledgeListener, and only for
            // purchases that still needed acknowledging.
            processPurchases(purchases);
            return;
        }

    }
    
    // SKU details were returned
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList)
    {
        if (billingResult == null)
        {
            Log.wtf("BillingClientManager", "onSkuDetailsResponse: null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        // Codes -1 and 2 to 6 are service or configuration failures and are logged as errors.
        // Codes -2, 1, 7 and 8 are logged with Log.wtf. Any other code returns without logging.
        switch (responseCode)
        {
        default:
            return;
        case 0:
            Log.i("BillingClientManager", String.format("onSkuDetailsResponse: %d %s", new Object[]{Integer.valueOf(responseCode), debugMessage}));
            if (skuDetailsList == null)
            {
                Log.w("BillingClientManager", "onSkuDetailsResponse: null SkuDetails list");
                return;
            }
            Iterator skuIterator = skuDetailsList.iterator();
            while (skuIterator.hasNext())
            {
                SkuDetails skuDetails = (SkuDetails)skuIterator.next();
                // Entries are keyed by product id, so a repeated response replaces earlier details
                // for the same id.
                this.skuDetailsById.put(skuDetails.getSku(), skuDetails);
            }
            return;
        case -1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
            Log.e("BillingClientManager", String.format("onSkuDetailsResponse: %d %s", new Object[]{Integer.valueOf(responseCode), debugMessage}));
            return;
        case -2:
        case 1:
        case 7:
        case 8:
            Log.wtf("BillingClientManager", String.format("onSkuDetailsResponse: %d %s", new Object[]{Integer.valueOf(responseCode), debugMessage}));
            return;
        }
    }
    
    private void processPurchases(List<Purchase> purchases)
    {
        if (purchases == null)
            return;
        Log.d("BillingClientManager", String.format("processPurchases: %d purchase(s)", new Object[]{Integer.valueOf(purchases.size())}));
        Iterator purchaseIterator = purchases.iterator();
        while (purchaseIterator.hasNext())
        {
            Purchase purchase = (Purchase)purchaseIterator.next();
            // Purchase state 1 is PURCHASED. Pending purchases and ones already acknowledged are
            // skipped, so each pass sends one acknowledgement per unacknowledged completed
            // purchase.
            if ((purchase.getPurchaseState() == 1) && (!purchase.isAcknowledged()))
                acknowledgePurchase(purchase);
        }
    }
    
    private void acknowledgePurchase(Purchase receipt)
    {
        AcknowledgePurchaseParams.Builder paramsBuilder = AcknowledgePurchaseParams.newBuilder();
        paramsBuilder.setPurchaseToken(receipt.getPurchaseToken());
        // The outcome reaches acknowledgeListener, which notifies the purchase listener.
        this.billingClient.acknowledgePurchase(paramsBuilder.build(), this.acknowledgeListener);
    }
    
    public void setPurchaseListener(PurchaseListener listener)
    {
        this.purchaseListener = listener;
    }
    
    public void setQueryListener(PurchasesQueriedListener listener)
    {
        this.queryListener = listener;
        // Queries immediately so the new listener gets the current purchases. This dereferences
        // billingClient, so connect must have been called first.
        queryPurchases();
    }
    
    public void setSetupListener(BillingSetupListener listener)
    {
        this.setupListener = listener;
    }
    
    /**
     * Told whether the billing connection came up, either after setup or once disconnect retries
     * run out.
     */
    public static abstract interface BillingSetupListener
    {
        public abstract void onSetupFailed();
        
        public abstract void onSetupSucceeded();
    }
    
    /**
     * Told the outcome of acknowledging a purchase, or of an OK update that carried no purchase
     * list.
     */
    public static abstract interface PurchaseListener
    {
        public abstract void onPurchaseError(int responseCode, String debugMessage);
        
        public abstract void onPurchaseSucceeded();
    }
    
    /**
     * Receives the owned subscriptions, or null when the query returned no result or no list.
     */
    public static abstract interface PurchasesQueriedListener
    {
        public abstract void onPurchasesQueried(List<Purchase> purchases);
    }
}
