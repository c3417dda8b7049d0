/*
 * Names five duration range strings; a missing number beside the dash leaves that end of the range
 * open.
 */
package com.valvodor.loyalfanscreator.videostorelib.model

class VideoStoreLength {
    companion object {
        const val UNDER5 = "-5"
        const val BETWEEN5AND10 = "5-10"
        const val BETWEEN10AND15 = "10-15"
        const val BETWEEN15AND30 = "15-30"
        const val OVER30 = "30-"
    }
}
