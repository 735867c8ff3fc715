/*
 * Holds string resource ids, not text. A Context turns each id into the string for its own locale,
 * so the wording follows whichever context does the lookup.
 */
package app.resource;

import com.briderio.app.R;

/**
 * String resource ids used by the core library, as aliases of the generated R.
 */
public final class ResourceStrings {
    public static final int check_week_password = R.string.check_week_password;
    public static final int check_invalid_email = R.string.check_invalid_email;
    public static final int check_invalid_name = R.string.check_invalid_name;
    public static final int check_passwords_not_match = R.string.check_passwords_not_match;
    public static final int str_cancel = R.string.str_cancel;
    public static final int dialog_close = R.string.dialog_close;
}
