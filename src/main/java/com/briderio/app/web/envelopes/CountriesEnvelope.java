/*
 * A response envelope whose list of Country entries is read by Gson from the JSON field "object".
 */
package com.briderio.app.web.envelopes;

import app.api.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.briderio.app.models.Country;

import java.util.List;

public class CountriesEnvelope extends ApiResponse{
    @SerializedName("object")
    List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }
}
