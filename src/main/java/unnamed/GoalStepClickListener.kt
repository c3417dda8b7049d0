/*
 * Handles every button of the goal-creation dialog through one listener type, with the action code
 * given at construction choosing the behaviour. The step buttons show or hide the second and third
 * step layouts and keep host.visibleSteps equal to the number of shown layouts. The create branch
 * then reads that count to decide how many message and tip inputs to check. Reset and create each
 * encode a ChatTopicRequest on the "room-goal" topic with the view model's topicEncoder, send it,
 * and close the dialog; close and cancel only dismiss it.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.model.GoalAction
import com.valvodor.loyalfanscreator.goliveskeleton.model.LiveGoalStep
import com.valvodor.loyalfanscreator.goliveskeleton.model.LiveRoomGoal
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel

class GoalStepClickListener(
    val host: GoLiveCreateGoalFragment,
    val action: Int) : View.OnClickListener
{
    override fun onClick(view: View) {
        when (action) {
            // Action 0 adds a step: with one step shown it reveals the second layout, and with two
            // it reveals the third.
            0 -> {
                // Add a goal step view
                when (host.visibleSteps) {
                    1 -> {
                        host.binding.secondStepLayout.visibility = View.VISIBLE
                    }
                    2 -> {
                        host.binding.thirdStepLayout.visibility = View.VISIBLE
                    }
                }

                // The count is raised after the when, so the check below sees the new value; e.g.
                // at 2 the third layout is shown, the count becomes 3, and the add button is
                // hidden so the count cannot pass three through this button.
                host.visibleSteps++

                if (host.visibleSteps == 3) {
                    host.binding.addStepButton.visibility = View.GONE
                }
            }
            1 -> {
                // Remove the 2nd goal step view
                if (host.visibleSteps > 2) {
                    // The third step moves up into the second layout, so the shown layouts stay
                    // the first visibleSteps ones.
                    host.binding.secondMessageInput.setText(host.binding.thirdMessageInput.text.toString())
                    host.binding.secondTipInput.setText(host.binding.thirdTipInput.text.toString())
                    host.binding.thirdMessageInput.setText("")
                    host.binding.thirdTipInput.setText("")
                    host.binding.thirdStepLayout.visibility = View.GONE
                } else {
                    // With only two steps the second layout is just hidden and its inputs keep
                    // their text, but create ignores them once visibleSteps is 1.
                    host.binding.secondStepLayout.visibility = View.GONE
                }
                // Every removal leaves fewer than three steps, so the add button is shown again
                // below.
                host.visibleSteps--

                host.binding.addStepButton.visibility = View.VISIBLE
            }
            // The third layout's inputs are not cleared here; create reads them only while
            // visibleSteps is above 2.
            2 -> {
                // Remove the 3rd goal step view
                host.binding.thirdStepLayout.visibility = View.GONE
                host.visibleSteps--

                host.binding.addStepButton.visibility = View.VISIBLE
            }
            3 -> {
                // Close
                host.dismissDialog()
            }
            // Reset sends a GoalAction of "reset", passes LiveRoomGoal.NULL_OBJECT to the view
            // model's roomGoal, then closes.
            4 -> {
                // Reset
                val goLiveViewModel = (host.viewModel.value as GoLiveViewModel)
                val topicRequest = ChatTopicRequest(
                    GoalAction::class.java,
                    GoalAction("reset"),
                    "room-goal"
                )
                goLiveViewModel.send(goLiveViewModel.topicEncoder.encode(topicRequest))
                goLiveViewModel.roomGoal.i(LiveRoomGoal.NULL_OBJECT)
                host.dismissDialog()
            }
            5 -> {
                // Cancel
                host.dismissDialog()
            }
            else -> {
                // Create button
                var valid = true
                // Any action other than 0 to 5 is create. Each visible field is checked before the
                // result is used, so every empty field shows its error at once, not just the
                // first.
                val message1 = host.binding.firstMessageInput.text.toString()
                if (message1.isEmpty()) {
                    host.binding.firstMessageError.visibility = View.VISIBLE
                    valid = false
                }
                // message2 stays null while the second step is hidden, and null rather than empty
                // is what makes the step list below leave that step out.
                var message2: String? = null

                if (host.visibleSteps > 1) {
                    message2 = host.binding.secondMessageInput.text.toString()
                    if (message2.isEmpty()) {
                        host.binding.secondMessageError.visibility = View.VISIBLE
                        valid = false
                    }
                }
                var message3: String? = null
                if (host.visibleSteps > 2) {
                    message3 = host.binding.thirdMessageInput.text.toString()
                    if (message3.isEmpty()) {
                        host.binding.thirdMessageError.visibility = View.VISIBLE
                        valid = false
                    }
                }
                val tip1 = host.binding.firstTipInput.text.toString()
                if (tip1.isEmpty()) {
                    host.binding.firstTipError.visibility = View.VISIBLE
                    valid = false
                }
                var tip2: String? = null
                if (host.visibleSteps > 1) {
                    tip2 = host.binding.secondTipInput.text.toString()
                    if (tip2.isEmpty()) {
                        host.binding.secondTipError.visibility = View.VISIBLE
                        valid = false
                    }
                }
                var tip3: String? = null
                if (host.visibleSteps > 2) {
                    tip3 = host.binding.thirdTipInput.text.toString()
                    if (tip3.isEmpty()) {
                        host.binding.thirdTipError.visibility = View.VISIBLE
                        valid = false
                    }
                }
                val target = host.binding.targetInput.text.toString()
                if (target.isEmpty()) {
                    host.binding.targetError.visibility = View.VISIBLE
                    // targetError is shared with the sum check below, so its text is set each time
                    // it is shown.
                    host.binding.targetError.text = host.H1(R.string.go_live_goal_input_error)
                    valid = false
                }

                if (valid) {
                    // The sum is only parsed once every visible field is non-empty. E.g. tips 5,
                    // 10 and 20 give 35, so a target of 50 shows the tip error and a target of 30
                    // passes.
                    var total = TextUtils2.parseLocalizedDouble(tip1)
                    if (tip2 != null) {
                        total += TextUtils2.parseLocalizedDouble(tip2)
                    }
                    if (tip3 != null) {
                        total += TextUtils2.parseLocalizedDouble(tip3)
                    }
                    if (TextUtils2.parseLocalizedDouble(target) > total) {
                        host.binding.targetError.visibility = View.VISIBLE
                        host.binding.targetError.text = host.H1(R.string.go_live_goal_tip_error)
                        valid = false
                    }
                    if (valid) {
                        val goLiveViewModel = (host.viewModel.value as GoLiveViewModel)
                        // A missing arguments bundle or key counts as a new goal ("set"), and true
                        // sends "update".
                        val isEdit = host.arguments?.getBoolean("editGoal.key", false) ?: false
                        // totalTip is the same sum as total above.
                        var totalTip = TextUtils2.parseLocalizedDouble(tip1)
                        if (tip2 != null) {
                            totalTip += TextUtils2.parseLocalizedDouble(tip2)
                        }
                        if (tip3 != null) {
                            totalTip += TextUtils2.parseLocalizedDouble(tip3)
                        }
                        // Steps keep input order, one per visible step, because a step's message
                        // and tip are both non-null exactly when visibleSteps covers it.
                        val goalSteps: ArrayList<LiveGoalStep> = ArrayList<LiveGoalStep>().apply {
                            add(LiveGoalStep(message1, TextUtils2.parseLocalizedDouble(tip1)))
                            if (message2 != null && tip2 != null) {
                                add(LiveGoalStep(message2, TextUtils2.parseLocalizedDouble(tip2)))
                            }
                            if (message3 != null && tip3 != null) {
                                add(LiveGoalStep(message3, TextUtils2.parseLocalizedDouble(tip3)))
                            }
                        }
                        val liveRoomGoal = LiveRoomGoal(
                            if (isEdit) "update" else "set",
                            goalSteps,
                            totalTip,
                            TextUtils2.parseLocalizedDouble(target)
                        )
                        val topicRequest = ChatTopicRequest(
                            LiveRoomGoal::class.java,
                            liveRoomGoal,
                            "room-goal"
                        )
                        goLiveViewModel.send(goLiveViewModel.topicEncoder.encode(topicRequest))
                        host.dismissDialog()
                    }
                }
            }
        }
    }
}
