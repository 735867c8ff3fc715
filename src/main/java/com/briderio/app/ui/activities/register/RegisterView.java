/*
 * View callbacks for registration, adding only the success notice onRegistered.
 */
package com.briderio.app.ui.activities.register;

import com.briderio.app.ui.app.AppView;

interface RegisterView extends AppView {
    void onRegistered();
}
