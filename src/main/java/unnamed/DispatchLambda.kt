@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.MessagesPinGroupsViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel
/* comes in with the coroutine context kind 5 (left out: CombinedContext's fold helpers are private to kotlin-stdlib)
import kotlin.coroutines.CombinedContext
*/
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * One function object serves many call sites. kind picks the branch, and context and data are
 * captured values that each branch casts to its own types. A kind paired with the wrong captured
 * types fails with ClassCastException only when invoked.
 */
class DispatchLambda(
    val kind: Int,
    val context: Any?,
    val data: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * kind is taken from value; the parameter named kind is ignored.
     */
    constructor(context: Any?, data: Any?, kind: Int, value: Int) : this(value, context, data)

    /**
     * The function becomes context and the list becomes data. The kind parameter is unused here
     * too.
     */
    constructor(list: Any?, function: Function1<*, *>, kind: Int, value: Int) : this(value, function, list)

    /**
     * Fixed to kind 11, which reads data as the item list and context as the per-item function.
     */
    constructor(list: List<*>, function: Function1<*, *>) : this(11, function, list)

    override operator fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            /* comes in with ObservableState, DecayLambda, ImageCropUi2, PostCreationContent, AutoSizedText, SlotStore, CloseSignal (left out: in no file; the composables of other screens)
            0 -> {
                val function = context as Function1<Any?, Unit>
                val state = data as ObservableState
                val composer = arg1 as Composer
                val changed = arg2 as Int

                // The second argument is false only when the low two bits of changed equal 2; for
                // example, changed = 6 gives 6 and 3 = 2. When shouldExecute returns false, the
                // group is skipped.
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                    DecayLambda(state.value as CreatePostUiState, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // These single-call branches ignore arg2 and pass a fixed value through
                // BitFlags.updateChangedFlags instead.
                ImageCropUi2(context as AudioDetailsUiState, data as Function0<Unit>, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                // Here data is the state and context is the callback, the reverse of branch 1.
                uiEvent(data as AudioStoreUiState, context as Function1<Any?, Unit>, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                PostCreationContent(context as Modifier, data as Function0<Unit>, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                AutoSizedText(data as Modifier, context as Function1<Any?, Unit>, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            5 -> {
                return CombinedContext.a(context as Array<CoroutineContext>, data as Ref.b, arg1 as Unit, arg2 as CoroutineContext.Element)
            }
            6 -> {
                val dao = context as MediaDao
                val slots = data as SlotStore
                val index = arg1 as Int

                // Node callbacks are only collected on the dao. Values of any type not tested here
                // are left untouched.
                if (arg2 is NodeCallback) {
                    (dao.callbacks as CallbackCollector).add(arg2)
                } else {
                    if (arg2 is EntryPair) {
                        // An entry holding a ChatReaction stays in its slot and is not reported to
                        // onRemembered.
                        if (arg2.value !is ChatReaction) {
                            ReactionsHelper.removeSlot(slots, index, arg2)
                            dao.onRemembered(arg2)
                        }
                    } else if (arg2 is Subscription) {
                        // The subscription leaves its slot before release is called.
                        ReactionsHelper.removeSlot(slots, index, arg2)
                        arg2.release()
                    }

                }

                return Unit
            }
            7 -> {
                (context as CloseSignal).render(data as BadgeSpec, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            */
            8 -> {
                val fragment = context as PrivateConversationDetailsFragment
                val message = data as Message
                val option = arg1 as String
                val reaction = arg2 as String

                // MORE opens the emoji picker instead of reacting. Any other option adds reaction as
                // the reaction to this message.
                if (option == "MORE") {
                    val callback = StateUpdateLambda(22, fragment, message)
                    val provider = (fragment.getViewModel() as ConversationDetailsViewModel).activityProvider
                    val dialog = EmojiBottomSheetFragment()
                    dialog.callback = callback
                    val activity = provider.getActivity()
                    // Without a current activity or fragment manager, the picker is silently not
                    // shown.
                    if (activity != null) {
                        val fm = activity.supportFragmentManager
                        if (fm != null) {
                            dialog.show(fm, "EmojiBottomSheetDialogFragment")
                        }
                    }
                } else {
                    (fragment.getViewModel() as ConversationDetailsViewModel).toggleReaction(MessageReactionsResult(reaction), message)
                }

                return Unit
            }
            /* comes in with PlacementState, MentionCard, PopupCard, FeedButton, InboxFriendsPage, UiComposerDefaults, IntHolder, FloatBox, NewTimelineFragment, ContentColors, TimelineViewModel.onOptionSelected (left out: in no file; the composables and menus of other screens)
            9 -> {
                InsetPlacementScope(context as PlacementState, data as PlacementItems, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            10 -> {
                MentionCard(context as Mention, data as Function0<Unit>, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val items = data as List<*>
                val function = context as Function1<Any?, Unit>
                val composer = arg1 as Composer
                val changed = arg2 as Int

                if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                    PopupCard(
                        androidx.compose.foundation.layout.a.m(
                            androidx.compose.foundation.layout.c.g(
                                androidx.compose.foundation.layout.c.n(Modifier, 228.0f), 0.0f, 216.0f, 1
                            ), 8.0f, 0.0f, 2
                        ),
                        RoundedShapes.of(8.0f), null, CardElevations.of(62, 8.0f), null,
                        ComposableLambdaFactory.remember(-756459147, ListItemsContent(2, items, function), composer),
                        composer, 196614, 20
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                PreviewDownloadWrapper(context as Function3<Any?, Any?, Any?, Unit>, data as Function3<Any?, Any?, Any?, Unit>, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(439))
                return Unit
            }
            13 -> {
                FeedButton(context as ImageVectorHolder, data as Function0<Unit>, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                InboxFriendsPage(context as FansViewModel, data as UsersCustomGroupsViewModel, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                GroupFansListPage(context as GroupFansListViewModel, data as UsersCustomGroupsViewModel, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val callback = context as Function1<Any?, Unit>
                val uiState = data as GroupFansUiState
                val composer = arg1 as Composer
                val changed = arg2 as Int

                if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                    // composer.rememberedValue takes no key, so these three blocks read their
                    // slots in order, and reordering them would swap the stored lambdas. Each
                    // lambda is rebuilt only when callback changes or nothing is stored yet.
                    val changed1 = composer.changed(callback)
                    var result = composer.rememberedValue()
                    if (changed1 || result === UiComposerDefaults.empty) {
                        result = DefaultLambda(4, callback)
                        composer.updateRememberedValue(result)
                    }
                    val onCloseClick = result as Function0<Unit>
                    val isSearching = uiState.showSearchBar
                    val searchInput = uiState.searchInput
                    val changed2 = composer.changed(callback)
                    var result1 = composer.rememberedValue()
                    if (changed2 || result1 === UiComposerDefaults.empty) {
                        result1 = CallbackMapper(14, callback)
                        composer.updateRememberedValue(result1)
                    }
                    val onTextChange = result1 as Function1<String, Unit>
                    val changed3 = composer.changed(callback)
                    var result2 = composer.rememberedValue()
                    if (changed3 || result2 === UiComposerDefaults.empty) {
                        result2 = DefaultLambda(5, callback)
                        composer.updateRememberedValue(result2)
                    }
                    val onInputCleared = result2 as Function0<Unit>

                    GroupSearchBar(null, onCloseClick, isSearching, searchInput, onTextChange, onInputCleared, false, null, null,
                        ComposableLambdaFactory.remember(878807613, ContentLambda(uiState, 1), composer), ComposableLambdaFactory.remember(-2068161793,
                            ContentLambda2(callback, uiState), composer), composer, 805306368, 449)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            17 -> {
                val cache = context as ComposableLambdaCache
                val factory = data as ElementFactory
                val input = arg1 as ElementInput
                val constraints = arg2 as PackedConstraints

                return factory.create(ArrayLambda(cache, input), constraints.value)
            }
            18 -> {
                val callback = context as IntHolder
                val state = data as BooleanState
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                    val value = callback.current()
                    var result = composer.rememberedValue()
                    // Remembered once with no change check, so a later different state is not
                    // picked up by this lambda.
                    if (result === UiComposerDefaults.empty) {
                        result = MutableStateLambda(state, 15)
                        composer.updateRememberedValue(result)
                    }

                    ComposeHelpers.indicator(value, 432, composer, result as Function0<Unit>, false)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            19 -> {
                val previous = context as FloatBox
                val helper = data as CoroutineOwner
                val velocity = arg1 as Float
                // Only the difference since the last call is dispatched. For example, previous 10f
                // and arg1 25f send 15f; previous then grows by the consumed amount, not the full
                // delta.
                val pixel = velocity - previous.value
                val consumed = helper.scrollable.dispatch(pixel)

                previous.value += consumed

                return Unit
            }
            20 -> {
                val model = context as MessagesPinGroupsViewModel
                val action = data as Function0<Unit>
                val composer = arg1 as Composer
                ColorHelper.pinGroupsContent(model, action, composer, ChangeFlagsUtil.updateChangedFlags(9))

                return Unit
            }
            21 -> {
                val fragment = context as NewTimelineFragment
                val part1 = data as String
                val part2 = arg1 as String
                (fragment.viewModel() as NewTimelineViewModel).onOptionSelected(part1, part2)
                return Unit
            }
            22 -> {
                PostSelectorContainer(context as String, data as Modifier, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                SectionHeading(context as Modifier, data as HeadingText, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val base = context as FloatBox
                val dragIntensity = data as IntentState
                val velocity = arg1 as Float
                // This follows the same delta pattern as kind 19, with base accumulating only the
                // adjusted part.
                val adjusted = dragIntensity.adjust(velocity - base.value)
                base.value += adjusted

                return Unit
            }
            25 -> {
                ContentBox(context as Modifier, data as ContentSlot, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(49))
                return Unit
            }
            26 -> {
                TimelineScreen(data as String, context as Function1<Any?, Unit>, arg1 as Composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            27 -> {
                val model = context as VariantHelper
                val icon = data as Drawable
                val composer = arg1 as Composer
                model.drawIcon(icon, composer, ChangeFlagsUtil.updateChangedFlags(49))
                return Unit
            }
            28 -> {
                val model = context as ContentColors
                val coroutineScope = data as CoroutineScope
                val menuHost = arg1 as ComposerHost
                val pointer = arg2 as Context

                val isPrimary = model.primaryState.value as Boolean
                var classified: TextClassification? = null
                val screenText = model.currentText()?.text
                val range = model.selection?.let { selection ->
                    val packed = selection.packed
                    // The high 32 bits hold start and the low 32 hold end. For example,
                    // 0x0000000500000009 gives start 5 and end 9, both then mapped through
                    // offsetMapping.
                    val start = (packed shr 32).toInt()
                    val end = (packed and 0xffffffffL).toInt()
                    val mapping = model.offsetMapping
                    val builtRange = RangeFactory.pack(mapping.map(start), mapping.map(end))
                    PackedRange(builtRange)
                }
                val cache = model.classifierCache

                val classifyHost = ChannelHelper(model, coroutineScope, pointer, 0)
                val defaultClassifier = ClassifierDefaults.instance

                // The cached classification is used only on API 28 and above, with text, a
                // selection and a TextClassifierWrapper cache present. Otherwise default items are
                // added only when text and range exist.
                if (Build.VERSION.SDK_INT >= 28 && screenText != null &&
                    range != null && cache != null &&
                    cache is TextClassifierWrapper
                ) {
                    val packedValue = range.packed
                    val owner = cache.owner
                    val mutex = cache.mutex
                    // tryLock never waits: if the mutex is held, classified stays null and the
                    // menu is built as if nothing were cached.
                    if (mutex.tryLock()) {
                        val cached = cache.cachedResult.value as ClassificationResult?
                        classified = if (cached != null && PackedRange.equal(packedValue, cached.range) && screenText == cached.text)
                            cached.classification else null
                        mutex.unlock()
                    }
                    if (classified == null) {
                        classifyHost(menuHost)
                    } else {
                        // When actions exist, action 0 goes first and the rest follow
                        // classifyHost. With no actions, an item marked -1 is added only if it has
                        // an icon or label plus an intent or click listener.
                        if (classified.actions.isNotEmpty()) {
                            val action = ClassificationAction(owner, classified, 0)
                            menuHost.items.add(action)
                        } else if ((classified.icon != null || !TextUtils.isEmpty(classified.label)) &&
                                (classified.intent != null || classified.onClickListener != null)) {
                            val action = ClassificationAction(owner, classified, -1)
                            menuHost.items.add(action)
                        }
                        classifyHost(menuHost)
                        val actions = classified.actions

                        (0 until actions.size).forEach { index ->
                            val action = actions[index]
                            // Index 0 was already added above.
                            if (index > 0) {
                                val actionWrapper = ClassificationAction(owner, classified, index)
                                menuHost.items.add(actionWrapper)
                            }
                        }
                    }

                    // In this branch the default items always come after the classification items.
                    ClassificationHelper.addDefaultItems(menuHost, pointer, isPrimary, screenText, range.packed)
                } else {
                    classifyHost(menuHost)
                    if (screenText != null && range != null) {
                        ClassificationHelper.addDefaultItems(menuHost, pointer, isPrimary, screenText, range.packed)
                    }
                }

                return Unit
            }
            else -> {
                val fragment = context as TimelineFragment
                val part1 = data as String
                val part2 = arg1 as String
                (fragment.viewModel() as TimelineViewModel).onOptionSelected(part1, part2)
                return Unit
            }
            */
        }
        return Unit
    }
}
