package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.ui.view.timeline.PostCommentComposerView
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser

class ClickHandler(val target: Any?, val car: Boolean, val fragment: Fragment?, val secondary: Int) : View.OnClickListener {

    private var labelsFragment: ViewPostLabelsFragment? = null

    /**
     * Case 0 opens the create dialog, cases 1 and 2 drive the labels view model, and any other case
     * dismisses the dialog.
     */
    constructor(
        fragment: ViewPostLabelsFragment,
        case: Int,
    ) : this(null, false, fragment, case) {
        labelsFragment = fragment
    }

    private fun onLabelsClick(fragment: ViewPostLabelsFragment, case: Int) {
        when (case) {
            0 -> {
                // Shown from the sheet's own manager, so the sheet is its parent and takes the new name.
                CreateNewPostLabelDialogFragment().show(
                    fragment.childFragmentManager,
                    "CreateNewPostLabelDialogFragment"
                )
            }

            1 -> {
                (fragment.viewModel as PostLabelsViewModel).updateState(ResetAction(4))
                // Detaching the touch helper stops drag handling on the label list.
                fragment.labelItemTouchHelper.attachToRecyclerView(null)
            }

            2 -> {
                val viewModel = fragment.viewModel as PostLabelsViewModel
                // The new order goes to the backend (PostLabelsHandler 5, which the code named ViewStateUpdater).
                viewModel.withViewState { PostLabelsHandler(viewModel, 5)(this) }
                viewModel.updateState(ResetAction(5))
                fragment.labelItemTouchHelper.attachToRecyclerView(null)
            }

            else -> {
                fragment.dialog?.dismiss()
            }
        }
    }

    override fun onClick(view: View?) {
        labelsFragment?.let {
            onLabelsClick(it, secondary)
            return
        }
        // secondary fixes the expected types of target and fragment; a mismatch throws
        // ClassCastException.
        when (secondary) {
/* comes in with PostCommentsDialogFragment and ConfirmDialogFragment (left out: case 0's one creator,
   the comments sheet's header row in ActionFunction, is cut, and the number picker dialog stands out of the build)
            0 -> {
                val comments = target as PostComments
                val commentsFragment = fragment as PostCommentsDialogFragment
                // A null commentsDisabled counts as enabled; car true also skips focusing the
                // composer.
                if (comments.commentsDisabled != true && !car) {
                    (commentsFragment.binding.commentComposerView as PostCommentComposerView).focusInput()
                }
            }
            1 -> {
                val tag = target as PickerHolder
                val dialogFragment = fragment as ConfirmDialogFragment
                // Reads the label shown at the picker's current index; numberPicker must be set or
                // this throws.
                val selected =
                    tag.numberPicker!!.displayedValues[tag.numberPicker!!.value]

                if (car) {
                    dialogFragment.callback?.onValueSelected(selected)
                } else {
                    // The % sign is stripped before toInt, which throws on any other non-digit
                    // text.
                    dialogFragment.callback?.onPercentSelected(selected.replace("%", "").toInt())
                }

                // A null dialog means nothing is dismissed, but the callback has already run.
                dialogFragment.dialog?.dismiss()


            }
*/
            else -> {
                val userFragment = fragment as UserStatisticsFragment
                val user = target as DisplayableUser?


                if (user?.isSubscribed == true || car) {

                    // A subscribed user, or car true, gets a close-only warning instead of the
                    // removal confirmation.
                    val warningMessage = userFragment.getString(R.string.active_subscription_warning)
                    val warningTitle = userFragment.getString(R.string.action_denied)

                    val deleteUserWarningDialog = CustomMessageDialogFragment()
                    deleteUserWarningDialog.arguments =
                        bundleOf(
                            "mdf.titleArgument.key" to warningTitle,
                            "mdf.messageArgument.key" to warningMessage
                        ).apply {
                            putInt(
                                "mdf.positiveButtonTextArgument.key",
                                R.string.close_button
                            )
                        }
                    deleteUserWarningDialog.show(
                        userFragment.requireActivity().supportFragmentManager, "warning.remove.user.tag"
                    )
                } else {

                    val messageText = userFragment.getString(R.string.remove_friend_message_text)
                    val titleText = userFragment.getString(R.string.remove_friend_message_title)

                    val deleteSubText = userFragment.getString(R.string.delete_text)


                    // The title, the message, the delete action and its button's text; the negative
                    // button keeps its default text.
                    val deleteUserConfirmationDialog = ConfirmationDialogFragment.newInstance(
                        titleText, messageText, ConfirmAction.DELETE, deleteSubText, null
                    )
                    deleteUserConfirmationDialog.listener = EventDispatcher(userFragment, 2)
                    deleteUserConfirmationDialog.show(
                        userFragment.childFragmentManager, "delete.user.confirmation.tag"
                    )

                }


            }
        }
    }

}
