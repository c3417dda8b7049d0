package unnamed

import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel

/**
 * One function object whose branch is picked by kind. Each branch casts its argument to the type
 * it expects, so passing any other type throws ClassCastException.
 * Only kinds 15 (VideoSelectionCallback), 28 and the default (PostCrawlClickListener) have creators;
 * the other kinds are created by no file and are commented out in place.
 */
class StateMutator2(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /* created by no file; StateHost stands in no file
    // The index and the host are ignored; this variant always runs as kind 11.
    constructor(index: Int, owner: StateHost) : this(11)
    */

    /**
     * The view model is not kept. Only kind selects the branch.
     */
    constructor(model: MessageAutomationsViewModel, kind: Int) : this(kind)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            /* created by no file
            0  -> {
                // Kinds 0 to 3 are the reactions, tips, replies and subscribers settings.
                // Each ends the setting's loading and flips it.
                val settings = input as NotificationSettingsEvent
                settings.reactionsLoading = false; settings.reactionsEnabled = !settings.reactionsEnabled
                Unit
            }
            */
            /* created by no file
            1  -> {
                val settings = input as NotificationSettingsEvent
                settings.tipsLoading = false; settings.tipsEnabled = !settings.tipsEnabled
                Unit
            }
            */
            /* created by no file
            2  -> {
                val settings = input as NotificationSettingsEvent
                settings.repliesLoading = false; settings.repliesEnabled = !settings.repliesEnabled
                Unit
            }
            */
            /* created by no file
            3  -> {
                val settings = input as NotificationSettingsEvent
                settings.subscribersLoading = false; settings.subscribersEnabled = !settings.subscribersEnabled
                Unit
            }
            */
            /* created by no file
            4  -> {
                input as PlaceableScope
                Unit
            }
            */
            /* created by no file
            5  -> {
                // The list needs at least two numbers, or indexing throws. toInt truncates, so 3.7
                // becomes 3.
                val list = input as List<*>
                AudioStoreItem((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            */
            /* created by no file
            6  -> {
                input as Int
                emptyList<Any>()
            }
            */
            /* created by no file
            7  -> {
                input as Int
                val defaults = ScrollDefaults.DEFAULT
                -1
            }
            */
            /* created by no file
            8  -> {
                input as Int
                null
            }
            */
            /* created by no file
            9  -> {
                input as PlaceableScope
                Unit
            }
            */
            /* created by no file
            10 -> {
                // Same rule as kind 5: two numbers, each truncated by toInt.
                val list = input as List<*>
                ScrollPosition((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            */
            /* created by no file
            11 -> {
                input as RecordingState
                Unit
            }
            */
            /* created by no file
            12 -> {
                input as ComparableState
                Unit
            }
            */
            /* created by no file
            13 -> {
                input as List<*>
                Unit
            }
            */
            /* created by no file
            14 -> {
                input as MessageComposerState
                Unit
            }
            */
            15 -> {
                input as Throwable
                Unit
            }
            /* created by no file
            16 -> {
                input as Long
                Unit
            }
            */
            /* created by no file
            17 -> {
                input as Throwable
                Unit
            }
            */
            /* created by no file
            18 -> {
                input as Throwable
                Unit
            }
            */
            /* created by no file
            19 -> {
                input as Throwable
                Unit
            }
            */
            /* created by no file
            20 -> {
                val user = input as String
                AppLogger.instance.log("Analytics user registered: $user")
                Unit
            }
            */
            /* created by no file
            21 -> {
                val error = input as Throwable
                AppLogger.instance.log(
                    Strings.concat(
                        "Analytics user NOT registered: ",
                        error.message
                    )
                )
                Unit
            }
            */
            /* created by no file
            22 -> {
                val state = input as PlayerUiState
                state.resumed = true; state.current = state.initial
                Unit
            }
            */
            /* created by no file
            23 -> {
                val state = input as ListState
                state.loading = false; state.items = emptyList()
                Unit
            }
            */
            /* created by no file
            24 -> {
                val state = input as AutomationState
                // Deselects every item and empties the selection first. Status flags are
                // recomputed last so they see both changes.
                state.items = state.items.map {
                    it.copy(isSelected = false)
                }; state.applySelection(emptyList()); MessageAutomationsViewModel.updateStatusFlags(state)
                Unit
            }
            */
            /* created by no file
            25 -> {
                val state = input as AutomationState
                // Leaves loading and selection mode, drops all items and the selection, then
                // recomputes the flags.
                state.isLoading = false; state.isSelectionMode = false; state.items =
                emptyList(); state.applySelection(emptyList()); MessageAutomationsViewModel.updateStatusFlags(state)
                Unit
            }
            */
            /* created by no file
            26 -> {
                val state = input as AutomationState
                state.isSelectionMode = false
                Unit
            }
            */
            /* created by no file
            27 -> {
                val state = input as AutomationState
                // Entering selection mode always starts with nothing selected and the filter back
                // at its initial value.
                state.isSelectionMode = true
                state.items = state.items.map {
                    it.copy(isSelected = false)
                }
                state.applySelection(emptyList())
                state.filter = DefaultsHolder3.INITIAL
                MessageAutomationsViewModel.updateStatusFlags(state)
                Unit
            }
            */
            28 -> {
                val state = input as MessageComposerViewState
                // Clears the fifth to seventh properties and keeps all others.
                state.crawlData = state.crawlData?.let {
                    // A null crawlData stays null.
                    it.copy(it.component1(), it.component2(), it.component3(), it.component4(), null, null, null)
                }
                Unit
            }
            else -> {
                // Any other kind, including negatives and values above 28, drops crawlData
                // entirely.
                val state = input as MessageComposerViewState
                state.crawlData = null
                Unit
            }
        }
    }
}
