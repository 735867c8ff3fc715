/*
 * Reuses SongsActivity's loading and playback and changes only the screen title and the fallback
 * playlist id used when no "playlist" extra was passed. start stores the playlist under the same
 * "playlist" key that SongsActivity.onCreate reads.
 */
package com.briderio.app.ui.activities.video_list.education;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.briderio.app.R;
import com.briderio.app.models.PlayList;
import com.briderio.app.ui.activities.video_list.songs.SongsActivity;

public class MySchoolActivity extends SongsActivity {
    public static void start(Context context, PlayList playlist) {
        Intent starter = new Intent(context, MySchoolActivity.class);
        starter.putExtra("playlist", playlist);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SongsActivity.onCreate already sets its own title, so this call must come after super to
        // override it.
        super.onCreate(savedInstanceState);
        setTitle(R.string.str_educational_series);
    }

    @Override
    protected String getPlaylistId() {
        // Used when the activity is started without a playlist extra; otherwise the passed
        // playlist's id is used.
        return playlist == null ? "27" : playlist.getId();
    }
}
