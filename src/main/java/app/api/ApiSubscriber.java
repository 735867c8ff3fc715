package app.api;

import rx.Subscriber;

/**
 * Adds nothing to Subscriber and passes the type parameter straight through.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

}
