/*
 * Drives the edit-profile screen: onStart loads the profile, the settings and the stored user into
 * one view state, and the form's actions send changes back through the repositories' services.
 * Each request goes through subscribeWithDefaults, and its callbacks change the state with
 * updateState; for example, a button's loading flag is set before the call and cleared on success
 * and on failure. Cover changes take a separate path: confirmCover and cancelCover publish
 * ProfileEditState events on updates, and each event is tagged with the cover URL that applyImages
 * last stored in sessionId. The cover offset must be set in pendingImageUri and imageIndex before
 * confirmCover is called, because confirmCover does nothing when no URI is pending.
 */
package com.valvodor.loyalfanscreator.editprofile.ui.fragment

import android.net.Uri
import android.os.Bundle
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.userlib.response.UserMeResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileResponse
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.AndroidResourceHelper
import unnamed.ClassMap
import unnamed.CropProfileImageFragment
import unnamed.DispatchWrapper2
import unnamed.EditProfileResources
import unnamed.EditProfileViewState
import unnamed.EventChannel
import unnamed.FanRepository
import unnamed.FragmentNavigation
import unnamed.ObservableValue
import unnamed.ProfileEditState
import unnamed.ProfileUpdate
import unnamed.UserActionsRepository
import unnamed.ViewStateReducer
import unnamed.NoOpEffect
import unnamed.ProfileEditError
import unnamed.ProfileEditSuccess
import unnamed.ProfileUploading
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SetSubscriptionStatusBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateCoverImageBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateSubscriptionPriceBody
import unnamed.SwitchLambda3
import unnamed.toKeywordItem
import com.valvodor.loyalfanscreator.usersettingslib.model.body.KeywordResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateProfilePublicDetailsBody

class EditProfileViewModel(
    private val profileRepository: AudioStoreRepository2,
    private val settingsStore: AudioStoreRepository2,
    private val imageRepository: AudioStoreRepository2,
    private val uploadUseCase: FanRepository,
    private val accountRepository: AudioStoreRepository2,
    private val navigator: ClassMap,
    private val dispatcher: DispatchWrapper2,
    private val mediaRepository: AudioStoreRepository2,
    val permissionChecker: FanRepository,
    private val resourceProvider: UserActionsRepository,
    private val activityProvider: AppNavigator,
    val eventBus: EditProfileResources,
    private val logger: AndroidResourceHelper
) : BaseViewModel<EditProfileViewState>() {

    // Event channel for profile updates
    private val mutableUpdates = EventChannel<ProfileEditState>()
    /**
     * A read-only view of mutableUpdates. Each event pairs the sessionId value at send time with a
     * ProfileUpdate, and publishUpdate is the only sender.
     */
    val updates: EventChannel<ProfileEditState> = mutableUpdates

    private val mutableErrors = EventChannel<Any>()
    val errors: EventChannel<Any> = mutableErrors

    var requestCode: Int = 0
    /**
     * The image picked for the cover. confirmCover clears it whenever the call returns a response,
     * even one with success false, and cancelCover clears it at once.
     */
    var pendingImageUri: Uri? = null
    /**
     * Sent as the third argument of UpdateCoverImageBody; confirmCover never resets it, so it
     * carries over to the next cover.
     */
    var imageIndex: Int = 0

    /**
     * Holds the cover URL of the last stored user row, or an empty string when that row has none.
     */
    private val sessionId = ObservableValue<String>(0)

    /**
     * The form starts in loading with empty inputs until applyProfile clears loading, and both
     * buttons start enabled and not loading.
     */
    override fun createInitialState(): EditProfileViewState {
        return EditProfileViewState(
            loading = true,
            userProfileImage = null,
            subscriptionPriceInput = "",
            subscriptionPriceInputError = null,
            updateSubscriptionPriceButtonEnabled = true,
            updateSubscriptionPriceButtonLoading = false,
            profileNameLinkIsVisible = true,
            acceptSubscriptionSwitch = false,
            bioContentInput = "",
            creatorTypeInput = "",
            locationInput = "",
            nicknameInput = "",
            nicknameInputError = null,
            displayNameInput = "",
            displayNameInputError = null,
            facebookInput = "",
            facebookInputError = null,
            twitterInput = "",
            twitterInputError = null,
            instagramInput = "",
            instagramInputError = null,
            youtubeInput = "",
            youtubeInputError = null,
            tiktokInput = "",
            tiktokInputError = null,
            saveChangesButtonLoading = false,
            saveChangesButtonEnabled = true,
            keywordsList = emptyList()
        )
    }

    /**
     * Starts three subscriptions: the profile (GET v2/profile), the signed-in user's settings
     * (GET me: the subscription price) and the stored user row (its images).
     */
    override fun onStart() {
        subscribeWithDefaults(profileRepository.api.service.getUserProfile(), ::applyProfile)
        subscribeWithDefaults(resourceProvider.api.getMe(), ::applySettings)
        subscribeWithDefaults(resourceProvider.observer, ::applyImages)
    }

    /** The profile's public details fill the form; loading ends. */
    private fun applyProfile(response: UserProfileResponse) {
        updateState {
            val details = response.details
            it.bioContentInput = details.about
            // Null optional fields become empty strings, so the text inputs never receive null;
            // about is assigned as it comes.
            it.creatorTypeInput = details.artistType ?: ""
            it.locationInput = details.stageLocation ?: ""
            it.acceptSubscriptionSwitch = details.acceptSubscription
            it.facebookInput = details.facebook ?: ""
            it.twitterInput = details.twitter ?: ""
            it.instagramInput = details.instagram ?: ""
            it.youtubeInput = details.youtube ?: ""
            it.tiktokInput = details.tiktok ?: ""
            // Keywords come from response.profileKeywords first, then from details.keywords, and
            // become an empty list when both are null.
            it.keywordsList = response.profileKeywords ?: details.keywords ?: emptyList()
            // Cleared inside the same updateState call as the fields, so the filled form and the
            // end of loading arrive together.
            it.loading = false
        }
    }

    /** The subscription price as the settings hold it. */
    private fun applySettings(response: UserMeResponse) {
        updateState { it.subscriptionPriceInput = response.settings.balance.subscriptionPrice.toString() }
    }

    /** The user's names and images as stored; the cover is also the one image changes show. */
    private fun applyImages(user: User) {
        // Stored before the state update, so events published after this carry the new cover URL;
        // a missing cover gives an empty string.
        sessionId.value = user.coverPhotoUrl ?: ""
        updateState {
            it.displayNameInput = user.name
            it.nicknameInput = user.slug
            // Null-safe chain: a user with no profile photo, or a photo with no images, leaves the
            // image null.
            it.userProfileImage = user.profilePhoto?.images?.small
            it.userCoverImage = user.coverPhotoUrl
        }
    }

    fun resetState() {
        updateState(ViewStateReducer(17))
    }

    /**
     * Does nothing when no activity is available. Otherwise it passes the URI as a string under
     * the ".ImageForCrop.key" argument and slides up CropProfileImageFragment, tagged with its
     * class name.
     */
    fun openCropper(uri: Uri) {
        val activity = activityProvider.getActivity()
        if (activity != null) {
            val imageUri = uri.toString()
            val fragment = CropProfileImageFragment()
            val bundle = Bundle()
            bundle.putString(".ImageForCrop.key", imageUri)
            fragment.arguments = bundle
            FragmentNavigation.addFragmentSlideUp(activity, fragment, "CropProfileImageFragment")
        }
    }

    /**
     * Reads sessionId when the event is sent, not when the upload started, so a user row that
     * arrives in between changes the tag.
     */
    fun publishUpdate(update: ProfileUpdate) {
        val currentSessionId = sessionId.value
        val event = ProfileEditState(currentSessionId, update)
        mutableUpdates.send(event)
    }

    /** Runs an action the screen hands in (ProfileImageAction: removing the photo or the cover). */
    fun handleAction(action: () -> Unit) = action()

    /** Saves the form's public details (POST v2/profile/me); the button shows loading meanwhile. */
    fun saveChanges() = withViewState {
        // Set before the request; both callbacks clear it, so the button recovers whether the save
        // succeeds or fails.
        updateState { it.saveChangesButtonLoading = true }
        // Built from the state snapshot that withViewState provides. The arguments are positional,
        // so their order must follow UpdateProfilePublicDetailsBody, with the names and tiktok
        // last.
        val body = UpdateProfilePublicDetailsBody(
            bioContentInput, creatorTypeInput, locationInput, facebookInput, twitterInput,
            instagramInput, youtubeInput, displayNameInput, nicknameInput, tiktokInput
        )
        subscribeWithDefaults(
            profileRepository.api.service.updateProfilePublicDetails(body),
            { updateState { it.saveChangesButtonLoading = false } },
            { updateState { it.saveChangesButtonLoading = false } }
        )
    }

    /** Adds a keyword (POST v2/profile/keywords); the one the backend returns joins the list. */
    fun addKeyword(text: String) {
        // Blank text such as "  " sends nothing; any other text is trimmed before it is sent.
        if (text.isBlank()) return
        // Only the success callback changes state, so a failed add leaves the keyword list as it
        // was.
        subscribeWithDefaults(
            profileRepository.api.service.addProfileKeyword(KeywordResponse(text.trim())),
            { response -> updateState(SwitchLambda3(response.keywordResponse.toKeywordItem(), 0)) }
        )
    }

    /**
     * Sets the picked cover (pendingImageUri, as JPEG base64) at the offset it was scrolled to
     * (imageIndex) over the cover's height (POST v1/cover/set); success shows it, failure says so.
     */
    fun confirmCover(coverHeight: Int) {
        // Returns without publishing any event when no image is pending or the stream cannot be
        // opened; the whole file is read into memory.
        val uri = pendingImageUri ?: return
        val bytes = eventBus.context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // NO_WRAP keeps the base64 text on one line, with no line breaks inside the request body.
        val image = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
        // Published before the request, so the screen can show progress until ProfileEditSuccess
        // or ProfileEditError follows.
        publishUpdate(ProfileUploading())
        subscribeWithDefaults(
            profileRepository.api.service.setCoverImage(UpdateCoverImageBody(coverHeight, image, imageIndex)),
            { response ->
                pendingImageUri = null
                // A response with success false still clears the pending image but is reported as
                // ProfileEditError(true); on success the event carries the uploaded URI.
                publishUpdate(if (response.success) ProfileEditSuccess().also { it.uri = uri } else ProfileEditError(true))
            },
            { publishUpdate(ProfileEditError(true)) }
        )
    }

    /** Drops the picked cover: the stored one shows again. */
    fun cancelCover() {
        // Cleared first, so a later confirmCover returns at once until a new image is picked.
        pendingImageUri = null
        publishUpdate(NoOpEffect.INSTANCE)
    }

    /**
     * Sends the typed subscription price (POST v2/settings/prices), for the current subscribers too;
     * the button shows loading meanwhile, and the price the backend answers fills the field.
     */
    fun updateSubscriptionPrice() = withViewState {
        // Non-numeric input such as "abc", or an empty field, stops here with no loading and no
        // request; "9.5" becomes 9.5.
        val price = subscriptionPriceInput.toDoubleOrNull() ?: return@withViewState
        updateState { it.updateSubscriptionPriceButtonLoading = true }
        subscribeWithDefaults(
            permissionChecker.api.service.updateSubscribersPrice(UpdateSubscriptionPriceBody(price, true)),
            { response ->
                updateState {
                    it.updateSubscriptionPriceButtonLoading = false
                    // The field takes the price the backend answered, not the typed text, so the
                    // two can differ.
                    it.subscriptionPriceInput = response.subscriptionPrice.price.toString()
                }
            },
            { updateState { it.updateSubscriptionPriceButtonLoading = false } }
        )
    }

    /** Opens or closes the profile to new subscribers (POST v2/settings/set-subscription-status). */
    fun setAcceptSubscriptions(accept: Boolean) {
        // The switch follows the response, not accept, and changes only on success, so a failed
        // call leaves it as it was.
        subscribeWithDefaults(
            settingsStore.api.service.setSubscriptionStatus(SetSubscriptionStatusBody(accept)),
            { response -> updateState { it.acceptSubscriptionSwitch = response.acceptSubscriptions } }
        )
    }
}
