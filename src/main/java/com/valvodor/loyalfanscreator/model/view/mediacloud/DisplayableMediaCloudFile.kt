/*
 * Wraps a media cloud file as a list item with a nullable id.
 */
package com.valvodor.loyalfanscreator.model.view.mediacloud

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import unnamed.ListItem

data class DisplayableMediaCloudFile(
    override val id: String?,
    val file: MediaCloudFile,
    var isSelected: Boolean = false,
    var isAnySelected: Boolean = false
) : ListItem(id)
