/*
 * Re-exposes the generated EventCounterBar attribute array under this package's own class name.
 */
package core.framework.app;

import com.briderio.app.R;

/**
 * Attribute sets of the app's own views, as aliases of the generated R.
 */
public final class Styleable {
    public static final int[] EventCounterBar = R.styleable.EventCounterBar;
}
