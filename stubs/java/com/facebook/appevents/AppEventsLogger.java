/*
 * Stand-in for Facebook's app events (com.facebook.appevents), which sends events to Facebook.
 * Every logger keeps its events in one list for the life of the process, with their parameters.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {

    private static final List<Pair<String, Bundle>> events = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        synchronized (events) {
            events.add(Pair.create(eventName, parameters == null ? null : new Bundle(parameters)));
        }
    }

    /** The events logged so far by any logger, oldest first: what the real SDK would have sent. */
    public static List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
