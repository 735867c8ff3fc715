package com.briderio.app.models;

/**
 * The "object" of SubscriberEnvelop; nothing reads its fields.
 */
public class Subscriber {
}
