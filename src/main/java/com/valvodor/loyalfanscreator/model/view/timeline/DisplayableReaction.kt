/*
 * One reaction list row, keyed by id: who reacted, plus an Int reaction icon.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

import unnamed.ListItem

class DisplayableReaction(
    override val id: String,
    val userName: String?,
    val userSlug: String,
    val userImageUrl: String?,
    val reactionIcon: Int
) : ListItem(id)
