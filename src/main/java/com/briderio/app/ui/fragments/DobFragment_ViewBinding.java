/*
 * Binds DobFragment's tvDob field to its view and forwards clicks on it to onViewClicked, then
 * undoes both on unbind.
 */
package com.briderio.app.ui.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briderio.app.R;

public class DobFragment_ViewBinding implements Unbinder {
  private DobFragment target;

  private View dobView;

  public DobFragment_ViewBinding(DobFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the tvDob view, and the cast throws if that view is not an
    // EditText.
    view = Utils.findRequiredView(source, R.id.tvDob, "field 'tvDob' and method 'onViewClicked'");
    target.tvDob = Utils.castView(view, R.id.tvDob, "field 'tvDob'", EditText.class);
    dobView = view;
    // Debouncing drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DobFragment target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDob = null;

    dobView.setOnClickListener(null);
    dobView = null;
  }
}
