package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

/** One page of a media cloud folder: its files and the token of the next page (null on the last). */
class FolderResult(val files: List<MediaCloudFile>, val nextPageToken: String?)
