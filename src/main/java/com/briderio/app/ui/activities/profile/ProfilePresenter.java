/*
 * Contract for the profile presenter: load the stored profile, and log out.
 */
package com.briderio.app.ui.activities.profile;

import com.briderio.app.ui.app.AppPresenterContract;

interface ProfilePresenter extends AppPresenterContract<ProfileView> {
    void loadSubscription();

    void logout();
}
