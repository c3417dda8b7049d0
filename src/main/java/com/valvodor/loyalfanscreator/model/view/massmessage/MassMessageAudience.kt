/*
 * Holds three audience key strings as constants on an interface companion.
 */
package com.valvodor.loyalfanscreator.model.view.massmessage

interface MassMessageAudience {
    companion object {
        const val ALL_AUDIENCE = "all"
        const val TIPPERS_AUDIENCE = "tippers"
        const val BUYERS_AUDIENCE = "buyers"
    }
}
