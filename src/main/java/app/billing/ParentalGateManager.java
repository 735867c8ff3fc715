/*
 * Keeps one lazily created instance that saves a ParentalGate to the default Realm, inserting it
 * or replacing the stored object with the same primary key.
 */
package app.billing;

import com.briderio.app.models.ParentalGate;

import io.realm.Realm;

public class ParentalGateManager {
    private static ParentalGateManager instance;

    private ParentalGateManager() {
    }

    public static ParentalGateManager getInstance() {
        if (instance == null) {
            instance = new ParentalGateManager();
        }
        return instance;
    }

    public void saveParentalGate(final ParentalGate parentalGate) {
        // executeTransaction runs the write synchronously and commits it, or cancels it if the
        // lambda throws.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.insertOrUpdate(parentalGate));
    }
}
