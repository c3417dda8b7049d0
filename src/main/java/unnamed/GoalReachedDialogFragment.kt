/*
 * Shows a dialog announcing that a live goal step was reached, filled from the step and its
 * zero-based index in the fragment arguments. In onAttach the host activity, or else the parent
 * fragment, is kept as callbackGo if it implements GoalReachedCallback. The lock button is wired
 * to ClickDispatcher5 kind 2, which reads callbackGo's view model, sends the lock-goal socket
 * event and then dismisses this dialog. So a host that implements GoalReachedCallback is a
 * precondition for that click, since callbackGo is lateinit and otherwise never set.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.model.LiveGoalStep

class GoalReachedDialogFragment : BaseDialogFragment() {

    lateinit var callbackGo: GoalReachedCallback

    private lateinit var binding: DialogGoalLevelReachedBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is GoalReachedCallback) {
            callbackGo = context
        } else {
            val parent = parentFragment
            if (parent is GoalReachedCallback) {
                callbackGo = parent
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGoalLevelReachedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is styled in onStart, once the dialog has its window. The transparent
        // background lets the layout's own shape show, and the width fills the screen while the
        // height wraps the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bundle.getInt gives 0 when the key is absent, so a missing index shows as level 1.
        val goalStep = arguments?.getParcelableCompat("goal.reached.step.key", LiveGoalStep::class.java)
        val goalStepLevel = arguments?.getInt("goal.reached.step.index.key")
        // The index is zero-based and shown one higher: index 0 reads as level 1.
        binding.stepGoalTitle.text = String.format(
            getString(R.string.go_live_goal_level_text),
            goalStepLevel?.plus(1)
        )
        // The price is shown with two decimals after a dollar sign, e.g. 12.5 gives "$12.50". A
        // missing step shows "$0.00".
        binding.stepGoalAmount.text = String.format(
            "\$%.2f",
            goalStep?.stepPrice ?: 0.0
        )
        binding.stepGoalDescription.text = goalStep?.stepTopic
        binding.goalStepLevelImage.text = goalStepLevel?.plus(1).toString()

        // Index 0 and 1 get their own badges; every other index, e.g. 4 (shown as "5"), shares the
        // level 3 badge.
        val drawableId =
            when (goalStepLevel) {
                0 -> R.drawable.ic_go_live_level_1
                1 -> R.drawable.ic_go_live_level_2
                else -> R.drawable.ic_go_live_level_3
            }

        binding.goalStepLevelImage.setBackgroundResource(drawableId)

        binding.lockGoalButton.setOnClickListener(ClickDispatcher5(this, 2))
    }
}
