/*
 * Gson request body pairing a message uid and partner uid with tag release forms, each property
 * mapped to a snake_case JSON key.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.google.gson.annotations.SerializedName

data class UpdateMessageTagsReleaseFormsBody(
    @SerializedName("message_uid") val messageId: String,
    @SerializedName("partner_uid") val partnerId: String,
    @SerializedName("tags_release_forms") val tagsReleaseForms: List<TagsReleaseFormsBody>
)
