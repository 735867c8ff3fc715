/*
 * Passes each new Firebase messaging token to sendRegistrationToServer, which does nothing unless
 * a subclass overrides it.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class MessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String refreshedToken) {
        sendRegistrationToServer(refreshedToken);
    }

    protected void sendRegistrationToServer(String token) {

    }
}
