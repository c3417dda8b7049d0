package unnamed

import com.valvodor.loyalfanscreator.data.model.response.GetPostResponse
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFileDetailsViewModel

/**
 * The media cloud file details' post request (a history row of a post): kind 0 takes the loaded post
 * and hands it to the screen through detailsEvents, any other kind is the failure. Both hide the
 * loading container that the row's tap showed.
 */
class FileDetailsCallback(
    private val viewModel: MediaCloudFileDetailsViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        viewModel.setLoading(false)
        if (kind == 0) {
            viewModel.detailsEvents.send((result as GetPostResponse).post)
        }
    }
}
