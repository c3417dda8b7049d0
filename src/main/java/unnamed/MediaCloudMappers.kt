package unnamed

import com.valvodor.loyalfanscreator.data.model.response.mediacloud.MoveMediaCloudFileResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the media cloud calls' responses to what the view models hand on.
 */
object MediaCloudMappers {

    /** A move's outcome: whether the backend moved the files. */
    @JvmField
    val moveMapper = Function<MoveMediaCloudFileResponse, Boolean> { response -> response.success }
}
