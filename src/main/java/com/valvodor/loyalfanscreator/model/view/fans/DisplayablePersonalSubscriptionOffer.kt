/*
 * Holds a personal subscription offer's terms for display; unset terms default to null.
 */
package com.valvodor.loyalfanscreator.model.view.fans

data class DisplayablePersonalSubscriptionOffer(
  val discount: Int? = null,
  val expiration: Int? = null,
  val daysFree: Int? = null,
  val recurrence: Boolean? = null,
  val message: String = "",
  val duration: Int? = null,
)
