/*
 * Chooses one of three image slots by secondary: 0 is the document front, 1 is the back, and any
 * other value is the face-and-document image. Each branch stores the file in the passed state and
 * then reads the same slot back from the model's current viewState. If that slot is set, it
 * applies a StateReducer and starts the upload. Each slot passes its own pair of
 * ReleaseFormUploadCallback instances to execute.
 */
package unnamed

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel

/**
 * Stores the picked file in the view state and uploads it when present.
 */
class ReleaseFormFileHandler(
    val file: ReleaseFormDocument,
    val viewModel: AddReleaseFormViewModel,
    val secondary: Int,
) : (ReleaseFormViewState) -> Unit {

    override fun invoke(viewState: ReleaseFormViewState) {
        val document = file
        val model = viewModel
        when (secondary) {
            0 -> {
                viewState.docFrontImage = document
                viewState.docFrontValid = true
                // The check reads model.viewState, not the passed viewState. So an upload starts
                // only if the model's state holds a front image, and that image is the one
                // uploaded.
                val docFrontImage = (model.viewState as ReleaseFormViewState).docFrontImage
                if (docFrontImage != null) {
                    model.setState(StateReducer(23))
                    model.execute(
                        model.fileUploader.upload(UploadRequest(docFrontImage.uri, docFrontImage.name)),
                        ReleaseFormUploadCallback(model, 3),
                        ReleaseFormUploadCallback(model, 4)
                    )
                }
            }
            // Unlike the other two branches, this one sets no validity flag.
            1 -> {
                viewState.docBackImage = document
                val docBackImage = (model.viewState as ReleaseFormViewState).docBackImage
                if (docBackImage != null) {
                    model.setState(StateReducer(22))
                    model.execute(
                        model.fileUploader.upload(UploadRequest(docBackImage.uri, docBackImage.name)),
                        ReleaseFormUploadCallback(model, 1),
                        ReleaseFormUploadCallback(model, 2)
                    )
                }
            }
            else -> {
                viewState.faceAndDocImage = document
                viewState.faceAndDocValid = true
                val faceAndDocImage = (model.viewState as ReleaseFormViewState).faceAndDocImage
                if (faceAndDocImage != null) {
                    // As in the other branches, the state is set before execute is called, so it
                    // is in place when the upload starts.
                    model.setState(StateReducer(24))
                    model.execute(
                        model.fileUploader.upload(UploadRequest(faceAndDocImage.uri, faceAndDocImage.name)),
                        ReleaseFormUploadCallback(model, 5),
                        ReleaseFormUploadCallback(model, 6)
                    )
                }
            }
        }
    }

}
