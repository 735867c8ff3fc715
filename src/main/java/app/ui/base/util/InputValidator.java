/*
 * Each validator returns null when the input passes, and otherwise a localized error text read
 * through AppContext. The string ids come from protected getters that a subclass can override.
 */
package app.ui.base.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.resource.ResourceStrings;
import app.ui.base.AppContext;

public class InputValidator {

    private static final String EMAIL_PATTERN =
            "(^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$)";

    /**
     * Runs of allowed characters joined by single separators from the set dot, vertical bar and
     * space: "Ann Lee" passes, but a double space or a leading space fails.
     */
    private static final String NAME_PATTERN = "^[\\u0621-\\u064A_A-Za-z0-9-]+([.| ][\\u0621-\\u064A_A-Za-z0-9-]+)*";

    /**
     * At least eight characters with at least one letter and one digit, drawn only from letters,
     * digits and the listed symbols: "abcdefg1" passes, "abcdefgh" fails.
     */
    private static final String PASSWORD_PATTERN = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d!$%@#£€*?&]{8,}$";

    public String validateEmail(String email) {
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches() ? null : getMessage(getInvalidEmailRes());
    }

    public String validatePassword(String pass) {
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(pass);
        return matcher.matches() ? null : getMessage(getWeakPasswordRes());
    }

    public String validateName(String name) {
        Pattern pattern = Pattern.compile(NAME_PATTERN);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches() ? null : getMessage(getInvalidNameRes());
    }


    public String validatePasswordsMatch(String pass, String repeatedPass) {
        return pass.equals(repeatedPass) ? null : getMessage(getPasswordMismatchRes());
    }

    protected int getWeakPasswordRes() {
        return ResourceStrings.check_week_password;
    }

    protected int getInvalidEmailRes() {
        return ResourceStrings.check_invalid_email;
    }

    protected int getInvalidNameRes() {
        return ResourceStrings.check_invalid_name;
    }

    protected int getPasswordMismatchRes() {
        return ResourceStrings.check_passwords_not_match;
    }

    protected String getMessage(int messageId) {
        return AppContext.getContext().getString(messageId);
    }
}
