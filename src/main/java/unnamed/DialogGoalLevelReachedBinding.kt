/*
 * Binds the goal level reached dialog layout. inflate builds the view tree, adds it to a parent if
 * asked, then looks up the five child views and wraps them together with the LinearLayout root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.R

/** View binding of res/layout/dialog_goal_level_reached.xml (go live's GoalReachedDialogFragment). */
class DialogGoalLevelReachedBinding(
    val rootView: LinearLayout,
    val goalStepLevelImage: AppCompatTextView,
    val stepGoalTitle: AppCompatTextView,
    val stepGoalAmount: AppCompatTextView,
    val stepGoalDescription: AppCompatTextView,
    val lockGoalButton: AppCompatButton,
) : RootViewProvider {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogGoalLevelReachedBinding {
            // The parent is passed only so the inflater can build layout params that suit it;
            // attaching is done by the next line.
            val root = inflater.inflate(R.layout.dialog_goal_level_reached, parent, false)
            // If parent is null, the view stays detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // requireViewById throws IllegalArgumentException for a missing id, not the
            // NullPointerException the other bindings raise. The cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return DialogGoalLevelReachedBinding(
                root as LinearLayout, root.requireViewById(R.id.goalStepLevelImage), root.requireViewById(R.id.stepGoalTitle),
                root.requireViewById(R.id.stepGoalAmount), root.requireViewById(R.id.stepGoalDescription),
                root.requireViewById(R.id.lockGoalButton),
            )
        }
    }
}
