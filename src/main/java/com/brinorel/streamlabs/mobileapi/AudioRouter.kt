/*
 * Chooses input and output audio devices for a call-style session and keeps registered listeners
 * told of audio focus and device ids. Adding the first listener runs start, which requests focus,
 * registers the SCO state receiver and the device callback, then selects and applies a config.
 * Removing the last listener, or close, runs stop, which undoes these steps. Every device add or
 * remove reruns selectConfig and then applyConfig, which stores the pair in activeConfig; the
 * receiver and new listeners read that field. Selection and application branch on API 31: from
 * there the communication-device API is used, and below it Bluetooth SCO is switched on or off.
 */
package com.brinorel.streamlabs.mobileapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.util.Log
import unnamed.ApiCompat2

class AudioRouter(private val context: Context) {

    /**
     * A single instance, so the object registered in start is the same one that stop unregisters.
     */
    private val scoReceiver = ScoBroadcastReceiver()

    /**
     * Whether this list is empty decides whether routing runs: start runs on the first add and
     * stop runs when the list becomes empty.
     */
    private val listeners = ArrayList<AudioDeviceChangeListener>()

    /**
     * The !! throws at construction if the system service is unavailable.
     */
    private val audioManager = context.getSystemService(AudioManager::class.java)!!

    /**
     * Set by requestAudioFocus and kept so stop can abandon the same request; null means there is
     * nothing to release.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Output types in priority order. For example, with wired headphones and the speaker present
     * but no SCO device, the headphones are chosen. Earpieces and all other types are never picked
     * as output.
     */
    private val preferences = intArrayOf(
        /* 1.st choice */ AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
        /* 2.nd choice */ AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        /* 3.rd choice */ AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
    )

    private val deviceCallback = DeviceCallback()

    /**
     * The last applied input/output pair. Both are null until applyConfig first sees a change, so
     * listeners get 0 ids before then.
     */
    private var activeConfig: AudioConfig = AudioConfig(null, null)

    private fun deviceInfoToString(device: AudioDeviceInfo?): String {
        return if (device != null) {
            "ID: ${device.id} Type: ${device.type} Name: ${device.productName} " +
                    "Sink: ${device.isSink} Source: ${device.isSource} Addr: ${device.address}"
        } else {
            "null device"
        }
    }

    /**
     * Prefers a built-in mic whose address is "bottom", then any built-in mic, else returns null.
     */
    private fun getBuiltinMicrophone(devices: Array<AudioDeviceInfo>): AudioDeviceInfo? {
        var microphone = devices.firstOrNull {
            it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC && it.address == "bottom"
        }
        if (microphone == null) {
            microphone = devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
        }
        return microphone
    }

    /**
     * Calls every listener in the order it was added; 0 stands for no device.
     */
    private fun notifyRouteChange(inputDeviceId: Int, outputDeviceId: Int) {
        listeners.forEach { listener ->
            listener.audioRouteChanged(inputDeviceId = inputDeviceId, outputDeviceId = outputDeviceId)
        }
    }

    /**
     * registerReceiver returns the last sticky ACTION_SCO_AUDIO_STATE_UPDATED intent, or null.
     * This lets an SCO link that was already connected before start be detected here.
     */
    private fun startCaptureBelowApi31() {
        val filter = IntentFilter()
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        val intent = context.registerReceiver(scoReceiver, filter)
        // Defaults to disconnected when there is no sticky intent or the intent has no extras.
        var currentAudioState = AudioManager.SCO_AUDIO_STATE_DISCONNECTED
        intent?.extras?.let { extras ->
            currentAudioState = extras.getInt(AudioManager.EXTRA_SCO_AUDIO_STATE)
        }
        // Only an already connected link turns SCO on and announces ids here; in other states
        // nothing is sent until a later event.
        if (currentAudioState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
            startBluetoothSco()
            // Each id falls back to 0 when no SCO device is listed for that direction.
            val inputDeviceId = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
                .firstOrNull {
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                }?.id ?: 0
            val outputDeviceId = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                .firstOrNull {
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                }?.id ?: 0
            notifyRouteChange(
                inputDeviceId,
                outputDeviceId
            )
        }
    }

    private fun stopCaptureBelowApi31() {
        stopBluetoothSco()
        context.unregisterReceiver(scoReceiver)
    }

    /**
     * The isBluetoothScoOn guards make repeated start or stop calls no-ops, so
     * applyConfigBelowApi31 can call them on every change.
     */
    private fun startBluetoothSco() {
        if (!audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = true
            audioManager.startBluetoothSco()
        }
    }

    private fun stopBluetoothSco() {
        if (audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
    }

    /**
     * Builds a media/speech focus request that accepts delayed gain, then stores and sends it.
     * Returns true only for an immediate grant. A delayed grant returns false, and listeners learn
     * of it later when the change listener receives AUDIOFOCUS_GAIN.
     */
    @Synchronized
    private fun requestAudioFocus(type: Int): Boolean {
        val attributes: AudioAttributes =
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
        val request =
            AudioFocusRequest.Builder(type)
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener { state ->
                    Log.i("NGS", "focus changed: $state")
                    // Only gain and transient loss reach listeners; permanent loss and ducking
                    // changes are only logged.
                    when (state) {
                        AudioManager.AUDIOFOCUS_GAIN -> {
                            listeners.forEach { listener ->
                                listener.audioFocusGained()
                            }
                        }
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                            listeners.forEach { listener ->
                                listener.audioFocusLost()
                            }
                        }
                    }
                }.build()
        // Stored before the request is sent, so stop abandons it even when the result was failed
        // or delayed.
        audioFocusRequest = request
        // AUDIOFOCUS_REQUEST_DELAYED matches neither branch and falls through to false.
        when (audioManager.requestAudioFocus(request)) {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                Log.e("NGS", "Failed audio focus request")
            }
            // Only listeners present at this moment hear of the gain. In start this runs before
            // the first listener is added, so addListener tells that listener itself.
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                Log.i("NGS", "Audio focus granted")
                listeners.forEach { listener ->
                    listener.audioFocusGained()
                }
                return true
            }
        }
        return false
    }

    /**
     * VERSION_CODES.S is API 31. From there only communication devices are candidates; below it,
     * every output device is.
     */
    private fun selectConfig(): AudioConfig {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            selectConfigAboveApi31()
        } else {
            selectConfigBelowApi31()
        }
    }

    private fun selectConfigAboveApi31(): AudioConfig {
        val devices = audioManager.availableCommunicationDevices
        return selectConfigBasedOnAvailableOutputs(devices)
    }

    private fun selectConfigBelowApi31(): AudioConfig {
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        return selectConfigBasedOnAvailableOutputs(devices.asList())
    }

    /**
     * An input is picked only when a preferred output was found; otherwise both fields are null.
     */
    private fun selectConfigBasedOnAvailableOutputs(devices: List<AudioDeviceInfo>): AudioConfig {
        val selectedOutput = selectPreferredOutputDevice(devices)
        val selectedInput = if (selectedOutput != null) {
            selectInputDeviceFor(selectedOutput)
        } else {
            null
        }
        return AudioConfig(selectedInput, selectedOutput)
    }

    /**
     * A null output, the built-in speaker or the earpiece maps to the built-in mic. Any other
     * output maps to the input of the same type and product name, falling back to the built-in
     * mic, so an SCO headset output gets that headset's mic.
     */
    private fun selectInputDeviceFor(outputDevice: AudioDeviceInfo?): AudioDeviceInfo? {
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
        if (outputDevice == null) {
            return getBuiltinMicrophone(devices)
        }
        if (outputDevice.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
            || outputDevice.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
            return getBuiltinMicrophone(devices)
        }
        // Matches on type and product name because a headset's input and output sides are listed
        // as separate devices with different ids.
        val inputDevice = devices.firstOrNull {
            outputDevice.type == it.type &&
                    outputDevice.productName == it.productName && it.isSource
        }
        if (inputDevice == null) {
            return getBuiltinMicrophone(devices)
        }
        return inputDevice
    }

    /**
     * Loops over preference types rather than devices, so list order only matters among devices of
     * the same type.
     */
    private fun selectPreferredOutputDevice(devices: List<AudioDeviceInfo>): AudioDeviceInfo? {
        for (preference in preferences) {
            val preferred = devices.firstOrNull { it.type == preference }
            if (preferred != null) {
                return preferred
            }
        }
        return null
    }

    /**
     * Announces the stored activeConfig ids each time SCO reports connected, so listeners hear the
     * route once the link is up; other states are ignored.
     */
    inner class ScoBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                // The !! throws if a broadcast of this action has no extras.
                val extras = intent.extras!!
                val currentAudioState = extras.getInt(AudioManager.EXTRA_SCO_AUDIO_STATE)
                if (currentAudioState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    notifyRouteChange(
                        inputDeviceId = activeConfig.input?.id ?: 0,
                        outputDeviceId = activeConfig.output?.id ?: 0
                    )
                }
            }
        }
    }

    /**
     * Either side may be null, and listeners receive a null side as id 0.
     */
    data class AudioConfig(
        val input: AudioDeviceInfo?,
        val output: AudioDeviceInfo?
    )

    /**
     * Any added or removed device triggers a fresh selection; applyConfig drops it when the
     * selected pair is unchanged.
     */
    inner class DeviceCallback : AudioDeviceCallback() {

        private fun formatRemovedDevice(info: AudioDeviceInfo): CharSequence {
            return "${info.productName} (id: ${info.id})"
        }

        private fun formatAddedDevice(info: AudioDeviceInfo): CharSequence {
            return "${info.productName} (id: ${info.id}, type: ${info.type})"
        }

        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
            super.onAudioDevicesAdded(addedDevices)
            addedDevices?.let {
                Log.d("NGS", "added audio devices: ${it.joinToString(transform = {info -> formatAddedDevice(info)})}")
            }
            applyConfig(selectConfig())
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
            super.onAudioDevicesRemoved(removedDevices)
            removedDevices?.let {
                Log.d("NGS", "removed audio devices: ${it.joinToString(transform = {info -> formatRemovedDevice(info)})}")
            }
            applyConfig(selectConfig())
        }
    }

    /**
     * Passes the chosen output to ApiCompat2.applyCommunicationDevice, or clears the communication
     * device when there is none, then reports both ids. The input is reported but not routed here.
     */
    private fun applyConfigAboveApi31(config: AudioConfig) {
        val outputDevice = config.output
        if (outputDevice != null) {
            ApiCompat2.applyCommunicationDevice(audioManager, outputDevice)
            listeners.forEach { listener ->
                listener.audioRouteChanged(
                    inputDeviceId = config.input?.id ?: 0,
                    outputDeviceId = outputDevice.id
                )
            }
        } else {
            audioManager.clearCommunicationDevice()
            listeners.forEach { listener ->
                listener.audioRouteChanged(
                    inputDeviceId = config.input?.id ?: 0,
                    outputDeviceId = 0
                )
            }
        }
    }

    /**
     * Below API 31 the route follows the input: an SCO input turns SCO on, and any other input, or
     * none, turns it off.
     */
    private fun applyConfigBelowApi31(config: AudioConfig) {
        val inputDevice = config.input
        if (inputDevice == null) {
            stopBluetoothSco()
            listeners.forEach { listener ->
                listener.audioRouteChanged(
                    inputDeviceId = 0,
                    outputDeviceId = 0
                )
            }
        } else {
            // activeConfig already equals config here because applyConfig assigns it first, so
            // both branches report the new output id.
            if (inputDevice.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                startBluetoothSco()
                notifyRouteChange(
                    inputDevice.id,
                    activeConfig.output?.id ?: 0
                )
            } else {
                stopBluetoothSco()
                notifyRouteChange(
                    inputDevice.id,
                    config.output?.id ?: 0
                )
            }
        }
    }

    /**
     * Compares input and output separately. For example, removing a device that was not selected
     * leaves both equal, and nothing is applied or sent.
     */
    private fun applyConfig(config: AudioConfig) {
        // nothing to do when the selected devices did not change
        if (activeConfig.input == config.input && activeConfig.output == config.output) {
            return
        }
        // Stored before applying, so code that reads activeConfig during the apply, such as
        // applyConfigBelowApi31, sees the new pair.
        activeConfig = config
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            applyConfigAboveApi31(config)
        } else {
            applyConfigBelowApi31(config)
        }
        Log.d("NGS", "Audio config updated, input: ${deviceInfoToString(config.input)}, output: ${deviceInfoToString(config.output)}")
    }

    /**
     * Focus is requested first and the receiver and callback are registered next. The initial
     * selection runs last, so the route is set before the first listener is told. Returns true on
     * an immediate focus grant.
     */
    private fun start(): Boolean {
        val focusGranted = requestAudioFocus(AudioManager.AUDIOFOCUS_GAIN)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            startCaptureBelowApi31()
        }
        // register receiver
        val filter = IntentFilter()
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        context.registerReceiver(scoReceiver, filter)
        // register callback
        audioManager.registerAudioDeviceCallback(deviceCallback, null)
        applyConfig(selectConfig())
        return focusGranted
    }

    /**
     * Reverses start. Errors from unregistering the receiver or callback are swallowed so focus is
     * still abandoned; that last part is skipped when no request is stored.
     */
    private fun stop() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            stopCaptureBelowApi31()
        }
        try {
            context.unregisterReceiver(scoReceiver)
        } catch (e: Exception) {
        }
        try {
            audioManager.unregisterAudioDeviceCallback(deviceCallback)
        } catch (e: Exception) {
        }
        val request = audioFocusRequest ?: return
        // release audio focus
        audioManager.abandonAudioFocusRequest(request)
        audioFocusRequest = null
    }

    /**
     * The first listener starts routing and, on an immediate focus grant, is told it has focus.
     * Every new listener is told the current route at once, with 0 for a missing device.
     */
    fun addListener(listener: AudioDeviceChangeListener) {
        // && short-circuits, so start runs only for the first listener. The listener is added
        // after start and so misses what start sends, which is why it is told below.
        val focusGranted = listeners.isEmpty() && start()
        listeners += listener
        if (focusGranted) {
            listener.audioFocusGained()
        }
        listener.audioRouteChanged(
            activeConfig.input?.id ?: 0,
            activeConfig.output?.id ?: 0
        )
    }

    /**
     * Drops all listeners and stops routing if it was running.
     */
    @Synchronized
    internal fun close() {
        if (listeners.isNotEmpty()) {
            listeners.clear()
            stop()
        }
    }

    /**
     * Removing an unknown listener changes nothing. stop runs only when this removal empties the
     * list, and a second removal of the last listener does nothing.
     */
    fun removeListener(listener: AudioDeviceChangeListener) {
        if (listeners.isNotEmpty()) {
            listeners.remove(listener)
            if (listeners.isEmpty()) {
                stop()
            }
        }
    }
}
