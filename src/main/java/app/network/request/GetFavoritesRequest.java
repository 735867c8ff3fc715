/*
 * Fetches the favorites list with the base class's parameters unchanged and passes the envelope to
 * the callback on the main thread.
 */
package app.network.request;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

import com.briderio.app.web.envelopes.FavoritesEnvelope;

public class GetFavoritesRequest extends ApiRequest<FavoritesEnvelope> {

    public void execute(){
        applySchedulers(new ApiClient().apiService().getFavorites(getParams()))
                .subscribe(new ApiCallback<>(this.callback));
    }
}
