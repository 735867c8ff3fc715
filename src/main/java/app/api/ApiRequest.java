package app.api;

import java.util.HashMap;

/**
 * Subclasses override getParams to supply the request parameters.
 */
public abstract class ApiRequest<D> {

	/**
	 * Each call returns a new empty map, so callers can fill it freely.
	 */
	protected HashMap<String, Object> getParams() {
		return new HashMap<>();
	}
}
