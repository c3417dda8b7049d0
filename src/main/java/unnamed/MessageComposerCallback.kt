/*
 * Serves as one callback object for the message composer and picks its work by an integer kind
 * fixed at construction. Built with a fragment, it ignores the kind and reacts only to one-shot
 * expiration requests by opening the expiry dialog. Built with the view model alone, each kind
 * casts the incoming value to the type it expects. It then edits the composer's view state, starts
 * a media upload, shows an error, opens tags and release forms, or builds a preview of the drafted
 * automated message. A value of the wrong type for its kind throws a ClassCastException.
 */
package unnamed

import android.os.Bundle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MessageAutomationsMessageResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMediaBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewSelectedBundleMedia
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toNewBundleMediaBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toAddonsCreatorTag
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toAddonsReleaseForm
import com.valvodor.loyalfanscreator.messagesautomationslib.model.toMessageAutomationsMessage
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.releaseformslib.model.TagReleaseFormModel
import java.time.LocalDateTime
import java.util.UUID

/**
 * Implements a one-argument function, so an instance can be passed wherever an (Any?) -> Unit
 * callback is taken.
 */
class MessageComposerCallback(
    val kind: Int,
    val viewModel: MessageComposerViewModel
) : (Any?) -> Unit {
    /** The composer's own kinds; kind 1 takes the composer's events (its sendStateView). */
    var fragment: MessageComposerFragment? = null

    /**
     * Takes the fragment's view model cast to MessageComposerViewModel; setting fragment switches
     * invoke to the dialog path for every kind.
     */
    constructor(fragment: MessageComposerFragment, kind: Int) : this(kind, fragment.viewModel as MessageComposerViewModel) {
        this.fragment = fragment
    }

    public override fun invoke(value: Any?) {
        val host = fragment
        // This branch returns before the kind switch, so a callback built with a fragment never
        // reaches it.
        if (host != null) {
            // An Expiration request, taken once: the expiry dialog opens on the days the message holds.
            val request = (value as ResultWrapper<*>).getContentIfNotHandled() as Pair<*, *>? ?: return
            // Only a first value of true opens the dialog, and a null day count is passed as 0.
            // Because the content is taken only if not handled, a repeated delivery of the same
            // wrapper does nothing.
            if (request.first == true) ExpirationDateDialogFragment().apply {
                arguments = Bundle().apply { putInt(".postExpirationData.key", request.second as Int? ?: 0) }
            }.show(host.childFragmentManager, "expiration.dialog.tag")
            return
        }
        val navigator = viewModel.navigator
        // Kind 2 and any kind not listed behave the same way: they show the throwable's message
        // and show nothing when the message is null.
        when (kind) {
            0 -> {
                val list = value as List<*>
                // Kinds 0 and 3 pass the list through the same ListStateAction and differ only in
                // its final argument, 1 here and 0 there.
                viewModel.observeViewState(ListStateAction(list, viewModel, 1))
            }

            1 -> {
                val selectedMedia = value as SelectedMediaModel
                // Kinds 1 and 16 hand the medium to MediaActionHandler and differ only in the
                // final argument, 3 here and 2 there.
                viewModel.observeViewState(MediaActionHandler(selectedMedia, viewModel, 3))
            }

            2 -> {
                value as Throwable
                val message = value.message
                if (message != null) AppNavigator.showMessage(navigator, message)
            }

            3 -> {
                val list = value as List<*>
                viewModel.observeViewState(ListStateAction(list, viewModel, 0))
            }

            4 -> {
                AppNavigator.showErrorSnackbar(
                    navigator,
                    viewModel.selectionStore.context.getString(R.string.message_error_media_not_accepted)
                )
            }

            5 -> {
                val state = value as MessageComposerViewState
                // Edits the state passed in; validateDraft runs after the expiry is cleared, so it
                // sees a state without one.
                state.expireInDays = null
                state.cancelEditButtonVisible = false
                state.sendButtonEnabled = viewModel.validateDraft(state)
            }

            6 -> {
                val update = value as MediaEditUpdate
                // The medium edited in its editor takes the editor's cover, lock and download choice.
                viewModel.observeViewState {
                    // Media other than the edited one are kept as they are, and if no id matches,
                    // the list comes out unchanged.
                    selectedMedias = ArrayList(selectedMedias.map {
                        if (it.id == update.id) it.copy(coverUrl = update.coverUrl, uploadCoverType = update.uploadCoverType,
                            uploadCoverValue = update.uploadCoverValue, isLocked = update.isLocked, allowDownload = update.allowDownload)
                        else it
                    })
                    // Here this is the state being edited, so validation sees the updated media.
                    sendButtonEnabled = viewModel.validateDraft(this)
                }
            }

            7 -> {
                val state = value as MessageComposerViewState
                // Only the ids of the selected tags and release forms are passed on.
                val tags = state.selectedTagsAndReleaseForms.map { it.id }
                // Flags 4 and 16: opened from a private message, not from create post or the timeline.
                AppNavigator.openTagsAndReleaseForms(navigator, ArrayList<String>(tags), null, 20)
            }

            8 -> {
                val state = value as MessageComposerViewState
                state.priceAdded = null
                state.priceEnabled = false
                state.cancelEditButtonVisible = false
                // validateDraft runs after the price is cleared but before the media covers are,
                // so it still sees the old cover values.
                state.sendButtonEnabled = viewModel.validateDraft(state)
                state.selectedMedias = ArrayList(state.selectedMedias.map {
                    it.copy(
                        uploadCoverValue = null,
                        uploadCoverType = null
                    )
                })
            }

            9 -> {
                val model = value as TagReleaseFormModel
                // Kinds 9 and 13 use the same ReleaseFormTagUpdater on the model and differ only
                // in the final argument, 1 here and 0 there.
                viewModel.observeViewState(ReleaseFormTagUpdater(model, 1))
            }

            10 -> {
                val state = value as MessageComposerViewState
                state.cancelEditButtonVisible = false
                state.textMessage = ""
                state.messageId = null
                state.showActionsLayout = true
                state.priceEnabled = false
                state.priceAdded = null
                state.selectedMedias = ArrayList()
                // Validation runs after the text, price and media are reset but before the tags,
                // reply, expiry and crawl data are, so those still hold their old values when it
                // runs.
                state.sendButtonEnabled = viewModel.validateDraft(state)
                state.selectedTagsAndReleaseForms = ArrayList()
                state.showOnlyTagsReleaseFormsButton = false
                state.selectedMessageToReply = null
                state.expireInDays = null
                state.crawlData = null
            }

            11 -> {
                val crawl = value as CrawlData
                // Only crawlData changes; the rest of the state is left as it is.
                viewModel.observeViewState { crawlData = crawl }
            }

            12 -> {
                viewModel.observeViewState(ViewStateAction(3))
            }

            13 -> {
                val model = value as TagReleaseFormModel
                viewModel.observeViewState(ReleaseFormTagUpdater(model, 0))
            }

            14 -> {
                val state = value as MessageComposerViewState
                // Each call handles only the first medium still in NONE; when none is left,
                // nothing happens.
                val first = state.selectedMedias.firstOrNull {
                    it.status == MediaBundleProcessStatus.NONE
                }
                if (first != null) {
                    // The media's state is updated before its upload flow is started (in this step, whose
                    // state is emitted after it: a step of its own could land after the upload's done step).
                    state.selectedMedias = ArrayList(state.selectedMedias.map {
                        if (it.id == first.id) it.copy(status = MediaBundleProcessStatus.UPLOADING) else it
                    })
                    // The upload needs a uri, so a NONE medium whose uri is null throws here. The
                    // flow's two callbacks go to MediaActionHandler instances built with 6 and 7.
                    viewModel.subscribeWithCallbacks(
                        viewModel.mediaBundleStore.toUploadFlow(
                            UploadRequest(
                                first.mediaType,
                                first.uri!!
                            )
                        ),
                        MediaActionHandler(viewModel, first, 6),
                        MediaActionHandler(viewModel, first, 7)
                    )
                }
            }

            15 -> {
                val state = value as MessageComposerViewState
                // A fresh random id is made on each call, so two previews of the same draft get
                // different ids.
                val messageId = UUID.randomUUID().toString()
                val scheduledTime = LocalDateTimeModel(LocalDateTime.now())
                val text = state.textMessage
                val priceEnabled = state.priceEnabled
                val priceAdded = state.priceAdded
                val bundleMedias = mutableListOf<NewBundleMediaBody>()
                // The index is each medium's position in selectedMedias and goes into both the
                // medium and its body.
                state.selectedMedias.forEachIndexed { index, selectedMedia ->
                    val media = NewSelectedBundleMedia(
                        index = index,
                        isMediaLocked = selectedMedia.isLocked,
                        allowDownload = if (!selectedMedia.isLocked) {
                            // Download is allowed only for locked media: an unlocked medium always
                            // sends false, and a locked one sends its own allowDownload choice.
                            false
                        } else {
                            selectedMedia.allowDownload
                        },
                        mediaType = selectedMedia.mediaType,
                        fileValue = selectedMedia.uploadValue,
                        fileType = selectedMedia.uploadType,
                        customCoverUrl = selectedMedia.coverUrl,
                        existingMedia = selectedMedia.existingMediaInfo
                    )
                    // Audio and video take the local uri, else the uploaded asset url, and carry
                    // the cover fields, and audio also carries its duration. Image and gif take
                    // the uploaded asset url, else the cover url, and any other type leaves
                    // assetUrl unset.
                    when (media.mediaType) {
                        "audio" -> {
                            media.assetUrl = selectedMedia.uri?.toString() ?: selectedMedia.uploadAssetUrl
                            media.coverValue = selectedMedia.uploadCoverValue
                            media.coverType = selectedMedia.uploadCoverType
                            media.mediaDuration = selectedMedia.duration
                        }

                        "video" -> {
                            media.assetUrl = selectedMedia.uri?.toString() ?: selectedMedia.uploadAssetUrl
                            media.coverValue = selectedMedia.uploadCoverValue
                            media.coverType = selectedMedia.uploadCoverType
                        }

                        "image" -> media.assetUrl = selectedMedia.uploadAssetUrl ?: selectedMedia.coverUrl
                        "gif" -> media.assetUrl = selectedMedia.uploadAssetUrl ?: selectedMedia.coverUrl
                    }
                    bundleMedias += toNewBundleMediaBody(index, media)
                }
                val addonsResponse = MessageAddonsResponse(
                    addonsType = null, expireAt = null, discountPercent = null, recurrent = null, renew = null,
                    discount = null, expired = null, subscribed = null, addonsData = null, addonsStory = null,
                    addonsCrawl = null,
                    tagsReleaseForms = state.selectedTagsAndReleaseForms.map {
                        // Any type other than creator, null included, becomes a release form.
                        if (it.type == "creator") {
                            it.toAddonsCreatorTag()
                        } else {
                            it.toAddonsReleaseForm()
                        }
                    }
                )
                // isLcm and isLocked both follow priceEnabled, and createdAt is the current time.
                val automatedMessage = MessageAutomationsMessageResponse(
                    id = messageId,
                    createdAt = scheduledTime,
                    message = text,
                    isLcm = priceEnabled,
                    isLocked = priceEnabled,
                    own = true,
                    price = priceAdded,
                    mediaList = bundleMedias,
                    addons = addonsResponse
                )
                var expirationDate: LocalDateTime? = null
                val days = state.expireInDays
                if (days != null) {
                    // An expireInDays of 3 gives now plus 3 days; a null leaves expirationDate
                    // null, and that null is still put into the bundle.
                    expirationDate = LocalDateTime.now().plusDays(days.toLong())
                }
                val activity = navigator.getActivity()
                // With no activity the preview message is still built but never shown.
                if (activity != null) {
                    val messageModel = automatedMessage.toMessageAutomationsMessage()
                    val previewFragment = MessageAutomationsPreviewFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("automatedMessage.key", messageModel)
                    bundle.putSerializable("expirationDate.key", expirationDate)
                    previewFragment.setArguments(bundle)
                    FragmentNavigation.addFragmentSlideRight(activity, previewFragment, "MessageAutomationsPreviewFragment")
                }
            }

            16 -> {
                val selectedMedia = value as SelectedMediaModel
                viewModel.observeViewState(MediaActionHandler(selectedMedia, viewModel, 2))
            }

            else -> {
                value as Throwable
                val message = value.message
                if (message != null) AppNavigator.showMessage(navigator, message)
            }
        }
    }
}
