/*
 * Native-backed noise cancellation object whose release is implemented in native code.
 */
package com.brinorel.streamlabs.mobileapi

class NoiseCancellation(handle: Long) : NGSHandle(handle), INoiseCancellation {
    override external fun release()
}
