/*
 * Holds an attribute id, not a colour; the current theme turns it into one.
 */
package app.resource;

import com.briderio.app.R;

/**
 * Colours used by the core library. colorAccent is the theme attribute, read through
 * ThemeUtils.getThemeColor, as an alias of the generated R.
 */
public final class AppColors {
    public static final int colorAccent = R.attr.colorAccent;
}
