/*
 * Holds the state of the ringing screen for an incoming video call: the offered call, the channels
 * the screen observes, and two handlers for the call's stop and accepted events. `answerCall`
 * turns the held call into a `VideoCallObject` on `answerEvents`, so `incomingCall` must be
 * assigned first. Teardown is split across three calls: `stopListeningToBroadcasts` unregisters
 * both handlers by topic, `stopListeningToAction` stops the ringtone, and `onCleared` stops it
 * again only on Android S or later.
 */
package com.valvodor.loyalfanscreator.viewmodel.videocall

import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallObject
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import com.google.gson.Gson
import unnamed.AppLogger
import unnamed.AudioPlayerManager
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.FlowWrapper
import unnamed.IncomingCallEventHandler
import unnamed.PlatformUtilsKt
import io.reactivex.rxjava3.core.Observable

class IncomingVideoCallViewModel(
    val mediaPlayerManager: AudioPlayerManager,
    val primaryFlow: FlowWrapper,
    private val secondaryFlow: FlowWrapper,
    val eventBusRegistry: EventBusRegistry,
    gson: Gson
) : BaseLFViewModel() {
    /**
     * Both handlers get the same Gson and this view model and differ only by the trailing integer;
     * they are kept as fields because the same instances must be passed to unregister later.
     */
    val callStopHandler = IncomingCallEventHandler(gson, this, 0)
    val callAcceptedHandler = IncomingCallEventHandler(gson, this, 1)

    /**
     * While this is null, `answerCall` only logs and emits nothing.
     */
    var incomingCall: IncomingVideoCall? = null

    private val callEventChannel = EventChannel<IncomingVideoCall>()
    val callEvents = callEventChannel

    private val answerChannel = EventChannel<VideoCallObject>()
    val answerEvents = answerChannel

    /** True closes the ringing screen (call stopped, taken, or the socket lost). */
    val dismissLayout = EventChannel<Boolean>()

    fun answerCall(withVideo: Boolean) {
        val logger = AppLogger.instance
        logger.debug("incoming answer video call ${incomingCall != null} with video $withVideo")
        if (incomingCall != null) {
            // For example, `answerCall(false)` emits the held call wrapped with `withVideo =
            // false`.
            val videoCallObject = VideoCallObject(incomingCall!!, withVideo)
            answerChannel.setValue(videoCallObject)
        }
    }

    /** Follows the socket's connection state (a lost socket dismisses the ringing screen). */
    fun subscribe(events: Observable<*>, onEvent: (Any?) -> Any?) {
        // The subscription is added to the base class's disposables, not returned, so the caller
        // has no handle to stop it on its own.
        disposables.add(events.subscribe { onEvent(it) })
    }

    /** The call was hung up: the ringtone stops. */
    fun stopListeningToAction() {
        mediaPlayerManager.stopCallRingtone()
    }

    /** The call's stop and accepted events no longer reach this screen. */
    fun stopListeningToBroadcasts() {
        eventBusRegistry.unregister("video-call-stop", callStopHandler)
        eventBusRegistry.unregister("video-call-accepted", callAcceptedHandler)
    }

    override fun onCleared() {
        AppLogger.instance.debug("incoming view model cleared android s ${PlatformUtilsKt.isSOrLater()}")
        // On earlier Android versions clearing leaves the ringtone as it is; only
        // `stopListeningToAction` stops it there.
        if (PlatformUtilsKt.isSOrLater()) {
            mediaPlayerManager.stopCallRingtone()
        }
        super.onCleared()
    }
}
