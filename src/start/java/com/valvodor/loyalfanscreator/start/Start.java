package com.valvodor.loyalfanscreator.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubs.backend.BackendServer;
import stubs.backend.CreatePostEndpoints;
import stubs.backend.MessagesEndpoints;
import stubs.backend.TimelineEndpoints;
import stubs.socket.SocketServer;
import stubs.wcs.MediaServer;
import unnamed.SocketIoFactory;

/**
 * The program's start (no test): runs the backend stand-in on this machine, points the app's base
 * URL at it, and has Robolectric, the host, run the app from its launcher (see StartScreen).
 *
 * Usage: Start [EMAIL [PASSWORD]] [--code CODE] [--out FILE.png] [--tap TEXT | --type TEXT | --back | --push JSON]...
 * With an email the login form is filled in and submitted; the screen after it is shown too. The
 * steps then walk the app as a user would: tap a visible text, content description or an empty field's hint
 * (which focuses that field), type into the screen on top's focused (or first empty) field, press back; the
 * screen is shown after each step, and the app's permission requests are allowed. A push hands
 * the app's Firebase messaging service a message with the JSON object's fields as its data, as
 * Firebase would (no network), and prints the notifications shown.
 */
public final class Start {
    /** The account the stand-in knows from the start. */
    public static final String DEMO_EMAIL = "creator@example.com";
    public static final String DEMO_PASSWORD = "secret123";

    public static void main(String[] args) throws Exception {
        String email = null, password = null, code = null, out = "target/start-screen.png";
        StringBuilder steps = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if ("--out".equals(args[i]) && i + 1 < args.length) out = args[++i];
            else if (("--tap".equals(args[i]) || "--type".equals(args[i]) || "--push".equals(args[i])) && i + 1 < args.length) {
                steps.append(args[i].substring(2)).append(StartScreen.STEP_SEPARATOR).append(args[++i]).append(StartScreen.STEP_SEPARATOR);
            }
            else if ("--back".equals(args[i])) steps.append("back").append(StartScreen.STEP_SEPARATOR).append(StartScreen.STEP_SEPARATOR);
            else if ("--code".equals(args[i]) && i + 1 < args.length) code = args[++i];
            else if (email == null) email = args[i];
            else if (password == null) password = args[i];
        }
        BackendServer backend = new BackendServer()
                .addAccount(DEMO_EMAIL, DEMO_PASSWORD, "Demo Creator", null)
                .addAccount("twofa@example.com", DEMO_PASSWORD, "Two Factor Creator", "EMAIL")
                .start();
        System.setProperty(StartScreen.BACKEND_PROPERTY, backend.baseUrl());
        SocketServer socket = new SocketServer().start();
        backend.socket = socket;
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin());
        // Go live: the room's stream goes to the media server stand-in, and the room goes live once it arrives there.
        MediaServer media = new MediaServer(0).startAndWait();
        socket.liveRooms.streamServerUrl = media.url();
        media.onPublished = socket.liveRooms::streamArrived;
        if (email != null) System.setProperty(StartScreen.EMAIL_PROPERTY, email);
        if (password != null) System.setProperty(StartScreen.PASSWORD_PROPERTY, password);
        if (code != null) System.setProperty(StartScreen.CODE_PROPERTY, code);
        System.setProperty(StartScreen.OUT_PROPERTY, out);
        System.setProperty(StartScreen.STEPS_PROPERTY, steps.toString());
        System.out.println("backend stand-in: " + backend.baseUrl() + " (account " + DEMO_EMAIL + " / " + DEMO_PASSWORD + ")");
        Result result;
        try {
            result = new JUnitCore().run(StartScreen.class);
        } finally {
            for (String mail : backend.outbox) System.out.println("mail sent by the stand-in: " + mail);
            for (BackendServer.Endpoints part : backend.parts) {
                if (part instanceof MessagesEndpoints) for (String message : ((MessagesEndpoints) part).sentMessages()) System.out.println("message on the stand-in: " + message);
                if (part instanceof CreatePostEndpoints) for (String post : ((CreatePostEndpoints) part).receivedPosts()) System.out.println("post on the stand-in: " + post);
                if (part instanceof TimelineEndpoints) for (String post : ((TimelineEndpoints) part).editedPosts()) System.out.println("post edited on the stand-in: " + post);
            }
            backend.stop();
            socket.stop();
            media.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println("the start failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
