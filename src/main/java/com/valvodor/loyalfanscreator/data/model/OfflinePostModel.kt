/*
 * Bundles a post in progress with its media, optional crawl data, an id and upload progress, which
 * defaults to 0.
 */
package com.valvodor.loyalfanscreator.data.model

import com.valvodor.loyalfanscreator.model.view.post.PostInProgress
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import unnamed.CreatePostMedia

data class OfflinePostModel(
    val id: Int,
    val postInProgress: PostInProgress,
    val displayableMedia: CreatePostMedia,
    val crawlData: CrawlData?,
    val uploadProgress: Int = 0
)
