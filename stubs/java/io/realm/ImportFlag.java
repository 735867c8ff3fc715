/*
 * Stand-in for Realm Java 10's ImportFlag (see Realm.java): how copyToRealm treats fields.
 * The replacement always copies every field.
 */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
