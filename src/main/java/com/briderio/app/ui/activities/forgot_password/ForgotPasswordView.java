/*
 * Callbacks the forgot-password presenter's request callbacks fire after each successful request.
 */
package com.briderio.app.ui.activities.forgot_password;

import com.briderio.app.ui.app.AppView;

interface ForgotPasswordView extends AppView {

    void onResetSuccess();

    void onCodeSent();
}
