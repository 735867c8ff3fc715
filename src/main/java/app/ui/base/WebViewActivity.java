/*
 * Shows a web page in a WebView with JavaScript enabled, always under an English locale. The URL
 * comes from the "webFragmentUrl" string extra, and an activity started with no extras finishes at
 * once.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.resource.AppLayouts;
import app.resource.ViewIds;

import java.util.Locale;

public class WebViewActivity extends ToolbarActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getIntent().getExtras();
        if (args != null) {

            WebView webView = findViewById(ViewIds.webViewContent);

            webView.getSettings().setJavaScriptEnabled(true);
            // Setting a plain WebViewClient makes link navigation load inside this WebView instead
            // of being handed to another app.
            webView.setWebViewClient(new WebViewClient());

            String webViewContentUrl = args.getString("webFragmentUrl", "");

            webView.loadUrl(webViewContentUrl);

        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return AppLayouts.activity_web_view;
    }

    @Override
    protected String getLanguage() {
        return Locale.ENGLISH.getLanguage();
    }
}
