/*
 * Holds displayed files with optional filter and search text, null by default.
 */
package com.valvodor.loyalfanscreator.model.view.mediacloud

class DisplayableMediaCloud(
    val mediaCloudList: List<DisplayableMediaCloudFile>,
    val filterSelected: String? = null,
    val searchInput: String? = null
)
