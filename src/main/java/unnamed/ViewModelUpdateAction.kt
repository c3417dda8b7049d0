package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createstory.ui.SelectFromVideoStoreViewModel
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePollOption
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableVoter
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.postlabels.ui.viewmodel.PostLabelsFiltersDialogViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.postlib.model.body.LoadRevenueBody
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.postrevenue.ui.SalesViewModel
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.setpostprivacy.ui.SetPostPrivacyViewModel
import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel
import com.valvodor.loyalfanscreator.storieslib.model.CreateHighlightBody
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.SecurityPasswordSettingsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.menuoptions.SettingsMenuOptionsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResult
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostPollVotersViewModel
import com.google.android.material.textfield.TextInputEditText

import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException

// Each kind is a separate callback; first and second are the values it captured.
// Created: 2-7 (post labels events and new label), 13 (new release form), 20 (video store page), 21 (a new highlight's
// save) and 27 (two-factor SMS init); the kinds that nothing creates, whose types stand in no file, and Compose copies are commented out.
class ViewModelUpdateAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * The argument order here is the reverse of the fields: viewModel goes into first and sortBy
     * into second, matching what kind 1 casts.
     */
    constructor(sortBy: String, viewModel: PostLabelsFiltersDialogViewModel) : this(1, viewModel, sortBy)

    /**
     * Each kind casts first, second and input to fixed types, so building an instance with the
     * wrong kind or value types fails with ClassCastException only when it is invoked.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            /* Left out: kinds 0 (apply a post to its details) and 1 (label filters sort) are created by nothing; PostDetailsViewModel has no applyPost and LabelsFiltersState stands in no file.
            0 -> {
                val viewModel = first as PostDetailsViewModel
                val argument = second as String
                viewModel.applyPost(input as PostModel, argument)
            }

            1 -> {
                val sortBy = second as String
                val viewModel = first as PostLabelsFiltersDialogViewModel
                val oldState = input as LabelsFiltersState
                oldState.sortBy = sortBy
                // The comparison is exact and case-sensitive, so only "CUSTOM" switches the text
                // to the customize variant.
                val sortByCustom = sortBy == "CUSTOM"
                oldState.customOrderText = viewModel.labelRepository.context.getString(
                    if (!sortByCustom) R.string.custom_order_text else R.string.customize_order_text
                )
            }
            */

            2 -> {
                val event = first as PostLabelRenamed
                val viewModel = second as PostLabelsViewModel
                val oldState = input as LabelsState
                oldState.labels =
                    oldState.labels.map { label ->
                        if (label.id == event.labelId) {
                            label.copy(
                                labelName = event.labelName,
                                postLabelClickListener = { DeferredActionRunner(viewModel, label, event, 14).invoke(); Unit }
                            )
                        } else {
                            label
                        }
                    }
            }

            3 -> {
                val event = first as PostAddedToLabel
                val viewModel = second as PostLabelsViewModel
                val oldState = input as LabelsState
                oldState.labels =
                    oldState.labels.map { label ->
                        if (label.id == event.newLabel.labelId) {
                            viewModel.toLabelItem(event.newLabel, false)
                        } else {
                            label
                        }
                    }
            }

            4 -> {
                val labelData = first as PostFromLabelRemoved
                val viewModel = second as PostLabelsViewModel
                val oldState = input as LabelsState
                oldState.labels =
                    oldState.labels.map { label ->
                        if (label.id == labelData.newLabel.labelId) {
                            viewModel.toLabelItem(labelData.newLabel, false)
                        } else {
                            label
                        }
                    }
            }

            5 -> {
                val event = first as PostForLabelChanged
                val viewModel = second as PostLabelsViewModel
                val oldState = input as LabelsState
                oldState.labels =
                    oldState.labels.map { label ->
                        val newLabel = event.labelsList.firstOrNull { newLabel -> newLabel.labelId == label.id }
                        if (newLabel != null) {
                            viewModel.toLabelItem(newLabel, false)
                        } else {
                            label
                        }
                    }
            }

            6 -> {
                val event = first as PostLabelCleared
                val viewModel = second as PostLabelsViewModel
                val oldState = input as LabelsState
                oldState.labels =
                    oldState.labels.map { label ->
                        if (label.id == event.labelId) {
                            label.copy(
                                numberOfPosts = event.postCount,
                                firstCover = null,
                                secondCover = null,
                                thirdCover = null,
                                postLabelClickListener = { DeferredActionRunner(viewModel, label, event, 13).invoke(); Unit }
                            )
                        } else {
                            label
                        }
                    }
            }

            7 -> {
                val viewModel = first as PostLabelsViewModel
                val newLabel = second as PostLabelModel
                val oldState = input as LabelsState
                val currentLabels = oldState.labels.toMutableList()
                // The new label goes to the top of the list and is not checked against existing
                // ids.
                currentLabels.add(0, viewModel.toLabelItem(newLabel, false))
                oldState.labels = currentLabels
                oldState.flag = ResultWrapper(true)
            }

            /* Left out: kind 8 (poll voters page; PostPollVotersViewModel pages its voters itself) and 12 (release forms user search) are created by nothing, VotersResult, PageQuery and SchedulerUtils stand in no file; 9, 10, 11 are Compose copies (a ring draw, a result receiver, the recomposer's shutdown).
            8 -> {
                val viewModel = first as PostPollVotersViewModel
                val pollOption = second as PostPollOption
                val votersResult = input as VotersResult
                val voters = votersResult.items
                // Paging moves forward only when this page had voters and the reported next page
                // is strictly greater than the current one. Otherwise the page is set to -1 to
                // stop loading. For example, page 2 with nextPage 2 gives -1, so the same page is
                // never fetched in a loop.
                viewModel.page = if (voters.isNotEmpty() && votersResult.nextPage > viewModel.page) {
                    votersResult.nextPage
                } else {
                    -1
                }
                viewModel.votersData.emit(
                    DisplayablePollOption(
                        pollOption.info,
                        voters.map { user ->
                            DisplayableVoter(
                                user.uid,
                                user.name,
                                user.slug,
                                user.profilePhoto?.images?.small
                            )
                        }
                    )
                )
                // Loading ends only after the voters have been emitted.
                viewModel.setLoading(false)
            }

            9 -> {
                val colorState = first as ValueState
                val innerRadiusState = second as ValueState
                val canvas = input as DrawCanvas
                val strokeWidth = canvas.toPixels(2.0f)
                val color = (colorState.value as ColorValue).value
                val radius = canvas.toPixels(RingDimensions.diameter / 2.0f)
                // The ring is drawn at radius minus half the stroke, so the stroke's outer edge
                // lands exactly on the ring's diameter. For example, a 20 px radius with a 4 px
                // stroke draws at 18 px, covering 16–20 px.
                val halfStroke = strokeWidth / 2.0f
                DrawCanvas.drawCircleDefault(
                    canvas,
                    color,
                    radius - halfStroke,
                    0L,
                    StrokeStyle(strokeWidth, 0.0f, 0, 0, 30),
                    108
                )
                // The filled inner circle is drawn only for a positive inner radius. It also has
                // half the stroke taken off, so it meets the ring's inner edge.
                if ((innerRadiusState.value as DpValue).value.compareTo(0.0f) > 0) {
                    DrawCanvas.drawCircleDefault(
                        canvas,
                        (colorState.value as ColorValue).value,
                        canvas.toPixels((innerRadiusState.value as DpValue).value) - halfStroke,
                        0L,
                        FillStyle.instance,
                        108
                    )
                }
            }

            10 -> {
                val receiver = first as ResultReceiver
                val listener = second as ResultListener?
                (receiver as ResultReceiverImpl).complete(input)
                listener?.onResult(input)
            }

            11 -> {
                val controller = first as RecompositionController
                val cause = second as Throwable?
                val error = input as Throwable?
                synchronized(controller.stateLock) {
                    // If there is no cause, closeCause becomes null and the error is dropped. The
                    // error is attached as suppressed only when it is non-null and not a
                    // CancellationException, so a normal cancellation is not recorded as a
                    // failure.
                    controller.closeCause = cause?.also { runnerCause ->
                        if (error != null && error !is CancellationException) {
                            ThrowableHelper.addSuppressed(runnerCause, error)
                        }
                    }
                    // This is set inside the same lock as closeCause, so anyone holding stateLock
                    // never sees ShutDown without the matching close cause.
                    controller.state.value = RunnerState.ShutDown
                }
            }

            12 -> {
                val viewModel = first as ReleaseFormsViewModel
                val query = second as String
                // mappedKey is set before the search starts. The subscription is stored both as
                // the current one and in the shared container, so it is disposed along with the
                // view model.
                viewModel.mappedKey = true
                val subscription = SchedulerUtils.singleIoMain(
                    viewModel.userDirectRepository.getUsersList(PageQuery(1, 20, query))
                )
                    .then(IndexedCallback(viewModel, 12))
                    .subscribe(SharedCallbacks.successCallback, ModelConsumer(viewModel, 22))
                viewModel.disposable = subscription as SingleSubscriber
                viewModel.disposables.add(subscription)
            }
            */

            13 -> {
                val viewModel = first as ReleaseFormsViewModel
                val releaseForm = second as ReleaseFormModel
                val oldState = input as ReleaseFormsViewState
                // The new form is prepended, so the most recently added form shows first.
                oldState.releaseFormsList = listOf(viewModel.formatModel(releaseForm)) + oldState.releaseFormsList
            }

            /* Left out: kinds 14-19 are created by nothing: 14 (TextEditFragment), 15 (SalesState), 18 (PasswordSettingsState) and 19 (VideoStorePickerDialog) stand in no file; 16, 17 are Compose copies (a transition, nested scroll).
            14 -> {
                val fragment = first as TextEditFragment
                val originalText = second as String
                val text = input as String
                // Save is enabled only for non-empty text that differs from the original.
                // Restoring the original text disables it again.
                fragment.binding.btnSave.isEnabled = text.isNotEmpty() && text != originalText
                fragment.updateCharCount(text)
            }

            15 -> {
                val viewModel = first as SalesViewModel
                val userId = second as String
                val oldState = input as SalesState
                val nextPage = oldState.nextPage
                // -1 means no further page, so nothing is requested. Each request asks for 10
                // items starting at nextPage.
                if (nextPage != -1) {
                    viewModel.subscribeWithDefaults(
                        viewModel.salesUseCase.revenueRepository.revenueApi
                            .loadRevenue(userId, LoadRevenueBody(10, nextPage))
                            .then(SharedTransformers.revenueTransformer)
                            .then(SharedCallbacks.revenueMapper)
                            .then(ModelConsumer(viewModel, 27))
                    )
                }
            }

            16 -> {
                val holder = first as TransitionStateHolder
                val from = second as ValueSnapshot
                holder.state.value = ValueTransition(from, input as ValueSnapshot)
            }

            17 -> {
                val dispatcher = first as ScrollDispatcher
                val node = second as ScrollableNode
                val offset = (input as PointerOffset).packedValue
                dispatcher.dispatchScroll(
                    1,
                    if (node.orientation == ScrollAxis.Horizontal) {
                        OffsetUtils.copyOffset(offset, 0.0f, 1)
                    } else {
                        OffsetUtils.copyOffset(offset, 0.0f, 2)
                    }
                )
            }

            18 -> {
                val viewModel = first as SecurityPasswordSettingsViewModel
                val error = second as Throwable
                val oldState = input as PasswordSettingsState
                oldState.requestErrorMessage = viewModel.resourceProvider.getText(error)
                // The error message and the end of progress are set together in the same state
                // change.
                oldState.updatePasswordInProgress = false
            }

            19 -> {
                val picker = first as VideoStorePickerDialog
                val binding = second as VideoPickerBinding
                val selectedVideoStoreId = input as String
                val callback = picker.callback
                // Without an editor binding, the sticker is not updated, but the keyboard is still
                // hidden and the dialog dismissed.
                val editorBinding = callback.viewBinding as StoryEditorBinding?
                if (editorBinding != null) {
                    editorBinding.storyView.setVideoToSelectedSticker(selectedVideoStoreId)
                }
                KeyboardUtils.hideKeyboard(binding.contentView)
                picker.dialog?.dismiss()
            }
            */

            20 -> {
                val videoStoreResult = first as VideoStoreResult
                val viewModel = second as SelectFromVideoStoreViewModel
                val oldState = input as VideoStoreViewState
                oldState.nextPageIndex =
                    if (videoStoreResult.videoStoreList.isNotEmpty() && videoStoreResult.nextPage > oldState.nextPageIndex) {
                        videoStoreResult.nextPage
                    } else {
                        -1
                    }
                val newVideoList = oldState.videoStoreList.toMutableList()
                newVideoList.addAll(
                    videoStoreResult.videoStoreList.map { item ->
                        val duration = (item.videoObject?.duration ?: 0).toDouble()
                        // Duration is in seconds and becomes milliseconds since the epoch. For
                        // example, 75.5 s gives 75500 ms and "01:15"; from one hour on the hours
                        // show too, so 3725 s gives "01:02:05".
                        val videoDuration = Date((duration * 1000.0).toLong())
                            .run {
                                val sdf = SimpleDateFormat(if (duration >= 3600) "HH:mm:ss" else "mm:ss", Locale.getDefault())
                                // The date holds a duration, so it must not be shifted by the local offset.
                                sdf.timeZone = TimeZone.getTimeZone("UTC")
                                sdf.format(this)
                            }
                        // A missing video object gives a 0 duration ("00:00") and an empty poster.
                        val poster = item.videoObject?.poster ?: ""
                        // An item is marked selected when its id equals the id stored in
                        // preferences. The stored value is read again for each item.
                        val selectedId = viewModel.preference.get("selected.video.id.key") as String? ?: ""
                        VideoStore(
                            item.id,
                            item.title,
                            item.createdAt,
                            videoDuration,
                            poster,
                            item.id == selectedId
                        )
                    }
                )
                oldState.videoStoreList = newVideoList
                oldState.isLoading = false
            }

            21 -> {
                val viewModel = first as SelectHighlightCoverViewModel
                val highlightTitle = second as String
                val viewState = input as HighlightCoverState
                // first throws NoSuchElementException when no cover image is selected, so this
                // kind needs exactly one selection in the state. The media list still includes
                // every cover id, including the selected one.
                val selectedHighlight = viewState.covers.first { it.isSelected }
                val mediaList = viewState.covers.map { it.id }
                viewModel.subscribeWithDefaults(
                    viewModel.storiesRepository.dataSource.api
                        .createHighlight(CreateHighlightBody(selectedHighlight.id, mediaList, highlightTitle))
                        .map { it.highlight },
                    { TaggedLambda(viewModel, 20).invoke(it) }
                )
            }

            /* Left out: kinds 22-26 are created by nothing, and their types stand in no file (FollowerRowBinder, PostPrivacyState/PrivacyOptionItem, MenuSettingsResult, MenuOptionsState, TwoFaResult).
            22 -> {
                val follower = first as DisplayableMmFollower
                val binder = second as FollowerRowBinder
                // The follower is unchecked even when the fragment is gone. In that case the view
                // state is not updated.
                follower.setChecked(false)
                val fragment = binder.fragment as MassMessageMembersFragment?
                if (fragment != null) {
                    val viewModel = fragment.getViewModel() as MassMessageMembersViewModel
                    viewModel.withViewState(FollowerStateUpdate(ArrayList<Any?>(), follower, viewModel, 21))
                }
            }

            23 -> {
                val viewModel = first as SetPostPrivacyViewModel
                @Suppress("UNCHECKED_CAST")
                val rules = second as List<PrivacyRule>
                val oldState = input as PostPrivacyState
                val acceptSubscriptions =
                    viewModel.settingsRepository.primary.getBoolean(".acceptSubscriptions.key", true)
                oldState.privacyOptions = rules.map { rule ->
                    val textProvider = viewModel.privacyNavigator
                    // Rule ids are matched exactly, and "STORE" is upper case while the others are
                    // lower case. Any other id gets the followers icon and the public description.
                    val icon = when (rule.ruleId) {
                        "public" -> R.drawable.ic_globe
                        "friends" -> R.drawable.ic_subscribers_solid
                        "STORE" -> R.drawable.ic_videostore_solid
                        "subscribers" -> if (acceptSubscriptions) R.drawable.ic_membership else R.drawable.ic_lock_solid
                        else -> R.drawable.ic_subscribers_solid
                    }
                    // Only the subscribers rule, and only with subscriptions turned off, replaces
                    // the server label with the paid-content title.
                    val title = if (rule.ruleId == "subscribers" && !acceptSubscriptions) {
                        textProvider.context.getString(R.string.privacy_paid_content_title)
                    } else {
                        rule.ruleLabel
                    }
                    val description = when (rule.ruleId) {
                        "public" -> textProvider.context.getString(R.string.privacy_public_description)
                        "friends" -> textProvider.context.getString(R.string.privacy_followers_description)
                        "STORE" -> textProvider.context.getString(R.string.privacy_video_store_description)
                        "subscribers" -> if (acceptSubscriptions) {
                            textProvider.context.getString(R.string.privacy_subscribers_description)
                        } else {
                            textProvider.context.getString(R.string.privacy_paid_content_description)
                        }
                        else -> textProvider.context.getString(R.string.privacy_public_description)
                    }
                    PrivacyOptionItem(icon, title, description, DeferredAction(17, viewModel, rule))
                }
            }

            24 -> {
                val viewModel = first as SettingsMenuOptionsViewModel
                val toggle = second as ToggleInvoker
                val result = input as MenuSettingsResult
                viewModel.updateState(MenuStateUpdate(viewModel, result, toggle, 19))
            }

            25 -> {
                val option = first as MenuOptionModel
                val selectedKey = second as String
                val oldState = input as MenuOptionsState
                // The option list is replaced by this single option before the selection is
                // applied to it.
                oldState.options = listOf(option)
                oldState.select(selectedKey)
            }

            26 -> {
                val viewModel = first as SettingsSecurityTwoFaInitViewModel
                val callback = second as SelectionCallback
                val result = input as TwoFaResult
                // Progress is cleared before the callback runs, so a callback that starts new work
                // is not overridden afterwards.
                viewModel.setInProgress(false)
                callback.invoke(result.secret, result.qrCodeUrl)
            }
            */

            27 -> {
                val viewModel = first as SettingsSecurityTwoFaInitViewModel
                val onSuccess = second as Function0<*>
                val success = input as Boolean
                // Progress is cleared first on both outcomes. onSuccess runs only after the
                // success state has been applied.
                viewModel.setLoading(false)
                if (success) {
                    viewModel.setErrorVisible(false)
                    onSuccess.invoke()
                } else {
                    viewModel.setErrorVisible(true)
                }
            }

            /* Left out: kind 28 and the old else (two-factor code entry and input) are created by nothing; TwoFaCodeFragment, CodeInputUtils, TwoFaInputAction and StateReducer stand in no file.
            28 -> {
                val editText = first as TextInputEditText
                val fragment = second as TwoFaCodeFragment
                val codeInputs = fragment.codeInputs
                val text = input as String
                // Only the focused field reacts, and only to non-empty text. Programmatic changes
                // to other inputs, or clearing a field, never submit the code.
                if (editText.hasFocus() && text.isNotEmpty()) {
                    val inputs = codeInputs.value as Array<TextInputEditText>
                    // The code counts as complete only when the joined inputs are exactly 6
                    // characters. Shorter text does nothing, and the keyboard stays open.
                    if (6 == CodeInputUtils.joinCode(*inputs).length) {
                        ViewExtensions.hideSoftInput(editText)
                        val allInputs = codeInputs.value as Array<TextInputEditText>
                        fragment.onCodeEntered(CodeInputUtils.joinCode(*allInputs))
                    }
                }
            }

            else -> {
                // Every kind other than 0 through 28 ends up in this branch.
                val action = first as TwoFaInputAction
                val viewModel = second as SettingsSecurityTwoFaInputViewModel
                val result = input as TwoFaResult
                action.invoke(result.secret, result.qrCodeUrl)
                viewModel.updateState(StateReducer(7))
                viewModel.finishVerification()
            }
            */
        }
        // The result of each branch is discarded, and callers always get Unit.
        return Unit
    }
}
