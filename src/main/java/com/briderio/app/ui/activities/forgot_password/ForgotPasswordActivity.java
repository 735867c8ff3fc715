/*
 * Runs a two-step password reset: the user submits an email to get a code, then submits that code
 * with a new password. Each submit method validates locally, shows any error on the matching
 * TextInputLayout and calls the presenter only when every check passes. The presenter answers
 * through onCodeSent or onResetSuccess. The vSend button picks the step from codeSent, which
 * showCodeFields and hideCodeFields keep in step with the code and password fields' visibility.
 * The GO key, by contrast, always requests a code from the email field and always submits the
 * reset from the code field.
 */
package com.briderio.app.ui.activities.forgot_password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.briderio.app.R;
import com.briderio.app.ui.activities.BaseActivity;
import app.ui.base.util.InputValidator;

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordPresenter, ForgotPasswordView> implements ForgotPasswordView {

    EditText etEmail;
    TextInputLayout tilEmail;
    EditText etPassword;
    TextInputLayout tilPassword;
    EditText etCode;
    TextInputLayout tilCode;
    TextView vHaveCode;
    TextView vRequestCode;
    /**
     * Set from the email field by submitEmail and by submitReset.
     */
    private String email;
    private String code;
    private String password;

    /**
     * True while the code and password fields are showing; vSend reads it to choose between
     * requesting a code and submitting the reset.
     */
    private boolean codeSent = false;

    /**
     * A non-null result from validateEmail is the message to show; null counts as valid, clears
     * the error and sends the request. email is overwritten even when the address is rejected.
     */
    private void submitEmail() {
        InputValidator validator = new InputValidator();
        email = etEmail.getText().toString();
        String emailError = validator.validateEmail(email);
        if (emailError != null) {
            tilEmail.setErrorEnabled(true);
            tilEmail.setError(emailError);
            return;
        } else {
            tilEmail.setErrorEnabled(false);
        }

        getPresenter().requestCode(email);

    }

    /**
     * The password is checked before the code, so a code error appears only after the password
     * passes. Sends the email field's text, which is locked to the address once a code was sent.
     */
    private void submitReset() {
        InputValidator validator = new InputValidator();
        email = etEmail.getText().toString();
        password = etPassword.getText().toString();
        String passwordError = validator.validatePassword(password);
        if (passwordError != null) {
            tilPassword.setErrorEnabled(true);
            tilPassword.setError(passwordError);
            return;
        } else {
            tilPassword.setErrorEnabled(false);
        }

        code = etCode.getText().toString();
        // Only emptiness is checked, so any non-empty text is sent as the code.
        if (TextUtils.isEmpty(code)) {
            tilCode.setErrorEnabled(true);
            tilCode.setError(getString(R.string.err_code_invalid));
            return;
        } else {
            tilCode.setErrorEnabled(false);
        }

        getPresenter().resetPassword(email, code, password);
    }

    /**
     * Also reached from vHaveCode when the user already holds a code. In that case codeSent turns
     * true without any request, and the email field stays editable, since only onCodeSent disables
     * it.
     */
    private void showCodeFields() {
        codeSent = true;
        tilCode.setVisibility(View.VISIBLE);
        tilPassword.setVisibility(View.VISIBLE);
        vRequestCode.setVisibility(View.VISIBLE);
        vHaveCode.setVisibility(View.GONE);
    }

    /**
     * Returns to the email step and re-enables the email field that onCodeSent locked; the text in
     * the code and password fields is kept.
     */
    private void hideCodeFields() {
        codeSent = false;
        tilCode.setVisibility(View.GONE);
        tilPassword.setVisibility(View.GONE);
        vHaveCode.setVisibility(View.VISIBLE);
        vRequestCode.setVisibility(View.GONE);
        etEmail.setEnabled(true);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ForgotPasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onResetSuccess() {
        // Reached from ResetPasswordCallback after the reset request succeeds.
        showMessageDialog(getString(R.string.str_password_reset_successfully), true);
    }


    @Override
    public void onCodeSent() {
        showMessageDialog(getString(R.string.str_reset_password_code_sent), false);
        // Locks the address the code went to, since submitReset sends the field's text.
        etEmail.setEnabled(false);
        showCodeFields();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    /**
     * Created lazily on first call; the presenter field itself is inherited from BaseActivity.
     */
    @Override
    public ForgotPasswordPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ForgotPasswordPresenterImpl();
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this call, so it must come before every field use
        // below.
        ButterKnife.bind(this);

        // IME_ACTION_GO matches the action the listeners below check; IME_FLAG_NO_EXTRACT_UI keeps
        // the keyboard from opening a full-screen editor in landscape.
        etEmail.setImeOptions(EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        etPassword.setImeOptions(EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        etCode.setImeOptions(EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        etEmail.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_GO: {
                    submitEmail();
                }
            }
            // Returning false leaves the action unconsumed, so the system's default handling still
            // runs. etPassword gets no such listener, so GO there triggers nothing here.
            return false;
        });
        etCode.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_GO: {
                    submitReset();
                }
            }
            return false;
        });

        // Starts on the email step, matching codeSent's initial false.
        vRequestCode.setVisibility(View.GONE);
    }

    /**
     * Click target wired by ForgotPasswordActivity_ViewBinding for backBtn, vHaveCode,
     * vRequestCode and vSend.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.vHaveCode:
                showCodeFields();
                break;
            case R.id.vRequestCode:
                hideCodeFields();
                break;
            case R.id.vSend:
                if (!codeSent) {
                    submitEmail();
                } else {
                    submitReset();
                }
                break;
        }
    }
}
