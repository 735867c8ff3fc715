/*
 * Holds one entry of a response's actions list, filled from JSON by Gson.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class ApiAction {

	@SerializedName("message")
	private String message;
	@SerializedName("code")
	private String code;

	public String getMessage() {
		return this.message;
	}
}
