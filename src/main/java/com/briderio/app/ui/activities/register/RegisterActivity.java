/*
 * Registration screen: on create it looks up the date-of-birth fragment, adjusts keyboard options,
 * focus order and password fonts, then waits for the register view or the keyboard Go action on
 * the email field. Both paths run submitForm, which checks the fields in a fixed order and stops
 * at the first failure. Only when every check passes does it hand the values to the presenter. The
 * presenter reports success back through onRegistered, which opens the home screen and closes this
 * one.
 */
package com.briderio.app.ui.activities.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.briderio.app.R;
import com.briderio.app.ui.activities.BaseActivity;
import com.briderio.app.ui.activities.home.HomeActivity;
import app.ui.base.util.InputValidator;
import com.briderio.app.ui.fragments.DobFragment;

/**
 * Acts as its own RegisterView, so the presenter's callback calls back into this activity.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterView> implements RegisterView {

    EditText etName;
    TextInputLayout tilName;
    EditText etEmail;
    TextInputLayout tilEmail;
    EditText etPassword;
    TextInputLayout tilPassword;
    EditText etPassword2;
    TextInputLayout tilPassword2;
    /**
     * Looked up from the fragment manager rather than bound, so it stays null until onCreate has
     * run.
     */
    private DobFragment dobFragment;
    TextInputLayout tilDob;
    Guideline glVcenter;
    EditText etJob;
    TextInputLayout tilJob;
    EditText etLastName;
    TextInputLayout tilLastName;

    @Override
    public void onRegistered() {
        // Runs only after the callback has saved the profile and token, so the home screen starts
        // with a session in place.
        goHome();
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through RegisterActivity_ViewBinding; every use of etName and the
        // other bound fields below depends on this call coming first.
        ButterKnife.bind(this);

        // The cast assumes frgDob holds a DobFragment; its date is read later in submitForm.
        dobFragment = (DobFragment) getSupportFragmentManager().findFragmentById(R.id.frgDob);

        // The OR keeps the options already set on the field and only adds the no-extract flag,
        // which stops the keyboard from taking over the full screen in landscape.
        etName.setImeOptions(etName.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Unlike the lines around it, this replaces the field's options, so Go becomes the email
        // keyboard action that the listener below reacts to.
        etEmail.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_GO);
        etPassword.setImeOptions(etPassword.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        etPassword2.setImeOptions(etPassword2.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        etJob.setImeOptions(etJob.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        etLastName.setImeOptions(etLastName.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // This also replaces the options rather than adding to them.
        dobFragment.getTvDob().setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        //set jod nextfocus id
        etJob.setNextFocusDownId(dobFragment.getTvDob().getId());
        // set dob nextFocus id
        dobFragment.getTvDob().setNextFocusDownId(R.id.etEmail);

        //--font
        Typeface font = ResourcesCompat.getFont(this, R.font.hekaya);
        // The typeface is set on both the layouts and the inner fields, because a password input
        // type can fall back to a different font.
        tilPassword.setTypeface(font);
        tilPassword2.setTypeface(font);
        etPassword.setTypeface(font);
        etPassword2.setTypeface(font);
        //--font

        etEmail.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_GO:
                    submitForm();
                    break;
            }
            // Returning false leaves the event unconsumed, so the keyboard's own handling still
            // runs after submitForm.
            return false;
        });


    }

    /**
     * Called through the debounced click listener from the binding class; any id not listed is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.vRegister:
                submitForm();
                break;
        }
    }

    /**
     * Checks run in order name, last name, email, password, confirmation, date of birth, and each
     * failure returns at once. For example, with a valid name and a bad email, tilName and
     * tilLastName lose their errors and tilEmail shows one, while the password layouts keep
     * whatever state they had before.
     */
    private void submitForm() {
        //### Valdiate ui input data
        InputValidator validator = new InputValidator();

        String name, lastName, email, password, password2, job;
        long dob;

        name = etName.getText().toString();
        String error;

        //***name
        error = validator.validateName(name);
        if (error != null) {
            tilName.setErrorEnabled(true);
            tilName.setError(error);
            return;
        }
        // Clearing the error on success removes a message left over from an earlier failed
        // attempt.
        tilName.setErrorEnabled(false);
        //***name

        //***last name
        lastName = etLastName.getText().toString();
        // The last name goes through the same rule as the first name.
        error = validator.validateName(lastName);
        if (error != null) {
            tilLastName.setErrorEnabled(true);
            tilLastName.setError(error);
            return;
        }
        tilLastName.setErrorEnabled(false);
        //***last name

        //***email
        email = etEmail.getText().toString();
        error = validator.validateEmail(email);
        if (error != null) {
            tilEmail.setErrorEnabled(true);
            tilEmail.setError(error);
            return;
        }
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

        //***password2
        password2 = etPassword2.getText().toString();
        // Compares against the password that was already validated above, so the confirmation is
        // checked only after the first password passes.
        error = validator.validatePasswordsMatch(password, password2);
        if (error != null) {
            tilPassword2.setErrorEnabled(true);
            tilPassword2.setError(error);
            return;
        }
        tilPassword2.setErrorEnabled(false);
        //***password2

        //***job
        job = etJob.getText().toString();
        //***job

        //***dob
        dob = dobFragment.getDate() == null ? 0 : dobFragment.getDate().getTime();
        // No chosen date is turned into 0 above, so 0 stands for a missing date of birth.
        if (dob == 0) {
            tilDob.setErrorEnabled(true);
            tilDob.setError(getString(R.string.error_dob_required));
            return;
        }
        tilDob.setErrorEnabled(false);
        //***dob


        // ##### perform register request
        getPresenter().register(name, lastName, email, password, job, dob);
    }

    @Override
    public RegisterPresenter getPresenter() {
        // Creates the presenter on first use and returns the same instance afterwards, so later
        // calls reach the same presenter.
        if (presenter == null)
            presenter = new RegisterPresenterImpl();
        return presenter;
    }

    private void goHome() {
        HomeActivity.start(this);
        // Finishing removes this screen from the back stack, so Back on the home screen does not
        // return to registration.
        finish();
    }


    /**
     * helper static method to start this activity
     */
    public static void start(Context context) {
        // Takes no extras; the screen needs only a context to start.
        context.startActivity(new Intent(context, RegisterActivity.class));
    }
}
