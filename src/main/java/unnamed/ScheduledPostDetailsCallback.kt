package unnamed

import android.os.Bundle
import android.widget.FrameLayout
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledPostDetailsViewModel
import java.time.LocalDateTime

/**
 * Routes one callback by action code: 0 toggles the overlay, 1 updates the list, 2 opens the
 * editor, any other code reloads.
 */
class ScheduledPostDetailsCallback(
    private val fragment: ScheduledPostDetailsFragment,
    private val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (action) {
            /* kinds 0, 1 and the reload: created by no file (overlayContainer, postDetailsAdapter, uiViewModel and reloadTrigger belong to another version of the screen)
            // Shows or hides the frame overlay
            0 -> {
                // Each branch casts the value to the type its action expects, and a mismatched
                // value throws.
                val isShown = value as Boolean
                setVisible(fragment.binding.overlayContainer as FrameLayout, isShown)
            }
            // Updates the post details list
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<PostModel>
                fragment.postDetailsAdapter.submitList(items)
            }
            */
            // Opens the selected post for editing
            2 -> {
                val postModel = value as PostModel
                // Media is paused before switching to the editor screen.
                fragment.mediaPlayerManager.pauseAll()
                val openForVideoStore = fragment.arguments?.getString(".eventType.key") == "videostore"

                // The event date is optional; when it is absent, a null date goes into the bundle.
                val videoStoreDate: LocalDateTime? = fragment.arguments?.getParcelableCompat(
                    ".eventDate.key",
                    LocalDateTimeModel::class.java
                )?.date

                CreatePostFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable( "edit_post_key", postModel)
                            putBoolean( "is_scheduled_key", true)
                            putBoolean( ".openForVideoStore.key", openForVideoStore)
                            putSerializable(".videoStoreScheduledDate.key", videoStoreDate)
                        }
                    }
                    .let { FragmentNavigator.pushSlideRight(fragment, it, "EditScheduledPostFragmentTag") }
            }
            /* created by no file (see kinds 0 and 1)
            else -> {
                // The Boolean is only checked, never used, and any other type throws before the
                // reload is triggered.
                value as Boolean
                (fragment.uiViewModel as ScheduledPostDetailsViewModel).reloadTrigger.call()
            }
            */
        }
    }
}
