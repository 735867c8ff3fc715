/*
 * Shared base for the app's screens: it wraps each screen's layout inside a common frame, counts
 * overlapping loading requests behind one non-cancelable progress dialog, and offers message
 * dialogs, a coming-soon toast and a route to profile or sign-in. onCreate must run before
 * checkFeatureAvailable, because it creates the Handler that later removes the toast. It also
 * creates the analytics instance that the getter returns.
 */
package com.briderio.app.ui.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import app.billing.SessionStore;
import app.mvp.MvpActivity;
import app.ui.base.dialog.ConfirmDialogBuilder;
import app.ui.base.dialog.MessageDialogBuilder;
import app.ui.base.util.PlayStoreIntents;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briderio.app.R;
import com.briderio.app.ui.activities.profile.ProfileActivity;
import com.briderio.app.ui.activities.signin.SignInActivity;
import com.briderio.app.ui.app.AppPresenterContract;
import com.briderio.app.ui.app.AppView;
import com.briderio.app.ui.app.BrideRioApp;
import com.belteto.library.settings.manager.SettingsManager;

public abstract class BaseActivity<P extends AppPresenterContract<V>, V extends AppView> extends MvpActivity<P, V> implements AppView {

    private Handler handler;
    protected P presenter;
    protected ProgressDialog progressDialog;
    /**
     * Number of showLoading calls not yet matched by hideLoading. The dialog appears when this
     * goes from 0 to 1 and is dismissed when it returns to 0.
     */
    protected int pendingCount;
    private Toast toast;
    protected FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * The listener opens the Play Store page for com.briderio.app, whatever package is
     * running.
     */
    public void showUpdateDialog(){
        ConfirmDialogBuilder.create(this, getString(R.string.app_name),
                getString(R.string.update_required), getString(R.string.ok), getString(R.string.str_cancel),null
                , (dialog, which) -> startActivity(PlayStoreIntents.createPlayStoreIntent("com.briderio.app")),null,null)
                .show();
    }

    protected void openProfileOrSignIn(){
        // The choice rests only on whether SessionStore holds a token.
        if (SessionStore.hasToken()) {
            ProfileActivity.start(this);
        } else {
            SignInActivity.start(this);
        }
    }

    @Override
    public void hideLoading() {
        // Decrements first, then dismisses only at zero. After two showLoading calls, the first
        // hideLoading leaves 1 and the dialog stays open, and the second dismisses it. Extra calls
        // are clamped to 0, and with no dialog ever created the count is simply reset.
        pendingCount--;
        if (progressDialog != null) {
            if (pendingCount == 0) {
                progressDialog.dismiss();
                pendingCount = 0;
            }
            if (pendingCount < 0)
                pendingCount = 0;
        } else {
            pendingCount = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        handler = new Handler();
    }

    /**
     * Stores the state on the application object, so it outlives this activity.
     */
    @Override
    public void setAppState(int state) {
        ((BrideRioApp) getApplication()).setAppState(state);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Every subclass layout is inflated into vContent of activity_base rather than set
        // directly, so each screen gets the shared frame around it.
        super.setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.vContent);
        LayoutInflater.from(this).inflate(layoutResId, content);
    }

    @Override
    public void showLoading() {
        pendingCount++;
        // The dialog is created once and reused for later loading rounds.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        if (pendingCount == 1)
            progressDialog.show();
    }

    @Override
    protected String getLanguage() {
        return SettingsManager.getInstance().getLanguage();
    }

    public void showMessageDialog(String msg, boolean needFinish) {
        ConfirmDialogBuilder.create(this, getString(R.string.app_name),
                msg, getString(R.string.ok), null,null
                , (dialog, which) -> {
                    // With needFinish true, pressing OK also closes this activity.
                    if (needFinish)
                        finish();
                },null,null)
                .show();
    }

    @Override
    public void showMessage(String msg) {
        MessageDialogBuilder.create(this, msg)
                .show();
    }

    /**
     * Returns its argument unchanged. When it is false, the coming-soon toast is shown as a side
     * effect.
     */
    public boolean checkFeatureAvailable(boolean available) {
        if (!available) {
            // Cancels a toast still on screen and drops its pending removal, so rapid repeats show
            // one toast with a fresh 2-second timer. removeCallbacksAndMessages(null) clears every
            // pending callback on this handler.
            if (toast != null) {
                toast.cancel();
                handler.removeCallbacksAndMessages(null);
            }
            toast = Toast.makeText(this, getString(R.string.comingSoon), Toast.LENGTH_SHORT);
            toast.show();
            // After 2000 ms the toast is cancelled and the field cleared, so the next call starts
            // clean.
            handler.postDelayed(() -> {
                toast.cancel();
                toast = null;
            }, 2000L);
            return false;
        }
        return true;
    }

}
