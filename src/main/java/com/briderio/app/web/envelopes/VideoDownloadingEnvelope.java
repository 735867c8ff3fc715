/*
 * A response envelope whose VideoDownloading value is read by Gson from the JSON field "object".
 */
package com.briderio.app.web.envelopes;

import app.api.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.briderio.app.models.VideoDownloading;

public class VideoDownloadingEnvelope extends ApiResponse{

    @SerializedName("object")
    private VideoDownloading videoDownloading;

    public VideoDownloading getVideoDownloading() {
        return videoDownloading;
    }

}
