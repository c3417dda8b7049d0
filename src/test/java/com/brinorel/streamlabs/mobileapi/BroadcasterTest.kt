/*
 * Drives the SDK's broadcasting path under Robolectric. Each test sets up shadowed audio devices,
 * and where needed an AVC encoder, before creating the object under test. The first test then
 * checks the router, H.264 selection and focus handling through the AudioManager shadow and a
 * recording listener. Route callbacks go into the shared routes list, so assertions count how many
 * fired and in what order. The last test checks that Task delivers a promise's value that
 * completes during start, and releases the promise once.
 */
package com.brinorel.streamlabs.mobileapi

import android.app.Application
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import com.brinorel.streamlabs.mobileapi.error.NGSError
import com.brinorel.streamlabs.mobileapi.h264.Level
import com.brinorel.streamlabs.mobileapi.h264.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * Drives the broadcasting layer through its public API on the stand-in native engine
 * (stubs/native/ngs-jni, which answers every native call with a neutral value).
 */
@RunWith(RobolectricTestRunner::class)
// One sandbox for the broadcasting engine's tests (BroadcasterTest, NgsLiveStreamerTest, GoLiveNgsJobTest: the same
// instrumented packages), apart from the default one: the engine's native libraries load in one class loader a JVM, and the go-live
// screen's state stays out of the other job tests' sandbox.
@Config(application = Application::class, instrumentedPackages = ["org.webrtc"])
class BroadcasterTest {
    /**
     * Passed to both the SDK and the router, so they read the same AudioManager whose shadow state
     * the tests set.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val audioManager = context.getSystemService(AudioManager::class.java)!!

    /**
     * Each entry is (input device id, output device id). JUnit builds a fresh instance per test,
     * so the list starts empty in every test and its size counts every route callback.
     */
    private val routes = mutableListOf<Pair<Int, Int>>()
    /**
     * Only route changes are recorded; focus is checked through the AudioManager shadow instead.
     */
    private val routeListener = object : AudioDeviceChangeListener {
        override fun audioRouteChanged(inputDeviceId: Int, outputDeviceId: Int) {
            routes += inputDeviceId to outputDeviceId
        }

        override fun audioFocusLost() {}

        override fun audioFocusGained() {}
    }

    /**
     * Only the type is set; tests compare these devices by the ids of the built objects, or by
     * type through communicationDevice.
     */
    private fun device(type: Int): AudioDeviceInfo = AudioDeviceInfoBuilder.newBuilder().setType(type).build()

    /**
     * Advertises AVC with exactly the given (profile, level) pairs, so VideoCodecSettings' choice
     * in the first test is made against them.
     */
    private fun addAvcEncoder(vararg profileLevels: Pair<Int, Int>) {
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) })
            .setIsEncoder(true)
            .setProfileLevels(profileLevels.map { (p, l) -> CodecProfileLevel().apply { profile = p; level = l } }
                .toTypedArray())
            .setColorFormats(intArrayOf(0x7F420888))
            .build()
        // Registered before the SDK is initialized and before VideoCodecSettings is built, so
        // codec queries made after this see the encoder.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(capabilities).build()
        )
    }

    /**
     * A fresh Sdk must report uninitialized, initialize is expected to return null, and afterwards
     * it must report initialized.
     */
    private fun initializedSdk(): Sdk {
        val sdk = Sdk.create()
        assertFalse(sdk.isInitialized())
        assertNull(sdk.initialize("correlation-1", context))
        assertTrue(sdk.isInitialized())
        return sdk
    }

    @Test
    fun broadcasterStreamsOverTheRouteTheRouterPicks() {
        val speaker = device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        val headset = device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
        val mic = device(AudioDeviceInfo.TYPE_BUILTIN_MIC)
        // The speaker is listed first, so ending up on the SCO headset shows the router ranks
        // devices by type, not by list order.
        shadowOf(audioManager).setAvailableCommunicationDevices(listOf(speaker, headset))
        shadowOf(audioManager).setInputDevices(listOf(mic))
        // The Main levels are listed out of order (3, 4.2, 4.1), so the expected L41 cannot come
        // from taking the first or last Main entry. Level 3 is too low for 1920 wide.
        addAvcEncoder(
            CodecProfileLevel.AVCProfileBaseline to CodecProfileLevel.AVCLevel4,
            CodecProfileLevel.AVCProfileMain to CodecProfileLevel.AVCLevel3,
            CodecProfileLevel.AVCProfileMain to CodecProfileLevel.AVCLevel42,
            CodecProfileLevel.AVCProfileMain to CodecProfileLevel.AVCLevel41,
        )
        val sdk = initializedSdk()

        // Focus and routing are asserted before any listener is added, so creating the broadcaster
        // is expected to start the router.
        val broadcaster = sdk.createBroadcaster()

        // The broadcaster's router took audio focus and routed to the SCO headset, ahead of the speaker.
        assertNotNull(shadowOf(audioManager).lastAudioFocusRequest)
        assertEquals(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, audioManager.communicationDevice?.type)
        // Adding a listener reports the current route at once, which is why routes already holds
        // one entry without any device change.
        val router = sdk.getAudioRouter()!!
        router.addListener(routeListener)
        assertEquals(listOf(mic.id to headset.id), routes)

        // 1920 wide asks for level 4.0 or above: Main wins over Baseline, at its lowest such level.
        val video = VideoCodecSettings(2048 * 1024, 1920, 1080)
        assertEquals(Profile.Main, video.h264Settings!!.profile)
        assertEquals(Level.L41, video.h264Settings!!.level)

        // Both calls are expected to return null with no server listening at the egress URL.
        assertNull(broadcaster.startStream(AudioCodecSettings(128 * 1024), video, EgressSettings("rtmp://localhost/live")))
        assertNull(broadcaster.stopStream())

        // Releasing the broadcaster and the last listener stops routing and gives the focus back.
        broadcaster.release()
        // Focus is still held after release because routeListener is still registered. Only
        // removing that last listener abandons focus.
        assertNull(shadowOf(audioManager).lastAbandonedAudioFocusRequest)
        router.removeListener(routeListener)
        assertNotNull(shadowOf(audioManager).lastAbandonedAudioFocusRequest)

        // Returns the Sdk to the uninitialized state checked at the start of initializedSdk.
        sdk.release()
        assertFalse(sdk.isInitialized())
    }

    @Test
    fun routeFollowsDevicesAsTheyComeAndGo() {
        val speaker = device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        val mic = device(AudioDeviceInfo.TYPE_BUILTIN_MIC)
        shadowOf(audioManager).setAvailableCommunicationDevices(listOf(speaker))
        shadowOf(audioManager).setInputDevices(listOf(mic))
        // Built directly, without an Sdk; its first listener gets the current route (mic to
        // speaker).
        val router = AudioRouter(context)
        router.addListener(routeListener)
        assertEquals(listOf(mic.id to speaker.id), routes)

        val wired = device(AudioDeviceInfo.TYPE_WIRED_HEADPHONES)
        // Wired headphones take over from the speaker, and the router moves the communication
        // device and reports the new route.
        shadowOf(audioManager).addAvailableCommunicationDevice(wired, true)
        assertEquals(AudioDeviceInfo.TYPE_WIRED_HEADPHONES, audioManager.communicationDevice?.type)
        assertEquals(mic.id to wired.id, routes.last())

        shadowOf(audioManager).removeAvailableCommunicationDevice(wired, true)
        assertEquals(mic.id to speaker.id, routes.last())
        // Three entries: the initial route, the switch to wired and the switch back. A duplicate
        // report would change this count.
        assertEquals(3, routes.size)
        router.removeListener(routeListener)
    }

    @Test
    fun taskReleasesAPromiseThatCompletesAtOnce() {
        // Counts release calls; the assertion of exactly one shows the promise is released once
        // after completing.
        var released = 0
        val promise = object : IPromise<Int> {
            // Calls back at once, so the value arrives inside task.start() and can be asserted
            // right after it.
            override fun continueWith(fn: (r: Result<Int>) -> Unit) = fn(Result(7))
            override fun cancel() {}
            override fun release() { released++ }
        }
        val results = mutableListOf<Int>()
        // The callback is set before start because the value is delivered during start.
        val task = Task { promise }
        task.setCallback(object : ITaskCallback<Int> {
            override fun onComplete(value: Int) { results += value }
            override fun onError(err: NGSError) {}
        })
        task.start()
        assertEquals(listOf(7), results)
        assertEquals(1, released)
    }
}
