/*
 * Handles a successful registration response. While a view is attached, it stores the returned
 * profile and its token in SessionStore, hides the loading state and tells the view that
 * registration is complete.
 */
package com.briderio.app.ui.activities.register;

import app.billing.SessionStore;
import com.briderio.app.models.Token;
import com.briderio.app.ui.app.AppPresenter;
import com.briderio.app.web.envelopes.ProfileEnvelop;

class RegisterCallback extends AppPresenter<RegisterView>.RequestCallback<ProfileEnvelop> {
    final RegisterPresenterImpl presenter;

    RegisterCallback(RegisterPresenterImpl presenter) {
        // The base callback is an inner class of AppPresenter, so this qualified call ties it to
        // the given presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ProfileEnvelop response) {
        // If the view has already been detached, nothing is stored and no screen is notified.
        if (presenter.getView() != null) {
            SessionStore.saveProfile(response.getProfile());
            // The token is saved from the profile field before onRegistered runs, so the next
            // screen can read it.
            SessionStore.saveToken(new Token(response.getProfile().getToken()));
            presenter.getView().hideLoading();
            presenter.getView().onRegistered();
        }
    }
}
