/*
 * Subscription screen. On each resume it registers as both listeners on BillingManager and
 * connects; setup success fills monthly and annual prices into the text views, and setup failure
 * shows an error dialog. Buttons start the monthly or annual purchase, open the Google Play
 * subscriptions page, or continue to home. Listeners are removed in onPause, so billing callbacks
 * reach only a visible screen. A successful purchase shows a dialog whose action opens home and
 * closes this screen.
 */
package com.briderio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.briderio.app.R;
import app.billing.BillingManager;
import app.mvp.Presenter;
import com.briderio.app.ui.activities.home.HomeActivity;
import app.ui.base.dialog.ConfirmDialogBuilder;

public class SubscribeActivity extends BaseActivity implements BillingManager.PurchaseListener, BillingManager.BillingSetupListener {


    TextView tvMonthlySubscrption;
    TextView tvAnnaulSubscription;
    Button btnMonthlySubscription;
    Button btnAnnualSubscription;
    Button btnRestoreSubscription;

    /**
     * Obtained in onCreate. Listener setup in onResume and removal in onPause must stay paired on
     * this object.
     */
    BillingManager billingManager;


    public static void start(Context context) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSetupSucceeded() {
        hideLoading();
        // Each price comes from getSkuPrice for that plan's id and is formatted into its string
        // resource.
        tvMonthlySubscrption.setText(getString(R.string.monthly_subscription, billingManager.getSkuPrice(billingManager.getMonthlyId())));
        tvAnnaulSubscription.setText(getString(R.string.annual_subscripion, billingManager.getSkuPrice(billingManager.getAnnualId())));
    }

    @Override
    public void onPurchaseSucceeded() {
        // The lambda is the dialog's click handler: it opens home and finishes, so Back does not
        // return to the subscribe screen.
        ConfirmDialogBuilder.create(this,
                getString(R.string.app_name),
                getString(R.string.msg_subscription_successfully),
                getString(R.string.ok),
                null,
                null,
                (dialog, which) -> {
                    HomeActivity.start(SubscribeActivity.this);
                    finish();
                },
                null,
                null)
                .show();
    }


    @Override
    public void onSetupFailed() {
        hideLoading();
        showMessageDialog(getString(R.string.err_failed_to_connect_to_billing), true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Only fetched here; listeners and the connection are set in onResume, which runs after
        // onCreate.
        billingManager = BillingManager.getInstance(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clearing both listeners keeps purchase and setup callbacks from reaching this activity
        // while it is paused.
        billingManager.setSetupListener(null);
        billingManager.setPurchaseListener(null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        billingManager.setPurchaseListener(this);
        billingManager.setSetupListener(this);
        // Connecting on every resume means the setup callbacks can run again and refresh the shown
        // prices.
        billingManager.connect(this);
    }

    /**
     * Called by the view binding for the four bound buttons and dispatched by view id; any other
     * id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContinut:
                HomeActivity.start(SubscribeActivity.this);
                finish();
                break;
            case R.id.btnMonthlySubscription: {
                // The purchase flow is started from this activity; its outcome arrives through
                // onPurchaseSucceeded or onPurchaseError.
                billingManager.launchSku(this, billingManager.getMonthlyId());
                break;
            }
            case R.id.btnAnnualSubscription: {
                billingManager.launchSku(this, billingManager.getAnnualId());
                break;
            }
            case R.id.btnRestoreSubscription: {
                // Opens the Play Store subscriptions page in an external app and shows a snackbar
                // anchored to the clicked button.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")));
                final Snackbar snackbar = Snackbar
                        .make(view, getString(R.string.snackbarText), Snackbar.LENGTH_LONG);
                snackbar.show();
                break;
            }
        }
    }

    @Override
    public void onPurchaseError(int responseCode, String debugMessage) {
        showMessage(getString(R.string.err_subscription_failed, 0));
    }

    @Override
    public Presenter getPresenter() {
        // No presenter is used by this screen.
        return null;
    }
}
