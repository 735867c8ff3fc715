/*
 * Receiver for a request's outcome: a result, server-sent actions, or one of three failure kinds.
 */
package app.network;

import app.api.ApiAction;

import java.util.List;

public interface ResponseCallback<T> {
    void onSuccess(T t);

    void onActionsReceived(List<ApiAction> t);

    void onNetworkError();

    void onTimeout();

    void onHttpError(int code, String message);
}
