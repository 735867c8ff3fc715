/*
 * Holds a colour resource id that still has to be resolved to a colour value.
 */
package com.corelib.base.res;

import com.briderio.app.R;

/**
 * Colours of the input views, as aliases of the generated R.
 */
public final class Colors {
    public static final int colorPrimaryLight = R.color.colorPrimaryLight;
}
