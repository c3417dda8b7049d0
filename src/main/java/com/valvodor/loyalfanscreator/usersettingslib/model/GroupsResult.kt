/*
 * Holds one page of groups and the page number to request next.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import unnamed.ClickedGroup

data class GroupsResult(
    val groups: List<ClickedGroup>,
    val nextPage: Int
)
