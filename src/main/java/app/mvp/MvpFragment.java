package app.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment counterpart of MvpActivity. The fragment is cast to V without a check, so a subclass
 * must implement V.
 */
public abstract class MvpFragment<P extends Presenter, V extends MvpView> extends Fragment implements MvpView {

	protected P presenter;

	public abstract P getPresenter();

	/**
	 * Attaches a non-null presenter. c0 detaches it the same way.
	 */
	@Override
	public void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		if (getPresenter() != null) {
			getPresenter().attachView((V) this);
		}
	}

	@Override
	public void c0() {
		super.c0();
		if (getPresenter() != null) {
			getPresenter().detachView();
		}
	}
}
