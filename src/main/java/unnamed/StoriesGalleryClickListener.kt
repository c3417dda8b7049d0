/*
 * Each instance performs one click action, fixed by actionId: 0 moves the pager back one page, 1
 * moves it forward one page, 2 dismisses through the story repository, and any other value emits
 * the inverse of the fragment's muted flag. A null callback or holder turns actions 0–2 into
 * no-ops.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoriesGalleryViewModel

class StoriesGalleryClickListener(
    private val fragment: StoryItemFragment, private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            // No bounds are checked here. On page 0 the requested item is -1, and the pager
            // decides what to do with it.
            0 -> fragment.callback?.viewPagerHolder?.let { v ->
                v.pager.currentItem = v.pager.currentItem - 1
            }

            1 -> fragment.callback?.viewPagerHolder?.let { v ->
                v.pager.currentItem = v.pager.currentItem + 1
            }

            2 -> {
                // callbacks.viewModel must be a StoriesGalleryViewModel; the cast throws
                // otherwise.
                val callbacks: StoriesGalleryCallbacks? = fragment.callback
                if (callbacks != null) {
                    (callbacks.viewModel as StoriesGalleryViewModel).storyRepository.dismiss()
                }
            }

            else -> fragment.storyVolumeBehaviour.subject.onNext(!fragment.muted)
        }
    }
}
