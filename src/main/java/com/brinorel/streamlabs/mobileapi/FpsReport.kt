/*
 * Holds frame counts and rates for each stream stage, both in total and for a window, with
 * durations in milliseconds.
 */
package com.brinorel.streamlabs.mobileapi

data class FpsReport(
    val totalCount: Count,
    val windowCount: Count,
    val windowFps: Fps,
    val minFps: Fps,
    val maxFps: Fps,
    val totalDurationMs: Long,
    val windowDurationMs: Long,
) {
    /**
     * Count has the same five stage fields as Fps, so the two line up field by field.
     */
    data class Count(
        val audio: Int,
        val video: Int,
        val encodedAudio: Int,
        val encodedVideo: Int,
        val egress: Int,
    )

    data class Fps(
        val audio: Double,
        val video: Double,
        val encodedAudio: Double,
        val encodedVideo: Double,
        val egress: Double,
    )
}
