/*
 * Experimental phone-camera server, started on a hostname and port and stopped later. Both return
 * an NGSError or null.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

@PhoneCamExperiment
class PhoneCamServer(handle: Long) : NGSHandle(handle) {

    override external fun release()

    external fun start(hostname: String, port: Int): NGSError?
    external fun stop(): NGSError?
}
