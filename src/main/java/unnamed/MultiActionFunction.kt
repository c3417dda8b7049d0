/*
 * Runs one callable for many unrelated UI tasks. The constructor stores four arguments, a state
 * slot and a kind, and invoke casts those slots to the types that kind expects before acting on
 * its single parameter. The tasks are filling a text-field request, building list rows, inserting
 * a hashtag suggestion, submitting mass messages, applying scroll deltas, updating post reactions,
 * building call notifications and drawing a text cursor. Each branch reads the slots in its own
 * order, so a caller must lay them out for the kind it means; a mismatch fails at a cast when
 * invoke runs. Every kind above 8 falls to the cursor drawing branch.
 */
package unnamed

import android.app.PendingIntent
import android.graphics.Bitmap

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostReactionSummary
import com.valvodor.loyalfanscreator.postlib.model.withChangeReaction
import com.valvodor.loyalfanscreator.postlib.model.withChangeReactionOnPhoto
import com.valvodor.loyalfanscreator.postreactions.ui.viewmodel.ReactionsViewModel
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel

import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.rint

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs one of several actions on its argument, chosen by [kind].
 */
class MultiActionFunction(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val state: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Lets callers pass the kind first; the function goes into the state slot and the four
     * arguments keep their positions.
     */
    constructor(kind: Int, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, function: Function1<*, *>) : this(
        arg1, arg2, arg3, arg4, function, kind
    )

    /**
     * Builds the cursor-drawing callable: kind 9 lands in the else branch of invoke, and the slots
     * are placed as that branch reads them, with the text value in arg1 and the border brush in
     * state.
     */
    constructor(toggle: ToggleState, config: OffsetTextMapping, callbacks: ComparableState, layoutState: TextFieldLayoutState, border: BorderBrush) : this(
        kind = 9, arg2 = toggle, arg3 = config, arg1 = callbacks, arg4 = layoutState, state = border
    )

    /**
     * Builds the kind 1 list callable; itemCallback goes to state and extraCallback to arg4,
     * matching the order in which the kind 1 branch reads them.
     */
    constructor(list: List<*>, map: Map<*, *>, selection: SelectionProvider, itemCallback: Function1<*, *>, extraCallback: Function1<*, *>) : this(
        kind = 1, arg1 = list, arg2 = map, arg3 = selection, state = itemCallback, arg4 = extraCallback
    )

    /**
     * Returns Unit for every kind except 4, which returns whether a scroll delta was taken.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val textValue = arg1 as ComparableState
                val owner = arg2 as NodeOwner
                val editor = arg3 as TextEditor
                val dispatcher = arg4 as ActionDispatcher3
                val function = state as Function1<*, *>
                val request = p1 as CollectionRequest
                // Copies the captured text value, editor, dispatcher and change handler into the
                // request; the node-derived fields, including the density lookup, stay null when
                // the owner has no node.
                val node = owner.node
                request.value = textValue
                request.editor = editor
                request.dispatcher = dispatcher
                request.onValueChange = function
                request.nodeState = node?.nodeState
                request.nodeConfig = node?.nodeConfig
                request.screenDensity = if (node != null) ModifierLocalLookup.lookup(node, GestureKey.densityKey) as ScreenDensity else null
                return Unit
            }
            1 -> {
                val list = arg1 as List<*>
                val map = arg2 as Map<*, *>
                val selection = arg3 as SelectionProvider
                val itemCallback = state as Function1<*, *>
                val extraCallback = arg4 as Function1<*, *>
                val scope = p1 as ListScope
                // Emits one row per element of list, then one extra row per map entry, so upload
                // progress rows always follow the regular rows.
                val block = LambdaBlock(4)
                val size = list.size
                val keyFunction = ItemKeyFunction(4, block, list)
                val typeFunction = ItemTypeFunction(list, 6)
                val contentFunction = ItemContentFunction(list, selection, itemCallback, extraCallback, 1)
                scope.items(size, keyFunction, typeFunction, ComposableBlock(contentFunction, true, 2039820996))
                // Each map entry is a key with a numeric progress turned into a Float, and its row
                // key is the key prefixed with uploading_, e.g. key a1 gives row key uploading_a1.
                val iterator = map.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key as String
                    val floatValue = (entry.value as Number).toFloat()
                    val itemKey = StringHelper.concat("uploading_", key)
                    val progress = UploadProgress(key, floatValue)
                    ListScope.item(scope, itemKey, ComposableBlock(progress, true, 1947022359), 2)
                }
                return Unit
            }
            2 -> {
                val function = state as Function1<*, *>
                val flow = arg1 as MutableStateFlow<Any?>
                val hashtagState = arg2 as BooleanState
                val textState = arg3 as BooleanState
                val visibleState = arg4 as BooleanState
                val suggestion = p1 as HashtagSuggestion
                val str = suggestion.text
                val hashtagInfo = hashtagState.value as HashtagInfo?
                // Puts the suggestion between the text before and after the current hashtag range
                val builder = StringBuilder()
                val currentValue = textState.value as ComparableState
                // Example: text hi #ca there with a hashtag range of 3 to 6 and suggestion #cat
                // gives hi , then #cat and a space, then the text from index 6, which is hi #cat
                // there. With no hashtag info, the part before is empty and the whole text follows
                // the suggestion.
                val textBefore = currentValue.annotatedText.text.substring(0, hashtagInfo?.start ?: 0)
                builder.append(textBefore)
                builder.append(str + " ")
                val latestValue = textState.value as ComparableState
                val textAfter = latestValue.annotatedText.text.substring(hashtagInfo?.end ?: 0)
                builder.append(textAfter)
                val sb = builder.toString()
                // Puts the cursor right after the inserted suggestion and its space: in the
                // example, 4 + 3 + 1 = 8. Without hashtag info the cursor goes to 0.
                val length = if (hashtagInfo != null) str.length + hashtagInfo.start + 1 else 0
                val selection = SelectionRanges.pack(length, length)
                // Writes the new text with a collapsed selection and hands the same string to the
                // change callback. It then resets the flow to an empty string and sets
                // visibleState to false.
                textState.value = ComparableState(sb, 4, selection)
                (function as Function1<String, Any?>).invoke(sb)
                flow.value = ""
                visibleState.value = false
                return Unit
            }
            3 -> {
                // Fills the state received as p1 from the captured texts and selection list, then
                // flags the view model as submitting before handing it a task to run.
                p1 as MassMessageMembersState
                p1.messageText = arg1 as String
                p1.selectedItems = arg2 as ArrayList<*>
                p1.secondaryText = arg3 as String
                p1.extraText = arg4 as String
                val model = state as MassMessageMembersViewModel
                model.isSubmitting = true
                model.execute(MassMessageTask(model, 0))
                return Unit
            }
            4 -> {
                val tracker = arg1 as FollowerTracker
                val ref = arg2 as Ref.ObjectRef<Any?>
                val holder = arg3 as FloatHolder
                val animationState = arg4 as ScrollAnimationState
                val changed = state as Ref.BooleanRef
                val floatValue = p1 as Float
                // Takes at most one pending delta per call. When one is present, it is consumed
                // and added to the running total in ref, and the total's offset is mapped back
                // through the animation state into holder.
                val delta = FollowerTracker.poll(tracker.pendingDelta)
                if (delta != null) {
                    tracker.consume(delta)
                    val total = (ref.element as FlowValue).plus(delta)
                    ref.element = total
                    holder.value = animationState.toFloatValue(animationState.reverse(total.offset))
                    // changed is written only when a delta arrived. It is true unless holder's new
                    // value minus p1 is judged zero by FloatUtils.isZero; with no delta it keeps
                    // its earlier value.
                    changed.element = !FloatUtils.isZero(holder.value - floatValue)
                }
                return delta != null
            }
            5 -> {
                val model = arg1 as NewTimelineViewModel
                val userName = arg2 as String
                val targetId = arg3 as String
                val oldReactionType = arg4 as String
                val reactionType = state as String
                val viewState = p1 as TimelineViewState
                // Rebuilds the timeline list. The post whose id equals targetId has its reaction
                // changed from oldReactionType to reactionType for the current user. Every other
                // photo post gets a photo-level change keyed by targetId, and all other items pass
                // through unchanged.
                val items = viewState.items
                val authSession = model.authSession
                val list = ArrayList<TimelineItem>()
                // When items is null, the state ends up with an empty list rather than null.
                if (items != null) {
                    for (item in items) {
                        // The id match is checked first, so a photo post whose own id equals
                        // targetId gets the plain reaction change, not the photo one.
                        if (item.id == targetId && item is PostItem) {
                            list.add(
                                PostItem(
                                    item.key,
                                    item.isHighlighted,
                                    item.post.withChangeReaction(oldReactionType, reactionType, authSession.userId(), userName)
                                )
                            )
                            continue
                        }
                        if (item is PostItem && item.post.isPhoto()) {
                            list.add(
                                PostItem(
                                    item.key,
                                    item.isHighlighted,
                                    item.post.withChangeReactionOnPhoto(oldReactionType, reactionType, targetId, authSession.userId(), userName)
                                )
                            )
                            continue
                        }
                        list.add(item)
                    }
                }
                viewState.items = list
                return Unit
            }
            6 -> {
                // Kinds 6 and 7 both build a call notification from the bitmap passed as p1, which
                // may be null, and give it to a callback, but their slots differ. Here the
                // callback is arg1 and the action array is state; kind 7 keeps the callback in
                // state and shifts the rest down one slot.
                val callback = arg1 as NotificationCallback
                val appPrefsCameraHelper = arg2 as AppPrefsCameraHelper
                val pendingIntent = arg3 as PendingIntent
                val incomingVideoCall = arg4 as IncomingVideoCall
                val notificationActionArr = state as Array<NotificationAction>
                callback.invoke(
                    appPrefsCameraHelper.buildIncomingNotification(pendingIntent, incomingVideoCall, notificationActionArr, p1 as Bitmap?)
                )
                return Unit
            }
            7 -> {
                // Same flow as kind 6, but it builds the full-screen notification.
                val callback = state as Function1<Any?, Any?>
                val appPrefsCameraHelper = arg1 as AppPrefsCameraHelper
                val pendingIntent = arg2 as PendingIntent
                val incomingVideoCall = arg3 as IncomingVideoCall
                val notificationActionArr = arg4 as Array<NotificationAction>
                callback.invoke(
                    appPrefsCameraHelper.buildFullScreenNotification(pendingIntent, incomingVideoCall, notificationActionArr, p1 as Bitmap?)
                )
                return Unit
            }
            8 -> {
                val list = arg1 as ArrayList<*>
                val postId = arg2 as String
                val model = arg3 as ReactionsViewModel
                val counters = arg4 as CounterReactionsModel
                val selected = state as String
                val reactionsState = p1 as ReactionsState
                // Converts each raw reaction through the view model in list order, then marks
                // loading as done.
                val reactionItems = ArrayList<Any?>(list.size)
                val size = list.size
                var i = 0
                while (i < size) {
                    val reaction = list[i++]
                    reactionItems.add(model.toReactionItem(reaction as ReactionModel))
                }
                reactionsState.items = reactionItems
                reactionsState.postId = postId
                reactionsState.isLoading = false
                val factory = model.itemFactory
                // The all label is the reactions_all string formatted with the total count as its
                // only argument, e.g. a total of 12 passes 12.
                val formatArgs = arrayOf(counters.totalCount.toString())
                val string = factory.context.getString(R.string.reactions_all, *formatArgs)
                reactionsState.allLabel = string
                val summaries = counters.summaries
                // Presizes to the summary count when summaries is a Collection and to 10
                // otherwise. Each summary becomes a counter holding its count as text, its type
                // and the icon the mapper gives for that type.
                val counterList = ArrayList<Any?>(if (summaries is Collection<*>) summaries.size else 10)
                val iterator = summaries.iterator()
                while (iterator.hasNext()) {
                    val summary = iterator.next() as PostReactionSummary
                    val mapper = model.reactionMapper
                    val type = summary.type
                    val icon = mapper.iconRes(type)
                    val count = summary.count.toString()
                    val counterType = summary.type
                    val counter = ReactionsCounter()
                    counter.count = count
                    counter.iconRes = icon
                    counter.type = counterType
                    counterList.add(counter)
                }
                reactionsState.counters = counterList
                // An empty selected type is stored as null.
                reactionsState.selectedType = if (selected != "") selected else null
                return Unit
            }
            else -> {
                val toggle = arg2 as ToggleState
                val mapping = arg3 as OffsetTextMapping
                val textValue = arg1 as ComparableState
                val layoutState = arg4 as TextFieldLayoutState
                val border = state as BorderBrush
                // Draws the underlying content first. A vertical line at the cursor follows only
                // when the toggle's alpha is non-zero.
                val scope = p1 as ChartScope
                scope.drawContent()
                val drawScope = scope.drawScope
                val alpha = toggle.alpha.floatValue()
                if (alpha != 0.0f) {
                    val selection = textValue.selection
                    // The selection is a packed Long whose high 32 bits hold one end. That offset
                    // is mapped into transformed text and turned into a cursor rectangle, with an
                    // all-zero rectangle used when no layout result exists.
                    val bounds = mapping.toTransformed((selection shr 32).toInt()).let { offset ->
                        layoutState.layoutResult()?.result?.cursorRect(offset) ?: Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The line width is 2 converted with toPx, floored, and never below 1. At a
                    // scale of 1.75 it is 3.5 floored to 3; at 0.4 it is 0.8 floored to 0 and
                    // raised to 1.
                    var strokeWidth = floor(scope.toPx(2.0f).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) strokeWidth = 1.0f
                    val left = bounds.left
                    val halfWidth = strokeWidth / 2.0f
                    var x = left + halfWidth
                    // The draw size keeps the width as float bits in its high 32 bits. x is
                    // clamped so the stroke stays within 0 and that width; the maxX clamp runs
                    // first, so halfWidth wins when both apply.
                    val maxX = java.lang.Float.intBitsToFloat((drawScope.size() shr 32).toInt()) - halfWidth
                    if (x > maxX) x = maxX
                    if (x < halfWidth) x = halfWidth
                    // Odd widths sit on half pixels, even widths on whole pixels
                    val snappedX = if (strokeWidth.toInt() % 2 == 1) floor(x.toDouble()).toFloat() + 0.5f else rint(x.toDouble()).toFloat()
                    val top = bounds.top
                    // Each point packs x's float bits into the high 32 bits and y's float bits,
                    // masked to 32 bits, into the low half, so the line runs vertically from the
                    // rectangle's top to its bottom.
                    val halfOfTheBorderEndXAsXs = (java.lang.Float.floatToRawIntBits(snappedX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(top).toLong() and 4294967295L)
                    val bottom = bounds.bottom
                    val halfOfTheBorderEndXAsXs2 = (java.lang.Float.floatToRawIntBits(snappedX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(bottom).toLong() and 4294967295L)
                    val canvas = drawScope.drawParams.canvas
                    var paint = drawScope.strokePaint
                    // The stroke paint is created once and cached on the draw scope, so later
                    // draws reuse it.
                    if (paint == null) {
                        paint = PaintFactory.create()
                        paint.setStyle(1)
                        drawScope.strokePaint = paint
                    }
                    val nativePaint = paint.paint
                    // After border.applyTo has set up the paint from alpha and the draw size, each
                    // following setting is forced to a fixed value and written only when it
                    // differs.
                    border.applyTo(alpha, drawScope.size(), paint)
                    if (paint.shader != null) paint.setShader(null)
                    if (paint.blendMode != 3) paint.setBlendMode(3)
                    if (nativePaint.strokeWidth != strokeWidth) paint.setStrokeWidth(strokeWidth)
                    if (nativePaint.strokeMiter != 4.0f) nativePaint.strokeMiter = 4.0f
                    if (paint.strokeCap() != 0) paint.setStrokeCap(0)
                    if (paint.strokeJoin() != 0) paint.setStrokeJoin(0)
                    if (!nativePaint.isFilterBitmap) paint.setFilterQuality(1)
                    canvas.drawLine(halfOfTheBorderEndXAsXs, halfOfTheBorderEndXAsXs2, paint)
                    return Unit
                }
                return Unit
            }
        }
    }
}
