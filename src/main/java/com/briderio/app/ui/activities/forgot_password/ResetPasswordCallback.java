/*
 * Handles a successful password reset by hiding the loading indicator and calling onResetSuccess
 * on the view, but only while getView() is non-null.
 */
package com.briderio.app.ui.activities.forgot_password;

import app.api.ApiResponse;
import com.briderio.app.ui.app.AppPresenter;

class ResetPasswordCallback extends AppPresenter<ForgotPasswordView>.RequestCallback<ApiResponse> {
    final ForgotPasswordPresenterImpl presenter;

    ResetPasswordCallback(ForgotPasswordPresenterImpl presenter) {
        // An inner RequestCallback needs an enclosing AppPresenter instance, so the given
        // presenter supplies it.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onResetSuccess();
        }
    }
}
