/*
 * Microphone contract: choose a format from getSupportedFormats, pass it to open, then call close
 * when done.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

interface IMicrophoneDevice : IMediaDevice {
    fun getSupportedFormats(): Result<List<MicrophoneOutputFormat>>
    fun open(format: MicrophoneOutputFormat): NGSError?
    fun close(): NGSError?
}
