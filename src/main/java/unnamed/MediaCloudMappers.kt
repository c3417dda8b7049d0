package unnamed

import com.valvodor.loyalfanscreator.data.model.response.mediacloud.DeleteMediaCloudFileResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.MoveMediaCloudFileResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the media cloud calls' responses to what the view models hand on.
 */
object MediaCloudMappers {

    /** A move's outcome: whether the backend moved the files. */
    @JvmField
    val moveMapper = Function<MoveMediaCloudFileResponse, Boolean> { response -> response.success }

    /** A delete's outcome: whether the backend removed the files. */
    @JvmField
    val deleteMapper = Function<DeleteMediaCloudFileResponse, Boolean> { response -> response.success }
}
