/*
 * Builds a context whose resources resolve for one locale, including layout direction, and in the
 * same call makes that locale the process default.
 */
package app.ui.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context so that its resources use the given locale. The locale also becomes the
 * default one, so that layout direction checks follow it.
 */
public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        // This is process-wide: every thread and every later Locale.getDefault call sees it, and
        // LayoutUtils.isRtl reads it.
        Locale.setDefault(locale);
        // Copying leaves the passed context's configuration unchanged; only the locale and the
        // direction differ in the copy.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
