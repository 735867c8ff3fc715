/*
 * Gives presenters a base that holds a reference to an AppView, plus a callback base for network
 * requests. RequestCallback is an inner class, so each handler reaches the enclosing presenter's
 * view through getView(). Each handler does nothing once that returns null; otherwise it hides the
 * loading indicator and shows one message to the user.
 */
package com.briderio.app.ui.app;

import android.text.TextUtils;

import com.briderio.app.R;

import app.ui.base.AppContext;
import app.mvp.ViewReference;
import app.api.ApiAction;
import app.network.ResponseCallback;

import java.util.List;

public class AppPresenter<V extends AppView>
        extends ViewReference<V>
        implements AppPresenterContract<V> {

    /**
     * Left abstract; subclasses extend it per request and may override these error handlers.
     */
    public abstract class RequestCallback<T> implements ResponseCallback<T> {
        @Override
        public void onActionsReceived(List<ApiAction> list) {
            // A null or empty list changes nothing, so the loading indicator is not hidden either.
            // Messages are joined one per line and trim drops the final newline, so messages A and
            // B give A, a newline, then B.
            if (getView() != null && list != null && list.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (ApiAction action : list) {
                    sb.append(action.getMessage()).append('\n');
                }
                getView().hideLoading();
                getView().showMessage(sb.toString().trim());
            }
        }

        @Override
        public void onNetworkError() {
            if (getView() != null) {
                getView().hideLoading();
                getView().showMessage(AppContext.getContext().getString(R.string.network_error));
            }
        }

        @Override
        public void onHttpError(int errorCode, String errorMessage) {
            if (getView() != null) {
                getView().hideLoading();
                // errorCode is not used; a null or empty message falls back to the generic
                // unknown-error string.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = AppContext.getContext().getString(R.string.unknown_error);
                }
                getView().showMessage(errorMessage);
            }
        }

        @Override
        public void onTimeout() {
            if (getView() != null) {
                getView().hideLoading();
                getView().showMessage(AppContext.getContext().getString(R.string.time_out_error));
            }
        }
    }
}
