/*
 * Fills ForgotPasswordActivity's view fields from source by id and sends clicks on vHaveCode,
 * vRequestCode, vSend and backBtn to its onViewClicked. Each of those four clickable views is also
 * kept in a field here so that unbind can remove its listener later. unbind nulls every bound
 * field of the target. It works once; a second call throws IllegalStateException.
 */
package com.briderio.app.ui.activities.forgot_password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.briderio.app.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private ForgotPasswordActivity target;

  private View viewHaveCode;

  private View viewRequestCode;

  private View viewSend;

  private View viewBackBtn;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field from the given text, if source lacks the id or
    // the view has another type.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tilCode = Utils.findRequiredViewAsType(source, R.id.tilCode, "field 'tilCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.vHaveCode, "field 'vHaveCode' and method 'onViewClicked'");
    target.vHaveCode = Utils.castView(view, R.id.vHaveCode, "field 'vHaveCode'", TextView.class);
    viewHaveCode = view;
    // DebouncingOnClickListener ignores a repeat click that comes right after the previous one, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vRequestCode, "field 'vRequestCode' and method 'onViewClicked'");
    target.vRequestCode = Utils.castView(view, R.id.vRequestCode, "field 'vRequestCode'", TextView.class);
    viewRequestCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // vSend and backBtn only get a click listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.vSend, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind fails here rather than on a null field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.tilEmail = null;
    target.etPassword = null;
    target.tilPassword = null;
    target.etCode = null;
    target.tilCode = null;
    target.vHaveCode = null;
    target.vRequestCode = null;

    // Listeners are taken off the views themselves so they no longer call into the activity.
    viewHaveCode.setOnClickListener(null);
    viewHaveCode = null;
    viewRequestCode.setOnClickListener(null);
    viewRequestCode = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
