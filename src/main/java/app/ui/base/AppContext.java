/*
 * Holds one static Context for the helper classes; it is null until setContext runs, and each call
 * replaces it.
 */
package app.ui.base;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context mContext) {
        context = mContext;
    }

}
