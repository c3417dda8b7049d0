package com.valvodor.loyalfanscreator.ui.activity.videocall

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallObject
import com.valvodor.loyalfanscreator.receiver.RejectVideoCallReceiver
import com.valvodor.loyalfanscreator.service.LFFirebaseMessagingService
import com.valvodor.loyalfanscreator.service.call.IncomingCallService
import com.valvodor.loyalfanscreator.service.call.VideoCallService
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.socket.SocketServer
import stubs.wcs.MediaEngine
import stubs.wcs.MediaServer
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.SocketIoFactory

/**
 * A fan's video call reaching the signed-in creator: the call push rings through the incoming-call
 * service (which holds the socket while it rings), whose full-screen notification opens the incoming-call screen with the caller; declining
 * there answers the socket stand-in and the declined call closes the screen, answering with video
 * opens the call screen with the answer, the notification's decline rejects the call through the reject
 * receiver, and a caller who hangs up closes the ringing screen. The call screen answers the call
 * and publishes and plays its streams on the media server (its WebRTC engine stood in for) while the
 * call's service shows the ongoing call's notification and ticks its duration on the screen; hanging
 * up there ends the call, takes the notification down and opens the call's summary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["org.webrtc"], shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class,
    MediaEngine.Track::class, MediaEngine.Sender::class, MediaEngine.Connection::class, IncomingVideoCallJobTest.CapturerStop::class])
class IncomingVideoCallJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    private val services = ArrayList<ServiceController<*>>()
    private lateinit var notification: Notification

    init {
        // The JVM's direct ByteBuffers have no backing array (ART's have), so WebRTC's Camera1Session fails on its
        // capture thread under Robolectric, after the test may have ended; only that host fault is let pass, with
        // what it causes later (a released stream posting to the dead capture thread).
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            val hostFault = generateSequence(error) { it.cause }.any { fault ->
                fault is UnsupportedOperationException && fault.stackTrace.any { it.className == "org.webrtc.Camera1Session" }
            }
            if (!hostFault) {
                previous?.uncaughtException(thread, error)
            }
        }
    }

    /** The camera session never opens on the JVM (see init): stopping the capture at the call's end has none to wait for. */
    @Implements(className = "org.webrtc.CameraCapturer", isInAndroidSdk = false)
    class CapturerStop {
        @Implementation
        fun stopCapture() {
        }
    }

    @After
    fun tearDown() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        services.forEach { runCatching { it.destroy() } }
        socket.stop()
        backend.stop()
        System.clearProperty(SocketIoFactory.PROPERTY)
    }

    /** Signs in and lets a fan call: the screen that rings. */
    private fun ring(): IncomingVideoCallActivity {
        backend.server.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        backend.retrofit
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()

        val user = """{"uid":"fan-1","name":"Ada Fan","slug":"ada","profilePicture":"default/user_default.png"}"""
        socket.videoCalls.ring(token, JsonParser.parseString("""{"token":"vc-1","uid":"call-1","streamName":"fan-1-cam","user":$user}""").asJsonObject)
        val push = RemoteMessage.Builder("creator@fcm.example").setData(
            mapOf("type" to "call", "token" to "vc-1", "uid" to "call-1", "streamName" to "fan-1-cam", "duration" to "30", "user" to user)
        ).build()
        Robolectric.setupService(LFFirebaseMessagingService::class.java).onMessageReceived(push)
        val started = shadowOf(app).nextStartedService
        assertEquals(IncomingCallService::class.java.name, started.component!!.className)

        val service = Robolectric.buildService(IncomingCallService::class.java, started).also { services.add(it) }.create().startCommand(0, 1).get()
        settle { socket.connected(token) > 0 }
        notification = shadowOf(service).lastForegroundNotification
        assertEquals(987, shadowOf(service).lastForegroundNotificationId)
        val screen = shadowOf(notification.fullScreenIntent).savedIntent
        // The ringtone's sound, as Robolectric's media player knows it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.call}"), ShadowMediaPlayer.MediaInfo(1000, 0))
        // The phone is locked while the call rings: the screen asks to dismiss the keyguard.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val incoming = Robolectric.buildActivity(IncomingVideoCallActivity::class.java, screen).also { screens.add(it) }.setup().get()
        assertEquals("Ada Fan", incoming.findViewById<TextView>(R.id.videoCallUserName)!!.text.toString())
        return incoming
    }

    @Test
    fun declinedCallAnswersTheServerAndClosesTheRingingScreen() {
        val incoming = ring()
        incoming.findViewById<android.view.View>(R.id.videoCallDeclined)!!.performClick()
        settle { incoming.isFinishing }
        assertEquals(listOf("answer:fan-1:true"), socket.videoCalls.log)
        assertTrue(incoming.isFinishing)
    }

    @Test
    fun answeringWithVideoOpensTheCallScreenWithTheAnswer() {
        val incoming = ring()
        incoming.findViewById<android.view.View>(R.id.videoCallAnswer)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val next: Intent = shadowOf(incoming).nextStartedActivity
        assertEquals("com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity", next.component!!.className)
        val answer = next.getParcelableExtra(".videoCall.key", VideoCallObject::class.java)!!
        assertEquals("fan-1", answer.videoCall.user!!.userId)
        assertTrue(answer.withVideo)
        assertTrue(incoming.isFinishing)
    }

    /**
     * Rings, answers and lets the call screen take the call on [media]: the call's service, started by the screen,
     * shows the ongoing call, and both streams are published.
     */
    private fun answerCall(media: MediaServer): Pair<VideoCallActivity, VideoCallService> {
        socket.videoCalls.mediaServerUrl = media.url()
        // The caller's camera, as the fan's app publishes it on the media server.
        media.publishedStreams()["fan-1-cam"] = mutableMapOf<String, Any>("name" to "fan-1-cam")
        val incoming = ring()
        incoming.findViewById<android.view.View>(R.id.videoCallAnswer)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val next: Intent = shadowOf(incoming).nextStartedActivity
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.FOREGROUND_SERVICE_CAMERA)
        // The phone's front camera, as the WebRTC client's camera enumerator finds it.
        ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo().apply { facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT })
        val controller = Robolectric.buildActivity(VideoCallActivity::class.java, next).also { screens.add(it) }.setup()
        val call = controller.get()
        // The screen asks the server for its call, the server rings it again and the screen takes it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150))
        settle { call.viewModel.waitingCallLive.value != null }
        // Ready to answer, the screen started the call's service: its notification shows the call, with the end-call action.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == VideoCallService::class.java.name }
        val callService = Robolectric.buildService(VideoCallService::class.java, started)
            .also { services.add(it) }.create().startCommand(0, 1).get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(887, shadowOf(callService).lastForegroundNotificationId)
        val ongoing = notifications.getNotification(887)!!
        assertEquals("Ada Fan", ongoing.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(RejectVideoCallReceiver::class.java.name,
            shadowOf(ongoing.actions.single().actionIntent).savedIntent.component!!.className)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        settle { media.publishedStreams().size == 2 }
        assertEquals(listOf("check", "answer:fan-1:false"), socket.videoCalls.log)
        assertNotNull(call.viewModel.readyCallLive.value)
        assertEquals(2, media.publishedStreams().size)
        return Pair(call, callService)
    }

    /** The call screen asks the server for its call and gives the answer ten seconds before it ends the call. */
    @Test
    fun theCallScreenWaitsTenSecondsForItsCallBeforeEndingIt() {
        val incoming = ring()
        incoming.findViewById<android.view.View>(R.id.videoCallAnswer)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val next: Intent = shadowOf(incoming).nextStartedActivity
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.FOREGROUND_SERVICE_CAMERA)
        ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo().apply { facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT })
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, next).also { screens.add(it) }.setup().get()
        // The check goes out after 100 ms; a second and a half on, the server's answer still to come, the call goes on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
        assertFalse(call.isFinishing)
    }

    @Test
    fun answeredCallRunsOnTheCallScreenUntilHungUp() {
        val media = MediaServer(0).startAndWait()
        try {
            val (call, callService) = answerCall(media)
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // Once the caller's stream plays the call is online: the service's timer ticks the screen's duration.
            val duration = call.findViewById<TextView>(R.id.videoCallDuration)!!
            settle { duration.text.isNotEmpty() }
            val firstTick = duration.text.toString()
            settle { duration.text.toString() != firstTick }
            assertTrue(Regex("\\d\\d:\\d\\d").matches(firstTick))
            assertNotEquals(firstTick, duration.text.toString())
            // Two taps on the screen swap the two videos.
            settle { (call.norvaNixWrapper as unnamed.VideoCallManagerImpl).playStream != null }
            val local = (call.norvaNixWrapper as unnamed.VideoCallManagerImpl).localRenderer!!
            call.findViewById<android.view.View>(R.id.videoCallRoot)!!.performClick()
            call.findViewById<android.view.View>(R.id.videoCallRoot)!!.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertTrue(call.viewModel.displayableUserState().isStreamingSwitched)
            assertEquals(call.findViewById<android.view.View>(R.id.remoteVideoLayout), local.parent)

            call.findViewById<android.view.View>(R.id.videoCallEnd)!!.performClick()
            settle { call.isFinishing }
            assertTrue(call.isFinishing)
            assertEquals("stop:fan-1", socket.videoCalls.log.last())
            // The call's service takes its notification down and stops.
            settle { shadowOf(callService).isStoppedBySelf }
            assertTrue(shadowOf(callService).isStoppedBySelf)
            assertNull(notifications.getNotification(887))
            val opened = generateSequence { shadowOf(call).nextStartedActivity }.toList()
            // The call's summary opens over the main menu, with the ended call (from the screen, and from the service
            // for a screen in the background: each stack clears the task, so one summary stays).
            val summaries = opened.filter { it.component!!.className == EndVideoCallActivity::class.java.name }
            assertTrue(summaries.isNotEmpty())
            assertTrue(summaries.all { it.hasExtra(".videoCallEnded.key") })
            assertTrue(opened.any { it.component!!.className == MainMenuActivity::class.java.name })
        } finally {
            media.stop()
        }
    }

    /** The caller hanging up during the call: the call's service ends the call screen and takes its notification down. */
    @Test
    fun callerHangingUpDuringTheCallEndsItThroughTheService() {
        val media = MediaServer(0).startAndWait()
        try {
            val (call, callService) = answerCall(media)
            socket.emit("video-call", JSONObject("""{"type":"call-stop","uid":"fan-1"}"""))
            // The service ends the call two seconds after the caller's stop.
            settle { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); call.isFinishing }
            assertTrue(call.isFinishing)
            assertTrue(shadowOf(callService).isStoppedBySelf)
            assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(887))
        } finally {
            media.stop()
        }
    }

    @Test
    fun rejectingFromTheNotificationAnswersTheServerAndStopsTheRinging() {
        ring()
        val reject = shadowOf(notification.actions.single().actionIntent).savedIntent
        assertEquals(RejectVideoCallReceiver::class.java.name, reject.component!!.className)
        RejectVideoCallReceiver().onReceive(app, reject)
        settle { socket.videoCalls.log.isNotEmpty() }
        assertEquals(listOf("answer:fan-1:true"), socket.videoCalls.log)
        assertEquals(IncomingCallService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    /** Without a call in its intent the ringing service stops and the ringing and call screens close at once. */
    @Test
    fun withoutACallNothingRings() {
        val service = Robolectric.buildService(IncomingCallService::class.java, Intent(app, IncomingCallService::class.java))
            .also { services.add(it) }.create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(null, shadowOf(service).lastForegroundNotification)

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.call}"), ShadowMediaPlayer.MediaInfo(1000, 0))
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val incoming = Robolectric.buildActivity(IncomingVideoCallActivity::class.java, Intent(app, IncomingVideoCallActivity::class.java))
            .also { screens.add(it) }.setup().get()
        assertTrue(incoming.isFinishing)

        // Nor does the call screen stay open without a call.
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, Intent(app, VideoCallActivity::class.java))
            .also { screens.add(it) }.setup().get()
        assertTrue(call.isFinishing)
    }

    @Test
    fun callerHangingUpClosesTheRingingScreen() {
        val incoming = ring()
        socket.emit("video-call", JSONObject("""{"type":"call-stop","uid":"fan-1"}"""))
        settle { incoming.isFinishing }
        assertTrue(incoming.isFinishing)
    }
}
