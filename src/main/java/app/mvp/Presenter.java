package app.mvp;

/**
 * Base presenter contain attach and detach view
 *
 * @see ViewReference
 */
public interface Presenter<V> {

	/**
	 * attachView receives the view. detachView should drop it so the presenter no longer holds the
	 * view.
	 */
	void attachView(V view);

	void detachView();
}
