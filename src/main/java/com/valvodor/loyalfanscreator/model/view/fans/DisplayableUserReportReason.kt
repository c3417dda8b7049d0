/*
 * Pairs a report reason's id and description with a flag that defaults to false.
 */
package com.valvodor.loyalfanscreator.model.view.fans

data class DisplayableUserReportReason(
  val id: Int,
  val description: String,
  val isTextRequired: Boolean = false,
)
