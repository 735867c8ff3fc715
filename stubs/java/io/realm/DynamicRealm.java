/*
 * Stand-in for Realm Java 10's DynamicRealm (see Realm.java): a store seen through its schema,
 * as a migration sees it.
 */
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
