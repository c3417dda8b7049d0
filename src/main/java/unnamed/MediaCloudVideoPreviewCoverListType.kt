/*
 * Captures the full generic list type so Gson can deserialize arrays into it.
 */
package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.google.gson.reflect.TypeToken

class MediaCloudVideoPreviewCoverListType: TypeToken<List<MediaCloudVideoPreviewCover>>()
