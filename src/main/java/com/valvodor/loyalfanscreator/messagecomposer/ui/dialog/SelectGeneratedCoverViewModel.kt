package com.valvodor.loyalfanscreator.messagecomposer.ui.dialog

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MassMessageVideoGeneratedCoversBody
import unnamed.AppNavigator
import unnamed.CollectFlowJob
import unnamed.ErrorConsumer2
import unnamed.ErrorReporter
import unnamed.ErrorReporter2
import unnamed.FileStore
import unnamed.MediaGeneratedCovers
import unnamed.ResourceProvider2
import unnamed.ResponseMapper4
import unnamed.ResponseMapper5
import androidx.lifecycle.SavedStateHandle
import unnamed.SelectedMediaModel2
import unnamed.SourceHolder2
import unnamed.TaggedLambda

class SelectGeneratedCoverViewModel(
    private val massMessageApi: SourceHolder2,
    private val savedStateHandle: SavedStateHandle,
    private val bundleRepository: AppNavigator,
    private val mediaStatusSource: FileStore
) : BaseViewModel<SelectedMediaModel2>() {

    /**
     * The selected index starts at -1, which lies outside any list index, and the cover list
     * starts empty.
     */
    override fun createInitialState(): SelectedMediaModel2 {
        return SelectedMediaModel2(
            selectedCover = -1,
            generatedCovers = emptyList(),
            viewAll = false
        )
    }

    override fun reload() {
        super.reload()

        val generatedCovers: MediaGeneratedCovers? = savedStateHandle.get("generatedCovers.key")
        // Without "generatedCovers.key" the state stays unchanged and only a report is made.
        if (generatedCovers != null) {
            // With no covers, the state is updated first. A generation request is sent only when
            // both the mass message id and the video URL are present; otherwise nothing is
            // requested.
            if (generatedCovers.covers.isEmpty()) {
                withViewState(
                    ResourceProvider2(23)
                )
                val massMessageId = generatedCovers.editMassMessage
                val videoUrl = generatedCovers.videoUrl
                if (massMessageId != null && videoUrl != null){
                    val source = massMessageApi.source.service
                        .generateCovers(MassMessageVideoGeneratedCoversBody(videoUrl, massMessageId))
                        .transform(ResponseMapper4.COVERS_RESPONSE)
                    // The response is collected, any error goes to ErrorReporter, and the mapped
                    // result reaches ErrorConsumer2.
                    val request = CollectFlowJob(source, ErrorReporter(26), null)
                        .transform(ResponseMapper5.COVERS_RESULT)

                    subscribeSingle(request, ErrorConsumer2(this, 1))
                }
            } else {
                // Covers that are already present are put into the state without any request.
                withViewState(
                    TaggedLambda(generatedCovers, 19)
                )
            }

        } else {
            ErrorReporter2.report("No media generated covers found.")
        }

    }
}
