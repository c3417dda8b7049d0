package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import unnamed.AudioStoreRepository2
import unnamed.ContextTextProvider
import unnamed.DiscountSummaryStore
import unnamed.DiscountRepositoryImpl
import unnamed.FiltersRepository
import unnamed.NewVideoStoreDiscountViewState
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.rx3.asObservable
import unnamed.AppNavigator
import unnamed.SummaryDiscountSource
import unnamed.VideoStoreDiscountCallback
import unnamed.VideoStoreSelectedVideo

class NewVideoStoreDiscountViewModel(
    @JvmField val settingsRepository: AppNavigator,
    @JvmField val videoCountFormatter: ContextTextProvider,
    private val videoRepository: DiscountRepositoryImpl,
    private val accountHolder: SummaryDiscountSource,
    @JvmField val videoMapper: FiltersRepository,
    private val pickerNavigator: AudioStoreRepository2,
    @JvmField val editNavigator: AudioStoreRepository2,

    private val savedState: SavedStateHandle,
    @JvmField val discountSummaryStore: DiscountSummaryStore,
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

    /** A discount changed on the discount form (opened by a row's edit button) comes back here. */
    override fun reload() {
        super.reload()
        collectFlowWithCallbacks(accountHolder.localDiscounts.asObservable(), { saveDiscount(this) }, { })
    }

    /** The videos are picked in the video store, whose discount action opens this screen with them. */
    fun goToVideoSelection() {
        settingsRepository.goBack()
    }

    /**
     * Adds the discount to those the selected videos will get, in place of the one of the same id.
     * These steps change the state on the calling (main) thread, so quick taps don't race.
     */
    fun saveDiscount(discount: DiscountModel) {
        updateState { it.discounts = it.discounts.filterNot { old -> old.id == discount.id } + discount }
    }

    fun deleteDiscount(discount: DiscountModel) {
        updateState { it.discounts = it.discounts.filterNot { old -> old.id == discount.id } }
    }

    fun getSubscribersDiscountModel() = audienceDiscount("SUBSCRIBER")

    fun getFollowersDiscountModel() = audienceDiscount("FOLLOWER")

    /** One discount for a whole audience, at the starting percentage that editing it changes. */
    private fun audienceDiscount(type: String) =
        DiscountModel(id = type, discountType = type, discountPercent = DEFAULT_DISCOUNT_PERCENT, foreignInfo = null, startDate = null, endDate = null)

    /** Confirm stays off while the discounts are sent (the error path turns it back on). */
    fun createDiscount() {
        updateState { it.confirmButtonEnabled = false }
        withViewState { VideoStoreDiscountCallback(this@NewVideoStoreDiscountViewModel, 1).invoke(this) }
    }

    companion object {
        const val DEFAULT_DISCOUNT_PERCENT = 10
    }
}
