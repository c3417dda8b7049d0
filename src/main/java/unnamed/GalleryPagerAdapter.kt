package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.valvodor.loyalfanscreator.postlib.model.PostModel

/**
 * The photos grid's gallery pages (TimelinePhotosGalleryFragment): one post's picture viewer
 * (TimelineGalleryFragment, opened on its first photo) a page, for each of [items]' posts.
 */
class GalleryPagerAdapter(manager: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(manager, behavior) {

    var items: List<Any?> = emptyList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment =
        TimelineGalleryFragment.newInstance(items[position] as PostModel, 0, false)

    /** Pages are rebuilt when the posts change. */
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
