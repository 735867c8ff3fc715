/*
 * Mirrors the schema 7 layout of a profile, so the migration test can write an old row whose token
 * must survive.
 */
package app.billing.oldschema;

import io.realm.RealmObject;

/** A profile as schema 7 stored it. */
public class Profile extends RealmObject {
    int id;
    String token;
    String email;
    long birthday;

    public Profile() {
    }

    public Profile(int id, String token, String email, long birthday) {
        this.id = id;
        this.token = token;
        this.email = email;
        this.birthday = birthday;
    }
}
