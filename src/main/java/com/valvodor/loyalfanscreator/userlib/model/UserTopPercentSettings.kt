/*
 * Pairs the top-percent flag with its nullable value and carries no Gson key names.
 */
package com.valvodor.loyalfanscreator.userlib.model

data class UserTopPercentSettings(
    val showTopPercent: Boolean,
    val topPercent: Double?,
)
