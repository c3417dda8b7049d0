package unnamed

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryEvent
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryResponse
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import com.valvodor.loyalfanscreator.userlib.model.v2.UserListsResult
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType
import com.valvodor.loyalfanscreator.viewmodel.ConversationMediaViewModel
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.Subject

/**
 * One class serves several roles, picked by `cases`. `bItem` holds the object that role needs,
 * and each method casts it to its own type. Calling a method from a different role fails at that
 * cast.
 */
// Roles of other merged classes dropped here (their only creators are library copies, or none):
// copies of emoji2's TextView/EditText helpers (27, 28), ContentInfoCompat (8), a Compose
// depth-sorted node set (24) and draw-transform/Parcel readers (19), a CameraX quirk lookup (25),
// protobuf's group writer (4), Crashlytics' uncaught-exception and report tasks, a bitmap memory
// cache, the cascading popup menu's hover listener and a camera implementation-options holder.
open class DispatchWrapper : Consumer<Any>, BiFunction<Any, Any, Any>, Function<Any, Any> {
    val cases: Int
    var bItem: Any? = null

    constructor(o: Any?, i: Int) {
        cases = i
        bItem = o
    }

    /**
     * Case 9 (PrivateConversationDetailsFragment's keyboard events) runs the adapter's pending
     * callback once; any other case takes a page of conversation media for ConversationMediaViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        when (this.cases) {
            9 -> {
                val adapter: MessageListAdapter = (this.bItem as PrivateConversationDetailsFragment).messagesAdapter
                // The action runs at most once and is cleared after it runs. If it throws, it
                // stays set.
                adapter.pendingCallback?.invoke()
                adapter.pendingCallback = null
            }
            else -> {
                val body: MediasBody = o as MediasBody
                ((this.bItem as ConversationMediaViewModel).mediaList as ObservableValue<List<Any>>).setValue(body.mediasBundle)
            }
        }
    }

    /**
     * Case 11 (ConversationMenuViewModel) takes the user lists and the fans state; case 12
     * (ConversationRepository) merges two conversation lists; any other case (ConversationsViewModel)
     * takes the fans state and its sort options.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any, o1: Any): Any {
        when (this.cases) {
            11 -> {
                val result: UserListsResult = o as UserListsResult
                val fans: FansUiState = o1 as FansUiState
                val viewModel: ConversationMenuViewModel = this.bItem as ConversationMenuViewModel
                // A missing user count shows as 0.
                val list = result.userList.map { lists: UserLists -> UserListUiState(lists.id, lists.name, lists.userCount ?: 0) }
                viewModel.fansItems.setValue(fans.items)
                viewModel.userLists = list
                val partnerUid: String? = (viewModel.viewState as ConversationMenuState).conversation?.partner?.uid
                viewModel.updateState(StateUpdateAction(list, viewModel, partnerUid, 11))
                return Unit
            }
            12 -> {
                val list: List<Any?> = o as List<Any?>
                val list1: List<Any?> = o1 as List<Any?>
                val repository: ConversationRepository = this.bItem as ConversationRepository
                // The second list is only reordered when the repository has a sort order.
                // Otherwise its incoming order is kept.
                val list2: List<Any?> = if (!(repository.sortOrder as List<*>).isEmpty()) list1.sortedWith(RepositoryComparator(repository, 0)) else list1
                // The first list is ordered by its last message, newest first.
                return Pair(list.sortedWith(ModeComparator(10)), list2)
            }
            else -> {
                val fans: FansUiState = o as FansUiState
                val sortOptions: SortOptions = o1 as SortOptions
                val viewModel: ConversationsViewModel = this.bItem as ConversationsViewModel
                var items = fans.items
                // Only RECENT groups fans by the declaration order of FansGroupType. Other sorts
                // keep the incoming order.
                if (sortOptions.sortBy == SortBy.RECENT) {
                    val groupNames = FansGroupType.entries.map { type -> type.groupName }
                    items = items.sortedBy { item -> groupNames.indexOf(item.groupName) }
                }
                viewModel.fansItems.setValue(items)
                viewModel.sortOptions.setValue(sortOptions)
                return Unit
            }
        }
    }

    /** The story-creation answer: on success a CreateStoryEvent goes out on the story events held. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        val response: CreateStoryResponse = o as CreateStoryResponse
        // The event is published only on success, but the success flag is returned either way.
        if (response.success) {
            (this.bItem as Subject<Any>).onNext(CreateStoryEvent())
        }
        return response.success
    }
}
