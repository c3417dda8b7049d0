package unnamed

import android.text.format.DateFormat
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

class PriceStateUpdater(
    private val viewModel: CreatePostViewModelV2,
    private val hasPricePlan: Boolean,
    private val isSinglePost: Boolean
) {
    /**
     * Loads the user, then sets price, user and share-on-X state in a single atomic update; if
     * anything fails, the error is logged and the state is left unchanged.
     */
    suspend fun update() = with(viewModel) {
        val sharedPrefsManager = fileUploader

        try {
            val user = ApiCall(repository.getUser()).await()
            val audioDefaultPrice = sharedPrefsManager.audioStoreSettings.defaultPrice
            val videoDefaultPrice = sharedPrefsManager.videoStoreSettings.defaultPrice

            mutableState.update {
                it.copy(
                    priceUiState = when {
                        hasPricePlan -> {
                            AudienceState(defaultPrice = audioDefaultPrice.toString())
                        }
                        isSinglePost -> {
                            AudienceState(defaultPrice = videoDefaultPrice.toString())
                        }
                        it.isInEditMode -> {
                            it.priceUiState
                        }
                        else -> {
                            AudienceState()
                        }
                    },
                    userDetails = UserDetailsUiState(
                        avatar = user.profilePhoto?.images?.small ?: "",
                        name = user.name,
                        isDefaultAvatar = user.profilePhoto?.images?.small.orEmpty()
                            .contains("default")
                    ),
                    shareOnXUiState = ShareOnXUiState(
                        xAuthorized = sharedPrefsManager.primary.getBoolean(
                            ".isTwitterAuthorized.key",
                            false
                        ) && sharedPrefsManager.twitterProfileSettings != null,
                        userName = user.name,
                        userSlug = user.slug,
                        customPreviewPostTitle = user.profilePhoto?.images?.small ?: "",
                        previewDate = resourceProvider.context.let { context ->
                            // e.g. "14:30 • 05 Mar, 2024 • <app name>", honouring the 12/24h setting
                            DateTimeFormatter.ofPattern(
                                (if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a")
                                    + " \u2022 dd MMM, yyyy"
                            ).format(LocalDateTime.now()) + " \u2022 " +
                                context.getString(com.norvanix.fpwcsapi.R.string.app_name)
                        },
                    )
                )
            }
        } catch (ex: Exception) {
            AppLogger.instance.logError(ex)
        }
    }
}
