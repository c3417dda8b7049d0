/*
 * Label and displayed price text for one standard-price row.
 */
package com.valvodor.loyalfanscreator.messagepricelib.model

data class GlobalMessagePriceOptions(
  var globalPriceLabel: String = "",
  var globalPrice: String = ""
)
