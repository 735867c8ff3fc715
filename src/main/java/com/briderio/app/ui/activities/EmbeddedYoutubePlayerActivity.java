/*
 * Displays the activity_embedded_youtube_player layout with no other setup in code.
 */
package com.briderio.app.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.briderio.app.R;

public class EmbeddedYoutubePlayerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_embedded_youtube_player);
    }
}
