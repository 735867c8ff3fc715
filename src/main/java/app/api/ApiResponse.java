/*
 * Maps the JSON envelope shared by API replies: the HTTP code, status text, API version and a list
 * of actions, filled by Gson and read through getters; keys missing from the JSON leave the
 * matching field at its default value.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiResponse {

	protected static final String PROPERTY_OBJECT = "object";

	@SerializedName("http_code")
	private int code;
	@SerializedName("status")
	private String status;
	@SerializedName("api_version")
	private int apiVersion;
	@SerializedName("actions")
	private ArrayList<ApiAction> actions;

	public ArrayList<ApiAction> getActions() {
		return this.actions;
	}

	public int getApiVersion() {
		return this.apiVersion;
	}

	public int getCode() {
		return this.code;
	}

	public String getStatus() {
		return this.status;
	}
}
