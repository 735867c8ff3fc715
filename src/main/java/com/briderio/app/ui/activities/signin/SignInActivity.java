/*
 * Sign-in screen. It sets up keyboard options and password fonts, shows the skip control only when
 * it was started with the first-launch flag, and sends every click to one handler. attemptLogin
 * checks the email and then the password, and passes them to the presenter. Success comes back
 * through onLoggedIn, which opens the home screen and closes this one.
 */
package com.briderio.app.ui.activities.signin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.briderio.app.R;
import com.briderio.app.ui.activities.BaseActivity;
import com.briderio.app.ui.activities.forgot_password.ForgotPasswordActivity;
import com.briderio.app.ui.activities.home.HomeActivity;
import com.briderio.app.ui.activities.register.RegisterActivity;
import app.ui.base.util.InputValidator;

public class SignInActivity extends BaseActivity<SignInPresenter, SignInView> implements SignInView {
    EditText etEmail;
    EditText etPassword;
    TextView vSkip;
    TextInputLayout tilEmail;
    TextInputLayout tilPassword;

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sigin;
    }

    @Override
    public void onLoggedIn() {
        goHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //--edittext options
        etEmail.setImeOptions(etEmail.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Replaces the password field's options, so Go becomes its keyboard action and triggers
        // attemptLogin below.
        etPassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_GO);
        //--font
        Typeface font = ResourcesCompat.getFont(this, R.font.hekaya);
        tilPassword.setTypeface(font);
        etPassword.setTypeface(font);

        // A missing extra defaults to false, so a plain start() hides the skip control.
        if (getIntent().getBooleanExtra(SignInActivity.KEY_FIRST_LAUNCH, false)) {
            vSkip.setVisibility(View.VISIBLE);
        } else {
            vSkip.setVisibility(View.GONE);
        }
        // when the IME is pressed over the field
        etPassword.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_GO:
                    attemptLogin();
                    break;
            }
            // The action is not consumed, so the keyboard's default handling still runs.
            return false;
        });
    }

    /**
     * The skip view goes straight home without signing in, and the forgot-password and register
     * views open their screens on top of this one.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.vLogin:
                attemptLogin();
                break;
            case R.id.vSkip:
                goHome();
                break;
            case R.id.vForgotPassword:
                ForgotPasswordActivity.start(this);
                break;
            case R.id.vRegister:
                RegisterActivity.start(this);
                break;
        }
    }

    /**
     * Stops at the first failing field; a bad email leaves the password layout's error state as it
     * was.
     */
    private void attemptLogin() {
        //### Valdiate ui input data
        InputValidator validator = new InputValidator();

        String email;

        String password;

        email = etEmail.getText().toString();
        String error;

        //***email
        error = validator.validateEmail(email);
        if (error != null) {
            tilEmail.setErrorEnabled(true);
            tilEmail.setError(error);
            return;
        }
        // Clears any error left over from an earlier attempt.
        tilEmail.setErrorEnabled(false);
        //***email

        //***password
        password = etPassword.getText().toString();
        error = validator.validatePassword(password);
        if (error != null) {
            tilPassword.setErrorEnabled(true);
            tilPassword.setError(error);
            return;
        }
        tilPassword.setErrorEnabled(false);
        //***password

        // ##### perform login request
        getPresenter().signIn(email, password);
    }

    @Override
    public SignInPresenter getPresenter() {
        // Creates the presenter on first use and keeps returning that same instance.
        if (presenter == null)
            presenter = new SignInPresenterImpl();
        return presenter;
    }

    private void goHome() {
        HomeActivity.start(this);
        // Finishing removes sign-in from the back stack, both after a login and after a skip.
        finish();
    }

    /**
     * helper static method to start this activity
     */
    public static void start(Context context) {
        // Same as startFirstLaunch with false, so the skip control is hidden.
        startFirstLaunch(context, false);
    }

    /**
     * helper static method to start this activity with first time flag
     */
    public static void startFirstLaunch(Context context, boolean isFirstTime) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra(KEY_FIRST_LAUNCH, isFirstTime);
        context.startActivity(intent);
    }

    /**
     * key to indicate that the activity is launched for the first time
     */
    public static final String KEY_FIRST_LAUNCH = "FirstLaunch";
}
