/*
 * Describes a rectangle by its top-left origin and size, with helpers that flatten it to and
 * rebuild it from an IntArray ordered left, top, width, height.
 */
package com.brinorel.streamlabs.mobileapi

data class Roi(val originLeft: Int, val originTop: Int, val width: Int, val height: Int) {
    companion object {
        fun toIntArray(roi: Roi): IntArray {
            return intArrayOf(roi.originLeft, roi.originTop, roi.width, roi.height)
        }

        /**
         * Needs at least four elements or it throws ArrayIndexOutOfBoundsException; any further
         * elements are ignored.
         */
        fun fromIntArray(arr: IntArray): Roi {
            return Roi(arr[0], arr[1], arr[2], arr[3])
        }
    }
}
