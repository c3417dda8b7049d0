/*
 * Backs the create-goal form of a go-live screen, as a callback whose behaviour is fixed by
 * fieldIndex when it is built. Index 0 fills the owner's step fields, step count and minimum price
 * from a LiveRoomGoal. Indices 1, 3 and 5 react to step topic text by refreshing a characters-left
 * label and hiding that topic's error. Indices 2, 4 and 6 hide the matching step price error, and
 * any other index hides the minimum price error. Each branch writes straight into owner.binding,
 * and index 0 also sets owner.stepCount.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.model.LiveRoomGoal

class LiveGoalFieldsUpdater(
    private val owner: GoLiveCreateGoalFragment,
    private val fieldIndex: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (fieldIndex) {
            0 -> {
                // A null goal or the NULL_OBJECT goal leaves every field unchanged, so nothing in
                // this branch runs for them.
                val goal = value as LiveRoomGoal?
                if (goal != LiveRoomGoal.NULL_OBJECT && goal != null) {
                    val steps = goal.steps
                    // When steps is null the count falls back to 1, and the step fields below are
                    // skipped; stepCount is set before the checks that read it.
                    owner.stepCount = steps?.size ?: 1

                    goal.steps?.let { stepList ->
                        val firstStep = stepList[0]
                        owner.binding.firstStepTopicInput.setText(firstStep.stepTopic)
                        owner.binding.firstStepPriceInput.setText(firstStep.stepPrice.toString())
                        // With stepCount 2, the second container is shown and filled and the third
                        // is hidden; with 1, both are hidden.
                        if (owner.stepCount > 1) {
                            owner.binding.secondStepContainer.visibility = View.VISIBLE
                            val secondStep = stepList[1]
                            owner.binding.secondStepTopicInput.setText(secondStep.stepTopic)
                            owner.binding.secondStepPriceInput.setText(secondStep.stepPrice.toString())
                        } else {
                            owner.binding.secondStepContainer.visibility = View.GONE
                        }
                        if (owner.stepCount > 2) {
                            owner.binding.thirdStepContainer.visibility = View.VISIBLE
                            val thirdStep = stepList[2]
                            owner.binding.thirdStepTopicInput.setText(thirdStep.stepTopic)
                            owner.binding.thirdStepPriceInput.setText(thirdStep.stepPrice.toString())
                        } else {
                            owner.binding.thirdStepContainer.visibility = View.GONE
                        }
                    }

                    // The add button is hidden only at exactly three steps; nothing here shows it
                    // again for fewer.
                    if (owner.stepCount == 3) {
                        owner.binding.addStepButton.visibility = View.GONE
                    }

                    // The minimum price is written for any non-null goal, even when steps is null.
                    owner.binding.goalMinPriceInput.setText(goal.goalMinPrice.toString())
                }
            }
            1 -> {
                // The value must be a String here; any other type throws ClassCastException.
                val text = value as String
                owner.binding.firstStepCharactersLeft.text =
                    String.format(owner.getString(R.string.go_live_characters_left), 160 - text.length)
                owner.binding.firstStepTopicError.visibility = View.GONE
            }
            2 -> {
                owner.binding.firstStepPriceError.visibility = View.GONE
            }
            3 -> {
                val text = value as String
                owner.binding.secondStepCharactersLeft.text =
                    String.format(owner.getString(R.string.go_live_characters_left), 160 - text.length)
                owner.binding.secondStepTopicError.visibility = View.GONE
            }
            4 -> {
                owner.binding.secondStepPriceError.visibility = View.GONE
            }
            5 -> {
                val text = value as String
                owner.binding.thirdStepCharactersLeft.text =
                    String.format(owner.getString(R.string.go_live_characters_left), 160 - text.length)
                owner.binding.thirdStepTopicError.visibility = View.GONE
            }
            6 -> {
                owner.binding.thirdStepPriceError.visibility = View.GONE
            }
            else -> {
                owner.binding.goalMinPriceError.visibility = View.GONE
            }
        }
    }
}
