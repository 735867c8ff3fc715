/*
 * A response envelope whose Profile is read by Gson from the JSON field "object".
 */
package com.briderio.app.web.envelopes;

import app.api.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.briderio.app.models.Profile;

public class ProfileEnvelop extends ApiResponse{

    @SerializedName("object")
    private Profile profile;

    public Profile getProfile() {
        return profile;
    }
}
