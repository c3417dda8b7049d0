/*
 * Drives the login screen in Robolectric against a local BackendServer whose address goes into the
 * "loyalfans.backend.url" system property before the screen is built. Each test fills the form
 * through submit, then polls with settle until an error, a shown view or a started activity
 * appears. Views and strings are looked up by resource name through view and string. Setup must
 * start the server and set the property before building the activity; teardown clears the property
 * and then stops the server.
 */
package com.valvodor.loyalfanscreator.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.backend.BackendServer;

/**
 * The login job, through the app's own screens and clients against the backend stand-in: the form
 * refuses an empty email with its own message, a wrong password gets the server's message, and a
 * known account signs in (token stored) and goes on to the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private BackendServer backend;
    private Application app;
    private Activity login;

    @Before
    public void startLoginScreen() throws Exception {
        // This account is added with null as its last argument, while the second-factor test adds
        // one with "EMAIL" and gets code fields instead of the main menu.
        backend = new BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start();
        System.setProperty("loyalfans.backend.url", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The login activity is loaded by its class name; asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> type = Class.forName("com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity")
                .asSubclass(Activity.class);
        login = Robolectric.buildActivity(type).setup().get();
        // The condition never holds, so all 20 rounds run, about 20 × 25 ms = 500 ms plus a final
        // idle, letting the screen's startup work finish before any test types.
        settle(() -> false, 20);
    }

    @After
    public void stopBackend() {
        System.clearProperty("loyalfans.backend.url");
        backend.stop();
    }

    @Test
    public void emptyEmailIsRefusedByTheForm() throws Exception {
        submit("", "secret123");
        TextInputLayout username = (TextInputLayout) view("username");
        settle(() -> username.getError() != null, 40);
        assertEquals(string("login_email_invalid_error_text"), String.valueOf(username.getError()));
        // A null here means the failed form started no activity.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordGetsTheServersMessage() throws Exception {
        submit("creator@example.com", "wrong-password");
        TextView error = (TextView) view("errorTwoFaLoginTextView");
        // 200 rounds give the server's reply about 5 seconds.
        settle(error::isShown, 200);
        assertEquals("These credentials do not match our records.", error.getText().toString());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void knownAccountSignsInAndOpensTheMainMenu() throws Exception {
        submit("creator@example.com", "secret123");
        // peek leaves the intent queued, so the get on the next line still returns it.
        settle(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 200);
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity", next.getComponent().getClassName());
        // If no token was stored, "" comes back and the sign-in assertion fails.
        String token = app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getString(".accessToken.key", "");
        assertTrue(backend.isSignedIn(token));
    }

    @Test
    public void aSecondFactorOpensCodeFieldsThatTakeTheCode() throws Exception {
        backend.addAccount("twofa@example.com", "secret123", "Two Factor Creator", "EMAIL");
        submit("twofa@example.com", "secret123");
        View codeContainer = view("inputCodeContainer");
        settle(codeContainer::isShown, 200);
        assertTrue(codeContainer.isShown());
        for (int digit = 1; digit <= 6; digit++) {
            assertTrue("editTextDigit" + digit, view("editTextDigit" + digit).isEnabled());
        }
    }

    private void submit(String email, String password) {
        ((EditText) view("etEmail")).setText(email);
        ((EditText) view("etPassword")).setText(password);
        view("loginButton").performClick();
    }

    private View view(String idName) {
        // An unknown name gives identifier 0, which matches no view, so assertNotNull fails with
        // the name as its message.
        View view = login.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        assertNotNull(idName, view);
        return view;
    }

    private String string(String name) {
        // An unknown name gives identifier 0, and getString then throws
        // Resources.NotFoundException.
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    /**
     * A one-method interface, so lambdas and method references such as error::isShown can be
     * passed to settle.
     */
    private interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds (answers arrive from the network threads). */
    private static void settle(Condition condition, int rounds) throws InterruptedException {
        // The condition is checked before each round, so the loop stops as soon as it holds. If it
        // never holds, nothing is thrown here and the caller's assertion reports the failure. The
        // idle after the loop always runs, so tasks posted by the answer that arrived last are run
        // before assertions.
        for (int i = 0; i < rounds && !condition.holds(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
