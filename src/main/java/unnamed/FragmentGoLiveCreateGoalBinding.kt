/*
 * Holds the create-goal sheet's views. There are three goal levels, each with a description and a
 * price field; levels 2 and 3 also have a wrapping layout and a clear button. Add-level, reset,
 * close, cancel and confirm buttons and a minimum tip field complete the sheet.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.valvodor.loyalfanscreator.R

/** View binding of res/layout/fragment_go_live_create_goal.xml (go live's create-goal sheet, GoLiveCreateGoalFragment). */
class FragmentGoLiveCreateGoalBinding(
    @JvmField val root: LinearLayout,
    @JvmField val closeButton: View,
    @JvmField val resetButton: View,
    @JvmField val goal1Description: EditText,
    @JvmField val goal1Price: EditText,
    @JvmField val goalLevel2Layout: LinearLayout,
    @JvmField val goal2Description: EditText,
    @JvmField val goal2Price: EditText,
    @JvmField val clearGoalLevel2Button: View,
    @JvmField val goalLevel3Layout: LinearLayout,
    @JvmField val goal3Description: EditText,
    @JvmField val goal3Price: EditText,
    @JvmField val clearGoalLevel3Button: View,
    @JvmField val addLevelButton: View,
    @JvmField val goalMinTipPrice: EditText,
    @JvmField val cancelButton: View,
    @JvmField val confirmButton: View,
) {
    /**
     * Unlike the goal binding, this class implements no root interface; callers use the root field
     * directly.
     */
    companion object {
        /**
         * Inflates without attaching and adds the root afterwards, so bind receives the layout's
         * own LinearLayout rather than the parent that an attaching inflate would return. With
         * attachToParent true and a null parent, nothing is attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGoLiveCreateGoalBinding =
            bind(inflater.inflate(R.layout.fragment_go_live_create_goal, parent, false)).also { if (attachToParent) parent?.addView(it.root) }

        /**
         * requireViewById throws IllegalArgumentException as soon as any id is missing, and the
         * first cast throws if the view is not a LinearLayout.
         */
        @JvmStatic
        fun bind(view: View): FragmentGoLiveCreateGoalBinding = FragmentGoLiveCreateGoalBinding(
            view as LinearLayout,
            view.requireViewById(R.id.closeButton),
            view.requireViewById(R.id.resetButton),
            view.requireViewById(R.id.goal1Description),
            view.requireViewById(R.id.goal1Price),
            view.requireViewById(R.id.goalLevel2Layout),
            view.requireViewById(R.id.goal2Description),
            view.requireViewById(R.id.goal2Price),
            view.requireViewById(R.id.clearGoalLevel2Button),
            view.requireViewById(R.id.goalLevel3Layout),
            view.requireViewById(R.id.goal3Description),
            view.requireViewById(R.id.goal3Price),
            view.requireViewById(R.id.clearGoalLevel3Button),
            view.requireViewById(R.id.addLevelButton),
            view.requireViewById(R.id.goalMinTipPrice),
            view.requireViewById(R.id.cancelButton),
            view.requireViewById(R.id.confirmButton),
        )
    }
}
