/*
 * Holds a competition as Gson reads it, and Serializable lets it go into an Intent or Bundle
 * whole.
 */
package com.briderio.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A competition: one with questions is answered on its web page, one without by scanning its code.
 */
public class Competition implements Serializable {

    private int id;
    private String link;
    /**
     * Maps the JSON key has_questions; when the key is absent the field stays false.
     */
    @SerializedName("has_questions")
    private boolean hasQuestions;

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public boolean hasQuestions() {
        return hasQuestions;
    }
}
