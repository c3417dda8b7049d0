/*
 * Routes pager page-change events by an integer type: one instance either fans each event out to a
 * list of nested callbacks or drives a single listener, fragment or progress bar. The class the
 * target must have is fixed by the type but is only checked by a cast when an event arrives, so a
 * mismatched pair fails at dispatch, not at construction. The no-argument constructor builds the
 * fan-out form.
 */
package unnamed

import com.valvodor.loyalfanscreator.segmentedprogressbar.ui.SegmentedProgressBar
import java.util.ConcurrentModificationException

// Type 0 forwards to a list of callbacks; the other types react on behalf of a single target.
class CompositePageChangeCallback(
    val target: Any,
    val type: Int,
) : PageChangeCallback() {

    /**
     * Fan-out form over a fresh empty list; 3 is only the starting capacity.
     */
    constructor() : this(ArrayList<PageChangeCallback>(3), 0)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only type 0 reacts to scroll progress; every other type ignores it.
        when (type) {
            0 -> try {
                val mCallbacks = target as ArrayList<PageChangeCallback>
                for (callback in mCallbacks) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                // ArrayList iteration throws ConcurrentModificationException when a callback adds
                // or removes entries mid-loop; that exception is handed to Errors.fail with a
                // message.
                Errors.fail("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (type) {
            0 -> try {
                val mCallbacks = target as ArrayList<PageChangeCallback>
                for (callback in mCallbacks) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                Errors.fail("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }

            // Type 1 ignores the position and calls update(false) on each selection, and again on
            // each scroll-state change below.
            1 -> {
                (target as PagerStateListener).update(false)
            }

            2 -> {
                val mMediaBundlesGalleryFragment = target as MediaBundlesGalleryFragment
                // Playback is reset before the media at the selected position is shown.
                mMediaBundlesGalleryFragment.playbackBehavior.reset()
                mMediaBundlesGalleryFragment.showMediaAt(position)
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here; for example, type 3 with position 4
                // calls setPosition(4).
                val mSegmentedProgressBar = target as SegmentedProgressBar
                mSegmentedProgressBar.setPosition(position)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Types 2 and above ignore scroll-state changes.
        when (type) {
            0 -> try {
                val mCallbacks = target as ArrayList<PageChangeCallback>
                for (callback in mCallbacks) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                Errors.fail("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }

            1 -> {
                (target as PagerStateListener).update(false)
            }
        }
    }
}
