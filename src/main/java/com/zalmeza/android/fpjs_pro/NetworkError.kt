package com.zalmeza.android.fpjs_pro

/**
 * The request got no answer from the server.
 */
class NetworkError(requestId: String? = null, description: String? = null) : Error(requestId, description) {
    // The form Java callers use: the bits of mask leave the matching argument at its default.
    constructor(requestId: String?, mask: Int, marker: Any?) : this(if (mask and 1 != 0) null else requestId)
}
