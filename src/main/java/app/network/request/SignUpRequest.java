/*
 * Registers a user by POSTing a map of profile fields and the password. The returned profile
 * envelope goes to the callback on the main thread.
 */
package app.network.request;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

import com.briderio.app.web.envelopes.ProfileEnvelop;

import java.util.HashMap;

public class SignUpRequest extends ApiRequest<ProfileEnvelop> {

    private String email;
    private String firstName;
    private String lastName;
    private String password;
    private String job;
    /**
     * Held as a long that getParams divides by 1000 before sending.
     */
    private long birthday;

    public SignUpRequest(String email, String firstName, String lastName, String password, String job, long birthday) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.job = job;
        this.password = password;
        this.birthday = birthday;
    }

    @Override
    protected HashMap<String, Object> getParams() {
        // Only the six keys below are sent; the base class's parameters are not included.
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("first_name", firstName);
        params.put("last_name", lastName);
        params.put("job", job);
        // Integer division drops the remainder, so 86400500 becomes 86400; the result is boxed as
        // a Long in the map.
        params.put("birthday", birthday / 1000);
        return params;
    }

    public void execute(){
        applySchedulers(new ApiClient().apiService().signUp(getParams())
        ).subscribe(new ApiCallback<>(callback));
    }
}
