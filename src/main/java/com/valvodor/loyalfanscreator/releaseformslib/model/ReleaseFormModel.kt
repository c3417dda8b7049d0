/*
 * Holds one release form for a list and passes its id to ListItem; as a data class, its equality
 * also compares both click lambdas, which default to null.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import unnamed.ListItem

data class ReleaseFormModel(
    override val id: Int,
    val name: String,
    val status: String,
    val createdAt: LocalDateTimeModel,
    var formStatusAsText: String = "",
    var isSelected: Boolean = false,
    var type: String = "releaseForm",
    val addReleaseFormClickListener: (() -> Unit)? = null,
    val removeReleaseFormClickListener: (() -> Unit)? = null
) : ListItem(id)
