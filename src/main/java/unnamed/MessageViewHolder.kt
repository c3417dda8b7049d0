/*
 * Binds one message record to a reusable chat row: a reply preview for the parent message, a media
 * gallery, a summary line, a price line, a day header, a read-state icon, the time, the expiry
 * text, reactions visibility and a crawl view. The init block sets up the horizontal tag list once
 * per holder. bindMessage then runs on every bind and sets each view's content and visibility from
 * the message. Where the time and expiry appear depends on the message: with no text and no parent
 * they go on the gallery overlay, otherwise on the text row. Listeners receive this holder plus a
 * small integer that selects their behaviour.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.recyclerview.widget.RecyclerView

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedMessageToReplyModel
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class MessageViewHolder(
   val binding: OwnMediaBundleMessageBinding,
   val listener: MessageActionHandler,
   val callbacks: MessageListAdapter?) : RecyclerView.ViewHolder(binding.root) {

   /**
    * Read once per holder. It is applied as the gallery container's left padding, and only for
    * messages with isLcm set.
    */
   val galleryStartPosition = binding.root.resources.getDimensionPixelSize(R.dimen.gallery_start_position)

   /**
    * Created in init, so it exists before the first bind and is shared by every bind of this
    * holder.
    */
   val tagAdapter: ViewHolderAdapter

   init {
      val view = binding.root
      val layoutInflater = LayoutInflater.from(view.context)

      tagAdapter = ViewHolderAdapter(layoutInflater, 13, false)

      val tagRecyclerView = binding.tagsList
      // The layout manager and adapter are attached here rather than in bindMessage, because the
      // same tag list view is reused for each message the holder shows.
      tagRecyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
      tagRecyclerView.adapter = tagAdapter
   }

   /**
    * Both a null media list and an empty one count as no media. Both a null text and an empty text
    * count as no text. isTimeLineMessage decides the base time used for expiry, whether the row is
    * clickable and whether the meta row is shown.
    */
   fun bindMessage(message: Message, isTimeLineMessage: Boolean, messageColorSet: String?, showTag: Boolean) {
      val hasMedia = message.media?.isNotEmpty() ?: false
      val hasText = !message.message.isNullOrEmpty()
      val hasParent = message.parentMessage != null

      // Timeline messages convert createdAt from epoch milliseconds into the device's default
      // zone, so createdAt 0 in a UTC zone becomes 1970-01-01T00:00. Other messages use the
      // current time. The result is only passed as the base time to formatMessageExpiry.
      val createdTime: LocalDateTime = if (isTimeLineMessage) {
         val instant = Instant.ofEpochMilli(message.createdAt)
         val cal = Calendar.getInstance()
         instant.atZone(ZoneId.of(cal.timeZone.id)).toLocalDateTime()
      } else {
         LocalDateTime.now()
      }

      // region assign vars

      val parentReplyView = binding.parentMessageView
      val crawlView = binding.crawlView
      val txtMessage = binding.messageText
      val reactionsView = binding.reactionsView
      val txtTime = binding.timeText
      val metaRow = binding.metaRow
      val imgTimeReadState = binding.readStateIcon
      val txtDateHeader = binding.dateHeaderText
      val txtPrice = binding.priceText
      val txtGallerySummary = binding.gallerySummaryText
      val expirationText = binding.expirationText
      val messageRow = binding.messageRow
      val mediaGallery = binding.mediaGallery

      // endregion

      // region Message Parent

      parentReplyView.setVisible(hasParent)

      val parentHelper = message.parentMessage
      if (parentHelper != null) {
         // Null parent text becomes "", null media becomes an empty list and a null isDeleted
         // becomes false. The addons type is null when the parent has no addons.
         parentReplyView.bindModel(
            SelectedMessageToReplyModel(
               parentHelper.messageId,
               parentHelper.user,
               parentHelper.own,
               parentHelper.message ?: "",
               parentHelper.media ?: emptyList(),
               parentHelper.hasTips,
               parentHelper.tipsValue,
               parentHelper.tipsGrossValue,
               parentHelper.isVideoCall,
               parentHelper.isMissedCall,
               parentHelper.videoCallDuration,
               parentHelper.createdAt,
               parentHelper.addons?.addonsType,
               parentHelper.isDeleted ?: false
            )
         )
      }
      // endregion

      if (!isTimeLineMessage && (hasText || hasParent)) {
         // The listener is cleared in the other case, so a recycled row does not keep the click
         // handler of the message it showed before.
         itemView.setOnClickListener(ReactionClickListener(this, binding, message, 0))
      } else {
         itemView.setOnClickListener(null)
      }

      // region assign gallery view items
      mediaGallery.setVisible(hasMedia)

      // The cover is chosen by media type. Audio falls back from the small audio cover to
      // imageCover and then to "". Unknown types get "". A null media list yields an empty list.
      val galleryItems = message.media?.map { media ->
         val coverPath = when (media.mediaType) {
            "image" -> media.imageCover
            "gif" -> media.gifCoverUrl
            "video" -> media.videoPoster
            "audio" -> media.audioCover?.smallUrl ?: media.imageCover ?: ""
            else -> ""
         }
         // With no asset, the id is a fresh random UUID, so it differs on every bind. The locked
         // flag is passed only for isLcm media, otherwise null. Duration text is produced only for
         // video and audio.
         GalleryItemData(
            media.asset ?: UUID.randomUUID().toString(),
            media.asset ?: coverPath ?: "",
            coverPath ?: "",
            media.mediaType,
            when(media.mediaType){
               "video", "audio" -> if(media.duration != null) {
                  // Seconds are converted to milliseconds and formatted in UTC, so no zone offset
                  // is added: 75.4 becomes 75400 ms and shows as "01:15". Only minutes and seconds
                  // are shown, so 3725 seconds shows as "02:05".
                  val date = Date((media.duration!! * 1000.0).toLong())
                  SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
               }else ""
               else -> ""
            },
            if(media.isLcm){ media.isLocked }else null,
            media.canDownload
         )
      } ?: emptyList()

      // The gallery item listener and the scroll listener get index 0. The crawl view uses index
      // 1.
      mediaGallery.setItems(galleryItems)
      mediaGallery.itemGalleryListener = GalleryItemListener(this, message, 0)
      mediaGallery.itemGalleryScrollStateChanged = GalleryScrollListener(this, 0)

      txtGallerySummary.setVisible(hasMedia)

      var galleryText = ""
      val res = itemView.context.resources
      val mediaCount = message.media?.size ?: 0
      if (hasMedia) {
         // A type-specific plural is used only when exactly one of the message's hasImages,
         // hasAudio, hasGif and hasVideo flags is set. Three images give message_images with 3.
         // Two images and a video give message_items with 3. The flags come from the message, not
         // from the media list.
         galleryText = if (message.hasImages && !message.hasAudio && !message.hasGif && !message.hasVideo) {
            res.getQuantityString(R.plurals.message_images, mediaCount, mediaCount)
         } else if (!message.hasImages && message.hasAudio && !message.hasGif && !message.hasVideo) {
            res.getQuantityString(R.plurals.message_audios, mediaCount, mediaCount)
         } else if (!message.hasImages && !message.hasAudio && message.hasGif && !message.hasVideo) {
            res.getQuantityString(R.plurals.message_gifs, mediaCount, mediaCount)
         } else if (!message.hasImages && !message.hasAudio && !message.hasGif && message.hasVideo) {
            res.getQuantityString(R.plurals.message_videos, mediaCount, mediaCount)
         } else {
            res.getQuantityString(R.plurals.message_items, mediaCount, mediaCount)
         }
      }
      // Assigned even without media, so a recycled row gets "" instead of the previous summary.
      txtGallerySummary.text = galleryText

      txtPrice.setVisible(message.isLcm)
      if (message.isLcm) {
         if (!message.isLocked) {
            // The price template depends on isLocked, paid when false and not paid when true, and
            // is filled with message.price through String.format.
            txtPrice.text = String.format(ResourceUtils.getString(itemView, R.string.message_price_paid_text), message.price)
         } else {
            txtPrice.text = String.format(ResourceUtils.getString(itemView, R.string.message_price_not_paid_text), message.price)
         }

         // Left padding is set only on this path.
         binding.galleryContainer.setPadding(galleryStartPosition, 0, 0, 0)
      }

      if (message.showDayHeader) {
         txtDateHeader.visibility = View.VISIBLE
         txtDateHeader.text = TimeUtils.formatRelativeDay(message.createdAt, itemView.context)
      } else {
         txtDateHeader.visibility = View.GONE
      }

      when {
         // Order matters: a seen message shows the seen icon even if it is also mocked. A mocked,
         // unseen message shows the sending icon, and everything else shows the sent icon.
         message.isSeen -> {
            imgTimeReadState.setImageResource(R.drawable.ic_message_seen_symbol)
         }
         message.isMockedMessage -> {
            imgTimeReadState.setImageResource(R.drawable.ic_message_sending_symbol)
         }
         else -> {
            imgTimeReadState.setImageResource(R.drawable.ic_message_sent_symbol)
         }
      }

      // Without text or parent, time, read state and expiry are shown on the gallery
      if (!hasText && !hasParent) {
         messageRow.visibility = View.GONE
         if (hasMedia) {
            // The meta row is visible only outside the timeline. The reaction button uses mode 1,
            // while the row click uses mode 0.
            metaRow.setVisible(!isTimeLineMessage)

            binding.optionsButton.setOnClickListener(ActionClickListener3(13, this, message))
            binding.reactionButton.setOnClickListener(ReactionClickListener(this, binding, message, 1))
         }

         // Mocked messages pass null instead of isSeen for the overlay's read state.
         mediaGallery.setMessageInfo(
               TimeUtils.formatTimeOfDay(message.createdAt, itemView.context),
               true,
               true,
               if (message.isMockedMessage) null else message.isSeen
            )
         // A null expiration date and LocalDateTime.MIN both mean there is no expiry. This branch
         // does not look at isExpired.
         if(message.expirationDate == null || message.expirationDate == LocalDateTime.MIN){
            mediaGallery.setExpirationText(null, false)
         }else{
            val expText =  TimeTextUtils.formatMessageExpiry(itemView.context, createdTime, message.expirationDate )
            mediaGallery.setExpirationText(expText, true)
         }

      } else {
         // The gallery overlay is cleared below, so the time and expiry appear in one place only.
         metaRow.visibility = View.GONE
         messageRow.visibility = View.VISIBLE
         txtTime.text = TimeUtils.formatTimeOfDay(message.createdAt, itemView.context)
         txtMessage.setRichText(message.originalMessage, message.message)
         mediaGallery.setMessageInfo(null, false, false, null)

         // Expiry shows only when isExpired is explicitly false and an expiration date other than
         // MIN is set. A null isExpired hides it.
         val isExpiryVisible = if(message.isExpired == null || message.isExpired == true || message.expirationDate == null || message.expirationDate == LocalDateTime.MIN){ false }else true

         if(isExpiryVisible){
            expirationText.text =  TimeTextUtils.formatMessageExpiry(itemView.context, createdTime, message.expirationDate )
         }
         expirationText.setVisible(isExpiryVisible)
         // The gallery's expiry is cleared, because on this path the expiry belongs to the text
         // row.
         mediaGallery.setExpirationText(null, false)
      }

      /* comes in with ColorResources (left out: its Compose colour reader names library internals)
      if (messageColorSet != null) {
         // Background and message colour come from the colour set. Time and expiry text take their
         // colour from colorForKey.
         messageRow.setBackgroundResource(ColorResources.getBackgroundResId(messageColorSet))
         txtMessage.setTextColor(
            ml1.c(
               itemView.context,
               ColorResources.getColorResId(messageColorSet)
            )
         )
         txtTime.setTextColor(
            ml1.c(
               itemView.context,
               colorForKey(messageColorSet)
            )
         )
         expirationText.setTextColor(
            ml1.c(
               itemView.context,
               colorForKey(messageColorSet)
            )
         )
         // Index 0 of the relative drawables is the start drawable, which may be null.
         val messageTimeColorDrawable = expirationText.compoundDrawablesRelative[0]
         messageTimeColorDrawable?.let {
            // Mutate first so the tint does not spread to other views that share this drawable's
            // state.
            it.mutate()
            it.setTint(ml1.c(itemView.context, colorForKey(messageColorSet)))
         }
      }

      */

      // endregion
      // region assign tag model
      /* comes in with ImageTextItem (left out: the tag rows, ViewHolderAdapter case 13 and ImageTextHolder, stay out)

      val msgTagListModel = message.addons?.tagsReleaseForms
      // Tags show only when the message has a tag list and the caller allows tags. The adapter is
      // updated even when the list is null.
      val shouldShowTags = msgTagListModel != null && showTag
      binding.tagsList.setVisible(shouldShowTags)

      // Creator tags carry their small profile image. Release forms use their id as a string and
      // have no image.
      val items = msgTagListModel?.map { tag ->
         when (tag) {
            is AddonsTagReleaseForm.AddonsCreatorTag -> ImageTextItem(
               tag.id,
               tag.type,
               tag.name,
               tag.profilePhoto?.images?.small
            )

            is AddonsTagReleaseForm.AddonsReleaseForm -> ImageTextItem(
               tag.id.toString(),
               tag.type,
               tag.refName,
               null
            )
         }
      }

      tagAdapter.updateItems(items)
      */

      val messageActions = message.messageReactions
      // A null list and an empty list both hide the reactions view.
      if (messageActions.isNullOrEmpty()) {
         reactionsView.visibility = View.GONE
      }
      /* comes in with ComposeLambdaDispatcher (left out: the reactions composable stays out)
      else {
         reactionsView.visibility = View.VISIBLE
         reactionsView.setContent(
            composableLambdaInstance(-195585115, true, ComposeLambdaDispatcher(
                  message,
                  messageColorSet,
                  this@MessageViewHolder,
                  12
               ))
         )
      }
      */

      // endregion

      crawlView.setVisible(message.addons?.addonsCrawl != null)
      // The crawl view is bound only when crawl data exists. Its visibility is set on the line
      // above from the same check.
      message.addons?.addonsCrawl?.let {
         crawlView.bindData(it, GalleryScrollListener(this, 1))
      }
   }

   companion object {
      @JvmStatic
      fun colorForKey(key: String): Int {
         return when (key) {
            "color1", "color2", "color3", "color4", "color5", "color6", "color7" -> {
               R.color.app_text_color_secondary
            }
            else -> {
               R.color.app_white_color
            }
         }
      }
   }
}
