/*
 * ButterKnife binding that assigns backBtn and webView from the given root view, failing if either
 * id is missing or has the wrong type. unbind nulls both fields. A second unbind throws, because
 * the target is cleared on the first.
 */
package com.briderio.app.ui.activities.coloring;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briderio.app.R;

public class ColoringBookActivity_ViewBinding implements Unbinder {
  private ColoringBookActivity target;

  public ColoringBookActivity_ViewBinding(ColoringBookActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ColoringBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.webView = null;
  }
}
