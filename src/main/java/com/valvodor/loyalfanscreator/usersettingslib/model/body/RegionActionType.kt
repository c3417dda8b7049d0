/*
 * Pairs each region action with the string held in its type field.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

enum class RegionActionType(val type: String) {
    BLOCK("add"),
    UNBLOCK("delete")
}
