/*
 * Screen that takes a Competition from its intent and lets the presenter choose a flow: a web
 * competition page, or a barcode scanner, both launched for a result. A numeric scanned code is
 * sent to the presenter for subscription, and the success dialog finishes the screen. Cancelling
 * the scan or closing the web page also finishes it. The presenter is created lazily and kept in
 * the base class field.
 */
package com.briderio.app.ui.activities.competition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.android.gms.vision.barcode.Barcode;
import com.briderio.app.R;
import com.briderio.app.models.Competition;
import com.briderio.app.ui.activities.BarcodeActivity;
import com.briderio.app.ui.activities.BaseActivity;

public class CompetitionActivity extends BaseActivity<CompetitionPresenter, CompetitionView> implements CompetitionView {

    private Competition competition;

    @Override
    public void openWebCompetition(int competitionId, String link) {
        // Only the link is passed on. Request code 10 is the one checked in onActivityResult.
        WebCompetitionActivity.start(this, link, 10);
    }

    @Override
    public void openBarcodeScanner(int competitionId) {
        BarcodeActivity.start(this, 9010);
    }

    // 9010: barcode scan result, 10: web competition closed
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9010) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanner returns its result in the "Barcode" extra.
                Barcode barcode = (Barcode) data.getExtras().get("Barcode");
                if (barcode != null) {
                    // The scanned value must parse as an int; any other code counts as unread.
                    try {
                        getPresenter().subscribeToCompetition(Integer.parseInt(barcode.displayValue));
                    } catch (NumberFormatException e) {
                        showMessage(getString(R.string.err_barcode_scan_failed));
                    }
                } else {
                    showMessage(getString(R.string.err_barcode_scan_failed));
                }
            } else {
                // Any non-OK scan result, such as the user backing out, ends the competition
                // screen.
                finish();
            }
        } else if (requestCode == 10) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Expects a "Competition" extra and passes it straight to the presenter, which decides the
        // flow.
        competition = (Competition) getIntent().getExtras().get("Competition");
        getPresenter().handleCompetition(competition);
    }

    @Override
    public CompetitionPresenter getPresenter() {
        // Created once on first use and reused, so onCreate and the result handler share one
        // presenter.
        if (presenter == null) {
            presenter = new CompetitionPresenterImpl();
        }
        return presenter;
    }

    @Override
    public void showSubscriptionSuccess(Competition competition) {
        // Passing true makes the OK button close this screen.
        showMessageDialog(getString(R.string.str_competition_subscrobed_successfully), true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_competetion;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

}
