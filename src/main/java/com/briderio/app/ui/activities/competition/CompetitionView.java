/*
 * View side of the competition flow: open the web page or the barcode scanner, and report a
 * successful subscription.
 */
package com.briderio.app.ui.activities.competition;

import com.briderio.app.models.Competition;
import com.briderio.app.ui.app.AppView;

public interface CompetitionView extends AppView {

    void openWebCompetition(int competitionId, String link);

    void showSubscriptionSuccess(Competition competition);

    void openBarcodeScanner(int competitionId);

}
