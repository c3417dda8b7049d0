/*
 * Wraps a media cloud file event as a list item under a nullable id.
 */
package com.valvodor.loyalfanscreator.model.view.mediacloud

import com.valvodor.loyalfanscreator.mediacloudlib.model.FileEvent
import unnamed.ListItem

data class DisplayableMediaCloudFileEvent(
    override val id: String?,
    val fileEvent: FileEvent
): ListItem(id)
