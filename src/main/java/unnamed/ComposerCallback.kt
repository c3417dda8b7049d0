/*
 * Acts as one function object whose work depends on which of its four constructors built it. Each
 * constructor sets mode, an intArg and four untyped slots, and invoke casts those slots back to
 * that constructor's types. So a slot's meaning changes with mode, and any change to a
 * constructor's slot order must be matched in the branch that reads it. Mode 0 places measured
 * children by index, and mode 1 measures free window space around an anchor. Mode 2 builds and
 * sends a message automation request, and the remaining mode builds a video thumbnail view and
 * keeps it in a state holder for later release.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.CreateMessageAutomationBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMessageBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toSelectedTagsAndReleaseForms
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Each slot is typed only by the branch that reads it, so a wrong slot type shows up as a
 * ClassCastException at invoke time, not at construction.
 */
class ComposerCallback : (Any?) -> Any? {

    /**
     * Mode 0. intArg is the width that each child is aligned within, and placeables must hold at
     * least one y position for each entry of measurables, in the same order.
     */
    constructor(measurables: Array<out Measured>, policy: BoxMeasurePolicy, i: Int, measureScope: MeasureScope, placeables: IntArray) {
        mode = 0
        this.intArg = i
        first = measurables
        second = policy
        third = measureScope
        fourth = placeables
    }


    /**
     * Mode 1. intArg is a margin trimmed from both the top and the bottom of the visible window
     * frame. second receives the latest anchor, third a value taken from its size, and fourth the
     * computed free space.
     */
    constructor(viewHolder: ViewHolder, i: Int, mutableState: BooleanState, mutableIntState: IntHolder, mutableIntState1: IntHolder) {
        mode = 1
        this.intArg = i
        first = viewHolder
        second = mutableState
        third = mutableIntState
        fourth = mutableIntState1
    }


    /**
     * Mode 3, reached through the else branch of invoke. intArg is the overlay color, str is
     * parsed as a URI, map is passed to playback, function0 runs when playback setup throws, and
     * mutableState receives the created view.
     */
    constructor(
        i: Int,
        str: String,
        map: HashMap<String, String>,
        function0: () -> Unit,
        mutableState: BooleanState,
    ) {
        mode = 3
        this.intArg = i
        first = str
        second = map
        third = function0
        fourth = mutableState
    }


    /**
     * Mode 2. str1 goes to second and str goes to third. In the request body, third comes before
     * intArg and second comes after it, so the two strings are not used in the order they are
     * passed here.
     */
    constructor(
        viewModel: MessageComposerViewModel,
        str1: String,
        str: String,
        i: Int,
        callback: AutomationsDialogCallback,
    ) {
        mode = 2
        this.intArg = i
        first = viewModel
        second = str1
        third = str
        fourth = callback
    }

    /**
     * Only the constructors set mode, to 0 to 3. Any value other than 0, 1 or 2 falls to the video
     * branch.
     */
    val mode: Int
    val intArg: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            1 -> {
                // The anchor is stored in second first and read back from second a few lines on,
                // so bounds always use the value just received.
                val it = p1 as AnchorNode2
                (second as BooleanState).value = it
                (third as IntHolder).setIntValue(
                    (it.getSize() shr 32)
                        .toInt(),
                )
                val view = (first as ViewHolder).view
                // Fills the Rect with the part of the window that is currently visible on screen.
                val visibleWindow = android.graphics.Rect()
                view.getWindowVisibleDisplayFrame(visibleWindow)
                // Example: a frame from 100 to 1900 with intArg 50 gives a trimmed range of 150 to
                // 1850.
                val compensation = intArg
                val visibleTop = visibleWindow.top + compensation
                val visibleBottom = visibleWindow.bottom - compensation
                val coordinates = (second as BooleanState).value as AnchorNode2?
                val bounds =
                    if (coordinates != null && coordinates.isAttached()) {
                        // Window-space bounds are built from the local origin, offset 0, mapped
                        // into the window, plus the anchor's size.
                        Geometry.rectOf(
                            coordinates.localToWindow(0L),
                            SizeConverter.toSize(coordinates.getSize()),
                        )
                    } else {
                        // A null or detached anchor is measured as a zero rectangle.
                        Bounds.ZERO
                    }
                // An anchor lying wholly outside the untrimmed frame reports the whole trimmed
                // height. Otherwise it reports the larger gap above or below the anchor, clamped
                // at zero. Example: with a trimmed range of 150 to 1850 and an anchor from 800 to
                // 900, the result is max(650, 950) = 950.
                val topDiff = Math.max(
                    0,
                    if (bounds.top > visibleWindow.bottom || bounds.bottom < visibleWindow.top) {
                        visibleBottom - visibleTop
                    } else {
                        DimensionUtils.roundToInt(
                            Math.max(
                                (bounds.top - visibleTop),
                                (visibleBottom - bounds.bottom),
                            ),
                        )
                    },
                )

                (fourth as IntHolder).setIntValue(topDiff)
                Unit
            }

            0 -> {
                val scope = p1 as PlaceableScope

                for ((index, placeable) in (first as Array<Measured>).withIndex()) {
                    val parentData = placeable.getParentData()
                    // Parent data of any other type counts as having no cross-axis alignment.
                    val columnData = if (parentData is ColumnParentData) parentData else null
                    val layoutDirection = (third as MeasureScope)
                        .layoutDirection
                    val alignment = columnData?.crossAxisAlignment
                    PlaceableScope.place(
                        scope,
                        placeable,
                        if (alignment != null) {
                            // A child's own alignment takes precedence over the policy's
                            // alignment. Either one is given the free width, intArg minus the
                            // child's width. The policy alignment is called with 0 as its first
                            // extent.
                            alignment.align(intArg - placeable.width, layoutDirection)
                        } else {
                            (second as BoxMeasurePolicy).alignment.align(
                                0,
                                intArg - placeable.width,
                                layoutDirection,
                            )
                        },
                        (fourth as IntArray)[index],
                    )
                }
                Unit
            }

            2 -> {
                val it = p1 as MessageComposerViewState

                val viewModel = first as MessageComposerViewModel

                val massMessageApiHolder = viewModel.massMessageApi

                val massMessageApi = massMessageApiHolder.source

                val textMessage = it.textMessage
                val priceEnabled = it.priceEnabled
                val priceAdded = it.priceAdded
                // Each selected media is converted together with its position in the selection.
                val mediaList = it.selectedMedias.mapIndexed { index: Int, media: SelectedMediaModel2 -> SelectedMediaModelToNewSelectedBundleMedia(media, index = index) }
                val messageId = it.messageId
                // An empty selection becomes null rather than an empty list, so the body then
                // carries no tags.
                val tags =
                    if (it.selectedTagsAndReleaseForms.isEmpty()) {
                        null
                    } else {
                        it
                            .selectedTagsAndReleaseForms
                            .map {
                                it.toSelectedTagsAndReleaseForms()
                            }
                    }

                val expireIn = it.expireInDays

                // An existing messageId is reused, and a random UUID is used only when there is
                // none. The same null check later picks create or edit.
                val newMessageUUID = messageId ?: UUID.randomUUID().toString()
                // The expiry is the current local time plus expireIn days, in the system zone,
                // formatted with its offset, such as +01:00. A null expireIn gives a null expiry.
                val expiryDate =
                    expireIn?.let {
                        val localDateTime = LocalDateTime.now()
                        localDateTime
                            .plusDays(
                                expireIn.toLong(),
                            ).atZone(ZoneId.systemDefault())
                            .format(
                                DateTimeFormatter.ofPattern(
                                    "yyyy-MM-dd'T'HH:mm:ssXXX",
                                ),
                            )
                    }

                // Media missing fileType or fileValue are dropped, and the rest are renumbered
                // from 0. Example: if the first of three items lacks a type, the other two are
                // built with indexes 0 and 1, not 1 and 2.
                val newSelectedBundleMedia =
                    mediaList
                        .filter { media ->
                            !media.fileType.isNullOrEmpty() && !media.fileValue.isNullOrEmpty()
                        }.mapIndexed { index, media ->
                            val bundleMedia =
                                MassMessageSource.buildBundleMedia(
                                    index,
                                    media,
                                    null,
                                )
                            bundleMedia
                        }
                val tagsAndReleaseForms =
                    tags?.map {
                        // Entries of type "creator" keep their id as a string. Every other type
                        // becomes a release form whose id must parse as an Int, since toInt throws
                        // on text that is not numeric.
                        if (it.type == "creator") {
                            TagsReleaseFormsBody.TagsBody(
                                it.type,
                                it.id,
                            )
                        } else {
                            TagsReleaseFormsBody.ReleaseFormsBody(
                                it.type,
                                it.id.toInt(),
                            )
                        }
                    }
                val newBundleMessageBody =
                    NewBundleMessageBody(
                        textMessage,
                        priceEnabled,
                        priceAdded,
                        newSelectedBundleMedia,
                        tagsAndReleaseForms,
                        newMessageUuid = newMessageUUID,
                        expiryDate = expiryDate,
                    )
                // The argument order is UUID, third, true, intArg, second, then the bundle body.
                val createMessageAutomationBody =
                    CreateMessageAutomationBody(
                        newMessageUUID,
                        third as String,
                        true,
                        intArg,
                        second as String,
                        newBundleMessageBody,
                    )
                viewModel
                    .subscribeWithCallbacks(
                        if (messageId == null) {
                            massMessageApi.owner.createBundleAutomation(
                                createMessageAutomationBody,
                            ).mapResponse(
                                ResponseMapper2.POST_TAGS_RESPONSE,
                            )
                        } else {
                            massMessageApi.owner.editBundleAutomation(createMessageAutomationBody).mapResponse(
                                ResponseMapper3.AUDIO_STORE_MAPPER,
                            )
                        },
                        processAutomationResponse((fourth as AutomationsDialogCallback), 12),
                    )
                Unit
            }

            else -> {
                val context = p1 as Context

                val videoView =
                    VideoCropThumbnailView(
                        context,
                    ).apply {
                        // The view fills its parent and is tinted with intArg as its overlay
                        // color.
                        this.layoutParams =
                            android.widget.FrameLayout.LayoutParams(
                                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                            )
                        setOverlayColor(intArg)
                    }

                // A failure to parse or start playback is logged and the third callback runs. The
                // view is still stored and returned either way.
                try {
                    val uri = Uri.parse(first as String)
                    videoView.viewThumbnail.startPlayback(
                        context,
                        uri,
                        false,
                        second as HashMap<String, String>,
                    )
                } catch (e: Exception) {
                    AppLogger.instance.error(
                        e,
                        "Pick video cover - failed to set data source on crop view",
                    )
                    (third as () -> Unit)()
                }
                (fourth as BooleanState).value = videoView

                val viewGroup =
                    VideoContainerLayout(
                        context,
                    ).apply {
                        addView(
                            videoView,
                        )
                    }
                // The container holding the thumbnail view is this branch's return value.
                viewGroup
            }
        }
    }
}
