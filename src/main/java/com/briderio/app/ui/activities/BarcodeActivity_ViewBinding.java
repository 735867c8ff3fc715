/*
 * Wires the backBtn view to BarcodeActivity.onViewClicked and removes that listener on unbind. No
 * view field is assigned, and a missing backBtn fails at bind time.
 */
package com.briderio.app.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briderio.app.R;

public class BarcodeActivity_ViewBinding implements Unbinder {
    private BarcodeActivity target;

    private View backBtnView;

    public BarcodeActivity_ViewBinding(final BarcodeActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
        backBtnView = view;

        // DebouncingOnClickListener ignores rapid repeat clicks, so onViewClicked does not run
        // twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Dropping the listener stops the view from holding a reference to the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
