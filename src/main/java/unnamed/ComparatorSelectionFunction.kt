package unnamed

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData
*/
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.postlib.model.withDeleteComment
*/
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.postlib.model.withDeleteCommentOnPhoto
*/
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.postlib.model.withNewComment
*/
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.postlib.model.withNewCommentOnPhoto
*/
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
*/
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction
*/
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.postlib.model.withReactionRemoved
*/
/* only commented-out cases name it
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel
*/

/**
 * Cases 0 to 22 change the given state in place and return Unit. Cases 23 and up return a new
 * PostReaction built from it.
 * Only cases 4, 8, 12, 13 and 14 have creators; the others are created by no file and are commented
 * out in place (a caseIndex without a case returns Unit).
 */
public class ComparatorSelectionFunction(
    val value: String, val caseIndex: Int
) : Function1<Any?, Any?> {

    // The view model argument is accepted but not kept.
    constructor(model: BaseViewModel<*>, value: String, caseIndex: Int) : this(value, caseIndex)

    constructor(value: String, model: BaseViewModel<*>, caseIndex: Int) : this(value, caseIndex)

    override fun invoke(p1: Any?): Any? {
        // The branch decides the runtime type of p1. A p1 of any other type fails the cast with
        // ClassCastException.
        when(caseIndex){
            /* created by no file
            0 ->{
                (p1 as AccountSettingsViewState).recoveryEmailInput = value
                p1.recoveryEmailInputErrorDescription = null

                // The in-progress flag is only raised once the password is non-empty. Clearing the
                // email error alone never raises it.
                if (p1.recoveryPasswordInput.isNotEmpty()) {
                    p1.updateRecoveryEmailInProgress = true
                }
            }
            */
            /* created by no file
            1 ->{
                (p1 as AccountSettingsViewState).recoveryPasswordInput = value
                p1.recoveryPasswordInputErrorDescription = null

                // Here the flag depends on the email having no error, not on its text being
                // non-empty.
                if (p1.recoveryEmailInputErrorDescription == null) {
                    p1.updateRecoveryEmailInProgress = true
                }
            }
            */
            /* created by no file
            2 ->{
                (p1 as AccountSettingsViewState).emailInput = value
                p1.emailInputErrorDescription = null

                if (p1.passwordInput.isNotEmpty()) {
                    p1.updateEmailButtonEnabled = true
                }
            }
            */
            /* created by no file
            3 ->{
                (p1 as AccountSettingsViewState).passwordInput = value
                p1.passwordInputErrorDescription = null

                if (p1.emailInputErrorDescription == null) {
                    p1.updateEmailButtonEnabled = true
                }
            }
            */
            4->{
                (p1 as AddNewMessagePriceRuleViewState).apply {
                    val groups = groupsList.iterator()
                    // The loop does not stop at the first match, so the last group with that name
                    // wins. With no match, selectedGroup keeps its old value.
                    while(groups.hasNext()){
                        val group = groups.next()
                        if(group.groupName == value){
                            selectedGroup = group
                        }
                    }
                    // The name is stored even when no group in the list has it.
                    selectedGroupName = value
                }
            }
            /* created by no file
            5 ->{
                (p1 as LayoutTarget).apply {
                    viewParams = ViewParams(1)
                    bindValue(value)
                }
            }
            */
            /* created by no file
            6 ->{
                (p1 as ChangeThemeViewState).themeColorsList = (p1.themeColorsList.map {
                    if (it.id == value) {
                        it.withSelected(true)
                    } else {
                        it.withSelected(false)
                    }
                })
            }
            */
            /* created by no file
            7 ->{
                (p1 as ChangeThemeViewState).themeBackgroundList = (p1.themeBackgroundList.map {
                    if (it.id == value) {
                        it.withSelected(true)
                    } else {
                        it.withSelected(false)
                    }
                })
            }
            */
            // case 8: the highlight editor's cover picked (EditHighlightFragment.onCoverSelected).
            8 ->{
                (p1 as EditHighlightViewState).highlightCoversList = p1.highlightCoversList.map {
                    if (it.id == value) {
                        it.copy(isSelected = true)
                    } else {
                        it.copy(isSelected = false)
                    }
                }
            }
            /* created by no file
            9 -> {
                (p1 as EmojiListState).apply {
                    // This is an exact match on name or shortName, ignoring case, not a substring
                    // search. Entries that are not DisplayableEmoji are always dropped.
                    filteredEmojis = emojis.filter { emoji ->
                        if(emoji is DisplayableEmojiData.DisplayableEmoji){
                            emoji.name.equals(value, true) || emoji.shortName.equals(value, true)
                        } else {
                            false
                        }
                    }
                }
            }
            */
            /* created by no file
            10 -> {
                (p1 as LayoutTarget).apply {
                    bindLabel(value)
                    bindMaxLines(5)
                }
            }
            */
            /* created by no file
            11 -> {
                (p1 as LayoutTarget).apply {
                    bindLabel(value)
                    bindMaxLines(5)
                }
            }
            */
            12 -> {
                (p1 as LiveRecordedVideosViewState).apply {
                    recordedVideosList = p1.recordedVideosList.filter {
                        it.id != value
                    }

                    // This must run after the filter so the flag reflects the list without the
                    // removed video.
                    noVideosFound = recordedVideosList.isEmpty()
                }
            }
            13 -> {
                (p1 as AutomationState).apply {
                    actionRules = p1.actionRules?.map {
                        // Exactly the action whose id equals value is marked; all others are
                        // unmarked.
                        it.copy(selected = it.id == value)
                    }

                    // The status flags are derived from actionItems, so they are recomputed after
                    // the list is replaced.
                    MessageAutomationsViewModel.updateStatusFlags(this)
                }
            }
            14 -> {
                (p1 as AutomationState).apply {
                    // A non-empty search result takes precedence over allRules for finding the
                    // rule.
                    /* AutomationState keeps no per-rule action lists (MessageAutomationsViewModel offers every rule's actions at once): the actions are only unmarked
                    if(searchRules.isEmpty()) {
                        allRules[value]?.ruleActions?.apply {
                            p1.updateActions(values.map {
                                AutomatedMessageActionModel(it.id,it.name, false)
                            })
                        } ?: kotlin.run {
                            // An unknown rule id, or a rule with no actions, clears the action
                            // list.
                            p1.updateActions(listOf())
                        }
                    } else {
                        searchRules[value]?.ruleActions?.apply {
                            p1.updateActions(values.map {
                                AutomatedMessageActionModel(it.id,it.name, false)
                            })
                        } ?: kotlin.run {
                            p1.updateActions(listOf())
                        }
                    }
                    */
                    actionRules = p1.actionRules?.map { it.copy(selected = false) }

                    fanRules = fanRules?.map {
                        it.copy(selected = it.id == value)
                    }

                    // Called after both actions and ruleItems change, so the flags see the final
                    // state.
                    MessageAutomationsViewModel.updateStatusFlags(this)
                }
            }
            /* created by no file
            15 -> {
                (p1 as MessageComposerViewState).apply {
                    // This is copied into a new ArrayList so the field holds a new list rather
                    // than the filtered view.
                    selectedTagsAndReleaseForms = ArrayList(selectedTagsAndReleaseForms.filter { tag  ->
                        tag.id != value
                    })

                    this.cancelEditButtonVisible = false
                }
            }
            */
            /* created by no file
            16 -> {
                (p1 as CommentsState).apply {
                    individualPriceItems = individualPriceItems.filter { item  ->
                        item.userId != value
                    }
                }
            }
            */
            /* created by no file
            17 -> {
                (p1 as CommentsState).apply {
                    filteredPriceRules = priceRules.filter {
                        // The name must equal the query ignoring case. Partial matches are
                        // excluded.
                        it.name.equals(value, true)
                    }
                    this.searchQuery = value
                }
            }
            */
            /* created by no file
            18 -> {
                (p1 as LayoutTarget).apply {
                    bindValue(value)
                    alpha = 0F
                }
            }
            */
            /* created by no file
            19 -> {
                (p1 as NewGlobalDiscountViewState).apply {
                    selectedAudience = value
                    // These comparisons are case-sensitive. Any other value hides both search
                    // containers.
                    searchGroupContainerIsVisible = value == "Group"
                    searchFanContainerIsVisible = value == "Individual"
                    NewGlobalDiscountViewModel.updateSaveEnabled(this)
                }
            }
            */
            /* created by no file
            20 -> {
                (p1 as TimelineViewState).apply {
                    timelineList = this.timelineList?.filter { displayableItem ->
                        displayableItem.id != value
                    }

                    // A list emptied by the removal is replaced by a single placeholder item. A
                    // null list stays null.
                    if(timelineList?.isEmpty() == true){
                        timelineList = singleton(EmptyTimelineFeed(false))
                    }
                }
            }
            */
            /* created by no file
            21 -> {
                (p1 as TimelineViewState).apply {
                    timelineList = this.timelineList?.map { displayableItem ->
                        when {
                            // The post whose id matches is checked first. The photo branch below
                            // only sees the other photo posts, which receive value.
                            displayableItem.id == value && displayableItem is DisplayableTimelinePost -> {
                                DisplayableTimelinePost(
                                    displayableItem.postId, displayableItem.tagsReleaseFormsVisible,
                                    displayableItem.timeline.withDeleteComment()
                                )
                            }
                            displayableItem is DisplayableTimelinePost && displayableItem.timeline.isPhoto() -> {
                                DisplayableTimelinePost(
                                    displayableItem.postId, displayableItem.tagsReleaseFormsVisible,
                                    displayableItem.timeline.withDeleteCommentOnPhoto(value)
                                )
                            }
                            else -> displayableItem
                        }
                    } ?: ArrayList()
                }
            }
            */
            /* created by no file
            22 -> {
                (p1 as TimelineViewState).apply {
                    timelineList = this.timelineList?.map { displayableItem ->
                        when {
                            displayableItem.id == value && displayableItem is DisplayableTimelinePost -> {
                                DisplayableTimelinePost(
                                    displayableItem.postId, displayableItem.tagsReleaseFormsVisible,
                                    displayableItem.timeline.withNewComment()
                                )
                            }
                            displayableItem is DisplayableTimelinePost && displayableItem.timeline.isPhoto() -> {
                                DisplayableTimelinePost(
                                    displayableItem.postId, displayableItem.tagsReleaseFormsVisible,
                                    displayableItem.timeline.withNewCommentOnPhoto(value)
                                )
                            }
                            else -> displayableItem
                        }
                    } ?: ArrayList()
                }
            }
            */
            /* created by no file
            23 -> {
                return (p1 as PostReaction).withReactionRemoved(value)
            }
            */
            /* created by no file
            24 -> {
                return (p1 as PostReaction).withReactionRemoved(value)
            }
            */
            /* created by no file
            25 -> {
                return (p1 as PostReaction).withNewReaction(value)
            }
            */
            /* created by no file
            26 -> {
                return (p1 as PostReaction).withReactionRemoved(value)
            }
            */
            /* created by no file
            27 -> {
                return (p1 as PostReaction).withNewReaction(value)
            }
            */
            /* created by no file
            28 -> {
                return (p1 as PostReaction).withNewReaction(value)
            }
            */
            /* created by no file
            else->{
                return (p1 as PostReaction).withReactionRemoved(value)
            }
            */
        }
        return Unit
    }
}
