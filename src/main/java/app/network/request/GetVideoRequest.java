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
    protected HashMap<String, Object> getHeaders() {
        HashMap<String, Object> headers = super.getHeaders();
        headers.put("id", videoId);
        return headers;
    }

    /**
     * setCallback must run before this.
     */
    public void execute(){
        applySchedulers(new ApiClient().apiService().getVideo(getHeaders()))
                .subscribe(new ApiCallback<>(callback));
    }
}
