/*
 * Stand-in for Realm Java 10's RealmResults (see Realm.java): the managed objects a query found.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.Map;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final RealmStore store;
    private final RealmObjectSchema table;
    private final Class<E> clazz;
    private final List<Map<String, Object>> rows;

    RealmResults(Realm realm, RealmStore store, RealmObjectSchema table, Class<E> clazz, List<Map<String, Object>> rows) {
        this.realm = realm;
        this.store = store;
        this.table = table;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return store.managed(clazz, table, rows.get(location));
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean deleted = store.delete(table, rows);
        rows.clear();
        return deleted;
    }
}
