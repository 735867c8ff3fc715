/*
 * Fetches one playlist by id. The request sends the base class's parameters plus the id as query
 * parameters and delivers the envelope on the main thread.
 */
package app.network.request;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

import com.briderio.app.web.envelopes.PlaylistEnvelop;

import java.util.HashMap;

public class GetPlaylistRequest extends ApiRequest<PlaylistEnvelop> {
    private String playlistId;

    public GetPlaylistRequest(String playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    protected HashMap<String, Object> getParams() {
        HashMap<String, Object> params = super.getParams();
        // Builds on the base map instead of replacing it, so any base parameters are sent
        // alongside id.
        params.put("id", playlistId);
        return params;
    }

    public void execute() {
        applySchedulers(new ApiClient().apiService().getPlaylist(getParams()))
                .subscribe(new ApiCallback<>(callback));
    }
}
