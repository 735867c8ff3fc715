/*
 * View contract for the profile screen: display a profile, and move to the home screen.
 */
package com.briderio.app.ui.activities.profile;

import com.briderio.app.models.Profile;
import com.briderio.app.ui.app.AppView;

interface ProfileView extends AppView {
    void showProfile(Profile profile);

    void navigateToHome();
}
