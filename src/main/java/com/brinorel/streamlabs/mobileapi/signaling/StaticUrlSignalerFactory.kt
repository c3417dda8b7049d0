/*
 * Creates a signaler natively for a fixed URL. The protocol defaults to Unknown, but Java callers
 * must pass it explicitly.
 */
package com.brinorel.streamlabs.mobileapi.signaling

import com.brinorel.streamlabs.mobileapi.StreamProtocol

class StaticUrlSignalerFactory {
    companion object {
        @JvmStatic
        external fun create(
            url: String,
            protocol: StreamProtocol = StreamProtocol.Unknown,
        ): ISignaler
    }
}
