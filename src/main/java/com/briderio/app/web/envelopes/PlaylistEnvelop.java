/*
 * A response envelope whose single PlayList is read by Gson from the JSON field "object".
 */
package com.briderio.app.web.envelopes;

import app.api.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.briderio.app.models.PlayList;

public class PlaylistEnvelop extends ApiResponse{
    @SerializedName("object")
    private PlayList playlist;

    public PlayList getPlaylist() {
        return playlist;
    }

}
