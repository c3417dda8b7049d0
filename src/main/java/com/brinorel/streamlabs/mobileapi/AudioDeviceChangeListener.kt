/*
 * Callback contract for audio route changes, which arrive as input and output device ids, and for
 * audio focus loss or gain.
 */
package com.brinorel.streamlabs.mobileapi

interface AudioDeviceChangeListener {
  fun audioRouteChanged(inputDeviceId: Int, outputDeviceId: Int)
  fun audioFocusLost()
  fun audioFocusGained()
}
