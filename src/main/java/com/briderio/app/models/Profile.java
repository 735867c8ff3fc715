/*
 * Carries the user from the server's JSON into the store. SerializedName links each key to a field
 * whose Java name may differ: job fills mProfession and birthday fills mAge. The primary key mID
 * keeps at most one stored row per user id.
 */
package com.briderio.app.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in user, as the server sends it and as it is stored.
 */
public class Profile extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int mID;

    /** The birthday, in seconds since the epoch. */
    @SerializedName("birthday")
    private long mAge;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("first_name")
    private String mFirstName;

    @SerializedName("last_name")
    private String mLastName;

    @SerializedName("full_name")
    private String mFullName;

    @SerializedName("job")
    private String mProfession;

    @SerializedName("token")
    private String mToken;

    public String getFullName() {
        return mFullName;
    }

    public String getToken() {
        return mToken;
    }
}
