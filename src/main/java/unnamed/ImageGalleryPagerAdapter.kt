package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The images gallery's pages: one ImageGalleryFragment a URL, each handed the fling callback
 * (null: a fling does nothing).
 */
class ImageGalleryPagerAdapter(
    manager: FragmentManager,
    private val imageUrls: List<String>,
    private val onFlingCallback: (() -> Unit)?
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = imageUrls.size

    override fun getItem(position: Int): Fragment = ImageGalleryFragment().apply {
        arguments = Bundle().apply { putString(ImageGalleryFragment.ARG_PARAM_URL, imageUrls[position]) }
        onFlingCallback = this@ImageGalleryPagerAdapter.onFlingCallback
    }
}
