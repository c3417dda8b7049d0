package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.model.GoalLevelReached
import com.valvodor.loyalfanscreator.goliveskeleton.model.LiveRoomGoal
import com.valvodor.loyalfanscreator.ui.view.live.GoLiveGoalProgressView

// Observer shared by the go-live goal screen; kind 0 = goal changes, 1 = room state, other = goal level reached
class GoLiveGoalObserver(val fragment: GoLiveGoalFragment, val kind: Int) : Function1<Any?, Unit> {

    /**
     * Each kind expects its own value type: 0 a LiveRoomGoal, 1 a nullable LiveRoomState, any
     * other a GoalLevelReached. A value of another type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val goal = value as LiveRoomGoal
                if (goal == LiveRoomGoal.NULL_OBJECT) {
                    (fragment.binding.goalTitle as AppCompatTextView).text =
                        fragment.getString(R.string.go_live_set_goal_title)
                    (fragment.binding.goalProgress as GoLiveGoalProgressView).setProgress(null, 0, 1)
                    // With no goal, the info texts and every step row are hidden, and the progress
                    // view is reset with no steps, an amount of 0 and a total of 1.
                    fragment.binding.goalSetInfo.visibility = View.GONE
                    fragment.binding.goalStepsInfo.visibility = View.GONE
                    fragment.binding.thirdStepPrice.visibility = View.GONE
                    (fragment.binding.secondStepLayout as android.widget.RelativeLayout).visibility = View.GONE
                    (fragment.binding.firstStepLayout as android.widget.RelativeLayout).visibility = View.GONE
                } else {
                    (fragment.binding.goalTitle as AppCompatTextView).text =
                        fragment.getString(R.string.go_live_goal_set_title)
                    fragment.binding.goalSetInfo.visibility = View.VISIBLE
                    fragment.binding.goalStepsInfo.visibility = View.VISIBLE
                    // A null step list counts as zero steps, so all step rows stay hidden.
                    val size = goal.steps?.size ?: 0
                    // The third price shows only for exactly three steps, while the first and
                    // second rows show for at least one and at least two steps.
                    fragment.binding.thirdStepPrice.setVisible(size == 3)
                    (fragment.binding.secondStepLayout as android.widget.RelativeLayout).setVisible(size >= 2)
                    (fragment.binding.firstStepLayout as android.widget.RelativeLayout).setVisible(size >= 1)
                    if (size > 0) {
                        val firstStepPrice = fragment.binding.firstStepPrice as AppCompatTextView
                        val price = goal.steps?.get(0)?.stepPrice
                        // Prices get two decimals after a dollar sign, so 5.0 becomes "$5.00" and
                        // 12.5 becomes "$12.50".
                        firstStepPrice.text = String.format("\$%.2f", price)
                    }
                    if (size > 1) {
                        val secondStepPrice = fragment.binding.secondStepPrice as AppCompatTextView
                        val price = goal.steps?.get(1)?.stepPrice
                        secondStepPrice.text = String.format("\$%.2f", price)
                    }
                    if (size > 2) {
                        val thirdStepPrice = fragment.binding.thirdStepPrice
                        val price = goal.steps?.get(2)?.stepPrice
                        thirdStepPrice.text = String.format("\$%.2f", price)
                    }
                    val progressView = fragment.binding.goalProgress as GoLiveGoalProgressView
                    // toInt drops any fractional part, so 12.99 is passed as 12. A null goal
                    // amount is passed as 0.
                    val goalAmount = goal.goalAmount?.toInt() ?: 0
                    val totalGoalPrice = goal.totalGoalPrice.toInt()
                    progressView.setProgress(goal.steps, goalAmount, totalGoalPrice)
                }
            }
            1 -> {
                /* no GoLiveViewModel value feeds it (LiveRoomState, LiveRoomType stand in no file)
                // A null state, or any orientation other than portrait, leaves the goal panel's
                // visibility unchanged.
                val state = value as LiveRoomState?
                // the goal panel is only shown in portrait and outside goal, private-only and cam jam rooms
                if (fragment.resources.configuration.orientation == 1 && state != null) {
                    val goalLayout = fragment.binding.goalLayout as ConstraintLayout
                    val roomType = state.roomType
                    ViewUtils.setVisible(
                        goalLayout,
                        roomType != LiveRoomType.GOAL && roomType != LiveRoomType.ONLY_PRIVATE && roomType != LiveRoomType.CAM_JAM
                    )
                }
                */
            }
            else -> {
                val reached = value as GoalLevelReached
                val step = reached.step
                val stepIndex = reached.stepIndex
                // Every reached level shows a new dialog. Nothing here checks for one already
                // showing.
                val goalReachedDialogFragment = GoalReachedDialogFragment()
                // Step and index go in the arguments bundle so the dialog can still read them
                // after it is recreated.
                val bundle = Bundle()
                bundle.putParcelable("goal.reached.step.key", step)
                bundle.putInt("goal.reached.step.index.key", stepIndex)
                goalReachedDialogFragment.arguments = bundle
                // Shown as the goal panel's child, so the dialog finds its GoalReachedCallback parent.
                goalReachedDialogFragment.show(fragment.childFragmentManager, "goal.reached.dialog.tag")
            }
        }
    }
}
