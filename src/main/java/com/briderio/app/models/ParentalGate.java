/*
 * Stores a single flag; the empty constructor, which Realm needs, leaves passed false.
 */
package com.briderio.app.models;

import io.realm.RealmObject;

/**
 * One answer to the parental gate: whether it was passed.
 */
public class ParentalGate extends RealmObject {

    private boolean passed;

    public ParentalGate() {
    }

    public ParentalGate(boolean passed) {
        this.passed = passed;
    }
}
