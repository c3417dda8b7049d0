package unnamed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
/* comes in with the conversation menu's shortcuts and sections lists (left out: the built ConversationMenuHolder shows neither; SectionItemViewHolder, SectionViewHolder, ActionViewHolder and ShortcutActionViewHolder's layout stand in no file)
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
*/
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel

// Drag-and-drop reordering for four lists; `mode` selects the list, its adapter and its view model.
class DragReorderCallback private constructor(
    val mode: Int,
    val target: AdapterSupertype,
    val viewModelHolder: Fragment,
) : ItemTouchHelper.Callback() {

    /**
     * Set when a drag starts and cleared after a reorder is committed. -1 and an empty id mean no
     * drag is pending, and the release branch commits only when all three are set.
     */
    var dragGroupId: String = ""
    var fromPosition = -1
    /**
     * Overwritten on every accepted move, so on release it holds the last position the row was
     * dropped into, not the first.
     */
    var toPosition = -1

    companion object {
        private const val MODE_DISCOUNTS = 0
        private const val MODE_MESSAGE_PRICES = 1
        private const val MODE_CONVERSATION_MENU = 2
        private const val MODE_SETTINGS_ROW = 3

        /**
         * Compared against the actionState passed to onSelectedChanged; any other non-idle state
         * is ignored there.
         */
        private const val ACTION_STATE_IDLE = 0
        private const val ACTION_STATE_DRAG = 2
    }

    constructor(adapter: PricingListAdapter, fragment: GlobalDiscountsFragment) :
        this(MODE_DISCOUNTS, adapter, fragment)

    constructor(adapter: PricingListAdapter, fragment: MessagesPricesFragment) :
        this(MODE_MESSAGE_PRICES, adapter, fragment)

    /* comes in with the conversation menu's shortcuts and sections lists (left out: the built ConversationMenuHolder shows neither; SectionItemViewHolder, SectionViewHolder, ActionViewHolder and ShortcutActionViewHolder's layout stand in no file)
    constructor(adapter: PricingListAdapter, fragment: ConversationMenuHolder) :
        this(MODE_CONVERSATION_MENU, adapter, fragment)

    constructor(adapter: SectionAdapter, fragment: ConversationMenuHolder) :
        this(MODE_SETTINGS_ROW, adapter, fragment)
    */

    /**
     * Targets of a different holder type return true without touching the list, so only rows of
     * the matching type are ever moved.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        when (mode) {
            MODE_DISCOUNTS -> {
                if (target is NoticeRowRenderer) {
                    val typedTarget = target
                    // Only GROUP rows accept a drop; returning false keeps the dragged row where
                    // it is.
                    if (typedTarget.boundItem?.type == "GROUP") {
                        val targetPosition = typedTarget.adapterPosition
                        toPosition = targetPosition

                        val typedAdapter = this.target as PricingListAdapter
                        val sourcePosition = source.adapterPosition
                        // Removing and then inserting keeps the list in step with notifyItemMoved.
                        // Moving from 1 to 3 removes index 1, which shifts later rows up, then
                        // inserts at 3, so the row ends at index 3.
                        val movedItem = typedAdapter.items.removeAt(sourcePosition) as GlobalDiscountItem
                        typedAdapter.items.add(targetPosition, movedItem)
                        typedAdapter.notifyItemMoved(sourcePosition, targetPosition)
                        return true
                    }
                    return false
                }
                return true
            }

            MODE_MESSAGE_PRICES -> {
                if (target is GroupItemViewHolder) {
                    val typedTarget = target
                    // Same rule as for discounts: only GROUP price rules accept a drop.
                    if (typedTarget.boundItem?.type == "GROUP") {
                        val targetPosition = typedTarget.adapterPosition
                        toPosition = targetPosition

                        val typedAdapter = this.target as PricingListAdapter
                        val sourcePosition = source.adapterPosition
                        val movedItem = typedAdapter.items.removeAt(sourcePosition) as PriceRuleData
                        typedAdapter.items.add(targetPosition, movedItem)
                        typedAdapter.notifyItemMoved(sourcePosition, targetPosition)
                        return true
                    }
                    return false
                }
                return true
            }

            /* comes in with the conversation menu's shortcuts and sections lists (left out: the built ConversationMenuHolder shows neither; SectionItemViewHolder, SectionViewHolder, ActionViewHolder and ShortcutActionViewHolder's layout stand in no file)
            // Every target accepts a drop here; the list items must be SectionItem or the cast
            // throws.
            MODE_CONVERSATION_MENU -> {
                val targetPosition = target.adapterPosition
                toPosition = targetPosition

                val typedAdapter = this.target as PricingListAdapter
                val sourcePosition = source.adapterPosition
                val movedItem = typedAdapter.items.removeAt(sourcePosition) as SectionItem
                typedAdapter.items.add(targetPosition, movedItem)
                typedAdapter.notifyItemMoved(sourcePosition, targetPosition)
                return true
            }
            */

            else -> {
                /* comes in with the conversation menu's shortcuts and sections lists (left out: the built ConversationMenuHolder shows neither; SectionItemViewHolder, SectionViewHolder, ActionViewHolder and ShortcutActionViewHolder's layout stand in no file)
                if (target is ShortcutActionViewHolder) {
                    val typedTarget = target
                    val actionId = typedTarget.actionItem.actionId
                    val isInEditMode = typedTarget.actionItem.isInEditMode
                    // The Add action accepts a drop only while in edit mode; every other action
                    // always accepts one.
                    if (actionId != "Add" || isInEditMode) {
                        val targetPosition = typedTarget.adapterPosition
                        toPosition = targetPosition

                        val typedAdapter = this.target as SectionAdapter
                        val sourcePosition = source.adapterPosition
                        val movedItem = typedAdapter.items.removeAt(sourcePosition) as ShortcutActionItem
                        typedAdapter.items.add(targetPosition, movedItem)
                        typedAdapter.notifyItemMoved(sourcePosition, targetPosition)
                        return true
                    }
                    return false
                }
                */
                return true
            }
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (mode) {
            MODE_DISCOUNTS -> {
                if (actionState != ACTION_STATE_IDLE) {
                    // Raising translationZ draws the dragged row above its neighbours; clearView
                    // sets it back to 0.
                    if (actionState == ACTION_STATE_DRAG && viewHolder is NoticeRowRenderer) {
                        val typedHolder = viewHolder
                        val itemView = (typedHolder.binding as GlobalDiscountViewHolder).root
                        val animatorSet = itemView.animate()
                        itemView.translationZ = 10.0f
                        animatorSet.start()
                        fromPosition = typedHolder.adapterPosition
                        toPosition = -1
                        // A null id becomes empty, which later blocks the commit: the row moves on
                        // screen but the view model is never told.
                        dragGroupId = typedHolder.boundItem?.id ?: ""
                    }
                } else if (fromPosition != -1 && toPosition != -1 && dragGroupId != "" && fromPosition != toPosition) {
                    // Reached on release. The start and final positions are sent once, then the
                    // fields are reset so the next drag starts clean.
                    val typedViewModelHolder = viewModelHolder as GlobalDiscountsFragment
                    val viewModel = typedViewModelHolder.viewModel
                    (viewModel as GlobalDiscountsViewModel).withViewState(
                        PriorityReorderFunction(
                            fromPosition, toPosition, viewModel, 0
                        )
                    )
                    fromPosition = -1
                    toPosition = -1
                    dragGroupId = ""
                }
            }

            MODE_MESSAGE_PRICES -> {
                if (actionState != ACTION_STATE_IDLE) {
                    if (actionState == ACTION_STATE_DRAG && viewHolder is GroupItemViewHolder) {
                        val typedHolder = viewHolder
                        val itemView = (typedHolder.binding as PriceRuleViewHolder).root
                        val animatorSet = itemView.animate()
                        itemView.translationZ = 10.0f
                        animatorSet.start()
                        fromPosition = typedHolder.adapterPosition
                        toPosition = -1
                        dragGroupId = typedHolder.boundItem?.id ?: ""
                    }
                } else if (fromPosition != -1 && toPosition != -1 && dragGroupId != "" && fromPosition != toPosition) {
                    val typedViewModelHolder = viewModelHolder as MessagesPricesFragment
                    val viewModel = typedViewModelHolder.viewModel
                    (viewModel as MessagesPricesViewModel).withViewState(
                        PriorityReorderFunction(
                            fromPosition, toPosition, viewModel, 1
                        )
                    )
                    fromPosition = -1
                    toPosition = -1
                    dragGroupId = ""
                }
            }

            /* comes in with the conversation menu's shortcuts and sections lists (left out: the built ConversationMenuHolder shows neither; SectionItemViewHolder, SectionViewHolder, ActionViewHolder and ShortcutActionViewHolder's layout stand in no file)
            MODE_CONVERSATION_MENU -> {
                if (actionState != ACTION_STATE_IDLE) {
                    if (actionState == ACTION_STATE_DRAG && viewHolder is SectionItemViewHolder) {
                        val typedHolder = viewHolder
                        val itemView = (typedHolder.binding as SectionViewHolder).itemView
                        val animatorSet = itemView.animate()
                        itemView.translationZ = 10.0f
                        animatorSet.start()
                        fromPosition = viewHolder.adapterPosition
                        toPosition = -1
                        // The section id is assigned without a fallback, so a started drag here
                        // always has an id to commit.
                        dragGroupId = typedHolder.sectionItem.sectionId
                    }
                } else if (fromPosition != -1 && toPosition != -1 && dragGroupId != "" && fromPosition != toPosition) {
                    val typedViewModelHolder = viewModelHolder as ConversationMenuHolder
                    val viewModel = typedViewModelHolder.viewModel
                    (viewModel as ConversationMenuViewModel).withViewState(
                        ReorderItemLambda(
                            fromPosition, toPosition, viewModel, 0
                        )
                    )
                    fromPosition = -1
                    toPosition = -1
                    dragGroupId = ""
                }
            }
            */

            else -> {
                /* comes in with the conversation menu's shortcuts and sections lists (left out: the built ConversationMenuHolder shows neither; SectionItemViewHolder, SectionViewHolder, ActionViewHolder and ShortcutActionViewHolder's layout stand in no file)
                if (actionState != ACTION_STATE_IDLE) {
                    if (actionState == ACTION_STATE_DRAG && viewHolder is ShortcutActionViewHolder) {
                        val typedHolder = viewHolder
                        val itemView = (typedHolder.binding as ActionViewHolder).itemView
                        val animatorSet = itemView.animate()
                        itemView.translationZ = 10.0f
                        animatorSet.start()
                        fromPosition = viewHolder.adapterPosition
                        dragGroupId = typedHolder.actionItem.actionId
                    }
                } else if (fromPosition != -1 && toPosition != -1 && dragGroupId != "" && fromPosition != toPosition) {
                    val typedViewModelHolder = viewModelHolder as ConversationMenuHolder
                    val viewModel = typedViewModelHolder.viewModel
                    (viewModel as ConversationMenuViewModel).withViewState(
                        ReorderItemLambda(
                            fromPosition, toPosition, viewModel, 1
                        )
                    )
                    fromPosition = -1
                    toPosition = -1
                    dragGroupId = ""
                }
                */
            }
        }
    }

    /**
     * Runs when a drag ends, whether or not a reorder was committed. It restores the elevation
     * raised in onSelectedChanged.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        when (mode) {
            MODE_DISCOUNTS -> {
                if (viewHolder is NoticeRowRenderer) {
                    val itemView = (viewHolder.binding as GlobalDiscountViewHolder).root
                    val animatorSet = itemView.animate()
                    itemView.translationZ = 0.0f
                    animatorSet.start()
                }
            }

            MODE_MESSAGE_PRICES -> {
                if (viewHolder is GroupItemViewHolder) {
                    val itemView = (viewHolder.binding as PriceRuleViewHolder).root
                    val animatorSet = itemView.animate()
                    itemView.translationZ = 0.0f
                    animatorSet.start()
                }
            }

            /* comes in with the conversation menu's shortcuts and sections lists (left out: the built ConversationMenuHolder shows neither; SectionItemViewHolder, SectionViewHolder, ActionViewHolder and ShortcutActionViewHolder's layout stand in no file)
            MODE_CONVERSATION_MENU -> {
                if (viewHolder is SectionItemViewHolder) {
                    val itemView = (viewHolder.binding as SectionViewHolder).itemView
                    val animatorSet = itemView.animate()
                    itemView.translationZ = 0.0f
                    animatorSet.start()
                }
            }
            */

            else -> {
                /* comes in with the conversation menu's shortcuts and sections lists (left out: the built ConversationMenuHolder shows neither; SectionItemViewHolder, SectionViewHolder, ActionViewHolder and ShortcutActionViewHolder's layout stand in no file)
                if (viewHolder is ShortcutActionViewHolder) {
                    val itemView = (viewHolder.binding as ActionViewHolder).itemView
                    val animatorSet = itemView.animate()
                    itemView.translationZ = 0.0f
                    animatorSet.start()
                }
                */
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /**
     * Rows that get zero flags cannot be picked up at all; the checks in onMove only limit where a
     * draggable row may land.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        when (mode) {
            MODE_DISCOUNTS -> {
                // Non-GROUP discount rows stay fixed; a holder of any other type stays draggable.
                if (viewHolder is NoticeRowRenderer && viewHolder.boundItem?.type != "GROUP") {
                    return makeMovementFlags(0, 0)
                }
                return makeMovementFlags(3, 0)
            }

            MODE_MESSAGE_PRICES -> {
                if (viewHolder is GroupItemViewHolder && viewHolder.boundItem?.type != "GROUP") {
                    return makeMovementFlags(0, 0)
                }
                return makeMovementFlags(3, 0)
            }

            MODE_CONVERSATION_MENU -> {
                return makeMovementFlags(3, 0)
            }

            else -> {
                /* comes in with the conversation menu's shortcuts and sections lists (left out: the built ConversationMenuHolder shows neither; SectionItemViewHolder, SectionViewHolder, ActionViewHolder and ShortcutActionViewHolder's layout stand in no file)
                if (viewHolder is ShortcutActionViewHolder) {
                    val actionId = viewHolder.actionItem.actionId
                    val isInEditMode = viewHolder.actionItem.isInEditMode
                    // The Add action, and any action outside edit mode, cannot be picked up. This
                    // list uses flag value 48 where the other lists use 3.
                    if (actionId == "Add" || !isInEditMode) {
                        return makeMovementFlags(0, 0)
                    }
                }
                */
                return makeMovementFlags(48, 0)
            }
        }
    }
}
