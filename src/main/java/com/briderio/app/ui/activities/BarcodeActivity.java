/*
 * Screen opened for a result through start, using the activity_barcode_capture layout. Its back
 * button, wired by the view binding, reports RESULT_CANCELED and goes back.
 */
package com.briderio.app.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.briderio.app.R;
import com.briderio.app.res2.barcode.BaseBarcodeActivity;

public class BarcodeActivity extends BaseBarcodeActivity {

    /**
     * The caller gets request back in onActivityResult.
     */
    public static void start(Activity context, int request) {
        context.startActivityForResult(new Intent(context, BarcodeActivity.class), request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        // The result is set before going back so the caller receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_barcode_capture;
    }

}
