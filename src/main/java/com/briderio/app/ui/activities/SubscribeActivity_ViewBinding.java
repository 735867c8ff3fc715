/*
 * Binds SubscribeActivity's two price text views and three buttons and gives debouncing click
 * listeners to those buttons plus btnContinut. Each listener passes the clicked view to
 * onViewClicked, which switches on its id. The four clickable views are kept so unbind can remove
 * their listeners. unbind nulls the activity fields and throws if it is called twice.
 */
package com.briderio.app.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briderio.app.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
    private SubscribeActivity target;

    /**
     * The four view fields below are kept only so unbind can remove the listeners.
     */
    private View monthlyButtonView;

    private View annualButtonView;

    private View restoreButtonView;

    private View continueButtonView;

    public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
        this.target = target;

        View view;
        target.tvMonthlySubscrption = Utils.findRequiredViewAsType(source, R.id.tvMonthlySubscrption, "field 'tvMonthlySubscrption'", TextView.class);
        target.tvAnnaulSubscription = Utils.findRequiredViewAsType(source, R.id.tvAnnaulSubscription, "field 'tvAnnaulSubscription'", TextView.class);
        // findRequiredView followed by castView, because this view is both a field and a click
        // target; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.btnMonthlySubscription, "field 'btnMonthlySubscription' and method 'onViewClicked'");
        target.btnMonthlySubscription = Utils.castView(view, R.id.btnMonthlySubscription, "field 'btnMonthlySubscription'", Button.class);
        monthlyButtonView = view;
        // Passing the clicked view lets onViewClicked switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAnnualSubscription, "field 'btnAnnualSubscription' and method 'onViewClicked'");
        target.btnAnnualSubscription = Utils.castView(view, R.id.btnAnnualSubscription, "field 'btnAnnualSubscription'", Button.class);
        annualButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRestoreSubscription, "field 'btnRestoreSubscription' and method 'onViewClicked'");
        target.btnRestoreSubscription = Utils.castView(view, R.id.btnRestoreSubscription, "field 'btnRestoreSubscription'", Button.class);
        restoreButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // btnContinut gets a listener but no field, so the activity holds no reference to it.
        view = Utils.findRequiredView(source, R.id.btnContinut, "method 'onViewClicked'");
        continueButtonView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind hits the check above and throws.
        this.target = null;

        target.tvMonthlySubscrption = null;
        target.tvAnnaulSubscription = null;
        target.btnMonthlySubscription = null;
        target.btnAnnualSubscription = null;
        target.btnRestoreSubscription = null;

        // Removing each listener stops the views from holding the activity after unbind.
        monthlyButtonView.setOnClickListener(null);
        monthlyButtonView = null;
        annualButtonView.setOnClickListener(null);
        annualButtonView = null;
        restoreButtonView.setOnClickListener(null);
        restoreButtonView = null;
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
