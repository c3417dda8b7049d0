/*
 * Names five price range strings; a missing number beside the dash leaves that end of the range
 * open.
 */
package com.valvodor.loyalfanscreator.videostorelib.model

class VideoStorePrice {
    companion object {
        const val UNDER10 = "-10"
        const val BETWEEN10AND25 = "10-25"
        const val BETWEEN25AND50 = "25-50"
        const val BETWEEN50AND100 = "50-100"
        const val OVER100 = "100-"
    }
}
