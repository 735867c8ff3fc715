/*
 * Sends the app's API requests to a LoopbackBackend and checks which ResponseCallback method each
 * one reaches. run attaches an Outcome, starts the request and waits. Outcome records the kind of
 * callback it received and that callback's data. await sleeps and idles the main looper until a
 * kind appears, because the reply is only delivered once the main looper runs. The tests cover a
 * parsed success, server refusals that arrive as actions, HTTP errors, lost network, the bearer
 * token and the password reset form.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.ApiAction;
import app.api.ApiResponse;
import app.billing.SessionStore;
import app.network.request.AddFavoriteRequest;
import app.network.request.GetFavoritesRequest;
import app.network.request.GetPlaylistRequest;
import app.network.request.ResetPasswordRequest;
import app.network.request.SignInRequest;
import app.network.request.SignUpRequest;

import backend.LoopbackBackend;

import com.briderio.app.models.Token;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.web.envelopes.FavoritesEnvelope;
import com.briderio.app.web.envelopes.PlaylistEnvelop;
import com.briderio.app.web.envelopes.ProfileEnvelop;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    /** Records the one outcome that a request hands to its callback. */
    public static class Outcome<T> implements ResponseCallback<T> {
        /**
         * kind stays null until a callback fires, and await uses that as its stop condition.
         */
        String kind;
        public T result;
        List<ApiAction> actions;
        int code;
        String message;

        @Override
        public void onSuccess(T t) {
            kind = "success";
            result = t;
        }

        @Override
        public void onActionsReceived(List<ApiAction> t) {
            kind = "actions";
            actions = t;
        }

        @Override
        public void onNetworkError() {
            kind = "network";
        }

        @Override
        public void onTimeout() {
            kind = "timeout";
        }

        @Override
        public void onHttpError(int code, String message) {
            kind = "http";
            this.code = code;
            this.message = message;
        }

        public Outcome<T> await() throws InterruptedException {
            // This gives at most 500 rounds of 20 ms, about ten seconds. If nothing arrives, it
            // returns with kind still null and the test's assertion fails.
            for (int i = 0; i < 500 && kind == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            return this;
        }
    }

    @Rule
    public final LoopbackBackend backend = new LoopbackBackend();



    private static <T> Outcome<T> run(ApiRequest<T> request, Runnable execute) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>();
        // The callback is attached before execute so that no outcome can be missed.
        request.setCallback(outcome);
        execute.run();
        return outcome.await();
    }

    private static String message(Outcome<?> outcome) {
        // A refusal from the server comes through onActionsReceived, not onHttpError. The first
        // action carries its message.
        assertEquals("actions", outcome.kind);
        return outcome.actions.get(0).getMessage();
    }

    private Outcome<ProfileEnvelop> signUp(String email) throws InterruptedException {
        SignUpRequest request = new SignUpRequest(email, "Sara", "Ali", "abcdefg1", "Teacher", 946684800000L);
        return run(request, request::execute);
    }

    @Test
    public void successHandsOverTheParsedEnvelope() throws InterruptedException {
        GetPlaylistRequest request = new GetPlaylistRequest("40");
        Outcome<PlaylistEnvelop> outcome = run(request, request::execute);

        assertEquals("success", outcome.kind);
        List<DownloadedVideo> videos = outcome.result.getPlaylist().getVideos();
        assertEquals(4, videos.size());
        DownloadedVideo first = videos.get(0);
        assertEquals("The Alphabet Song", first.getTitle());
        assertEquals("video/mp4", first.getMimeType());
        Map<String, String> subtitles = first.getSubtitleMap();
        assertEquals(3, first.getSubtitles().size());
        // The expected URL is built from backend.url(), so the check holds on whatever address the
        // backend got.
        assertEquals(backend.url() + "subtitles/101/fr.srt", subtitles.get("fr"));
        assertFalse(videos.get(3).hasSubtitles());
    }

    @Test
    public void failedStatusHandsOverTheServersMessages() throws InterruptedException {
        SignInRequest request = new SignInRequest("nobody@mail.example", "abcdefg1");
        assertEquals("Wrong email or password", message(run(request, request::execute)));

        // The first sign-up creates the account, so the second one with the same email hits the
        // duplicate check.
        signUp("sara@mail.example");
        assertEquals("This email is already registered", message(signUp("sara@mail.example")));
    }

    @Test
    public void httpErrorAndNoNetworkAreReported() throws InterruptedException, IOException {
        // The base URL comes from this system property. Pointing it under missing/ makes the
        // backend answer 404 Not Found.
        System.setProperty("api.base.url", backend.url() + "missing/");
        GetPlaylistRequest request = new GetPlaylistRequest("40");
        Outcome<PlaylistEnvelop> outcome = run(request, request::execute);
        assertEquals("http", outcome.kind);
        assertEquals(404, outcome.code);
        assertEquals("Not Found", outcome.message);

        // With the server stopped and the base URL reset, the connection fails and reaches
        // onNetworkError rather than onTimeout or onHttpError.
        backend.server.stop();
        System.setProperty("api.base.url", backend.url());
        GetPlaylistRequest offline = new GetPlaylistRequest("40");
        assertEquals("network", run(offline, offline::execute).kind);
        backend.start();
    }

    @Test
    public void bearerTokenGoesOnlyWhileOneIsStored() throws InterruptedException {
        GetFavoritesRequest anonymous = new GetFavoritesRequest();
        // No token is stored yet, so the server refuses with its message.
        assertEquals("Sign in to keep favourites", message(run(anonymous, anonymous::execute)));

        // The token from the sign-up reply is stored, and the requests built after this carry it
        // as a bearer token.
        SessionStore.saveToken(new Token(signUp("sara@mail.example").result.getProfile().getToken()));
        AddFavoriteRequest add = new AddFavoriteRequest("102");
        Outcome<ApiResponse> added = run(add, add::execute);
        assertEquals("success", added.kind);
        GetFavoritesRequest signedIn = new GetFavoritesRequest();
        Outcome<FavoritesEnvelope> favorites = run(signedIn, signedIn::execute);
        assertEquals("102", favorites.result.getVideos().get(0).getId());
        assertTrue(favorites.result.getVideos().get(0).isFavorite());

        // Clearing the token makes the next request anonymous, so the same refusal comes back.
        SessionStore.clearToken();
        GetFavoritesRequest signedOut = new GetFavoritesRequest();
        assertEquals("Sign in to keep favourites", message(run(signedOut, signedOut::execute)));
    }

    @Test
    public void resetPasswordSendsTheEmailAsAForm() throws InterruptedException {
        signUp("sara@mail.example");

        // Only an email that has signed up gets success. Any other email gets the server's
        // message.
        ResetPasswordRequest known = new ResetPasswordRequest("sara@mail.example");
        assertEquals("success", run(known, known::execute).kind);
        ResetPasswordRequest unknown = new ResetPasswordRequest("omar@mail.example");
        assertEquals("No account has this email", message(run(unknown, unknown::execute)));
    }
}
