/*
 * Declares the HTTP endpoints as Retrofit methods that return RxJava Observables. Reads pass their
 * parameters as a query map and writes send a map as the request body. The two password endpoints
 * send form fields, and competition subscription puts the id in the path. Video and playlist
 * endpoints use the v3 prefix; the others use v1 or the separate password namespace.
 */
package app.network;

import app.api.ApiResponse;

import com.briderio.app.web.envelopes.FavoritesEnvelope;
import com.briderio.app.web.envelopes.PlaylistEnvelop;
import com.briderio.app.web.envelopes.PlaylistsEnvelop;
import com.briderio.app.web.envelopes.ProfileEnvelop;
import com.briderio.app.web.envelopes.SingleVideoEnvelope;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface ApiService {

    /**
     * Each map entry becomes a query parameter, so {"id": "42"} appends ?id=42.
     */
    @GET("wp-json/karazah/v3/video")
    Observable<SingleVideoEnvelope> getVideo(@QueryMap HashMap<String, Object> request);

    @GET("wp-json/karazah/v3/playlists")
    Observable<PlaylistsEnvelop> getPlaylists(@QueryMap HashMap<String, Object> request);

    @GET("wp-json/karazah/v3/playlist")
    Observable<PlaylistEnvelop> getPlaylist(@QueryMap HashMap<String, Object> request);

    @POST("wp-json/karazah/v1/signin")
    Observable<ProfileEnvelop> signIn(@Body HashMap<String, Object> request);

    @POST("wp-json/karazah/v1/signup")
    Observable<ProfileEnvelop> signUp(@Body HashMap<String, Object> request);


    @GET("wp-json/karazah/v1/favorites")
    Observable<FavoritesEnvelope> getFavorites(@QueryMap HashMap<String, Object> request);

    @POST("wp-json/karazah/v1/favorites")
    Observable<ApiResponse> addFavorite(@Body HashMap<String, Object> request);

    @HTTP(method = "DELETE", path = "wp-json/karazah/v1/favorites", hasBody = true)
    Observable<ApiResponse> removeFavorite(@Body HashMap<String, Object> request);

    /**
     * Form encoding sends email as an application/x-www-form-urlencoded field instead of a
     * serialized map.
     */
    @FormUrlEncoded
    @POST("wp-json/bdpwr/v1/reset-password")
    Observable<ApiResponse> resetPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("wp-json/bdpwr/v1/set-password")
    Observable<ApiResponse> setPassword(@Field("email") String email,
                                   @Field("code") String code,
                                   @Field("password") String password);

    /**
     * With encoded = true the id is inserted as-is, so id 7 gives competitions/7/subscribe.
     */
    @POST("wp-json/karazah/v1/competitions/{id}/subscribe")
    Observable<ApiResponse> subscribeCompetition(@Path(value = "id", encoded = true) int id,
                                            @Body HashMap<String, Object> request);

}
