package app.ui.base.util;

import android.content.res.Configuration;
import android.graphics.Point;

import app.ui.base.AppContext;

public class DisplayDimens {

    /**
     * The margin is a fraction of the display's width in the current orientation, taken from the
     * cached size whichever way it was measured. For example, 1080 px in portrait gives 16 and
     * landscape at 1920 px gives 15; the large margins are 32 in both.
     */
    public static int getMarginSmall() {

        int orientation = AppContext.getContext().getResources().getConfiguration().orientation;

        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        Point size = DisplaySize.getInstance().getSize();
        int screenWidth = isLandscape ? Math.max(size.x, size.y) : Math.min(size.x, size.y);

        if (isLandscape)
            return (int) (screenWidth * 0.008);
        else
            return (int) (screenWidth * 0.015);
    }

    public static int getMarginLarge() {

        int orientation = AppContext.getContext().getResources().getConfiguration().orientation;

        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        Point size = DisplaySize.getInstance().getSize();
        int screenWidth = isLandscape ? Math.max(size.x, size.y) : Math.min(size.x, size.y);

        if (isLandscape)
            return (int) (screenWidth * 0.017);
        else
            return (int) (screenWidth * 0.03);
    }

}
