/*
 * Signs in over a plain HttpURLConnection before each test, then stores the session token and a
 * push token in the default shared preferences. The test then builds the main menu and sends the
 * logout action through LocalBroadcastManager. settle polls the main looper until the login screen
 * is started, after which the stored keys and the server's session are checked. The server URL
 * property is set in setup and cleared in teardown.
 */
package com.valvodor.loyalfanscreator.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.BackendServer;

/**
 * The logout job, through the app's own main menu and logout against the backend stand-in: a signed-in
 * user's main menu gets the logout request, the server ends the session, the stored token is gone and
 * the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {
    private BackendServer backend;
    private Application app;
    private String token;

    @Before
    public void signIn() throws Exception {
        backend = new BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start();
        System.setProperty("loyalfans.backend.url", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The login goes straight to the server rather than through the screens, so every test
        // begins already signed in.
        token = login("creator@example.com", "secret123");
        // A registered push token makes the logout unregister it on the server as well.
        preferences().edit().putString(".accessToken.key", token).putString(".pnFirebaseToken.key", "push-token-1").commit();
    }

    @After
    public void stopBackend() {
        System.clearProperty("loyalfans.backend.url");
        backend.stop();
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLogin() throws Exception {
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // A fixed 20 rounds, about 500 ms, let the menu's startup calls finish. The next assertion
        // also consumes any intent the menu started by itself.
        settle(() -> false, 20);
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());

        // The broadcast is sent only after the menu is set up and settled, so the menu exists when
        // the action goes out.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("trigger.loyal.fans.user.logout.intent"));
        settle(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 200);

        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity", next.getComponent().getClassName());
        // True because the menu finishes itself when it opens the login screen.
        assertTrue(menu.isFinishing());
        assertFalse(preferences().contains(".accessToken.key"));
        assertFalse(preferences().contains(".pnFirebaseToken.key"));
        // The token saved in setup must no longer be known to the server.
        assertFalse(backend.isSignedIn(token));
    }

    private SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE. The name matches the file the other tests write
        // ".accessToken.key" to.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    /** Signs in on the stand-in as the login screen does, and gives the session's token. */
    private String login(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "v2/auth/login").openConnection();
        // The body is JSON {"username": email, "password": password}. The answer's "response"
        // object holds "token".
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("username", email);
        body.addProperty("password", password);
        // Closing the stream ends the request body before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a refused login fails setup
        // instead of returning a token.
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        return answer.getAsJsonObject("response").get("token").getAsString();
    }

    /**
     * A one-method interface, so lambdas can be passed to settle.
     */
    private interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds (answers arrive from the network threads). */
    private static void settle(Condition condition, int rounds) throws InterruptedException {
        // Stops early once the condition holds, and otherwise gives up after rounds × 25 ms
        // without throwing. The idle after the loop always runs, so work posted by the last answer
        // is done before assertions.
        for (int i = 0; i < rounds && !condition.holds(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
