/*
 * Pairs a list of media cloud files with five boolean creation flags, each false by default.
 */
package com.valvodor.loyalfanscreator.model.view.mediacloud

/**
 * Nothing here stops several flags from being true at once.
 */
data class MediaCloudFilesAction(
        val mediaCloudList: List<DisplayableMediaCloudFile>,
        val createPost: Boolean = false,
        val createMessage: Boolean = false,
        val createMassMessage: Boolean = false,
        val createVideoStorePost: Boolean = false,
        val createAudioStorePost: Boolean = false,
)
