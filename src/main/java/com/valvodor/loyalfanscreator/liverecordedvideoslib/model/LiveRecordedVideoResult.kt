/*
 * Pairs one page of recorded videos with the next page number.
 */
package com.valvodor.loyalfanscreator.liverecordedvideoslib.model

data class LiveRecordedVideoResult(val videosList: List<LiveRecordedVideo>,
                                   val nextPage: Int)
