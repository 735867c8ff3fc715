/*
 * Presenter contract for registration, with one call that takes the checked form values; the date
 * of birth is passed as a time value in milliseconds.
 */
package com.briderio.app.ui.activities.register;

import com.briderio.app.ui.app.AppPresenterContract;

interface RegisterPresenter extends AppPresenterContract<RegisterView> {
    void register(String name,
                  String lastName,
                  String email,
                  String password,
                  String job,
                  long dob);
}
