package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudResponse
import io.reactivex.rxjava3.functions.Function

/** Mappers from API responses to the results the repositories hand on. */
object ResultMappers {

    @JvmField
    val mediaCloudResultMapper = Function<MediaCloudResponse, MediaCloudFileList> {
        MediaCloudFileList(it.mediaCloudFiles, it.nextPageToken)
    }
}
