/*
 * Presenter contract for the competition screen: choose a flow for a competition and subscribe to
 * one by id.
 */
package com.briderio.app.ui.activities.competition;

import com.briderio.app.models.Competition;
import com.briderio.app.ui.app.AppPresenterContract;

public interface CompetitionPresenter extends AppPresenterContract<CompetitionView> {

    void subscribeToCompetition(int competitionId);

    void handleCompetition(Competition competition);
}
