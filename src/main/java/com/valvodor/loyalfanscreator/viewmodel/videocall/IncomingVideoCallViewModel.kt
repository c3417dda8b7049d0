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

class IncomingVideoCallViewModel(
    private val mediaPlayerManager: AudioPlayerManager,
    private val primaryFlow: FlowWrapper,
    private val secondaryFlow: FlowWrapper,
    private val eventBusRegistry: EventBusRegistry,
    gson: Gson
) : BaseLFViewModel() {
    private val incomingHandler0 = IncomingCallEventHandler(gson, this, 0)
    private val incomingHandler1 = IncomingCallEventHandler(gson, this, 1)

    var incomingCall: IncomingVideoCall? = null

    private val callEventChannel = EventChannel<IncomingVideoCall>()
    val callEvents = callEventChannel

    private val answerChannel = EventChannel<VideoCallObject>()
    val answerEvents = answerChannel

    /** True closes the ringing screen (call stopped, taken, or the socket lost). */
    val dismissLayout = EventChannel<Boolean>()

    /**
     * Does nothing when no incoming call is stored, so an answer before the call data arrives
     * emits no event.
     */
    fun answerCall(withVideo: Boolean) {
        val logger = AppLogger.instance
        logger.debug("incoming answer video call ${incomingCall != null} with video $withVideo")
        if (incomingCall != null) {
            val videoCallObject = VideoCallObject(incomingCall!!, withVideo)
            answerChannel.setValue(videoCallObject)
        }
    }

    /**
     * The ringtone is stopped here only on Android S or later; on older versions this view model
     * leaves the ringtone alone.
     */
    override fun onCleared() {
        AppLogger.instance.debug("incoming view model cleared android s ${PlatformUtilsKt.isSOrLater()}")
        if (PlatformUtilsKt.isSOrLater()) {
            mediaPlayerManager.stopCallRingtone()
        }
        super.onCleared()
    }
}
