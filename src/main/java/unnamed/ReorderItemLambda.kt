/*
 * Moves one entry of a ConversationMenuState list from index from to index to and sends the new
 * list to the view model in an IndexedAction. which 0 reorders sectionsList with id 3; any other
 * value reorders shortcutActionsList with id 2.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel

class ReorderItemLambda(
    val from: Int,
    val to: Int,
    val vm: ConversationMenuViewModel,
    val which: Int
) : Function1<ConversationMenuState, Unit> {
    override fun invoke(state: ConversationMenuState) {
        when (which) {
            0 -> {
                val item = state.sectionsList[from]
                // Filtering by equality drops every copy of item, and to then indexes the
                // shortened list. For example, [a,b,c] with from 0 and to 2 gives [b,c,a].
                vm.updateState(IndexedAction(
                    id = 3,
                    extra = state.sectionsList
                        .filter { it != item }
                        .toMutableList()
                        .apply { add(to, item) }))
            }
            else -> {
                val item = state.shortcutActionsList[from]
                vm.updateState(IndexedAction(
                    id = 2,
                    extra = state.shortcutActionsList
                        .filter { it != item }
                        .toMutableList()
                        .apply { add(to, item) }))
            }
        }
    }
}
