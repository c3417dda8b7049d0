/*
 * Experimental phone-camera client: discover lists servers at a hostname and port, and connect
 * takes one of the returned descriptors.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

@PhoneCamExperiment
class PhoneCamClient(handle: Long): NGSHandle(handle) {

    external fun discover(hostname: String, port: Int): Result<List<PhoneCamServerDescriptor>>
    external fun connect(descriptor: PhoneCamServerDescriptor): NGSError?

    override external fun release()
}
