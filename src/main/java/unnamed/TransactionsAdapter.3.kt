package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.toSpannable

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.model.response.MessageEventObject
import com.valvodor.loyalfanscreator.data.model.response.PostEventObject
import com.valvodor.loyalfanscreator.model.view.calendar.DisplayableScheduledEvent

import java.time.format.DateTimeFormatter

// Binds each kind of calendar view holder to its scheduled event.
class TransactionsAdapter(
        @JvmField val viewType: Int,
        @JvmField val inflater: LayoutInflater) : ListAdapterBase() {

    companion object {
        @JvmField
        val EVENT_CALLBACK_A = EventUtils(3)

        @JvmField
        val EVENT_CALLBACK_C = EventUtils(6)

        @JvmField
        val EVENT_CALLBACK_D = EventUtils(10)

        @JvmField
        val EVENT_CALLBACK_E = EventUtils(11)
    }

    @JvmField
    var payload: Any? = null

    /**
     * Binds one calendar row by switching on the holder's concrete class. Most branches hard-cast
     * the event object to the type they expect, so each item must be paired with a holder of the
     * matching kind. A mismatched pair throws ClassCastException, and a null item throws at the !!
     * dereference.
     */
    private fun bindScheduledEvent(holder: BaseViewHolder, position: Int) {
        // getItem may return null here. Every branch except the date-only checks dereferences it
        // with !!, so each bound position must hold an item.
        val event = getItem(position) as DisplayableScheduledEvent?
        when (holder) {
            is MessageTextViewHolder -> {
                val itemView = holder.itemView
                val binding = holder.binding
                // This branch alone uses a safe cast. A non-message event object yields null
                // information and falls through to the plain header.
                val eventObject = event!!.scheduledEvent.eventObject as? MessageEventObject
                binding.container.setOnClickListener(EventClickListener(9, holder, event))
                val messageInformation = eventObject?.messageInformation
                // isLcm is compared with true, so a null flag is treated as not locked.
                if (messageInformation != null && messageInformation.isLcm == true) {
                    // The locked header must contain a "$" and, after it, a "to" that is the first
                    // "to" in the text. Both bolded ranges are found by indexOf. For example, with
                    // "Locked $5.00 to Fans", "$" is at 7 and "to" at 13, so "$5.00 " is bolded.
                    // The second span starts at 15 and covers " Fans" to the end at 20.
                    val headerPriceString = String.format(itemView.getString(R.string.scheduled_locked_messaged_header_text),
                            messageInformation.price, messageInformation.type)
                    val priceText = SpannableString(headerPriceString)
                    // Bold the price and the recipients
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("$"),
                            headerPriceString.indexOf("to"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This starts two characters past the first "to", which skips just that word.
                    // An earlier word containing "to" would move both spans.
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("to") + 2,
                            headerPriceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.headerText.text = priceText
                } else {
                    val header = itemView.getString(R.string.scheduled_message_header_text)
                    // Java's %s renders a null type as the text "null".
                    val headerString =
                             String.format(header, messageInformation?.type)
                    val headerText = SpannableString(headerString)
                    // The plain message header bolds everything after the first "to". If "to" is
                    // absent, indexOf returns -1 and the span starts at index 1.
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("to") + 2,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.headerText.text = headerText
                }
                // The date text is written only when scheduledAt is present.
                eventObject?.scheduledAt?.apply {
                    // The pattern follows the device's 24-hour setting. For example, "Mar 05
                    // 14:30" or "Mar 05 02:30 PM". The month name comes from the default locale.
                    binding.dateText.text = DateTimeFormatter
                            .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                            .format(this)
                }

                binding.messageText.setHtmlText(messageInformation?.message, "")
            }
            is MessageGifViewHolder -> {
                val binding = holder.binding
                // This branch and the other message holders below require a MessageEventObject.
                val eventObject = event!!.scheduledEvent.eventObject as MessageEventObject
                binding.container.setOnClickListener(EventClickListener(7, holder, event))
                val itemView = holder.itemView
                val messageInformation = eventObject.messageInformation
                if (messageInformation.isLcm == true) {
                    val headerPriceString = String.format(itemView.getString(R.string.scheduled_locked_messaged_header_text),
                            messageInformation.price, messageInformation.type)
                    val priceText = SpannableString(headerPriceString)
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("$"),
                            headerPriceString.indexOf("to"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("to") + 2,
                            headerPriceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.headerText.text = priceText
                } else {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_message_header_text), messageInformation.type)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("to") + 2,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.headerText.text = headerText
                }

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                binding.messageText.setHtmlText(messageInformation.message, "")

                val medias = messageInformation.medias
                // Only the first media's GIF cover is loaded. A null or empty list passes a null
                // URL.
                ImageLoader.load(binding.coverImage, medias?.firstOrNull()?.gifCoverUrl, null)

                // With four medias, the plus text gets 3 as its argument and the overlay is
                // hidden. With zero or one media, the overlay shows instead.
                if (medias != null && medias.size > 1) {
                    binding.plusText.visibility = View.VISIBLE
                    binding.plusOverlay.visibility = View.GONE
                    binding.plusText.text = itemView.context.getString(R.string.calendar_plus_images, medias.size - 1)
                } else {
                    binding.plusText.visibility = View.GONE
                    binding.plusOverlay.visibility = View.VISIBLE
                }
            }
            is MessageVideoViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as MessageEventObject
                binding.container.setOnClickListener(EventClickListener(10, holder, event))
                val itemView = holder.itemView
                val messageInformation = eventObject.messageInformation
                if (messageInformation.isLcm == true) {
                    val headerPriceString = String.format(itemView.getString(R.string.scheduled_locked_messaged_header_text),
                            messageInformation.price, messageInformation.type)
                    val priceText = SpannableString(headerPriceString)
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("$"),
                            headerPriceString.indexOf("to"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("to") + 2,
                            headerPriceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.headerText.text = priceText
                } else {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_message_header_text), messageInformation.type)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("to") + 2,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.headerText.text = headerText
                }

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                binding.messageText.setHtmlText(messageInformation.message, "")
                val medias = messageInformation.medias
                // The video variant loads the first media's poster rather than a GIF cover.
                ImageLoader.load(binding.coverImage, medias?.firstOrNull()?.videoPoster, null)
                if (medias != null && medias.size > 1) {
                    binding.plusText.visibility = View.VISIBLE
                    binding.plusOverlay.visibility = View.GONE
                    binding.plusText.text = itemView.context.getString(R.string.calendar_plus_images, medias.size - 1)
                } else {
                    binding.plusText.visibility = View.GONE
                    binding.plusOverlay.visibility = View.VISIBLE
                }
            }
            is MessageImagesViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as MessageEventObject
                // These casts tie this binding to a layout whose views have exactly these classes.
                // A different view class throws here.
                val container = binding.container as ConstraintLayout
                val coverImage = binding.primaryView as AppCompatImageView
                val mediaLayout = binding.mediaView as ConstraintLayout
                val headerTextView = binding.secondaryText as AppCompatTextView
                val plusText = binding.extraText as AppCompatTextView
                container.setOnClickListener(EventClickListener(8, holder, event))
                val itemView = holder.itemView
                val messageInformation = eventObject.messageInformation
                if (messageInformation.isLcm == true) {
                    val headerPriceString = String.format(itemView.getString(R.string.scheduled_locked_messaged_header_text),
                            messageInformation.price, messageInformation.type)
                    val priceText = SpannableString(headerPriceString)
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("$"),
                            headerPriceString.indexOf("to"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("to") + 2,
                            headerPriceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    headerTextView.text = priceText
                } else {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_message_header_text), messageInformation.type)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("to") + 2,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerTextView.text = headerText

                }
                (binding.dateText as AppCompatTextView).text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                (binding.messageText as AppCompatTextView).setHtmlText(messageInformation.message, "")

                val itemMedias = messageInformation.medias
                // An empty list hides the whole media area. One item hides the plus text. Two or
                // more show the plus text with the count minus one, for example 3 for four items.
                // Only the first item's asset is loaded in each case.
                if (itemMedias != null) {
                    if (itemMedias.isEmpty()) {
                        mediaLayout.visibility = View.GONE
                    } else if (itemMedias.size == 1) {
                        mediaLayout.visibility = View.VISIBLE
                        plusText.visibility = View.GONE
                        val item = itemMedias.first()
                        ImageLoader.load(coverImage, item.asset, null)
                    } else {
                        mediaLayout.visibility = View.VISIBLE
                        plusText.visibility = View.VISIBLE
                        plusText.text = itemView.context.getString(R.string.calendar_plus_images, itemMedias.size - 1)
                        val mediaItem = itemMedias.first()
                        ImageLoader.load(coverImage, mediaItem.asset, null)
                    }
                }
            }
            is MessageAudioViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as MessageEventObject
                binding.container.setOnClickListener(EventClickListener(6, holder, event))
                val itemView = holder.itemView
                val messageInformation = eventObject.messageInformation
                if (messageInformation.isLcm == true) {
                    val headerPriceString = String.format(itemView.getString(R.string.scheduled_locked_messaged_header_text),
                            messageInformation.price, messageInformation.type)
                    val priceText = SpannableString(headerPriceString)
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("$"),
                            headerPriceString.indexOf("to"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("to") + 2,
                            headerPriceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.headerText.text = priceText
                } else {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_message_header_text), messageInformation.type)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("to") + 2,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.headerText.text = headerText
                }

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                binding.titleText.setHtmlText(messageInformation.message, "")
                val itemMedias = messageInformation.medias
                // The URL is the first media's medium cover, which can be null even when a cover
                // object exists.
                ImageLoader.load(binding.coverImage, itemMedias?.firstOrNull()?.audioCover?.mediumUrl, null)
                // The placeholder test checks the cover object, not its URL. A cover with a null
                // mediumUrl therefore gets no placeholder.
                if (messageInformation.medias?.firstOrNull()?.audioCover == null) {
                    binding.coverImage.setImageResource(R.drawable.media_audio_placeholder)
                }
                val medias = messageInformation.medias
                // Audio messages put the extra-media count in bodyText. There is no overlay to
                // toggle.
                if (medias != null && medias.size > 1) {
                    binding.bodyText.visibility = View.VISIBLE
                    binding.bodyText.text = itemView.context.getString(R.string.calendar_plus_images, medias.size - 1)
                } else {
                    binding.bodyText.visibility = View.GONE
                }
            }
            is TitleViewHolder -> {
                val binding = holder.binding
                // Post holders from here on require a PostEventObject.
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                val container = binding.container as ConstraintLayout
                val coverImage = binding.mediaView as AppCompatImageView
                val plusText = binding.secondaryText as AppCompatTextView
                val headerTextView = binding.primaryView as AppCompatTextView
                // Each holder passes its own fixed code to EventClickListener, together with the
                // holder and the event.
                container.setOnClickListener(EventClickListener(14, holder, event))
                val itemView = holder.itemView

                (binding.dateText as AppCompatTextView).text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                // Only a strictly positive price selects the priced template. Null and 0.0 both
                // fall through to the plain header.
                if (eventObject.postPrice != null && eventObject.postPrice!! > 0.0) {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_event_header_with_price_text), holder.formatTitle(eventObject.privacy.rule), eventObject.postPrice)
                    val headerText = SpannableString(headerString)
                    // The priced header must have "for" before "Price" and a "$" after them. For
                    // example, with "for Fans Price $5", the first span is 3..9 (" Fans ") and the
                    // second is 15..17 ("$5"). An earlier word containing "for" would shift the
                    // start.
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.indexOf("Price"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("$"),
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    headerTextView.text = headerText
                } else {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_event_header_text), holder.formatTitle(eventObject.privacy.rule))
                    val headerText = SpannableString(headerString)
                    // Without a price, everything after the first "for" is bolded.
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    headerTextView.text = headerText
                }
                (binding.extraText as AppCompatTextView).text = eventObject.title
                (binding.messageText as AppCompatTextView).setHtmlText(eventObject.originalContent, "")

                val photo = eventObject.timelinePhotos
                // Both the photo container and its list may be null, and then no image is loaded.
                if (photo != null) {
                    val images = photo.photos
                    if (images != null) {
                        // A single photo hides the plus text. Otherwise the count after the first
                        // photo is shown. Only the first photo's medium image is loaded.
                        if (images.size == 1) {
                            plusText.visibility = View.GONE
                            val image = images.firstOrNull()
                            ImageLoader.load(coverImage, image?.images?.medium, null)
                        } else {
                            plusText.visibility = View.VISIBLE
                            plusText.text = itemView.context.getString(R.string.calendar_plus_images, images.size - 1)
                            val image = images.firstOrNull()
                            ImageLoader.load(coverImage, image?.images?.medium, null)
                        }
                    }
                }
            }
            is PostTextViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(15, holder, event))
                val itemView = holder.itemView

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                if (eventObject.postPrice != null && eventObject.postPrice!! > 0.0) {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_event_header_with_price_text), holder.formatTitle(eventObject.privacy.rule), eventObject.postPrice)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.indexOf("Price"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("$"),
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.headerText.text = headerText
                } else {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_event_header_text), holder.formatTitle(eventObject.privacy.rule))
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.headerText.text = headerText
                }
                binding.titleText.text = eventObject.title
                binding.contentText.setHtmlText(eventObject.originalContent, "")
            }
            is PostGifViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(13, holder, event))
                val itemView = holder.itemView

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                if (eventObject.postPrice != null && eventObject.postPrice!! > 0.0) {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_event_header_with_price_text), holder.formatTitle(eventObject.privacy.rule), eventObject.postPrice)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.indexOf("Price"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("$"),
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // In this layout the built header goes into titleText, the post title into
                    // bodyText, and the HTML content into headerText. This differs from the
                    // text-post holders.
                    binding.titleText.text = headerText
                } else {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_event_header_text), holder.formatTitle(eventObject.privacy.rule))
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.titleText.text = headerText
                }
                binding.bodyText.text = eventObject.title
                binding.headerText.setHtmlText(eventObject.originalContent, "")
                val gifObject = eventObject.gifObject
                ImageLoader.load(binding.coverImage, gifObject?.images?.medium, null)
            }
            is PostTextAltViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(12, holder, event))
                val itemView = holder.itemView

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                if (eventObject.postPrice != null && eventObject.postPrice!! > 0.0) {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_event_header_with_price_text), holder.formatTitle(eventObject.privacy.rule), eventObject.postPrice)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.indexOf("Price"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("$"),
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.headerText.text = headerText
                } else {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_event_header_text), holder.formatTitle(eventObject.privacy.rule))
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.headerText.text = headerText
                }
                binding.titleText.text = eventObject.title
                binding.contentText.setHtmlText(eventObject.originalContent, "")
            }
            is SectionHeaderViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(16, holder, event))
                val itemView = holder.itemView

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                if (eventObject.postPrice != null && eventObject.postPrice!! > 0.0) {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_event_header_with_price_text), holder.formatSectionTitle(eventObject.privacy.rule), eventObject.postPrice)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.indexOf("Price"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("$"),
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.titleText.text = headerText
                } else {
                    val headerString =
                            String.format(itemView.getString(R.string.scheduled_event_header_text), holder.formatSectionTitle(eventObject.privacy.rule))
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.titleText.text = headerText
                }
                binding.bodyText.text = eventObject.title
                binding.headerText.setHtmlText(eventObject.originalContent, "")
                val videoObject = eventObject.videoObject
                ImageLoader.load(binding.coverImage, videoObject?.poster, null)
            }
            is ScheduledDateViewHolder -> {
                // Date-only rows take the date from scheduledEvent.scheduledAt.date, not from the
                // event object. They set no click listener.
                val scheduledEvent = event!!.scheduledEvent
                holder.binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(holder.itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(scheduledEvent.scheduledAt.date)
            }
            is PostPriceVideoViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(18, holder, event))
                val itemView = holder.itemView

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                // Unlike the header branches, any non-null price is shown here, including 0.0. A
                // null price skips the whole block.
                eventObject.postPrice?.let {
                    binding.bodyText.visibility = View.VISIBLE
                    val price = itemView.context.getString(R.string.calendar_price_text, it)
                    val priceText = price.toSpannable()
                    // Bolds from the first "$" to the end, so the price text must contain a "$".
                    priceText.setSpan(StyleSpan(Typeface.BOLD), price.indexOf("$"), price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.bodyText.text = priceText
                }

                binding.titleText.text = eventObject.title
                binding.headerText.setHtmlText(eventObject.originalContent, "")

                val video = eventObject.videoObject
                ImageLoader.load(binding.coverImage, video?.poster, null)
            }
            is ScheduledDateTimeViewHolder -> {
                val scheduledEvent = event!!.scheduledEvent
                holder.binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(holder.itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(scheduledEvent.scheduledAt.date)
            }
            is PostAudioViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(4, holder, event))
                val itemView = holder.itemView

                // In this layout the formatted date goes into titleText and the HTML content into
                // dateText.
                binding.titleText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                eventObject.postPrice?.let {
                    binding.bodyText.visibility = View.VISIBLE
                    val price = itemView.context.getString(R.string.calendar_price_text, it)
                    val priceText = price.toSpannable()
                    priceText.setSpan(StyleSpan(Typeface.BOLD), price.indexOf("$"), price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.bodyText.text = priceText
                }

                binding.headerText.text = eventObject.title
                binding.dateText.setHtmlText(eventObject.originalContent, "")

                val audio = eventObject.audioObject
                ImageLoader.load(binding.coverImage, audio?.audioCover, null)

                // isNullOrEmpty also treats an empty cover string as missing and shows the
                // placeholder.
                if (audio?.audioCover.isNullOrEmpty()) {
                    binding.coverImage.setImageResource(R.drawable.media_audio_placeholder)
                }
            }
            is ScheduledDateAltViewHolder -> {
                val scheduledEvent = event!!.scheduledEvent
                holder.binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(holder.itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(scheduledEvent.scheduledAt.date)
            }
            is PostImageBundleViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(5, holder, event))
                val itemView = holder.itemView

                binding.titleText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                eventObject.postPrice?.let {
                    binding.bodyText.visibility = View.VISIBLE
                    val price = itemView.context.getString(R.string.calendar_price_text, it)
                    val priceText = price.toSpannable()
                    priceText.setSpan(StyleSpan(Typeface.BOLD), price.indexOf("$"), price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.bodyText.text = priceText
                }

                binding.headerText.text = eventObject.title
                binding.dateText.setHtmlText(eventObject.originalContent, "")

                val coverImage = eventObject.imageBundleCover
                ImageLoader.load(binding.coverImage, coverImage?.thumbnail, null)

                // A missing or empty thumbnail shows the default series background instead.
                if (coverImage?.thumbnail.isNullOrEmpty()) {
                    binding.coverImage.setImageResource(R.drawable.series_cover_default_bkg)
                }
            }
            is ScheduledDateExtraViewHolder -> {
                val scheduledEvent = event!!.scheduledEvent
                holder.binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(holder.itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(scheduledEvent.scheduledAt.date)
            }
            is ItemViewHolder -> {
                // This holder binds itself from the whole displayable event.
                holder.bind(event!!)
            }
        }
    }
}
