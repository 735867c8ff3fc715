/*
 * Signs a user in by POSTing email and password as the body map and passing the resulting profile
 * envelope to the callback.
 */
package app.network.request;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

import com.briderio.app.web.envelopes.ProfileEnvelop;

import java.util.HashMap;

public class SignInRequest extends ApiRequest<ProfileEnvelop> {

    private String email;
    private String password;

    public SignInRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    protected HashMap<String, Object> getParams() {
        // Uses a new map rather than the base parameters, so the body holds exactly these two
        // keys.
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        return params;
    }

    public void execute(){
        applySchedulers(new ApiClient().apiService().signIn(getParams())
        ).subscribe(new ApiCallback<>(callback));
    }
}
