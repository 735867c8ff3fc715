/*
 * Assigns the three view fields of AboutKarazahActivity from the inflated layout and nulls them
 * again on unbind. findRequiredViewAsType fails at bind time if a view is missing or of the wrong
 * type, and the quoted field name appears in that error.
 */
package com.briderio.app.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briderio.app.R;

public class AboutKarazahActivity_ViewBinding implements Unbinder {
    private AboutKarazahActivity target;

    public AboutKarazahActivity_ViewBinding(AboutKarazahActivity target, View source) {
        this.target = target;

        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.header_ImageView = Utils.findRequiredViewAsType(source, R.id.header_ImageView, "field 'header_ImageView'", ImageView.class);
        // The webView field comes from id about_karazah, not from an id matching its name.
        target.webView = Utils.findRequiredViewAsType(source, R.id.about_karazah, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        AboutKarazahActivity target = this.target;
        // A second unbind throws because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.header_ImageView = null;
        target.webView = null;
    }
}
