package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.BaseResponse.Callback
import unnamed.HashCombiner

/**
 * Builds a BaseResponse for AppConfig.ContextMenuPath from an ErrorReporter outcome. A success
 * carries its string as the data URL with Callback.DefaultConfig, and an error carries null with
 * Callback.ErrorCallback. The constructor is private, so instances come only from create.
 * nextCallCount is a separate counter-driven cache over HashCombiner.next.
 */
class ContextMenuResponse private constructor(dataUrl: String?, callback: Callback) :
    BaseResponse(
        AppConfig.ContextMenuPath.path(),
        dataUrl,
        callback
    ) {

    companion object {
        private var initCounter = 1
        private var initState = 0
        private var flowCounter = 0
        private var flowState = 1
        var cachedCount = 0
        var callCounter = 0

        init {
            val counter = initCounter
            // (counter and 0x69) + (counter or 0x69) equals counter + 0x69, so with initCounter at
            // 1, initState becomes 106.
            initState = ((counter and 0x69) + (counter or 0x69)) % 128
        }

        fun create(d: ErrorReporter<String, out Throwable>): ContextMenuResponse {
            // flowCounter starts at 0 and is only ever set to an even value, so flowState is
            // always odd. Adding 117 or 81 to it then gives an even i, and neither throw below is
            // taken. On the first success call, flowState is 27, i is 144 and flowCounter becomes
            // 16.
            flowState = (flowCounter + 27) % 128
            return when (d) {
                is SuccessResult -> {
                    ContextMenuResponse(d.value, Callback.DefaultConfig).also {
                        val i = flowState + 117
                        flowCounter = i % 128
                        if (i % 2 != 0) {
                            throw NullPointerException()
                        }
                    }
                }

                is ErrorResult -> {
                    ContextMenuResponse(null, Callback.ErrorCallback).also {
                        val i = flowState + 81
                        flowCounter = i % 128
                        if (i % 2 != 0) {
                            throw NullPointerException()
                        }
                    }
                }
            }
        }

        // Refreshes the cached value only once every 6485404 calls.
        fun nextCallCount(): Int {
            val count = callCounter
            callCounter = count + 1
            // The first call has count 0 and takes the refresh branch, so cachedCount holds a
            // HashCombiner value before any cached return. callCounter and cachedCount are public
            // vars, and an outside write shifts when the next refresh happens.
            if (count % 6485404 != 0) {
                return cachedCount
            }
            cachedCount = HashCombiner.next()
            return cachedCount
        }
    }
}
