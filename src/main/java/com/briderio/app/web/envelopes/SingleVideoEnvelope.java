/*
 * A response envelope holding one DownloadedVideo, read by Gson from the JSON field "object".
 */
package com.briderio.app.web.envelopes;

import app.api.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.briderio.app.models.database.DownloadedVideo;

public class SingleVideoEnvelope extends ApiResponse{

    @SerializedName("object")
    private DownloadedVideo video;

    public DownloadedVideo getVideo() {
        return video;
    }

}
