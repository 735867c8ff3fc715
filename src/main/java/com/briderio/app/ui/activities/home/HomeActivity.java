/*
 * Runs the main menu: each button opens a section such as songs, educational videos, downloads,
 * the coloring book or favorites. Some sections are reached only after a checkFeatureAvailable
 * test or the app-state check in showInterstitialIfNeeded. onCreate asks the presenter for
 * playlists, loads the header and footer images, and builds a non-cancelable dialog that poses an
 * addition question. checkParentalAnswer records through ParentalGateManager whether the answer
 * was right. onPlaylistsLoaded may replace the two default playlists from Constants, and onResume
 * re-queries purchases and hides vQuiz each time the screen returns.
 */
package com.briderio.app.ui.activities.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.briderio.app.R;
import app.billing.BillingManager;
import app.billing.ParentalGateManager;
import app.billing.SessionStore;
import com.briderio.app.models.Constants;
import com.briderio.app.models.ParentalGate;
import com.briderio.app.models.PlayList;
import com.briderio.app.ui.activities.BaseActivity;
import com.briderio.app.ui.activities.coloring.ColoringBookActivity;
import com.briderio.app.ui.activities.video_list.downloads.DownloadSongsActivity;
import com.briderio.app.ui.activities.video_list.education.MySchoolActivity;
import com.briderio.app.ui.activities.video_list.favorite.FavoritesActivity;
import com.briderio.app.ui.activities.video_list.songs.SongsActivity;
import com.briderio.app.ui.app.BrideRioApp;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import jonathanfinerty.once.Once;

public class HomeActivity extends BaseActivity<HomePresenter, HomeView> implements HomeView {

    ImageView vProfile;
    View vQuiz;
    Button btnEducationalWorkshops;
    Button btnDownloads;
    Button btnKarazahSongs;
    Button btnKarazahGames;
    ImageView vFavorite;
    Guideline glStart;
    Guideline glEnd;
    Guideline glUpper;
    Guideline glBorderBottom;
    Guideline glHcenter;
    Guideline glVcenter;
    ImageView mainYoutube;
    ImageView backgroundImageViewTop;
    ImageView backgroundImageViewBottom;

    TextView questionText;
    EditText answerEdit;
    MaterialDialog dialog;
    final Random random = new Random();
    /**
     * Operands of the question currently shown, set only by showQuestion; checkParentalAnswer
     * compares the typed answer with their sum.
     */
    int firstNumber;
    int secondNumber;
    /**
     * Bounds for the operands, with maxNumber exclusive: nextInt(10 - 1) gives 0 to 8, plus 1
     * gives 1 to 9, so sums run from 2 to 18.
     */
    int minNumber = 1;
    int maxNumber = 10;
    private BillingManager adManager;

    /**
     * Defaults used until onPlaylistsLoaded supplies a pair from the presenter.
     */
    private PlayList songsPlaylist = Constants.SONGS_PLAYLIST;
    private PlayList educationalPlaylist = Constants.EDUCATIONAL_PLAYLIST;

    /**
     * Only text that parses to exactly firstNumber + secondNumber saves a true gate and closes the
     * dialog. Empty text, non-numeric text and wrong sums all save false, show wrong_answer and
     * clear the field. The dialog then stays open with the same question, because autoDismiss is
     * off. Example: for 3 + 4, typing 7 passes and 8 fails.
     */
    private void checkParentalAnswer() {
        if (!answerEdit.getText().toString().trim().isEmpty()) {
            try {
                if (Integer.parseInt(answerEdit.getText().toString()) == (firstNumber + secondNumber)) {
                    ParentalGateManager.getInstance().saveParentalGate(new ParentalGate(true));
                    dialog.dismiss();
                } else {
                    ParentalGateManager.getInstance().saveParentalGate(new ParentalGate(false));
                    Toast.makeText(HomeActivity.this, getString(R.string.wrong_answer), Toast.LENGTH_SHORT).show();
                    answerEdit.setText("");
                }
            } catch (NumberFormatException e) {
                ParentalGateManager.getInstance().saveParentalGate(new ParentalGate(false));
                Toast.makeText(HomeActivity.this, getString(R.string.wrong_answer), Toast.LENGTH_SHORT).show();
                answerEdit.setText("");
            }

        } else {
            ParentalGateManager.getInstance().saveParentalGate(new ParentalGate(false));
            Toast.makeText(HomeActivity.this, getString(R.string.wrong_answer), Toast.LENGTH_SHORT).show();
            answerEdit.setText("");
        }
    }

    /**
     * Hides the profile entry and clears the favorite icon's activated state.
     */
    private void resetNavigation() {
        vProfile.setVisibility(View.GONE);
        vFavorite.setActivated(false);
    }

    private void showQuestion() {
        firstNumber = random.nextInt(maxNumber - minNumber) + minNumber;
        secondNumber = random.nextInt(maxNumber - minNumber) + minNumber;
        // Locale.ENGLISH keeps the question's digits as 0 to 9 whatever the device locale.
        String question = String.format(Locale.ENGLISH, "%d + %d = ", firstNumber, secondNumber);
        questionText.setText(question);
        dialog.show();
    }

    /**
     * Shows the update dialog and returns true when getAppState() is above 3, and callers then
     * skip navigating. For example, state 4 blocks the songs and educational buttons, while state
     * 3 lets them through.
     */
    private boolean showInterstitialIfNeeded() {
        if (((BrideRioApp) getApplication()).getAppState() > 3) {
            showUpdateDialog();
            return true;
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        adManager = BillingManager.getInstance(this);
        // The playlists arrive later through onPlaylistsLoaded; until then the Constants defaults
        // stay in use.
        getPresenter().loadPlaylists();

        RequestBuilder<Drawable> headerRequest = Glide.with(backgroundImageViewTop).asDrawable();
        headerRequest.load(R.drawable.header);
        headerRequest.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                backgroundImageViewTop.setImageDrawable(resource);
            }
        });

        RequestBuilder<Drawable> footerRequest = Glide.with(backgroundImageViewBottom).asDrawable();
        footerRequest.load(R.drawable.footer);
        footerRequest.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                backgroundImageViewBottom.setImageDrawable(resource);
            }
        });

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(R.layout.dialog_parent_guide, false);
        // cancelable(false) stops back presses and outside taps from closing the dialog, and
        // autoDismiss(false) stops OK from closing it, so only a correct answer in
        // checkParentalAnswer dismisses it.
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText(R.string.btnOk);
        builder.onPositive((dialogInterface, i) -> {
            checkParentalAnswer();
        });
        builder.onNegative((dialogInterface, i) -> {
            answerEdit.setText("");
        });
        dialog = builder.build();

        // The question and answer views belong to the dialog's custom layout, so they are looked
        // up on the dialog rather than bound with the activity.
        questionText = (TextView) dialog.findViewById(R.id.txtquestion);
        answerEdit = (EditText) dialog.findViewById(R.id.edtAnswer);

        // The keyboard's SEND action checks the answer the same way the OK button does.
        answerEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    checkParentalAnswer();
                }
                return false;
            }
        });

        // The question is shown only when Once reports the parentalGate tag as needing to be done.
        if (Once.needToDo("parentalGate")) {
            showQuestion();
            Once.beenDone(System.currentTimeMillis(), "parentalGate");
        }

        resetNavigation();
        // Both buttons start out not activated, like the favorite icon in resetNavigation.
        btnKarazahGames.setActivated(false);
        btnDownloads.setActivated(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adManager != null) {
            // Purchases are re-queried on every return to this screen, not only on creation.
            adManager.queryPurchases();
        }
        // vQuiz is hidden again on each resume.
        vQuiz.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    /**
     * Click target for the views wired in HomeActivity_ViewBinding; a view with no case here, such
     * as vQuiz, does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vProfile:
                openProfileOrSignIn();
                break;
            case R.id.vFavorite:
                // Favorites need both an available feature and a stored session token; without a
                // token the user only gets a sign-in prompt.
                if (!checkFeatureAvailable(false)) return;
                if (SessionStore.hasToken()) {
                    FavoritesActivity.start(this);
                } else {
                    Toast.makeText(HomeActivity.this, getString(R.string.please_sign_in_to_add), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnDownloads:
                if (checkFeatureAvailable(false) && canNavigate()) {
                    DownloadSongsActivity.start(this);
                }
                break;
            case R.id.btnEducationalWorkshops:
                // Songs and educational videos are gated by the app-state check in
                // showInterstitialIfNeeded instead of by checkFeatureAvailable.
                if (!showInterstitialIfNeeded()) {
                    if (canNavigate()) {
                        MySchoolActivity.start(this, educationalPlaylist);
                    }
                }
                break;
            case R.id.btnKarazahGames:
                if (!checkFeatureAvailable(false)) return;
                ColoringBookActivity.start(this);
                break;
            case R.id.btnKarazahSongs:
                if (!showInterstitialIfNeeded()) {
                    if (canNavigate()) {
                        SongsActivity.start(this, songsPlaylist);
                    }
                }
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, HomeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public HomePresenter getPresenter() {
        // Created lazily on first call, so the loadPlaylists call in onCreate already has an
        // instance.
        if (presenter == null) {
            presenter = new HomePresenterImpl();
        }
        return presenter;
    }

    @Override
    public void onPlaylistsLoaded(List<PlayList> playLists) {
        // Only a list of exactly two replaces the playlists, the first as songs and the second as
        // educational. Any other size keeps the current ones; for example, three items change
        // nothing.
        if (playLists.size() == 2) {
            songsPlaylist = playLists.get(0);
            educationalPlaylist = playLists.get(1);
        }
    }

    private boolean canNavigate() {
        return true;
    }
}
