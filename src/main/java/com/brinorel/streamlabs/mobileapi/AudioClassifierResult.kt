/*
 * Groups the labelled, scored tags returned for one audio classification.
 */
package com.brinorel.streamlabs.mobileapi

data class AudioClassifierResult(
  val tags: List<AudioClassifierResultItem>,
)
