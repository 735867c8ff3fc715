/*
 * Configures the API client behind ApiService. It supplies a Gson instance that can read subtitle
 * lists, a base URL, headers that carry the session's bearer token, and a 10 MiB disk cache.
 * apiService() returns the service built by the base class's createService.
 */
package app.network;

import app.billing.SessionStore;
import app.ui.base.AppContext;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.briderio.app.models.database.Subtitle;
import com.briderio.app.web.deserializer.SubtitleDiserializer;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Cache;

public class ApiClient extends app.api.ApiClient<ApiService> {

    @Override
    public Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The anonymous TypeToken subclass captures the full generic type, so the adapter applies
        // to RealmList<Subtitle> rather than to every RealmList.
        Type type = new TypeToken<RealmList<Subtitle>>() {
        }.getType();
        gsonBuilder.registerTypeAdapter(type, new SubtitleDiserializer());
        return gsonBuilder.create();
    }

    @Override
    protected String getBaseUrl() {
        // The system property "api.base.url" overrides the default host when set.
        return System.getProperty("api.base.url", "https://videos.example/");
    }

    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> map = super.getHeaders();
        if(map == null){
            map = new HashMap<>();
        }

        // Without a stored token no Authorization header is added; with token "abc" the header
        // value is "Bearer abc".
        if (SessionStore.hasToken()) {
            map.put("Authorization", String.format(Locale.ENGLISH,
                    "Bearer %s", SessionStore.getToken().getToken()));
        }

        return map;
    }

    @Override
    protected Cache getCache() {
        if (cache == null) {
            // 10 * 1024 * 1024 = 10,485,760 bytes; the cache is created once and then reused by
            // later calls on this instance.
            cache = new Cache(AppContext.getContext().getCacheDir(), 10 * 1024 * 1024);
        }
        return cache;
    }

    public ApiService apiService() {
        return super.createService(ApiService.class);
    }
}
