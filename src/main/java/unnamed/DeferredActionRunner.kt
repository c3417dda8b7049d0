package unnamed

import android.content.Context
import android.view.View
/* comes in with kind 5 below
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
*/
/* Left out with kind 16 below.
import com.valvodor.loyalfanscreator.createstory.ui.view.StoryComposableView
*/
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Класс для обработки множества отложенных действий
class DeferredActionRunner(
    val target: Any?,  // Основной целевой объект
    val argument: Any?,  // Аргумент действия
    val extra: Any?,  // Дополнительный аргумент
    val kind: Int  // Тип действия
) : () -> Any? { // Возвращает Any? для поддержки разных типов возвращаемых значений

    /**
     * Constructor arguments are stored in a different order: target, argument, extra.
     */
    constructor(extra: StateHolder<Any?>, target: StateHolder<Any?>, argument: Function0<*>) :
        this(target, argument, extra, 9)

    /* Left out with kind 3 below: ComposerState, ChangeTarget, SlotStore, ContentHolder stand in no file.
    /**
     * content is not stored.
     */
    constructor(composer: ComposerState, target: ChangeTarget, table: SlotStore, content: ContentHolder) :
        this(composer, target, table, 3)
    */

    /**
     * toggle is stored as argument and extra stays extra.
     */
    constructor(function: Function1<*, *>, extra: StateHolder<Any?>, toggle: StateHolder<Any?>) :
        this(function, toggle, extra, 17)

    /**
     * The kind selects the branch. Branches 2, 9, 10, 11 and 12 return a value; the rest return
     * Unit.
     * Only kinds 13 and 14 (the post labels rows, ViewModelUpdateAction 2 and 6) are created; Compose copies and
     * kinds that nothing creates and whose types stand in no file are commented out below with their reasons.
     */
    override fun invoke(): Any? {
        return when (kind) {
            /* Left out: kind 0 (a loading sheet's dismiss) is created by nothing; ContinuationRef stands in no file.
            // Обработка случая 0: закрытие, если элемент виден
            0 -> {
                val ref = target as ContinuationRef
                val scope = argument as CoroutineScope
                val visibleState = extra as StateHolder<Any?>
                val controller = ref as LoadingController
                if (controller.isVisible()) {
                    // The visible state is set false right away, without waiting for the launched
                    // dismiss.
                    scope.launch { controller.dismiss() }
                    visibleState.setValue(false)
                }
                Unit
            }
            */

            // Обработка случая 1: Обработчик действия разблокировки пользователя
            1 -> {
                val function = target as (Any?) -> Unit
                val dialogData = argument as UnblockDialogData
                val uiState = extra as StateHolder<Any?>
                function(
                    UnblockUserEvent(
                        dialogData.userId,
                        dialogData.userName,
                        dialogData.userSlug,
                        dialogData.userAvatar,
                        uiState.value as FanBlockedUiState,
                        true
                    )
                )
                Unit
            }

            /* Left out: kinds 2, 3, 4 are Compose copies (bring-into-view request, a composer's slot-table swap, scroll-to-visible animation); nothing in the app creates them.
            // Обработка случая 2: Выполнение запроса прокрутки
            2 -> {
                val fragment = target as ScopedSheetFragment
                var bounds = ScopedSheetFragment.selectCachedResult(
                    fragment,
                    argument as NodeOwner,
                    extra as CallbackLambda
                )
                if (bounds != null) {
                    val presenter = fragment.presenter
                    // A zero viewport is only logged; the translation still happens.
                    if (PackedSizes.areEqual(presenter.viewportSize, 0L)) {
                        ErrorLogger2.logError("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    bounds = bounds.translate(
                        presenter.offsetFor(bounds, presenter.viewportSize) xor -0x7fffffff80000000L)
                }
                bounds
            }

            // Обработка случая 3: временная подмена состояния композера;
            // вызов внутри всегда завершается NullPointerException, состояние восстанавливается
            3 -> {
                val composer = target as ComposerState
                val changeTarget = argument as ChangeTarget
                val table = extra as SlotStore
                val tracker = composer.tracker
                val previousTarget = tracker.current
                try {
                    tracker.current = changeTarget
                    val previousTable = composer.table
                    val previousOffsets = composer.offsets
                    val previousOverrides = composer.overrides
                    // offsets and overrides are cleared outside the inner try, yet the inner
                    // finally restores them together with the table.
                    composer.offsets = null
                    composer.overrides = null
                    try {
                        composer.table = table
                        val previousEnabled = tracker.enabled
                        try {
                            // enabled is off only while the inner call runs.
                            tracker.enabled = false
                            throw NullPointerException()
                        } finally {
                            tracker.enabled = previousEnabled
                        }
                    } finally {
                        composer.table = previousTable
                        composer.offsets = previousOffsets
                        composer.overrides = previousOverrides
                    }
                } finally {
                    tracker.current = previousTarget
                }
            }

            // Обработка случая 4: Управление задачами анимации прокрутки
            4 -> {
                val controller = target as ScrollController
                val animator = argument as SpringToZeroAnimator
                val density = extra as DensityHolder
                val requests = controller.requests
                // Tasks resume from the end of the queue while their bounds are null or fully
                // visible. The loop stops at the first task that is still not visible.
                while (true) {
                    val pending = requests.items as Buffer2
                    val size = pending.size
                    if (size == 0) break
                    val bounds = (pending.content[size - 1] as Task4).boundsProvider.invoke() as Bounds?
                    if (bounds != null && !controller.isFullyVisible(bounds, controller.viewportSize)) {
                        break
                    }
                    val remaining = requests.items as Buffer2
                    (remaining.removeAt(remaining.size - 1) as Task4)
                        .continuation.resumeWith(Result.success(Unit))
                }
                // isPending is cleared only once the current bounds are fully visible.
                if (controller.isPending) {
                    val bounds = controller.currentBounds()
                    if (bounds != null && controller.isFullyVisible(
                            bounds,
                            controller.viewportSize
                        )
                    ) controller.isPending = false
                }
                // The delta is computed after finished requests have been resumed.
                animator.value = ScrollController.calculateDelta(controller, density)
                Unit
            }
            */

            /* comes in with MenuItemsEvent (left out: in no file, nor the view model's postMenuItems/menuItemsState; nothing creates kind 5)
            // Обработка случая 5: Обработчик действий для меню
            5 -> {
                val model = target as ConversationMenuViewModel
                val list = argument as List<Any>
                val key = extra as String
                model.postMenuItems(key, list)
                Unit
            }
            */

            /* Left out: kind 6 is created by nothing; MessageActionHandler has no showMenu (MessageListAdapter shows the options through MessageOptionsPopup).
            6 -> {
                val adapter = target as MessageListAdapter
                val view = argument as View
                val message = extra as Message
                adapter.pendingCallback = adapter.actionListener.showMenu(view, message)
                Unit
            }
            */

            /* Left out: kind 7 (Compose drag-to-reorder reset) is created by nothing; ReactionListState and IntHolder stand in no file.
            // Обработка случая 7: сброс состояния и уведомление о смене позиции
            7 -> {
                val state = target as ReactionListState
                val function = argument as (Int, Int) -> Unit
                val counter = extra as IntHolder
                // from and to are read before the reset below clears them.
                val from = state.currentDraggedIndex()
                val to = state.targetIndex.getValue() as Int?
                state.draggedIndex.setValue(null)
                state.targetIndex.setValue(null)
                state.dragOffset.setFloatValue(0f)
                state.dragSteps.setIntValue(0)
                // For from 2 and to 5, function(2, 5) runs and the counter rises by one. Equal or
                // missing indices skip both, but the drag state is reset either way.
                val pair = if (from != null && to != null && from != to) Pair(from, to) else null
                if (pair != null) {
                    function(pair.first, pair.second)
                    counter.setIntValue(counter.getIntValue() + 1)
                }
                Unit
            }
            */

            // Обработка случая 8: URL-обработчик
            8 -> {
                val context = target as Context
                val uri = argument as String?
                val dialogState = extra as StateHolder<Any?>
                ContextUtils.startViewIntent(context, uri)
                dialogState.value = false
                Unit
            }

            /* Left out: kinds 9-12 are Compose copies (a state-change result, lazy item provider, modal sheet expansion, slot-table anchors); nothing in the app creates them.
            // Обработка случая 9: создание результата из текущих значений состояний
            9 -> {
                // Reads its state from extra and its callback from target; the function must
                // return a Number.
                val contentState = extra as StateHolder<Any?>
                val callbackState = target as StateHolder<Any?>
                val function = argument as Function0<*>
                StateChangeResult(
                    contentState.getValue() as Function4<*, *, *, *, *>?,
                    callbackState.getValue() as Function1<*, *>?,
                    (function.invoke() as Number).toInt()
                )
            }

            // Обработка случая 10: Предоставление свойств элемента ячейки
            10 -> {
                val itemsScope = target as DerivedStateCalculation
                val dataSource = argument as DataSource
                val edgeInsets = extra as ItemScope
                val list = itemsScope.getValue() as ItemContent?
                val rangeListSt = PacketBuffer(
                    dataSource.holder.rangeState.getValue() as IntRange?,
                    list
                )
                LazyItemProvider(dataSource, list, edgeInsets, rangeListSt)
            }

            // Если переход в Expanded разрешён, запускаем корутину для второго листа
            11 -> {
                val viewModel = target as SheetViewModel
                val scope = argument as CoroutineScope
                val targetViewModel = extra as SheetViewModel

                // A coroutine is launched only when Expanded is confirmed, yet the branch returns
                // true either way.
                val isExpanded = (viewModel.controller.confirmChange as (Any?) -> Any?)
                    .invoke(SheetVisibility.Expanded) as Boolean
                if (isExpanded) {
                    scope.launch(
                        block = SheetVisibilityCollector(targetViewModel, null, 6) as suspend CoroutineScope.() -> Unit
                    )
                }
                true
            }

            12 -> {
                val callback = target as AnchorRef?
                val occupation = argument as PositionCursor
                val descriptor = extra as EntrySource
                // The cursor moves back by offset only when a callback is given.
                if (callback != null) {
                    val current = occupation.positionOf(callback)
                    occupation.moveTo(current - occupation.offset)
                }
                var baseNodes = NodeSearchUtils.collectChain(occupation, null, occupation.offset, null)
                var lastInserted = baseNodes.firstOrNull() as IndexedEntry?
                val elevation = lastInserted?.index
                var additionalNodes = descriptor.entriesFor(elevation)

                // The first added entry is replaced by a placeholder with the same index. For
                // example, base index 3 and [a, b, c] give [IndexedEntry(null, 3), b, c] after the
                // base. The !! throws if that first entry is null.
                if (elevation != null && additionalNodes.isNotEmpty()) {
                    additionalNodes.first()!!
                    val placeholder = IndexedEntry(null, elevation)
                    additionalNodes = (ListUtils2.singletonList(placeholder) + additionalNodes.drop(1))
                }

                baseNodes + additionalNodes
            }
            */

            13 -> {
                val model = target as PostLabelsViewModel
                val item = argument as PostLabelItem
                val cleared = extra as PostLabelCleared
                // Opens details with the cleared label and the item's existing name.
                model.openLabelDetails(
                    item.id,
                    cleared.postCount,
                    item.labelName,
                )
                Unit
            }

            14 -> {
                val model = target as PostLabelsViewModel
                val item = argument as PostLabelItem
                val renamed = extra as PostLabelRenamed
                // Opens details with the item's label and the new name.
                model.openLabelDetails(
                    item.id,
                    item.numberOfPosts,
                    renamed.labelName,
                )
                Unit
            }

            /* Left out: kind 15 (a sheet's dismiss with text) and 16 (story sticker selection) are created by nothing; BlockingSheet/ContentCallbacks stand in no file, and StoryComposableView has no select/selectionEvents.
            // Обработка случая 15: закрытие и передача текущего значения
            15 -> {
                val sheet = target as BlockingSheet
                val function = argument as (Any?) -> Unit
                val contentState = extra as StateHolder<Any?>
                (sheet as BlockingSheetImpl).dismiss(8, false, true)
                function((contentState.getValue() as ContentCallbacks).state.text)
                Unit
            }

            16 -> {
                val view = target as StoryComposableView
                val sticker = argument as StickerCustomImageView
                val state = extra as AddStickerState
                // Runs only for a different sticker. The new state keeps the mode, takes the
                // sticker id, and is emitted after selecting.
                if (view.selectedView != sticker) {
                    view.select(sticker)
                    val newState = AddStickerState(sticker.id, state.mode)
                    view.selectionEvents.onNext(newState)
                }
                Unit
            }
            */

            17 -> {
                val function = target as (String) -> Unit
                val textState = extra as StateHolder<Any?>
                val toggleState = argument as StateHolder<Any?>
                // Empty text is not passed on, but the toggle flips every time.
                if ((textState.value as String).length > 0) {
                    function(textState.value as String)
                }
                toggleState.value = !(toggleState.value as Boolean)
                Unit
            }

            /* Left out: the old else (a text submission) is created by nothing; TextSubmission stands in no file.
            // Обработка по умолчанию
            else -> {
                // Covers every kind not listed above, including negative values and values above
                // 17.
                val function = target as (Any?) -> Unit
                val first = argument as String?
                val second = extra as String?
                function(
                    TextSubmission(
                        first,
                        second
                    )
                )
                Unit
            }
            */
            else -> throw IllegalArgumentException("DeferredActionRunner: no kind $kind")
        }
    }
}
