/*
 * Stand-in for Realm Java 10 (io.realm.Realm), whose native libraries no machine here can load.
 * A small working replacement: objects live in memory, one store per Realm file path, for the
 * life of the process. Only the members that the app calls are here.
 */
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Realm {

    static File defaultDirectory;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
    }

    /** Work done inside one write transaction by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** Stores live under the context's files folder, as Realm's files do. */
    public static synchronized void init(Context context) {
        defaultDirectory = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        }
        // This stub makes a new Realm on every call, where Realm hands out one reference-counted
        // instance per thread.
        return new Realm(configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, store, store.table(clazz), clazz);
    }

    public void beginTransaction() {
        // This stub does not refuse a second begin inside an open transaction, where Realm throws
        // IllegalStateException.
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("No transaction to commit");
        }
        inTransaction = false;
        store.writeLock.unlock();
    }

    /** Ends the transaction. This stand-in writes at once, so what was written stays. */
    public void cancelTransaction() {
        commitTransaction();
    }

    /** Runs the transaction, then commits it. Writes made before an exception are kept. */
    public void executeTransaction(Transaction transaction) {
        if (!configuration.allowWritesOnUiThread && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /** Stores the object, replacing the stored one with the same primary key. */
    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        store.insertOrUpdate(object);
    }

    /** Stores the object like insertOrUpdate and returns the stored, managed copy. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkInTransaction();
        return store.insertOrUpdate(object);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        store.deleteAll(store.table(clazz));
    }

    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        return store.copyFromRealm(realmObject);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    public void close() {
        // This stub ends an open transaction without rolling it back, so its writes stay; Realm
        // cancels it on close.
        if (inTransaction) {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }
}
