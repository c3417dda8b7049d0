package unnamed

import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideosConstants

/** The recorded lives list's sort field; value is the API's sort key. */
enum class SortField(val value: String) {
    RECORDED_AT(LiveRecordedVideosConstants.RECORDED_AT_FILTER),
    DURATION(LiveRecordedVideosConstants.DURATION_FILTER)
}
