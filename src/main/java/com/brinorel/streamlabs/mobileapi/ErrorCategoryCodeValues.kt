/*
 * Error category codes read from native code through JNI, naming the areas an error can belong to,
 * such as Encoder or Egress.
 */
package com.brinorel.streamlabs.mobileapi

object ErrorCategoryCodeValues {
    external fun Os(): Int
    external fun Device(): Int
    external fun Common(): Int
    external fun Encoder(): Int
    external fun Decoder(): Int
    external fun Broadcaster(): Int
    external fun SpeedTest(): Int
    external fun Egress(): Int
    external fun Ingress(): Int
    external fun Unknown(): Int
}
