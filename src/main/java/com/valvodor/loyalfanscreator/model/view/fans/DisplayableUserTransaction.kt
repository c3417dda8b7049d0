/*
 * Holds one transaction for display: the subscriber, the date-time string, and the amount, fee and
 * net values as doubles.
 */
package com.valvodor.loyalfanscreator.model.view.fans

import com.valvodor.loyalfanscreator.data.model.response.Subscriber
import unnamed.ListItem

/**
 * transactionId is also passed to the ListItem superclass constructor; type and store item id may
 * be null, and anonymity defaults to false.
 */
data class DisplayableUserTransaction(
    val transactionId: String,
    val transactionUser: Subscriber,
    val transactionDateTime: String,
    val transactionAmount: Double,
    val transactionFee: Double,
    val transactionNet: Double,
    val transactionType: String? = null,
    val anonymousTransaction: Boolean = false,
    val storeItemId: String? = null
) : ListItem(transactionId)
