/*
 * Stand-in for Realm Java 10's RealmObjectSchema (see Realm.java): one class of a store, its
 * fields, its primary key and its rows. Changing a field changes every stored row.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    String primaryKey;
    final List<Map<String, Object>> rows = new ArrayList<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (hasField(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, fieldType);
        Object initial = defaultValue(fieldType);
        for (Map<String, Object> row : rows) {
            row.put(fieldName, initial);
        }
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            addPrimaryKey(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        if (hasField(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        // This stub ignores the objectSchema argument and records only the list type, not the
        // class of the elements.
        fields.put(fieldName, RealmList.class);
        for (Map<String, Object> row : rows) {
            row.put(fieldName, new ArrayList<>());
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkHasField(fieldName);
        fields.remove(fieldName);
        for (Map<String, Object> row : rows) {
            row.remove(fieldName);
        }
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkHasField(currentFieldName);
        if (hasField(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        fields.put(newFieldName, fields.remove(currentFieldName));
        for (Map<String, Object> row : rows) {
            row.put(newFieldName, row.remove(currentFieldName));
        }
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkHasField(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        // This stub does not check stored rows for repeated values, where Realm refuses a primary
        // key over duplicates.
        primaryKey = fieldName;
        return this;
    }

    boolean containsRow(Map<String, Object> row) {
        for (Map<String, Object> stored : rows) {
            if (stored == row) {
                return true;
            }
        }
        return false;
    }

    private void checkHasField(String fieldName) {
        if (!hasField(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        // This stub gives null to existing rows for primitive float, double, short and byte
        // fields, where Realm fills such required fields with 0.
        return type == int.class || type == long.class ? 0L : null;
    }
}
