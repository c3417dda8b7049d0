package unnamed

import android.os.Bundle
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createstory.ui.view.WrappedBackgroundEditText
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserStats
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserTransaction
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewVideoStoreDiscountViewModel
import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel

/**
 * The [View.OnClickListener] switch.
 */
class SwitchClickListener(private val kind: Int, private val target: Any?, private val payload: Any?) : View.OnClickListener {
    /**
     * The branch is chosen by kind, and target and payload are cast to the types that branch
     * expects, so a mismatched pair throws ClassCastException on click. Any kind outside 0 to 18
     * goes to the discount branch.
     */
    override fun onClick(anchor: View) {
        when (kind) {
            /* kind 0: created by no file (unresolved reference 'ClickHandlerHolder'.)
            0 -> {
                val holder = target as ClickHandlerHolder
                val sticker = payload as Sticker
                holder.clickHandler.invoke(sticker)
            }
            */
            /* kind 1: created by no file (unresolved reference 'RowHolder'.)
            1 -> {
                val holder = target as RowHolder
                val row = payload as RowItem
                holder.rowListener.onRowSelected(row.id)
            }
            */
            2 -> {
                val edit = target as WrappedBackgroundEditText
                val view = payload as CustomTextView
                edit.apply {
                    // The field is made focusable, focusable in touch mode and clickable again
                    // before reselectTextView runs, so the reselected text can take input.
                    edit.isFocusable = true
                    edit.isFocusableInTouchMode = true
                    edit.isClickable = true
                    view.reselectTextView?.invoke()
                }
            }
            /* kind 3: created by no file (unresolved reference 'StoryMenuDialog'.)
            3 -> {
                val dialog = target as StoryMenuDialog
                val storyUuid = payload as String
                // The confirmation is built only when callback is set, but suppressCallback and
                // the dismiss below always run.
                dialog.callback?.let { parent ->
                    val message = parent.getString(R.string.delete_story_confirmation_message)
                    val title = parent.getString(R.string.delete_story_confirmation_title)
                    val action = ConfirmAction.DELETE
                    val positiveButtonText = parent.getString(R.string.yes_delete_text)
                    val negativeButtonText = parent.getString(R.string.no_cancel_text)
                    ConfirmationDialogFragment().let { storyDeleteDialog ->
                        storyDeleteDialog.arguments = Bundle().apply {
                            putString("mdf.titleArgument.key", title)
                            putString("mdf.messageArgument.key", message)
                            putParcelable("mdf.actionArgument.key", action)
                            putString("mdf.positiveButtonTextArgument.key", positiveButtonText)
                            putString("mdf.negativeButtonTextArgument.key", negativeButtonText)
                        }
                        // The delete listener is given the parent and storyUuid, not this menu
                        // dialog, which is dismissed below.
                        storyDeleteDialog.listener = StoryDeleteListener(parent, storyUuid)
                        storyDeleteDialog.show(parent.B1(), "ConfirmationMessageDialogFragment")
                    }
                }
                dialog.suppressCallback = true
                dialog.dialog?.dismiss()
            }
            */
            /* kind 4: created by no file (unresolved reference 'StoryViewersFragment'.)
            4 -> {
                val fragment = target as StoryViewersFragment
                val bottomSheet = payload as ViewersSheetDialog
                fragment.callback?.z2()
                bottomSheet.dismiss()
            }
            */
            5 -> {
                val binding = target as ListItemTagCreatorBinding
                val item = payload as SelectableTag
                // The checked state is read before it changes, so a checked tag is removed and an
                // unchecked one is added.
                if (binding.isTagCreatorSelectedCheckBox.isChecked) {
                    item.removeTagClickListener()
                } else {
                    item.addTagClickListener()
                }
            }
            /* kind 6: created by no file (unresolved reference 'ToggleState'.)
            6 -> {
                val state = target as ToggleState
                val binding = payload as BundleItemBinding
                // The flag is flipped first, and the icon and content follow the new value:
                // collapsed shows the down arrow and hides the content.
                state.isCollapsed = !state.isCollapsed
                (binding.arrowImageView as AppCompatImageView).setImageResource(
                    if (state.isCollapsed) R.drawable.ic_arrow_2_down_solid else R.drawable.ic_arrow_2_up_solid
                )
                (binding.contentLayout as LinearLayout).setVisible(!state.isCollapsed)
            }
            */
            /* kind 7: created by no file (unresolved reference 'CategoriesBinding'.)
            7 -> {
                val binding = target as CategoriesBinding
                val comment = payload as PostComment
                (binding.showGifButton as AppCompatImageView).visibility = View.GONE
                (binding.gifImageView as AppCompatImageView).apply {
                    visibility = View.VISIBLE
                    // commentImage or its gif may be null, and load is then called with null.
                    load(comment.commentImage?.gif)
                    // From here on, tapping the shown GIF is handled by CancelClickListener with
                    // this binding.
                    setOnClickListener(CancelClickListener(binding, 16))
                } 
            }
            */
            /* kind 8: created by no file (unresolved reference 'CommentWithRepliesBinding'.)
            8 -> {
                val binding = target as CommentWithRepliesBinding
                val comment = payload as PostComment
                binding.showGifButton.visibility = View.GONE
                binding.gifImageView.apply {
                    visibility = View.VISIBLE
                    load(comment.commentImage?.gif)
                    setOnClickListener(CancelClickListener(binding, 17))
                } 
            }
            */
            /* kind 9: created by no file (unresolved reference 'AddUserHolder'.)
            9 -> {
                val holder = target as AddUserHolder
                val item = payload as TimelineLabelItem
                holder.labelListener.onLabelSelected(item.labelId)
            }
            */
            /* comes in with HighlightAdapter (left out: its one creator, HighlightAdapter, stays out on ListAdapterBase; TimelineHighlightItem and the holder's highlightListener stand in no file)
            10 -> {
                val holder = target as TimelineHighlightViewHolder
                val item = payload as TimelineHighlightItem
                // previewUrl is preferred, and imageUrl is used only when previewUrl is null.
                holder.highlightListener.onHighlightSelected(item.id, item.previewUrl ?: item.imageUrl, item.title, item.position)
            }
            */
            /* kind 11: created by no file (unresolved reference 'CallbackAdapter'.)
            11 -> {
                val callback = target as CallbackAdapter
                val payloadItem = payload as PostPollOption
                // This branch passes only the option id, while the next one passes the whole
                // option.
                callback.invoke(payloadItem.id)
            }
            */
            /* kind 12: created by no file (unresolved reference 'CallbackAdapter'.)
            12 -> {
                val callback = target as CallbackAdapter
                val payloadItem = payload as PostPollOption
                callback.invoke(payloadItem)
            }
            */
            /* kind 13: created by no file (unresolved reference 'InputHolder'.)
            13 -> {
                val holder = target as InputHolder
                val row = payload as InputRow
                // The text is read before focus is cleared and the keyboard is hidden.
                holder.onInputSubmitted.invoke(row.inputEditText.text.toString())
                row.inputEditText.apply {
                    clearFocus()
                    hideKeyboard()
                }         
            } 
            */
            /* kind 14: created by no file (unresolved reference 'ReleaseFormFragment'.)
            14 -> {
                val fragment = target as ReleaseFormFragment
                val document = payload as ReleaseFormDocument
                val viewModel = fragment.obtainViewModel() as AddReleaseFormViewModel
                viewModel.dispatch(
                    ReleaseFormAction(document.index, 0)
                )
            }
            */
            15 -> {
                val fragment = target as UserSettingsFragment
                val binding = payload as UserProfileBinding
                val viewModel = fragment.getViewModel() as UserSettingsViewModel
                val viewState = viewModel.viewState
                viewModel.resourceHelper.copyToClipboard(viewState.supportPin)
                UiMessages.showMessage(binding.root.resources, R.string.support_pin_copied_to_clipboard, viewModel.navigator)
            }
            /* comes in with UserStatisticsCallback2 (left out: another version of the fan's statistics, whose stats card and groups row the built screen's binding lacks; the dialog it opens, AddUserToGroupDialogFragment, stays out)
            16 -> {
                val statistics = target as DisplayableUserStats
                val fragment = payload as UserStatisticsFragment
                // Null groups become an empty list, so the dialog always gets an array list.
                val userGroupsIncludedIn = statistics.groupsIncludedIn?.map {
                    GroupMember(it.uid, it.name, it.total)
                } ?: emptyList()
                val viewModel = fragment.obtainViewModel() as UserStatisticsViewModel
                val user = viewModel.selectedUser.value
                // No dialog opens while selectedUser holds no value.
                user?.let {
                    AddUserToGroupDialogFragment().apply {
                        arguments = Bundle().apply {
                            putParcelableArrayList("UserGroupsIncludedIn.key", ArrayList(userGroupsIncludedIn))
                            putString("UserUid.key", it.uid)
                        }
                    }.show(fragment.B1(), "add.user.group.dialog.tag")
                }
            }
            */
            /* kind 17: created by no file (unresolved reference 'TransactionHolder'.)
            17 -> {
                val holder = target as TransactionHolder
                val item = payload as DisplayableUserTransaction
                // Ignores clicks that follow the previous one too quickly
                with(System.currentTimeMillis()) {
                    // lastClickTime changes only on an accepted click, so ignored clicks do not
                    // extend the wait. With clickInterval 1000 and lastClickTime 5000, a click at
                    // 5800 is ignored and one at 6001 is accepted.
                    if (this - holder.lastClickTime > holder.clickInterval) {
                        holder.lastClickTime = this

                        val fragment = holder.transactionListener as UserStatisticsFragment
                        val viewModel = fragment.obtainViewModel() as UserStatisticsViewModel
                        viewModel.execute(
                            viewModel.transactionRepository.api.loadTransactionPdfData(item.storeItemId)
                                .e(ResponseTransformers.pdfResponse),
                            UserStatisticsCallback(viewModel, 1)
                        )
                    }
                }
            }
            */
            18 -> {
                val binding = target as ActivityVideoCallBinding
                val activity = payload as VideoCallActivity
                binding.controlsGroup.visibility = View.VISIBLE
                activity.scheduleDurationRefresh()

                // Two taps within 500 ms count as a double tap
                val doubleTap = System.currentTimeMillis().let {
                    val doubleTap = it - activity.lastTapTime < 500L
                    // This is updated on every tap, so each tap is compared with the one just
                    // before it.
                    activity.lastTapTime = it
                    doubleTap
                }
                if (doubleTap) {
                    AppLogger.instance.run {
                        log("activity handle double tap")
                        val model = activity.viewModel
                        log("Switch streaming")
                        // The flipped flag is published to the state even when the renderer switch
                        // below is skipped.
                        val isStreamingSwitched = !model.displayableUserState().isStreamingSwitched
                        model.userState().setValue(
                            model.displayableUserState().copy(isStreamingSwitched = isStreamingSwitched)
                        )
                        val holder = model.holderSource as VideoCallManagerImpl
                        val oldLocalIsNotNull = holder.remoteRenderer != null
                        val oldRemoteIsNotNull = holder.localRenderer != null
                        val plyRem = holder.playStream != null
                        val pubLoc = holder.publishStream != null
                        val userStreamIsNotNull = holder.playStream != null
                        val pubStreamIsNotNull = holder.publishStream != null
                        log("switch renderers: remove $oldLocalIsNotNull :: local $oldRemoteIsNotNull :: remote play $plyRem :: local publish $pubLoc :: user stream $userStreamIsNotNull :: publish stream$pubStreamIsNotNull")
                        // The switch runs only when both renderers exist, the remote stream is
                        // playing and the local one is publishing. Otherwise an exception is
                        // reported and holder.streamingSwitched keeps its old value.
                        if (holder.remoteRenderer?.let { holder.localRenderer != null && holder.playStream != null && holder.publishStream != null } == true) {
                            if (!isStreamingSwitched) {
                                // The RenderSwitch posted depends on the new value: 0 when
                                // switching back, 2 when switching.
                                VideoCallManagerImpl.post(RenderSwitch(holder, 0))
                            } else {
                                VideoCallManagerImpl.post(RenderSwitch(holder, 2))
                            }
                            holder.streamingSwitched = isStreamingSwitched
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(Exception("Try to switch renderers but remote and/or local renderers are null"))
                        }

                        // Resetting to 0 means a third quick tap is compared against 0 and cannot
                        // count as another double tap.
                        activity.lastTapTime = 0
                    }
                }                                
            }
            /* any other kind: created by no file (unresolved reference 'MultiItemViewHolder'.)
            else -> {
                val holder = target as MultiItemViewHolder
                val discount = payload as DiscountItem2
                val fragment = holder.host as NewVideoStoreDiscountFragment
                val viewModel = fragment.obtainViewModel() as NewVideoStoreDiscountViewModel
                viewModel.dispatch(
                    ViewModelTask(21, viewModel, discount)
                )
            }
            */
            else -> throw IllegalArgumentException("unknown kind " + kind)
        }
    }
}
