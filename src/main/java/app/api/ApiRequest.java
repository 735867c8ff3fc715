package app.api;

import java.util.HashMap;

/**
 * Subclasses override the getters to supply request parameters and headers.
 */
public abstract class ApiRequest<D> {

	/**
	 * Each call returns a new empty map, so callers can fill it freely.
	 */
	protected HashMap<String, Object> getParams() {
		return new HashMap<>();
	}

	protected HashMap<String, Object> getHeaders() {
		return new HashMap<>();
	}
}
