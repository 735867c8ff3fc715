/*
 * Presenter actions for the forgot-password screen: send a code to an email, then reset with it.
 */
package com.briderio.app.ui.activities.forgot_password;

import com.briderio.app.ui.app.AppPresenterContract;

interface ForgotPasswordPresenter extends AppPresenterContract<ForgotPasswordView> {

    void resetPassword(String email, String code, String newPassword);

    void requestCode(String email);
}
