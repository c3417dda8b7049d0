@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.textclassifier.TextClassification

import androidx.lifecycle.LifecycleOwner

import com.brinorel.streamlabs.mobileapi.AudioCodecSettings
import com.brinorel.streamlabs.mobileapi.Broadcaster
import com.brinorel.streamlabs.mobileapi.VideoCodecSettings
import com.brinorel.streamlabs.mobileapi.signaling.ISignaler
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel
import com.valvodor.loyalfanscreator.goliveskeleton.model.CamJamCreatorsResult
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.medialib.model.ProcessAudioBody
import com.valvodor.loyalfanscreator.medialib.model.ProcessImageBody
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.medialib.model.VideoGeneratedPreviewResponse
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleCover
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleFileBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMediaBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMessageBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewSelectedBundleMedia
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaCover
import com.valvodor.loyalfanscreator.messagecomposerlib.model.UpdateMessageTagsReleaseFormsBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toSelectedTagsAndReleaseForms
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.valvodor.loyalfanscreator.socketcomlib.events.MessageEditEvent
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.DiscountsSummaryViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountsSummaryResult
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFileDetailsViewModel

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Shared one-argument callback; [kind] selects which body runs with the captured
 * [first], [second] and [third] values.
 */
class AnimationBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds the kind 9 scroll step, storing the controller, the job to cancel and the delta
     * holder as first, second and third.
     */
    constructor(
        scrollController: ScrollController,
        spring: SpringToZeroAnimator,
        job: Job,
        deltaHolder: ScrollDeltaHolder
    ) : this(scrollController, job, deltaHolder, 9)

    /**
     * Builds the kind 13 animation step, storing the last seen value, the scroll consumer and the
     * velocity holder as first, second and third.
     */
    constructor(
        previous: MutableFloat,
        consumer: ScrollConsumer,
        velocity: MutableFloat,
        target: AnimationTarget
    ) : this(previous, consumer, velocity, 13)

    /**
     * Kind 23 body: the captures are the composer view model, the conversation id and the bundle
     * id, and arg is the current composer state. A non-empty editingMessageId edits that message;
     * otherwise a new bundle message is built and sent.
     */
    private fun sendMessage(arg: Any?): Any {
        val model = first as MessageComposerViewModel
        val conversationId = second as String
        val bundleId = third as String
        val state = arg as ComposerState
        val editingMessageId = state.editingMessageId
        // A null id and an empty id both select the new-message branch.
        if (editingMessageId != null && editingMessageId.length != 0) {
            // Editing an existing message: push the edit over the socket, then update its tags
            val event = MessageEditEvent(conversationId, state.editingMessageId ?: "", null, state.text)
            model.execute(
                model.socketClient.send(SocketEvent(MessageEditEvent::class.java, event, "private-edit-message"))
            )
            val tagsUseCase = model.tagsUseCase
            val messageId = state.editingMessageId ?: ""
            val repository = tagsUseCase.repository
            val selectedForms = state.selectedTagsAndReleaseForms.map { it.toSelectedTagsAndReleaseForms() }
            // Entries whose type is exactly "creator" become tag bodies that keep the id as a
            // string; every other type becomes a release form body whose id goes through toInt,
            // which throws NumberFormatException for a non-numeric id.
            val tagsReleaseFormsBody = selectedForms.map { sel: SelectedTagsAndReleaseForms ->
                if (sel.type == "creator") TagsReleaseFormsBody.TagsBody(sel.type, sel.id)
                else TagsReleaseFormsBody.ReleaseFormsBody(sel.type, sel.id.toInt())
            }
            // The tag update is a separate request keyed by message id and conversation id, issued
            // after the socket edit event.
            val body = UpdateMessageTagsReleaseFormsBody(messageId, conversationId, tagsReleaseFormsBody)
            model.execute(
                repository.api.updateTagsAndReleaseForms(body).transform(MessageMappers.updateTagsMapper)
            )
        } else {
            val sender = model.messageSender
            val text = state.text
            val isLocked = state.isLocked
            val price = state.price
            // Each media gets its position in the full selection here, before the file filter
            // further down drops any items.
            val selectedMedia = state.selectedMediaInMessageLists.mapIndexed { index, media ->
                MediaMappers.toSelectedBundleMedia(media, index)
            }
            // An empty selection becomes null, so selectedForms and the body's tags field are null
            // rather than empty lists.
            val tags = if (state.selectedTagsAndReleaseForms.isEmpty()) null else state.selectedTagsAndReleaseForms
            val reply = state.selectedMessageToReply
            val expireInDays = state.expireInDays
            val crawlData = state.crawlData
            var expiryDate: String? = null
            val composedMessage = ComposerMessage(
                conversationId, text, isLocked, price, selectedMedia, tags, reply, bundleId, expireInDays, crawlData
            )
            // A fresh random id for each send; it goes into the request body and into the
            // sent-message callback, tying the response to this composed message.
            val requestId = UUID.randomUUID().toString()
            val repository = sender.repository as MessagesRepository
            val selectedForms = tags?.map { it.toSelectedTagsAndReleaseForms() }
            val replyMessageId = composedMessage.selectedMessageToReply?.messageId

            // Expiry date
            val days = composedMessage.expireInDays
            if (days != null) {
                // Local time now plus expireInDays, printed with the system zone's offset. For
                // example, 3 days in a UTC+2 zone yields a string ending in "+02:00"; at zero
                // offset the XXX pattern prints "Z". With no expiry days the field stays null.
                expiryDate = LocalDateTime.now().plusDays(days.toLong())
                    .atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))
            }

            // Filter and map selected medias to body items
            val validBundleMedias = selectedMedia
                .filter { m -> !m.fileType.isNullOrEmpty() && !m.fileValue.isNullOrEmpty() }
                .mapIndexed { idx: Int, m: NewSelectedBundleMedia ->
                    m.run {
                        // Items without a fileType or fileValue are dropped, and order is the
                        // index after filtering, so orders stay contiguous: with three items where
                        // the second lacks a file, the other two get orders 0 and 1. The filter
                        // has already rejected null values, so the non-null assertions below hold.
                        NewBundleMediaBody(
                            order = idx,
                            isMediaLocked = isMediaLocked,
                            mediaType = mediaType,
                            allowDownload = allowDownload,
                            file = NewBundleFileBody(fileType!!, fileValue!!),
                        ).also { body ->
                            when (mediaType) {
                                "video" -> {
                                    // For video, a bundle cover is attached only when both
                                    // coverType and coverValue are set.
                                    body.assetUrl = assetUrl
                                    coverType?.let { fileType2 ->
                                        coverValue?.let { fileValue2 ->
                                            body.bundleCover =
                                                NewBundleFileBody(fileType2, fileValue2)
                                        }
                                    }
                                }

                                "audio" -> {
                                    // Audio uses the same rule for the bundle cover as video, and
                                    // it also carries a custom cover and a duration when these are
                                    // present.
                                    coverType?.let { fileType2 ->
                                        coverValue?.let { fileValue2 ->
                                            body.bundleCover =
                                                NewBundleFileBody(fileType2, fileValue2)
                                        }
                                    }
                                    // One custom cover URL fills both the full image and the
                                    // thumbnail.
                                    customCoverUrl?.let { customCoverUrl2 ->
                                        body.audioCover = NewBundleCover(
                                            imageUrl = customCoverUrl2,
                                            thumbImageUrl = customCoverUrl2,
                                        )
                                    }
                                    mediaDuration?.let { mediaDuration2 ->
                                        body.duration = mediaDuration2.toDouble()
                                    }
                                }

                                "gif" -> {
                                    // Gif and image items reuse assetUrl as their cover field. Any
                                    // other mediaType gets only the base fields.
                                    body.assetUrl = assetUrl
                                    body.gifCover = assetUrl
                                }
                                "image" -> {
                                    body.assetUrl = assetUrl
                                    body.imageCoverUrl = assetUrl
                                }
                            }
                        }
                    }
                }

            // Map tags/release forms body
            val tagsReleaseFormsBody = selectedForms?.map { sel: SelectedTagsAndReleaseForms ->
                if (sel.type == "creator") TagsReleaseFormsBody.TagsBody(sel.type, sel.id)
                else TagsReleaseFormsBody.ReleaseFormsBody(sel.type, sel.id.toInt())
            }

            // The leading arguments are positional and must follow NewBundleMessageBody's
            // parameter order; the reply id and expiry are passed by name.
            val body = NewBundleMessageBody(
                text, isLocked, price, validBundleMedias, tagsReleaseFormsBody, composedMessage.crawlData,
                requestId, conversationId,
                replyMessageId = replyMessageId,
                expireDate = expiryDate
            )
            // The mapped send call is wrapped with a result handler, and it is then paired with a
            // callback holding the sender, the request id and the composed message before execute
            // runs it.
            val request = SingleWithHandler(
                repository.api.sendBundleMessage(body).transform(BundleMappers.sendBundleMapper),
                SendResultHandler(28),
                null
            )
            val callback = SentMessageCallback(sender, requestId, composedMessage, 23)
            model.execute(SingleWithCallback(request, callback, 1))
        }
        // This runs after both branches, so the composer state update follows an edit as well as a
        // new send.
        model.updateState(ComposerStateUpdate(10, model))
        return Unit
    }

    /**
     * Kind 25 body: the captures are the upload event, the composer model and the media being
     * uploaded. The list built for the event replaces the state's media list.
     */
    private fun applyUploadProgress(arg: Any?): Any {
        val progress = first as UploadMediaProgress
        val model = second as MessageComposerViewModel
        val mediaId = (third as ComposerMedia).id
        val state = arg as ComposerState

        val list = when (progress) {
            is UploadMediaProgress.EmptyProgress -> {
                // An empty progress event resets the upload state and leaves the list as it is.
                model.resetUploadState()
                state.selectedMediaInMessageLists
            }

            is UploadMediaProgress.UploadMediaUpdate -> {
                // Only the item whose id matches gets its progress updated; for example, an event
                // with progress 40 sets that item's uploadProgress to 40.
                state.selectedMediaInMessageLists.map { media ->
                    if (media.id == mediaId) {
                        media.copy(
                            uploadProgress = progress.progress,
                        )
                    } else media
                }
            }

            is UploadMediaProgress.UploadMediaCanceled -> {
                model.resetUploadState()
                // A canceled upload resets the upload state and removes the item from the
                // selection.
                state.selectedMediaInMessageLists.filter { it.id != mediaId }
            }

            is UploadMediaProgress.UploadMediaFailed -> {
                // A failure shows the error message, resets the upload state and removes the item,
                // the same as a cancel.
                model.snackbar.showError(
                    model.strings.context.getString(R.string.message_error_upload_media_failed)
                )
                model.resetUploadState()
                state.selectedMediaInMessageLists.filter { it.id != mediaId }
            }

            is UploadMediaProgress.UploadMediaSuccess -> {
                state.selectedMediaInMessageLists.map {
                    if (it.id == mediaId) {
                        // Success pins progress at 100 and rebuilds the file name from the event,
                        // so filename "abc" with extension "mp4" gives "abc.mp4".
                        val uploadedMedia = it.copy(
                            mediaProcessStatus = MediaBundleProcessStatus.PROCESSING,
                            uploadProgress = 100,
                            fileValue = "${progress.filename}.${progress.extension}"
                        )

                        // Start server-side processing of the uploaded file
                        when (uploadedMedia.mediaType) {
                            "image", "gif" -> {
                                // Processing starts only when uploadAssetUrl is set. Image and gif
                                // items share the image processing endpoint, and each subscription
                                // gets a pair of callbacks bound to the model and this copied
                                // item.
                                uploadedMedia.uploadAssetUrl
                                    ?.let { asset ->
                                        model.subscribe(
                                            model.imageProcessing.repository.api
                                                .processImage(ProcessImageBody(asset))
                                                .transform(MessageMappers.processImageMapper),
                                            ComposerMediaCallback(model, uploadedMedia, 9),
                                            ComposerMediaCallback(model, uploadedMedia, 10)
                                        )
                                    }
                            }

                            "video" -> {
                                // Video goes to the video processing API with false as its second
                                // argument.
                                uploadedMedia.uploadAssetUrl
                                    ?.let { asset ->
                                        model.subscribe(
                                            model.videoProcessing.api
                                                .processVideo(asset, false)
                                                .transform(VideoMappers.processVideoMapper),
                                            ComposerMediaCallback(model, uploadedMedia, 11),
                                            ComposerMediaCallback(model, uploadedMedia, 12)
                                        )
                                    }
                            }

                            "audio" -> {
                                // Audio uses the audio processing endpoint. Any other mediaType
                                // starts no processing.
                                uploadedMedia.uploadAssetUrl
                                    ?.let { asset ->
                                        model.subscribe(
                                            model.audioProcessing.repository.api
                                                .processAudio(ProcessAudioBody(asset))
                                                .transform(AudioMappers.processAudioMapper),
                                            ComposerMediaCallback(model, uploadedMedia, 13),
                                            ComposerMediaCallback(model, uploadedMedia, 14)
                                        )
                                    }
                            }
                        }
                        // The PROCESSING copy goes into the list whether or not a request started.
                        uploadedMedia
                    } else it
                }
            }
        }

        // The mapped list is copied into a new ArrayList before it is assigned to the state.
        state.selectedMediaInMessageLists = ArrayList(list)
        return Unit
    }

    /**
     * Kind 28 body: writes a generated video preview result into the matching item and recomputes
     * the send state.
     */
    private fun applyGeneratedPreview(arg: Any?): Any {
        val model = first as MessageComposerViewModel
        val selectedMedia = second as ComposerMedia
        val generatedPreview = third as GeneratedPreviewResult
        val state = arg as ComposerState

        // update media object with cover and duration
        val list = state.selectedMediaInMessageLists.map { media ->
            if (media.id == selectedMedia.id) {
                // The first preview becomes the asset URL and the cover, and it is the only cover
                // marked selected. With no previews, both URLs become null and the cover list is
                // empty. The duration is widened to Double.
                val previews = generatedPreview.previews
                media.copy(
                    mediaProcessStatus = MediaBundleProcessStatus.DONE,
                    mediaDuration = generatedPreview.duration.toDouble(),
                    assetUrl = previews.firstOrNull()?.path,
                    coverType = "GENERATED",
                    coverValue = previews.firstOrNull()?.path,
                    generatedPreviewCovers = previews
                        .mapIndexed { index, previewCover: VideoGeneratedPreviewResponse ->
                            SelectedVideoMediaCover(
                                previewCover.path,
                                index == 0
                            )
                        }
                )
            } else media
        }

        state.selectedMediaInMessageLists = ArrayList(list)
        // The send state is computed from the state after the list has been replaced, so it sees
        // the DONE status.
        state.sendState = model.computeSendState(state)
        return Unit
    }

    /**
     * Dispatches on kind. Every branch casts its captures and arg unchecked, and each returns Unit
     * except kind 8, which returns its call's result.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Wraps onEvent in an observer, hands it to owner.lifecycle.a, and returns a disposer
        // holding onDispose, the owner and that same observer. arg is only cast.
        0 -> {
            val owner = first as LifecycleOwner
            val onEvent = second as (Any?) -> Any?
            val onDispose = third as () -> Any?
            arg as DisposableScope
            val observer = LifecycleCallbackObserver(onEvent, 0)
            owner.lifecycle.a(observer)
            ObserverDisposer(onDispose, owner, observer, 0)
        }

        // Release form upload progress follows the same pattern as the composer upload: update
        // progress, remove the item on failure or cancel, and mark it DONE on success.
        1 -> {
            val progress = first as ReleaseFormUploadProgress
            val model = second as AddReleaseFormViewModel
            val mediaId = (third as ReleaseFormMedia).id
            val state = arg as ReleaseFormState
            val list = when (progress) {
                is ReleaseFormUploadUpdate -> state.media.map { media ->
                    if (media.id == mediaId) media.copy(progress = progress.progress) else media
                }

                is ReleaseFormUploadFailed -> {
                    // Failure, cancel and success all call withState with the same callback before
                    // the list is rebuilt. A progress update does not.
                    model.snackbar.showError(
                        model.strings.context.getString(R.string.message_error_upload_release_form_failed)
                    )
                    model.withState(ReleaseFormCallback(model, 0))
                    state.media.filter { it.id != mediaId }
                }

                is ReleaseFormUploadCanceled -> {
                    model.withState(ReleaseFormCallback(model, 0))
                    state.media.filter { it.id != mediaId }
                }

                is ReleaseFormUploadSuccess -> {
                    model.withState(ReleaseFormCallback(model, 0))
                    state.media.map { media ->
                        if (media.id == mediaId) {
                            // For example, fileName "form" with extension "pdf" stores "form.pdf"
                            // as the name and "pdf" as the extension.
                            val extension = progress.extension
                            media.copy(
                                status = ReleaseFormUploadStatus.DONE,
                                progress = 100,
                                fileName = "${progress.fileName}.$extension",
                                extension = extension
                            )
                        } else media
                    }
                }
            }
            state.media = ArrayList(list)
            Unit
        }

        // documentType selects the slot to fill. Any value other than the three listed changes
        // nothing and starts no upload.
        2 -> {
            val documentType = first as String
            val document = second as PickedDocument
            val model = third as AddReleaseFormViewModel
            val uploader = model.uploader
            val state = arg as ReleaseFormState
            when (documentType) {
                "doc_back" -> {
                    state.backDocument = document
                    // The upload uses the document as read back from model.viewState, not the
                    // local one, and it starts only when that document is non-null.
                    val back = (model.viewState as ReleaseFormState).backDocument
                    if (back != null) {
                        model.updateState(FormStepUpdate(22))
                        model.subscribeUpload(
                            uploader.upload(DocumentUploadRequest(back.uri, back.name)),
                            ReleaseFormCallback(model, 1),
                            ReleaseFormCallback(model, 2)
                        )
                    }
                }

                "face_and_doc" -> {
                    // The face slot also sets faceSelected before it reads the state back.
                    state.faceDocument = document
                    state.faceSelected = true
                    val face = (model.viewState as ReleaseFormState).faceDocument
                    if (face != null) {
                        model.updateState(FormStepUpdate(24))
                        model.subscribeUpload(
                            uploader.upload(DocumentUploadRequest(face.uri, face.name)),
                            ReleaseFormCallback(model, 5),
                            ReleaseFormCallback(model, 6)
                        )
                    }
                }

                "doc_image_front" -> {
                    // The front slot also sets frontSelected, then follows the same read-back and
                    // upload steps with its own callback pair.
                    state.frontDocument = document
                    state.frontSelected = true
                    val front = (model.viewState as ReleaseFormState).frontDocument
                    if (front != null) {
                        model.updateState(FormStepUpdate(23))
                        model.subscribeUpload(
                            uploader.upload(DocumentUploadRequest(front.uri, front.name)),
                            ReleaseFormCallback(model, 3),
                            ReleaseFormCallback(model, 4)
                        )
                    }
                }
            }
            Unit
        }

        // Switches the story dialog to cover selection and keeps at most six covers, with only the
        // first flagged as selected. For example, ten covers become indexes 0 to 5, and only index
        // 0 is selected.
        3 -> {
            val model = first as AddToStoryDialogViewModel
            val media = second as StoryMedia
            val covers = third as CloudCoversResult
            val state = arg as StoryDialogState
            state.setStep(StoryStep.COVER_SELECTION)
            state.headerText = model.headerTexts.current()
            val coverList = covers.covers.mapIndexed { index, cover: MediaCloudVideoPreviewCover ->
                SelectedVideoMediaCover(cover.path, index == 0)
            }
            state.selectedMedia = media.copy(
                mediaProcessStatus = MediaBundleProcessStatus.DONE,
                generatedPreviewCovers = coverList.take(6),
                videoDuration = covers.duration
            )
            Unit
        }

        // Same steps as kind 3, but the covers and duration come from an uploaded-covers result.
        4 -> {
            val model = first as AddToStoryDialogViewModel
            val media = second as StoryMedia
            val covers = third as UploadedCoversResult
            val state = arg as StoryDialogState
            state.setStep(StoryStep.COVER_SELECTION)
            state.headerText = model.headerTexts.current()
            val coverList = covers.covers.mapIndexed { index, cover: MediaCloudVideoPreviewCover ->
                SelectedVideoMediaCover(cover.path, index == 0)
            }
            state.selectedMedia = media.copy(
                mediaProcessStatus = MediaBundleProcessStatus.DONE,
                generatedPreviewCovers = coverList.take(6),
                videoDuration = covers.duration
            )
            Unit
        }

        // Items are added in call order: list content always, then the header only when it is
        // enabled and has items, then the footer unless hideFooter is set.
        5 -> {
            val listState = first as PickerListState
            val onSelect = second as (Any?) -> Any?
            val footerCallbacks = third as FooterCallbacks
            val scope = arg as LazyItemsScope
            scope.item(content = ComposableBlock(ListItemContent(listState, onSelect, 1), true, 1667529667))
            if (listState.headerEnabled && !listState.headerItems.isEmpty()) {
                scope.item(content = ComposableBlock(HeaderContent(listState, 1), true, 482016798))
            }
            if (!listState.hideFooter) {
                scope.item(
                    content = ComposableBlock(FooterContent(listState, onSelect, footerCallbacks), true, -1447350379)
                )
            }
            Unit
        }

        // Stores a labeled custom action in the semantics config. The action is a BoundAction
        // holding the coroutine scope and the target.
        6 -> {
            val label = first as String
            val scope = second as CoroutineScope
            val target = third as ActionTarget
            val receiver = arg as SemanticsReceiver
            val action = BoundAction(14, scope, target)
            val key = SemanticsKeys.customAction
            (receiver as SemanticsConfig).set(key, LabeledAction(label, action))
            Unit
        }

        // The new value flips the captured previous state, not arg. That same value is written to
        // the state and published together with the user id.
        7 -> {
            val previous = first as BlockDialogState
            val model = second as BlockUserDialogViewModel
            val userId = third as String
            val state = arg as BlockDialogState
            val checked = !previous.checked
            state.checked = checked
            model.blockUserBus.toggleSubject.onNext(BlockToggleEvent(userId, checked))
            Unit
        }

        // Forwards the captured broadcaster, the two codec settings and the signaler argument to
        // Broadcaster.a, and returns its result.
        8 -> Broadcaster.a(
            first as Broadcaster,
            second as AudioCodecSettings,
            third as VideoCodecSettings,
            arg as ISignaler
        )

        // One scroll animation frame. The delta is sign-adjusted, converted to an offset and
        // dispatched, and the consumed amount is converted back with the same sign. For example, a
        // delta of 10 with only 4 consumed cancels the job, while full consumption lets the
        // animation go on.
        9 -> {
            val scrollController = first as ScrollController
            val job = second as Job
            val deltaHolder = third as ScrollDeltaHolder
            val delta = arg as Float
            // The sign is +1 when reverseDirection is set and -1 otherwise. Multiplying by it
            // again after dispatch restores the caller's direction for the comparison.
            val sign = if (scrollController.reverseDirection) 1.0f else -1.0f
            val scaled = sign * delta
            val dispatcher = scrollController.scrollDispatcher
            val offset = dispatcher.reverseIfNeeded(dispatcher.toOffset(scaled))
            val target = deltaHolder.dispatcher
            val consumed = dispatcher.toFloat(
                dispatcher.reverseIfNeeded(target.dispatchScroll(target.scrollScope, offset, 1))
            ) * sign
            if (abs(consumed) < abs(delta)) {
                job.cancel("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)")
            }
            Unit
        }

        // Stores a list action for the groups, records the groups on the model, and then refreshes
        // the menu.
        10 -> {
            val groups = first as List<Any?>
            val model = second as ConversationMenuViewModel
            val conversationId = third as String
            val state = arg as ConversationMenuState
            val callback = MenuCallback(model, groups, conversationId, 5)
            state.pendingAction = ListAction(groups, callback)
            model.selectedGroups = groups
            model.refreshMenu()
            Unit
        }

        // Besides the pending action, only the menu item titled exactly "Groups" gets a new action
        // bound to these groups. Every other item is kept unchanged.
        11 -> {
            val groups = first as ArrayList<Any?>
            val model = second as ConversationMenuViewModel
            val conversationId = third as String
            val state = arg as ConversationMenuState
            val callback = GroupMenuCallback(model, groups, conversationId, 0)
            state.pendingAction = ListAction(groups, callback)
            state.menuItems = state.menuItems.map { item: ConversationMenuItem ->
                if (item.title == "Groups") {
                    val groupCallback = GroupMenuCallback(model, groups, conversationId, 1)
                    item.copy(action = ListAction(groups, groupCallback))
                } else item
            }
            Unit
        }

        // Draws a text field. At most one highlight is drawn, then the paragraph is painted,
        // clipped when the layout overflows. Nothing is drawn while layoutResult is null.
        12 -> {
            val drawState = first as TextFieldDrawState
            val textValue = second as TextValue
            val offsetMapper = third as OffsetMapper
            val drawScope = arg as DrawScopeValue
            val layout = drawState.layoutResult()
            if (layout != null) {
                val canvas = drawScope.drawContext().canvas()
                val primaryRange = (drawState.primaryRangeState.value as TextRangeValue).packed
                val secondaryRange = (drawState.secondaryRangeState.value as TextRangeValue).packed
                val data = layout.data
                val paragraph = data.paragraph
                val input = data.input
                val paint = drawState.highlightPaint
                val highlightColor = drawState.highlightColor
                // The highlight priority is the primary range, then the secondary range, then the
                // field's own selection. Each range is mapped to transformed offsets, and a range
                // that maps to equal ends draws nothing.
                if (!TextRangeValue.isCollapsed(primaryRange)) {
                    paint.updateColor(highlightColor)
                    val start = offsetMapper.toTransformed(TextRangeValue.start(primaryRange))
                    val end = offsetMapper.toTransformed(TextRangeValue.end(primaryRange))
                    if (start != end) {
                        canvas.drawPath(data.pathForRange(start, end), paint)
                    }
                } else if (!TextRangeValue.isCollapsed(secondaryRange)) {
                    // 16L is the packed "unspecified" color
                    val styleColor = input.style.color()
                    val resolved = if (styleColor != 16L) styleColor else ColorValue.UNSPECIFIED
                    // The secondary range uses the text style color at 20% of its own alpha, so an
                    // opaque color draws at alpha 0.2.
                    paint.updateColor(ColorValue.withAlpha(resolved, ColorValue.alpha(resolved) * 0.2f))
                    val start = offsetMapper.toTransformed(TextRangeValue.start(secondaryRange))
                    val end = offsetMapper.toTransformed(TextRangeValue.end(secondaryRange))
                    if (start != end) {
                        canvas.drawPath(data.pathForRange(start, end), paint)
                    }
                } else if (!TextRangeValue.isCollapsed(textValue.selection)) {
                    paint.updateColor(highlightColor)
                    val selection = textValue.selection
                    val start = offsetMapper.toTransformed(TextRangeValue.start(selection))
                    val end = offsetMapper.toTransformed(TextRangeValue.end(selection))
                    if (start != end) {
                        canvas.drawPath(data.pathForRange(start, end), paint)
                    }
                }
                // Clipping applies only when the layout reports visual overflow and input.overflow
                // is not 3.
                val clip = data.hasVisualOverflow() && input.overflow != 3
                if (clip) {
                    // Pack the integer layout size into a float size for the clip rectangle
                    val size = data.size
                    // data.size packs the width in the high 32 bits and the height in the low 32
                    // bits. For example, 0x0000012C000000C8 is width 300 and height 200, and the
                    // rect size packs the float bit patterns in the same layout.
                    val width = (size shr 32).toInt().toFloat()
                    val height = (size and 0xffffffffL).toInt().toFloat()
                    val rect = RectFactory.fromOffsetAndSize(
                        0L,
                        (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
                    )
                    // The save here is paired with the restore in finally, so the canvas is
                    // restored even when painting throws.
                    canvas.save()
                    canvas.clipRect(rect)
                }
                val spanStyle = input.style.spanStyle
                val foreground = spanStyle.foreground
                // Missing decoration, shadow and draw style fall back to NONE, NONE and FillStyle.
                val decoration = spanStyle.decoration ?: TextDecorationValue.NONE
                val shadow = spanStyle.shadow ?: ShadowValue.NONE
                val drawStyle = spanStyle.drawStyle ?: FillStyle
                try {
                    val brush = foreground.brush()
                    if (brush != null) {
                        // A brush takes precedence over a solid color. An unspecified foreground
                        // paints with alpha 1 with a brush, or with the unspecified color without
                        // one.
                        ParagraphPainter.paintWithBrush(
                            paragraph, canvas, brush,
                            if (foreground !== UnspecifiedForeground) foreground.alpha() else 1.0f,
                            shadow, decoration, drawStyle
                        )
                    } else {
                        val color = if (foreground !== UnspecifiedForeground) foreground.color() else ColorValue.UNSPECIFIED
                        ParagraphPainter.paintWithColor(paragraph, canvas, color, shadow, decoration, drawStyle)
                    }
                } finally {
                    if (clip) {
                        canvas.restore()
                    }
                }
            }
            Unit
        }

        // One frame of a value animation. It scrolls by the change since the last frame, then
        // records the new value and velocity. For example, a previous value of 100 and a current
        // value of 130 give a delta of 30; if only 29.4 is consumed, the gap of 0.6 exceeds 0.5
        // and the animation is cancelled.
        13 -> {
            val previous = first as MutableFloat
            val consumer = second as ScrollConsumer
            val velocity = third as MutableFloat
            val scope = arg as AnimationScope
            val delta = (scope.valueState.value as Number).toFloat() - previous.value
            val consumed = consumer.scrollBy(delta)
            previous.value = (scope.valueState.value as Number).toFloat()
            velocity.value = (scope.converter.fromVector.invoke(scope.velocityVector) as Number).toFloat()
            if (abs(delta - consumed) > 0.5f) {
                scope.cancelAnimation()
            }
            Unit
        }

        // Builds a context menu from the entries in order. Standard items always get a label, and
        // they get an icon only when iconRes is non-zero.
        14 -> {
            val menuItems = first as MenuItems
            val context = second as Context?
            val menuState = third as MenuState
            val builder = arg as MenuBuilder
            val items = menuItems.items
            val size = items.size
            var i = 0
            while (i < size) {
                val entry = items[i] as MenuEntry
                if (entry is StandardMenuItem) {
                    val label = MenuLabel(entry, 1)
                    val icon = if (entry.iconRes != 0) {
                        ComposableBlock(MenuIcon(entry, 1), true, -1930700965)
                    } else null
                    builder.addItem(label, icon, BoundAction(23, entry, menuState))
                } else if (entry is ClassifierMenuItem) {
                    // Classifier items are added only on API 28 or higher with a non-null context;
                    // otherwise they are skipped.
                    if (Build.VERSION.SDK_INT >= 28) {
                        if (context != null) {
                            val index = entry.actionIndex
                            val classification: TextClassification = entry.classification
                            // A negative actionIndex stands for the classification itself. Any
                            // other value indexes classification.actions, which throws when it is
                            // out of range.
                            if (index < 0) {
                                val label = MenuLabel(classification, 4)
                                val drawable: Drawable? = classification.icon
                                val icon = if (drawable != null) {
                                    ComposableBlock(MenuIcon(drawable, 4), true, -1123224187)
                                } else null
                                builder.addItem(label, icon, ContextAction(22, context, classification))
                            } else {
                                val action: RemoteAction = classification.actions[index]
                                val isFirst = index == 0
                                val label = MenuLabel(action, 5)
                                // The first remote action always gets an icon. Later ones get one
                                // only when shouldShowIcon is true.
                                val icon = if (!isFirst && !action.shouldShowIcon()) {
                                    null
                                } else {
                                    ComposableBlock(MenuIcon(action, 5), true, -1261173016)
                                }
                                builder.addItem(label, icon, RemoteActionInvoker(action, 25))
                            }
                        }
                    }
                } else if (entry is MenuSeparator) {
                    // A separator is added straight to builder.entries, with no label or action.
                    builder.entries.add(SeparatorItem)
                }
                i++
            }
            Unit
        }

        // Stores the search text, then passes the result and its next page to the model's state
        // update.
        15 -> {
            val searchText = first as String
            val model = second as DiscountsSummaryViewModel
            val result = third as DiscountsSummaryResult
            val state = arg as DiscountsSummaryState
            state.searchText = searchText
            val nextPage = result.nextPage
            model.updateState(DiscountsPageUpdate(result, model, nextPage, 0))
            Unit
        }

        // Ends a drag: it feeds in the last pointer change, computes the velocity bounded by the
        // maximum fling velocity on both axes, clears both axis trackers, and reports the stop.
        16 -> {
            val tracker = first as VelocityTracker2D
            val yTracker = tracker.yTracker as AxisVelocityTracker
            val xTracker = tracker.xTracker as AxisVelocityTracker
            val pointerNode = second as PointerNode
            val dragNode = third as DragNode
            VelocityTracking.addPointerInput(tracker, arg as PointerChange, 0L)
            val node = pointerNode as ModifierNodeImpl
            val maxVelocity = NodeUtils.requireLayoutNode(node).viewConfiguration.maximumFlingVelocity()
            val maximum = VelocityFactory.create(maxVelocity, maxVelocity)
            // Throws when either axis of the maximum is not greater than zero, and this includes
            // NaN.
            if (!(VelocityValue.x(maximum) > 0.0f) || !(VelocityValue.y(maximum) > 0.0f)) {
                Checks.throwIllegalArgument(
                    "maximumVelocity should be a positive value. You specified=" + VelocityValue.format(maximum)
                )
            }
            val velocity = VelocityFactory.create(
                xTracker.calculateVelocity(VelocityValue.x(maximum)),
                yTracker.calculateVelocity(VelocityValue.y(maximum))
            )
            // Clearing the samples, the indexes and the last position means the next gesture
            // starts with no history from this one.
            xTracker.samples.fill(null)
            xTracker.index = 0
            yTracker.samples.fill(null)
            yTracker.index = 0
            tracker.lastPosition = 0L
            val channel = dragNode.dragEvents
            // The stop event is sent only when a drag channel exists. NaN velocity components
            // become 0, and trySend does not suspend, so an event that cannot be delivered is
            // dropped.
            if (channel != null) {
                val sanitized = VelocityFactory.create(
                    if (VelocityValue.x(velocity).isNaN()) 0.0f else VelocityValue.x(velocity),
                    if (VelocityValue.y(velocity).isNaN()) 0.0f else VelocityValue.y(velocity)
                )
                channel.trySend(DragStoppedEvent(sanitized))
            }
            Unit
        }

        // While looking ahead, the offset is the anchor position of the target value; otherwise it
        // is the current offset. A horizontal orientation moves x, and only a vertical orientation
        // moves y.
        17 -> {
            val layoutScope: LookaheadAware = first as LayoutScopeImpl
            val node = second as ScrollOffsetNode
            val placeable = third as PlaceableItem
            val placement = arg as PlacementScopeImpl
            val lookingAhead = layoutScope.isLookingAhead()
            val scrollState = node.scrollState
            val offset = if (lookingAhead) {
                scrollState.anchors().positionOf((node.scrollState.targetValueState as ObservableState).value)
            } else {
                scrollState.requireOffset()
            }
            val orientation = node.orientation
            val x = if (orientation == ScrollOrientation.Horizontal) offset else 0.0f
            val y = if (orientation != ScrollOrientation.Vertical) 0.0f else offset
            // lookaheadPlacement is set only for the duration of the place call and is cleared
            // right after it.
            placement.lookaheadPlacement = true
            PlacementScopeImpl.place(placement, placeable, RoundingHelper.toPixels(x), RoundingHelper.toPixels(y))
            placement.lookaheadPlacement = false
            Unit
        }

        // Validates the display name in order: empty, then a false result from regex.b, then a
        // length of 3 to 50 inclusive. For example, "ab" passing the regex gets the range error,
        // and a 50-character name clears the error. Every path calls refreshSaveState.
        18 -> {
            val displayName = first as String
            val model = second as EditProfileViewModel
            val strings = model.strings
            val regex = third as Regex
            val state = arg as EditProfileState
            state.displayName = displayName
            if (displayName.length == 0) {
                state.displayNameError = strings.context.getString(R.string.edit_profile_display_name_empty)
                model.refreshSaveState()
            } else if (!regex.b(displayName)) {
                state.displayNameError = strings.context.getString(R.string.display_name_invalid)
                model.refreshSaveState()
            } else {
                val length = displayName.length
                if (length >= 3 && length <= 50) {
                    state.displayNameError = null
                    model.refreshSaveState()
                } else {
                    state.displayNameError =
                        strings.context.getString(R.string.display_name_range_invalid, "3", "50")
                    model.refreshSaveState()
                }
            }
            Unit
        }

        // Replaces the items rather than appending them, and the count text is the size of this
        // page's discount list.
        19 -> {
            val searchText = first as String
            val page = second as DiscountsPage
            val model = third as FanDiscountsViewModel
            val state = arg as FanDiscountsState
            state.searchText = searchText
            state.items = page.discounts.map { model.toDisplayable(it as FanDiscount) }
            state.countText = model.countFormatter.format(page.discounts.size)
            // No further page once the list is empty or the page number stops advancing
            val nextPage = if (state.items.isEmpty() || page.nextPage <= state.nextPage) -1 else page.nextPage
            // The comparison above reads the old nextPage before it is overwritten. For example,
            // an old value of 2 with page.nextPage 3 stores 3, while page.nextPage 2 stores -1.
            state.nextPage = nextPage
            Unit
        }

        // Merges fetched creators with the state: a creator whose id is already in the state keeps
        // the existing object, in the fetched order. An empty result sets nextPage to -1.
        20 -> {
            val state = first as CamJamState
            val query = second as String
            val model = third as GoLiveViewModel
            val result = arg as CamJamCreatorsResult
            val nextPage = result.nextPage
            val creators = result.creators.map { creator: CamJamCreator ->
                state.creators.firstOrNull { it.id == creator.id } ?: creator
            }
            val updated = state.copy(
                creators = creators,
                query = query,
                nextPage = if (!result.creators.isEmpty()) nextPage else -1
            )
            // The same updated copy is passed twice to publishState.
            ViewModelHelpers.publishState(model, updated, updated)
            Unit
        }

        // Appends to the captured list every follower except the toggled one, and then the toggled
        // one only if it is checked. For example, followers A, B and C with B checked give A, C,
        // B; unchecked, they give A, C.
        21 -> {
            val selected = first as ArrayList<DisplayableMmFollower>
            val follower = second as DisplayableMmFollower
            val model = third as MassMessageMembersViewModel
            val state = arg as MassMessageMembersState
            selected.addAll(state.followers.filter { (it as DisplayableMmFollower).id != follower.id })
            if (follower.checked) {
                selected.add(follower)
            }
            model.updateState(ListStateUpdate(13, selected, model))
            Unit
        }

        // arg is only cast. The pending file id is updated before the change event with the id and
        // name is emitted.
        22 -> {
            val model = first as MediaCloudFileDetailsViewModel
            val fileId = second as String
            val fileName = third as String
            arg as Boolean
            model.pendingFileId.update(fileId)
            model.fileEvents.changes.onNext(FileChangeEvent(fileId, fileName))
            Unit
        }

        23 -> sendMessage(arg)

        // Writes uploaded covers into the matching item: the first cover becomes the asset URL and
        // the cover value. Unlike kind 28, coverType and the duration are left unchanged.
        24 -> {
            val model = first as MessageComposerViewModel
            val selectedMedia = second as ComposerMedia
            val covers = third as UploadedCoversResult
            val state = arg as ComposerState
            val list = state.selectedMediaInMessageLists.map { media ->
                if (media.id == selectedMedia.id) {
                    val coverList = covers.covers
                    media.copy(
                        mediaProcessStatus = MediaBundleProcessStatus.DONE,
                        assetUrl = coverList.firstOrNull()?.path,
                        coverValue = coverList.firstOrNull()?.path,
                        generatedPreviewCovers = coverList.mapIndexed { index, cover: MediaCloudVideoPreviewCover ->
                            SelectedVideoMediaCover(cover.path, index == 0)
                        }
                    )
                } else media
            }
            state.selectedMediaInMessageLists = ArrayList(list)
            state.sendState = model.computeSendState(state)
            Unit
        }

        25 -> applyUploadProgress(arg)

        // An audio processing result marks the item DONE and sets its duration.
        26 -> {
            val model = first as MessageComposerViewModel
            val selectedMedia = second as ComposerMedia
            val result = third as AudioProcessResult
            val state = arg as ComposerState
            val list = state.selectedMediaInMessageLists.map { media ->
                if (media.id == selectedMedia.id) {
                    media.copy(
                        mediaProcessStatus = MediaBundleProcessStatus.DONE,
                        mediaDuration = result.duration
                    )
                } else media
            }
            state.selectedMediaInMessageLists = ArrayList(list)
            state.sendState = model.computeSendState(state)
            Unit
        }

        // An image processing result marks the item DONE and replaces its asset URL with the
        // processed URL.
        27 -> {
            val model = first as MessageComposerViewModel
            val selectedMedia = second as ComposerMedia
            val result = third as ImageProcessResult
            val state = arg as ComposerState
            val list = state.selectedMediaInMessageLists.map { media ->
                if (media.id == selectedMedia.id) {
                    media.copy(
                        mediaProcessStatus = MediaBundleProcessStatus.DONE,
                        assetUrl = result.url
                    )
                } else media
            }
            state.selectedMediaInMessageLists = ArrayList(list)
            state.sendState = model.computeSendState(state)
            Unit
        }

        28 -> applyGeneratedPreview(arg)

        else -> {
            // Every kind not listed above lands here, negative values included, and is read as a
            // video processing result that sets the duration and the processed file URL.
            val model = first as MessageComposerViewModel
            val selectedMedia = second as ComposerMedia
            val result = third as VideoProcessResult
            val state = arg as ComposerState
            val list = state.selectedMediaInMessageLists.map { media ->
                if (media.id == selectedMedia.id) {
                    media.copy(
                        mediaProcessStatus = MediaBundleProcessStatus.DONE,
                        mediaDuration = result.duration,
                        processedFileUrl = result.url
                    )
                } else media
            }
            state.selectedMediaInMessageLists = ArrayList(list)
            state.sendState = model.computeSendState(state)
            Unit
        }
    }
}
