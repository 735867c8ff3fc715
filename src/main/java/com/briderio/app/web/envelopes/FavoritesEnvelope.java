/*
 * A response envelope whose list of DownloadedVideo entries is read by Gson from the JSON field
 * "object".
 */
package com.briderio.app.web.envelopes;

import app.api.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.briderio.app.models.database.DownloadedVideo;

import java.util.List;

public class FavoritesEnvelope extends ApiResponse{
    @SerializedName("object")
    List<DownloadedVideo> videos;

    public List<DownloadedVideo> getVideos() {
        return videos;
    }
}
