/*
 * Fetches a single video by passing its id as a query parameter to the v3 video endpoint. The
 * envelope reaches the callback on the main thread.
 */
package app.network.request;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

import com.briderio.app.web.envelopes.SingleVideoEnvelope;

import java.util.HashMap;

public class GetVideoRequest extends ApiRequest<SingleVideoEnvelope> {
    private String videoId;
    public GetVideoRequest(String videoId){
        this.videoId = videoId;
    }

    @Override
    protected HashMap<String, Object> getParams() {
        HashMap<String, Object> params = super.getParams();
        // Extends the base parameters instead of starting a new map, so the base entries still go
        // with id.
        params.put("id", videoId);
        return params;
    }

    public void execute(){
        applySchedulers(new ApiClient().apiService().getVideo(getParams()))
                .subscribe(new ApiCallback<>(callback));
    }
}
