/*
 * Builds the Retrofit converter factory through create; it overrides no method, so each lookup
 * falls through to the next factory.
 */
package app.api;

import retrofit2.Converter;

/**
 * Tried before Gson. It converts no type itself, so the envelopes are left to the Gson converter
 * that follows it.
 */
public class ApiConverterFactory extends Converter.Factory {

	public static ApiConverterFactory create() {
		return new ApiConverterFactory();
	}
}
