/*
 * Checks the form validators: each returns null when the input passes and otherwise the message
 * text for the fault.
 */
package app.ui.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import app.ui.base.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    private final InputValidator validator = new InputValidator();

    @Before
    public void setUp() {
        // The messages come from AppContext, which the first screen sets.
        Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("webFragmentUrl", "about:blank")).setup();
    }

    @Test
    public void acceptsGoodInput() {
        assertNull(validator.validateEmail("sara.ali@mail.example.com"));
        assertNull(validator.validatePassword("abcdefg1"));
        assertNull(validator.validateName("Ali Hassan"));
        // A name written with escaped non-ASCII characters must pass, just as a Latin one does.
        assertNull(validator.validateName("\u0639\u0644\u064a"));
        assertNull(validator.validatePasswordsMatch("abcdefg1", "abcdefg1"));
    }

    @Test
    public void namesTheFaultOfBadInput() {
        assertEquals("Invalid email address", validator.validateEmail("sara@mail"));
        // Eight characters with no digit, and four characters with a digit, both fail with the
        // same message, so the length rule and the digit rule share one text.
        assertEquals("The password needs at least 8 characters with a letter and a digit", validator.validatePassword("abcdefgh"));
        assertEquals("The password needs at least 8 characters with a letter and a digit", validator.validatePassword("abc1"));
        // Two spaces between the names are enough to make a name invalid.
        assertEquals("Invalid name", validator.validateName("Ali  Hassan"));
        assertEquals("The passwords do not match", validator.validatePasswordsMatch("abcdefg1", "abcdefg2"));
    }
}
