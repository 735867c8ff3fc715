/*
 * A Gson deserializer that turns a JSON object mapping names to strings into a Realm list of
 * Subtitle entries, one per key in the object's order, skipping keys whose value is empty.
 */
package com.briderio.app.web.deserializer;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.briderio.app.models.database.Subtitle;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class SubtitleDiserializer implements JsonDeserializer<RealmList<Subtitle>> {

    @Override
    public RealmList<Subtitle> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<Subtitle> subtitles = new RealmList<>();
        for (String name : json.getAsJsonObject().keySet()) {
            // getAsString throws if a value is an object, an array or JSON null.
            String value = json.getAsJsonObject().get(name).getAsString();
            // isEmpty is true for null or zero length, so an empty string adds no entry.
            if(TextUtils.isEmpty(value)) continue;
            Subtitle subtitle = new Subtitle(name, value);
            subtitles.add(subtitle);
        }
        return subtitles;
    }
}
