/*
 * Pairs one page of live recorded videos with the next page's number.
 */
package unnamed

import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideo

data class LiveRecordedVideosList(
    val videos: List<LiveRecordedVideo>,
    val nextPage: Int
)
