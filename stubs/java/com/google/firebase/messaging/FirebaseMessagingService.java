/*
 * Stand-in for Firebase Cloud Messaging's service base class: a bound-less service that is told of
 * a new registration token. No token ever comes, as no messaging server is reached.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
