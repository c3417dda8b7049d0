package unnamed

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel
import com.valvodor.loyalfanscreator.postlib.model.withDeleteComment
import com.valvodor.loyalfanscreator.postlib.model.withDeleteCommentOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.withNewComment
import com.valvodor.loyalfanscreator.postlib.model.withNewCommentOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction
import com.valvodor.loyalfanscreator.postlib.model.withReactionRemoved
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel

/**
 * Cases 0 to 22 change the given state in place and return Unit. Cases 23 and up return a new
 * PostReaction built from it.
 */
public class ComparatorSelectionFunction(
    val value: String, val caseIndex: Int
) : Function1<Any?, Any?> {

    // The view model argument is accepted but not kept.
    constructor(model: BaseViewModel, value: String, caseIndex: Int) : this(value, caseIndex)

    constructor(value: String, model: BaseViewModel, caseIndex: Int) : this(value, caseIndex)

    override fun invoke(p1: Any?): Any? {
        // The branch decides the runtime type of p1. A p1 of any other type fails the cast with
        // ClassCastException.
        when(caseIndex){
            0 ->{
                (p1 as AccountSettingsViewState).recoveryEmailInput = value
                p1.recoveryEmailInputErrorDescription = null

                // The in-progress flag is only raised once the password is non-empty. Clearing the
                // email error alone never raises it.
                if (p1.recoveryPasswordInput.isNotEmpty()) {
                    p1.updateRecoveryEmailInProgress = true
                }
            }
            1 ->{
                (p1 as AccountSettingsViewState).recoveryPasswordInput = value
                p1.recoveryPasswordInputErrorDescription = null

                // Here the flag depends on the email having no error, not on its text being
                // non-empty.
                if (p1.recoveryEmailInputErrorDescription == null) {
                    p1.updateRecoveryEmailInProgress = true
                }
            }
            2 ->{
                (p1 as AccountSettingsViewState).emailInput = value
                p1.emailInputErrorDescription = null

                if (p1.passwordInput.isNotEmpty()) {
                    p1.updateEmailButtonEnabled = true
                }
            }
            3 ->{
                (p1 as AccountSettingsViewState).passwordInput = value
                p1.passwordInputErrorDescription = null

                if (p1.emailInputErrorDescription == null) {
                    p1.updateEmailButtonEnabled = true
                }
            }
            4->{
                (p1 as AddNewMessagePriceRuleViewState).apply {
                    val iterateUsers = groupsList.iterator()
                    // The loop does not stop at the first match, so the last group with that name
                    // wins. With no match, selectedGroup keeps its old value.
                    while(iterateUsers.hasNext()){
                        val user = iterateUsers.next()
                        if(user.groupName == value){
                            selectedGroup = user
                        }
                    }
                    // The name is stored even when no group in the list has it.
                    selectedGroupName = value
                }
            }
            5 ->{
                (p1 as LayoutTarget).apply {
                    viewParams = ViewParams(1)
                    bindValue(value)
                }
            }
            6 ->{
                (p1 as ChangeThemeViewState).themeColorsList = (p1.themeColorsList.map {
                    if (it.id == value) {
                        it.withSelected(true)
                    } else {
                        it.withSelected(false)
                    }
                })
            }
            7 ->{
                (p1 as ChangeThemeViewState).themeBackgroundList = (p1.themeBackgroundList.map {
                    if (it.id == value) {
                        it.withSelected(true)
                    } else {
                        it.withSelected(false)
                    }
                })
            }
            8 ->{
                (p1 as EditHighlightViewState).highlightCoversList = p1.highlightCoversList.map {
                    if (it.id == value) {
                        it.copy(isSelected = true)
                    } else {
                        it.copy(isSelected = false)
                    }
                }
            }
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
            10 -> {
                (p1 as LayoutTarget).apply {
                    bindLabel(value)
                    bindMaxLines(5)
                }
            }
            11 -> {
                (p1 as LayoutTarget).apply {
                    bindLabel(value)
                    bindMaxLines(5)
                }
            }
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
                    actionItems = p1.actionItems.map {
                        // Exactly the action whose id equals value is marked; all others are
                        // unmarked.
                        AutomatedMessageActionModel(it.actionId,it.actionName, it.actionId == value)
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

                    ruleItems = ruleItems.map {
                        it.withSelected(it.ruleId == value)
                    }

                    // Called after both actions and ruleItems change, so the flags see the final
                    // state.
                    MessageAutomationsViewModel.updateStatusFlags(this)
                }
            }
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
            16 -> {
                (p1 as CommentsState).apply {
                    individualPriceItems = individualPriceItems.filter { item  ->
                        item.userId != value
                    }
                }
            }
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
            18 -> {
                (p1 as LayoutTarget).apply {
                    bindValue(value)
                    alpha = 0F
                }
            }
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
            23 -> {
                return (p1 as PostReaction).withReactionRemoved(value)
            }
            24 -> {
                return (p1 as PostReaction).withReactionRemoved(value)
            }
            25 -> {
                return (p1 as PostReaction).withNewReaction(value)
            }
            26 -> {
                return (p1 as PostReaction).withReactionRemoved(value)
            }
            27 -> {
                return (p1 as PostReaction).withNewReaction(value)
            }
            28 -> {
                return (p1 as PostReaction).withNewReaction(value)
            }
            else->{
                return (p1 as PostReaction).withReactionRemoved(value)
            }
        }
        return Unit
    }
}
