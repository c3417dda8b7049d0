/*
 * One classification tag, made of a text label and its floating-point score.
 */
package com.brinorel.streamlabs.mobileapi

data class AudioClassifierResultItem(
  val label: String,
  val score: Float,
)
