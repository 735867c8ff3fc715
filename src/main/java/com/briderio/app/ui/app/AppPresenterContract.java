/*
 * Presenter contract for AppView-based screens; adds nothing beyond Presenter.
 */
package com.briderio.app.ui.app;

import app.mvp.Presenter;

public interface AppPresenterContract<V extends AppView> extends Presenter<V> {
}
