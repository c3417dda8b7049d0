package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.view.accessibility.AccessibilityManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.medialib.model.ProcessGifBody
*/
import com.valvodor.loyalfanscreator.medialib.model.ProcessVideoResponse
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaCover
*/
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.MuteEvent
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.AccountSettingsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings.AudioStoreSettingsViewModel
import com.valvodor.loyalfanscreator.userlib.model.BlockStatus
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.userlib.model.FriendGroup
import com.valvodor.loyalfanscreator.usersettingslib.response.AccountSettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.AudioStoreSettingsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UpdateUserEmailResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UpdateUserRecoveryEmailResponse
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared one-argument callback: [id] selects which update runs, using the two captured values
 * [first] and [second] together with the invocation argument.
 */
class StateUpdateLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * Each id expects fixed runtime types for first, second and input. A mismatched combination
     * throws ClassCastException at the first cast. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {

        when (id) {
            // Cases of other merged classes commented out below (their only creators are library copies, or
            // none): a copy of material3's accessibility-state observer (0), foundation's border
            // drawing over a path or an outline (19, 20), and a pooled item release (21). App cases
            // without a creator whose helper types are in no file: 9 (a compiled lazy-list content
            // of an episode screen: EpisodeEntity, ContentCallbacks, SectionContent, ContentLambda),
            // 10 (audio preview seek: MediaPreviewInfo, SeekAudioEvent), 15 (a compiled LaunchedBlock
            // coroutine) and 16 (a bitmap load result for a BitmapLoadCallback).
/* Commented out: a role or case named in the note at the class head (kept for reference).

            0 -> {
                val observer = first as s95
                val manager = second as AccessibilityManager
                // Only ON_RESUME is handled; any other event leaves the manager untouched. Each
                // current value is written before its listener is added, so the state is already
                // in place before the first callback.
                if (input == o35.a.ON_RESUME) {
                    observer.W.value = manager.isEnabled
                    manager.addAccessibilityStateChangeListener(observer)
                    val touchObserver = observer.X
                    if (touchObserver != null) {
                        touchObserver.a.value = manager.isTouchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchObserver)
                    }
                    // This registration only happens on API 33 and above, and only when that
                    // observer is present.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesObserver = observer.Y
                        if (servicesObserver != null) {
                            servicesObserver.a.value = s95.b(manager)
                            servicesObserver.b.value = s95.c(manager)
                            p3.a(manager, l3.i(servicesObserver))
                        }
                    }
                }
                return Unit
            }
*/

            1 -> {
                (input as AccountSettingsViewState).let {

                    val response = first as UpdateUserRecoveryEmailResponse

                    (second as AccountSettingsViewModel).settingsNavigator.let { settingsNavigator ->
                        it.recoveryEmail = response.response.email.email
                        // The input field gets "" when there is no recovery email, while the
                        // stored value stays null.
                        it.recoveryEmailInput = response.response.email.email ?: ""
                        it.recoveryEmailStatusDescription = settingsNavigator.recoveryEmailStatusDescription(response.response.email.email != null, response.response.email.isEmailVerified)
                        // No recovery email uses the primary color. A verified email uses green,
                        // and an unverified one uses dark yellow.
                        it.recoveryEmailStatusColor = if (response.response.email.email != null) {
                            if (response.response.email.isEmailVerified) R.color.green_lf else R.color.yellow_dark
                        } else {
                            R.color.app_primary_color
                        }
                    }

                    // Progress and edit mode are cleared only after the new values are written.
                    it.updateRecoveryEmailInProgress = false
                    it.recoveryEmailEditModeEnabled = false
                }

                return Unit
            }

            2 -> {
                (input as AccountSettingsViewState).let {

                    val response = first as UpdateUserEmailResponse

                    (second as AccountSettingsViewModel).settingsNavigator.let { settingsNavigator ->

                        it.email = response.response.email.email
                        it.emailInput = response.response.email.email ?: ""
                        // The primary email status depends only on verification and has no branch
                        // for a missing address.
                        it.emailStatusDescription = if (response.response.email.isEmailVerified) settingsNavigator.context.getString(R.string.email_status_verified) else settingsNavigator.context.getString(R.string.email_status_pending)
                        it.emailStatusColor = if (response.response.email.isEmailVerified) R.color.green_lf else R.color.yellow_dark
                    }

                    it.updateEmailInProgress = false
                    it.emailEditModeEnabled = false
                }

                return Unit
            }

            3 -> {
                val response = first as AccountSettingsResponse

                val model = second as AccountSettingsViewModel

                (input as AccountSettingsViewState).apply {

                    email = response.settings.emailSettings.email
                    emailInput = response.settings.emailSettings.email ?: ""

                    model.settingsNavigator.let { settingsNavigator ->

                        emailStatusDescription = if (response.settings.emailSettings.isEmailVerified) settingsNavigator.context.getString(R.string.email_status_verified) else settingsNavigator.context.getString(R.string.email_status_pending)
                        emailStatusColor = if (response.settings.emailSettings.isEmailVerified) R.color.green_lf else R.color.yellow_dark
                        recoveryEmail = response.settings.recoveryEmail.email
                        recoveryEmailInput = response.settings.recoveryEmail.email ?: ""
                        recoveryEmailStatusDescription = settingsNavigator.recoveryEmailStatusDescription(response.settings.recoveryEmail.email != null, response.settings.recoveryEmail.isEmailVerified)
                        recoveryEmailStatusColor = if (response.settings.recoveryEmail.email != null) {
                            if (response.settings.recoveryEmail.isEmailVerified) R.color.green_lf else R.color.yellow_dark
                        } else {
                            R.color.app_primary_color
                        }
                    }
                }

                return Unit
            }

            /* created by no file; AddReleaseFormCallback stands in no file (SwitchLambda's StateUpdateLambda(4, ...) passes a String and a VideoStoreSettingsViewModel instead)
            4 -> {
                val selectedReleaseForms = first as ArrayList<Any>
                val model = second as AddReleaseFormViewModel
                val viewState = input as AddReleaseFormViewState

                // Forms are appended, so forms already in the list stay and duplicates are kept.
                viewState.selectedReleaseForms.addAll(selectedReleaseForms)

                viewState.isSignedReleaseFormValid = true

                // The follow-up runs on this same state after validity is set, so it sees the
                // updated state.
                AddReleaseFormCallback(model, 0).invoke(viewState)
                return Unit
            }
            */

            /* created by no file (its only creator, AddToStoryLambda's case 9, is created by no file: AddToStoryDialogViewModel.uploadStory takes its upload's end itself, through AudioFileUploader)
            5 -> {
                val progress = first as UploadMediaProgress
                val model = second as AddToStoryDialogViewModel
                val viewState = input as AddToStoryDialogViewState
                // A null result clears selectedMedia. Failure and cancel both return the dialog to
                // SELECTION; only failure shows an error.
                val media = when (progress) {
                    is UploadMediaProgress.UploadMediaUpdate ->
                        viewState.selectedMedia?.copy(uploadProgress = progress.progress)
                    is UploadMediaProgress.UploadMediaFailed -> {
                        val errorSink = model.errorSink
                        ErrorMessageHelper.showErrorMessage(
                            model.contextHolder.context,
                            R.string.story_error_upload_media_failed,
                            errorSink
                        )
                        viewState.state = AddToStoryDialogState.SELECTION
                        null
                    }
                    is UploadMediaProgress.EmptyProgress -> viewState.selectedMedia
                    is UploadMediaProgress.UploadMediaCanceled -> {
                        viewState.state = AddToStoryDialogState.SELECTION
                        null
                    }
                    is UploadMediaProgress.UploadMediaSuccess -> {
                        // When nothing is selected, copy yields null, no processing is launched
                        // and selectedMedia stays null.
                        val processingMedia = viewState.selectedMedia?.copy(
                            status = MediaBundleProcessStatus.PROCESSING,
                            uploadProgress = 100,
                            uploadValue = "${progress.filename}.${progress.extension}"
                        )
                        if (processingMedia != null) {
                            val mediaType = processingMedia.mediaType
                            val path = processingMedia.uploadAssetUrl
                            // Uploaded GIFs and videos still need server-side processing.
                            if (mediaType == "gif") {
                                model.launchFlow(
                                    model.cache.api.service.gif(ProcessGifBody(path)).map(ResponseMapper.GIF_PROCESSED),
                                    AddToStoryMediaCallback(model, processingMedia, 2),
                                    AddToStoryMediaCallback(model, processingMedia, 3)
                                )
                            } else if (mediaType == "video") {
                                model.launchFlow(
                                    model.mediaSource.api.videoProcess(path, false).map(ResponseMapper6.PROCESS_VIDEO_MAPPER),
                                    AddToStoryMediaCallback(model, processingMedia, 4),
                                    AddToStoryMediaCallback(model, processingMedia, 5)
                                )
                            } else {
                                // Other media types are only logged. The media is still stored
                                // with status PROCESSING and no follow-up request.
                                AppLogger.instance.error("$mediaType media type cannot be processed")
                            }
                        }
                        processingMedia
                    }
                }
                viewState.selectedMedia = media
                return Unit
            }
            */

            /* created by no file (AddToStoryDialogViewModel has no cover-selection step)
            6 -> {
                val model = first as AddToStoryDialogViewModel
                val preview = second as GeneratedPreviewsState
                val viewState = input as AddToStoryDialogViewState
                viewState.state = AddToStoryDialogState.COVER_SELECTION
                viewState.title = model.contextHolder.title
                // If selectedMedia is null it stays null, even though the state has already moved
                // to COVER_SELECTION.
                viewState.selectedMedia = viewState.selectedMedia?.copy(
                    status = MediaBundleProcessStatus.DONE,
                    duration = preview.duration.toDouble(),
                    uploadType = "GENERATED",
                    generatedCovers = preview.generatedPreviews.mapIndexed { index, cover -> SelectedVideoMediaCover(cover.path, index == 0) },
                    videoSideData = preview.videoSideData
                )
                return Unit
            }
            */

            /* created by no file (AddToStoryDialogViewModel has no cover-selection step)
            7 -> {
                val model = first as AddToStoryDialogViewModel
                val preview = second as GeneratedPreviewsState
                val viewState = input as AddToStoryDialogViewState
                viewState.state = AddToStoryDialogState.COVER_SELECTION
                viewState.title = model.contextHolder.title
                viewState.selectedMedia = viewState.selectedMedia?.copy(
                    status = MediaBundleProcessStatus.DONE,
                    duration = preview.duration.toDouble(),
                    uploadType = "GENERATED",
                    generatedCovers = preview.generatedPreviews.mapIndexed { index, cover -> SelectedVideoMediaCover(cover.path, index == 0) },
                    videoSideData = preview.videoSideData
                )
                return Unit
            }
            */

            /* created by no file (its only creator, TaggedDispatcher kind 1, is created by no file; AddToStoryDialogViewModel uploads through AudioFileUploader)
            8 -> {
                val model = first as AddToStoryDialogViewModel
                val videoResponse = second as ProcessVideoResponse
                val viewState = input as AddToStoryDialogViewState
                viewState.state = AddToStoryDialogState.COVER_SELECTION
                viewState.title = model.contextHolder.title
                viewState.selectedMedia = viewState.selectedMedia?.copy(
                    status = MediaBundleProcessStatus.DONE,
                    duration = videoResponse.duration.toDouble(),
                    uploadType = "GENERATED",
                    generatedCovers = videoResponse.generatedPreviews.orEmpty().mapIndexed { index, cover -> SelectedVideoMediaCover(cover.path, index == 0) },
                    videoSideData = videoResponse.videoSideData
                )
            */
/* Commented out: a role or case named in the note at the class head (kept for reference).
                return Unit
            }

            9 -> {
                val episodeEntity = first as EpisodeEntity
                val contentLambda = second as (Any?) -> Any?
                val listScope = input as x05

                // Items are added in this fixed order, so reordering these calls changes the
                // rendered list.
                x05.f(listScope, null, oc1(ContentCallbacks(episodeEntity, contentLambda, 2), true, 1292181215), 3)

                // The release-form section appears only for completed episodes that have at least
                // one tagged release form.
                if (episodeEntity.isCompleted && episodeEntity.tagsReleaseForms.isNotEmpty()) {
                    x05.f(listScope, null, oc1(SectionContent(episodeEntity, 0), true, -1802709958), 3)
                }

                if (!episodeEntity.isScheduled) {
                    x05.f(listScope, null, oc1(ContentCallbacks(episodeEntity, contentLambda, 0), true, -283757391), 3)
                }

                x05.f(listScope, null, DividerHelper.divider, 3)

                val secondaryAudios = episodeEntity.secondaryAudios
                val keySelector = SheetDismissAction(15)
                val size = secondaryAudios.size
                // One item is added per secondary audio, keyed through keySelector. An empty list
                // adds none.
                listScope.g(
                    size,
                    ItemKeyProvider(0, keySelector, secondaryAudios),
                    IndexedListGetter(secondaryAudios, 1),
                    oc1(ContentLambda(secondaryAudios, episodeEntity, contentLambda, 0), true, 802480018)
                )
                return Unit
            }

            10 -> {
                val mediaPreviewInfo = first as MediaPreviewInfo
                val onSeek = second as (Any?) -> Any?
                val position = input as Int
                val audioUrl = mediaPreviewInfo.audioUrl
                if (audioUrl != null) {
                    // Seeking is skipped when the preview has no audio URL. The position is passed
                    // through unchanged.
                    onSeek(SeekAudioEvent(audioUrl, position))
                }
*/
                /* the end of case 8 (commented out above)
                return Unit
            }
                */

            /* Commented out: cases 11-13 (audio store settings price error, loaded settings, price text) now stand in
               AudioStoreSettingsViewModel itself (reload and handleAction), and nothing creates them.
            11 -> {
                val model = first as AudioStoreSettingsViewModel
                val error = second as Throwable
                (input as AudioStoreSettingsViewState).let {
                    // The error maps onto the price input and re-enables the button so the user
                    // can retry.
                    it.defaultPriceInputErrorMessage = model.errorMapper.map(error)
                    it.updatePriceInProgress = false
                    it.updatePriceButtonEnabled = true
                }
                return Unit
            }

            12 -> {
                val response = first as AudioStoreSettingsResponse
                val model = second as AudioStoreSettingsViewModel
                (input as AudioStoreSettingsViewState).apply {

                    initialLoadingInProgress = false
                    defaultDownloadOption = response.settings.allowAudioStoreOriginalDownload
                    defaultAudioPrice = response.settings.defaultPrice
                    defaultDownloadOptionLoading = false
                    // The hint shows 1.0, the lowest price the range check in id 13 accepts.
                    defaultPriceHintText = model.formatter.format(1.0)
                }
                return Unit
            }

            13 -> {
                val priceInput = first as String
                val model = second as AudioStoreSettingsViewModel
                (input as AudioStoreSettingsViewState).apply {

                    val price = priceInput.toDouble()
                    // Both bounds are inclusive. "1" and "30" are accepted; "0.99" and "30.5"
                    // produce the range error and disable the button.
                    if (1.0 <= price && price <= 30.0) {
                        defaultAudioPriceInput = priceInput.toDouble()
                        defaultPriceInputErrorMessage = null
                        // The button is enabled here only when no saved price exists yet.
                        // Otherwise its current state is kept.
                        if (defaultAudioPrice == null) {
                            updatePriceButtonEnabled = true
                        }
                    } else {
                        defaultAudioPriceInput = null
                        updatePriceButtonEnabled = false

                        model.formatter.let { defaultCurrencyFormatter ->
                            defaultPriceInputErrorMessage = defaultCurrencyFormatter.context.getString(
                                R.string.audio_price_range_error,
                                defaultCurrencyFormatter.format(1.0),
                                defaultCurrencyFormatter.format(30.0)
                            )
                        }
                    }
                }

                return Unit
            }

            */
            14 -> {
                val onChange = second as (Any?) -> Any?
                if (first != input) {
                    onChange(input)
                }
                return Unit
            }

/* Commented out: a role or case named in the note at the class head (kept for reference).
            15 -> {
                val scope = first as CoroutineScope
                // The coroutine is started and this returns at once without waiting for it.
                scope.launch(block = LaunchedBlock(input, second, null, 8) as suspend CoroutineScope.() -> Unit)
                return Unit
            }

            16 -> {
                val callback = first as BitmapLoadCallback
                val url = second as String
                val bitmap = input as Bitmap?
                if (bitmap == null) {
                    // A null bitmap becomes an error that names the URL; no exception escapes this
                    // call.
                    callback.onError(IllegalStateException("Bitmap loaded from url is null: $url"))
                } else {
                    callback.onSuccess(bitmap)
                }
                return Unit
            }

*/
            17 -> {
                val onBlockRequest = first as (Any?) -> Any?
                val uiState = second as FanBlockedUiState
                // The second flag is the inverse of the fan's subscriber status.
                onBlockRequest(BlockRequest(input as Boolean, !uiState.isFanSubscriber))
                return Unit
            }

            18 -> {
                val summary = first as BlockStatusSummary
                val model = second as BlockUserDialogViewModel
                val viewState = input as BlockUserDialogState
                viewState.isLoading = false
                viewState.isAlreadyBlocked = summary.isAlreadyBlocked
                viewState.isGeneralBlocked = summary.isGeneralBlocked
                viewState.isMessagingBlocked = summary.isMessagingBlocked
                viewState.isLiveBlocked = summary.isLiveBlocked
                viewState.isSocialBlocked = summary.isSocialBlocked
                val textFormatter = model.blockUserTextFormatter
                viewState.timelineCommentsWarning = textFormatter.context.getString(
                    R.string.user_block_timeline_comments_warning,
                    viewState.userName
                )
                val subscriptionPrice = summary.subscriptionPrice
                viewState.subscribedWarning = textFormatter.context.getString(
                    R.string.user_block_subscribed_warning,
                    subscriptionPrice
                )
                viewState.subscriptionPrice = subscriptionPrice
                // A subscribed fan is blocked only after the password is confirmed.
                viewState.showSubscriberPasswordDialog = summary.isSubscribedTo
                // All three warnings appear together, and only when the user is not already
                // blocked.
                val showWarnings = !summary.isAlreadyBlocked
                viewState.showWarning = showWarnings
                viewState.showSecondWarning = showWarnings
                viewState.showThirdWarning = showWarnings
/* Commented out: a role or case named in the note at the class head (kept for reference).
                return Unit
            }

            19 -> {
                val path = first as yj
                val brush = second as lm0
                val drawScope = input as gx4
                drawScope.b()
                zq2.c0(drawScope, path, brush, 0.0f, null, 60)
                return Unit
            }

            20 -> {
                val outline = first as xz6
                val brush = second as lm0
                val drawScope = input as gx4
                drawScope.b()
                zq2.c0(drawScope, outline.b, brush, 0.0f, null, 60)
                return Unit
            }

            21 -> {
                val holder = first as ComponentHolder2
                val item = second as ListItem
                (holder.collection as ReadOnlyCollection).release(item)
*/
                return Unit
            }

            22 -> {
                val fragment = first as PrivateConversationDetailsFragment
                val message = second as Message
                val reaction = input as String
                (fragment.getViewModel() as ConversationDetailsViewModel).toggleReaction(
                    MessageReactionsResult(reaction),
                    message
                )
                return Unit
            }

            /* created by no file; ConversationUpdateEvent stands in no file
            23 -> {
                val event = first as ConversationUpdateEvent
                val model = second as ConversationMenuViewModel
                val menuState = input as ConversationMenuState
                val conversation = menuState.conversation
                if (conversation != null) {
                    val partner = conversation.partner
                    if (partner != null) {
                        var friendGroups: List<FriendGroup>? = null
                        val currentGroups = menuState.conversation?.partner?.friendGroups
                        if (currentGroups != null) {
                            // The new group is appended only when the partner already has a list.
                            // A null list stays null rather than becoming a one-element list.
                            // Duplicates are not checked.
                            friendGroups = currentGroups + FriendGroup(event.groupId, event.groupName, event.groupColor)
                        }
                        partner.friendGroups = friendGroups
                    }
                }
                // Back navigation happens even when there is no conversation or partner to update.
                model.onBackPressed()
                return Unit
            }
            */

            /* created by no file
            24 -> {
                val model = first as ConversationMenuViewModel
                val groupDeleted = second as GroupDeleted
                val menuState = input as ConversationMenuState
                val conversation = menuState.conversation
                if (conversation != null) {
                    val partner = conversation.partner
                    if (partner != null) {
                        var friendGroups: List<FriendGroup>? = null
                        val currentGroups = menuState.conversation?.partner?.friendGroups
                        if (currentGroups != null) {
                            // Every group with the deleted id is removed. A null list stays null.
                            friendGroups = currentGroups.filter { it.id != groupDeleted.groupId }
                        }
                        partner.friendGroups = friendGroups
                    }
                }
                model.onBackPressed()
                return Unit
            }
            */

            /* created by no file
            25 -> {
                val user = first as DisplayableUser
                val model = second as ConversationMenuViewModel
                val menuState = input as ConversationMenuState
                // BlockStatus arguments are positional: lives, general, messaging, social.
                menuState.conversation?.partner?.blockStatus = BlockStatus(
                    user.isBlockedOnLives,
                    user.isBlockedOnGeneral,
                    user.isBlockedOnMessaging,
                    user.isBlockedOnSocial
                )
                // Only general or messaging blocks mark the conversation blocked; lives and social
                // blocks do not.
                menuState.conversation?.block = user.isBlockedOnGeneral || user.isBlockedOnMessaging
                model.onBackPressed()
                return Unit
            }
            */

            26 -> {
                val event = first as MuteEvent
                val model = second as ConversationMenuViewModel
                val menuState = input as ConversationMenuViewState
                menuState.conversation?.mute = event.type == "mute"
                model.onBackPressed()
                val muted = event.type == "mute"
                // input is the view model's current state, so the follow-up runs on it directly.
                MenuStateUpdate(model, muted, 4).invoke(menuState)
                return Unit
            }

            27 -> {
                val action = first as String
                val model = second as ConversationMenuViewModel
                val fragmentHost = model.fragmentHost
                val menuState = input as ConversationMenuViewState
                val conversation = menuState.conversation
                // With no conversation, every action is ignored. Action names not listed below are
                // also ignored.
                if (conversation != null) {
                    val user = conversation.partner

                    when (action) {
                        "Rename" -> model.pendingActionsState.postValue(user)

                        "Unmute", "Mute" -> ConversationMenuAction(model, 7).invoke(menuState)

                        "Unread", "Read" -> {
                            val read = conversation.read
                            // The current read flag is passed on, not its inverse.
                            MenuStateUpdate(model, read, 0).invoke(menuState)
                        }

                        "Block", "Unblock" -> model.selectedUserState.postValue(user)

                        "Stats" -> {
                            // A null partner throws NullPointerException here. Statistics open
                            // only for partners whose type is "member".
                            if (user!!.userType == "member") {
                                fragmentHost.openStatistics(
                                    user.uid, user.slug, user.name, user.profilePhoto?.images?.small,
                                    menuState.userViewState?.hasAnyBlock == true, user.subscriptionStatus?.isSubscribedTo == true,
                                    user.blockStatus?.blockOnMessages == true, user.blockStatus?.blockOnLive == true,
                                    user.blockStatus?.blockOnSocial == true, user.blockStatus?.blockOnGeneral == true, model
                                )
                            }
                        }

                        "Delete" -> {
                            val dataStore = model.dataStore
                            val title = dataStore.getString(R.string.delete_conversation_confirmation_title)
                            val message = dataStore.getString(R.string.delete_conversation_confirmation_text)
                            val actionName = dataStore.getString(R.string.delete_text)
                            val cancelText = dataStore.getString(R.string.cancel_button)
                            fragmentHost.showConfirmationMessage(
                                title, message, ConfirmAction.DELETE, actionName, cancelText,
                                ConversationMenuAction(model, 15)
                            )
                        }
                    }
                }

                return Unit
            }

            /* comes in with ShortcutActionViewHolder (left out: its only creator, MenuItemClickListener, waits on it; OptionsActionItem and the state's addButtonClicked stand in no file)
            28 -> {
                val option = first as OptionsActionItem
                val actionId = second as String
                val menuState = input as ConversationMenuState
                val addButtonClicked = menuState.addButtonClicked
                // The options row is shown exactly when the add button was pressed.
                menuState.optionsActionsVisibility = addButtonClicked
                menuState.actionsOptionsList = menuState.actionsOptionsList + option
                // The chosen shortcut and any existing "Add" entry are removed, and a fresh "Add"
                // entry is always appended last. Other branches rely on it being last.
                val remainingShortcuts = menuState.shortcutActionsList.filter {
                    it.actionId != actionId && it.actionId != "Add"
                }
                menuState.shortcutActionsList = remainingShortcuts + ShortcutActionItem("Add", false, addButtonClicked)
                return Unit
            }
            */

            else -> {
                /* created by no file (no caller builds a StateUpdateLambda with a ShortcutActionItem)
                val shortcut = first as ShortcutActionItem
                val actionId = second as String
                val menuState = input as ConversationMenuState
                // last() throws NoSuchElementException when the shortcut list is empty. The
                // pressed flag is copied from whatever entry is last, which the other branches
                // keep as the "Add" item.
                val addButtonClicked = menuState.shortcutActionsList.last().isAddButtonClicked
                val addItem = ShortcutActionItem("Add", false, addButtonClicked)
                // The new shortcut is placed after the existing ones before "Add" entries are
                // stripped.
                val combined = (menuState.shortcutActionsList + shortcut).toMutableList()
                val withoutAdd = ArrayList<ShortcutActionItem>()
                for (item in combined) {
                    if (item.actionId != "Add") {
                        withoutAdd.add(item)
                    }
                }
                // The "Add" entry is only offered while fewer than four shortcuts are set.
                var shortcuts: List<ShortcutActionItem> = withoutAdd
                // For example, three shortcuts plus the new one gives four, so no "Add" entry; two
                // plus one gives three, and "Add" is appended at the end.
                if (withoutAdd.size < 4) {
                    shortcuts = shortcuts + addItem
                }
                menuState.shortcutActionsList = shortcuts
                val remainingOptions = menuState.actionsOptionsList.filter { it.id != actionId }
                menuState.actionsOptionsList = remainingOptions
                // The options row stays visible only while more than two options remain; with
                // exactly two it is hidden.
                menuState.optionsActionsVisibility = remainingOptions.size > 2
                */
                return Unit
            }
        }
    }
}
