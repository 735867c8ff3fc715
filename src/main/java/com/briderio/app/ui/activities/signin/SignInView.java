/*
 * View callbacks for sign-in, adding only the success notice onLoggedIn.
 */
package com.briderio.app.ui.activities.signin;

import com.briderio.app.ui.app.AppView;

interface SignInView extends AppView {
    void onLoggedIn();
}
