/*
 * Builds a sign-up request from the form values, attaches a RegisterCallback, shows loading on the
 * view and sends the request.
 */
package com.briderio.app.ui.activities.register;

import app.network.request.SignUpRequest;
import com.briderio.app.ui.app.AppPresenter;

public class RegisterPresenterImpl extends AppPresenter<RegisterView> implements RegisterPresenter {

    @Override
    public void register(String name, String lastName, String email, String password, String job, long date) {
        // The request constructor takes email first, so the order here differs from this method's
        // parameter order.
        SignUpRequest request = new SignUpRequest(email, name, lastName, password, job, date);
        request.setCallback(new RegisterCallback(this));
        // Loading is shown before the request starts; on success RegisterCallback hides it again.
        getView().showLoading();
        request.execute();
    }
}
