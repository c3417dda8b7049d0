/*
 * Shows the videos in urlList as swipeable pages, one VideoPlayerFragment per URL, which gets its
 * URL under the argument key "vpf.videoUrl.key". The list and the start index must be set before
 * the view is created. Both survive recreation through the saved-state bundle.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valvodor.loyalfanscreator.R

/** The media viewer's videos: a pager with a VideoPlayerFragment a URL of [urlList], opened on [selectedUrlIndex]. */
class VideoUrlGalleryFragment : Fragment() {
    var urlList: ArrayList<String> = ArrayList()
    var selectedUrlIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the values only on recreation, and keeps the current value for any key the
        // bundle lacks.
        savedInstanceState?.let {
            urlList = it.getStringArrayList("vugf.urlList.key") ?: urlList
            selectedUrlIndex = it.getInt("vugf.selectedUrlIndex.key", selectedUrlIndex)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("vugf.urlList.key", urlList)
        outState.putInt("vugf.selectedUrlIndex.key", selectedUrlIndex)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).apply {
            // A fixed id lets the view system save and restore the pager's own state across
            // recreation.
            id = R.id.mediasViewPager
            adapter = object : FragmentStateAdapter(this@VideoUrlGalleryFragment) {
                // The count is read from urlList on each call, so changing the list needs an
                // adapter notification to take effect.
                override fun getItemCount(): Int = urlList.size

                override fun createFragment(position: Int): Fragment = VideoPlayerFragment().apply {
                    arguments = Bundle().apply { putString("vpf.videoUrl.key", urlList[position]) }
                }
            }
            // false jumps straight to the start page without a scroll animation.
            setCurrentItem(selectedUrlIndex, false)
        }
}
