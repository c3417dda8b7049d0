package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

/** One page of media-cloud files and the token of the next page (null on the last). */
data class MediaCloudFileList(val files: List<MediaCloudFile>, val nextPageToken: String?)
