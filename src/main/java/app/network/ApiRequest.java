package app.network;

import rx.schedulers.Schedulers;

public class ApiRequest<T> extends app.api.ApiRequest<T> {

    protected ResponseCallback<T> callback;

    public void setCallback(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Every request here wraps its observable with this before subscribing its ApiCallback.
     */
    protected j.d_2<T> applySchedulers(j.d_2<T> observable) {
        return observable.a(j.l.b.a_2.b()).b(Schedulers.io()).c(Schedulers.io());
    }
}
