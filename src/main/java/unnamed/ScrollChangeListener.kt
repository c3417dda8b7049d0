package unnamed

import androidx.core.widget.NestedScrollView
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel

/**
 * The edit-profile cover's scroll view: where a newly chosen cover is scrolled to is the offset the
 * view model keeps for it (imageIndex, reset to 0 when a cover is picked).
 */
class ScrollChangeListener(private val fragment: EditProfileFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (fragment.viewModel as EditProfileViewModel).imageIndex = scrollY
    }
}
