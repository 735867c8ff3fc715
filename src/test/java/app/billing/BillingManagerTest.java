/*
 * Drives the billing manager through the test billing client and checks which listener callbacks
 * fire, in what order. setUp connects the manager with listeners that append a label to events for
 * each callback, so every test starts with the single entry setup and then compares the whole
 * list. queriedPurchases reads purchases through the query listener. tearDown wipes purchases
 * recorded in the billing client so they don't reach the next test.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * Labels are appended in call order, so an extra, missing or reordered callback fails the list
     * comparison.
     */
    private final List<String> events = new ArrayList<>();
    private BillingManager billing;

    @Before
    public void setUp() {
        // Lets the connection that the app opened at start finish first.
        ShadowLooper.idleMainLooper();
        billing = BillingManager.getInstance(RuntimeEnvironment.getApplication());
        billing.setSetupListener(new BillingManager.BillingSetupListener() {
            @Override
            public void onSetupFailed() {
                events.add("setup failed");
            }

            @Override
            public void onSetupSucceeded() {
                events.add("setup");
            }
        });
        billing.setPurchaseListener(new BillingManager.PurchaseListener() {
            @Override
            public void onPurchaseError(int responseCode, String debugMessage) {
                events.add("purchase error " + responseCode);
            }

            @Override
            public void onPurchaseSucceeded() {
                events.add("purchased");
            }
        });
        // The setup result arrives through the main looper, so idling it here is what delivers
        // onSetupSucceeded before any test runs.
        billing.connect(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Purchases recorded with recordPurchaseForTest are kept by the billing client itself, so
        // they are cleared after every test.
        BillingClient.clearPurchasesForTest();
    }

    private List<Purchase> queriedPurchases() {
        List<Purchase> queried = new ArrayList<>();
        // The listener is removed on the next line, so this relies on setQueryListener handing
        // over the current purchases before it returns.
        billing.setQueryListener(queried::addAll);
        billing.setQueryListener(null);
        return queried;
    }

    @Test
    public void connectsAndKnowsBothPrices() {
        assertEquals(List.of("setup"), events);
        assertEquals("US$2.99", billing.getSkuPrice(billing.getMonthlyId()));
        assertEquals("US$24.99", billing.getSkuPrice(billing.getAnnualId()));
    }

    @Test
    public void aPurchaseFlowEndsUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // launchSku answers 0, the billing response code for OK. The flow still ends with
        // onPurchaseError carrying 0 once the looper runs, because nothing is bought.
        assertEquals(0, billing.launchSku(activity, billing.getAnnualId()));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("setup", "purchase error 0"), events);
        assertTrue(queriedPurchases().isEmpty());
    }

    @Test
    public void aRecordedPurchaseIsAcknowledgedAndListed() {
        // The purchase arrives as an update outside launchSku. After the looper idles, the manager
        // reports it as purchased and acknowledges it, which the isAcknowledged check confirms.
        BillingClient.recordPurchaseForTest(billing.getMonthlyId(), 1700000000000L);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("setup", "purchased"), events);
        List<Purchase> purchases = queriedPurchases();
        assertEquals(1, purchases.size());
        assertEquals(List.of("monthly_subscription"), purchases.get(0).getSkus());
        assertTrue(purchases.get(0).isAcknowledged());
    }
}
