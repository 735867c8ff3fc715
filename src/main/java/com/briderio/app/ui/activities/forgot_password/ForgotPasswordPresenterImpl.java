/*
 * Sends the two password-reset requests, each paired with a callback that hides loading and
 * notifies the view on success. ResetPasswordRequest asks for a code for the email, and
 * SetPasswordRequest carries the email, code and new password.
 */
package com.briderio.app.ui.activities.forgot_password;

import app.network.request.ResetPasswordRequest;
import app.network.request.SetPasswordRequest;
import com.briderio.app.ui.app.AppPresenter;

public class ForgotPasswordPresenterImpl extends AppPresenter<ForgotPasswordView> implements ForgotPasswordPresenter {
    @Override
    public void resetPassword(String email, String code, String newPassword) {
        SetPasswordRequest request = new SetPasswordRequest(email, code, newPassword);
        request.setCallback(new ResetPasswordCallback(this));
        request.execute();

        // The loading state started here is ended by ResetPasswordCallback's hideLoading.
        getView().showLoading();
    }

    @Override
    public void requestCode(String email) {
        ResetPasswordRequest request = new ResetPasswordRequest(email);
        request.setCallback(new CodeRequestCallback(this));
        request.execute();

        getView().showLoading();
    }

}
