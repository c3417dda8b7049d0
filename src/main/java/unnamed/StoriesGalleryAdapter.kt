package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The stories gallery's pages: a StoryItemFragment for each story; the gallery sends the page it
 * shows through currentViewPagerPoseSubject.
 */
class StoriesGalleryAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var items: List<*> = emptyList<Any>()
    val currentViewPagerPoseSubject: PublishSubject<Int> = PublishSubject.create()

    override fun getItemCount() = items.size

    // Pages are kept by their story, so a deleted story's page goes and the next one takes its place.
    override fun getItemId(position: Int) = (items[position] as StoryItem).id.hashCode().toLong()

    override fun containsItem(itemId: Long) = items.any { (it as StoryItem).id.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment = StoryItemFragment().apply {
        arguments = bundleOf(StoryItemFragment.ARG_STORY_ITEM_KEY to items[position] as StoryItem)
    }
}
