/*
 * Removes a video from favorites with a DELETE whose body carries the video id. The result is
 * reported to the callback the same way as for adding.
 */
package app.network.request;

import app.api.ApiResponse;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

import java.util.HashMap;

public class RemoveFavoriteRequest extends ApiRequest<ApiResponse> {
    private String videoId;

    public RemoveFavoriteRequest(String videoId) {
        this.videoId = videoId;
    }

    @Override
    protected HashMap<String, Object> getParams() {
        // Starts from an empty map, so the body holds only video_id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("video_id", videoId);
        return params;
    }

    public void execute(){
        applySchedulers(new ApiClient().apiService().removeFavorite(getParams()))
                .subscribe(new ApiCallback<>(callback));
    }
}
