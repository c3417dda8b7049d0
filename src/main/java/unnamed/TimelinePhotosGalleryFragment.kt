/*
 * Shows photos in a swipeable pager, starting at a given index. photos and initialPosition are
 * read in onStart, so the pager shows the values set before the fragment starts.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.commonui.ui.view.LFViewPager

class TimelinePhotosGalleryFragment : BaseFragment3() {

    /**
     * Set in onCreateView and read again on every start.
     */
    lateinit var binding: ActivityMainBinding
    var initialPosition = 0
    var photos: List<Any?> = emptyList()
    var adapter: GalleryPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityMainBinding.inflate(inflater, container)
        // The binding's root must be a ConstraintLayout, or this cast throws.
        return binding.root as ConstraintLayout
    }

    override fun onStart() {
        super.onStart()
        val viewPager = binding.viewPager as LFViewPager
        val targetPhotos = photos
        val targetPosition = initialPosition
        // The adapter is created once per fragment instance, on the parent fragment manager. Later
        // starts refresh the items and attach the adapter to a recreated view pager.
        if (adapter == null) {
            val fragmentManager = parentFragmentManager
            adapter = GalleryPagerAdapter(fragmentManager, 1)
            // Items are set before the adapter is attached, so the pager's first layout already
            // has them.
            adapter?.items = targetPhotos
            viewPager.adapter = adapter
            // initialPosition is applied only here, when the adapter is first created; later
            // starts never set currentItem.
            viewPager.currentItem = targetPosition
        } else {
            adapter?.items = targetPhotos
            // Tells the pager the list changed so it rebuilds its pages from the new items.
            adapter?.notifyDataSetChanged()
            // An identity check: the same adapter is not set again on a pager that already holds
            // it, which avoids resetting that pager.
            if (viewPager.adapter !== adapter) {
                viewPager.adapter = adapter
            }
        }
    }

    override fun getScreenName(): String {
        return "TimelineGridPhotosGalleryFragment"
    }

}
