/*
 * Base for the app's requests. It holds the caller's ResponseCallback and runs each call's network
 * work on the IO scheduler, delivering results on the Android main thread.
 */
package app.network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiRequest<T> extends app.api.ApiRequest<T> {

    /**
     * Must be set through setCallback before execute(), because ApiCallback calls it unguarded.
     */
    protected ResponseCallback<T> callback;

    public void setCallback(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    protected Observable<T> applySchedulers(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }
}
