/*
 * Holds the string constants link, video and rich in its companion; the interface declares no
 * members.
 */
package com.valvodor.loyalfanscreator.postlib.model

interface CrawlType{
    companion object{
        const val LINK_TYPE = "link"
        const val VIDEO_TYPE = "video"
        const val RICH_TYPE = "rich"
    }
}
