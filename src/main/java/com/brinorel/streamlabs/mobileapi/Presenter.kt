/*
 * Wraps a native presenter that renders into an Android Surface, with configurable content scaling
 * and mirroring.
 */
package com.brinorel.streamlabs.mobileapi

import android.view.Surface

import com.brinorel.streamlabs.mobileapi.error.NGSError

class Presenter(handle: Long) : NGSHandle(handle) {
    external fun setSurface(surface: Surface?): NGSError?
    external fun setContentMode(contentMode: PreviewContentMode): NGSError?
    external fun setMirrorMode(mode: MirrorMode): NGSError?
    external override fun release()
}
