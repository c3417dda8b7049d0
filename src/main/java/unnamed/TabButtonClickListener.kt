package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The stickers sheet's tab buttons ([page] 0 stickers, 1 emojis): the pager shows that page and
 * only its button is selected. The binding's views are the emojis button, the pager and the
 * stickers button.
 */
class TabButtonClickListener(val binding: PollLimitBinding, val page: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        (binding.secondView as ViewPager2).currentItem = page
        binding.thirdView.isSelected = page == 0
        binding.firstView.isSelected = page == 1
    }
}
