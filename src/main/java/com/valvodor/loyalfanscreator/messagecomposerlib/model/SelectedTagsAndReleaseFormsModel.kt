/*
 * Describes one selected tag or release form as a list item keyed by its id.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import unnamed.ListItem

data class SelectedTagsAndReleaseFormsModel(
    override val id: String,
    val type: String,
    val name: String,
    val profilePhotoUrl: String? = null,
) : ListItem(id)
