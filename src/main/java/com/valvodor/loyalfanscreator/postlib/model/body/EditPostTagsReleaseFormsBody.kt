/*
 * Sends a post's uid together with a list of tag release form entries as one JSON body.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.google.gson.annotations.SerializedName

data class EditPostTagsReleaseFormsBody(
    @SerializedName("post_uid")
    val postId:String,
    @SerializedName("tags_release_forms")
    val tagsReleaseForms:List<TagsReleaseFormsBody>
)
