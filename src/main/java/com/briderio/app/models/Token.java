/*
 * Stores the token as its own primary key, so each distinct token is one row; Realm uses the empty
 * constructor.
 */
package com.briderio.app.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The session token of the signed-in user.
 */
public class Token extends RealmObject {

    @PrimaryKey
    private String token;

    public Token() {
    }

    public Token(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
