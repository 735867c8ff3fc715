/*
 * Subscribes the user to a competition. The id goes in the URL path and the base class's
 * parameters are sent as the request body.
 */
package app.network.request;

import app.api.ApiResponse;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

import java.util.HashMap;

public class SubscribeCompetitionRequest extends ApiRequest<ApiResponse> {

    private int competitionId;

    public SubscribeCompetitionRequest(int competitionId) {
        this.competitionId = competitionId;
    }

    @Override
    protected HashMap<String, Object> getParams() {
        // Returns the base parameters untouched; the competition id travels only in the path.
        return super.getParams();
    }

    public void execute() {
        applySchedulers(new ApiClient().apiService().subscribeCompetition(competitionId, getParams()))
                .subscribe(new ApiCallback<>(callback));
    }
}
