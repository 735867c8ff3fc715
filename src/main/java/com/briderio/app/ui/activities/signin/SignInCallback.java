/*
 * Handles a successful sign-in response. While a view is attached, it saves the profile and its
 * token in SessionStore, then hides the loading state and calls onLoggedIn.
 */
package com.briderio.app.ui.activities.signin;

import app.billing.SessionStore;
import com.briderio.app.models.Token;
import com.briderio.app.ui.app.AppPresenter;
import com.briderio.app.web.envelopes.ProfileEnvelop;

class SignInCallback extends AppPresenter<SignInView>.RequestCallback<ProfileEnvelop> {
    final SignInPresenterImpl presenter;

    SignInCallback(SignInPresenterImpl presenter) {
        // A qualified superclass call that ties this inner callback to the given presenter
        // instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ProfileEnvelop response) {
        // With no view attached, the response is dropped and no session data is saved.
        if (presenter.getView() != null) {
            SessionStore.saveProfile(response.getProfile());
            SessionStore.saveToken(new Token(response.getProfile().getToken()));
            presenter.getView().hideLoading();
            presenter.getView().onLoggedIn();
        }
    }
}
