/*
 * Fetches the playlist collection using only the base class's query parameters and passes the
 * envelope to the callback.
 */
package app.network.request;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

import com.briderio.app.web.envelopes.PlaylistsEnvelop;

public class GetPlaylistsRequest extends ApiRequest<PlaylistsEnvelop> {

    public void execute() {
        applySchedulers(new ApiClient().apiService().getPlaylists(getParams()))
                .subscribe(new ApiCallback<>(callback));
    }
}
