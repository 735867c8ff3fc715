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

/**
 * Paths have no leading slash, so they resolve under the base URL from ApiClient.
 */
public interface ApiService {

    /**
     * Query-map entries become URL query parameters.
     */
    @GET("wp-json/karazah/v3/video")
    j.d_2<SingleVideoEnvelope> getVideo(@QueryMap HashMap<String, Object> request);

    @GET("wp-json/karazah/v3/playlists")
    j.d_2<PlaylistsEnvelop> getPlaylists(@QueryMap HashMap<String, Object> request);

    @GET("wp-json/karazah/v3/playlist")
    j.d_2<PlaylistEnvelop> getPlaylist(@QueryMap HashMap<String, Object> request);

    @POST("wp-json/karazah/v1/signin")
    j.d_2<ProfileEnvelop> signIn(@Body HashMap<String, Object> request);

    @POST("wp-json/karazah/v1/signup")
    j.d_2<ProfileEnvelop> signUp(@Body HashMap<String, Object> request);


    @GET("wp-json/karazah/v1/favorites")
    j.d_2<FavoritesEnvelope> getFavorites(@QueryMap HashMap<String, Object> request);

    @POST("wp-json/karazah/v1/favorites")
    j.d_2<ApiResponse> addFavorite(@Body HashMap<String, Object> request);

    @HTTP(method = "DELETE", path = "wp-json/karazah/v1/favorites", hasBody = true)
    j.d_2<ApiResponse> removeFavorite(@Body HashMap<String, Object> request);

    /**
     * These two send form fields, not a JSON body.
     */
    @FormUrlEncoded
    @POST("wp-json/bdpwr/v1/reset-password")
    j.d_2<ApiResponse> resetPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("wp-json/bdpwr/v1/set-password")
    j.d_2<ApiResponse> setPassword(@Field("email") String email,
                                   @Field("code") String code,
                                   @Field("password") String password);

    /**
     * The int id is inserted into the path unescaped; the map is the JSON body.
     */
    @POST("wp-json/karazah/v1/competitions/{id}/subscribe")
    j.d_2<ApiResponse> subscribeCompetition(@Path(value = "id", encoded = true) int id,
                                            @Body HashMap<String, Object> request);

}
