package unnamed

import android.os.Bundle
import android.view.View
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLivePrivateEvent

/**
 * The buttons of go live's goal details sheet: kind 0 edits the goal (the create-goal sheet, in its
 * update mode, where the details sheet was shown), kind 1 locks it (the room goes to goal mode, as the
 * goal-reached dialog's lock does); either closes the details sheet.
 */
class GoLiveClickListener2(val fragment: GoLiveGoalDetailsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val goalDialog = GoLiveCreateGoalFragment()
                val bundle = Bundle()
                bundle.putBoolean("editGoal.key", true)
                goalDialog.arguments = bundle
                goalDialog.show(fragment.parentFragmentManager, "live.create.goal.tag")
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.subscribeTo(
                    viewModel.lfRepository.send(
                        LiveEventRequest(
                            GoLivePrivateEvent::class.java,
                            GoLivePrivateEvent.getLockGoalEvent(),
                            "room-change-mode"
                        )
                    )
                )
            }
        }
        fragment.dismiss()
    }
}
