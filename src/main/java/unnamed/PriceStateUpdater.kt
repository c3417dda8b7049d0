/*
 * Fetches the user profile and the stored audio and video price defaults, then writes a single
 * update into the create-post view model's state. That update sets the price, the user details and
 * the share-on-X preview together. The first matching case picks the price: a price plan uses the
 * audio default, a single post uses the video default, edit mode keeps the current price, and
 * otherwise an empty AudienceState is used. If the profile fetch, the settings reads or the update
 * throws, the error is logged and the state is left unchanged.
 */
package unnamed

import android.content.SharedPreferences
import android.text.format.DateFormat
import com.valvodor.loyalfanscreator.R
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
    suspend fun update() = with(viewModel) {
        val sharedPrefsManager = reactionsHelper

        try {
            // firstOrError takes the first emitted profile and await suspends until it arrives; a
            // stream that completes without emitting raises an error, which goes to the catch.
            val user = subscriptionApi.observeProfile().firstOrError().await()
            val audioDefaultPrice = sharedPrefsManager.getAudioStoreSettings().defaultPrice
            val videoDefaultPrice = sharedPrefsManager.getVideoStoreSettings().defaultPrice

            mutableState.update {
                // A missing small photo gives an empty avatar and isDefault false. X counts as
                // authorized only when the stored flag is true and Twitter profile settings exist.
                it.copy(
                    priceUiState = when {
                        // Order matters here: with hasPricePlan and isSinglePost both true, the
                        // audio default wins, and edit mode keeps its price only when neither flag
                        // is set.
                        hasPricePlan -> {
                            AudienceState(price = audioDefaultPrice.toString())
                        }
                        isSinglePost -> {
                            AudienceState(price = videoDefaultPrice.toString())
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
                        isDefault = user.profilePhoto?.images?.small.orEmpty()
                            .contains("default")
                    ),
                    shareOnXUiState = ShareOnXUiState(
                        xAuthorized = (sharedPrefsManager.primary as SharedPreferences).getBoolean(
                            ".isTwitterAuthorized.key",
                            false
                        ) && sharedPrefsManager.getTwitterProfileSettings() != null,
                        userName = user.name,
                        userSlug = user.slug,
                        customPreviewPostTitle = "",
                        previewDate = errorMapper.appContext.let { context ->
                            // e.g. "14:30 • 05 Mar, 2024 • <app name>", honouring the 12/24h setting
                            DateTimeFormatter.ofPattern(
                                (if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a")
                                    + " \u2022 dd MMM, yyyy"
                            ).format(LocalDateTime.now()) + " \u2022 " +
                                context.getString(R.string.app_name)
                        },
                    )
                )
            }
        } catch (ex: Exception) {
            // The exception is swallowed after logging, so the caller gets no signal that the
            // update failed.
            AppLogger.instance.error(ex)
        }
    }
}
