package unnamed

import android.graphics.Path
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.MessagePriceRulePriority
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DiscountPriorityModelBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SetGlobalDiscountsPriorityBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SetMessagePriceRulePriorityBody

/**
 * Moves an entry from index to newIndex in the given state. type picks the target: 0 global
 * discounts, 1 message price rules, 2 a path, anything else labels.
 */
class PriorityReorderFunction : (Any?) -> Unit {
    val type: Int
    val index: Int
    val newIndex: Int
    val target: Any

    /* Left out: type 2 is a copy of Compose's text selection path (yj, a37, en4), which no app file creates.
    constructor(targetPath: yj, index: Int, newIndex: Int) {
        type = 2
        target = targetPath
        this.index = index
        this.newIndex = newIndex
    }
    */

    /**
     * This constructor stores a view model, so type 2 would fail its cast to yj.
     */
    constructor(index: Int, newIndex: Int, viewModel: BaseViewModel<*>, type: Int) {
        this.type = type
        this.index = index
        this.newIndex = newIndex
        target = viewModel
    }

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val model = target as GlobalDiscountsViewModel
                val state = value as GlobalDiscountsViewState
                val items = ArrayList<DiscountPriorityItem>()
                var maxPriority = -1
                for (discount in state.discounts) {
                    // A null priority throws here, even on a discount that has no id.
                    val priority = discount.priority!!
                    val id = discount.id
                    // Discounts without an id are dropped, so index and newIndex count positions
                    // in items, not in state.discounts.
                    if (id != null) {
                        if (priority > maxPriority) {
                            maxPriority = priority
                        }
                        items.add(DiscountPriorityItem(discount.type, priority, id))
                    }
                }
                val moved = items[index]
                // This drops every item equal to moved, not only the one at index.
                val reordered = items.filter { it != moved }.toMutableList()
                // newIndex must be from 0 to items.size - 1, or add throws.
                reordered.add(newIndex, moved)
                // the first item gets the highest priority, each following one a step lower
                reordered.forEachIndexed { position, _ ->
                    if (position == 0) {
                        // Example: priorities 5, 3, 1 become 5, 4, 3 down the new order.
                        reordered[position].priority = maxPriority
                    } else {
                        maxPriority--
                        reordered[position].priority = maxPriority
                    }
                }
                val repository = model.fanRepository
                // The bodies follow the original order of items. The new priorities reach them
                // because reordered holds the same objects.
                val bodies = items.map { DiscountPriorityModelBody(it.id, it.type, it.priority) }
                model.subscribeWithDefaults(
                    repository.api.service.setGlobalDiscountsPriority(SetGlobalDiscountsPriorityBody(bodies))
                        .map(ResponseMapper6.VIDEO_DISCOUNTS_MAPPER),
                    DiscountsCallback(model, 1)
                )
            }
            1 -> {
                val model = target as MessagesPricesViewModel
                val state = value as CommentsState
                val items = ArrayList<RulePriorityItem>()
                // Rules lacking a priority or an id are skipped, and the positions refer to what
                // remains.
                for (rule in state.rules) {
                    val priority = rule.priority
                    if (priority != null) {
                        val id = rule.id
                        if (id != null) {
                            items.add(RulePriorityItem(rule.type, priority, id))
                        }
                    }
                }
                val moved = items[index]
                val reordered = items.filter { it != moved }.toMutableList()
                reordered.add(newIndex, moved)
                val repository = model.ruleApi
                // Priorities are sent unchanged, and only the list order carries the move.
                val bodies = reordered.map { MessagePriceRulePriority(it.type, it.priority, it.id) }
                model.subscribeWithCallbacks(
                    repository.api.service.setMessagePriceRulePriority(SetMessagePriceRulePriorityBody(bodies))
                        .map(ResponseMapper6.LOGGER_OR_PRICE_RULES_9),
                    PricesCallback(model, 4)
                )
            }
            /* Left out: type 2, the Compose text selection path copy (see the constructor above).
            2 -> {
                val targetPath = target as yj
                val paragraphInfo = value as a37
                val paragraph = paragraphInfo.a
                // d maps index and newIndex to start and end offsets in the text.
                val start = paragraphInfo.d(index)
                val end = paragraphInfo.d(newIndex)
                val text = paragraph.e
                // Valid range: 0 <= start <= end <= text length.
                if (start < 0 || start > end || end > text.length) {
                    en4.a("start($start) or end($end) is out of range [0.." +
                            "${text.length}], or start > end!")
                }
                val path = Path()
                val layout = paragraph.d
                layout.f.getSelectionPath(start, end, path)
                val layoutTop = layout.h
                // Shifts the selection down by layout.h, unless it is 0 or the path is empty.
                if (layoutTop != 0 && !path.isEmpty) {
                    path.offset(0f, layoutTop.toFloat())
                }
                val paragraphPath = yj(path)
                val top = paragraphInfo.f
                // offset based on paragraph position in the text
                paragraphPath.j((0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                yj.a(targetPath, paragraphPath)
            }
            */
            else -> {
                val model = target as PostLabelsViewModel
                val state = value as LabelsState
                // The label at index moves to newIndex. labelIds, when present, are moved the same
                // way.
                val moved = state.labels[index]
                val reordered = state.labels.filter { it != moved }.toMutableList()
                reordered.add(newIndex, moved)
                val labelOrder = state.labelConfiguration
                if (labelOrder != null) {
                    val labelIds = labelOrder.customLabelsList
                    if (labelIds != null) {
                        val movedId = labelIds[index].toInt()
                        // This filters by id value, so every copy of movedId is removed before it
                        // is reinserted.
                        val reorderedIds = labelIds.filter { it.toInt() != movedId }.toMutableList()
                        reorderedIds.add(newIndex, movedId)
                        // The id order is pushed before the labels.
                        model.updateState(StateUpdate(7, reorderedIds))
                    }
                }
                model.updateState(StateUpdate(8, reordered))
            }
        }
    }
}
