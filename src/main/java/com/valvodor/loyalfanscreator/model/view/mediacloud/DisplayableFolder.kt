/*
 * A list item carrying a folder name under a non-null id.
 */
package com.valvodor.loyalfanscreator.model.view.mediacloud

import unnamed.ListItem

data class DisplayableFolder(
    override val id: String,
    val folderName: String
): ListItem(id)
