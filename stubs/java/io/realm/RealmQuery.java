/*
 * Stand-in for Realm Java 10's RealmQuery (see Realm.java): filters the stored rows of one class.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final RealmStore store;
    private final RealmObjectSchema table;
    private final Class<E> clazz;
    private final List<String[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, RealmStore store, RealmObjectSchema table, Class<E> clazz) {
        this.realm = realm;
        this.store = store;
        this.table = table;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        if (!table.hasField(fieldName)) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + table.getClassName() + "'");
        }
        // This stub does not check the field's type, where Realm rejects a String comparison on a
        // field that is not a String.
        conditions.add(new String[]{fieldName, value});
        return this;
    }

    public RealmResults<E> findAll() {
        List<Map<String, Object>> matches = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> row : table.rows) {
                if (matches(row)) {
                    matches.add(row);
                }
            }
        }
        // These results are a snapshot of the rows that matched, where Realm's results update as
        // rows change.
        return new RealmResults<>(realm, store, table, clazz, matches);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(Map<String, Object> row) {
        for (String[] condition : conditions) {
            if (!Objects.equals(row.get(condition[0]), condition[1])) {
                return false;
            }
        }
        return true;
    }
}
