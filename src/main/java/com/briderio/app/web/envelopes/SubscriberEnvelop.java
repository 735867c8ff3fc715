/*
 * A response envelope whose Subscriber is read by Gson from the JSON field "object".
 */
package com.briderio.app.web.envelopes;

import app.api.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.briderio.app.models.Subscriber;

public class SubscriberEnvelop extends ApiResponse{

    @SerializedName("object")
    private Subscriber subscriber;

    public Subscriber getSubscriber() {
        return subscriber;
    }

}
