/*
 * Shows the signed-in profile and the current subscription, with links to subscribe, go back and
 * log out. On each resume it registers for billing setup, shows a loading state and connects the
 * BillingManager. A successful setup hides the loading state and registers this activity for
 * purchase queries, while a failed setup shows an error instead. onPurchasesQueried turns the
 * purchase list into the subscription name and date. It is also called with null in onCreate, so
 * the screen starts in the not-subscribed state.
 */
package com.briderio.app.ui.activities.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.briderio.app.R;
import com.briderio.app.models.Profile;
import com.briderio.app.ui.activities.BaseActivity;
import com.briderio.app.ui.activities.SubscribeActivity;
import com.briderio.app.ui.activities.home.HomeActivity;

import app.billing.BillingManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProfileActivity
        extends BaseActivity<ProfilePresenter, ProfileView>
        implements ProfileView, BillingManager.BillingSetupListener, BillingManager.PurchasesQueriedListener {


    TextView tvName;
    TextView lbl1;
    TextView tvCurrentSubscriptionName;
    TextView vSubscribe;
    TextView lbl2;
    TextView tvExpirationDate;
    TextView lbl3;
    TextView tvState;

    BillingManager billingManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    /**
     * Puts the text in the subscription field and hides lbl2 and lbl3. INVISIBLE keeps their
     * layout space, so the rows do not shift.
     */
    private void showSubscriptionName(String name) {
        tvCurrentSubscriptionName.setText(name);
        lbl2.setVisibility(View.INVISIBLE);
        lbl3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPurchasesQueried(List<Purchase> purchases) {

        // A null or empty list means not subscribed. The subscribe link appears only when a
        // billing manager exists to buy through.
        if (purchases == null || purchases.size() == 0) {
            showSubscriptionName(getString(R.string.str_not_subscribed));

            vSubscribe.setVisibility(billingManager == null ? View.GONE : View.VISIBLE);
            return;
        }
        // Only the first purchase and its first SKU are used; any further purchases are ignored.
        vSubscribe.setVisibility(View.INVISIBLE);
        Purchase purchase = purchases.get(0);
        // Falls back to "" when getSkus() is null or empty.
        String purchaseSku = purchase.getSkus() == null ||
                purchase.getSkus().size() <= 0 ? "" : purchase.getSkus().get(0);

        // The price is looked up by SKU, so a purchase with no SKU asks for the price of "".
        String price = billingManager.getSkuPrice(purchaseSku);

        // Only an exact match with the monthly ID picks the monthly text. Any other SKU, including
        // "", gets the annual text; for example, SKU "" gives the annual text with the price for
        // "".
        if (billingManager.getMonthlyId().equals(purchaseSku)) {
            tvCurrentSubscriptionName.setText(getString(R.string.monthly_subscription, price));
        } else {
            tvCurrentSubscriptionName.setText(getString(R.string.annual_subscripion, price));
        }

        // getPurchaseTime() is taken as epoch milliseconds and shown as day-month-year in a fixed English
        // locale.
        tvExpirationDate.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(purchase.getPurchaseTime())));
    }

    @Override
    public void navigateToHome() {
        HomeActivity.start(this);
    }

    /**
     * Setup finished: clears the loading state and lets the billing manager report purchases to
     * this activity.
     */
    @Override
    public void onSetupSucceeded() {
        hideLoading();

        billingManager.setQueryListener(this);
    }

    /**
     * Shows the error twice, once as a dialog and once in the subscription field; the expiry and
     * state labels are hidden.
     */
    @Override
    public void onSetupFailed() {
        hideLoading();

        showMessageDialog(getString(R.string.err_failed_to_connect_to_billing), false);

        showSubscriptionName(getString(R.string.err_failed_to_connect_to_billing));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        billingManager = BillingManager.getInstance(this);

        getPresenter().loadSubscription();

        // Shows the not-subscribed state before billing replies, so the fields are never blank
        // while connecting.
        onPurchasesQueried(null);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Detaches the setup and purchase listeners so billing callbacks do not reach a paused
        // activity.
        if (billingManager != null){
            billingManager.setSetupListener(null);
            billingManager.setPurchaseListener(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reconnects on every resume, and the loading state stays visible until onSetupSucceeded
        // or onSetupFailed hides it.
        if (billingManager != null) {
            billingManager.setSetupListener(this);
            showLoading();
            billingManager.connect(this);
        }
    }

    /**
     * Wired by the view binding for five view IDs; vAbout and vSupport are accepted but do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vBack:
                onBackPressed();
                break;
            case R.id.vSubscribe:
                SubscribeActivity.start(this);
                break;
            case R.id.vAbout:
                break;
            case R.id.vSupport:
                break;
            case R.id.vLogout:
                getPresenter().logout();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public ProfilePresenter getPresenter() {
        // Creates the presenter on first use and reuses it afterwards.
        if (presenter == null) {
            presenter = new ProfilePresenterImpl();
        }
        return presenter;
    }

    @Override
    public void showProfile(Profile profile) {
        // String.format with "%s" shows a null full name as the text "null" instead of throwing.
        tvName.setText(String.format("%s", profile.getFullName()));

    }
}
