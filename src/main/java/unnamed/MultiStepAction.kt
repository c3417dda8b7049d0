package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableSubscriptionCampaignData
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormsResult
/* only commented-out kinds name it
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoriesGalleryViewModel
*/
/* only commented-out kinds name it
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoryViewersViewModel
*/
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoryViewersBody
import com.valvodor.loyalfanscreator.storieslib.model.StoryItemModel
/* only commented-out kinds name it
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings.UserGeneralSettingsViewModel
*/
/* only commented-out kinds name it
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.TwoFaOptionActionsViewModel
*/
/* only commented-out kinds name it
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings.StreamSettingsViewModel
*/
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.usersettingslib.response.StreamSettingsResponse
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * One Function1 that runs the branch picked by kind, casting first, second and the argument to
 * that branch's types; a wrong type throws ClassCastException. Only the release-forms kinds 8-10
 * and the created campaign's kind 19 have creators; the other kinds (created by no file, or copies of library code) are commented out
 * in place, and any other kind returns Unit.
 */
class MultiStepAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        /* copy of a LiveData single-event forwarder: created by no file
        0 -> {
            val me = first as BooleanStateSubject
            val source = second as ValueObserver
            // compareAndSet lets exactly one call forward a value per pending flag; calls made
            // while the flag is false drop their value.
            if (me.pending.compareAndSet(true, false)) {
                source.onValue(p1)
            }
            Unit
        }
        */

        /* created by no file
        1 -> {
            val me = first as List<StoryItemModel>
            val source = second as StoriesGalleryViewModel
            val target = p1 as GalleryState
            target.items = me
                .toMutableList()
                .map { source.toGalleryItem(it) }
            Unit
        }
        */

        /* created by no file
        2 -> {
            val me = first as StoriesGalleryViewModel
            val source = second as String
            val target = p1 as Boolean
            // The story id is emitted before the refresh, so the refresh can use it. The Boolean
            // is not used.
            me.storyIdEvents.subject.onNext(source)
            me.refreshTrigger.fire()
            Unit
        }
        */

        /* created by no file
        3 -> {
            val me = first as GalleryStories
            val source = second as StoriesGalleryViewModel
            val target = p1 as GalleryState
            target.items = me.stories.map { source.toGalleryItem(it) }
            Unit
        }
        */

        /* created by no file
        4 -> {
            val me = first as StoryViewersViewModel
            val source = second as String
            val target = p1 as ViewersPaging
            // -1 marks that there is no further page of viewers
            if (target.nextOffset != -1) {
                me.execute(
                    me.viewersUseCase.repository.service
                        .loadStoryViewers(
                            LoadStoryViewersBody(
                                source,
                                20,
                                target.nextOffset
                            )
                        )
                        .pipe(ViewersLambdas.toViewers)
                        .pipe(ViewModelCallback(me, 12))
                )
            }
            Unit
        }
        */

        /* created by no file
        5 -> {
            val me = first as StreamSettingsViewModel
            val source = second as Throwable
            val target = p1 as StreamPriceState
            target.errorText = me.errorMessages.messageFor(source)
            target.isSaving = false
            target.isSaveEnabled = true
            Unit
        }
        */

        /* created by no file
        6 -> {
            val me = first as StreamSettingsResponse
            val source = second as StreamSettingsViewModel
            val target = p1 as StreamPriceState
            target.isLoading = false
            target.privatePrice = me.prices.private
            target.minPrice = me.allowedPrivatePrices.min
            target.maxPrice = me.allowedPrivatePrices.max
            target.minPriceText = source.priceFormatter.format(me.allowedPrivatePrices.min)
            Unit
        }
        */

        /* created by no file
        7 -> {
            val me = first as String
            val source = second as StreamSettingsViewModel
            val target = p1 as StreamPriceState
            when (me.toDouble()) {
                in target.minPrice .. target.maxPrice -> {
                    target.enteredPrice = me.toDouble()
                    target.errorText = null
                    // Save is enabled here only when no private price exists yet; otherwise
                    // isSaveEnabled keeps its previous value.
                    if (target.privatePrice == null) {
                        target.isSaveEnabled = true
                    }
                }

                else -> {
                    target.enteredPrice = null
                    target.isSaveEnabled = false
                    target.errorText = source.priceFormatter.context.getString(
                        R.string.private_price_range_error,
                        source.priceFormatter.format(target.minPrice),
                        source.priceFormatter.format(target.maxPrice)
                    )
                }
            }
            Unit
        }
        */

        8 -> {
            val me = first as TagsAndReleaseFormsViewModel
            val source = second as ReleaseFormModel
            val target = p1 as ReleaseFormsState
            // The new form goes first, ahead of the forms already loaded.
            target.releaseForms = listOf(me.mapReleaseForm(source)) + target.releaseForms
            Unit
        }

        9 -> {
            val me = first as ReleaseFormsResult
            val source = second as TagsAndReleaseFormsViewModel
            val target = p1 as ReleaseFormsState
            target.releaseForms = me.forms.map { source.mapReleaseForm(it) }
            target.releaseForms.forEach {
                it.isSelected = source.tagsReleaseFormsIds.contains(it.id.toString())
            }
            // Paging continues only when the list is non-empty and the server page moves forward;
            // with current page 2 and a returned page of 2, this gives -1 and stops paging.
            target.releaseFormsPageIndex = when {
                target.releaseForms.isNotEmpty() && me.nextPage > target.releaseFormsPageIndex -> {
                    me.nextPage
                }

                else -> -1
            }
            target.loading = false
            Unit
        }

        10 -> {
            val me = first as TagCreatorsList
            val source = second as TagsAndReleaseFormsViewModel
            val target = p1 as ReleaseFormsState
            target.tagsList = me.tagCreatorsList.map { source.toCreatorItem(it as User) }
            target.tagsList = target.tagsList.map {
                it.copy(isSelected = source.tagsReleaseFormsIds.contains(it.userId))
            }
            target.tagsPageIndex = when {
                target.tagsList.isNotEmpty() && me.nextPage > target.tagsPageIndex -> {
                    me.nextPage
                }

                else -> -1
            }
            target.loading = false
            Unit
        }

        /* copy of a Compose animation step: created by no file
        11 -> {
            val me = first as ScaleValue
            val source = second as MutableValue
            val target = p1 as PackedOffset
            // Both coordinates are packed as float bits: x in the high word, y in the low word
            val scale = (me.value as Number).toFloat()
            // With packed 0x3F800000_40000000, x is 1.0 and y is 2.0; a scale of 2 gives 2.0 and
            // 4.0.
            val scaledX = Float.fromBits((target.packed shr 32).toInt()) * scale
            val scaledY = Float.fromBits((target.packed and 4294967295L).toInt()) * scale
            // Writing only on change avoids triggering observers of source with an equal value.
            if (Float.fromBits(((source.value as PackedOffset).packed shr 32).toInt()) != scaledX ||
                Float.fromBits(((source.value as PackedOffset).packed and 4294967295L).toInt()) != scaledY) {
                source.value = PackedOffset((scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 4294967295L))
            }
            Unit
        }
        */

        /* created by no file
        12 -> {
            val me = first as OutlineShape
            val source = second as ColorProvider
            val target = p1 as DrawCacheScope
            // The outline is built once per cache scope; the draw callback reuses it through kind
            // 13.
            val result = me.createOutline(target.params.size(), target.params.getLayoutDirection(), target)
            target.onDraw(
                DrawCallback(MultiStepAction(13, result, source), 5)
            )
        }
        */

        /* created by no file
        13 -> {
            val me = first as ShapeOutline
            val source = second as ColorProvider
            val target = p1 as DrawingScope
            OutlineDrawer.drawOutline(target, me, source.color())
            Unit
        }
        */

        /* created by no file
        14 -> {
            val me = first as MutableValue
            val handle = second as EffectHandle
            DisposeAction(4, me, handle)
        }
        */

        /* created by no file
        15 -> {
            val me = first as Function0<Unit>
            val source = second as Function0<Boolean>?
            val target = p1 as Dismissible
            me()
            // me always runs; the dismissible closes when there is no predicate or the predicate
            // returns true.
            if (source == null || source()) target.close()
            Unit
        }
        */

        /* created by no file
        16 -> {
            val me = first as AnnotationRange
            val source = second as LinkState
            val target = p1 as AnnotatorScope
            val interactions = source.interactions
            val link = me.item as StyledLink
            // Styles of the active interactions are merged in order: base, focused, hovered, pressed
            val baseStyle = link.styles()?.style
            // Each merge runs only when the earlier style exists; an inactive state contributes
            // null.
            var focusedStyle = if ((interactions.flags() and 1) != 0) link.styles()?.focusedStyle else null
            if (baseStyle != null) {
                focusedStyle = baseStyle.merge(focusedStyle)
            }
            var hoveredStyle = if ((interactions.flags() and 2) != 0) link.styles()?.hoveredStyle else null
            if (focusedStyle != null) {
                hoveredStyle = focusedStyle.merge(hoveredStyle)
            }
            val pressedStyle = if ((interactions.flags() and 4) != 0) link.styles()?.pressedStyle else null
            val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
            val applied = Ref.BooleanRef()
            target.styleHandle = target.builder.addStyle(StyleApplier(applied, me, mergedStyle, 27))
            Unit
        }
        */

        /* created by no file
        17 -> {
            val me = first as LinkHighlighter
            val source = second as AnnotationRange
            val target = p1 as LayerScope
            // A layout built for different text would give wrong offsets, so no path is made until
            // the layout matches the current text.
            val path = if (me.text == (me.layoutState.value as LayoutResult?)?.input?.text) {
                val layoutResult = me.layoutState.value as LayoutResult?
                if (layoutResult != null) {
                    val paragraphs = layoutResult.paragraphs
                    val range = LinkHighlighter.visibleRange(source, layoutResult)
                    if (range != null) {
                        val end = range.end
                        val start = range.start
                        val rangePath = layoutResult.pathForRange(start, end)
                        val startBox = layoutResult.boundingBox(start)
                        // end is exclusive, so the last highlighted character sits at end - 1.
                        val lastIndex = end - 1
                        val endBox = layoutResult.boundingBox(lastIndex)
                        // When the range spans several lines, the left edge is 0 so every line
                        // stays inside the path.
                        val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(lastIndex)) minOf(endBox.left, startBox.left) else 0.0f
                        val top = startBox.top
                        // Flipping the sign bits of both packed floats moves the path by (-left, -top)
                        rangePath.translate(((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 4294967295L)) xor -9223372034707292160L)
                        rangePath
                    } else null
                } else null
            } else null
            if (path != null) {
                val shape = PathShape(path)
                target.setShape(shape)
                target.setClip(true)
            }
            Unit
        }
        */

        /* created by no file
        18 -> {
            val me = first as List<Pair<Placeable, DelayDuration>>?
            val source = second as List<Pair<Placeable, Function0<DelayDuration>?>>?
            val target = p1 as PlaceableScope
            if (me != null) {
                // Fixed durations are placed first, then provided ones. A null provider places
                // with duration 0.
                for (index in 0 until me.size) {
                    val pair = me[index]
                    PlaceableScope.placeAt(target, pair.first, pair.second.value)
                }
            }
            if (source != null) {
                for (index in 0 until source.size) {
                    val pair = source[index]
                    val provider = pair.second
                    val duration = if (provider != null) provider.invoke().value else 0L
                    PlaceableScope.placeAt(target, pair.first, duration)
                }
            }
            Unit
        }
        */

        // A created campaign's answer (CreateCampaignClickListener): the held campaign is marked
        // started, which closes the form.
        19 -> {
            val me = first as TimelineCreateCampaignViewModel
            val source = second as DisplayableSubscriptionCampaignData
            val target = p1 as Boolean
            me.mutableCampaign.setValue(source.copy(
                campaignHasStarted = target
            ))
            Unit
        }

        /* created by no file
        20 -> {
            val me = first as MediatedValue
            val firstChange = second as Ref.BooleanRef
            val current = me.currentValue()
            // Forwards the value on the first change and whenever it differs from the current one
            if (firstChange.element || current == null && p1 != null || current != null && current != p1) {
                // Cleared so that later values equal to the current one are skipped.
                firstChange.element = false
                me.assign(p1)
            }
            Unit
        }
        */

        /* created by no file
        21 -> {
            val me = first as CoroutineScope
            val source = second as NodeRegistry
            // UNDISPATCHED runs the collector on the calling thread until its first suspension,
            // before this returns.
            me.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = RegistryCollector(source, null)
            )
            PlainDisposeAction(2)
        }
        */

        /* created by no file
        22 -> {
            val me = first as NodeRegistry
            val source = second as NodeRegistry
            // The child is registered now; the returned DisposeAction holds the same parent and
            // child.
            me.children.add(source)
            DisposeAction(6, me, source)
        }
        */

        /* created by no file
        23 -> {
            val me = first as NodeRegistry
            val entry = second as RegistryEntry
            DisposeAction(7, me, entry)
        }
        */

        /* created by no file
        24 -> {
            val me = first as NodeRegistry
            val source = second as RegistryListener
            // The listener is registered now; the returned DisposeAction holds the same registry
            // and listener.
            me.listeners.add(source)
            DisposeAction(8, me, source)
        }
        */
        /* created by no file
        25 -> {
            val me = first as TwoFaOptionActionsViewModel
            val target = second as CompletionCallback
            me.updateState(
                StateUpdate(10)
            )
            // State is updated before the completion callback runs.
            target.invoke()
            Unit
        }
        */

        /* copy of a coroutines step: created by no file
        26 -> {
            val me = first as Function0<Unit>
            val source = second as TwoFaOptionActionsViewModel
            // The action runs before the state update.
            me()
            source.updateState(
                StateUpdate(12)
            )
            Unit
        }
        */

        /* copy of a Compose/coroutines entry cache step: created by no file
        27 -> {
            val me = first as LockedStore
            val source = second as EntryKey
            val target = p1 as EntryValue
            // put and remove happen under the store lock, so other holders of that lock never see
            // a half-applied change. An absent value removes the key.
            synchronized(me.first as StoreLock) {
                when (target.isPresent()) {
                    true -> (me.second as EntryCache).put(
                        source,
                        target
                    )

                    else -> (me.second as EntryCache).remove(source)
                }
            }
            Unit
        }
        */

        /* copy of Compose's spring-to-zero frame step: its creator SpringToZeroAnimator is a library copy
        28 -> {
            val me = first as DeltaAccumulator
            val source = second as Function1<Float, Unit>
            val target = p1 as Long
            // pending is reset before the callback runs, so an amount the callback adds is kept.
            // The Long argument is not used.
            me.pending.also {
                me.pending = 0f
                source(it)
            }
            Unit
        }
        */

        else -> {
            /* created by no file (the profile header of UserGeneralSettingsViewModel)
            val me = first as UserGeneralSettingsViewModel
            val source = second as User
            val target = p1 as ProfileHeaderState
            // The span starts at the first "@", so for "Ann @ann" it covers "@ann" from index 4.
            // An "@" inside the name moves that start earlier.
            val slugAndName = "${source.name} @${source.slug}"
            target.title = SpannableString(slugAndName).apply {
                setSpan(
                    TypefaceSpan("sans-serif-regular"),
                    slugAndName.indexOf("@"),
                    slugAndName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            target.photoUrl = source.profilePhoto?.images?.small
            target.isCreator = source.isUserCreator
            target.name = source.name
            */
            Unit
        }
    }

    /**
     * The first argument is ignored; kind moves from last to first.
     */
    constructor(ignored: Any?, first: Any?, second: Any?, kind: Int) : this(kind, first, second)
}
