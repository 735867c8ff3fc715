/*
 * Turns a subscriber's stream events into calls on a ResponseCallback. onNext sends each non-null
 * result to onSuccess, except an ApiResponse whose status is "FAILED": that one's actions go to
 * onActionsReceived instead. onError sorts failures into HTTP errors (parsed actions or
 * onHttpError), timeouts, other IO failures and anything else, which is reported as onHttpError
 * with code 0. Completion does nothing.
 */
package app.network;

import app.api.ApiResponse;
import app.api.ApiSubscriber;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Every branch calls the wrapped callback without a null check, so the callback passed in must not
 * be null.
 */
public class ApiCallback<T> extends ApiSubscriber<T> {

    private final ResponseCallback<T> callback;

    public ApiCallback(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            ResponseBody errorBody = exception.response().errorBody();
            String message = exception.response().message();
            int code = exception.response().code();
            // Only a response lacking both a status message and a status code is read as a JSON
            // ApiResponse body. Any other HTTP failure goes straight to onHttpError with the
            // response's own code and message.
            if (message == null && code == 0) {
                try {
                    String json = errorBody.string();
                    Gson gson = new Gson();
                    ApiResponse errorResponse = gson.fromJson(json, ApiResponse.class);
                    code = errorResponse.getCode();

                    callback.onActionsReceived(errorResponse.getActions());
                } catch (IOException | NullPointerException ex) {
                    // An unreadable or empty error body is reported as an HTTP error.
                    ex.printStackTrace();

                    code = exception.code();
                    message = exception.message();
                    callback.onHttpError(code, message);
                }
            } else {
                callback.onHttpError(code, message);
            }

        } else if (e instanceof SocketTimeoutException) {
            callback.onTimeout();
        } else if (e instanceof IOException) {
            callback.onNetworkError();
        } else {
            callback.onHttpError(0, e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        // A null item triggers no callback at all.
        if (t != null) {
            if (t instanceof ApiResponse) {
                ApiResponse response = (ApiResponse) t;
                if ("FAILED".equals(response.getStatus())) {
                    callback.onActionsReceived(response.getActions());
                } else if ("SUCCESS".equals(response.getStatus())) {
                    callback.onSuccess(t);
                } else {
                    callback.onSuccess(t);
                }
            } else {
                callback.onSuccess(t);
            }
        }
    }

    @Override
    public void onCompleted() {

    }
}
