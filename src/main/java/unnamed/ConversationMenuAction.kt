package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.MuteEvent
import com.google.gson.Gson
import java.util.Objects

/**
 * Each actionId selects one behaviour, and it fixes what o must be: state, event, click or
 * Boolean. Passing the wrong type throws ClassCastException at the cast.
 */
class ConversationMenuAction(private val viewModel: ConversationMenuViewModel, private val actionId: Int) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (actionId) {
            /* comes in with the menu's shortcuts, sections and details hand-back (left out: ShortcutActionListToken, StoredShortcutAction, OptionActionListToken, StoredOptionAction, ConversationDetailsState, StateReducer, PartnerUpdateEvent, PartnerStatusEvent, BlockEvent reducers, SectionItem.sectionId in no file)
            0 -> {
                val state = o as ConversationMenuState
                state.toolbarTitle = viewModel.dataStore.context.getString(R.string.edit_sidebar_text)
                state.editSidebarButtonVisibility = false
                state.shortcutActionsList = state.shortcutActionsList.map {
                    it.copy(
                        isInEditMode = true
                    )
                }
                // The extra entry is appended only while there are fewer than 4 shortcuts. For
                // example, 3 shortcuts show 4 rows, and 4 shortcuts show no extra entry.
                if (state.shortcutActionsList.size < 4) {
                    val addEntry = ShortcutActionItem(
                        Objects.requireNonNull<String?>(viewModel.dataStore.context.getString(R.string.add_text)),
                        6,
                        isAddButtonClicked = false,
                        isInEditMode = false
                    )
                    state.shortcutActionsList = state.shortcutActionsList + addEntry
                }
            }
            1 -> {
                val finalState = o as ConversationMenuState
                finalState.editSidebarButtonVisibility = true
                val tempList = finalState.shortcutActionsList.map {
                    it.copy(
                        isInEditMode = false
                    )
                }
                // Entries whose actionId is "Add" are dropped here, so they are neither shown
                // after editing nor written to preferences.
                val updatedShortcutList = tempList
                    .filter { shortcutActionItem -> shortcutActionItem.actionId != "Add" }
                finalState.shortcutActionsList = updatedShortcutList

                finalState.optionsActionsVisibility = false
                finalState.toolbarTitle = finalState.userViewState?.userName

                // persists shortcuts, options and section order for the logged-in user
                val preferences = viewModel.logger.preferences as SharedPreferences
                val gson = viewModel.logger.gson as Gson
                val reactionsHelper = viewModel.logger.reactionsHelper as ReactionsHelper
                val shortcutsUserUuid = reactionsHelper.loggedInUserUuid()
                val shortcutsType = ShortcutActionListToken().type
                val storedShortcuts = updatedShortcutList.map { StoredShortcutAction(it.actionId, it.actionType) }
                val shortcutsJson = gson.toJson(storedShortcuts, shortcutsType)
                // Keys end with the logged-in user's uuid, so each user keeps separate shortcuts.
                // apply() writes in the background.
                preferences.edit().putString(".shortcutActions.key_" + shortcutsUserUuid, shortcutsJson).apply()

                val optionsUserUuid = reactionsHelper.loggedInUserUuid()
                val optionsType = OptionActionListToken().type
                // Only optionId is stored, in list order.
                val storedOptions = finalState.actionsOptionsList.map { StoredOptionAction(it.optionId) }
                val optionsJson = gson.toJson(storedOptions, optionsType)
                preferences.edit().putString(".optionsActions.key_" + optionsUserUuid, optionsJson).apply()

                // Both branches store the section ids in their current order. Only the key
                // differs: members use ".section.key_" and everyone else uses
                // ".sectionModel.key_". A null userViewState takes the else branch.
                if (finalState.userViewState?.userType == "member") {
                    val sectionIds = finalState.sectionsList.map { it.sectionId }
                    val sectionsUserUuid = reactionsHelper.loggedInUserUuid()
                    val sectionsJson = gson.toJson(sectionIds)
                    preferences.edit().putString(".section.key_" + sectionsUserUuid, sectionsJson).apply()
                } else {
                    val sectionIds = finalState.sectionsList.map { it.sectionId }
                    val sectionsUserUuid = reactionsHelper.loggedInUserUuid()
                    val sectionsJson = gson.toJson(sectionIds)
                    preferences.edit().putString(".sectionModel.key_" + sectionsUserUuid, sectionsJson).apply()
                }
            }
            2 -> {
                val finalState = o as ConversationMenuState
                // When there is no conversation, nothing is saved and the view state is left as it
                // is.
                finalState.conversation?.let { conversation ->
                    val disposable = ObservableUtils.observeOnMainThreadSingle(
                        viewModel.userRepository.updateConversation(conversation)
                    )
                        .subscribe(SuccessConsumers.DEFAULT, ErrorMapper.logErrorC)
                    // The subscription is tracked by the view model's disposables so it can be
                    // disposed together with the others.
                    viewModel.disposables.add(disposable)
                    val partner = conversation.partner
                    viewModel.observeViewState(
                        ConversationDetailsState(
                            partnerUser = partner,
                            isConversationBlocked = finalState.conversation?.block ?: false,
                            isConversationMuted = finalState.conversation?.mute ?: false,
                            viewModel = viewModel,
                            isUserBlocked = partner.blockStatus?.blockOnGeneral == true ||
                                    partner.blockStatus?.blockOnSocial == true ||
                                    partner.blockStatus?.blockOnMessages == true ||
                                    partner.blockStatus?.blockOnLive == true,
                            conversationMenuState = finalState,
                            hasOnReadPendingReactions = finalState.conversation?.read ?: false,
                            conversation = conversation
                        )
                    )
                }
            }
            3 -> {
                val event = o as PartnerUpdateEvent
                // o is the event here, so the conversation is read from the current view state
                // instead.
                val finalState = viewModel.viewState as ConversationMenuState
                // Events for any user other than the current partner are ignored.
                if (event.uid == finalState.conversation?.partner?.uid) {
                    viewModel.observeViewState(StateReducer(23, event, viewModel))
                }
            }
            4 -> {
                val event = o as PartnerStatusEvent
                val finalState = viewModel.viewState as ConversationMenuState
                if (event.uid == finalState.conversation?.partner?.uid) {
                    viewModel.observeViewState(StateReducer(24, viewModel, event))
                }
            }
            // Toggles only the "Notes" section. It flips expanded, saves the new value per user,
            // and swaps the arrow icon. Other sections are kept unchanged, in the same order.
            5 -> {
                val sL: List<SectionItem> = (o as ConversationMenuState).sectionsList
                val nextList: MutableList<SectionItem> = ArrayList()
                for (sC in sL) {
                    if (sC.sectionId == "Notes") {
                        val expand: Boolean = !sC.expanded
                        val userUuid = viewModel.dataSource.userHelper.loggedInUserUuid()
                        viewModel.dataSource.preferences.edit().putBoolean("key.notes.section.state_" + userUuid, expand).apply()
                        nextList.add(
                            sC.copy(
                                expanded = expand,
                                endIcon = viewModel.settingsRepository.getArrowIcon(expand)
                            )
                        )
                    } else {
                        nextList.add(sC)
                    }
                }
                // A new list is assigned rather than edited in place, so the state's previous list
                // stays untouched.
                o.sectionsList = (nextList)
            }
            6 -> {
                val finalState = o as ConversationMenuState
                finalState.conversation?.let { conversation ->
                    if (conversation.partner.userType == "member") {
                        viewModel.fragmentHost.showMemberOptions(
                            partnerUid = conversation.partner.uid,
                            partnerSlug = conversation.partner.slug,
                            partnerName = conversation.partner.name,
                            partnerProfilePhoto = conversation.partner.profilePhoto?.images?.small,
                            hasAnyBlock = finalState.userViewState?.hasAnyBlock == true,
                            userSubscribed = conversation.partner.subscriptionStatus?.isSubscribedTo == true,
                            blockOnMessages = conversation.partner.blockStatus?.blockOnMessages == true,
                            blockOnLive = conversation.partner.blockStatus?.blockOnLive == true,
                            blockOnSocial = conversation.partner.blockStatus?.blockOnSocial == true,
                            blockOnGeneral = conversation.partner.blockStatus?.blockOnGeneral == true,
                            callback = viewModel
                        )
                    }
                }
            }
            */
            7 -> {
                val finalState = o as ConversationMenuViewState
                finalState.conversation?.let { conversation ->
                    val mute = conversation.mute
                    // The event requests the opposite of the current mute flag. The local flag is
                    // not changed here.
                    val muteEvent: MuteEvent = if (mute) {
                        //unmute event
                        MuteEvent(conversation.partner.uid, "unmute")
                    } else {
                        //mute event
                        MuteEvent(conversation.partner.uid, "mute")
                    }
                    // The event is sent on the "private-mute" topic.
                    viewModel.subscribeWithDefaults(
                        viewModel.networkMonitor.send(
                            ChatTopicRequest(
                                MuteEvent::class.java,
                                muteEvent,
                                "private-mute"
                            )
                        )
                    )
                }
            }
            /* comes in with BlockEventReducer and the menu's sections (left out: BlockEventReducer and SectionItem's sectionId/expanded in no file)
            8 -> {
                val event = o as BlockEvent
                // Cases 8, 17, 19 and the else branch all reduce a BlockEvent. They differ only in
                // the last argument passed to BlockEventReducer.
                viewModel.observeViewState(BlockEventReducer(event, viewModel, 2))
            }
            // Same toggle as the Notes case, applied to the "Actions" section under its own
            // preference key.
            9 -> {
                val sL: List<SectionItem> = (o as ConversationMenuState).sectionsList
                val nextList: MutableList<SectionItem> = ArrayList()
                for (section in sL) {
                    if (section.sectionId == "Actions") {
                        val expand: Boolean = !section.expanded
                        val userUuid = viewModel.dataSource.userHelper.loggedInUserUuid()
                        viewModel.dataSource.preferences.edit().putBoolean("key.actions.section.state_" + userUuid, expand).apply()
                        nextList.add(
                            section.copy(
                                expanded = expand,
                                endIcon = viewModel.settingsRepository.getArrowIcon(expand)
                            )
                        )
                    } else {
                        nextList.add(section)
                    }
                }
                o.sectionsList = (nextList)
            }
            // Same toggle, applied to the "Themes" section.
            10 -> {
                val sL: List<SectionItem> = (o as ConversationMenuState).sectionsList
                val nextList: MutableList<SectionItem> = ArrayList()

                for (sC in sL) {
                    if (sC.sectionId == "Themes") {
                        val expand: Boolean = !sC.expanded
                        val userUuid = viewModel.dataSource.userHelper.loggedInUserUuid()
                        viewModel.dataSource.preferences.edit().putBoolean("key.themes.section.state_" + userUuid, expand).apply()
                        nextList.add(
                            sC.copy(
                                expanded = expand,
                                endIcon = viewModel.settingsRepository.getArrowIcon(expand)
                            )
                        )
                    } else {
                        nextList.add(sC)
                    }
                }
                o.sectionsList = (nextList)
            }
            // Same toggle, applied to the "Groups" section.
            11 -> {
                val sL: List<SectionItem> = (o as ConversationMenuState).sectionsList
                val nextList: MutableList<SectionItem> = ArrayList()
                for (section in sL) {
                    if (section.sectionId == "Groups") {
                        val expand: Boolean = !section.expanded
                        val userUuid = viewModel.dataSource.userHelper.loggedInUserUuid()
                        viewModel.dataSource.preferences.edit().putBoolean("key.groups.section.state_" + userUuid, expand).apply()
                        nextList.add(
                            section.copy(
                                expanded = expand,
                                endIcon = viewModel.settingsRepository.getArrowIcon(expand)
                            )
                        )
                    } else {
                        nextList.add(section)
                    }
                }
                o.sectionsList = (nextList)
            }
            // Same toggle, applied to the "Prices" section.
            12 -> {
                val sL: List<SectionItem> = (o as ConversationMenuState).sectionsList
                val nextList: MutableList<SectionItem> = ArrayList()
                for (section in sL) {
                    if (section.sectionId == "Prices") {
                        val expand: Boolean = !section.expanded
                        val userUuid = viewModel.dataSource.userHelper.loggedInUserUuid()
                        viewModel.dataSource.preferences.edit().putBoolean("key.prices.section.state_" + userUuid, expand).apply()
                        nextList.add(
                            section.copy(
                                expanded = expand,
                                endIcon = viewModel.settingsRepository.getArrowIcon(expand)
                            )
                        )
                    } else {
                        nextList.add(section)
                    }
                }

                o.sectionsList = (nextList)
            }
            */
            13 -> {
                val finalState = o as ConversationMenuViewState
                val slug = finalState.conversation?.partner?.slug
                // The media screen needs the partner slug. Without a slug or a current activity,
                // nothing is opened.
                if (slug != null) {
                    val activity = viewModel.fragmentHost.activity
                    if (activity != null) {
                        val fragment: androidx.fragment.app.Fragment = ConversationMediaFragment()
                        val bundle = Bundle()
                        // The fragment reads the slug from its arguments under this key.
                        bundle.putString("cma.partnerSlug.key", slug)
                        fragment.arguments = bundle
                        FragmentNavigation.addFragmentSlideRight(activity, fragment, "ConversationMediaFragment")
                    }
                }
            }
            /* comes in with BlockEventReducer and the menu's sections (left out: BlockEventReducer and SectionItem's sectionId/expanded in no file)
            // Same toggle, applied to the "Media" section.
            14 -> {
                val sL: List<SectionItem> = (o as ConversationMenuState).sectionsList
                val nextList: MutableList<SectionItem> = ArrayList()
                for (sC in sL) {
                    if (sC.sectionId == "Media") {
                        val expand: Boolean = !sC.expanded
                        val userUuid = viewModel.dataSource.userHelper.loggedInUserUuid()
                        viewModel.dataSource.preferences.edit().putBoolean("key.media.section.state_" + userUuid, expand).apply()
                        nextList.add(
                            sC.copy(
                                expanded = expand,
                                endIcon = viewModel.settingsRepository.getArrowIcon(expand)
                            )
                        )
                    } else {
                        nextList.add(sC)
                    }
                }
                o.sectionsList = (nextList)
            }
            */
            15 -> {
                // The cast only checks the type. The confirmed action's contents are not used.
                o as ConfirmAction
                val finalState = viewModel.viewState as ConversationMenuViewState
                finalState.conversation?.let { conversation ->
                    viewModel.subscribeWithCallbacks(
                        viewModel.permissionChecker.hideConversation(ConversationLoadRequest(conversation)),
                        ConversationMenuAction(viewModel, 18),
                        { AppLogger.instance.error(it) }
                    )
                }
            }
            /* comes in with StatusUpdates and BlockEventReducer (left out: in no file; the partner's online status and the block sections)
            16 -> {
                val event = o as ConversationStatusEvent
                viewModel.statusUpdates.update(event.status)
            }
            17 -> {
                val event = o as BlockEvent
                viewModel.observeViewState(BlockEventReducer(event, viewModel, 1))
            }
            */
            18 -> {
                // The Boolean result is not used beyond this cast.
                o as Boolean
                val finalState = viewModel.viewState as ConversationMenuViewState
                finalState.conversation?.let { conversation ->
                    viewModel.conversationEvents.events.tryEmit(ConversationChangedEvent(conversation))
                    // pops the back stack up to and including the details screen
                    val activity = viewModel.fragmentHost.activity
                    if (activity != null) {
                        val fragmentManager = activity.supportFragmentManager
                        fragmentManager.popBackStack("ConversationDetailsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                }
            }
            /* comes in with BlockEventReducer (left out: in no file)
            19 -> {
                val event = o as BlockEvent
                viewModel.observeViewState(BlockEventReducer(event, viewModel, 0))
            }
            */
            else -> {
                /* comes in with BlockEventReducer (left out: in no file)
                val event = o as BlockEvent
                viewModel.observeViewState(BlockEventReducer(event, viewModel, 3))
                */
            }
        }
    }
}
