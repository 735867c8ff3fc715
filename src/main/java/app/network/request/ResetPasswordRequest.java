/*
 * Asks the server to start a password reset for an email, sent as a form field; execute does not
 * use getParams.
 */
package app.network.request;

import app.api.ApiResponse;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

public class ResetPasswordRequest extends ApiRequest<ApiResponse> {

    private String email;

    public ResetPasswordRequest(String email){
        this.email = email;
    }

    public void execute(){
        applySchedulers(new ApiClient().apiService().resetPassword(email))
        .subscribe(new ApiCallback<>(callback));
    }
}
