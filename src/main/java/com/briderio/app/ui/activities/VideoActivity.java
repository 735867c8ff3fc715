/*
 * Full-screen player screen that receives a list of downloaded videos and a start index through
 * its intent and hosts one video fragment, tagged "video", in frmContainer. On first creation the
 * fragment is built and committed. After recreation the existing fragment is found by its tag
 * instead. The screen stays on while the screen is open, and it has no presenter, toolbar title or
 * up arrow.
 */
package com.briderio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import app.mvp.Presenter;

import com.briderio.app.R;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.fragments.KarazahVideoFragment;

import java.util.ArrayList;

public class VideoActivity extends BaseActivity {

    private ArrayList<DownloadedVideo> videos;
    private KarazahVideoFragment videoFragment;
    private int index = 0;

    /**
     * The extras "Videos" and "index" are read back under the same keys in onCreate.
     */
    public static void start(Context context, ArrayList<DownloadedVideo> videos, int index) {
        Intent starter = new Intent(context, VideoActivity.class);
        starter.putParcelableArrayListExtra("Videos", videos);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    /**
     * FLAG_KEEP_SCREEN_ON keeps the display awake only while this window is visible, so it needs
     * no explicit clearing.
     */
    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing index falls back to 0, the first video.
        index = getIntent().getIntExtra("index", 0);
        videos = getIntent().getParcelableArrayListExtra("Videos");
        // A null bundle means first creation. Otherwise the fragment manager has already restored
        // the fragment, and replacing again would build a second player.
        if (savedInstanceState == null) {
            videoFragment = KarazahVideoFragment.newInstance(videos, index);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frmContainer, videoFragment, "video");
            fragmentTransaction.commit();
        } else {
            videoFragment = (KarazahVideoFragment) getSupportFragmentManager().findFragmentByTag("video");
        }
        keepScreenOn();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // findFragmentByTag can return null, so the call is guarded.
        if (videoFragment != null) {
            videoFragment.savePlayerState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Stores the fragment reference under the key "KarazahVideoFragment" in the saved state
        // bundle.
        getSupportFragmentManager().putFragment(outState, "KarazahVideoFragment", videoFragment);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video;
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
    public Presenter getPresenter() {
        return null;
    }
}
