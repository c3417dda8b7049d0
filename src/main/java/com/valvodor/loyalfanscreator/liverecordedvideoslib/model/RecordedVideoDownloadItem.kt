/*
 * Pairs a video id with a download token that can be replaced later.
 */
package com.valvodor.loyalfanscreator.liverecordedvideoslib.model

data class RecordedVideoDownloadItem(
  val videoId: String,
  var downloadToken: String
)
