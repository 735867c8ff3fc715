/*
 * Connects RegisterActivity's fields to views in the given source view and wires the register
 * view's clicks to onViewClicked. Construction fills every field at once. unbind clears those
 * fields and detaches the listener, and it may run only once. The register view is kept in a field
 * of its own so unbind can remove its listener later.
 */
package com.briderio.app.ui.activities.register;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.briderio.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewRegister;

  /**
   * Each lookup fails at once if the id is missing from the layout or has the wrong type. The
   * description string is used in that error message.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.etPassword2, "field 'etPassword2'", EditText.class);
    target.tilPassword2 = Utils.findRequiredViewAsType(source, R.id.tilPassword2, "field 'tilPassword2'", TextInputLayout.class);
    target.tilDob = Utils.findRequiredViewAsType(source, R.id.tilDob, "field 'tilDob'", TextInputLayout.class);
    target.glVcenter = Utils.findRequiredViewAsType(source, R.id.gl_vcenter, "field 'glVcenter'", Guideline.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.etJob, "field 'etJob'", EditText.class);
    target.tilJob = Utils.findRequiredViewAsType(source, R.id.tilJob, "field 'tilJob'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'tilLastName'", TextInputLayout.class);
    // The register view gets a listener but no field in the activity, so this class keeps the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.vRegister, "method 'onViewClicked'");
    viewRegister = view;
    // The debouncing listener ignores a second click that comes while the first is still being
    // handled, which stops a double tap from sending two register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tilName = null;
    target.etEmail = null;
    target.tilEmail = null;
    target.etPassword = null;
    target.tilPassword = null;
    target.etPassword2 = null;
    target.tilPassword2 = null;
    target.tilDob = null;
    target.glVcenter = null;
    target.etJob = null;
    target.tilJob = null;
    target.etLastName = null;
    target.tilLastName = null;

    // Removing the listener drops its reference to the activity through the captured target.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
