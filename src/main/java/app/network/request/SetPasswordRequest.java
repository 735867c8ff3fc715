/*
 * Completes a password reset by sending email, code and the new password as form fields. Arguments
 * are passed in the order setPassword declares them.
 */
package app.network.request;

import app.api.ApiResponse;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiRequest;

public class SetPasswordRequest extends ApiRequest<ApiResponse> {

    private String email;
    private String password;
    private String code;

    public SetPasswordRequest(String email, String code, String password) {
        this.email = email;
        this.code = code;
        this.password = password;
    }

    public void execute() {
        applySchedulers(new ApiClient().apiService().setPassword(email, code, password))
                .subscribe(new ApiCallback<>(callback));
    }
}
