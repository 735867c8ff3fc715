/*
 * Declares stored fields with no accessors in this class; id is the primary key, so two countries
 * cannot share an id in the store.
 */
package com.briderio.app.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A country of the server's country list, with the fields of its stored schema.
 */
public class Country extends RealmObject {

    @PrimaryKey
    private int id;
    private String titleEn;
    private String titleAr;
    private String title;
    private String flag;
    private String countryCode;
}
