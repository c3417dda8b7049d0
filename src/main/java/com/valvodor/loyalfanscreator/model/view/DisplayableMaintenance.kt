/*
 * Plain pair of view flags for messages and stream, both true unless given.
 */
package com.valvodor.loyalfanscreator.model.view

data class DisplayableMaintenance(
    val messagesEnabled: Boolean = true,
    val streamEnabled: Boolean = true
)
