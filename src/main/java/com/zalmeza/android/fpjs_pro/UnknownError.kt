package com.zalmeza.android.fpjs_pro

/**
 * An error that fits no other kind.
 */
class UnknownError(requestId: String? = null, description: String? = null) : Error(requestId, description) {
    // The form Java callers use: the bits of mask leave the matching argument at its default.
    constructor(requestId: String?, description: String?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) null else requestId, if (mask and 2 != 0) null else description)
}
