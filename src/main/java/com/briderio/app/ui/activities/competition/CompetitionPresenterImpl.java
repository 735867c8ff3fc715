/*
 * Chooses the flow: a competition with questions opens its link as a web page, and any other opens
 * the barcode scanner. Subscribing builds a request for the id, attaches a callback and executes
 * it. On success the callback hides loading and reports success with a null competition, and does
 * nothing if the view is detached.
 */
package com.briderio.app.ui.activities.competition;

import app.api.ApiResponse;
import app.network.request.SubscribeCompetitionRequest;

import com.briderio.app.models.Competition;
import com.briderio.app.ui.app.AppPresenter;

public class CompetitionPresenterImpl extends AppPresenter<CompetitionView> implements CompetitionPresenter {


    @Override
    public void handleCompetition(Competition competition) {
        if (competition.hasQuestions())
            getView().openWebCompetition(competition.getId(), competition.getLink());
        else {
            getView().openBarcodeScanner(competition.getId());
        }
    }

    @Override
    public void subscribeToCompetition(int competitionId) {
        final SubscribeCompetitionRequest subscribeCompetitionRequest = new SubscribeCompetitionRequest(competitionId);
        subscribeCompetitionRequest.setCallback(new CompetitionPresenterImpl.SubscribeCallback(this));
        subscribeCompetitionRequest.execute();
        // Loading is shown after the request starts. onSuccess hides it once.
        getView().showLoading();
    }


    /**
     * An inner, non-static class, so CompetitionPresenterImpl.this reaches the enclosing
     * presenter. The constructor argument is not stored.
     */
    class SubscribeCallback extends RequestCallback<ApiResponse> {

        SubscribeCallback(CompetitionPresenterImpl presenter) {
            super();
        }

        @Override
        public void onSuccess(ApiResponse response) {
            // The view can be null once the activity has detached, so both calls are skipped then.
            if (CompetitionPresenterImpl.this.getView() != null) {
                CompetitionPresenterImpl.this.getView().hideLoading();
                CompetitionPresenterImpl.this.getView().showSubscriptionSuccess(null);
            }
        }
    }

}
