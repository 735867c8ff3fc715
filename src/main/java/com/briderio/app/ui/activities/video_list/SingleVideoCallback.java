/*
 * Receives the single-video reply that VideosListPresenterImpl.requestDownload asks for. It ends
 * the loading state and passes the returned video to the view's startDownload, but only while a
 * view is attached.
 */
package com.briderio.app.ui.activities.video_list;

import com.briderio.app.ui.app.AppPresenter;
import com.briderio.app.web.envelopes.SingleVideoEnvelope;

class SingleVideoCallback extends AppPresenter.RequestCallback {
    final VideosListPresenterImpl<?> presenter;

    SingleVideoCallback(VideosListPresenterImpl<?> presenter) {
      presenter.super();
      this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
      handleSingleVideo((SingleVideoEnvelope) response);
    }

    public void handleSingleVideo(SingleVideoEnvelope envelope) {
      if (presenter.getView() != null) {
        presenter.getView().hideLoading();
        presenter.getView().startDownload(envelope.getVideo());
      }
    }
  }
