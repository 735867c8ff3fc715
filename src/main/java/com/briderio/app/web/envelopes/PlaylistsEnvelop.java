/*
 * A response envelope whose list of PlayList entries is read by Gson from the JSON field "object".
 */
package com.briderio.app.web.envelopes;

import app.api.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.briderio.app.models.PlayList;

import java.util.List;

public class PlaylistsEnvelop extends ApiResponse{

    @SerializedName("object")
    private List<PlayList> playlists;

    public List<PlayList> getPlaylists() {
        return playlists;
    }

}
