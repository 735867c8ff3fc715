/*
 * Holds the thumbnail variants that Gson fills from a JSON object keyed "default", "medium",
 * "high", "standard" and "maxres", each with its own type and a plain getter and setter. A key
 * missing from the JSON leaves its field null, so callers must check for null before use.
 */
package com.briderio.app.models.youtube_models.get_channel_videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnails {

    @SerializedName("default")
    @Expose
    private Default _default;
    @SerializedName("medium")
    @Expose
    private Medium medium;
    @SerializedName("high")
    @Expose
    private High high;
    @SerializedName("standard")
    @Expose
    private Standard standard;
    @SerializedName("maxres")
    @Expose
    private Maxres maxres;

    public Default getDefault() {
        return _default;
    }

    public High getHigh() {
        return high;
    }

    public Maxres getMaxres() {
        return maxres;
    }

    public Medium getMedium() {
        return medium;
    }

    public Standard getStandard() {
        return standard;
    }

    public void setDefault(Default _default) {
        this._default = _default;
    }

    public void setHigh(High high) {
        this.high = high;
    }

    public void setMaxres(Maxres maxres) {
        this.maxres = maxres;
    }

    public void setMedium(Medium medium) {
        this.medium = medium;
    }

    public void setStandard(Standard standard) {
        this.standard = standard;
    }
}
