package app.api;

import j.j_2;

/**
 * Adds nothing to j_2 and passes the type parameter straight through.
 */
public abstract class ApiSubscriber<T> extends j_2<T> {

}
