/*
 * Pairs a media cloud file with its isAnySelected flag as data.
 */
package com.valvodor.loyalfanscreator.model.view.mediacloud

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

data class DisplayableFileForSelection (
    val mediaCloudFile: MediaCloudFile,
    val isAnySelected: Boolean
)
