/*
 * Sealed base for fan list items, passing each id up to ListItem.
 */
package com.valvodor.loyalfanscreator.userlib.model

import unnamed.ListItem

sealed class DisplayableFan(
    override val id: String
) : ListItem(id)
