/*
 * Wraps a native handle as a signaler, and release frees that handle natively.
 */
package com.brinorel.streamlabs.mobileapi.signaling

import com.brinorel.streamlabs.mobileapi.NGSHandle

class Signaler(
    handle: Long,
) : ISignaler, NGSHandle(handle) {
    override external fun release()
}
