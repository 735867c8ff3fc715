/*
 * Base fragment that ties a presenter to the fragment's lifetime, casting itself to the view type
 * V; subclasses supply the presenter through getPresenter.
 */
package app.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class MvpFragment<P extends Presenter, V extends MvpView> extends Fragment implements MvpView {

	/**
	 * Not read here; getPresenter alone decides which presenter is attached.
	 */
	protected P presenter;

	public abstract P getPresenter();

	/**
	 * Attaches a non-null presenter. onDestroy detaches it the same way.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getPresenter() != null) {
			getPresenter().attachView((V) this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (getPresenter() != null) {
			getPresenter().detachView();
		}
	}
}
