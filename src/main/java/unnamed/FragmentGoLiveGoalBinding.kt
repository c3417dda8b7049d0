/*
 * Holds the tip goal card's views: the three step prices with the layouts of the first two steps,
 * the progress view, the title and info texts, and the layout for setting a goal.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.ui.view.live.GoLiveGoalProgressView

/** View binding of res/layout/fragment_go_live_goal.xml (go live's tip goal, GoLiveGoalFragment). */
class FragmentGoLiveGoalBinding(
    @JvmField val goalLayout: ConstraintLayout,
    @JvmField val firstStepLayout: RelativeLayout,
    @JvmField val firstStepPrice: AppCompatTextView,
    @JvmField val goalProgress: GoLiveGoalProgressView,
    @JvmField val goalSetInfo: AppCompatTextView,
    @JvmField val goalStepsInfo: AppCompatTextView,
    @JvmField val goalTitle: AppCompatTextView,
    @JvmField val secondStepLayout: RelativeLayout,
    @JvmField val secondStepPrice: AppCompatTextView,
    @JvmField val setGoalLayout: LinearLayout,
    @JvmField val thirdStepPrice: AppCompatTextView,
) : RootViewProvider {
    /**
     * goalLayout is the root, so RootViewProvider callers get the whole card.
     */
    override fun getRoot(): View = goalLayout

    companion object {
        /**
         * Binds an already inflated view, which must be a ConstraintLayout or the cast throws.
         * Each requireViewById searches under that view and throws IllegalArgumentException on a
         * missing id, so a partial binding is never returned.
         */
        @JvmStatic
        fun bind(view: View): FragmentGoLiveGoalBinding = FragmentGoLiveGoalBinding(
            view as ConstraintLayout,
            view.requireViewById(com.valvodor.loyalfanscreator.R.id.firstStepLayout),
            view.requireViewById(com.valvodor.loyalfanscreator.R.id.firstStepPrice),
            view.requireViewById(com.valvodor.loyalfanscreator.R.id.goalProgress),
            view.requireViewById(com.valvodor.loyalfanscreator.R.id.goalSetInfo),
            view.requireViewById(com.valvodor.loyalfanscreator.R.id.goalStepsInfo),
            view.requireViewById(com.valvodor.loyalfanscreator.R.id.goalTitle),
            view.requireViewById(com.valvodor.loyalfanscreator.R.id.secondStepLayout),
            view.requireViewById(com.valvodor.loyalfanscreator.R.id.secondStepPrice),
            view.requireViewById(com.valvodor.loyalfanscreator.R.id.setGoalLayout),
            view.requireViewById(com.valvodor.loyalfanscreator.R.id.thirdStepPrice),
        )
    }
}
