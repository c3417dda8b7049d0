/*
 * Builds an editable story from a full-size background image and an overlay layer that holds
 * gradient, sticker, emoji and text views. setBaseImageSource must run first: it is the only place
 * that assigns the lateinit backgroundImageView and overlayFrameLayout, so the other methods that
 * touch them throw until it has run. setStoryState reacts to editor state changes by creating or
 * selecting views and publishing actions on actionSubject. setStoryStateFromAction finds the view
 * an action names by id and applies it. When that view already holds the action's new value, it
 * restores the action's old value instead, so the same action both applies and reverts.
 * selectedView is shared by selection, state changes and the text and sticker setters.
 */
package com.valvodor.loyalfanscreator.createstory.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import java.util.Objects
import unnamed.AddEmojiState
import unnamed.AddStickerState
import unnamed.AddTextState
import unnamed.AngledGradientDrawable
import unnamed.BackgroundImageView
import unnamed.BackgroundStoryState
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import unnamed.CustomTextView
import unnamed.EmojiStickerView
import unnamed.EmptyCollector
import unnamed.ErrorReporter2
import unnamed.EventSubject
import unnamed.GradientOverlayAction
import unnamed.GradientStoryState
import unnamed.OverlayTransformAction
import unnamed.OverlayViewAction
import unnamed.RemoveOverlayViewAction
import unnamed.ScaleGestureHandler
import unnamed.StickerCustomImageView
import unnamed.StoryAction
import unnamed.StoryGestureListener
import unnamed.SwitchClickListener
import unnamed.StoryState
import unnamed.TextAlignmentAction
import unnamed.TextBackgroundColorAction
import unnamed.TextEditingState
import unnamed.TextOverlayColorAction
import unnamed.TextOverlayFontAction
import unnamed.TextOverlaySizeAction
import unnamed.TextOverlayTextAction
import unnamed.TouchListener
import unnamed.VideoSelectionAction

/**
 * Suppresses the lint warning raised because init installs a touch listener on this view.
 */
@SuppressLint("ClickableViewAccessibility")
class StoryComposableView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Assigned only in setBaseImageSource, and added before overlayFrameLayout, so it draws
     * beneath every overlay. BackgroundStoryState makes it selectedView without giving it the
     * selection background.
     */
    lateinit var backgroundImageView: BackgroundImageView
    /**
     * Child order is drawing order. findChildAt scans from the last child down, so later-added
     * overlays win taps. Gradient views are inserted at DEFAULT_INDEX so they stay beneath
     * stickers, emoji and text.
     */
    lateinit var overlayFrameLayout: FrameLayout

    /**
     * Converts 137 dp to pixels with the screen density; at density 2.0 this gives 274 px. It is
     * used as both width and height of every new sticker and emoji view.
     */
    private val defaultStickerSize: Int by lazy { (137 * context.resources.displayMetrics.density).toInt() }
    /**
     * Hint shown in each new text overlay, loaded once on first use.
     */
    private val defaultTextHint: String by lazy { context.getString(R.string.str017) }

    /**
     * Null whenever no gradient is shown. GradientStoryState creates it only while it is null, and
     * a toggling GradientOverlayAction removes it or builds a new one.
     */
    private var gradientOverlayView: ImageView? = null
    /**
     * Color pair last applied to the gradient, stored as the resource values passed in rather than
     * as resolved colors.
     */
    private var gradientColors: Pair<Int, Int>?=null
    private var defaultRotation = 90
    /**
     * Currently highlighted view, or null after an EmptyCollector state. notifySelectionChanged,
     * the text setters and the sticker video setter all act on it, and do nothing when it is null
     * or of another type.
     */
    var selectedView: View? = null
    private var currentScale = 0f
    /**
     * Both detectors receive this view through their listener classes; the gesture handling itself
     * happens there.
     */
    val gestureDetector = GestureDetector(context, StoryGestureListener(this, 1))
    val scaleGestureDetector = ScaleGestureDetector(context, ScaleGestureHandler(this, 1))

    /**
     * Carries the actions this view emits: OverlayViewAction, OverlayTransformAction,
     * GradientOverlayAction, font, size and video actions. Each records enough old and new values
     * that passing it back to setStoryStateFromAction can revert it.
     */
    val actionSubject = EventSubject()
    val eventSubject = EventSubject()

    /**
     * Starts as EmptyCollector. setStoryState assigns it last, so its branches can still see the
     * previous state. The text-changed listener also writes it directly, bypassing setStoryState's
     * branches.
     */
    var storyState: StoryState = EmptyCollector()
        private set
    private var gestureInProgress = false

    // Reselect callback for each overlay view
    val viewListenerMap = LinkedHashMap<View, () -> Unit>()


    /**
     * ViewGroups skip their own drawing by default; clearing that flag lets this layout's draw
     * pass run.
     */
    init {
        setWillNotDraw(false)

        setOnTouchListener(TouchListener(this, 2))
    }

    /**
     * Ids only grow and are never reused, so each added view gets a distinct positive id. For
     * example, the background takes 1, the first sticker 2 and the next text view 3. Every lookup
     * in setStoryStateFromAction matches on these ids.
     */
    var nextViewId = 1

    /**
     * Must run after setBaseImageSource. selectView triggers notifySelectionChanged, so an
     * OverlayTransformAction is published before the OverlayViewAction built here.
     */
    fun addOverlayView(newView: ConstraintLayout) {
        newView.id = nextViewId++

        overlayFrameLayout.addView(newView)
        newView.post {
            newView.width
        }

        // Selecting first makes selectedView the new view, so the action below describes it and
        // not the previous selection.
        selectView(newView)

        selectedView?.let {
            val action = OverlayViewAction(it, it.x, it.y)
            actionSubject.onNext(action)
        }
    }

    /**
     * startColor and endColor are color resource ids, resolved here to color ints. Callers must
     * pass resource ids, not raw colors. The angle is passed to the drawable as a float, between
     * the two colors.
     */
    fun createGradient(
        startColor: Int, endColor: Int, angle: Int
    ): AngledGradientDrawable {
        val resolvedStartColor = ContextCompat.getColor(context, startColor)
        val resolvedEndColor = ContextCompat.getColor(context, endColor)
        return AngledGradientDrawable(resolvedStartColor, angle.toFloat(), resolvedEndColor)
    }

    /**
     * Publishes a snapshot of the selected view's id, position, size and rotation with the given
     * flag. Does nothing when nothing is selected.
     */
    fun notifySelectionChanged(isSelected: Boolean) {
        selectedView?.let {
            val action = OverlayTransformAction(
                it.id, it.x, it.y, it.width, it.height, it.rotation, isSelected
            )
            actionSubject.onNext(action)
        }
    }

    /**
     * Only sets the highlight on the new view. The previously selected view's background is left
     * unchanged here.
     */
    fun selectView(view: View) {
        selectedView = view
        view.setBackgroundResource(R.drawable.bg_selected_overlay)
        notifySelectionChanged(true)
    }

    /**
     * Returns null when nothing is selected or the selection is not a sticker.
     */
    fun getSelectedVideoIdForSelectedSticker(): String? {
        return (selectedView as? StickerCustomImageView)?.selectedVideoId
    }

    /**
     * Adds the background first and the overlay layer second, so overlays draw above the image.
     * Both fill this view.
     */
    fun setBaseImageSource(imageUri: Uri) {
        backgroundImageView = BackgroundImageView(Objects.requireNonNull(context), null, 0).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            this.imageUrl = ""
            this.scale = 1f
        }
        // Takes its id from the same counter as overlays, so a transform action can target the
        // background without clashing with an overlay id.
        backgroundImageView.id = nextViewId++
        backgroundImageView.tag = "BACKGROUND_OVERLAY_TAG"
        addView(backgroundImageView)
        backgroundImageView.setInternalImage(imageUri.toString())

        // overlayFrameLayout is created only here, so every overlay path depends on this method
        // having run.
        overlayFrameLayout = FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        addView(overlayFrameLayout)
    }

    /**
     * For EmptyCollector, it first cleans up according to the state being left, then clears the
     * selection. The other branches create or select views. The new state is stored at the end in
     * every case, including states that change nothing.
     */
    fun setStoryState(newState: StoryState) {
        when (newState) {
            is EmptyCollector -> {
                // storyState still holds the previous state at this point, because it is
                // reassigned only at the end.
                when (storyState) {
                    is BackgroundStoryState -> {
                        // Leaving background selection publishes a transform with isSelected false
                        // for the background.
                        notifySelectionChanged(false)
                    }

                    is GradientStoryState -> {}
                    is AddStickerState -> {}
                    is AddEmojiState -> {}

                    is AddTextState ,is TextEditingState -> {
                        // Leaving text editing freezes the EditText: it can no longer take focus
                        // or long clicks, and a tap makes it editable again and reselects the
                        // text view instead.
                        val textView=selectedView as? CustomTextView

                        if (textView != null) {
                            val addText = textView.binding.view as WrappedBackgroundEditText
                            // clearFocus runs on a later message loop pass, while the flags below
                            // change immediately.
                            addText.post {
                                addText.clearFocus()
                            }

                            addText.isFocusable = false
                            addText.isFocusableInTouchMode = false
                            addText.isClickable = false

                            addText.isLongClickable = false
                            addText.setOnClickListener(SwitchClickListener(2, addText, textView))
                        }
                    }
                }

                // Resource id 0 removes the selection background, whatever state is being left.
                selectedView?.setBackgroundResource(0)
                selectedView = null
            }

            is BackgroundStoryState -> {
                // Selects the background without the highlight drawable, then publishes its
                // geometry with isSelected true.
                selectedView = backgroundImageView
                notifySelectionChanged(true)
            }

            is GradientStoryState -> {
                // On first use it creates a full-size ImageView at the bottom of the overlay layer
                // with a fixed 90 degree angle. It then records the colors and publishes an action
                // with two extra true flags. If the overlay already exists, this branch changes
                // nothing on screen and only publishes the new colors and alpha with angle 90.
                val resolvedEndColor = newState.endColor
                val resolvedStartColor = newState.startColor
                if (gradientOverlayView == null) {
                    gradientOverlayView = ImageView(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                        )
                        tag = "GRADIENT_OVERLAY_TAG"
                    }
                    // Inserting at index 0 keeps the gradient beneath the other overlays.
                    // findChildAt also reaches it last.
                    overlayFrameLayout.addView(gradientOverlayView, DEFAULT_INDEX)
                    gradientOverlayView?.setImageDrawable(
                        createGradient(
                            resolvedStartColor, resolvedEndColor, 90
                        )
                    )
                    gradientOverlayView?.alpha = newState.alpha
                    gradientColors = Pair(resolvedStartColor, resolvedEndColor)

                    actionSubject.onNext(
                        GradientOverlayAction(newState.startColor, newState.endColor, newState.alpha, 90,true, true)
                    )
                } else {
                    actionSubject.onNext(
                        GradientOverlayAction(resolvedStartColor, resolvedEndColor, newState.alpha, 90)
                    )
                }
            }
            is AddStickerState -> {
                // Only a state without a viewId creates a sticker. A state that carries one adds
                // nothing, but is still stored as storyState.
                if (newState.viewId == null) {
                    val newView = StickerCustomImageView(Objects.requireNonNull(context)).apply {
                        layoutParams = LayoutParams(defaultStickerSize, defaultStickerSize)
                        setSticker(newState.sticker)

                    }
                    // Registers the reselect callback before the view is added and selected.
                    viewListenerMap[newView] = {
                        selectView(newView)
                    }
                    addOverlayView(newView)
                }

            }
            is AddEmojiState -> {
                if (newState.viewId == null) {
                    val newView = EmojiStickerView(Objects.requireNonNull(context)).apply {
                        layoutParams = LayoutParams(defaultStickerSize, defaultStickerSize)
                        setEmojiInfo(newState.emoji)
                    }
                    viewListenerMap[newView] = {
                        selectView(newView)
                    }
                    addOverlayView(newView)
                }
            }
            is AddTextState -> {
                // Unlike stickers and emoji, each AddTextState always creates a new text view.
                val newView = CustomTextView(Objects.requireNonNull(context)).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                    )
                    setHint(defaultTextHint)

                    setTextBackgroundColor(
                        ContextCompat.getColor(context, R.color.transparent)
                    )

                    val reselectListener: () -> Unit = {
                        selectView(this)
                    }
                    setReselectTextView(reselectListener)

                    // The lambda reads id when the text changes, after addOverlayView has assigned
                    // it. A later EmptyCollector state then sees TextEditingState and freezes the
                    // field.
                    setTextChangedListener { _, _, _ ->

                        storyState = TextEditingState(viewId = id)
                    }
                    viewListenerMap[this] = reselectListener

                }

                // Focus is requested on a later pass, after the view has been attached and
                // selected.
                addOverlayView(newView)
                val addText = newView.binding.view as WrappedBackgroundEditText
                addText.post {
                    addText.requestFocus()
                }
            }

            else -> {}
        }

        // Stored even for states that matched no branch.
        storyState = newState
    }

    /**
     * Finds the target by id, scanning children in order. When a child slot returns null, it
     * reports through ErrorReporter2 and abandons the whole action. Because run is inline, that
     * return exits this method. For value actions, suppose the view holds size 20 and the action
     * has current 20 and new 28: the first call sets 28, and calling again with the same action
     * restores 20.
     */
    fun setStoryStateFromAction(action: StoryAction) {
        when (action) {
            is OverlayTransformAction -> {

                // Searches this view's direct children first, so an id belonging to the background
                // is found here. The overlay layer itself has no id set in this class.
                val selectedItem = run {
                    var item: View? = null
                    for (i in 0 until childCount) {
                        val childView = getChildAt(i)

                        if (childView == null) {
                            ErrorReporter2.reportMissingChild();return
                        }

                        if (childView.id == action.viewId) {
                            item = childView
                            break
                        }
                    }
                    item
                }

                if (selectedItem != null) {
                    selectedItem.apply {
                        x = action.positionX
                        y = action.positionY
                        rotation = action.rotation

                        // LayoutParams here is FrameLayout.LayoutParams, so this replaces any
                        // other settings with just width and height.
                        layoutParams =
                            LayoutParams(
                                action.width, action.height
                            )
                    }
                    // Returns so a match among direct children never also searches the overlay
                    // layer.
                    return
                }

                // Unknown ids are ignored without reporting.
                var overlayItem: View? = null
                for (i in 0 until overlayFrameLayout.childCount) {
                    val addedView = overlayFrameLayout.getChildAt(i)
                    if (addedView == null) {
                        ErrorReporter2.reportMissingChild();return
                    }

                    if (addedView.id == action.viewId) {
                        overlayItem = addedView
                        break
                    }
                }
                if (overlayItem == null) {
                    return
                }

                val width = action.width
                val height = action.height

                overlayItem.apply {
                    x = action.positionX
                    y = action.positionY
                    rotation = action.rotation
                }

                // Sticker and emoji views also resize their inner views
                if (overlayItem is StickerCustomImageView) {
                    // The params are mutated in place and then reassigned. Reassigning makes the
                    // views lay out again at the new size.
                    val itemParams = overlayItem.layoutParams
                    val container = overlayItem.binding.rootView as ConstraintLayout
                    val imageView = overlayItem.binding.button as AppCompatImageView
                    val containerParams = container.layoutParams
                    val imageParams = imageView.layoutParams

                    itemParams.width = width
                    itemParams.height = height
                    containerParams.width = width
                    containerParams.height = height
                    imageParams.width = width
                    imageParams.height = height
                    overlayItem.layoutParams = itemParams
                    (overlayItem.binding.rootView as ConstraintLayout).layoutParams = containerParams
                    imageView.layoutParams = imageParams
                } else if (overlayItem is EmojiStickerView) {
                    val itemParams = overlayItem.layoutParams
                    val container = overlayItem.binding.container as ConstraintLayout
                    val emojiTextView = overlayItem.binding.emojiTextView as EmojiAutoResizeTextView
                    val containerParams = container.layoutParams
                    val emojiParams = emojiTextView.layoutParams

                    itemParams.width = width
                    itemParams.height = height
                    containerParams.width = width
                    containerParams.height = height
                    emojiParams.width = width
                    emojiParams.height = height
                    overlayItem.layoutParams = itemParams
                    (overlayItem.binding.container as ConstraintLayout).layoutParams = containerParams
                    emojiTextView.layoutParams = emojiParams
                }

                // For every overlay type, including text and gradient views, the outer size is
                // finally set with fresh FrameLayout.LayoutParams of the action's width and
                // height.
                overlayItem.layoutParams = LayoutParams(width, height)
            }

            is GradientOverlayAction -> {
                // With toggle set, an existing gradient is removed, or a new one is built at the
                // bottom using the action's angle. Without it, the existing gradient is recolored,
                // which does nothing when no gradient is shown.
                val alpha = action.alpha
                val selectedAngle = action.angle
                val selectedEndColor = action.endColor
                val selectedStartColor = action.startColor
                val toggleValue = action.toggle
                // Toggle removes an existing gradient overlay or creates a new one
                if (toggleValue) {
                    val selectedGradientOverlay = gradientOverlayView

                    if (selectedGradientOverlay != null) {
                        overlayFrameLayout.removeView(selectedGradientOverlay)
                        gradientOverlayView = null
                        // Removing ends the action, so a toggle never removes and re-adds in one
                        // call.
                        return
                    }
                    gradientOverlayView = ImageView(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                        )
                        tag = "GRADIENT_OVERLAY_TAG"
                    }.also {
                        it.setImageDrawable(
                            createGradient(
                                selectedStartColor, selectedEndColor, selectedAngle
                            )
                        )
                        it.alpha = alpha

                        overlayFrameLayout.addView(it, DEFAULT_INDEX)
                        gradientColors = Pair(selectedStartColor, selectedEndColor)
                    }

                } else {
                    gradientColors = Pair(selectedStartColor, selectedEndColor)
                    gradientOverlayView?.setImageDrawable(
                        createGradient(selectedStartColor, selectedEndColor, selectedAngle)
                    )
                    gradientOverlayView?.alpha = alpha
                }
            }

            is OverlayViewAction -> {
                // Toggles presence: removes the child with the action view's id if it is found,
                // otherwise adds the action's view back. Replaying the action from addOverlayView
                // therefore removes the new overlay, and replaying it again restores it.
                val existingView = run {
                    var item: View? = null
                    val size = overlayFrameLayout.childCount

                    for (i in (0 until size)) {
                        val addedView = overlayFrameLayout.getChildAt(i)

                        if (addedView == null) {
                            ErrorReporter2.reportMissingChild()
                            return
                        }

                        if (addedView.id == action.overlayView.id) {
                            item = addedView
                            break
                        }
                    }
                    item
                }
                if (existingView != null) {
                    overlayFrameLayout.removeView(existingView)
                } else {
                    overlayFrameLayout.addView(action.overlayView)
                }
            }

            is RemoveOverlayViewAction -> {
                // Follows the same remove-or-re-add toggle as OverlayViewAction, matched on the
                // view's id.
                val existingView = run {
                    var item: View? = null
                    val size = overlayFrameLayout.childCount

                    for (i in (0 until size)) {
                        val addedView = overlayFrameLayout.getChildAt(i)

                        if (addedView == null) {
                            ErrorReporter2.reportMissingChild()
                            return
                        }

                        if (addedView.id == action.overlayView.id) {
                            item = addedView
                            break
                        }
                    }
                    item
                }
                if (existingView != null) {
                    overlayFrameLayout.removeView(existingView)
                } else {
                    overlayFrameLayout.addView(action.overlayView)
                }
            }

            is VideoSelectionAction -> {
                // Matches only a sticker with the action's id. Other view types with that id are
                // skipped.
                val stickerCustomImageView = run {
                    val size = overlayFrameLayout.childCount
                    var view: View? = null

                    for (i in (0 until size)) {
                        val childView = overlayFrameLayout.getChildAt(i)
                        if (childView == null) {
                            ErrorReporter2.reportMissingChild(); return
                        }
                        if (childView.id == action.viewId && childView is StickerCustomImageView) {
                            view = childView
                            break
                        }
                    }

                    view
                }
                if (stickerCustomImageView == null) {
                    return
                }
                (stickerCustomImageView as StickerCustomImageView).apply {
                    val currentVideoId = selectedVideoId
                    val newVideoId: String? = action.newVideoId
                    // Suppose setVideoToSelectedSticker emitted current "a" and new "b". A sticker
                    // holding "b" goes back to "a"; one holding anything else takes "b".
                    if (currentVideoId == newVideoId) {
                        selectedVideoId = action.currentVideoId
                    } else {
                        selectedVideoId = newVideoId
                    }

                }
            }

            is TextOverlayColorAction -> {

                // Swaps between the action's current and new color objects. With a transparent
                // background the text takes the color. Otherwise the background takes it, and the
                // text turns black for dark colors and white for others.
                val textItem = run {
                    val size = overlayFrameLayout.childCount
                    var view: View? = null

                    for (i in (0 until size)) {
                        val childView = overlayFrameLayout.getChildAt(i)
                        if (childView == null) {
                            ErrorReporter2.reportMissingChild(); return
                        }
                        if (childView.id == action.textViewId && childView is CustomTextView) {
                            view = childView
                            break
                        }
                    }

                    view
                }
                if (textItem == null) {
                    return
                }

                (textItem as CustomTextView).apply {
                    val currentTextColor = internalSelectedColor
                    val currentBackgroundColor = textBackgroundColor
                    val transparentColor = ContextCompat.getColor(context, R.color.transparent)
                    val currentColor = action.currentColor
                    val newColor = action.newColor
                    if (newColor == currentTextColor) {
                        internalSelectedColor = currentColor

                        if (currentBackgroundColor == transparentColor) {

                            internalTextColor = currentColor.color
                        } else {


                            textBackgroundColor = currentColor.color
                            internalTextColor = ContextCompat.getColor(
                                context, if (currentColor.isDark) R.color.black else R.color.white
                            )
                        }
                    } else {
                        internalSelectedColor = newColor
                        val color = newColor.color

                        if (currentBackgroundColor == transparentColor) {
                            internalTextColor = color
                        } else {
                            textBackgroundColor = color
                            internalTextColor = ContextCompat.getColor(
                                context, if (newColor.isDark) R.color.black else R.color.white
                            )
                        }
                    }
                }
            }

            is TextAlignmentAction -> {
                // Applies or reverts the alignment using the same current/new swap.
                val textView = run {
                    val size = overlayFrameLayout.childCount
                    var view: View? = null

                    for (i in (0 until size)) {
                        val childView = overlayFrameLayout.getChildAt(i)
                        if (childView == null) {
                            ErrorReporter2.reportMissingChild(); return
                        }
                        if (childView.id == action.viewId && childView is CustomTextView) {
                            view = childView
                            break
                        }
                    }

                    view
                }
                if (textView == null) {
                    return
                }

                (textView as CustomTextView).apply {
                    val currentTextAlignment = internalTextAlignment
                    val newTextAlignment = action.newAlignment
                    if (newTextAlignment == currentTextAlignment) {
                        internalTextAlignment = action.currentAlignment
                    } else {
                        internalTextAlignment = newTextAlignment
                    }
                }

            }

            is TextBackgroundColorAction -> {
                // Does not swap action values; it flips based on the view's own background. A
                // transparent background takes the selected color and the text turns black or
                // white. An opaque one hands its color to the text and becomes transparent.
                // Applying it twice therefore returns to a transparent background with colored
                // text.
                val textView = run {
                    val size = overlayFrameLayout.childCount
                    var view: View? = null

                    for (i in (0 until size)) {
                        val childView = overlayFrameLayout.getChildAt(i)
                        if (childView == null) {
                            ErrorReporter2.reportMissingChild(); return
                        }
                        if (childView.id == action.viewId && childView is CustomTextView) {
                            view = childView
                            break
                        }
                    }

                    view
                }
                if (textView == null) {
                    return
                }

                (textView as CustomTextView).apply {
                    val currentBackgroundColor = textBackgroundColor
                    val transparentColor = ContextCompat.getColor(context, R.color.transparent)
                    val current = internalSelectedColor
                    if (currentBackgroundColor == transparentColor) {
                        internalTextColor = ContextCompat.getColor(
                            context, if (current.isDark) R.color.black else R.color.white
                        )
                        textBackgroundColor = current.color
                    } else {
                        internalTextColor = currentBackgroundColor
                        textBackgroundColor = transparentColor
                    }
                }
            }

            is TextOverlaySizeAction -> {
                // Applies or reverts the text size with the same current/new swap.
                val textView = run {
                    val size = overlayFrameLayout.childCount
                    var view: View? = null

                    for (i in (0 until size)) {
                        val childView = overlayFrameLayout.getChildAt(i)
                        if (childView == null) {
                            ErrorReporter2.reportMissingChild(); return
                        }
                        if (childView.id == action.textViewId && childView is CustomTextView) {
                            view = childView
                            break
                        }
                    }

                    view
                }
                if (textView == null) {
                    return
                }

                (textView as CustomTextView).apply {
                    val currentTextSize = internalTextSize
                    val newTextSize = action.newSize

                    if (newTextSize == currentTextSize) {
                        internalTextSize = action.currentSize
                    } else {
                        internalTextSize = newTextSize
                    }
                }
            }

            is TextOverlayFontAction -> {
                // Applies or reverts the typeface with the same current/new swap, comparing
                // typefaces with ==.
                val textView = run {
                    val size = overlayFrameLayout.childCount
                    var view: View? = null

                    for (i in (0 until size)) {
                        val childView = overlayFrameLayout.getChildAt(i)
                        if (childView == null) {
                            ErrorReporter2.reportMissingChild(); return
                        }
                        if (childView.id == action.textViewId && childView is CustomTextView) {
                            view = childView
                            break
                        }
                    }

                    view
                }
                if (textView == null) {
                    return
                }

                (textView as CustomTextView).apply {
                    val currentTextFont = internalFontTypeface
                    val newTextFont = action.newFont
                    if (newTextFont == currentTextFont) {
                        internalFontTypeface = action.currentFont
                    } else {
                        internalFontTypeface = newTextFont
                    }
                }
            }

            is TextOverlayTextAction -> {
                // Applies or reverts the text content with the same current/new swap.
                val textView = run {
                    val size = overlayFrameLayout.childCount
                    var view: View? = null

                    for (i in (0 until size)) {
                        val childView = overlayFrameLayout.getChildAt(i)
                        if (childView == null) {
                            ErrorReporter2.reportMissingChild(); return
                        }
                        if (childView.id == action.textViewId && childView is CustomTextView) {
                            view = childView
                            break
                        }
                    }

                    view
                }
                if (textView == null) {
                    return
                }

                (textView as CustomTextView).apply {
                    val currentText = textInfo
                    val newText = action.newText
                    if (newText == currentText) {
                        textInfo = action.currentText
                    } else {
                        textInfo = newText
                    }
                }
            }

        }
    }

    /**
     * The action is built before the assignment, so it captures the old typeface as its current
     * value.
     */
    fun setTextFont(fontResId: Int) {
        (selectedView as? CustomTextView)?.let {
            val newTypeface = ResourcesCompat.getFont(context, fontResId)
            val action = TextOverlayFontAction(
                it.id, it.internalFontTypeface, newTypeface
            )
            actionSubject.onNext(action)
            it.internalFontTypeface = newTypeface
        }
    }

    /**
     * The action is built before the assignment, so it records the previous size for reverting.
     */
    fun setTextSize(fontSize: Int) {
        (selectedView as? CustomTextView)?.let {
            val action = TextOverlaySizeAction(
                it.id, it.internalTextSize, fontSize
            )
            actionSubject.onNext(action)
            it.internalTextSize = fontSize
        }
    }

    /**
     * Choosing the sticker's current video clears it to null; any other id replaces it. Each
     * action records the old and new ids, so replaying it through setStoryStateFromAction reverts
     * the change.
     */
    fun setVideoToSelectedSticker(videoId: String) {
        (selectedView as? StickerCustomImageView)?.let { sticker ->
            if (sticker.selectedVideoId == videoId) {
                actionSubject.onNext(
                    VideoSelectionAction(sticker.id, sticker.selectedVideoId, null)
                )
                sticker.selectedVideoId = null
            } else {
                actionSubject.onNext(
                    VideoSelectionAction(sticker.id, sticker.selectedVideoId, videoId)
                )
                sticker.selectedVideoId = videoId
            }
        }
    }


    companion object {
        /**
         * Insertion index for gradient overlays: the bottom of the overlay stack.
         */
        const val DEFAULT_INDEX = 0

        // Returns the topmost overlay child whose bounds contain the point
        @JvmStatic
        fun findChildAt(
            composableView: StoryComposableView, tapX: Float, tapY: Float
        ): View? {
            // Scans from the last child, which draws on top. Bounds use x, y and the unrotated
            // width and height, with inclusive edges. For example, a child at x 10 with width 100
            // matches tapX 110. A full-size gradient overlay at index 0 matches any point that no
            // other child contains.
            for (i in composableView.overlayFrameLayout.childCount - 1 downTo 0) {
                val child = composableView.overlayFrameLayout.getChildAt(i)
                val startX = child.x
                val startY = child.y
                val endX = startX + child.width
                val endY = startY + child.height
                if (tapX in startX..endX && tapY in startY..endY) {
                    return child
                }
            }
            return null
        }
    }
}
