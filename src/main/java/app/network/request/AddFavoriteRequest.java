/*
 * Adds a video to the user's favorites by POSTing its id. The outcome goes to the set callback,
 * including the actions from a "FAILED" response.
 */
package app.network.request;

import app.api.ApiResponse;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

import java.util.HashMap;

public class AddFavoriteRequest extends ApiRequest<ApiResponse> {

    private String videoId;

    public AddFavoriteRequest(String videoId){
        this.videoId = videoId;
    }

    @Override
    protected HashMap<String, Object> getParams() {
        // A fresh map is built here, so none of the base class's default parameters are sent; only
        // video_id is.
        HashMap<String, Object> params = new HashMap<>();
        params.put("video_id", videoId);
        return params;
    }

    public void execute(){
        applySchedulers(new ApiClient().apiService().addFavorite(getParams()))
                .subscribe(new ApiCallback<>(callback));
    }
}
