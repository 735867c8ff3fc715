/*
 * A response envelope whose Competition is read by Gson from the JSON field "object", next to the
 * ApiResponse fields.
 */
package com.briderio.app.web.envelopes;

import app.api.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.briderio.app.models.Competition;

public class CompetitionEnvelop extends ApiResponse{
    @SerializedName("object")
    private Competition competition;

    public Competition getCompetition() {
        return competition;
    }

}
