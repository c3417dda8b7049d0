/*
 * Entered price text and free flag for one own-price row.
 */
package com.valvodor.loyalfanscreator.messagepricelib.model

data class MessagePriceOptions(
  var priceTextMessage: String = "",
  var priceIsFree: Boolean = false
)
