/*
 * Stand-in for Realm Java 10's RealmObject (see Realm.java), the base of the stored models. An
 * object that a query returns is managed: it stands for its stored row until that row is deleted.
 */
package io.realm;

import java.util.Map;

public abstract class RealmObject {

    /**
     * In this stub a managed object's fields are copied from its row once, when the object is
     * made, and do not follow later writes, unlike Realm's live objects.
     */
    transient Map<String, Object> row;
    transient RealmObjectSchema table;

    /** True for an unmanaged object, and for a managed one whose row is still stored. */
    public final boolean isValid() {
        return row == null || table.containsRow(row);
    }
}
