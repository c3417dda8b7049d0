/*
 * Receives each finished segmentation mask together with the rotation, in degrees, of the frame it
 * came from.
 */
package com.brinorel.streamlabs.mobileapi

import unnamed.SegmentationMask

interface SegmentationListener {

    fun onSegmentationAvailable(mask: SegmentationMask, rotationDegrees: Int)
}
