/*
 * Describes one voter as a list entry, passing its id up to ListItem.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

import unnamed.ListItem

data class DisplayableVoter(
    override val id: String,
    val userName: String,
    val userSlug: String,
    val userPhotoUrl: String?
) : ListItem(id)
