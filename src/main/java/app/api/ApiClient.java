/*
 * Builds Retrofit services on an OkHttp client whose interceptor adds subclass headers, sets cache
 * directives and retries failed responses, with full body logging. Subclasses supply the base URL,
 * cache and Gson instance. Each createService call builds a fresh client and stores it in the
 * client field. maxRetries is read on every request, while cacheEnabled is read once when the
 * builder is made, so caching cannot be switched on or off for a client that already exists.
 */
package app.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient<T> {

	/**
	 * Network interceptor that overwrites the server's Cache-Control on every network response to
	 * allow caching for 60 * 60 = 3600 seconds, one hour.
	 */
	private static final Interceptor cacheInterceptor = new Interceptor() {
		@Override
		public Response intercept(Chain chain) throws IOException {
			Response response = chain.proceed(chain.request());

			return response.newBuilder().header("Cache-Control", "max-age=" + 60 * 60).build();
		}
	};
	protected static Cache cache;
	protected OkHttpClient client;
	protected int maxRetries = 0;
	private boolean cacheEnabled = false;

	protected abstract String getBaseUrl();

	protected abstract Cache getCache();

	public abstract Gson getGson();

	protected Map<String, String> getHeaders() {
		return null;
	}

	/**
	 * Retrofit tries converter factories in the order they are added, so ApiConverterFactory gets
	 * the first chance and Gson is the fallback; a null from getGson selects Gson's default
	 * settings.
	 */
	public T createService(Class<T> clazz) {
		client = createClient();
		return new Retrofit.Builder()
				.baseUrl(getBaseUrl())
				.addConverterFactory(ApiConverterFactory.create())
				.addConverterFactory(getGson() == null ? GsonConverterFactory.create() : GsonConverterFactory.create(getGson()))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.client(client)
				.build()
				.create(clazz);
	}

	protected OkHttpClient createClient() {
		// Redirects are not followed, so a 3xx response reaches the caller as it is; because it is
		// not in the 200–299 range, it also counts as a failure for the retry loop below.
		client = createClientBuilder().followRedirects(false).build();
		return client;
	}

	protected OkHttpClient.Builder createClientBuilder() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();

		builder.connectTimeout(1, TimeUnit.MINUTES)
				.writeTimeout(1, TimeUnit.MINUTES)
				.readTimeout(1, TimeUnit.MINUTES);

		builder.addInterceptor(chain -> {

			Request.Builder requestBuilder = chain
					.request()
					.newBuilder();

			// Headers are fetched again for each request, so a subclass can return changing
			// values; addHeader appends to the request's headers and does not replace them.
			final Map<String, String> headers = getHeaders();
			if (headers != null) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					requestBuilder.addHeader(entry.getKey(), entry.getValue());
				}
			}

			if (cacheEnabled) {
				requestBuilder.cacheControl(new CacheControl.Builder().maxAge(10, TimeUnit.DAYS).build());
			} else {
				requestBuilder.addHeader("Cache-Control", "no-cache");
			}

			final Request request = requestBuilder.build();
			Response response = chain.proceed(request);

			// Example: with maxRetries = 2 and a server that always fails, the request is sent
			// three times in all and the last failed response is returned.
			if (maxRetries <= 0) return response;

			// Repeat the request until it succeeds or the retry limit is reached
			int tryCount = 0;
			while (!response.isSuccessful() && tryCount < maxRetries) {
				// The failed response is closed before the next attempt so that its connection is
				// released.
				response.close();
				response = chain.proceed(request);
				tryCount++;
			}
			return response;
		});

		final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);

		builder.addInterceptor(logging);

		// The cache and the one-hour network interceptor are installed together, and only when
		// cacheEnabled is already true at this point.
		if (cacheEnabled) {
			builder.cache(getCache());
			builder.addNetworkInterceptor(cacheInterceptor);
		}

		return builder;
	}
}
