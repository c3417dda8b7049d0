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
    constructor(i: Int, owner: StateHost) : this(11)
    */

    /**
     * The view model is not kept. Only i selects the branch.
     */
    constructor(model: MessageAutomationsViewModel, i: Int) : this(i)

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            /* created by no file
            0  -> {
                // Kinds 0 to 3 are the reactions, tips, replies and subscribers settings.
                // Each ends the setting's loading and flips it.
                val p0 = p0 as NotificationSettingsEvent
                p0.reactionsLoading = false; p0.reactionsEnabled = !p0.reactionsEnabled
                Unit
            }
            */
            /* created by no file
            1  -> {
                val p0 = p0 as NotificationSettingsEvent
                p0.tipsLoading = false; p0.tipsEnabled = !p0.tipsEnabled
                Unit
            }
            */
            /* created by no file
            2  -> {
                val p0 = p0 as NotificationSettingsEvent
                p0.repliesLoading = false; p0.repliesEnabled = !p0.repliesEnabled
                Unit
            }
            */
            /* created by no file
            3  -> {
                val p0 = p0 as NotificationSettingsEvent
                p0.subscribersLoading = false; p0.subscribersEnabled = !p0.subscribersEnabled
                Unit
            }
            */
            /* created by no file
            4  -> {
                p0 as PlaceableScope
                Unit
            }
            */
            /* created by no file
            5  -> {
                // The list needs at least two numbers, or indexing throws. toInt truncates, so 3.7
                // becomes 3.
                val list = p0 as List<*>
                AudioStoreItem((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            */
            /* created by no file
            6  -> {
                p0 as Int
                emptyList<Any>()
            }
            */
            /* created by no file
            7  -> {
                p0 as Int
                val defaults = ScrollDefaults.DEFAULT
                -1
            }
            */
            /* created by no file
            8  -> {
                p0 as Int
                null
            }
            */
            /* created by no file
            9  -> {
                p0 as PlaceableScope
                Unit
            }
            */
            /* created by no file
            10 -> {
                // Same rule as kind 5: two numbers, each truncated by toInt.
                val list = p0 as List<*>
                ScrollPosition((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            */
            /* created by no file
            11 -> {
                p0 as RecordingState
                Unit
            }
            */
            /* created by no file
            12 -> {
                p0 as ComparableState
                Unit
            }
            */
            /* created by no file
            13 -> {
                p0 as List<*>
                Unit
            }
            */
            /* created by no file
            14 -> {
                p0 as MessageComposerState
                Unit
            }
            */
            15 -> {
                p0 as Throwable
                Unit
            }
            /* created by no file
            16 -> {
                p0 as Long
                Unit
            }
            */
            /* created by no file
            17 -> {
                p0 as Throwable
                Unit
            }
            */
            /* created by no file
            18 -> {
                p0 as Throwable
                Unit
            }
            */
            /* created by no file
            19 -> {
                p0 as Throwable
                Unit
            }
            */
            /* created by no file
            20 -> {
                val p0 = p0 as String
                AppLogger.instance.log("Analytics user registered: $p0")
                Unit
            }
            */
            /* created by no file
            21 -> {
                val p0 = p0 as Throwable
                AppLogger.instance.log(
                    Strings.concat(
                        "Analytics user NOT registered: ",
                        p0.message
                    )
                )
                Unit
            }
            */
            /* created by no file
            22 -> {
                val p0 = p0 as PlayerUiState
                p0.resumed = true; p0.current = p0.initial
                Unit
            }
            */
            /* created by no file
            23 -> {
                val p0 = p0 as ListState
                p0.loading = false; p0.items = emptyList()
                Unit
            }
            */
            /* created by no file
            24 -> {
                val p0 = p0 as AutomationState
                // Deselects every item and empties the selection first. Status flags are
                // recomputed last so they see both changes.
                p0.items = p0.items.map {
                    it.copy(isSelected = false)
                }; p0.applySelection(emptyList()); MessageAutomationsViewModel.updateStatusFlags(p0)
                Unit
            }
            */
            /* created by no file
            25 -> {
                val p0 = p0 as AutomationState
                // Leaves loading and selection mode, drops all items and the selection, then
                // recomputes the flags.
                p0.isLoading = false; p0.isSelectionMode = false; p0.items =
                emptyList(); p0.applySelection(emptyList()); MessageAutomationsViewModel.updateStatusFlags(p0)
                Unit
            }
            */
            /* created by no file
            26 -> {
                val p0 = p0 as AutomationState
                p0.isSelectionMode = false
                Unit
            }
            */
            /* created by no file
            27 -> {
                val p0 = p0 as AutomationState
                // Entering selection mode always starts with nothing selected and the filter back
                // at its initial value.
                p0.isSelectionMode = true
                p0.items = p0.items.map {
                    it.copy(isSelected = false)
                }
                p0.applySelection(emptyList())
                p0.filter = DefaultsHolder3.INITIAL
                MessageAutomationsViewModel.updateStatusFlags(p0)
                Unit
            }
            */
            28 -> {
                val p0 = p0 as MessageComposerViewState
                // Clears the fifth to seventh properties and keeps all others.
                p0.crawlData = p0.crawlData?.let {
                    // A null crawlData stays null.
                    it.copy(it.component1(), it.component2(), it.component3(), it.component4(), null, null, null)
                }
                Unit
            }
            else -> {
                // Any other kind, including negatives and values above 28, drops crawlData
                // entirely.
                val p0 = p0 as MessageComposerViewState
                p0.crawlData = null
                Unit
            }
        }
    }
}
