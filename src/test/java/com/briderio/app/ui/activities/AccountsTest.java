/*
 * Robolectric tests drive the sign-in, register, forgot-password, profile and subscribe screens
 * through their real views: they type into fields, click buttons, and read field errors, dialogs
 * and started intents. Small static helpers wrap those steps, and each helper click drains the
 * main looper so that work posted by the click has run before any assertion. Requests go to the
 * backend set up by the LoopbackBackend rule, and asynchronous replies are awaited with
 * AppStart.playOutUntil, bounded by 20. Account state is checked through SessionStore, which
 * sign-in and sign-up fill and logout clears.
 */
package com.briderio.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.billing.SessionStore;
import app.network.RequestsTest;
import app.network.request.SignUpRequest;

import backend.LoopbackBackend;

import com.briderio.app.AppStart;
import com.briderio.app.R;
import com.android.billingclient.api.BillingClient;
import com.briderio.app.ui.activities.forgot_password.ForgotPasswordActivity;
import com.briderio.app.ui.activities.home.HomeActivity;
import com.briderio.app.ui.activities.profile.ProfileActivity;
import com.briderio.app.ui.activities.register.RegisterActivity;
import com.briderio.app.ui.activities.signin.SignInActivity;
import com.briderio.app.web.envelopes.ProfileEnvelop;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Robolectric runner gives each test an Android environment in the JVM, so activities, dialogs
 * and the main looper are simulated.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own backend rule
     * object.
     */
    @Rule
    public final LoopbackBackend backend = new LoopbackBackend();

    /**
     * Sets the text directly on the EditText, so no key events are sent. The cast fails if the id
     * names a view that is not an EditText.
     */
    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** A tap, then the frame it belongs to. */
    static void tap(Activity screen, int view) {
        screen.findViewById(view).performClick();
        // Runs every task already posted to the main looper, so anything the click handler posts
        // is done before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the error set on the TextInputLayout that wraps a field, not on the EditText itself.
     * The caller must pass the layout id, such as tilEmail and not etEmail.
     */
    static String error(Activity screen, int field) {
        CharSequence error = ((TextInputLayout) screen.findViewById(field)).getError();
        // Gives null when the layout shows no error, so a passing field can be checked with
        // assertNull.
        return error == null ? null : error.toString();
    }

    static String dialogMessage() {
        // Only the most recent dialog is looked at. An older dialog that is still open is ignored
        // once a newer one appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The loading dialog that a request shows first carries no message of its own.
        return dialog == null || !dialog.isShowing() || dialog instanceof ProgressDialog ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static String opened(Activity screen) {
        // getNextStartedActivity takes the next queued start off the shadow's list, so a second
        // call looks at a later start. If nothing was started it returns null and this line throws
        // NullPointerException.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Signs Sara up on the server, as the register screen's request does, and returns her profile. */
    public static ProfileEnvelop signUpOnServer() throws InterruptedException {
        // Builds the same request the register screen sends and runs it directly, without any
        // screen, so the account exists on the backend before a UI flow needs it.
        SignUpRequest request = new SignUpRequest("sara@mail.example", "Sara", "Ali", "abcdefg1", "Teacher", 946684800000L);
        RequestsTest.Outcome<ProfileEnvelop> outcome = new RequestsTest.Outcome<>();
        request.setCallback(outcome);
        request.execute();
        // Blocks in await until the callback has delivered a result, then returns only that
        // result's profile.
        return outcome.await().result;
    }

    @Test
    public void signInChecksItsFieldsThenTheServer() throws Exception {
        // setup() runs the activity through create, start and resume, so its views exist and are
        // attached before the first typed value.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.etEmail, "sara@mail");
        tap(signIn, R.id.vLogin);
        // An address with no dot after the @ is rejected on the client before anything is sent.
        assertEquals("Invalid email address", error(signIn, R.id.tilEmail));
        type(signIn, R.id.etEmail, "sara@mail.example");
        type(signIn, R.id.etPassword, "short");
        tap(signIn, R.id.vLogin);
        assertEquals("The password needs at least 8 characters with a letter and a digit", error(signIn, R.id.tilPassword));
        // A null here means no message dialog has appeared, so neither the bad email nor the short
        // password produced a server reply.
        assertNull(dialogMessage());

        // The fields are now valid, but no account exists yet, so the server answers with the
        // wrong-credentials dialog.
        type(signIn, R.id.etPassword, "abcdefg1");
        tap(signIn, R.id.vLogin);
        AppStart.playOutUntil(() -> dialogMessage() != null, 20);
        assertEquals("Wrong email or password", dialogMessage());

        // The typed email and password still sit in the fields, so after the account is created
        // the same tap succeeds.
        signUpOnServer();
        tap(signIn, R.id.vLogin);
        AppStart.playOutUntil(SessionStore::hasToken, 20);
        assertEquals("Sara Ali", SessionStore.getProfile().getFullName());
        assertTrue(SessionStore.hasToken());
        // A successful sign-in fills the session and then starts the home screen.
        assertEquals(HomeActivity.class.getName(), opened(signIn));
    }

    @Test
    public void registerChecksItsFieldsAndSignsUp() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A tap on the empty form reports the name first, which shows that the name is checked
        // before the other fields.
        tap(register, R.id.vRegister);
        assertEquals("Invalid name", error(register, R.id.tilName));
        type(register, R.id.etName, "Sara");
        type(register, R.id.etLastName, "Ali");
        type(register, R.id.etEmail, "sara@mail.example");
        type(register, R.id.etPassword, "abcdefg1");
        // The second password differs from the first only in its last digit, so only the match
        // rule can fail here.
        type(register, R.id.etPassword2, "abcdefg2");
        tap(register, R.id.vRegister);
        assertEquals("The passwords do not match", error(register, R.id.tilPassword2));
        type(register, R.id.etPassword2, "abcdefg1");
        tap(register, R.id.vRegister);
        assertEquals("Enter your date of birth", error(register, R.id.tilDob));
        // Opens the date picker; the cancel (negative) button is then clicked, and the next check
        // proves that cancelling leaves the date of birth unset.
        tap(register, R.id.tvDob);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tap(register, R.id.vRegister);
        assertEquals("Enter your date of birth", error(register, R.id.tilDob));

        tap(register, R.id.tvDob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 picks March. The field then shows day/month/year
        // as 05/03/2015.
        picker.updateDate(2015, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date-set callback is delivered through the looper, so it must be drained before the
        // label is read.
        ShadowLooper.idleMainLooper();
        assertEquals("05/03/2015", ((TextView) register.findViewById(R.id.tvDob)).getText().toString());

        tap(register, R.id.vRegister);
        AppStart.playOutUntil(SessionStore::hasToken, 20);
        assertEquals("Sara Ali", SessionStore.getProfile().getFullName());
        assertTrue(SessionStore.hasToken());
        // The birthday is read from the profile's Gson JSON form, so the check depends on the
        // serialized field name "birthday", which holds a count of seconds.
        long birthday = new Gson().toJsonTree(SessionStore.getProfile()).getAsJsonObject().get("birthday").getAsLong();
        // The delta of 24 * 3600 = 86400 seconds lets the stored instant fall anywhere within one
        // day of the expected value, whatever time zone is used to turn the picked day into an
        // instant.
        assertEquals(1425513600L, birthday, 24 * 3600);
        assertEquals(HomeActivity.class.getName(), opened(register));
    }

    @Test
    public void forgotPasswordSendsACodeThenResetsWithIt() throws Exception {
        // The reset flow needs an existing account, so one is created before the screen opens.
        signUpOnServer();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        assertEquals(View.GONE, forgot.findViewById(R.id.tilCode).getVisibility());
        // The have-code link shows the code field and the request-code link hides it again,
        // without any request being sent.
        tap(forgot, R.id.vHaveCode);
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.tilCode).getVisibility());
        tap(forgot, R.id.vRequestCode);
        assertEquals(View.GONE, forgot.findViewById(R.id.tilCode).getVisibility());

        // The backend prints the reset code to standard output, so stdout is redirected into a
        // buffer while the send runs; the finally block puts it back even if the wait fails.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            type(forgot, R.id.etEmail, "sara@mail.example");
            tap(forgot, R.id.vSend);
            AppStart.playOutUntil(() -> dialogMessage() != null, 20);
        } finally {
            System.setOut(console);
        }
        assertEquals("A code was sent to your email", dialogMessage());
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.tilCode).getVisibility());
        // The printed line is searched for the digits after "code for" and the address, and the
        // assert shows the whole captured output if nothing matches.
        Matcher code = Pattern.compile("code for sara@mail.example: (\\d+)").matcher(printed.toString());
        assertTrue(printed.toString(), code.find());

        type(forgot, R.id.etPassword, "newpass12");
        // Picks a six-digit code that can never equal the real one: if the real code is 000000 it
        // sends 111111, otherwise 000000.
        type(forgot, R.id.etCode, "000000".equals(code.group(1)) ? "111111" : "000000");
        tap(forgot, R.id.vSend);
        AppStart.playOutUntil(() -> "The code is wrong".equals(dialogMessage()), 20);
        assertEquals("The code is wrong", dialogMessage());

        // The code also works later, on a new screen, with the address typed again.
        ForgotPasswordActivity later = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // A fresh screen starts with the code field hidden, so the have-code link must be tapped
        // before the code is typed.
        tap(later, R.id.vHaveCode);
        type(later, R.id.etEmail, "sara@mail.example");
        type(later, R.id.etPassword, "newpass12");
        type(later, R.id.etCode, code.group(1));
        tap(later, R.id.vSend);
        AppStart.playOutUntil(() -> "Your password was changed".equals(dialogMessage()), 20);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Your password was changed", dialogMessage());
        ((androidx.appcompat.app.AlertDialog) done).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(later.isFinishing());
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass of it.
     */
    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    @Test
    public void profileShowsTheSubscriptionAndLogsOut() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The sign-in screen is built before the account exists; this works because its fields are
        // only read on the tap.
        signUpOnServer();
        type(signIn, R.id.etEmail, "sara@mail.example");
        type(signIn, R.id.etPassword, "abcdefg1");
        tap(signIn, R.id.vLogin);
        AppStart.playOutUntil(SessionStore::hasToken, 20);

        // The profile screen reads the signed-in session, and playOut(1) lets its asynchronous
        // loading finish before the labels are checked.
        ProfileActivity unpaid = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppStart.playOut(1);
        assertEquals("Sara Ali", text(unpaid, R.id.tvName));
        assertEquals("Not subscribed", text(unpaid, R.id.tvCurrentSubscriptionName));

        // Registers a purchase on the BillingClient so that a screen built afterwards sees an
        // active monthly plan. The given time decides the expiration date that the screen shows.
        BillingClient.recordPurchaseForTest("monthly_subscription", 1700049600000L);
        try {
            ProfileActivity paid = Robolectric.buildActivity(ProfileActivity.class).setup().get();
            AppStart.playOut(1);
            assertEquals("Monthly: US$2.99", text(paid, R.id.tvCurrentSubscriptionName));
            assertEquals("15-11-2023", text(paid, R.id.tvExpirationDate));

            tap(paid, R.id.vLogout);
            // Logout clears both the token and the stored profile, then starts the home screen.
            assertFalse(SessionStore.hasToken());
            assertNull(SessionStore.getProfile());
            assertEquals(HomeActivity.class.getName(), opened(paid));
        } finally {
            // Clears the recorded purchase even when an assertion fails, so no later test sees an
            // active subscription.
            BillingClient.clearPurchasesForTest();
        }
    }

    @Test
    public void subscribeShowsPricesAndStartsEachPlan() throws Exception {
        // The prices shown come from the BillingClient once playOut(1) has let its query finish.
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        AppStart.playOut(1);
        assertEquals("Monthly: US$2.99", text(subscribe, R.id.tvMonthlySubscrption));
        assertEquals("Annual: US$24.99", text(subscribe, R.id.tvAnnaulSubscription));

        tap(subscribe, R.id.btnMonthlySubscription);
        AppStart.playOut(1);
        // Starting a purchase fails in this environment, and the screen reports it in a dialog
        // whose message begins with a fixed prefix.
        assertTrue(dialogMessage().startsWith("The subscription failed"));
        // The first failure dialog is dismissed so that the next check can only pass on a new
        // dialog; dialogMessage gives null for a dismissed dialog, and startsWith would then
        // throw.
        ShadowDialog.getLatestDialog().dismiss();
        tap(subscribe, R.id.btnAnnualSubscription);
        AppStart.playOut(1);
        assertTrue(dialogMessage().startsWith("The subscription failed"));

        // Restore opens the store's subscription page through an intent whose data is that URL,
        // and the screen also shows a hint text.
        tap(subscribe, R.id.btnRestoreSubscription);
        assertEquals("https://play.google.com/store/account/subscriptions",
                shadowOf(subscribe).getNextStartedActivity().getData().toString());
        assertTrue(AppStart.visibleTexts(subscribe.getWindow().getDecorView()).contains("Manage your subscriptions in the store"));

        AppStart.playOut(1);
        // Continue starts the home screen and finishes the subscribe screen.
        tap(subscribe, R.id.btnContinut);
        assertEquals(HomeActivity.class.getName(), opened(subscribe));
        assertTrue(subscribe.isFinishing());
    }
}
