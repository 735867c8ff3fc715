/*
 * Connects SignInActivity's fields to views and sends clicks on the skip, register, login and
 * forgot-password views to onViewClicked. Construction binds everything at once, and unbind clears
 * the fields and detaches all four listeners. Each clickable view is kept in a field of its own so
 * its listener can be removed later.
 */
package com.briderio.app.ui.activities.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.briderio.app.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View viewLogin;

  private View viewRegister;

  private View viewForgotPassword;

  private View viewSkip;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // The skip view is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.vSkip, "field 'vSkip' and method 'onViewClicked'");
    target.vSkip = Utils.castView(view, R.id.vSkip, "field 'vSkip'", TextView.class);
    viewSkip = view;
    // Debounced listeners ignore rapid repeat taps, so one tap sends one login request or opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.vRegister, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vLogin, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vForgotPassword, "method 'onViewClicked'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.vSkip = null;
    target.tilEmail = null;
    target.tilPassword = null;

    // Removing each listener drops its captured reference to the activity.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
  }
}
