/*
 * Shows an about screen. A header image is sized to a fixed aspect ratio of the screen width, a
 * back button closes the screen, and a WebView shows a bundled HTML asset with JavaScript enabled.
 */
package com.briderio.app.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briderio.app.R;
import app.ui.base.ToolbarActivity;
import app.ui.base.util.DisplaySize;

public class AboutKarazahActivity extends ToolbarActivity {

    ImageView backBtn;
    ImageView header_ImageView;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Keeps the 1280×178 aspect ratio with integer math; for example, a 1080-wide screen gives
        // 1080 * 178 / 1280 = 150.
        header_ImageView.getLayoutParams().height = DisplaySize.getInstance().getWidth() * 178 / 1280;


        Glide.with(this).load(R.drawable.header).into(header_ImageView);

        backBtn.setOnClickListener(v -> {
            finish();
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/about.html");

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_karazah;
    }

    @Override
    protected String getLanguage() {
        return null;
    }
}
