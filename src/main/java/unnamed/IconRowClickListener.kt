package unnamed

import android.view.View

/**
 * A tap on a settings menu row (ItemBinder rows 17 and 18; kind tells the detailed row, 0, from
 * the plain one, 1): runs the row's action.
 */
class IconRowClickListener(private val option: MenuOptionModel, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        option.optionClickListener()
    }
}
