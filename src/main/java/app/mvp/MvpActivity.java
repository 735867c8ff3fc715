/*
 * Base activity that ties a presenter to the activity's lifetime. onCreate runs the
 * toolbar-activity setup, attaches this activity as the view of a non-null presenter, then sets up
 * the toolbar; onDestroy detaches the view. Subclasses supply the title, the up-button flag, the
 * presenter and, optionally, a menu resource.
 */
package app.mvp;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import app.ui.base.ToolbarActivity;

public abstract class MvpActivity<P extends Presenter<V>, V extends MvpView> extends ToolbarActivity implements MvpView {

	protected void initToolbar() {
		// A null title becomes an empty string. getToolbarTitle is called twice, so it should
		// return the same value each time.
		initToolbar(getToolbarTitle() != null ? getToolbarTitle() : "", showHomeAsUp());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getPresenter() != null) {
			// Unchecked cast: the subclass itself must implement V.
			getPresenter().attachView((V) this);
		}
		initToolbar();
	}

	protected int getMenuResId() {
		return 0;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// 0 means no menu, so the superclass decides.
		if (getMenuResId() != 0) {
			inflater.inflate(getMenuResId(), menu);
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Get title for activity
	 */
	protected abstract String getToolbarTitle();

	/**
	 * Indicates whether show back button in tool bar
	 */
	protected abstract boolean showHomeAsUp();

	/**
	 * Get presenter
	 */
	public abstract P getPresenter();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (getPresenter() != null) {
			getPresenter().detachView();
		}
	}
}
