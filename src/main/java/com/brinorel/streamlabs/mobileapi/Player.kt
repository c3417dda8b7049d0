/*
 * Controls stream playback through a native player: opening with a signaler, starting, pausing,
 * seeking and reporting stream state, errors and preview resolution changes through callbacks. The
 * public native calls are synchronized on the instance. Once an AudioRouter is attached, the
 * player also receives audio focus and route changes, and it detaches from the router again on
 * release.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError
import com.brinorel.streamlabs.mobileapi.signaling.ISignaler

class Player(handle: Long) : NGSHandle(handle), AudioDeviceChangeListener {
    private var context: Long = 0

    private var audioRouter: AudioRouter? = null

    init {
        construct()
    }

    private external fun construct()

    @Synchronized
    external fun close(): NGSError?

    @Synchronized
    external fun setErrorCallback(errorCallback: ((NGSError) -> Unit)?)

    @Synchronized
    external fun start(): NGSError?

    @Synchronized
    external fun open(signaler: ISignaler): NGSError?

    @Synchronized
    external fun setAudioOutputDevice(device: IAudioOutputDevice): NGSError?

    @Synchronized
    external fun setPresenter(presenter: Presenter): NGSError?

    @Synchronized
    external fun setStreamStateCallback(streamStateCallback: ((StreamState) -> Unit)?)

    @Synchronized
    external fun setPreviewResolutionChangeCallback(fn: ((width: Int, height: Int) -> Unit)?)

    @Synchronized
    external fun seek(timestamp: Long): NGSError?

    @Synchronized
    external fun pause(): NGSError?

    @Synchronized
    external fun getStreamState(): StreamState

    @Synchronized
    external override fun audioFocusGained()
    @Synchronized
    external override fun audioFocusLost()
    @Synchronized
    external override fun audioRouteChanged(inputId: Int, outputId: Int)

    /**
     * Registers this player for audio device events; release removes the registration again, so
     * router callbacks stop before native teardown.
     */
    internal fun setAudioRouter(router: AudioRouter) {
        this.audioRouter = router
        router.addListener(this)
    }

    private external fun extRelease()

    /**
     * Unregisters from the router first, so no audio callback can reach the native player after
     * extRelease frees it.
     */
    @Synchronized
    override fun release() {
        val router = audioRouter
        if (router != null) {
            router.removeListener(this)
        }

        extRelease()
    }

}
