/*
 * Binds ProfileActivity's eight TextView fields from required views in the source view and wires
 * five clickable views to onViewClicked. Those five are vSubscribe, vAbout, vSupport, vBack and
 * vLogout. The binding keeps its own references to the clickable views so unbind can detach their
 * listeners. unbind clears the activity's fields first, then removes each listener. A second
 * unbind call throws, because target is null after the first.
 */
package com.briderio.app.ui.activities.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briderio.app.R;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    private View vSubscribe;
    private View vAbout;
    private View vSupport;
    private View vBack;
    private View vLogout;

    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.lbl1 = Utils.findRequiredViewAsType(source, R.id.lbl1, "field 'lbl1'", TextView.class);
        target.tvCurrentSubscriptionName = Utils.findRequiredViewAsType(source, R.id.tvCurrentSubscriptionName, "field 'tvCurrentSubscriptionName'", TextView.class);
        View view;
        // vSubscribe is looked up once and used twice: cast to TextView for the activity's field,
        // and kept as a plain View for the click listener and for unbinding.
        view = Utils.findRequiredView(source, R.id.vSubscribe, "field 'vSubscribe' and method 'onViewClicked'");
        target.vSubscribe = Utils.castView(view, R.id.vSubscribe, "field 'vSubscribe'", TextView.class);
        vSubscribe = view;
        // Each listener forwards the clicked view to onViewClicked, which tells the buttons apart
        // by ID. Through DebouncingOnClickListener, a rapid repeat click is dropped until clicks
        // are enabled again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lbl2 = Utils.findRequiredViewAsType(source, R.id.lbl2, "field 'lbl2'", TextView.class);
        target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
        target.lbl3 = Utils.findRequiredViewAsType(source, R.id.lbl3, "field 'lbl3'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        // vAbout, vSupport, vBack and vLogout have no field in the activity. They are only click
        // targets, so only the binding keeps them, for unbind.
        view = Utils.findRequiredView(source, R.id.vAbout, "method 'onViewClicked'");
        vAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vSupport, "method 'onViewClicked'");
        vSupport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vBack, "method 'onViewClicked'");
        vBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vLogout, "method 'onViewClicked'");
        vLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind fails at the null check above.
        this.target = null;

        target.tvName = null;
        target.lbl1 = null;
        target.tvCurrentSubscriptionName = null;
        target.vSubscribe = null;
        target.lbl2 = null;
        target.tvExpirationDate = null;
        target.lbl3 = null;
        target.tvState = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable after unbinding.
        vSubscribe.setOnClickListener(null);
        vSubscribe = null;
        vAbout.setOnClickListener(null);
        vAbout = null;
        vSupport.setOnClickListener(null);
        vSupport = null;
        vBack.setOnClickListener(null);
        vBack = null;
        vLogout.setOnClickListener(null);
        vLogout = null;
    }
}
