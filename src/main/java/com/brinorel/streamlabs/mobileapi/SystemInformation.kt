/*
 * Builds lists describing the device's cameras, microphones and audio outputs from Android's
 * CameraManager and AudioManager, and passes video codec queries on to CodecInfo. Audio devices
 * become AudioDeviceInfo entries, and cameras become CameraInfo entries. On API 28 and up,
 * microphone entries are enriched with the matching AudioManager microphone details. Cameras whose
 * properties cannot be read are left out of the result.
 */
package com.brinorel.streamlabs.mobileapi

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.AudioManager.GET_DEVICES_INPUTS
import android.media.AudioManager.GET_DEVICES_OUTPUTS
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * System information.
 */
class SystemInformation(context: Context) {
  private val codecInfo = CodecInfo()
  /**
   * The !! makes construction throw if either system service is unavailable.
   */
  private val audioManager = context.getSystemService(AudioManager::class.java)!!
  private val cameraManager = context.getSystemService(CameraManager::class.java)!!

  @RequiresApi(Build.VERSION_CODES.P)
  private fun getMicrophoneInfoAtApi28(): List<AudioDeviceInfo> {
    val result = getMicrophoneInfoBelowApi28()
    return result.map {
      val device = it
      // Details are matched by id; when no entry matches, the basic device built below is returned
      // unchanged.
      val details = audioManager.microphones.firstOrNull { it.id == device.id }
      details?.let {
        AudioDeviceInfo(
          device.id,
          true,
          details.description,
          details.address,
          details.type,
          details.location,
          device.sampleRates,
          device.channels,
          device.encodings,
        )
      } ?: device
    }
  }

  /**
   * Only source inputs are kept; address is empty and location is 0 here, which the API 28 path
   * replaces when details match.
   */
  private fun getMicrophoneInfoBelowApi28(): List<AudioDeviceInfo> = audioManager
    .getDevices(GET_DEVICES_INPUTS)
    .filter { it.isSource }
    .map {
      AudioDeviceInfo(
        it.id,
        true,
        it.productName as String,
        "",
        it.type,
        0,
        it.sampleRates,
        it.channelCounts,
        it.encodings,
      )
    }

  /**
   * Get audio output devices presented in the system.
   */
  fun getAudioOutputDeviceInfo(): List<AudioDeviceInfo> = audioManager
    .getDevices(GET_DEVICES_OUTPUTS)
    .filter { it.isSink }
    .map {
      // The device address is read only on API 28 and up, where AudioDeviceInfo exposes it;
      // location stays 0 for outputs either way.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        AudioDeviceInfo(
          it.id,
          false,
          it.productName as String,
          it.address,
          it.type,
          0,
          it.sampleRates,
          it.channelCounts,
          it.encodings,
        )
      } else {
        AudioDeviceInfo(
          it.id,
          false,
          it.productName as String,
          "",
          it.type,
          0,
          it.sampleRates,
          it.channelCounts,
          it.encodings,
        )
      }
    }

  /**
   * Get camera information presented in the system.
   */
  fun getCameraInfo(): List<CameraInfo> {
    val result = mutableListOf<CameraInfo>()
    for (cameraId in cameraManager.cameraIdList) {
      // Any exception for one camera skips it silently, so the result can be shorter than
      // cameraIdList.
      try {
        val characteristics = cameraManager.getCameraCharacteristics(cameraId)
        val size = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
        val orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)
        val location = characteristics.get(CameraCharacteristics.LENS_FACING)
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // Sizes are for YUV_420_888 only; a missing map or an unsupported format gives an empty
        // list.
        val outputSizes = map
          ?.getOutputSizes(ImageFormat.YUV_420_888)
          ?.map {
            Int2(
              it.width,
              it.height,
            )
          }.orEmpty()
        result.add(
          CameraInfo(
            cameraId,
            if (size != null) Int2(size.width(), size.height()) else Int2(0, 0),
            when (location) {
              // External or unreported facing maps to Unknown; a missing active array gives
              // Int2(0, 0), for example 4000x3000 otherwise becomes Int2(4000, 3000).
              CameraCharacteristics.LENS_FACING_FRONT -> CameraLocation.Front
              CameraCharacteristics.LENS_FACING_BACK -> CameraLocation.Back
              else -> CameraLocation.Unknown
            },
            orientation ?: 0,
            outputSizes,
          ),
        )
      } catch (_: Exception) {
      }
    }
    return result
  }

  /** Get information about cameras, microphones and audio outputs. */
  @RequiresApi(Build.VERSION_CODES.N)
  fun getDeviceInfo(): List<Any> = getCameraInfo() + getMicrophoneInfo() + getAudioOutputDeviceInfo()

  /** Get Microphone information */
  @RequiresApi(Build.VERSION_CODES.N)
  fun getMicrophoneInfo(): List<AudioDeviceInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    getMicrophoneInfoAtApi28()
  } else {
    getMicrophoneInfoBelowApi28()
  }

  /** Get list of VideoCodecInfo. */
  fun getVideoCodecInfo(listAll: Boolean = false): List<VideoCodecInfo> = codecInfo.getVideoCodecInfo(listAll)
}
