package com.brinorel.streamlabs.mobileapi

/**
 * SDK's version.
 */
data class Version(
  /** Version major. */
  val major: Int,
  /** Version minor. */
  val minor: Int,
  /** Version patch. */
  val patch: Int,
  /** Build number. */
  val build: Int,
  /** Commit hash. */
  val commit: String,
) {
  /**
   * Formatting is done natively; equals and hashCode still come from all five fields.
   */
  private external fun extToString(): String

  /** Convert object to string. */
  override fun toString() = this.extToString()
}
