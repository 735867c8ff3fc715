/*
 * Answers whether layouts should mirror from the process default locale, not from a view's own
 * direction, so a call before the default changes gets the old answer.
 */
package app.ui.base.util;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class LayoutUtils {

    /**
     * Whether the current default locale is written right to left. ToolbarActivity makes the
     * activity's language the default one.
     */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
