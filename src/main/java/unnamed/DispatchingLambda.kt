package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.LabelConfigurationModel
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel
import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideo
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostComment
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel
import com.google.android.material.textfield.TextInputEditText

// Several callbacks share this class; mode picks the one that runs.
// Created: modes 1 (edit-profile nickname check), 4, 5 (live recorded videos pages), 7, 8 (post labels pages and
// search); modes 3, 6 and the old else have no creator and are commented out with their reasons.
class DispatchingLambda : (Any?) -> Any? {
    @JvmField
    val mode: Int
    @JvmField
    val state1: Any?
    @JvmField
    val state2: Any?
    @JvmField
    val state3: Any?
    @JvmField
    val offset: Int

    /**
     * This constructor and the next set the same fields; only the position of the Int parameters
     * tells them apart.
     */
    constructor(state1: Any?, offset: Int, state2: Any?, state3: Any?, mode: Int) {
        this.mode = mode
        this.state1 = state1
        this.offset = offset
        this.state2 = state2
        this.state3 = state3
    }

    constructor(state1: Any?, state2: Any?, state3: Any?, offset: Int, mode: Int) {
        this.mode = mode
        this.state1 = state1
        this.state2 = state2
        this.state3 = state3
        this.offset = offset
    }

    /**
     * Always mode 3: offset is this field's index within texts.
     */
    constructor(offset: Int, texts: Array<TextInputEditText>, text: TextInputEditText, function: (Boolean) -> Unit) {
        this.mode = 3
        this.state1 = texts
        this.offset = offset
        this.state2 = text
        this.state3 = function
    }

    // The Measured constructor (mode 9) serves only the Row placement copy; commented out with it.
//    /**
//     * Always mode 9: offset is the cross-axis size available to each child.
//     */
//    constructor(children: Array<Measured>, policy: RowMeasurePolicy, offset: Int, ints: IntArray) {
//        this.mode = 9
//        this.state1 = children
//        this.offset = offset
//        this.state2 = policy
//        this.state3 = ints
//    }

    /**
     * Each mode casts the state fields to fixed types, so a mismatched mode throws
     * ClassCastException. Every path returns Unit except the self-read error in mode 0.
     */
    override fun invoke(value: Any?): Any? {
        when (this.mode) {
            // Case 0 copies Compose runtime's derived-state read observer; library copy, commented out.
//            0 -> {
//                val calculation = state1 as StateHolderFlow
//                val snapshot = state2 as DerivedStateSnapshot
//                val record = state3 as DerivedStateRecord
//                // A calculation that reads itself is reported and returns null.
//                if (value === calculation) {
//                    ErrorReporter2.reportStateError("A derived state calculation cannot read itself")
//                    return null
//                } else if (value is DerivedStateObserver) {
//                    // The record keeps the smallest value seen per observer, and a missing entry
//                    // counts as Int.MAX_VALUE. For example, level 5 and offset 2 give 3; with 4
//                    // stored, 3 replaces it.
//                    val available = snapshot.level - this.offset
//                    val index = record.indexOf(value)
//                    val stored = if (index >= 0) {
//                        record.values[index]
//                    } else {
//                        Int.MAX_VALUE
//                    }
//                    record.put(
//                        Math.min(
//                            available,
//                            stored
//                        ), value)
//                }
//            }
            1 -> {
                val nickname = state1 as String
                val model = this.state2 as EditProfileViewModel
                val eventBus = model.eventBus
                val regex = state3 as Regex
                val viewState = value as EditProfileViewState
                viewState.nicknameInput = nickname
                // Every branch ends with resetState. An empty nickname is checked before the
                // regex.
                if (nickname.length == 0) {
                    viewState.profileNameLinkIsVisible = false
                    viewState.nicknameInputError = eventBus.context.getString(R.string.nickname_empty)
                    model.resetState()
                } else if (!(regex.matches(nickname))) {
                    viewState.profileNameLinkIsVisible = false
                    // offset outside 3..50 gets the range message, which takes the bounds "3" and
                    // "50".
                    if (offset in 3..50) {
                        viewState.nicknameInputError = eventBus.context.getString(R.string.nickname_invalid)
                    } else {
                        viewState.nicknameInputError =
                            eventBus.context.getString(R.string.nickname_double_invalid, "3", "50")
                    }
                    model.resetState()
                } else {
                    viewState.nicknameInputError = null
                    // A nickname that matches the regex is still rejected when offset is outside
                    // 3..50.
                    if (this.offset in 3..50) {
                        viewState.profileNameLinkIsVisible = true
                        model.resetState()
                    } else {
                        viewState.profileNameLinkIsVisible = false
                        viewState.nicknameInputError =
                            eventBus.context.getString(R.string.nickname_double_invalid, "3", "50")
                        model.resetState()
                    }
                }
            }
            // Case 2 copies Compose foundation's text-field horizontal scroll placement; library copy, commented out.
//            2 -> {
//                val modifier = state1 as HorizontalScrollModifier
//                val measureScope = state2 as MeasureScope
//                val measured = state3 as Measured
//                val placeableScope = value as PlaceableScope
//                val cursorOffset = modifier.cursorOffset
//                val scrollerPosition = modifier.scrollerPosition
//                val transformedText = modifier.transformedText
//                val axisRange = (modifier.textLayoutResultProvider() as BoundsMapper?)?.axis
//                val cursorRect = LayoutMeasurer.computeCursorRect(
//                    placeableScope,
//                    cursorOffset,
//                    transformedText,
//                    axisRange,
//                    measureScope.getLayoutDirection() == LayoutDirection.Rtl,
//                    measured.width
//                )
//                // The scroll is updated before placing, so the child is shifted by the new offset.
//                // For example, offset 12.6 places at x = -13.
//                scrollerPosition.updateScroll(Orientation.Horizontal, cursorRect, this.offset, measured.width)
//                placeableScope.placeAt(measured, Math.round(-scrollerPosition.offsetState.floatValue()), 0)
//            }
            /* Left out: mode 3 (six-field PIN entry) is created by nothing (no caller uses the four-argument constructor), and PinCodeHelper stands in no file.
            3 -> {
                val texts = state1 as Array<TextInputEditText>
                val text = state2 as TextInputEditText
                @Suppress("UNCHECKED_CAST")
                val function = state3 as (Boolean) -> Unit
                val input = value as String
                if (input.isNotEmpty()) {
                    // Input longer than one character goes to CallbackDispatcher3, with true only
                    // when it is exactly 6 characters.
                    if (input.length > 1) {
                        val length = input.length
                        CallbackDispatcher3(texts, text, input, function,8,false).invoke(length == 6)
                    }
                    val nextPosition = offset + 1
                    // Focus moves forward only if a next field exists and the last field is not
                    // focused; the cursor goes to the end of the text.
                    if (nextPosition < texts.size && !texts[texts.lastIndex].isFocused) {
                        val nextText = texts[nextPosition]
                        nextText.requestFocus()
                        nextText.setSelection(nextText.text.toString().length)
                    }
                } else if (offset > 0) {
                    val previousText = texts[offset - 1]
                    previousText.requestFocus()
                    previousText.setSelection(previousText.text.toString().length)
                }
                val pinCode = PinCodeHelper.joinTexts(arrayOf(*texts))
                // Runs after every change; true only when the joined fields have exactly 6
                // characters.
                val isReadyToSubmit = pinCode.length == 6
                function.invoke(isReadyToSubmit)
            }
            */
            4 -> {
                val videos = state1 as List<LiveRecordedVideo>
                val model = state2 as LiveRecordedVideosViewModel
                val list = state3 as List<String>
                val state = value as LiveRecordedVideosViewState
                state.recordedVideosList = videos
                    .map { video ->
                        model.toListItem(video, isChecked = list.contains(video.uid))
                    }
                state.noVideosFound = state.recordedVideosList.isEmpty()
                // nextPageIndex moves to offset only when results exist and offset is larger;
                // otherwise it becomes -1. For example, from 2, offset 3 gives 3 and offset 2
                // gives -1.
                if (state.recordedVideosList.isNotEmpty() && offset > state.nextPageIndex) {
                    state.nextPageIndex = offset
                } else {
                    state.nextPageIndex = -1
                }
            }
            5 -> {
                val videos = state1 as List<LiveRecordedVideo>
                val model = state2 as LiveRecordedVideosViewModel
                val list = state3 as List<String>
                val state = value as LiveRecordedVideosViewState
                // Unlike mode 4, this leaves noVideosFound untouched and clears isLoading.
                state.recordedVideosList = videos
                    .map { video ->
                        model.toListItem(video, isChecked = list.contains(video.uid))
                    }
                if (state.recordedVideosList.isNotEmpty() && offset > state.nextPageIndex) {
                    state.nextPageIndex = offset
                } else {
                    state.nextPageIndex = -1
                }
                state.isLoading = false
            }
            /* Left out: mode 6 (comment page into post details) is created by nothing; DisplayablePostDetails/DisplayablePostComment have no trackedId, labels-loading, page-token or postId fields.
            6 -> {
                val items = state1 as ArrayList<DisplayablePostDetails>
                val model = state2 as PostDetailsViewModel
                val postId = state3 as String
                val commentsList = value as CommentsList
                // The comments go right after position offset, so offset + 1 must not exceed
                // items.size. Each comment carries the batch's page tokens, and first and last are
                // set from its index in the batch.
                items.addAll(
                    offset + 1,
                    commentsList.comments.mapIndexed { index, item ->
                        DisplayablePostDetails(
                            trackedId = item.id,
                            comment =
                            DisplayablePostComment(
                                id = item.id,
                                comment = item,
                                areLabelsLoading = true,
                                nextPageToken = commentsList.nextPageToken,
                                prevPageToken = commentsList.prevPageToken,
                                isLastItem = index == (commentsList.comments.lastIndex),
                                isFirstItem = index == 0,
                                postId = postId
                            )
                        )
                    }
                )
                // items is changed in place before it is published.
                model.displayedItems.update(items)
            }
            */
            7 -> {
                val labels = state1 as List<PostLabelModel>
                val selectedLabelFilters = state2 as LabelConfigurationResult
                val model = state3 as PostLabelsViewModel
                val state = value as LabelsState
                // Order matters: each later pass copies the result of the previous one, so
                // custom-order and selection flags build on the fresh mapping.
                state.labels = labels.map { model.toLabelItem(it, false) }
                if (state.customOrderMode) {
                    state.labels =
                        state.labels.map { it.copy(isInCustomOrderMode = true) }
                }

                state.labels = state.labels.map { label ->
                    label.copy(
                        isLabelSelected = model.labelIds.contains(label.id)
                    )
                }
                if (state.labels.isNotEmpty() && offset > state.nextPageIndex) {
                    state.nextPageIndex = offset
                } else {
                    state.nextPageIndex = -1
                }
                state.labelFilters = LabelFiltersViewState(
                        sortBy = selectedLabelFilters.sortBy,
                        sortDir = selectedLabelFilters.sortDir,
                        customLabelListIds = selectedLabelFilters.customLabelsList
                    )
                // The custom order as loaded, which a drag moves and the save sends.
                state.labelConfiguration = LabelConfigurationModel(selectedLabelFilters.sortBy, selectedLabelFilters.sortDir,
                    selectedLabelFilters.customLabelsList.map { it.toInt() })
                state.isLoading = false
            }
            8 -> {
                val customList = state1 as List<PostLabelModel>
                val searchT = state2 as String
                val model = state3 as PostLabelsViewModel
                val state = value as LabelsState
                state.searchResults =
                    customList.map { model.toLabelItem(it, false) }
                // Selection is refreshed on searchResults. searchPage
                // follows the same -1 rule as nextPageIndex.
                state.searchResults = state.searchResults.map { label ->
                    label.copy(
                        isLabelSelected = model.labelIds.contains(label.id)
                    )
                }
                if (state.searchResults.isNotEmpty() && offset > state.searchPage) {
                    state.searchPage = offset
                } else {
                    state.searchPage = -1
                }
                state.searchQuery = searchT
                state.isLoading = false
            }
            // Case 9 copies Compose foundation-layout's Row placement (RowMeasurePolicy, itself a copy); commented out.
//            9 -> {
//                val children = state1 as Array<Measured>
//                val policy = state2 as RowMeasurePolicy
//                val ints = state3 as IntArray
//                val placeableScope = value as PlaceableScope
//                var childrenPosition = 0
//                // ints gives each child's main-axis position by order and must hold at least
//                // children.size entries. The child's own cross alignment overrides the policy's,
//                // and both get offset minus the child's height, in Ltr.
//                children.forEach { measured ->
//                    val nextPosition = childrenPosition + 1
//                    val columnParentData = measured.parentData() as? RowColumnParentData
//                    val crossAxisAlignment = columnParentData?.crossAxisAlignment
//                    val crossPosition = if (crossAxisAlignment != null) {
//                        crossAxisAlignment.alignCrossAxis(this.offset - measured.height, LayoutDirection.Ltr)
//                    } else {
//                        policy.verticalAlignment.align(0, this.offset - measured.height)
//                    }
//                    placeableScope.placeChild(measured, ints[childrenPosition], crossPosition)
//                    childrenPosition = nextPosition
//                }
//            }
            /* Left out: the old else (comment page into the timeline comments) is created by nothing, the same fields as mode 6 missing.
            else -> {
                val items = state1 as ArrayList<DisplayablePostDetails>
                val model = state2 as TimelineCommentsViewModel
                val postId = state3 as String
                val commentsList = value as CommentsList
                items.addAll(
                    offset + 1,
                    commentsList.comments.mapIndexed { index, item ->
                        DisplayablePostDetails(
                            trackedId = item.id,
                            comment =
                            DisplayablePostComment(
                                id = item.id,
                                comment = item,
                                areLabelsLoading = true,
                                nextPageToken = commentsList.nextPageToken,
                                prevPageToken = commentsList.prevPageToken,
                                isLastItem = index == (commentsList.comments.lastIndex),
                                isFirstItem = index == 0,
                                postId = postId
                            )
                        )
                    }
                )
                // Same insertion as mode 6, but published to detailsData.
                model.detailsData.update(items)
            }
            */
        }
        return Unit
    }
}
