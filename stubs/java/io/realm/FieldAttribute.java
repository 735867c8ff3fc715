/*
 * Stand-in for Realm Java 10's FieldAttribute (see Realm.java).
 */
package io.realm;

public enum FieldAttribute {
    /**
     * This stub has only PRIMARY_KEY; Realm also has INDEXED and REQUIRED.
     */
    PRIMARY_KEY
}
