/*
 * Screen that shows a coloring book web page bundled in the app assets, in a WebView with
 * JavaScript enabled, plus an image button that acts as back. ButterKnife fills both view fields
 * in onCreate.
 */
package com.briderio.app.ui.activities.coloring;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.mvp.Presenter;

import butterknife.ButterKnife;

import com.briderio.app.R;
import com.briderio.app.ui.activities.BaseActivity;

public class ColoringBookActivity extends BaseActivity {

    ImageView backBtn;
    WebView webView;

    public static void start (Context context){
        Intent starter = new Intent(context, ColoringBookActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coloring_book;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills backBtn and webView, which are null before this call.
        ButterKnife.bind(this);

        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("file:///android_asset/Coloring-book/index.html");

        backBtn.setOnClickListener(v -> ColoringBookActivity.this.onBackPressed());
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }
}
