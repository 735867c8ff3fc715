/*
 * Stand-in for Firebase Cloud Messaging's topic subscriptions, which need Google's servers. It
 * keeps the topics subscribed to for the life of the process.
 */
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * This stub returns nothing and takes any topic name, where Firebase returns a Task and
     * rejects names outside its allowed pattern.
     */
    public synchronized void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    /** The topics subscribed to so far. */
    public synchronized Set<String> getSubscribedTopics() {
        return new LinkedHashSet<>(topics);
    }
}
