package unnamed

import android.content.SharedPreferences
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.valvodor.loyalfanscreator.incomehistory.ui.IncomeHistoryViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.medialib.model.ProcessImageBody
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditAudioMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaCover
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveRoomSettings
import com.valvodor.loyalfanscreator.streaminglib.model.LiveStreamPrivacy
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.displaysettings.DisplaySettingsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.DiscountsSummaryViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.EditDiscountsSummaryViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel
import com.valvodor.loyalfanscreator.userlib.model.AppearanceType
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountsSummaryResult
import com.valvodor.loyalfanscreator.usersettingslib.model.DisplayableSettingsPrice
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel
import com.valvodor.loyalfanscreator.viewmodel.live.GoLiveSettingsViewModel

import java.util.Locale
import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
/* only commented-out library-copy cases name it
import kotlinx.coroutines.android.HandlerContext
*/
/* only commented-out library-copy cases name it
import kotlinx.coroutines.future.FutureKt
*/
import kotlinx.coroutines.launch

/**
 * Each caseIndex picks one handler. target and partner are its captured values, and value is the
 * call argument, and all three are cast to the types that case expects. Only cases 0, 9-11, 13, 14
 * and 16-19 have creators; the others (created by no file, or copies of library code) are commented
 * out in place, and any other caseIndex returns Unit.
 */
class DispatchingLambda3(
    val caseIndex: Int,
    val target: Any?,
    val partner: Any?
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val blockEvent = target as BlockEvent
                val viewModel = partner as ConversationMenuViewModel
                val state = value as ConversationMenuViewState
                val conversation = state.conversation
                if (conversation != null) {
                    // Only the exact type "block" counts as blocked. Any other event type marks
                    // the conversation unblocked.
                    conversation.block = blockEvent.type == "block"
                }
                // The menu is closed before the block update is applied.
                viewModel.onBackPressed()
                val isBlocked = blockEvent.type == "block"
                viewModel.updateState(MenuStateUpdate(viewModel, isBlocked, 3))
                Unit
            }
            /* created by no file
            1 -> {
                val conversation = target as Conversation
                val viewModel = partner as ConversationMenuViewModel
                val state = value as ConversationMenuState
                state.conversation = conversation
                viewModel.onBackPressed()
                Unit
            }
            */
            /* created by no file
            2 -> {
                val viewModel = target as ConversationsViewModel
                val partnerSlug = partner as String
                value as EmptyViewState
                // Only the first conversation with this partnerSlug is hidden. If none matches,
                // nothing happens.
                val conversation = viewModel.conversations.find {
                    it.partnerSlug == partnerSlug
                }
                if (conversation != null) {
                    viewModel.hideConversation(conversation)
                }
                Unit
            }
            */
            /* created by no file
            3 -> {
                val onAction = target as Function1<Any?, Any?>
                val request = partner as ImagePickerRequest
                val uploadObject = value as ImageUploadObject
                val requestCode = request.requestCode
                // The uploaded action is sent before the dismissed action, so the upload result is
                // handled before the picker goes away.
                onAction.invoke(ImageUploadedAction(requestCode, uploadObject))
                onAction.invoke(ImageUploadDismissedAction)
                Unit
            }
            */
            /* created by no file
            4 -> {
                val focusedHolder = target as MutableValueHolder
                val touchedHolder = partner as MutableValueHolder
                val focusChange = value as FocusChange
                focusedHolder.setValue(focusChange.isFocused())
                if (focusChange.isFocused()) {
                    // touchedHolder is only ever set to true here. Losing focus clears
                    // focusedHolder but never un-touches the field.
                    touchedHolder.setValue(true)
                }
                Unit
            }
            */
            /* created by no file
            5 -> {
                val result = target as DiscountsSummaryResult
                val viewModel = partner as DiscountsSummaryViewModel
                val state = value as DiscountsSummaryState
                val currentItems = state.items
                val newItems = result.discountsSummaryList.map {
                    viewModel.toSummaryItem(it)
                }
                // distinctBy keeps the first item seen for each id. Because currentItems come
                // first, an existing item wins over a newly fetched item with the same id.
                val mergedItems = (currentItems + newItems).distinctBy {
                    it.id
                }
                state.items = mergedItems
                // The count text is based on the merged, de-duplicated list, not on the size of
                // this page.
                state.countText = viewModel.countFormatter.formatCount(mergedItems.size)
                // Paging continues only when the list is non-empty and the server page moves
                // forward. For example, current page 2 with a result of 3 gives 3, while a result
                // of 2 gives -1, which stops further loading.
                state.nextPage = if (state.items.isNotEmpty() && result.nextPage > state.nextPage) result.nextPage else -1
                Unit
            }
            */
            /* created by no file
            6 -> {
                val settings = target as DisplaySettingsData
                val viewModel = partner as DisplaySettingsViewModel
                val state = value as DisplaySettingsState
                state.selection = settings.selection
                state.loading = false
                // Both the flag and the description depend on whether the current user has a
                // topPercent value.
                state.topPercentAvailable = viewModel.userProvider.currentUser().topPercent != null
                state.topPercentDescription = viewModel.displayStrings.context.getString(if (viewModel.userProvider.currentUser().topPercent != null) R.string.show_top_percent_badge_description else R.string.show_top_percent_badge_disable_description)
                val appearance = settings.appearance
                // An appearance that matches none of the three types leaves every selection flag
                // unchanged.
                if (appearance == AppearanceType.SYSTEM.type) {
                    state.systemSelected = true
                    state.systemOptionExpanded = false
                    state.manualSelected = false
                    state.manualOptionExpanded = false
                } else if (appearance == AppearanceType.DARK.type) {
                    state.systemSelected = false
                    state.systemOptionExpanded = false
                    state.manualOptionExpanded = false
                    state.darkSelected = true
                    state.manualSelected = true
                } else if (appearance == AppearanceType.LIGHT.type) {
                    state.systemOptionExpanded = false
                    state.manualOptionExpanded = false
                    state.darkSelected = false
                    state.manualSelected = true
                }
                Unit
            }
            */
            /* created by no file
            7 -> {
                val callback = target as DragCallback
                val node = partner as DraggableNode
                // The sign is flipped before the axis is taken, so reverseDirection inverts the
                // delta for both orientations.
                val scaledDelta = PackedOffset.scale((value as DragDeltaEvent).delta, if (node.reverseDirection) -1.0f else 1.0f)
                // The offset packs x in the high and y in the low 32 bits
                val axisDelta = java.lang.Float.intBitsToFloat((if (node.orientation == DragOrientation.Vertical) scaledDelta and 0xffffffffL else scaledDelta shr 32).toInt())
                // Kind 0 routes the delta through the holder's adjustDelta into its DragScope.
                // Every other kind passes the raw axis delta straight to a DeltaListener.
                when (callback.kind) {
                    0 -> {
                        val handler = callback.target as DragStateHolder
                        DragScope.dispatch(handler.dragScope as DragScope, handler.adjustDelta(axisDelta))
                    }
                    else -> (callback.target as DeltaListener).onDelta(axisDelta)
                }
                Unit
            }
            */
            /* created by no file
            8 -> {
                val pagerState = target as PagerDragState
                val selectedIndex = pagerState.selectedIndex
                val items = partner as List<*>
                // Only the low 32 bits of the packed value are read as the float delta, so just
                // the y part of the offset moves the pager.
                val delta = java.lang.Float.intBitsToFloat((value as PackedOffset).packedValue.toInt())
                val size = items.size
                val defaultItemSize = pagerState.defaultItemSize
                val itemSizes = pagerState.itemSizes
                val dragOffset = pagerState.dragOffset
                val itemCount = pagerState.itemCount
                // onItemCountChanged is called while itemCount still holds the old size, so it can
                // compare the old count with the new one. The count is updated only after that
                // call.
                if (size != itemCount.getInt()) {
                    pagerState.currentIndex()?.let { currentItem ->
                        pagerState.onItemCountChanged(currentItem.toInt(), size)
                    }
                    itemCount.setInt(size)
                }
                // The accumulated drag offset is kept within [minOffset, maxOffset] before it is
                // used to pick an index.
                dragOffset.setFloat(
                    RangeUtils.clamp(
                        dragOffset.getFloat() + delta,
                        pagerState.minOffset.getFloat(),
                        pagerState.maxOffset.getFloat()
                    )
                )
                pagerState.currentIndex()?.let { currentItem ->
                    var index: Int = currentItem
                    // Move past every item whose half-size the drag offset has crossed
                    if (dragOffset.getFloat() > 0.0f) {
                        var distance = 0.0f
                        // The index advances once the offset passes the midpoint of the next item.
                        // For example, with every item 100 wide and an offset of 60, the first
                        // threshold is 100 - 50 = 50, which is crossed. The next threshold is 200
                        // - 50 = 150, which is not, so the index moves by exactly one.
                        while (index + 1 < size) {
                            // A missing or null size entry falls back to defaultItemSize.
                            val itemSize = itemSizes.get(index + 1) as Float? ?: defaultItemSize
                            val halfSize = itemSize * 0.5f
                            distance += itemSize
                            if (dragOffset.getFloat() >= distance - halfSize) {
                                index++
                            } else break
                        }
                    } else if (dragOffset.getFloat() < 0.0f) {
                        var distance = 0.0f
                        // This mirrors the forward walk for negative offsets. With 100-wide items
                        // and an offset of -60, the index moves back by one.
                        for (position in currentItem - 1 downTo 0) {
                            val itemSize = itemSizes.get(position) as Float? ?: defaultItemSize
                            val halfSize = itemSize * 0.5f
                            distance -= itemSize
                            if (dragOffset.getFloat() <= distance + halfSize) {
                                index--
                            } else break
                        }
                    }
                    val selected = selectedIndex.getValue() as Int?
                    if (selected == null || index != selected) {
                        selectedIndex.setValue(index)
                    }
                }
                Unit
            }
            */
            9 -> {
                val progress = target as UploadMediaProgress
                val viewModel = partner as EditAudioMediaViewModel
                val state = value as EditAudioMediaViewState
                val media = state.audioMedia

                when (progress) {
                    is UploadMediaProgress.UploadMediaUpdate -> {
                        state.uploadProgress = progress.progress
                    }
                    is UploadMediaProgress.UploadMediaSuccess -> {
                        state.coverStatus = MediaBundleProcessStatus.PROCESSING
                        state.uploadProgress = 100
                        // The uploaded file name becomes the cover value with type "UPL" before
                        // processing starts. The processed-image handler in case 10 later sends
                        // these values to coverUpdater unchanged.
                        media.uploadCoverValue = "${progress.filename}.${progress.extension}"
                        media.uploadCoverType = "UPL"
                        val fileName = "${progress.filename}.${progress.extension}"
                        viewModel.launchRequest(
                            RxSchedulers.applySchedulers((viewModel.uploader.source as ProcessApi).api.processImage(ProcessImageBody(fileName))).map { ImageUrlPair(it.imageThumbs?.original, it.imageThumbs?.small) },
                            EditAudioMediaCallback(viewModel, 3)
                        )
                    }
                    is UploadMediaProgress.UploadMediaFailed -> {
                        // A failed or cancelled upload resets both the status and the progress, so
                        // the cover can be uploaded again.
                        state.coverStatus = MediaBundleProcessStatus.NONE
                        state.uploadProgress = 0
                    }
                    is UploadMediaProgress.UploadMediaCanceled -> {
                        state.coverStatus = MediaBundleProcessStatus.NONE
                        state.uploadProgress = 0
                    }
                    is UploadMediaProgress.EmptyProgress -> Unit
                }
                Unit
            }
            10 -> {
                val processedImage = target as ImageUrlPair
                val viewModel = partner as EditAudioMediaViewModel
                val state = value as EditAudioMediaViewState
                // This is the final step of the "UPL" path: the processed URL replaces the cover,
                // while the upload type and value set in case 9 stay in place.
                state.coverStatus = MediaBundleProcessStatus.DONE
                state.uploadProgress = 100
                val media = state.audioMedia
                media.coverUrl = processedImage.originalUrl
                viewModel.mediaStatusSource.update(media.id, media.coverUrl, media.uploadCoverType, media.uploadCoverValue, media.isLocked, media.allowDownload)
                Unit
            }
            11 -> {
                val file = target as MediaCloudFile
                val viewModel = partner as EditAudioMediaViewModel
                val state = value as EditAudioMediaViewState
                val media = state.audioMedia
                // A media cloud pick sets the cover directly with type "MC" and the file id. The
                // process status is left as it is.
                media.coverUrl = file.file
                media.uploadCoverType = "MC"
                media.uploadCoverValue = file.id
                viewModel.mediaStatusSource.update(media.id, media.coverUrl, media.uploadCoverType, media.uploadCoverValue, media.isLocked, media.allowDownload)
                Unit
            }
            /* created by no file
            12 -> {
                val viewModel: BaseViewModel = target as EditDiscountsSummaryViewModel
                val discount = partner as DiscountModel
                value as EmptyViewState
                viewModel.updateState(EditDiscountLambda(discount, 0))
                Unit
            }
            */
            13 -> {
                val binding = target as SettingsScreenBinding
                val fragment = partner as EditProfileFragment
                val text = value as String
                // Add is enabled for any non-empty text, including text that is only
                // whitespace.
                binding.actionButton.setEnabled(text.length > 0)
                fragment.updateTextLengthCounter(text)
                Unit
            }
            14 -> {
                val price = target as String
                val strings = (partner as EditProfileViewModel).eventBus
                val state = value as EditProfileViewState
                state.subscriptionPriceInput = price
                // The typed price is stored even when it is invalid. Empty or unparsable input
                // shows the empty-price message, and a parsed amount must lie within 1.0 to 50.0
                // inclusive.
                if (price.isEmpty()) {
                    state.subscriptionPriceInputError = strings.context.getString(R.string.subscription_price_empty)
                    state.updateSubscriptionPriceButtonEnabled = false
                } else {
                    try {
                        val amount = price.toDouble()
                        if (amount < 1.0 || amount > 50.0) {
                            state.subscriptionPriceInputError = strings.context.getString(R.string.subscription_price_invalid, "1.0", "50.0")
                            state.updateSubscriptionPriceButtonEnabled = false
                        } else {
                            state.subscriptionPriceInputError = null
                            state.updateSubscriptionPriceButtonEnabled = true
                        }
                    } catch (e: NumberFormatException) {
                        AppLogger.logError(e)
                        state.subscriptionPriceInputError = strings.context.getString(R.string.subscription_price_empty)
                        state.updateSubscriptionPriceButtonEnabled = false
                    }
                }
                Unit
            }
            /* created by no file
            15 -> {
                val user = target as User
                val viewModel = partner as EditProfileViewModel
                val state = value as EditProfileState
                // avatarUrl is null when the user has no profile photo or no images.
                val avatarUrl = user.profilePhoto?.images?.small
                state.avatarUrl = avatarUrl
                state.slug = user.slug
                state.name = user.name
                viewModel.coverPhoto.publish(CoverPhotoSource(user.coverPhotoUrl, CoverPhotoOrigin.FROM_PROFILE))
                Unit
            }
            */
            16 -> {
                val progress = target as UploadMediaProgress
                val viewModel = partner as EditVideoMediaViewModel
                val state = value as EditVideoMediaViewState
                val media = state.videoMedia

                when (progress) {
                    is UploadMediaProgress.UploadMediaUpdate -> {
                        state.uploadProgress = progress.progress
                    }
                    is UploadMediaProgress.UploadMediaSuccess -> {
                        state.coverStatus = MediaBundleProcessStatus.PROCESSING
                        state.uploadProgress = 100
                        // The uploaded file name becomes the cover value with type "UPL" before
                        // processing starts. The processed-image handler in case 17 later sends
                        // these values to coverUpdater.
                        media.uploadCoverValue = "${progress.filename}.${progress.extension}"
                        media.uploadCoverType = "UPL"
                        val fileName = "${progress.filename}.${progress.extension}"
                        viewModel.launchRequest(
                            RxSchedulers.applySchedulers((viewModel.uploader.source as ProcessApi).api.processImage(ProcessImageBody(fileName))).map { ImageUrlPair(it.imageThumbs?.original, it.imageThumbs?.small) },
                            EditVideoMediaAction(viewModel, 6)
                        )
                    }
                    is UploadMediaProgress.UploadMediaFailed -> {
                        state.coverStatus = MediaBundleProcessStatus.NONE
                        state.uploadProgress = 0
                    }
                    is UploadMediaProgress.UploadMediaCanceled -> {
                        state.coverStatus = MediaBundleProcessStatus.NONE
                        state.uploadProgress = 0
                    }
                    is UploadMediaProgress.EmptyProgress -> Unit
                }
                Unit
            }
            17 -> {
                val processedImage = target as ImageUrlPair
                val viewModel = partner as EditVideoMediaViewModel
                val state = value as EditVideoMediaViewState
                state.coverStatus = MediaBundleProcessStatus.DONE
                state.uploadProgress = 100
                val media = state.videoMedia
                media.coverUrl = processedImage.originalUrl
                viewModel.mediaStatusSource.update(media.id, media.coverUrl, media.uploadCoverType, media.uploadCoverValue, media.isLocked, media.allowDownload)
                Unit
            }
            18 -> {
                val selectedCover = target as SelectedVideoMediaCover
                val viewModel = partner as EditVideoMediaViewModel
                val state = value as EditVideoMediaViewState
                val item = state.videoMedia
                item.coverUrl = selectedCover.coverUrl
                item.uploadCoverType = "GENERATED"
                item.uploadCoverValue = selectedCover.coverUrl
                val savedGeneratedCovers = item.generatedCovers
                // Only the generated cover whose URL equals the chosen one is marked selected. A
                // null list becomes an empty list.
                item.generatedCovers =
                    savedGeneratedCovers?.map {
                        it.copy(it.coverUrl, it.coverUrl == selectedCover.coverUrl)
                    } ?: emptyList()
                viewModel.mediaStatusSource.update(item.id, item.coverUrl, item.uploadCoverType, item.uploadCoverValue, item.isLocked, item.allowDownload)
                Unit
            }
            19 -> {
                val file = target as MediaCloudFile
                val viewModel = partner as EditVideoMediaViewModel
                val state = value as EditVideoMediaViewState
                val media = state.videoMedia
                media.coverUrl = file.file
                media.uploadCoverType = "MC"
                media.uploadCoverValue = file.id
                viewModel.mediaStatusSource.update(media.id, media.coverUrl, media.uploadCoverType, media.uploadCoverValue, media.isLocked, media.allowDownload)
                Unit
            }
            /* created by no file
            20 -> {
                val view = target as View
                val onDispose = partner as Function0<Any?>
                value as DisposableScope
                val disposer = ViewDisposer(view, onDispose)
                // Unlike the other cases, this one returns a value: the dispose action wrapping
                // the view and the onDispose callback.
                DisposerLambda(disposer, 9)
            }
            */
            /* created by no file
            21 -> {
                val option = target as DiscountOption
                val viewModel = partner as FanDiscountsViewModel
                val state = value as FanDiscountsState
                state.selectedOption = option
                // The request fields are read from viewModel.viewState, not from the state
                // argument that was just updated.
                val currentState = viewModel.viewState as FanDiscountsState
                val repository = viewModel.discountsRepository
                val fanId = currentState.fanId
                val selectedOption = currentState.selectedOption
                viewModel.launchRequest(
                    repository.saveFanDiscount(FanDiscountRequest(fanId, selectedOption.type, selectedOption.value, 1)),
                    FanDiscountsLambda(viewModel, 1)
                )
                Unit
            }
            */
            /* created by no file
            22 -> {
                val handlers = target as CompletionHandlers
                value as Throwable
                // On failure the handler removes itself from the set, and the throwable itself is
                // not used.
                handlers.remove(partner as CompletionHandler)
                Unit
            }
            */
            /* created by no file
            23 -> {
                val resolver = target as FontFamilyResolver
                val query = partner as TypefaceQuery
                val onAsyncCompletion = value as Function1<Any?, Any?>
                val fontListAdapter = resolver.fontListAdapter
                val fontLoader = resolver.fontLoader
                val defaultTypefaceFactory = resolver.defaultTypefaceFactory
                val family = query.fontFamily
                var result: Any?
                if (family !is FontListSpec) {
                    result = null
                } else {
                    var fonts: List<Any?> = family.fonts
                    val weight = query.fontWeight
                    val style = query.fontStyle
                    var matching = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        if ((font as FontEntry).weight == weight && style == 0) {
                            matching.add(font)
                        }
                    }
                    if (matching.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            font as FontEntry
                            if (style == 0) {
                                sameStyle.add(font)
                            }
                        }
                        if (sameStyle.isNotEmpty()) {
                            fonts = sameStyle
                        }
                        val targetWeight = weight.value
                        // Outside the exact-match case, the weight is chosen by range. Below
                        // MIDDLE_LOW the closest lighter weight wins and the closest heavier one
                        // is the fallback. For example, with a target below MIDDLE_LOW of 300 and
                        // fonts at 200 and 600, the 200 fonts are kept.
                        if (weight.compareTo(WeightSpec.MIDDLE_LOW) < 0) {
                            // Below the middle range: prefer the closest lighter weight
                            var lower: WeightSpec? = null
                            var higher: WeightSpec? = null
                            for (index in 0 until fonts.size) {
                                val candidate = (fonts[index] as FontEntry).weight
                                val candidateWeight = candidate.value
                                if (candidateWeight < targetWeight) {
                                    if (lower == null || candidateWeight > lower.value) {
                                        lower = candidate
                                    }
                                } else {
                                    // Reaching here means candidateWeight is at least
                                    // targetWeight, so this test holds only on an exact weight
                                    // match. That match ends the search with both bounds pinned to
                                    // it.
                                    if (candidateWeight <= targetWeight) {
                                        lower = candidate
                                        higher = candidate
                                        break
                                    }
                                    if (higher == null || candidateWeight < higher.value) {
                                        higher = candidate
                                    }
                                }
                            }
                            if (lower == null) {
                                lower = higher
                            }
                            // If fonts is empty, lower stays null, no FontEntry weight equals it,
                            // and matching ends up empty, which leads to the default typeface.
                            matching = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val font = fonts[index]
                                if ((font as FontEntry).weight == lower) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val upperBound = WeightSpec.MIDDLE_HIGH
                            if (weight.compareTo(upperBound) > 0) {
                                // Above the middle range: prefer the closest heavier weight
                                var lower: WeightSpec? = null
                                var higher: WeightSpec? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as FontEntry).weight
                                    val candidateWeight = candidate.value
                                    if (candidateWeight < targetWeight) {
                                        if (lower == null || candidateWeight > lower.value) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= targetWeight) {
                                            lower = candidate
                                            higher = candidate
                                            break
                                        }
                                        if (higher == null || candidateWeight < higher.value) {
                                            higher = candidate
                                        }
                                    }
                                }
                                // Above MIDDLE_HIGH the closest heavier weight wins, and the
                                // closest lighter one is used only when nothing heavier exists.
                                // For example, with a target of 700 and fonts at 500 and 900, the
                                // 900 fonts are kept.
                                if (higher != null) {
                                    lower = higher
                                }
                                matching = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as FontEntry).weight == lower) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                // Inside the middle range: search up to the upper bound first
                                var lower: WeightSpec? = null
                                var higher: WeightSpec? = null
                                // In the middle range only weights up to MIDDLE_HIGH are
                                // considered, and the closest at or above the target is preferred
                                // over the closest below it.
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as FontEntry).weight
                                    if (candidate.value <= upperBound.value) {
                                        val candidateWeight = candidate.value
                                        if (candidateWeight < targetWeight) {
                                            if (lower == null || candidateWeight > lower.value) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= targetWeight) {
                                                lower = candidate
                                                higher = candidate
                                                break
                                            }
                                            if (higher == null || candidateWeight < higher.value) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matching = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as FontEntry).weight == lower) {
                                        matching.add(font)
                                    }
                                }
                                // This second pass runs only when no font at or below MIDDLE_HIGH
                                // was found. It then takes the closest weight at or above
                                // MIDDLE_HIGH.
                                if (matching.isEmpty()) {
                                    // Nothing at or below the upper bound: search above it
                                    val lowerLimit: WeightSpec? = WeightSpec.MIDDLE_HIGH
                                    var below: WeightSpec? = null
                                    var above: WeightSpec? = null
                                    for (index in 0 until fonts.size) {
                                        val candidate = (fonts[index] as FontEntry).weight
                                        if (lowerLimit == null || candidate.value >= lowerLimit.value) {
                                            val candidateWeight = candidate.value
                                            if (candidateWeight < targetWeight) {
                                                if (below == null || candidateWeight > below.value) {
                                                    below = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= targetWeight) {
                                                    below = candidate
                                                    above = candidate
                                                    break
                                                }
                                                if (above == null || candidateWeight < above.value) {
                                                    above = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (above != null) {
                                        below = above
                                    }
                                    matching = ArrayList(fonts.size)
                                    for (index in 0 until fonts.size) {
                                        val font = fonts[index]
                                        if ((font as FontEntry).weight == below) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = fontListAdapter.typefaceCache
                    val loaded: Pair<List<Any?>?, Any?>
                    if (matching.size > 0) {
                        val font = matching[0] as FontEntry
                        var typeface: Any?
                        val cached = synchronized(cache.lock as CacheLock) {
                            val key = TypefaceCacheKey(font)
                            (cache.resultCache as LruTypefaceCache).lookup(key) as CachedTypeface?
                                ?: (cache.permanentCache as PermanentTypefaceCache).find(key) as CachedTypeface?
                        }
                        if (cached != null) {
                            typeface = cached.typeface
                        } else {
                            typeface = try {
                                fontLoader.loadFont(font)
                            } catch (e: Exception) {
                                defaultTypefaceFactory.invoke(query)
                            }
                            val key = TypefaceCacheKey(font)
                            synchronized(cache.lock as CacheLock) {
                                if (typeface == null) {
                                    (cache.permanentCache as PermanentTypefaceCache).save(key, CachedTypeface(null))
                                } else {
                                    (cache.resultCache as LruTypefaceCache).store(key, CachedTypeface(typeface))
                                }
                            }
                        }
                        val resolved = typeface ?: defaultTypefaceFactory.invoke(query)
                        // Synthesis is given the requested weight and style, not the matched
                        // font's, so it can make up the gap when the nearest available font
                        // differs.
                        val synthesized = TypefaceSynthesis.synthesize(query.fontSynthesis, resolved, font, query.fontWeight, query.fontStyle)
                        loaded = Pair(null, synthesized)
                    } else {
                        val fallback = defaultTypefaceFactory.invoke(query)
                        loaded = Pair(null, fallback)
                    }
                    val pendingFonts = loaded.first
                    val initialTypeface = loaded.second
                    if (pendingFonts == null) {
                        result = ReadyTypefaceResult(initialTypeface, true)
                    } else {
                        val asyncLoader = AsyncFontLoader(pendingFonts, initialTypeface, query, cache, onAsyncCompletion, fontLoader)
                        fontListAdapter.loadScope.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = AsyncFontLoadTask(asyncLoader, null, 7) as suspend CoroutineScope.() -> Unit
                        )
                        result = AsyncTypefaceResult(asyncLoader)
                    }
                }
                // A null result means the family was not a FontListSpec. A null family or a
                // DefaultFamilySpec gets the platform default, a GenericFamilySpec gets the
                // platform generic typeface, and any other family fails with "Could not load
                // font".
                if (result == null) {
                    val platformAdapter = resolver.platformAdapterRef.adapter as PlatformTypefaceAdapter
                    val fontFamily = query.fontFamily
                    val fontStyle = query.fontStyle
                    val fontWeight = query.fontWeight
                    val ready: ReadyTypefaceResult? = if (fontFamily != null && fontFamily !is DefaultFamilySpec) {
                        if (fontFamily !is GenericFamilySpec) {
                            null
                        } else {
                            ReadyTypefaceResult(platformAdapter.createGeneric(fontFamily, fontWeight, fontStyle), true)
                        }
                    } else {
                        // createDefault takes style before weight, while createGeneric takes
                        // weight before style.
                        ReadyTypefaceResult(platformAdapter.createDefault(fontStyle, fontWeight), true)
                    }
                    if (ready != null) {
                        result = ready
                    } else {
                        Failures.illegalState("Could not load font")
                        result = null
                    }
                }
                result
            }
            */
            /* created by no file
            24 -> {
                FutureKt.b(target as CompletableFuture<Any?>, partner as Deferred<Any?>, value as Throwable)
            }
            */
            /* created by no file
            25 -> {
                val text = value as String
                val priceInput = target as PriceInputBinding
                val errorText = priceInput.errorText as AppCompatTextView
                val fragment = partner as GoLiveSettingsFragment
                if (text.isEmpty()) {
                    errorText.setText(fragment.localizedString(R.string.private_price_empty))
                    errorText.setVisibility(0)
                    ((fragment.binding.priceSection as PriceInputBinding).actionButton as AppCompatTextView).setEnabled(false)
                } else {
                    try {
                        val price = NumberParsing.parseDouble(text)
                        // 8 and 0 are View.GONE and View.VISIBLE. The error is hidden as soon as
                        // the text parses, then shown again if the value is out of range.
                        errorText.setVisibility(8)
                        // Private prices must lie within 1.0 to 30.0 inclusive, which is a
                        // narrower range than the subscription price check.
                        if (price < 1.0 || price > 30.0) {
                            val string = fragment.localizedString(R.string.private_price_invalid)
                            errorText.setText(String.format(string, 1.0.toString(), 30.0.toString()))
                            errorText.setVisibility(0)
                            ((fragment.binding.priceSection as PriceInputBinding).actionButton as AppCompatTextView).setEnabled(false)
                        } else {
                            val viewModel = fragment.settingsViewModel()
                            val current = viewModel.currentSettings()
                            // Settings are updated only when they exist and the price actually
                            // differs, but the save button state is refreshed on every valid
                            // input.
                            if (current != null && current.privatePrice != price) {
                                viewModel.settingsState.update(current.copy(privatePrice = price))
                            }
                            fragment.updateSaveButton()
                        }
                    } catch (e: NumberFormatException) {
                        AppLogger.shared.logError(e)
                        errorText.setText(fragment.localizedString(R.string.private_price_empty))
                        errorText.setVisibility(0)
                        ((fragment.binding.priceSection as PriceInputBinding).actionButton as AppCompatTextView).setEnabled(false)
                    }
                }
                Unit
            }
            */
            /* created by no file
            26 -> {
                val viewModel = target as GoLiveSettingsViewModel
                val roomSettings = partner as GoLiveRoomSettings
                val price = value as DisplayableSettingsPrice
                val settingsState = viewModel.settingsState
                val preferences = viewModel.preferences
                // The mirror and auto-accept flags come from local preferences and default to
                // false. Price and mute options come from the server room settings.
                val mirrorVideo = (preferences.prefs as SharedPreferences).getBoolean(".goLiveMirrorVideo.key", false)
                val autoAcceptPrivate = (preferences.prefs as SharedPreferences).getBoolean(".goLiveAutoAcceptPrivate.key", false)
                settingsState.update(
                    GoLiveSettingsState(
                        mirrorVideo,
                        autoAcceptPrivate,
                        price.privatePrice,
                        roomSettings.muteNonPayers,
                        roomSettings.muteNonTippers,
                        roomSettings.muteByAudience,
                        roomSettings.currentChatTopic
                    )
                )
                Unit
            }
            */
            /* created by no file
            27 -> {
                val viewModel = target as GoLiveViewModel
                val onUserLoaded = partner as Function0<Any?>
                val user = value as User
                viewModel.currentUser = user
                // Studio users are put into studio mode and forced to a public stream.
                if (user.fromStudio) {
                    viewModel.studioMode.update(true)
                    viewModel.privacyState.update(PrivacySettingEvent(LiveStreamPrivacy.PUBLIC))
                }
                // The callback runs after currentUser is set, so it sees the loaded user.
                onUserLoaded.invoke()
                Unit
            }
            */
            /* created by no file
            28 -> {
                HandlerContext.H(target as HandlerContext, partner as HandlerRunnable, value as Throwable)
            }
            */
            else -> {
                /* created by no file (IncomeHistoryViewModel has no statusTexts/statusColors)
                val records = target as List<IncomeRecord>
                val viewModel = partner as IncomeHistoryViewModel
                val statusTexts = viewModel.statusTexts
                val state = value as IncomeHistoryState
                state.items = records.map {
                    IncomeHistoryItem(
                        it.label,
                        String.format("$%.2f", it.amount),
                        it.category.lowercase(Locale.ROOT),
                        if (it.status == "PAID") {
                            statusTexts.context.getString(R.string.payment_paid_status_text)
                        } else {
                            statusTexts.context.getString(R.string.payment_processing_status_text)
                        },
                        if (it.status == "PAID") {
                            ColorUtils.colorOf(viewModel.statusColors.context, R.color.message_price_green)
                        } else {
                            ColorUtils.colorOf(viewModel.statusColors.context, R.color.payment_status_processing_color)
                        }
                    )
                }
                */
                Unit
            }
        }
    }

}
