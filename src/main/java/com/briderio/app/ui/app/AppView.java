/*
 * View contract for screens that, besides MvpView, accept an integer app state.
 */
package com.briderio.app.ui.app;

import app.mvp.MvpView;

public interface AppView extends MvpView {
    void setAppState(int appState);
}
