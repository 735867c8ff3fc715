/*
 * Reads one color attribute from the theme declared for this app's application entry, not from the
 * caller's own theme. It creates a context for the app's package, applies the application theme to
 * it and resolves the attribute. It falls back to defaultColor when the theme lacks the attribute,
 * and the TypedArray is recycled after the read.
 */
package app.ui.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;

public class ThemeUtils {

    public static int getThemeColor(Context context, int attributeId, int defaultColor) {
        int themeColor = 0;
        String packageName = context.getPackageName();
        try {
            Context packageContext = context.createPackageContext(packageName, 0);
            ApplicationInfo application = context.getPackageManager().getApplicationInfo(packageName, 0);
            packageContext.setTheme(application.theme);
            Resources.Theme theme = packageContext.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(new int[]{attributeId});
            themeColor = ta.getColor(0, defaultColor);
            ta.recycle();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return themeColor;
    }

}
