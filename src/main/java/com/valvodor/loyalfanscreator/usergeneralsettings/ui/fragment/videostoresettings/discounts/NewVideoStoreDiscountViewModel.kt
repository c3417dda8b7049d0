package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import unnamed.AudioStoreRepository2
import unnamed.ContextTextProvider
import unnamed.DiscountRepositoryImpl
import unnamed.FiltersRepository
import unnamed.NewVideoStoreDiscountViewState
import androidx.lifecycle.SavedStateHandle
import unnamed.AppNavigator
import unnamed.SummaryDiscountSource
import unnamed.VideoStoreSelectedVideo

class NewVideoStoreDiscountViewModel(
    private val settingsRepository: AppNavigator,
    private val videoCountFormatter: ContextTextProvider,
    private val videoRepository: DiscountRepositoryImpl,
    private val accountHolder: SummaryDiscountSource,
    private val videoMapper: FiltersRepository,
    private val pickerNavigator: AudioStoreRepository2,
    private val editNavigator: AudioStoreRepository2,

    private val savedState: SavedStateHandle
): BaseViewModel<NewVideoStoreDiscountViewState>() {

    override fun createInitialState(): NewVideoStoreDiscountViewState {
        // A missing argument gives an empty list, so the count text is built for 0 and no videos
        // are shown.
        val postModels = savedState.get<ArrayList<PostModel>>("selectedVideos.key") ?: listOf()
        val selectedVideos = postModels.map { postModel ->
            val id = postModel.id
            val title = postModel.title
            val videoUrl = postModel.videoObject?.poster
            // The image comes from the owner's medium profile photo, not from the video. Any null
            // link in the chain leaves imageUrl null.
            val thumbnail = postModel.owner.profilePhoto?.images?.medium
            val ownerName = postModel.owner.name

            // createdAt is kept raw and also formatted once here. The formatted text is not
            // recomputed if the date is later changed.
            VideoStoreSelectedVideo(
                id = id,
                videoName = title,
                videoImageUrl = videoUrl,
                userProfileImage = thumbnail,
                userName = ownerName,
                videoDate = postModel.createdAt.date,
                videoDateText = ContextTextProvider.formatDateTime(postModel.createdAt.date)
            )

        }


        // Confirm starts enabled even when the selection is empty.
        val confirmButtonEnabled = true
        return NewVideoStoreDiscountViewState(
            discounts = listOf(),
            selectedVideos = selectedVideos,
            selectedVideosCount = videoCountFormatter.getSelectedVideosText(postModels.size),
            confirmButtonEnabled = confirmButtonEnabled,
        )
    }

}
