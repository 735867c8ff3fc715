package app.mvp;

/**
 *
 * Base presenter contain a reference to view
 */
public class ViewReference<V extends MvpView> implements Presenter<V> {

	private V view;

	/**
	 * Returns null before attachView and after detachView, so callers must check.
	 */
	public V getView() {
		return view;
	}

	@Override
	public void attachView(V view) {
		this.view = view;
	}

	@Override
	public void detachView() {
		this.view = null;
	}
}
