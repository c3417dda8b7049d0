package com.zalmeza.android.fpjs_pro_internal

/**
 * Stores each reported attempt count, with the current time, in the ProbeData.
 */
internal class FetchStep(
    private val attempt: ProbeData
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        attempt.attempts = p1
        attempt.elapsed = TimestampHelper.now()
    }
}
