/*
 * Part of the Realm stand-in (see Realm.java): the stores of the process, one per Realm file
 * path, and the mapping between model objects and their stored rows. A model's fields are read
 * by reflection, as Realm's generated code would: static, transient and @Ignore fields are left
 * out, a linked object or RealmList is stored inside its owner's row, and whole numbers are
 * stored as longs, as Realm stores every integer type.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

class RealmStore {

    private static final Map<String, RealmStore> stores = new HashMap<>();

    final RealmSchema schema = new RealmSchema();
    final ReentrantLock writeLock = new ReentrantLock();
    private long version;

    private RealmStore(long version) {
        this.version = version;
    }

    /** Opens the store of that path, first migrating one written at an older schema version. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = stores.get(configuration.path);
        if (store == null) {
            store = new RealmStore(configuration.schemaVersion);
            stores.put(configuration.path, store);
        } else if (store.version > configuration.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                    + " is less than last set version " + store.version);
        } else if (store.version < configuration.schemaVersion) {
            synchronized (store) {
                if (configuration.migration != null) {
                    configuration.migration.migrate(new DynamicRealm(store), store.version, configuration.schemaVersion);
                }
                store.version = configuration.schemaVersion;
            }
        }
        return store;
    }

    /** The class that stores this model, made from the model's fields when the store has none. */
    synchronized RealmObjectSchema table(Class<?> clazz) {
        RealmObjectSchema table = schema.get(clazz.getSimpleName());
        // This stub uses a stored class as it is, without comparing it to the model's fields,
        // where Realm refuses to open a file whose schema differs from the models.
        if (table == null) {
            table = schema.create(clazz.getSimpleName());
            for (Field field : persistedFields(clazz)) {
                table.addField(field.getName(), field.getType());
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    table.addPrimaryKey(field.getName());
                }
            }
        }
        return table;
    }

    /** Stores the object, replacing the row with its primary key, and returns it managed. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E insertOrUpdate(E object) {
        RealmObjectSchema table = table(object.getClass());
        Map<String, Object> row = toRow(object);
        Map<String, Object> target = null;
        // This stub always appends a model that has no primary key, even through
        // copyToRealmOrUpdate, which Realm refuses for such a class.
        if (table.primaryKey != null) {
            for (Map<String, Object> stored : table.rows) {
                if (Objects.equals(stored.get(table.primaryKey), row.get(table.primaryKey))) {
                    target = stored;
                }
            }
        }
        if (target == null) {
            table.rows.add(row);
            target = row;
        } else {
            target.clear();
            target.putAll(row);
        }
        return managed((Class<E>) object.getClass(), table, target);
    }

    synchronized void deleteAll(RealmObjectSchema table) {
        table.rows.clear();
    }

    synchronized boolean delete(RealmObjectSchema table, List<Map<String, Object>> rows) {
        return table.rows.removeIf(stored -> rows.stream().anyMatch(row -> row == stored));
    }

    synchronized <E extends RealmObject> E managed(Class<E> clazz, RealmObjectSchema table, Map<String, Object> row) {
        E object = fromRow(clazz, row);
        object.row = row;
        object.table = table;
        return object;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyFromRealm(E realmObject) {
        if (realmObject.row == null || !realmObject.isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return fromRow((Class<E>) realmObject.getClass(), realmObject.row);
    }

    private static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Map<String, Object> toRow(Object object) {
        Map<String, Object> row = new LinkedHashMap<>();
        try {
            for (Field field : persistedFields(object.getClass())) {
                row.put(field.getName(), toValue(field.get(object)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return row;
    }

    private static Object toValue(Object value) {
        if (value instanceof RealmObject) {
            return toRow(value);
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof List) {
            List<Object> values = new ArrayList<>();
            for (Object element : (List<?>) value) {
                values.add(toValue(element));
            }
            return values;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <E> E fromRow(Class<E> clazz, Map<String, Object> row) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            for (Field field : persistedFields(clazz)) {
                if (!row.containsKey(field.getName())) {
                    continue;
                }
                Object value = row.get(field.getName());
                if (value instanceof Map) {
                    value = fromRow(field.getType(), (Map<String, Object>) value);
                } else if (value instanceof List) {
                    Class<?> elementType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (List<?>) value) {
                        list.add(element instanceof Map ? fromRow(elementType, (Map<String, Object>) element) : element);
                    }
                    value = list;
                } else if (value instanceof Number) {
                    value = toNumber((Number) value, field.getType());
                }
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read a " + clazz.getSimpleName() + " from Realm", e);
        }
    }

    private static Object toNumber(Number number, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        return type == long.class || type == Long.class ? number.longValue() : number;
    }
}
