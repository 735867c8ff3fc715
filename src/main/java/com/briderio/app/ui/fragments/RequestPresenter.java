/*
 * A presenter that sends add-favorite and remove-favorite requests for an id and reports the
 * outcome to its view. Each request gets its own callback that remembers the id. On success the
 * view hears the matching event, and on failure the outcome is reported as the class comments
 * below state. Every callback checks getView for null first, since the view may already be
 * detached when the response arrives.
 */
package com.briderio.app.ui.fragments;

import app.network.request.AddFavoriteRequest;
import app.network.request.RemoveFavoriteRequest;
import app.api.ApiResponse;

import com.briderio.app.ui.app.AppPresenter;

public class RequestPresenter<V extends FavoritesView> extends AppPresenter<V> implements FavoritesPresenter<V>{

    @Override
    public void addFavorite(String id) {
        AddFavoriteRequest addFavoriteRequest = new AddFavoriteRequest(id);
        // The callback is attached before execute so it is in place for any response.
        addFavoriteRequest.setCallback(new AddFavoriteCallback(id));
        addFavoriteRequest.execute();
    }

    // On any failure the view is rolled back to the "not favorite" state.
    class AddFavoriteCallback extends RequestCallback<ApiResponse> {

        /**
         * Captures the id at request time, so the view learns which item a response belongs to
         * even with several requests in flight.
         */
        private final String videoId;

        AddFavoriteCallback(String id) {
            videoId = id;
        }

        @Override
        public void onSuccess(ApiResponse response) {
            // A null view means nothing is showing the item, so the result is dropped.
            if (getView() != null) {
                getView().onFavoriteAdded(videoId);
            }
        }

        @Override
        public void onNetworkError() {
            // super runs first, so the base callback's own error handling still happens before the
            // view is told.
            super.onNetworkError();
            if (getView() != null) {
                getView().onFavoriteRemoved(videoId);
            }
        }

        @Override
        public void onHttpError(int statusCode, String msg) {
            // statusCode and msg reach only the base handler; the view is told nothing about which
            // error it was.
            super.onHttpError(statusCode, msg);
            if (getView() != null) {
                getView().onFavoriteRemoved(videoId);
            }
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            if (getView() != null) {
                getView().onFavoriteRemoved(videoId);
            }
        }
    }

    @Override
    public void removeFavorite(String id) {
        RemoveFavoriteRequest removeFavoriteRequest = new RemoveFavoriteRequest(id);
        // Same flow as addFavorite, with the callback holding the id to report back.
        removeFavoriteRequest.setCallback(new RemoveFavoriteCallback(id));
        removeFavoriteRequest.execute();
    }

    // On any failure the view is rolled back to the "favorite" state.
    class RemoveFavoriteCallback extends RequestCallback<ApiResponse> {

        /**
         * Captures the id at request time, so the view learns which item a response belongs to.
         */
        private final String videoId;

        RemoveFavoriteCallback(String id) {
            videoId = id;
        }

        @Override
        public void onSuccess(ApiResponse response) {
            if (getView() != null) {
                getView().onFavoriteRemoved(videoId);
            }
        }

        @Override
        public void onNetworkError() {
            // super runs first, so the base callback's own error handling still happens before the
            // view is told.
            super.onNetworkError();
            if (getView() != null) {
                getView().onFavoriteAdded(videoId);
            }
        }

        @Override
        public void onHttpError(int statusCode, String msg) {
            super.onHttpError(statusCode, msg);
            if (getView() != null) {
                getView().onFavoriteAdded(videoId);
            }
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            if (getView() != null) {
                getView().onFavoriteAdded(videoId);
            }
        }
    }
}
