/*
 * Handles the buttons of a per-day schedule screen, with the type value chosen at construction
 * deciding which action a click runs. The six filter actions share one pattern: mark one filter
 * button selected and the other five deselected, stop playback, set the view model's filter string
 * and reload events for the fragment's current date. The two day-step actions change
 * fragment.currentDate, relabel it and reload, and the create action opens an add-event dialog.
 * Every view model use casts fragment.viewModel to ScheduledEventsPerDayViewModel, so a view model
 * of another type throws ClassCastException.
 */
package unnamed

import android.os.Bundle
import android.view.View

import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledEventsPerDayViewModel

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class ScheduleDayClickListener(
    private val fragment: ScheduledEventsFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type codes: 0 image bundles, 1 new event, 2 goBackword, 3 refresh, 4 goForward, 5 all, 6
        // messages, 7 posts, 8 video. Any other value, negative ones included, falls through to
        // audio.
        when (type) {
            0 -> showImageMedia()
            1 -> createEvent()
            2 -> goBackword()
            3 -> refresh()
            4 -> goForward()
            5 -> showAllMedia()
            6 -> showMessages()
            7 -> showPosts()
            8 -> showVideoMedia()
            else -> showAudioMedia()
        }
    }

    private fun showImageMedia() {
        fragment.selectButton(fragment.binding.imageBundleFilter)
        fragment.deselectButton(fragment.binding.allFilter)
        fragment.deselectButton(fragment.binding.messageFilter)
        fragment.deselectButton(fragment.binding.postFilter)
        fragment.deselectButton(fragment.binding.videoFilter)
        fragment.deselectButton(fragment.binding.audioFilter)

        // Playback stops before the reload, so a clip from the old list does not keep playing over
        // the new one.
        fragment.mediaPlayerManager.stopPlayback()

        (fragment.viewModel as ScheduledEventsPerDayViewModel).also {
            val currentDate = fragment.currentDate
            // The filter is assigned before loadEventsForDate is called on the same view model.
            // Every filter method keeps this order.
            it.filter = "imagestore_bundle"
            it.loadEventsForDate(currentDate)
        }

    }

    private fun showAudioMedia() {
        fragment.selectButton(fragment.binding.audioFilter)
        fragment.deselectButton(fragment.binding.allFilter)
        fragment.deselectButton(fragment.binding.messageFilter)
        fragment.deselectButton(fragment.binding.postFilter)
        fragment.deselectButton(fragment.binding.videoFilter)
        fragment.deselectButton(fragment.binding.imageBundleFilter)

        fragment.mediaPlayerManager.stopPlayback()

        (fragment.viewModel as ScheduledEventsPerDayViewModel).also {
            val currentDate = fragment.currentDate
            // Reached for any type code outside 0 to 8.
            it.filter = "audiostore"
            it.loadEventsForDate(currentDate)
        }

    }

    private fun showPosts() {
        fragment.selectButton(fragment.binding.postFilter)
        fragment.deselectButton(fragment.binding.allFilter)
        fragment.deselectButton(fragment.binding.messageFilter)
        fragment.deselectButton(fragment.binding.videoFilter)
        fragment.deselectButton(fragment.binding.audioFilter)
        fragment.deselectButton(fragment.binding.imageBundleFilter)

        fragment.mediaPlayerManager.stopPlayback()

        (fragment.viewModel as ScheduledEventsPerDayViewModel).also {
            val currentDate = fragment.currentDate
            it.filter = "post"
            it.loadEventsForDate(currentDate)
        }

    }

    private fun showMessages() {
        fragment.selectButton(fragment.binding.messageFilter)
        fragment.deselectButton(fragment.binding.allFilter)
        fragment.deselectButton(fragment.binding.postFilter)
        fragment.deselectButton(fragment.binding.videoFilter)
        fragment.deselectButton(fragment.binding.audioFilter)
        fragment.deselectButton(fragment.binding.imageBundleFilter)

        fragment.mediaPlayerManager.stopPlayback()

        (fragment.viewModel as ScheduledEventsPerDayViewModel).also {
            val currentDate = fragment.currentDate
            it.filter = "message"
            it.loadEventsForDate(currentDate)
        }
    }

    private fun showVideoMedia() {
        fragment.selectButton(fragment.binding.videoFilter)
        fragment.deselectButton(fragment.binding.allFilter)
        fragment.deselectButton(fragment.binding.messageFilter)
        fragment.deselectButton(fragment.binding.postFilter)
        fragment.deselectButton(fragment.binding.audioFilter)
        fragment.deselectButton(fragment.binding.imageBundleFilter)

        fragment.mediaPlayerManager.stopPlayback()

        (fragment.viewModel as ScheduledEventsPerDayViewModel).also {
            val currentDate = fragment.currentDate
            it.filter = "videostore"
            it.loadEventsForDate(currentDate)
        }
    }

    private fun showAllMedia() {
        fragment.selectButton(fragment.binding.allFilter)
        fragment.deselectButton(fragment.binding.messageFilter)
        fragment.deselectButton(fragment.binding.postFilter)
        fragment.deselectButton(fragment.binding.videoFilter)
        fragment.deselectButton(fragment.binding.audioFilter)
        fragment.deselectButton(fragment.binding.imageBundleFilter)

        fragment.mediaPlayerManager.stopPlayback()

        (fragment.viewModel as ScheduledEventsPerDayViewModel).also {
            val currentDate = fragment.currentDate
            // Here the five single-kind filters are all deselected, while each other method
            // deselects "all" along with four of its siblings.
            it.filter = "all"
            it.loadEventsForDate(currentDate)
        }

    }

    /**
     * Refresh only calls navigator.refresh(); the date, filter and playback are left as they are.
     */
    private fun refresh() {
        (fragment.viewModel as ScheduledEventsPerDayViewModel).navigator.refresh()
    }

    private fun createEvent() {
        fragment.mediaPlayerManager.stopPlayback()
        // A new event on today's date starts an hour from now; other days keep the selected date
        val currentDateTime = try {
            // Both times are read as UTC millis and divided by 86400000, the millis in a day, so
            // equal quotients mean the same calendar day. For example, 90000000 and 170000000 both
            // give 1 and count as today.
            if (fragment.currentDate.toInstant(ZoneOffset.UTC)
                    .toEpochMilli() / 86400000L != LocalDateTime.now().toInstant(
                    ZoneOffset.UTC
                ).toEpochMilli() / 86400000L
            ) {
                fragment.currentDate
            } else {
                LocalDateTime.now().plusHours(1L)
            }
        } catch (e: ArithmeticException) {
            AppLogger.instance.logError(e)
            LocalDateTime.now().plusHours(1L)
        }
        val dialog = ScheduledAddEventDialogFragment()
        dialog.arguments = Bundle().apply {
            // LocalDateTime is Serializable, so the chosen time travels to the dialog in its
            // arguments under this key.
            putSerializable(".scheduledDate.key", currentDateTime)
        }
        dialog.show(fragment.parentFragmentManager, "calendar.new.scheduled.event.dialog.tag")
    }

    private fun goBackword() {
        // goBackword moves one day later. The label is formatted from currentDate plus one day
        // before currentDate itself is advanced to match.
        val dateText = fragment.currentDate.plusDays(1).format(
            DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy")
        )
        fragment.binding.dateLabel.text = dateText

        fragment.currentDate = fragment.currentDate.plusDays(1)

        fragment.mediaPlayerManager.stopPlayback()

        (fragment.viewModel as ScheduledEventsPerDayViewModel).also {
            // This runs after currentDate is updated, so the reload targets the new day.
            it.loadEventsForDate(fragment.currentDate)
        }

        // After a step to a later day, the next-day button is enabled whatever the new date is.
        fragment.binding.nextDayButton.isEnabled = true
    }

    private fun goForward() {

        // goForward moves one day earlier, the reverse of goBackword, and updates the label first
        // in the same way.
        val dateText = fragment.currentDate.minusDays(1).format(
            DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy")
        )
        fragment.binding.dateLabel.text = dateText

        fragment.currentDate = fragment.currentDate.minusDays(1)

        fragment.mediaPlayerManager.stopPlayback()

        (fragment.viewModel as ScheduledEventsPerDayViewModel).also {
            it.loadEventsForDate(fragment.currentDate)
        }

        // The button is disabled only when the new date is today's local date. Stepping back to
        // any other day leaves it enabled.
        fragment.binding.nextDayButton.isEnabled = !fragment.currentDate.toLocalDate().isEqual(LocalDate.now())

    }
}
