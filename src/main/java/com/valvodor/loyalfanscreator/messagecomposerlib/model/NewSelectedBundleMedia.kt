/*
 * Holds one media item chosen for a message bundle: its position, lock and download settings,
 * either a new upload's file type and value or existing server media, plus mutable asset URL,
 * cover and duration details.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse

data class NewSelectedBundleMedia(
    val index: Int,
    val isMediaLocked: Boolean,
    val allowDownload: Boolean,
    val mediaType: String,
    val fileValue: String?,
    val fileType: String?,
    var assetUrl: String? = null,
    var coverValue: String?= null,
    var coverType: String? = null,
    var customCoverUrl: String? = null,
    val existingMedia: MessageMediaResponse? = null,
    var mediaDuration : Double? = null,
)
