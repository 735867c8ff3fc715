/*
 * Builds a sign-in request, attaches a SignInCallback, shows loading and sends the request.
 */
package com.briderio.app.ui.activities.signin;

import app.network.request.SignInRequest;
import com.briderio.app.ui.app.AppPresenter;

public class SignInPresenterImpl extends AppPresenter<SignInView> implements SignInPresenter {

    @Override
    public void signIn(String username, String password) {
        // The value passed in as username is the email that SignInActivity read from its email
        // field.
        SignInRequest signInRequest = new SignInRequest(username, password);
        signInRequest.setCallback(new SignInCallback(this));
        getView().showLoading();
        signInRequest.execute();
    }
}
