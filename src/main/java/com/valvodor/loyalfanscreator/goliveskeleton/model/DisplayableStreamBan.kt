package com.valvodor.loyalfanscreator.goliveskeleton.model

/**
 * Represents a user who has been punished (UI model).
 * @param [message] message displayed when the ban happens.
 * @param [reason] a code describing the rationale of the punishment.
 */
data class DisplayableStreamBan(val message: String, val reason: String)
