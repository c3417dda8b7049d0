/*
 * Wraps a native SDK handle and manages its lifecycle. create loads the native libraries and
 * builds the instance. initialize prepares an AudioRouter and SystemInformation and then runs
 * native initialization, while release deinitializes before freeing the native object.
 * Broadcasters and players made through createBroadcaster and createPlayer get the shared
 * AudioRouter attached, so they must be created between initialize and deinitialize. Most other
 * members pass straight through to native code.
 */
package com.brinorel.streamlabs.mobileapi

import android.content.Context

import com.brinorel.streamlabs.mobileapi.error.NGSError

class Sdk(handle: Long) : NGSHandle(handle) {
    private var nativeContext: Long = 0
    /**
     * The Kotlin code of this class never assigns context, yet isInitialized reads it, so its
     * value comes from the native side.
     */
    private var context: Long = 0

    private var systemInformation: SystemInformation? = null

    private var audioRouter: AudioRouter? = null

    companion object {
        fun create(): Sdk {
            // Loads the shared C++ runtime before the JNI library that implements the external
            // functions; extCreate and every other external call need both to be loaded.
            System.loadLibrary("c++_shared")
            System.loadLibrary("ngs-jni")
            return extCreate();
        }

        @JvmStatic
        @Synchronized
        private external fun extCreate(): Sdk

        @JvmStatic
        @Synchronized
        private external fun extRelease(sdk: Sdk)
    }

    external fun setLogCallback(fn: ((logSeverity: LogSeverity, message: String) -> Unit)?)

    external fun setElkReportCallback(fn: ((json: String) -> Unit)?)

    external fun setLogLevel(logSeverity: LogSeverity): NGSError?

    external fun setCorrelationId(value: String)

    external fun getCorrelationId(): String

    external fun setApplicationId(value: String)

    external fun getApplicationId(): String

    external fun getVersion(): Version

    @PhoneCamExperiment
    external fun createPhoneCamServer(): PhoneCamServer

    @PhoneCamExperiment
    external fun createPhoneCamClient(): PhoneCamClient

    /**
     * Falls back to AspectFit when the caller gives no content mode.
     */
    fun createPresenter(contentMode: PreviewContentMode = PreviewContentMode.AspectFit): Presenter {
        return extCreatePresenter(contentMode)
    }

    private external fun extCreatePresenter(contentMode: PreviewContentMode): Presenter
    private external fun extDeinitialize(): NGSError?
    external fun getMediaManager(): IMediaManager
    external fun getConfig(): IConfig
    private external fun extInitialize(systemInformation: SystemInformation): NGSError?

    private external fun extCreateBroadcaster(): Broadcaster
    private external fun extCreatePlayer(): Player
    external fun setBroadcastCorrelationId(value: String)

    external fun getBroadcastCorrelationId(): String

    external fun createSpeedTest(): SpeedTest

    fun getAudioRouter(): AudioRouter? {
        return audioRouter
    }

    fun isInitialized(): Boolean {
        return context != 0L
    }

    /**
     * Deinitializes before freeing the native object, so release also works when initialize was
     * never called, since deinitialize then returns early.
     */
    override fun release() {
        deinitialize()
        extRelease(this)
    }

    /**
     * Returns null and does nothing when already initialized, so a repeated call keeps the first
     * correlation id and AudioRouter. The router and system information are created before native
     * initialization receives the latter. If extInitialize returns an error, both stay assigned.
     */
    @Synchronized
    fun initialize(correlationId: String, ctx: Context): NGSError? {
        if (isInitialized()) {
            return null
        }

        setCorrelationId(correlationId)

        audioRouter = AudioRouter(ctx)

        systemInformation = SystemInformation(ctx)

        return extInitialize(systemInformation!!)
    }

    fun setAudioInputPreset(audioPreset: AudioInputPreset) {
        getConfig().setAudioInputPreset(audioPreset)
    }

    /**
     * Returns null without calling native code when not initialized. Otherwise it drops the router
     * and system information first and then returns the native error, if any.
     */
    @Synchronized
    fun deinitialize(): NGSError? {
        if (!isInitialized()) {
            return null
        }

        val err = extDeinitialize()
        audioRouter = null
        systemInformation = null
        return err
    }

    /**
     * Throws NullPointerException when no AudioRouter exists, that is before initialize or after
     * deinitialize; createPlayer has the same precondition.
     */
    fun createBroadcaster(): Broadcaster {
        val broadcaster = extCreateBroadcaster()
        broadcaster.setAudioRouter(audioRouter!!)
        return broadcaster
    }

    fun createPlayer(): Player {
        val player = extCreatePlayer()
        player.setAudioRouter(audioRouter!!)
        return player
    }
}
