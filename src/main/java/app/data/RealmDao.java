package app.data;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * setModelClass must be called before any other method, because every query and lock uses
 * modelClass.
 */
public class RealmDao<T extends RealmObject> {

	private Class<T> modelClass;

	private RealmDao() {
	}

	/**
	 * Returns a raw type. The model class is set afterwards through setModelClass.
	 */
	public static RealmDao create() {
		return new RealmDao<>();
	}

	public RealmDao setModelClass(Class<T> modelClass) {
		this.modelClass = modelClass;
		return this;
	}

	/**
	 * Find object in Realm DB
	 * <p>
	 * copy from Realm DB if exists
	 *
	 * @return T or null if not found
	 */
	public T findCopy() {
		T object = null;
		final Realm realm = Realm.getDefaultInstance();
		final T t = realm.where(modelClass).findFirst();
		if (t != null && t.isValid()) {
			object = realm.copyFromRealm(t);
		}
		// Closed before returning whether or not a match was found.
		realm.close();
		return object;
	}

	/**
	 * Check if object exists in db
	 */
	public boolean exists() {
		boolean exists = false;
		// Locks on the Class object itself, so every RealmDao for the same model class shares this
		// lock with deleteAll.
		synchronized (modelClass) {
			final Realm realm = Realm.getDefaultInstance();

			final T t = realm.where(modelClass).findFirst();
			if (t != null) {
				exists = true;
			}
			realm.close();
		}
		return exists;
	}

	/**
	 * Save entity to realm database
	 *
	 * @param object entity to be saved
	 */
	public void save(T object) {
		final Realm realm = Realm.getDefaultInstance();
		try {
			realm.beginTransaction();
			realm.insertOrUpdate(object);
			realm.commitTransaction();
		} catch (RuntimeException e) {
			realm.cancelTransaction();
			throw e;
		} finally {
			realm.close();
		}
	}


	/**
	 * Delete all entity for specific class
	 * <p>
	 * WARNING: DO NOT DELETE ALL CLASS in Realm DB, only delete a one class
	 */
	@Deprecated
	public void deleteAll() {
		synchronized (modelClass) {
			final Realm realm = Realm.getDefaultInstance();
			realm.beginTransaction();
			realm.delete(modelClass);
			realm.commitTransaction();
			realm.close();
		}
	}
}
