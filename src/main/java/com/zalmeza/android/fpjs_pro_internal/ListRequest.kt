package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.BaseResponse.Callback

/**
 * Wraps a list of hash strings as a BaseResponse for AppConfig.ListPath with
 * Callback.DefaultConfig. Factory.create is the only way to build one.
 */
class ListRequest private constructor(hashes: List<String>) :
    BaseResponse(
        AppConfig.ListPath.path(),
        hashes,
        Callback.DefaultConfig
    ) {

    companion object Factory {
        private var initCounter = 1
        private var initState = 0
        private var flowState = 0
        private var flowCounter = 1

        init {
            val counter = initCounter
            // ((c or 0x11) shl 1) - (c xor 0x11) equals c + 0x11, so initState starts at 18.
            initState = (((counter or 0x11) shl 1) - (counter xor 0x11)) % 128
        }

        fun create(list: List<String>): ListRequest {
            return ListRequest(list).also {
                val counter = flowCounter
                // The expression equals flowCounter + 0x47. flowCounter is never reassigned, so
                // flowState is 72 on every call.
                flowState = ((counter and 0x47) + (counter or 0x47)) % 128
            }
        }
    }
}
