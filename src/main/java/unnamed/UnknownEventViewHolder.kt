/*
 * Fills one row from a scheduled event. It formats the times in the device's 12- or 24-hour style
 * and loads both covers, using a default drawable where a cover address is missing.
 */
package unnamed

import android.text.format.DateFormat
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.model.response.SeriesEpisodeEventObject
import com.valvodor.loyalfanscreator.model.view.calendar.DisplayableScheduledEvent
import java.time.format.DateTimeFormatter

/**
 * The day of events' series episode row: the event's time, the episode (cover, number, title, its own
 * schedule) and the series it belongs to (cover, title).
 */
class UnknownEventViewHolder(
    val binding: FragmentBuildersKt,
    val callback: ScheduledEventsHandler,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(event: DisplayableScheduledEvent) {
        val context = itemView.context
        val scheduled = event.scheduledEvent
        // Only a series episode object is accepted; any other event object type fails this cast.
        val episode = scheduled.eventObject as SeriesEpisodeEventObject
        // The device's clock setting picks the time part, so 14:05 shows as 14:05 or as 02:05 PM.
        val time = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
        binding.dateTextView.text = DateTimeFormatter.ofPattern("MMM dd $time").format(scheduled.scheduledAt.date)
        binding.episodeLabelTextView.text = context.getString(R.string.calendar_series_episode_label, episode.position ?: 1)
        binding.episodeTitleTextView.text = episode.title
        // The episode's own schedule wins; without one, the row repeats the event's time.
        val at = (episode.scheduledAt ?: scheduled.scheduledAt).date
        binding.scheduledForTextView.text =
            context.getString(R.string.calendar_series_episode_scheduled_for, DateTimeFormatter.ofPattern("MMM dd, yyyy $time").format(at))
        ImageLoader.load(binding.episodeCoverImage, episode.cover?.medium, null)
        // The load is always attempted first, then a null or empty address swaps in the default
        // cover.
        if (episode.cover?.medium.isNullOrEmpty()) binding.episodeCoverImage.setImageResource(R.drawable.series_cover_default_bkg)
        val series = scheduled.seriesObject
        binding.seriesTitleTextView.text = series?.title
        ImageLoader.load(binding.seriesCoverImage, series?.image?.medium, null)
        if (series?.image?.medium.isNullOrEmpty()) binding.seriesCoverImage.setImageResource(R.drawable.series_cover_default_bkg)
    }
}
