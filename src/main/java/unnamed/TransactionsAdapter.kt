package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.PayloadMessage
import com.valvodor.loyalfanscreator.mediacloudlib.model.PayloadMove
import com.valvodor.loyalfanscreator.mediacloudlib.model.PayloadRename
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFileEvent
import java.time.format.DateTimeFormatter

/**
 * A viewType of 2 picks EVENT_CALLBACK_C, and every other value picks EVENT_CALLBACK_B for list
 * diffing.
 */
class TransactionsAdapter(context: Context, val viewType: Int) :
    RecyclerAdapterBase<DisplayableMediaCloudFileEvent, RecyclerViewHolder>(
        if (viewType == 2) EVENT_CALLBACK_C else EVENT_CALLBACK_B
    ) {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    var payload: Any? = null

    private fun bindFileEvent(holder: RecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // Every holder bound here must be an EventViewHolder, or the cast throws.
        val fileEventHolder = holder as EventViewHolder
        val fileEvent = item.fileEvent

        (fileEventHolder.binding.dateText as TextView).let { valueTextView ->
            val context = holder.itemView.context
            // The time part follows the device's 24-hour setting: "dd MMMM yyyy HH:mm" or "dd MMMM
            // yyyy hh:mm a". The month name comes from the default locale. createdAt.date must
            // carry both date and time fields, or format throws.
            valueTextView.text = fileEvent.createdAt.date.run {
                DateTimeFormatter.ofPattern(
                    "dd MMMM yyyy ${
                        if (DateFormat.is24HourFormat(
                                context
                            )
                        ) "HH:mm" else "hh:mm a"
                    }"
                ).format(this)
            }
        }

        (fileEventHolder.binding.eventText as TextView).let { titleTextView ->
            val unknownName = holder.itemView.getString(R.string.unknown_name)
            // Any unlisted eventType, including "UPLOAD", gets the upload text here and the upload
            // icon, background and colour below.
            titleTextView.text = when (fileEvent.eventType) {
                "RENAME" -> {
                    // This cast assumes the payload type matches eventType. A RENAME event
                    // carrying any other payload throws ClassCastException while binding.
                    val renamePayload = fileEvent.payload as PayloadRename
                    holder.itemView.context.getString(
                        R.string.mc_event_rename_text,
                        renamePayload.oldName,
                        renamePayload.newName
                    )
                }
                "MOVE" -> {
                    val movePayload = fileEvent.payload as PayloadMove
                    holder.itemView.context.getString(R.string.mc_event_move_text, movePayload.newFolder)
                }
                "POST" -> {
                    holder.itemView.getString(R.string.mc_event_post_text)
                }
                "POST_VIDEO_STORE" -> {
                    holder.itemView.getString(R.string.mc_event_post_video_store_text)
                }
                "SCHEDULED_POST" -> {
                    holder.itemView.getString(R.string.mc_event_scheduled_post_text)
                }
                "MESSAGE" -> {
                    // MESSAGE and MASS_MESSAGE both expect a PayloadMessage. A missing recipient
                    // falls back to unknownName for both the name and the slug.
                    val message = fileEvent.payload as PayloadMessage
                    if (message.isLcm) {
                        val text = holder.itemView.context.getString(
                            R.string.mc_event_message_locked_text,
                            message.toUser?.name ?: unknownName,
                            message.toUser?.slug ?: unknownName,
                            message.price
                        )
                        // Each span runs from the first match of its start text to the first match
                        // of its end text, so the localized string must contain "locked", "for"
                        // and "$" in that order, with the recipient name before the first "@". If
                        // a word is missing, indexOf gives -1, and setSpan throws when start is -1
                        // or start is greater than end.
                        SpannableString(text).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf(message.toUser?.name ?: unknownName),
                                text.indexOf("@"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("locked"),
                                text.indexOf("for"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("$"),
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        val text = holder.itemView.context.getString(
                            R.string.mc_event_message_text,
                            message.toUser?.name ?: unknownName,
                            message.toUser?.slug ?: unknownName
                        )
                        // In the free variant, the bold price span starts at the literal word
                        // "Free", so the string resource must contain it with that exact case.
                        SpannableString(text).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf(message.toUser?.name ?: unknownName),
                                text.indexOf("@"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("Free"),
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                "MASS_MESSAGE" -> {
                    val message = fileEvent.payload as PayloadMessage
                    if (message.isLcm) {
                        val text = holder.itemView.context.getString(
                            R.string.mc_event_mass_message_locked_text,
                            message.label ?: unknownName,
                            message.price
                        )
                        SpannableString(text).apply {
                            // The trailing space makes only "to" followed by a space end the span.
                            // The label must appear before the first "for", and the price is
                            // bolded from the first "$" to the end.
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("locked"),
                                text.indexOf("to "),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf(message.label ?: unknownName),
                                text.indexOf("for"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("$"),
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        val text = holder.itemView.context.getString(
                            R.string.mc_event_mass_message_text,
                            message.label ?: unknownName
                        )
                        SpannableString(text).apply {
                            // In the free mass message string, "mass" must come before "to ", the
                            // label before "for", and "Free" must be present, or setSpan gets a -1
                            // or reversed range and throws.
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("mass"),
                                text.indexOf("to "),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf(message.label ?: unknownName),
                                text.indexOf("for"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("Free"),
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                else -> {
                    holder.itemView.getString(R.string.mc_event_upload_text)
                }
            }
        }
        // Visibility is set on both branches because holders are recycled and would otherwise keep
        // the previous row's state. Unknown types show the button.
        when (fileEvent.eventType) {
            "RENAME", "UPLOAD", "MOVE", "MASS_MESSAGE" -> {
                (fileEventHolder.binding.actionButton as TextView).visibility = View.GONE
            }
            else -> {
                (fileEventHolder.binding.actionButton as TextView).visibility = View.VISIBLE
            }
        }
        (fileEventHolder.binding.actionButton as TextView).setBackgroundResource(
            when (fileEvent.eventType) {
                "POST_VIDEO_STORE" -> R.drawable.bg_mc_event_view_video
                "SCHEDULED_POST" -> R.drawable.bg_mc_event_view_scheduled_post
                "POST" -> R.drawable.bg_mc_event_view_post
                "MESSAGE" -> R.drawable.bg_mc_event_view_message
                else -> 0
            }
        )
        (fileEventHolder.binding.actionButton as TextView).text = when (fileEvent.eventType) {
            "POST_VIDEO_STORE" -> holder.itemView.context.getString(R.string.mc_event_post_video_store_button_text)
            "SCHEDULED_POST" -> holder.itemView.context.getString(R.string.mc_event_post_button_text)
            "POST" -> holder.itemView.context.getString(R.string.mc_event_post_button_text)
            "MESSAGE" -> holder.itemView.context.getString(R.string.mc_event_message_button_text)
            else -> holder.itemView.context.getString(R.string.mc_event_post_button_text)
        }

        (fileEventHolder.binding.actionButton as TextView).setTextColor(
            holder.itemView.context.getColorCompat(
                when (fileEvent.eventType) {
                    "POST_VIDEO_STORE" -> R.color.media_cloud_video_type_color
                    "SCHEDULED_POST" -> R.color.mc_event_view_scheduled_post_color
                    "POST" -> R.color.mc_event_view_post_color
                    "MESSAGE" -> R.color.mc_event_view_message_text_color
                    else -> R.color.mc_event_view_post_color
                }
            )
        )
        (fileEventHolder.binding.actionButton as TextView).setOnClickListener(ActionClickListener(10, fileEvent, fileEventHolder))
        (fileEventHolder.binding.eventIcon as ImageView).setImageResource(
            when (fileEvent.eventType) {
                "RENAME" -> R.drawable.ic_pencil_edit_solid
                "POST_VIDEO_STORE" -> R.drawable.ic_videostore_solid
                "SCHEDULED_POST" -> R.drawable.ic_calendar_detailed_outline
                "MOVE" -> R.drawable.ic_move_folder_solid
                "POST" -> R.drawable.ic_timeline_outline
                "MASS_MESSAGE" -> R.drawable.ic_mass_message_solid
                "MESSAGE" -> R.drawable.ic_message_solid
                else -> R.drawable.ic_upload_solid
            }
        )
        (fileEventHolder.binding.eventIcon as ImageView).setBackgroundResource(
            when (fileEvent.eventType) {
                "RENAME" -> R.drawable.mc_rename_file_event_bg
                "POST_VIDEO_STORE" -> R.drawable.mc_video_store_file_event_bg
                "SCHEDULED_POST" -> R.drawable.mc_schedule_file_event_bg
                "MOVE" -> R.drawable.mc_move_file_event_bg
                "POST" -> R.drawable.mc_post_file_event_bg
                "MASS_MESSAGE" -> R.drawable.mc_mass_message_file_event_bg
                "MESSAGE" -> R.drawable.mc_message_file_event_bg
                else -> R.drawable.mc_upload_file_event_bg
            }
        )
        (fileEventHolder.binding.eventIcon as ImageView).setColorFilter(
            holder.itemView.context.getColorCompat(
                when (fileEvent.eventType) {
                    "RENAME" -> R.color.mc_rename_event_icon_color
                    "POST_VIDEO_STORE" -> R.color.mc_video_store_event_icon_color
                    "SCHEDULED_POST" -> R.color.mc_schedule_event_icon_color
                    "MOVE" -> R.color.mc_move_event_icon_color
                    "POST" -> R.color.mc_post_event_icon_color
                    "MASS_MESSAGE" -> R.color.mc_mass_message_event_icon_color
                    "MESSAGE" -> R.color.mc_message_event_icon_color
                    else -> R.color.mc_upload_event_icon_color
                }
            )
        )
    }

    /**
     * Callbacks are held in the companion, so every adapter with the same viewType shares one
     * instance.
     */
    companion object {
        val EVENT_CALLBACK_A = DiffItemCallback<DisplayableMediaCloudFileEvent>(3)
        val EVENT_CALLBACK_B = DiffItemCallback<DisplayableMediaCloudFileEvent>(4)
        val EVENT_CALLBACK_C = DiffItemCallback<DisplayableMediaCloudFileEvent>(6)
        val EVENT_CALLBACK_D = DiffItemCallback<DisplayableMediaCloudFileEvent>(10)
        val EVENT_CALLBACK_E = DiffItemCallback<DisplayableMediaCloudFileEvent>(11)
    }
}
