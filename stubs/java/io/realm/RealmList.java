/*
 * Stand-in for Realm Java 10's RealmList (see Realm.java): the list type of a model's to-many
 * field. Unmanaged here, so a plain list.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
