/*
 * Presenter contract for sign-in, with one call that takes the checked credentials.
 */
package com.briderio.app.ui.activities.signin;

import com.briderio.app.ui.app.AppPresenterContract;

interface SignInPresenter extends AppPresenterContract<SignInView> {
    void signIn(String email, String password);
}
