package unnamed

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.ConversationMediaViewModel
/* comes in with ConversationMenuViewModel (left out with kind 10: no file creates it, AppNavigator has no trigger, and the built ConversationMenuHolder's back button pops its own back stack)
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
*/
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableConversationSearch
import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel
/* Left out with kind 22 below.
import com.valvodor.loyalfanscreator.timeline.ui.view.GifMessageView
*/
import com.valvodor.loyalfanscreator.ui.activity.videocall.EndVideoCallActivity
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.DiscountsSummaryViewModel
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel
import com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel
import kotlinx.coroutines.flow.update

/**
 * One listener class serves many views: kind picks the branch and the type that target is cast to,
 * so a kind paired with the wrong target fails with ClassCastException on click.
 */
class ClickDispatcher3(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // kind 0: the add/edit price rule screen's group field (AddNewMessagePriceRuleViewState).
            0 -> (target as AddNewMessagePriceRuleViewState).selectGroupClickListener?.invoke()
            /* kind 1: created by no file (AddSignedReleaseFormDialog, which nothing opens, and AddSignedReleaseFormBottomDialogBinding stand in no file)
            1 -> {
                (target as AddSignedReleaseFormDialog).callback?.openCamera()
                // Dismiss runs after the camera callback, and it still runs when no callback is
                // set.
                target.dialog?.dismiss()
            }
            */
            /* kind 2: created by no file (SubscriptionBundlesCallbacks stands in no file)
            2 -> (target as SubscriptionBundlesCallbacks).onBundlesButtonClicked()
            */
            /* kind 3: created by no file (BlockedRegionsFragment2 stands in no file; the built BlockedRegionsFragment sets its back button itself)
            3 -> (target as BlockedRegionsFragment2).onActionClicked()
            */
            /* kind 4: created by no file; AppNavigator (the view model's settingsHost) has no trigger()
            4 -> ((target as BlockedRegionsFragment).viewModel as BlockedRegionsViewModel).settingsHost.trigger()
            */
            5 -> (target as ChooseOptionDialogFragment).dialog?.dismiss()
            6 -> (target as ClearLabelDialog).dialog?.dismiss()
            /* kind 7: created by no file (AnimatedItemOwner stands in no file)
            7 ->
                (target as AnimatedItemOwner).let {
                    val input = it.input
                    // With no input view the click does nothing; otherwise the text is cleared
                    // before the owner is notified.
                    if (input != null) {
                        input.text?.clear()
                        it.onInputCleared()
                    }
                }
            */
            // The conversation media screen's back button: the navigator goes back one screen.
            8 -> ((target as ConversationMediaFragment).viewModel as ConversationMediaViewModel).dataSource.goBack()
            9 -> (target as UserViewState).userImageClickListener.invoke()
            /* kind 10: created by no file; AppNavigator has no trigger
            10 -> ((target as ConversationMenuHolder).viewModel as ConversationMenuViewModel).fragmentHost.trigger()
            */
            11 -> {
                val fragment = target as ConversationFiltersDialogFragment
                val callback = fragment.callback
                if (callback != null) {
                    val filterType =
                        when ((fragment.binding.filtersGroup as RadioGroup).checkedRadioButtonId) {
                            R.id.filterActiveSubs -> SubscriberFilter.ACTIVE_SUBS
                            R.id.filterUnread -> SubscriberFilter.UNREAD
                            R.id.filterCanceledSubs -> SubscriberFilter.CANCELED_SUBS
                            R.id.filterNoReplay -> SubscriberFilter.WITHOUT_REPLAY
                            R.id.filterExpiredSubs -> SubscriberFilter.EXPIRED_SUBS
                            else -> SubscriberFilter.ALL
                        }
                    val conversationsViewModel = (callback as MessagesListFragment).viewModel as ConversationsViewModel
                    // The running search is disposed and dropped before the filter changes, so it
                    // cannot finish afterwards under the new filter.
                    conversationsViewModel.searchJob?.dispose()
                    conversationsViewModel.searchJob = null
                    conversationsViewModel.filter = filterType
                    // The cache holds conversations loaded under the old filter, so it is emptied
                    // before reloading.
                    conversationsViewModel.searchResults.clear()
                    // The tab is reset only when another tab is selected; afterwards only the tab
                    // with id 0 is marked selected.
                    if (conversationsViewModel.tabIndex != 0) {
                        conversationsViewModel.tabIndex = 0
                        /* comes in with TabsState (no file holds it; this version of ConversationsViewModel keeps its tabs as UserGroupFilterState, with no selection)
                        // Reselect the first tab
                        conversationsViewModel.tabsState.update { state ->
                            TabsState(state.tabs.map { tab -> tab.copy(isSelected = tab.id == 0) })
                        }
                        */
                    }
                    // When not searching, the search state is reset to empty input with the new
                    // filter and the full list reloads. Otherwise the current text is searched
                    // again, with "" if there is no search state.
                    if (conversationsViewModel.searchState.value?.input.isNullOrEmpty()) {
                        conversationsViewModel.searchState.value =
                            DisplayableConversationSearch("", conversationsViewModel.filter, emptyList())
                        conversationsViewModel.reloadConversations()
                    } else {
                        val search = conversationsViewModel.searchState.value as DisplayableConversationSearch?
                        conversationsViewModel.searchConversations(search?.input ?: "", null)
                    }
                }
                // The dialog closes whether or not a callback was set.
                fragment.dismiss()
            }
            12 -> (target as androidx.fragment.app.DialogFragment).dialog?.dismiss()
            /* kind 13: created by no file (ConfirmationDialogListener.onConfirmed takes an action argument that this call lacks)
            13 -> (target as ConfirmationDialogListener).onConfirmed()
            */
            14 -> (target as Flushable).flush()
            15 -> (target as DeleteLabelDialog).dialog?.dismiss()
            // kind 16: the discounts summary's back button; its navigator goes back one screen.
            16 -> ((target as DiscountsSummaryFragment).viewModel as DiscountsSummaryViewModel).appNavigator.navigateUp()
            /* comes in with TaskRunner2 (left out: TaskRunner2 stays out: IndexedRunnable stands in no file)
            17 -> (target as TaskRunner2).runTask()
            */
            18 -> {
                val fragment = target as EditHighlightFragment
                val view = fragment.viewModel as EditHighlightViewModel
                // A missing binding or text gives the string "null" here, because toString on a
                // null value returns "null".
                val title = fragment.binding?.titleInput?.text.toString()
                view.execute(EditHighlightHandler(view, title))
            }
            19 ->
                (target as SettingsScreenBinding).let {
                    val websiteInput = it.websiteInput
                    websiteInput.requestFocus()
                    val text = websiteInput.text
                    // Puts the cursor after the last character; null text puts it at 0.
                    websiteInput.setSelection(text?.length ?: 0)
                    EditTextUtils.hideHelper(websiteInput)
                }
            20 -> (target as EndVideoCallActivity).finish()
            21 -> ((target as FollowersFragment).viewModel as FollowersViewModel).settings.goBack()
            /* Left out: kind 22 is created by nothing, and GifMessageView has no handleClick (its preview's click plays the GIF).
            22 -> (target as GifMessageView).handleClick()
            */
            // For these kinds, target is a plain no-argument lambda.
            23, 24, 25, 28 -> (target as () -> Unit).invoke()
            /* kind 26: DuplicateSessionDialog in no file
            26 -> {
                val dialogFragment = target as DuplicateSessionDialog
                val callback = dialogFragment.host
                if (callback != null) {
                    callback.binding.loadingView.visibility = View.VISIBLE
                    val goLiveViewModel: GoLiveViewModel = callback.viewModel
                    goLiveViewModel.launchRequest(
                        goLiveViewModel.requestExecutor.execute(
                            ApiRequest(Any::class.java, null, "room-destroy-sessions"),
                        ),
                    )
                    // The follow-up action is posted 5000 ms after the request is launched and
                    // does not wait for the request to finish.
                    goLiveViewModel.handler.postDelayed(DeferredAction(goLiveViewModel, 21), 5000L)
                }
                // The dialog is dismissed even when there is no host.
                dialogFragment.dialog?.dismiss()
            }
            */
            27 ->
                (target as GoLiveGoalFragment).let {
                    val goalTitle = (it.binding.goalTitle as AppCompatTextView).text
                    // A title equal to the placeholder string means no goal is set yet, so the
                    // create dialog opens with editGoal.key false. Otherwise the details dialog
                    // opens.
                    if (goalTitle == it.getString(R.string.go_live_set_goal_title)) {
                        val goalDialog = GoLiveCreateGoalFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("editGoal.key", false)
                        goalDialog.arguments = bundle
                        goalDialog.show(it.childFragmentManager, "live.create.goal.tag")
                    } else {
                        val goalDialog = GoLiveGoalDetailsFragment()
                        goalDialog.show(it.childFragmentManager, "live.edit.goal.tag")
                    }
                }
            /* comes in with GoLiveFragment (left out: another version of the go-live chat, which nothing opens; the chat runs on GoLiveChatFragment)
            else -> (target as GoLiveFragment).sendMessage()
            */
        }
    }
}
