/*
 * Holds one dimension resource id; a Resources lookup turns it into pixels.
 */
package app.library.core.common;

import com.briderio.app.R;

/**
 * Dimensions of the view library, as aliases of the generated R.
 */
public final class Dimens {
    public static final int margin1 = R.dimen.margin1;
}
