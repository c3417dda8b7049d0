/*
 * Drives ScheduledEventsFragment from three kinds of update: a loading flag, a clicked event and a
 * new event list. The loading flag is stored in fragment.initialized and switches between the
 * skeleton and the real content. The list branch later reads that field to decide whether an empty
 * list should show the empty state. A click is routed by the type of the event's payload to one of
 * four detail screens, each given an arguments bundle and pushed with
 * FragmentNavigator.pushSlideRight under its own tag.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvodor.loyalfanscreator.audiostorelib.model.AudioStoreModel
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.data.model.response.MessageEventObject
import com.valvodor.loyalfanscreator.data.model.response.PostEventObject
import com.valvodor.loyalfanscreator.data.model.response.toAudioStoreModel
import com.valvodor.loyalfanscreator.data.model.response.toImageStoreItem
import com.valvodor.loyalfanscreator.imagestorelib.model.response.ImageStoreItem
import com.valvodor.loyalfanscreator.model.view.calendar.DisplayableScheduledEvent
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventObject
import java.time.LocalDateTime

/**
 * Single callback whose behaviour is picked by mode: 0 takes a Boolean flag, 1 a clicked
 * DisplayableScheduledEvent, and any other value the list of events to show. An input of any other
 * type throws ClassCastException.
 */
class ScheduledEventsHandler(
    private val fragment: ScheduledEventsFragment,
    private val mode: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val loading = (input as Boolean)
                // The list branch reads this field, so an empty list that arrives while the flag
                // is true does not reveal the empty state.
                fragment.initialized = loading
                // The empty state is hidden first so that it cannot show through the skeleton.
                // Turning the flag off does not show it again; that is left to the next list.
                if (loading) {
                    (fragment.binding.image as EmptyStateBinding).container.visibility = View.GONE
                    fragment.skeleton.showSkeleton()
                } else fragment.skeleton.showOriginal()
            }
            1 -> {
                val event = input as DisplayableScheduledEvent
                // A payload that is null or of another type falls through both checks, so the
                // click does nothing and onEventClicked is not called.
                val eventObject: ScheduledEventObject? = event.scheduledEvent.eventObject
                if (eventObject is MessageEventObject) {
                    fragment.eventsHost().onEventClicked()
                    val messageEvent = event.scheduledEvent.eventObject as MessageEventObject
                    val id: String = event.id
                    val detailsFragment: Fragment = ScheduledMessageDetailsFragment()
                    val bundle = Bundle()
                    bundle.putParcelable(".messageEvent.key", messageEvent)
                    bundle.putString(".eventId.key", id)
                    detailsFragment.arguments = bundle
                    FragmentNavigator.pushSlideRight(fragment, detailsFragment, "ScheduledMessageDetailsFragment")
                } else if (eventObject is PostEventObject) {
                    fragment.eventsHost().onEventClicked()
                    // Store audio is tested before image bundles, so a STORE post that is both
                    // audio and an image bundle opens the audio screen.
                    if ((event.scheduledEvent.eventObject as PostEventObject).privacy.rule == "STORE" &&
                        (event.scheduledEvent.eventObject as PostEventObject).isAudio
                    ) {
                        val model: AudioStoreModel =
                            (event.scheduledEvent.eventObject as PostEventObject).toAudioStoreModel()
                        // The slug and the object ID are both filled from the post's own ID.
                        val slug: String = (event.scheduledEvent.eventObject as PostEventObject).id
                        val objectId: String = (event.scheduledEvent.eventObject as PostEventObject).id
                        val date: LocalDateTime = event.scheduledEvent.scheduledAt.date
                        val detailsFragment: Fragment = AudioDetailsComposeFragment()
                        val bundle = Bundle()
                        bundle.putString("audioSlug.key", slug)
                        bundle.putBoolean("audioWithComments.key", false)
                        bundle.putString("audioObjectId.key", objectId)
                        bundle.putParcelable("scheduledAudio.key", model)
                        // LocalDateTime is Serializable, so it can go into the bundle as it is.
                        bundle.putSerializable("scheduledDate.key", date)
                        detailsFragment.arguments = bundle
                        FragmentNavigator.pushSlideRight(fragment, detailsFragment, "AudioDetailsFragment")
                    } else if ((event.scheduledEvent.eventObject as PostEventObject).isImageBundle) {
                        val item: ImageStoreItem =
                            (event.scheduledEvent.eventObject as PostEventObject).toImageStoreItem()
                        val detailsFragment: Fragment = BundleDetailsFragment()
                        val bundle = Bundle()
                        bundle.putString("bundle_uid", item.uid)
                        bundle.putParcelable("image_store_item", item)
                        detailsFragment.arguments = bundle
                        FragmentNavigator.pushSlideRight(fragment, detailsFragment, "BundleDetailsFragment")
                    } else {
                        val postEvent = event.scheduledEvent.eventObject as PostEventObject
                        val id: String = event.id
                        val scheduledAt: LocalDateTimeModel = event.scheduledEvent.scheduledAt
                        val eventType: String = event.scheduledEvent.eventType
                        val detailsFragment: Fragment = ScheduledPostDetailsFragment()
                        val bundle = Bundle()
                        bundle.putParcelable(".postEvent.key", postEvent)
                        bundle.putString(".eventId.key", id)
                        bundle.putParcelable(".eventDate.key", scheduledAt)
                        bundle.putString(".eventType.key", eventType)
                        detailsFragment.arguments = bundle
                        FragmentNavigator.pushSlideRight(fragment, detailsFragment, "ScheduledPostDetailsFragmentTag")
                    }
                }
            }
            else -> {
                // The element type is not checked; the adapter receives the list cast to
                // List<Any>.
                val list = input as List<*>
                (fragment.binding.badgeView as SwipeRefreshLayout).isRefreshing = false
                fragment.adapter.submitList(list as List<Any>)
                // A non-empty list always hides the empty state. After a true loading flag an
                // empty list leaves it hidden; after a false flag the next empty list shows it.
                if (list.isNotEmpty()) {
                    (fragment.binding.image as EmptyStateBinding).container.visibility = View.GONE
                } else if (!fragment.initialized) {
                    (fragment.binding.image as EmptyStateBinding).container.visibility = View.VISIBLE
                }
            }
        }
    }
}
