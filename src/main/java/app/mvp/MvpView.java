package app.mvp;

/**
 * Base interface view for all view which implement mvp
 *
 */
public interface MvpView {

	/**
	 * Show a loading indicate.
	 */
	void showLoading();

	/**
	 * Show a message
	 */
	void showMessage(String message);

	/**
	 * Hide loading indicate
	 */
	void hideLoading();
}
