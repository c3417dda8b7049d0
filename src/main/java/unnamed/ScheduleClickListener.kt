/*
 * Handles the buttons of the scheduled add-event dialog, with action choosing what a click does.
 * Action 0 opens a date-time picker seeded with the current scheduled date, and action 1 only
 * closes the dialog. The other actions open a creation screen that carries the scheduled date and
 * then close the dialog. The date is read at click time, so a date changed after the listener was
 * built is still used.
 */
package unnamed

import android.os.Bundle
import android.view.View

/**
 * Each button gets its own instance with a fixed action.
 */
class ScheduleClickListener(
    @JvmField val scheduledAddEventDialogFragment: ScheduledAddEventDialogFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val scheduledDate = scheduledAddEventDialogFragment.scheduledDate
                val datePickerFragment = DateTimePickerDialog()
                val args = Bundle().apply {
                    putBoolean(".allowOnlyFutureDate.key", true)
                    // 1000 * 60 * 60 evaluates to 3,600,000 in Int arithmetic before being widened
                    // to Long.
                    putLong(".dateOffset.key", (1000 * 60 * 60).toLong())
                    putSerializable(".dateTime.key", scheduledDate)
                }
                datePickerFragment.apply {
                    arguments = args
                    // The picker is shown through the child fragment manager with an empty tag.
                    show(scheduledAddEventDialogFragment.childFragmentManager, "")
                }
            }
            // This action closes the dialog without any navigation.
            1 -> dismiss()
            2 -> {
                val scheduledDate = scheduledAddEventDialogFragment.scheduledDate
                val args = Bundle().apply {
                    putSerializable(".scheduledDate.key", scheduledDate)
                }
                // Navigation is requested first, and only then is the dialog dismissed.
                FragmentNavigator.pushSlideRight(scheduledAddEventDialogFragment, CreatePostFragment().apply {
                    arguments = args
                }, "ScheduledPostFragmentTag")
                dismiss()
            }
            3 -> {
                val scheduledDate = scheduledAddEventDialogFragment.scheduledDate
                // The mass message screen is built through its factory method with the date, not
                // through a Bundle.
                FragmentNavigator.pushSlideRight(scheduledAddEventDialogFragment, MassMessageFragment.newScheduledPostDialog(
                    scheduledDate = scheduledDate
                ), "MassMessageFragment")
                dismiss()
            }
            4 -> {
                val scheduledDate = scheduledAddEventDialogFragment.scheduledDate
                val args = Bundle().apply {
                    putBoolean(".openForVideoStore.key", true)
                    putSerializable(".videoStoreScheduledDate.key", scheduledDate)
                }
                FragmentNavigator.pushSlideRight(scheduledAddEventDialogFragment, CreatePostFragment().apply {
                    arguments = args
                }, "ScheduledVideoStoreFragmentTag")
                dismiss()
            }
            5 -> {
                val scheduledDate = scheduledAddEventDialogFragment.scheduledDate
                val args = Bundle().apply {
                    putBoolean(".openForAudioStore.key", true)
                    putSerializable(".audioStoreScheduledDate.key", scheduledDate)
                }
                FragmentNavigator.pushSlideRight(scheduledAddEventDialogFragment, CreatePostFragment().apply {
                    arguments = args
                }, "ScheduledAudioStoreFragmentTag")
                dismiss()
            }
            else -> {
                val scheduledDate = scheduledAddEventDialogFragment.scheduledDate
                val args = Bundle().apply {
                    putSerializable("image_store_schedule_date_item", scheduledDate)
                }
                // Any action above 5 lands here; it adds the fragment instead of sliding it in and
                // passes the date under a different key.
                FragmentNavigator.addFragment(scheduledAddEventDialogFragment, CreateBundleFragment().apply {
                    arguments = args
                }, "ScheduledAudioStoreFragmentTag")
                dismiss()
            }
        }
    }

    /**
     * This closes the fragment's dialog object directly, rather than calling dismiss on the
     * fragment.
     */
    private fun dismiss() {
        // Nothing happens when the dialog is null.
        scheduledAddEventDialogFragment.dialog?.dismiss()
    }
}
