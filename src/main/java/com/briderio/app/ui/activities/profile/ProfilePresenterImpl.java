/*
 * Works on the session kept in SessionStore. loadSubscription shows the stored profile, and logout
 * clears the profile and token before asking the view to go home.
 */
package com.briderio.app.ui.activities.profile;

import app.billing.SessionStore;
import com.briderio.app.ui.app.AppPresenter;

public class ProfilePresenterImpl extends AppPresenter<ProfileView> implements ProfilePresenter {


    @Override
    public void logout() {

        // Both are cleared before navigateToHome, so the session is empty when the home screen
        // starts.
        SessionStore.clearProfile();
        SessionStore.clearToken();
        getView().navigateToHome();

    }

    @Override
    public void loadSubscription() {
        getView().showProfile(SessionStore.getProfile());
    }

}
