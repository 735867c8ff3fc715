/*
 * Handles a successful code request on the forgot-password screen by hiding the loading indicator
 * and calling onCodeSent, but only while getView() is non-null.
 */
package com.briderio.app.ui.activities.forgot_password;

import app.api.ApiResponse;
import com.briderio.app.ui.app.AppPresenter;

class CodeRequestCallback extends AppPresenter<ForgotPasswordView>.RequestCallback<ApiResponse> {
    final ForgotPasswordPresenterImpl presenter;

    CodeRequestCallback(ForgotPasswordPresenterImpl presenter) {
        // An inner RequestCallback needs an enclosing AppPresenter instance, so the given
        // presenter supplies it.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onCodeSent();
        }
    }
}
