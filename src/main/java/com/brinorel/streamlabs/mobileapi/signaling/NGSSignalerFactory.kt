/*
 * Creates a signaler for a URL and stream protocol entirely in native code, and is callable
 * statically from Java.
 */
package com.brinorel.streamlabs.mobileapi.signaling

import com.brinorel.streamlabs.mobileapi.StreamProtocol

class NGSSignalerFactory {
    companion object {
        @JvmStatic
        external fun create(
            url: String,
            protocol: StreamProtocol,
        ): ISignaler
    }
}
