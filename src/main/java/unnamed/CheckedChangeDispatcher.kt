package unnamed

import android.widget.CompoundButton
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel

/**
 * A picker row's check box, kind picking the row: 9 a release form, 10 a creator to tag. Ticking adds
 * the item to the picked ones through its own callback, clearing removes it.
 */
class CheckedChangeDispatcher(private val item: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            9 -> (item as ReleaseFormModel).run {
                if (isChecked) addReleaseFormClickListener?.invoke() else removeReleaseFormClickListener?.invoke()
            }
            else -> (item as SelectableTag).run {
                if (isChecked) addTagClickListener() else removeTagClickListener()
            }
        }
    }
}
