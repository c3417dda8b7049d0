/*
 * A named category with an icon resource, unselected by default; the name also goes to ListItem.
 */
package com.valvodor.loyalfanscreator.emojilib.model

import unnamed.ListItem

data class DisplayableCategory(
    val name: String,
    val iconResId: Int,
    val selected: Boolean = false
) : ListItem(name)
