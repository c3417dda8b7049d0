/*
 * String values sent as filter parameters: post status, sort field (recording time is sent as
 * created_at) and sort direction.
 */
package com.valvodor.loyalfanscreator.liverecordedvideoslib.model

interface LiveRecordedVideosConstants {
  companion object {
    const val POSTED_FILTER = "posted"
    const val NOT_POSTED_FILTER = "not_posted"
    const val RECORDED_AT_FILTER = "created_at"
    const val DURATION_FILTER = "duration"
    const val ASCENDING_FILTER = "asc"
    const val DESCENDING_FILTER = "desc"
  }
}
