package app.network.request;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

import com.briderio.app.web.envelopes.FavoritesEnvelope;

public class GetFavoritesRequest extends ApiRequest<FavoritesEnvelope> {

    public void execute(){
        // The inherited header map is sent as query parameters, not as HTTP headers.
        applySchedulers(new ApiClient().apiService().getFavorites(getHeaders()))
                .subscribe(new ApiCallback<>(this.callback));
    }
}
