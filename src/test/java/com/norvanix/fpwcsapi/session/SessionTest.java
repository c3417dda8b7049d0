/*
 * Runs the session client against an in-process media server, with media engine classes replaced
 * by Robolectric shadows. Each test connects one or more sessions through connect(). It then
 * drives calls, streams, metrics or app data and waits on blocking queues that the client's
 * callbacks fill, each poll with a ten-second timeout. Event order is asserted by successive polls
 * of one queue. Server-side state, such as calls, published streams and received metrics, is read
 * from the server object after the matching client event has arrived. setUp must finish starting
 * the server and waiting for the media provider's factory before any test connects.
 */
package com.norvanix.fpwcsapi.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norvanix.fpwcsapi.Norvanix;
import com.norvanix.fpwcsapi.bean.CallStatus;
import com.norvanix.fpwcsapi.bean.Connection;
import com.norvanix.fpwcsapi.bean.Data;
import com.norvanix.fpwcsapi.bean.StreamStatus;
import com.norvanix.fpwcsapi.constraints.Constraints;
import com.norvanix.fpwcsapi.webrtc.WebRTCMediaProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.wcs.MediaEngine;
import stubs.wcs.MediaServer;

/**
 * The session client against the stand-in media server, with the media engine stood in for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "org.webrtc", shadows = {
        MediaEngine.Factory.class, MediaEngine.Stream.class, MediaEngine.Track.class,
        MediaEngine.Sender.class, MediaEngine.Connection.class})
public class SessionTest {
    // Recreated before each test, so calls, streams and metrics recorded on it never carry over
    // between tests.
    private MediaServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port; tests reach it through url() or getPort().
        server = new MediaServer(0).startAndWait();
        Norvanix.init(RuntimeEnvironment.getApplication());
        // Polls every 20 ms for up to 10 s until the media provider's factory exists. If it never
        // appears, setUp still returns and the tests that need it fail later.
        long deadline = System.currentTimeMillis() + 10_000;
        while (WebRTCMediaProvider.getInstance().getFactory() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    @After
    public void tearDown() throws Exception {
        // Each test disconnects its own sessions; this only shuts the server down.
        server.stop();
    }

    /** Connects a session and returns it with the queue its events go to. */
    private Session connect(BlockingQueue<Object> events) throws InterruptedException {
        // Every session built here targets the per-test server's url.
        Session session = Norvanix.createSession(new SessionOptions(server.url()));
        session.on(new SessionEvent() {
            @Override
            public void onConnected(Connection connection) {
                events.add(connection);
            }

            @Override
            public void onDisconnection(Connection connection) {
                events.add("disconnected");
            }

            @Override
            public void onAppData(Data data) {
                events.add(data);
            }
        });
        Connection connection = new Connection();
        connection.setAppKey("MemberApp");
        session.connect(connection);
        // The first event must be the Connection from onConnected within 10 s. A "disconnected"
        // string or a null from a timeout fails, and the message shows what arrived.
        Object connected = events.poll(10, TimeUnit.SECONDS);
        assertTrue("connected: " + connected, connected instanceof Connection);
        // A non-null session id shows the server assigned one during connection.
        assertNotNull(((Connection) connected).getSessionId());
        return session;
    }

    @Test
    public void callIsAnsweredThroughCallbacksAndHungUp() throws Exception {
        // The events queue is thrown away; session events after connecting are not checked here.
        Session session = connect(new LinkedBlockingQueue<>());
        Call call = session.createCall(new CallOptions("operator"));
        BlockingQueue<CallStatus> statuses = new LinkedBlockingQueue<>();
        // Statuses queue in arrival order, so the polls below require TRYING, RING and ESTABLISHED
        // in exactly that sequence.
        call.on((c, status) -> statuses.add(status));

        call.call();

        assertEquals(CallStatus.TRYING, statuses.poll(10, TimeUnit.SECONDS));
        assertEquals(CallStatus.RING, statuses.poll(10, TimeUnit.SECONDS));
        assertEquals(CallStatus.ESTABLISHED, statuses.poll(10, TimeUnit.SECONDS));
        // The server keeps calls by call id; callee must match the name given in CallOptions.
        assertEquals("operator", server.calls().get(call.getCallId()).get("callee"));
        // The media connection keyed by the call id exists while the call is established and is
        // checked as gone after hangup.
        assertNotNull(WebRTCMediaProvider.getInstance().getMediaConnection(call.getCallId()));

        call.hangup();

        assertEquals(CallStatus.FINISH, statuses.poll(10, TimeUnit.SECONDS));
        // Hanging up also removes the call on the server, leaving its call map empty.
        assertTrue(server.calls().isEmpty());
        assertEquals(null, WebRTCMediaProvider.getInstance().getMediaConnection(call.getCallId()));
        session.disconnect();
    }

    @Test
    public void playedStreamStopsWhenItsPublisherStops() throws Exception {
        // Two separate sessions act as publisher and viewer of the same stream name.
        Session publisher = connect(new LinkedBlockingQueue<>());
        StreamOptions publishOptions = new StreamOptions("room-1");
        publishOptions.setConstraints(new Constraints(true, false));
        Stream published = publisher.createStream(publishOptions);
        BlockingQueue<StreamStatus> publishStatuses = new LinkedBlockingQueue<>();
        published.on((s, status) -> publishStatuses.add(status));
        published.publish();
        // PUBLISHING must arrive before the viewer plays; an unpublished name ends in FAILED, as
        // in playingAnUnknownStreamFailsAndReleasesIt.
        assertEquals(StreamStatus.PUBLISHING, publishStatuses.poll(10, TimeUnit.SECONDS));

        Session viewer = connect(new LinkedBlockingQueue<>());
        Stream played = viewer.createStream(new StreamOptions("room-1"));
        BlockingQueue<StreamStatus> playStatuses = new LinkedBlockingQueue<>();
        played.on((s, status) -> playStatuses.add(status));
        played.play();
        assertEquals(StreamStatus.PLAYING, playStatuses.poll(10, TimeUnit.SECONDS));

        // Only the publisher stops; the viewer gets STOPPED without calling stop itself.
        published.stop();

        assertEquals(StreamStatus.STOPPED, playStatuses.poll(10, TimeUnit.SECONDS));
        // The viewer's media connection, keyed by its stream id, is released on that STOPPED.
        assertEquals(null, WebRTCMediaProvider.getInstance().getMediaConnection(played.getId()));
        assertTrue(server.publishedStreams().isEmpty());
        publisher.disconnect();
        viewer.disconnect();
    }

    @Test
    public void streamWithVideoPublishesAudioOnlyOnADeviceWithoutCamera() throws Exception {
        Session publisher = connect(new LinkedBlockingQueue<>());
        // No constraints are set, unlike the other publish tests, yet PUBLISHING is still expected
        // with no camera available.
        Stream published = publisher.createStream(new StreamOptions("no-camera"));
        BlockingQueue<StreamStatus> statuses = new LinkedBlockingQueue<>();
        published.on((s, status) -> statuses.add(status));

        published.publish();

        assertEquals(StreamStatus.PUBLISHING, statuses.poll(10, TimeUnit.SECONDS));
        published.stop();
        publisher.disconnect();
    }

    @Test
    public void publishedStreamDeliversTheMetricsTheServerAsksFor() throws Exception {
        // Assigned to the server before the publisher connects. It asks for packetsSent of
        // outbound-rtp, sampled at 50 with batchSize 1 and no compression.
        Map<String, Object> type = new HashMap<>();
        type.put("metrics", "packetsSent");
        Map<String, Object> description = new HashMap<>();
        description.put("sampling", 50);
        description.put("batchSize", 1);
        description.put("compression", Collections.singletonList("none"));
        description.put("types", Collections.singletonMap("outbound-rtp", type));
        server.metricsDescription = description;
        Session publisher = connect(new LinkedBlockingQueue<>());
        StreamOptions options = new StreamOptions("metered");
        options.setConstraints(new Constraints(true, false));
        Stream stream = publisher.createStream(options);
        BlockingQueue<StreamStatus> statuses = new LinkedBlockingQueue<>();
        stream.on((s, status) -> statuses.add(status));

        stream.publish();

        assertEquals(StreamStatus.PUBLISHING, statuses.poll(10, TimeUnit.SECONDS));
        // Polls every 20 ms for up to 10 s until at least two metrics messages have arrived: one
        // with headers, then one with a sample.
        long deadline = System.currentTimeMillis() + 10_000;
        while (server.metrics.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The header joins report type, track label and metric with dots: outbound-rtp, OT0 and
        // packetsSent give "outbound-rtp.OT0.packetsSent".
        assertEquals("outbound-rtp.OT0.packetsSent", server.metrics.get(0).get("headers"));
        // Samples are tied to the publishing stream by its id.
        assertEquals(stream.getId(), server.metrics.get(1).get("mediaSessionId"));
        // Values arrive as a list of strings, one per header; here there is a single header, so
        // one value.
        assertEquals(Collections.singletonList("0"), server.metrics.get(1).get("metrics"));
        publisher.disconnect();
    }

    @Test
    public void playingAnUnknownStreamFailsAndReleasesIt() throws Exception {
        Session viewer = connect(new LinkedBlockingQueue<>());
        // No session publishes "nobody".
        Stream played = viewer.createStream(new StreamOptions("nobody"));
        BlockingQueue<StreamStatus> statuses = new LinkedBlockingQueue<>();
        played.on((s, status) -> statuses.add(status));

        played.play();

        // The failure arrives as FAILED within the timeout. The stream keeps its info, and its
        // media connection is removed.
        assertEquals(StreamStatus.FAILED, statuses.poll(10, TimeUnit.SECONDS));
        assertNotNull(played.getInfo());
        assertEquals(null, WebRTCMediaProvider.getInstance().getMediaConnection(played.getId()));
        viewer.disconnect();
    }

    @Test
    public void appDataRequestIsAcceptedThroughItsHandler() throws Exception {
        Session session = connect(new LinkedBlockingQueue<>());
        BlockingQueue<Data> accepted = new LinkedBlockingQueue<>();

        // Only onAccepted is recorded, so a rejection leaves the queue empty and the poll's null
        // fails assertNotNull.
        session.getRestAppCommunicator().sendData("hello", new RestAppCommunicator.Handler() {
            @Override
            public void onAccepted(Data data) {
                accepted.add(data);
            }

            @Override
            public void onRejected(Data data) {
            }
        });

        Data data = accepted.poll(10, TimeUnit.SECONDS);
        assertNotNull(data);
        // The accepted Data carries back the payload that was sent.
        assertEquals("hello", data.getPayload());
        session.disconnect();
    }

    @Test
    public void unreachableServerEndsInDisconnection() throws Exception {
        // The port is read before the server stops, so the session targets an address where
        // nothing listens.
        int port = server.getPort();
        server.stop();
        BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        Session session = Norvanix.createSession(new SessionOptions("ws://127.0.0.1:" + port));
        session.on(new SessionEvent() {
            @Override
            public void onConnected(Connection connection) {
                events.add(connection);
            }

            @Override
            public void onDisconnection(Connection connection) {
                events.add("disconnected");
            }

            @Override
            public void onAppData(Data data) {
            }
        });

        // An empty Connection with no app key is enough, because no server ever answers.
        session.connect(new Connection());

        // The only event must be "disconnected"; onConnected is never expected.
        assertEquals("disconnected", events.poll(10, TimeUnit.SECONDS));
        // A null after 500 ms shows no second event follows the disconnection.
        assertEquals(null, events.poll(500, TimeUnit.MILLISECONDS));
    }
}
