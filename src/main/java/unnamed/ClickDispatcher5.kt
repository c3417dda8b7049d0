package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.method.PasswordTransformationMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.incomestatistics.ui.IncomeStatisticsViewModel
import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel
import com.valvodor.loyalfanscreator.messageprice.ui.MessagePriceViewModel
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsPreviewViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLivePrivateEvent
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFileDetailsViewModel
import com.valvodor.loyalfanscreator.viewmodel.notifications.NotificationsViewModel
import com.valvodor.loyalfanscreator.model.view.notification.DisplayableNotification
import com.google.android.material.textfield.TextInputEditText

// Shared click listener; actionId selects which target type and behaviour is used.
class ClickDispatcher5(
    @JvmField
    val target: Any,
    @JvmField
    val actionId: Int
) : View.OnClickListener {
    /**
     * The object passed as target must be of the type cast in the branch for its actionId, or the
     * cast throws ClassCastException. Any id outside 0 to 28, negative ones included, falls to the
     * last branch and needs a TimelineFragmentBinding.
     */
    override fun onClick(view: View) {
        when (actionId) {
            /* kind 0: created by no file (unresolved reference 'closeDialog': another version of the viewer's actions sheet)
            0 -> {
                target as GoLiveUserActionsDialog
                target.closeDialog()
            }
            */

            1 -> {
                target as GoLiveUsersFragment
                // If the fragment has no dialog this does nothing.
                target.dialog?.dismiss()
            }

            2 -> {
                target as GoalReachedDialogFragment
                // The lock-goal event is emitted through the socket before the dialog is dismissed,
                // so it is sent even though the dialog's own state changes afterwards.
                val viewModel = target.callbackGo.viewModel
                viewModel.subscribeTo(
                    viewModel.lfRepository.send(
                        LiveEventRequest(
                            GoLivePrivateEvent::class.java,
                            GoLivePrivateEvent.getLockGoalEvent(),
                            "room-change-mode"
                        )
                    )
                )
                // The GoalReachedDialogFragment sets up this listener with action 2 on its lock
                // button.
                target.dismiss()
            }

            3 -> {
                target as GroupSelectionDialogFragment
                target.dialog?.dismiss()
            }

            /* kind 4: created by no file (unresolved reference 'ExpandableSectionHolder'.)
            4 -> {
                target as ExpandableSectionHolder
                // The flag is flipped first, and both the arrow and the content view are then
                // drawn from the new value. A collapsed section shows the down arrow and hides its
                // content.
                target.isCollapsed = !target.isCollapsed
                (target.binding.secondaryView as AppCompatImageView).setImageResource(
                    if (target.isCollapsed) {
                        R.drawable.ic_arrow_2_down_solid
                    } else {
                        R.drawable.ic_arrow_2_up_solid
                    }
                )
                (target.binding.contentView as LinearLayoutCompat).setVisible(!target.isCollapsed)
            }
            */

            /* kind 5: created by no file (unresolved reference 'HiltFragment'.)
            5 -> {
                target as HiltFragment
                (target.requireViewModel() as IncomeStatisticsViewModel).refreshEvent.call()
            }
            */

            6 -> {
                target as IndividualPriceItem
                target.deleteIndividualPriceClickListener.invoke()
            }

            // The labels sheet's search icon (ViewPostLabelsFragment).
            7 -> {
                target as com.valvodor.loyalfanscreator.postlabels.databinding.DialogLabelsBinding
                target.searchLabelLayout.visibility = android.view.View.VISIBLE
                // Focus is requested before the keyboard is shown, so the input goes to the search
                // field. The header is hidden so only one of the two rows shows.
                target.searchView.requestFocus()
                (target.searchView.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                    as android.view.inputmethod.InputMethodManager).showSoftInput(target.searchView, 0)
                target.headerLayout.visibility = android.view.View.GONE
            }

            /* comes in with MassMessageMembersViewState (left out: another version of the members view model: its view state, rx bus, MembersSelectedEvent and receivers event stand in no file; the members screen hands its choice back as a fragment result)
            8 -> {
                target as MassMessageMembersFragment
                val viewModel = target.requireViewModel() as MassMessageMembersViewModel
                // The selected members must be held in an ArrayList, or this cast throws.
                val viewState = viewModel.viewState as MassMessageMembersViewState
                // The selection is pushed on the bus before the receivers event fires, so
                // subscribers already have the members when that event is handled.
                viewModel.rxBus.subject.onNext(
                    MembersSelectedEvent(viewState.selectedMembers as ArrayList<*>)
                )
                viewModel.messageReceiversEvent.call()
            }
            */

            /* kind 9: created by no file (unresolved reference 'ProgressFragment'.)
            9 -> {
                target as ProgressFragment
                target.handleBackClick()
                throw NullPointerException()
            }
            */

            10 -> {
                target as MediaBundleFragment
                // Playback resumes only if a player exists, but the two views are swapped either
                // way.
                target.player?.setPlayWhenReady(true)
                target.binding.mediaCoverImageView.visibility = View.GONE
                target.binding.videoPlayerView.visibility = View.VISIBLE
            }

            11 -> {
                target as FragmentMediaCloudFileDetailsBinding
                target.previewImage.visibility = View.GONE
                // The image is hidden and its pending load is cleared, so a late load cannot put
                // it back.
                ImageLoader.clear(target.previewImage as AppCompatImageView)
            }

            12 -> {
                target as MediaCloudFileDetailsFragment
                (target.viewModel as MediaCloudFileDetailsViewModel).deleteMediaFileEvent.send(true)
            }

            13 -> {
                // The media cloud's binding: its search view opens over the folder title.
                target as PreviewBinding
                target.apply {
                    mediaCloudSearchView.visibility = android.view.View.VISIBLE
                    // This is the same order as the label search: focus first, then the keyboard,
                    // then the filters are hidden.
                    mediaCloudSearchView.requestFocus()
                    ViewUtils2.showKeyboard(mediaCloudSearchView)
                    folderNameTextView.visibility = android.view.View.GONE
                }
            }

            14 -> {
                target as MessageAutomationsPreviewFragment
                (target.viewModel as MessageAutomationsPreviewViewModel).enableDisableAutomationEvent.call()
            }

            /* kind 15: created by no file (unresolved reference 'createMediaPickerFragment'.)
            15 -> {
                target as ComposerItemViewHolder
                VariantHelper
                    .createMediaPickerFragment(15)
                    .y2(
                        target.fragment.B1(),
                        "media.picker.dialog.tag"
                    )
            }
            */

            /* kind 16: created by no file (unresolved reference 'enableDisableMessagePriceEvent'.)
            16 -> {
                target as MessagePriceFragment
                (target.requireViewModel() as MessagePriceViewModel).enableDisableMessagePriceEvent.call()
            }
            */

            /* kind 17: created by no file (unresolved reference 'primaryView'.)
            17 -> {
                target as CampaignOffersBinding
                (target.primaryView as TextInputEditText).apply {
                    requestFocus()
                    // A null text counts as length 0, so the caret moves to the end of whatever
                    // text is there, or to 0 when there is none.
                    val l = text?.length ?: 0
                    setSelection(l)
                    // The helper text is hidden once the caret is placed at the end of the text.
                    hideHelper()
                }
            }
            */

            18 -> {
                // The move sheet.
                target as ErrorDialogFragment
                target.dialog?.dismiss()
            }

            19 -> {
                // The move sheet's new-folder form (LayoutBinding2's move-files views): the form,
                // then its name field.
                target as LayoutBinding2
                (target.contentView as android.widget.RelativeLayout).visibility = android.view.View.GONE
                ViewUtils2.hideKeyboard(target.closeView as TextInputEditText)
            }

            /* kind 20: created by no file (unresolved reference 'B1'.)
            20 -> {
                target as MoveFilesFragment
                // Nothing happens when no callback is set.
                target.callback?.let { it.B1().U() }
            }
            */

            21 -> {
                target as NewFanDiscountViewState
                target.selectDiscountClickListener.invoke()
            }

            /* kind 22: created by no file (unresolved reference 'NewGlobalDiscountDialogFragment'.)
            22 -> {
                target as NewGlobalDiscountDialogFragment
                target.dialog?.dismiss()
            }
            */

            23 -> {
                target as BindingViewHolder
                // The new-highlight tile: the listener's onClosed opens add-to-highlights.
                target.presenter.onClosed()
            }

            /* kind 24: created by no file (unresolved reference 'LabelFragmentHolder'.)
            24 -> {
                target as LabelFragmentHolder
                (target.fragment as PostTimelineFragment?)?.let { fragment ->
                    val label = fragment
                        .arguments
                        ?.getString("labelName.key")
                        .orEmpty()
                    (fragment.binding as TimelineFragmentBinding?)?.textNotification?.visibility =
                        android.view.View.GONE
                    (fragment.binding as TimelineFragmentBinding?)?.labelTitle?.visibility =
                        android.view.View.VISIBLE
                    (fragment.binding as TimelineFragmentBinding?)?.addPostLabelButtonClickListener?.visibility =
                        android.view.View.GONE
                    (fragment.binding as TimelineFragmentBinding?)?.recyclerView?.visibility =
                        android.view.View.GONE
                    val preEditableText =
                        fragment.getString(
                            R.string.add_posts_to_label_title,
                            label
                        )
                    val editableText =
                        StringUtils.toSpannableString(
                            preEditableText,
                            preEditableText
                        )
                    // Bold runs from the first place the label appears to the end of the title.
                    // For "Add posts to Fans" with label "Fans", only "Fans" is bold.
                    editableText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        preEditableText.indexOf(label),
                        preEditableText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    (fragment.binding as TimelineFragmentBinding?)?.labelTitle?.text =
                        editableText
                    (fragment.requireViewModel() as NewTimelineViewModel).loadFilteredTimeline()
                }
            }
            */

            /* kind 25: created by no file (unresolved reference 'launchRequest'.)
            25 -> {
                target as NotificationsFragment
                val viewModel = target.requireViewModel() as NotificationsViewModel
                val notifications = viewModel.notifications
                // The list is updated before the server call, so the change shows at once. A null
                // list is left alone, and the request is still sent.
                val current = notifications.value as List<DisplayableNotification>?
                if (current != null) {
                    // Marks every notification that has a server id as read locally.
                    notifications.value = current.map { notification ->
                        if (notification.notification.notificationId != null) {
                            DisplayableNotification(
                                notification.id,
                                notification.notification.copy(isRead = true)
                            )
                        } else {
                            // An entry without a notificationId is kept as it is.
                            notification
                        }
                    }
                }
                val request = viewModel.notificationsRepository.service.markAllAsRead()
                    .map(ResponseMappers.MARK_ALL_READ)
                // The result of marking all as read goes to NotificationsResultHandler.
                viewModel.launchRequest(
                    RequestBlock(request, DefaultMapper(10), null),
                    NotificationsResultHandler(viewModel, 6)
                )
            }
            */

            /* kind 26: created by no file (unresolved reference 'PasswordFieldHolder'.)
            26 -> {
                target as PasswordFieldHolder
                target.passwordField?.apply {
                    // The caret is saved before the transformation changes, because changing it
                    // can move the caret. A negative value means there is no selection, so nothing
                    // is restored.
                    val selectionStart = selectionEnd
                    val isPassword =
                        target.passwordField?.transformationMethod is PasswordTransformationMethod
                    if (isPassword) {
                        transformationMethod = null
                    } else {
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionStart >= 0) {
                        target.passwordField?.setSelection(selectionStart)
                    }
                    // The icon is updated after the mode change, so it matches the new state.
                    target.updateToggleIcon()
                }
            }
            */

            27 -> {
                target as PostCommentOptionsDialog
                target.dialog?.dismiss()
            }

            /* kind 28: created by no file (unresolved reference 'openLabelEvent'.)
            28 -> {
                target as PostTimelineFragment
                (target.requireViewModel() as NewTimelineViewModel)
                    .openLabelEvent.call()
            }
            */

            /* other kinds: created by no file (unresolved reference 'TimelineFragmentBinding'.)
            else -> {
                target as TimelineFragmentBinding
                target.searchLayout.visibility = android.view.View.VISIBLE
                target.searchEditText.requestFocus()
                target.searchEditText.showKeyboard()
                target.headerLayout.visibility = android.view.View.GONE
            }
            */
        }
    }
}
