/*
 * Stand-in for Realm Java 10's RealmMigration (see Realm.java): run when a store written at an
 * older schema version is opened with a newer one.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
