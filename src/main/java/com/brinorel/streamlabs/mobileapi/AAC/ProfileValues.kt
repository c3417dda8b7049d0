/*
 * Native functions that supply the integer for each AAC profile constant.
 */
package com.brinorel.streamlabs.mobileapi.AAC

object ProfileValues {
    external fun AAC_LC(): Int
}
