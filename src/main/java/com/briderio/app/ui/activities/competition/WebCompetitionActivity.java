/*
 * Web page activity for a competition. It is started for a result so the caller's onActivityResult
 * learns when it closes. The URL travels in the "webFragmentUrl" extra.
 */
package com.briderio.app.ui.activities.competition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.WebViewActivity;

import com.belteto.library.settings.manager.SettingsManager;

public class WebCompetitionActivity extends WebViewActivity {

    public static void start(Activity activity, String link, int requestCode) {
        Intent starter = new Intent(activity, WebCompetitionActivity.class);
        starter.putExtra("webFragmentUrl", link);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected String getLanguage() {
        // Takes the language from the shared SettingsManager, as BaseActivity does.
        return SettingsManager.getInstance().getLanguage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
