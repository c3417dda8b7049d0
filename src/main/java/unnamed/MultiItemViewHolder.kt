package unnamed

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.messagesautomationslib.model.AutomatedMessageModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel

import java.time.format.DateTimeFormatter

/**
 * One holder class serves eighteen row layouts. The private constructor records a viewType tag
 * next to the callback, and bind() uses that tag to pick the binding, payload and callback casts.
 * The tag, the inflated binding and the callback type must always match. Only the public
 * constructors set the tag, and each one fixes all three together.
 */
class MultiItemViewHolder private constructor(
    val viewType: Int,
    val callback: Any,
    binding: RootViewProvider
) : BaseViewHolder(binding) {

/* comes in with ListItemEditDiscountSummaryBinding (left out: the other rows of this holder: their bindings and listeners are in no file or out of the build)
    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: DiscountSummaryListener
    ) : this(6, callback, ListItemEditDiscountSummaryBinding.inflate(inflater, container, false))

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: TextColorListener
    ) : this(4, callback, ListItemCircleTextColorBinding.inflate(inflater, container, false))

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: CamJamUserListener
    ) : this(5, callback, ListItemCamJamUserBinding.inflate(inflater, container, false))

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: SignedFormListener
    ) : this(16, callback, ListItemSelectedSignedFormBinding.inflate(inflater, container, false))

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: SelectedVideoListener
    ) : this(17, callback, ListItemVideoStoreSelectedVideosBinding.inflate(inflater, container, false))

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: AutomatedMessageListener
    ) : this(13, callback, ListItemAutomatedMessageBinding.inflate(inflater, container, false))

*/
    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: ReleaseFormListener
    ) : this(15, callback, ListItemReleaseFormBinding.inflate(inflater, container, false))

    // A medium of a conversation's media grid (MediaFragment, whose listener type MediaBundleListener
    // stands in no file under that name).
    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: MediaFragment
    ) : this(2, callback, ItemMediaTypeBandleLayoutBinding.inflate(inflater, container, false))

    // A highlight cover (the highlight editor's covers list): its pick goes to the editor.
    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: CoverSelectionListener
    ) : this(10, callback, ListItemHighlightCoverBinding.inflate(inflater, container, false))

    // A story of the archive (a new highlight's stories): its pick or unpick goes to the screen.
    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: PostCallbacks
    ) : this(11, callback, ListItemStoryArchiveForHighlightBinding.inflate(inflater, container, false))

    // A fan to choose or leave out of a mass message: its check goes to the screen.
    constructor(
        mmFollowerCallback: MmFollowerListener,
        inflater: LayoutInflater,
        container: ViewGroup
    ) : this(12, mmFollowerCallback, ListItemMmFollowerBinding.inflate(inflater, container, false))

/* comes in with ListItemEditDiscountSummaryBinding (left out: the other rows of this holder: their bindings and listeners are in no file or out of the build)
    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: GeneratedCoverListener
    ) : this(8, callback, ItemGeneratedCoverBinding.inflate(inflater, container, false))

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: SearchFanListener
    ) : this(7, callback, ListItemSearchFanBinding.inflate(inflater, container, false))

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: SearchGroupListener
    ) : this(9, callback, ListItemSearchGroupBinding.inflate(inflater, container, false))

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: MoreOptionsListener
    ) : this(14, callback, ItemMoreOptionsMenuItemBinding.inflate(inflater, container, false))

    /**
     * Any two-argument function type selects view type 1. bind() expects it to take a
     * CompoundButton and a Boolean and return Unit.
     */
    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: Function2<*, *, *>
    ) : this(1, callback, ListItemCamJamSettingsBinding.inflate(inflater, container, false))

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: ActionOptionListener
    ) : this(0, callback, ListItemActionOptionBinding.inflate(inflater, container, false))
*/

    constructor(
        inflater: LayoutInflater,
        container: ViewGroup,
        callback: DurationSelectCallback
    ) : this(3, callback, ListItemCamJamDurationBinding.inflate(inflater, container, false))

    /**
     * binding must be the one this holder was built with, and payload must be the model type for
     * viewType. A mismatch fails with ClassCastException at the first cast. Every branch sets
     * text, images and visibility again on each call, because a holder is reused for a different
     * model.
     */
    override fun bind(binding: RootViewProvider, payload: Any?) {
        when (viewType) {
/* comes in with ListItemEditDiscountSummaryBinding (left out: the other rows of this holder (0-14: action options, cam jam, discounts, fans and groups, highlights, automated messages, more options): their bindings, models and listeners are in no file or out of the build)
            0 -> {
                val cellBinding = binding as ListItemActionOptionBinding
                val cellModel = payload as ActionOption
                val optionName = cellBinding.optionName
                optionName.text = cellModel.title
                // Titles are matched as exact strings. A title not listed here, including one with
                // other case or wording, gets the statistics icon.
                val iconRes = when (cellModel.title) {
                    "Mark as Read",
                    "Mark as Unread" -> R.drawable.ic_check_outline

                    "Rename User" -> R.drawable.ic_schedule_now_outline
                    "Mute",
                    "Unmute" -> R.drawable.ic_microphone_off_outline

                    "Block",
                    "Unblock" -> R.drawable.ic_block_outline

                    "Delete Conversation" -> R.drawable.ic_delete_outline
                    else -> R.drawable.ic_statistics_solid
                }
                // The parameter order is left, top, right, bottom, and 0 means no drawable. This
                // puts the option icon on the left and the plus icon on the right.
                optionName.setCompoundDrawablesWithIntrinsicBounds(
                    iconRes,
                    0,
                    R.drawable.ic_plus_solid,
                    0
                )
                cellBinding.root.setOnClickListener {
                    (callback as ActionOptionListener).sendItemToRetrieveDetailsFor(cellModel)
                }
            }

            1 -> {
                val cellBinding = binding as ListItemCamJamSettingsBinding
                val cellModel = payload as CamJamItem
                val settingsModel = cellModel as CamJamSettingsItem
                val onlyTippersSwitch = cellBinding.onlyTippersSwitch
                // Generic arguments are erased, so this cast always succeeds. A lambda with other
                // parameter types fails only when it is invoked, not here.
                val checkedListener = callback as Function2<CompoundButton, Boolean, Unit>
                onlyTippersSwitch.setOnCheckedChangeListener { button, isChecked ->
                    checkedListener(button, isChecked)
                }
                onlyTippersSwitch.setCheckedSilently(settingsModel.onlyTippers) { button, isChecked ->
                    checkedListener(button, isChecked)
                }
            }

*/
            2 -> {
                val cellBinding = binding as ItemMediaTypeBandleLayoutBinding
                val cellModel = payload as MediaBundleItem
                val durationTextView = cellBinding.durationTextView
                val imageMediaView = cellBinding.imageMediaView
                val lockedMessagePriceTextView = cellBinding.lockedMessagePriceTextView
                val isLocked = cellModel.isLocked
                val caption = cellModel.duration
                val previewUrl = cellModel.previewUrl
                itemView.setOnClickListener {
                    (callback as MediaBundleListener).showMedia(cellModel)
                }
                val mediaPlaceholder = cellBinding.mediaPlaceholder
                // The card colour is reset to black on every bind. An earlier audio row without a
                // preview may have left the audio colour on this reused card.
                mediaPlaceholder.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black_lf
                    )
                )
                // A mediaType other than these four loads nothing and leaves imageMediaView as it
                // was.
                when (cellModel.mediaType) {
                    "image" -> {
                        ImageLoader.loadImage(imageMediaView, previewUrl, null)
                    }

                    "gif" -> {
                        ImageLoader.loadImage(imageMediaView, cellModel.gifUrl, null)
                    }

                    "video" -> {
                        ImageLoader.loadImage(imageMediaView, previewUrl, null)
                    }

                    "audio" -> {
                        if (!previewUrl.isNullOrEmpty()) {
                            ImageLoader.loadImage(imageMediaView, previewUrl, null)
                        } else {
                            mediaPlaceholder.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.media_audio_background_color
                                )
                            )
                            imageMediaView.setImageResource(R.drawable.media_audio_placeholder)
                        }
                    }
                }
                // An empty duration hides the caption.
                durationTextView.visible(caption.isNotEmpty())
                durationTextView.text = caption
                val iconMediaType = cellBinding.iconMediaType
                // Resource id 0 clears the type icon for unknown media types.
                val iconRes = when (cellModel.mediaType) {
                    "image" -> R.drawable.ic_image_solid_small
                    "video" -> R.drawable.ic_video_camera_solid_smallest
                    "audio" -> R.drawable.ic_audio_wave_small
                    "gif" -> R.drawable.ic_gif_icon_solid_small
                    else -> 0
                }
                iconMediaType.setImageResource(iconRes)
                // The price tag shows only when isLocked is non-null. true selects the lock icon
                // with white styling, and false selects the unlock icon on green.
                lockedMessagePriceTextView.visible(isLocked != null)
                if (isLocked != null) {
                    val locked = isLocked
                    // String.format uses the default locale to fill the price into the string
                    // resource.
                    val price = String.format(
                        itemView.context.getString(R.string.message_price_tag_text),
                        cellModel.price
                    )
                    lockedMessagePriceTextView.text = price

                    if (locked) {
                        lockedMessagePriceTextView.setBackgroundResource(R.drawable.bg_locked_white)
                        cellBinding.lockedMessagePriceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_lock_solid_generic_icon_tint_color,
                            0,
                            0,
                            0
                        )
                        lockedMessagePriceTextView.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.app_text_color
                            )
                        )
                    } else {
                        lockedMessagePriceTextView.setBackgroundResource(R.drawable.bg_locked_green)
                        cellBinding.lockedMessagePriceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_unlock_solid_white, 0, 0, 0
                        )
                        lockedMessagePriceTextView.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, android.R.color.white
                            )
                        )
                    }
                }

            }

            3 -> {
                val cellBinding = binding as ListItemCamJamDurationBinding
                val cellModel = payload as CamJamDurationItem
                val selectDuration = cellBinding.selectDuration
                selectDuration.text =
                    cellBinding.root.context.getString(R.string.camjam_duration_title_text, cellModel.duration)
                selectDuration.setOnClickListener {
                    (callback as DurationSelectCallback).onDurationSelected(cellModel.duration)
                }
            }
/* comes in with ListItemEditDiscountSummaryBinding (left out: the other rows of this holder (4-14: text colours, cam jam users, media bundles, discounts, fans and groups, highlights, automated messages, more options): their bindings, models and listeners are in no file or out of the build)

            4 -> {
                val cellBinding = binding as ListItemCircleTextColorBinding
                val cellModel = payload as TextColorItem
                val circleColorImageView = cellBinding.circleColorImageView
                // A color of -1 marks the clear-colour option. Every other row clears the image
                // with 0, so a reused cell does not keep the clear icon.
                if (cellModel.color == -1) {
                    circleColorImageView.setImageResource(R.drawable.ic_clear_color_button)
                } else {
                    circleColorImageView.setImageResource(0)
                }
                circleColorImageView.setBackgroundResource(cellModel.backgroundRes)
                circleColorImageView.isSelected = cellModel.isSelected
                cellBinding.circleColorImageView.setOnClickListener {
                    (callback as TextColorListener).onColorSelected(cellModel)
                }
            }

            5 -> {
                val cellBinding = binding as ListItemCamJamUserBinding
                val cellModel = payload as CamJamItem
                val inviteButton = cellBinding.inviteButton
                val cancelButton = cellBinding.cancelButton
                val kickButton = cellBinding.kickButton
                val fanModel = cellModel as CamJamUserItem
                val is_my_page = fanModel.isMyPage
                val userImageView = cellBinding.userImageView
                val map = fanModel.user
                val profile_url = map.imageUrl
                val unique_name = map.name
                userImageView.updateProfile(profile_url, unique_name, shouldSendWithMyToken = false, useUser = false)
                // Joined shows only kick, Available shows only invite, and Invited shows only
                // cancel. Kick and invite stay hidden on the user's own page. Any other state
                // leaves the buttons as the last bind set them.
                when (map.state) {
                    CamJamUserJoined -> {
                        kickButton.visible(!is_my_page)
                        inviteButton.visibility = GONE
                        cancelButton.visibility = GONE
                    }

                    CamJamUserInvited -> {
                        inviteButton.visibility = GONE
                        kickButton.visibility = GONE
                        cancelButton.visibility = VISIBLE
                    }

                    CamJamUserAvailable -> {
                        cancelButton.visibility = GONE
                        kickButton.visibility = GONE
                        inviteButton.visible(!is_my_page)
                    }
                    else -> {}
                }
                cellBinding.userName.text = unique_name
                // The slug is shown with an "@" prefix, for example "@jane".
                cellBinding.userSlug.text = "@${map.slug}"
                val counterBackground = cellBinding.counterBackground
                val counterValue = cellBinding.counterValue
                // The counter badge shows only for invited users.
                if (map.state == CamJamUserInvited) {
                    counterBackground.visibility = VISIBLE
                    counterValue.visibility = VISIBLE
                    counterValue.text = map.counter.toString()
                } else {
                    counterBackground.visibility = GONE
                    counterValue.visibility = GONE
                }
                kickButton.setOnClickListener {
                    (callback as CamJamUserListener).onKickClick(map)
                }
                inviteButton.setOnClickListener {
                    (callback as CamJamUserListener).onInviteClick(map)
                }
                cancelButton.setOnClickListener {
                    (callback as CamJamUserListener).onCancelClick(map)
                }
            }

            6 -> {
                val cellBinding = binding as ListItemEditDiscountSummaryBinding
                val cellModel = payload as DiscountModel
                val individualDiscountImageView = cellBinding.individualDiscountImageView
                val discountImageView = cellBinding.discountImageView

                // The icon path needs all three icon fields. If any one is null, the row shows the
                // foreign user's photo instead. A null foreignInfo gives a null URL and an empty
                // name.
                if(cellModel.discountIcon != null && cellModel.discountIconBackground != null && cellModel.discountIconColor != null) {
                    individualDiscountImageView.visibility = GONE
                    discountImageView.visibility = VISIBLE
                    discountImageView.setImageResource(cellModel.discountIcon!!)
                    discountImageView.setBackgroundResource(cellModel.discountIconBackground!!)
                    discountImageView.setColorFilter(
                        ml1.c(
                            itemView.context,
                            cellModel.discountIconColor!!
                        )
                    )
                } else {
                    discountImageView.visibility = GONE
                    individualDiscountImageView.visibility = VISIBLE
                    val pic_url =
                        cellModel.foreignInfo?.userProfilePhoto?.images?.medium
                    val user_name = cellModel.foreignInfo?.name ?: ""
                    individualDiscountImageView.updateProfile(pic_url, user_name, shouldSendWithMyToken = false, useUser = false)
                }

                cellBinding.discountAmount.text = cellModel.discountPercentText

                val discountName = cellBinding.discountName
                // Without a discountName, the row falls back to the foreign user's name, then to
                // an empty string.
                if (cellModel.discountName != null) {
                    discountName.text = cellModel.discountName
                } else {
                    discountName.text = cellModel.foreignInfo?.name ?: ""
                }

                val datesLayout = cellBinding.datesLayout
                // The dates block shows only when shouldDisplayDate is true and at least one of
                // startDate and endDate is set.
                datesLayout.visible((cellModel.startDate != null || cellModel.endDate != null) && cellModel.shouldDisplayDate)
                if (cellModel.startDateText != null) {
                    cellBinding.startDateContainer.visibility = VISIBLE
                    cellBinding.startDateValue.text = cellModel.startDateText
                }
                if (cellModel.endDateText != null) {
                    cellBinding.endDateContainer.visibility = VISIBLE
                    cellBinding.endDateValue.text = cellModel.endDateText
                }
                cellBinding.editDiscountButton.setOnClickListener {
                    (callback as DiscountSummaryListener).onEditClick(cellModel)
                }
                cellBinding.deleteDiscountButton.setOnClickListener {
                    (callback as DiscountSummaryListener).onDeleteClick(cellModel)
                }
            }

            7 -> {
                val cellBinding = binding as ListItemSearchFanBinding
                val cellModel = payload as SearchFanItem
                cellBinding.searchFanLayout.setOnClickListener {
                    (callback as SearchFanListener).onCatFanGroupClick(cellModel)
                }
                cellBinding.fanName.setUserName(cellModel.name, cellModel.slug)
                cellBinding.fanImageView.updateProfile(cellModel.imageUrl, cellModel.name, shouldSendWithMyToken = false, useUser = false)
            }

            8 -> {
                val cellBinding = binding as ItemGeneratedCoverBinding
                val cellModel = payload as GeneratedCoverItem
                cellBinding.root.setOnClickListener {
                    (callback as GeneratedCoverListener).onPostSelection(cellModel)
                }
                cellBinding.coverImageView.loadImage(cellModel.imageUrl, null)
                val selectedImageView = cellBinding.selectedImageView
                // isSelected picks the checked or unchecked icon on every bind, so a reused cell
                // never keeps the old state.
                selectedImageView.setImageResource(
                    if (cellModel.isSelected) R.drawable.ic_check_on else
                        R.drawable.ic_check_off
                )
            }

            9 -> {
                val cellBinding = binding as ListItemSearchGroupBinding
                val cellModel = payload as SearchGroupItem
                cellBinding.searchGroupLayout.setOnClickListener {
                    (callback as SearchGroupListener).onItemSelected(cellModel)
                }
                cellBinding.groupName.text = cellModel.name
            }

*/
            10 -> {
                val cellBinding = binding as ListItemHighlightCoverBinding
                val cellModel = payload as HighlightCoverItem

                val selectCoverCheckbox = cellBinding.selectCoverCheckbox
                ImageLoader.loadImage(cellBinding.highlightCover, cellModel.coverUrl, null)
                val highlightDate = cellBinding.highlightDate
                // "MMM dd" uses the default locale, for example "Mar 05". A null date sets null
                // text, which shows as empty.
                highlightDate.text = cellModel.highlightDate?.format(DateTimeFormatter.ofPattern("MMM dd"))

                if (cellModel.isSelected) {
                    selectCoverCheckbox.setBackgroundResource(R.drawable.highlight_selected_bg)
                    selectCoverCheckbox.setImageResource(R.drawable.ic_check_solid)
                } else {
                    selectCoverCheckbox.setBackgroundResource(R.drawable.highlight_unselected_bg)
                    selectCoverCheckbox.setImageResource(0)
                }
                // The checkbox click selects the cover (by its story's id).
                selectCoverCheckbox.setOnClickListener {
                    (callback as CoverSelectionListener).onCoverSelected(cellModel.id)
                }
                /* comes in with HighlightCoverListener.showAlbum (left out: in no file; no album screen is opened from the editor)
                cellBinding.root.setOnClickListener {
                    (callback as HighlightCoverListener).showAlbum(cellModel)
                }
                */
            }

            11 -> {
                val cellBinding = binding as ListItemStoryArchiveForHighlightBinding
                val cellModel = payload as HighlightToAddItem
                val selectHighlightCheckbox = cellBinding.selectHighlightCheckbox
                ImageLoader.loadImage(cellBinding.highlightCover, cellModel.highlightCoverUrl, null)
                cellBinding.storyDate.text =
                    cellModel.highlightDate?.format(DateTimeFormatter.ofPattern("MMM dd"))
                // position -1 means the story is not in the album. Other positions show 1-based,
                // so position 0 shows "1".
                selectHighlightCheckbox.text =
                    if (cellModel.indexInSelectedList != -1) (cellModel.indexInSelectedList + 1).toString() else ""
                if (cellModel.isSelected) {
                    selectHighlightCheckbox.setBackgroundResource(R.drawable.highlight_selected_bg)
                } else {
                    selectHighlightCheckbox.setBackgroundResource(R.drawable.highlight_unselected_bg)
                }
                // Type 11 reverses type 10's targets: the row click picks the story, or unpicks it.
                cellBinding.root.setOnClickListener {
                    if (cellModel.isSelected) (callback as PostCallbacks).onPostRemoved(cellModel)
                    else (callback as PostCallbacks).onPostAdded(cellModel)
                }
                /* comes in with StoryArchiveListener.showAlbum (left out: in no file; no album screen is opened from the stories)
                selectHighlightCheckbox.setOnClickListener {
                    (callback as StoryArchiveListener).showAlbum(cellModel)
                }
                */
            }
            12 -> {
                val cellModel = payload as DisplayableMmFollower
                val cellBinding = binding as ListItemMmFollowerBinding
                cellBinding.userImageView.updateProfile(cellModel.imageUrl, cellModel.name, false, false)
                cellBinding.userNameTextView.setUserName(cellModel.name, cellModel.slug)
                val selectedCheckBox = cellBinding.selectedCheckBox
                // The listener is removed before isChecked is restored. Otherwise restoring a
                // reused row's state would call onItemCheckedChanged for the model that was bound
                // before.
                selectedCheckBox.setOnCheckedChangeListener(null)
                selectedCheckBox.isChecked = cellModel.checked
                selectedCheckBox.setOnCheckedChangeListener(
                    CompoundButton.OnCheckedChangeListener { view, isChecked ->
                        val mmFollowerCallback = (callback as MmFollowerListener)
                        mmFollowerCallback.onItemCheckedChanged(cellModel, isChecked)
                    })
            }
/* comes in with ListItemEditDiscountSummaryBinding (left out: the other rows of this holder (0-14: action options, cam jam, media bundles, discounts, fans and groups, highlights, automated messages, more options): their bindings, models and listeners are in no file or out of the build)


            13 -> {
                val cellBinding = binding as ListItemAutomatedMessageBinding
                val cellModel = payload as AutomatedMessageModel
                cellBinding.automatedMessageTitle.text = cellModel.title

                val editBtn = cellBinding.automatedMessageEdit;
                val automatedMessageStateSwitch = cellBinding.automatedMessageStateSwitch

                // Edit is enabled only when editing is available and the message is not
                // processing.
                val shouldEnableEditBtn = cellModel.editAvailable && !cellModel.isProcessing
                cellBinding.automatedMessageEdit.isEnabled = shouldEnableEditBtn

                automatedMessageStateSwitch.setCheckedSilently(cellModel.isEnabled) { view, isChecked ->
                    (callback as AutomatedMessageListener).onItemCheckedChanged(cellModel, isChecked)
                }
                cellBinding.root.setOnClickListener {
                    (callback as AutomatedMessageListener).showPreview(cellModel)
                }
                cellBinding.automatedMessageDelete.setOnClickListener {
                    (callback as AutomatedMessageListener).onDeleteClick(cellModel)
                }
                editBtn.setOnClickListener {
                    (callback as AutomatedMessageListener).onItemClick(cellModel)
                }
            }

            14 -> {
                val cellBinding = binding as ItemMoreOptionsMenuItemBinding
                val pageModel = payload as MoreOptionsEntry
                val optionsMenuItemTitle = cellBinding.optionsMenuItemTitle
                val cellModel = pageModel.option
                val context = itemView.context
                // itemTitle is a string resource id, and itemIcon is drawn at the right (end) of
                // the text.
                optionsMenuItemTitle.text = context.getString(cellModel.itemTitle)
                optionsMenuItemTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, cellModel.itemIcon, 0)
                cellBinding.optionMenuItemDivider.visible(pageModel.showDivider)
                cellBinding.root.setOnClickListener {
                    (callback as MoreOptionsListener).inAppNavigationServiceResponse(pageModel)
                }
            }
*/
            15 -> {
                val cellBinding = binding as ListItemReleaseFormBinding
                val cellModel = payload as ReleaseFormModel
                cellBinding.releaseFormTitle.text = cellModel.name
                cellBinding.releaseFormDetails.text = cellModel.formStatusAsText
                val releaseFormOpacityView = cellBinding.releaseFormOpacityView
                // The opacity overlay shows only when status is exactly "Pending". The comparison
                // is case-sensitive.
                releaseFormOpacityView.setVisible(cellModel.status == "Pending")
                cellBinding.actionsButton.setOnClickListener {
                    (callback as ReleaseFormListener).performCellButtonAction(cellModel)
                }

            }
/* comes in with ListItemEditDiscountSummaryBinding (left out: the other rows of this holder (16 signed forms, 17 video store videos): their bindings and listeners are in no file)
            16 -> {
                val cellBinding = binding as ListItemSelectedSignedFormBinding
                val cellModel = payload as SelectedSignedForm
                val uploadLayer = cellBinding.uploadLayer
                val progressTextView = cellBinding.progressTextView
                val signedReleaseFormImage = cellBinding.signedReleaseFormImage
                val progressCount = cellModel.progress
                val signedReleaseFormName = cellBinding.signedReleaseFormName
                signedReleaseFormName.text = cellModel.fileName
                val formDetails = cellBinding.formDetails
                formDetails.text =
                    itemView.context.getString(
                        R.string.release_form_item_details,
                        cellModel.detailsLabel, cellModel.fileSize.toFileSize(itemView.context)
                    )
                // Before upload, the row shows the progress layer and percentage. After upload, it
                // hides them and shows the form image.
                when (cellModel.isUploaded) {
                    false -> {
                        val uploadProgressBar = cellBinding.uploadProgressBar
                        val runnable = uploadProgressBar.g0
                        val delayMillis = uploadProgressBar.a0
                        // A positive a0 cancels any pending post of g0 and posts it again after a0
                        // milliseconds, so only one post stays queued. Zero or less runs g0 at
                        // once.
                        if (delayMillis > 0) {
                            uploadProgressBar.removeCallbacks(runnable)
                            uploadProgressBar.postDelayed(runnable, delayMillis.toLong())
                        } else {
                            runnable.run()
                        }
                        uploadProgressBar.c(progressCount)
                        progressTextView.visibility = VISIBLE
                        // The progress shows as a whole-number percentage, for example 42 becomes
                        // "42%".
                        progressTextView.text = "${progressCount}%"
                        uploadLayer.visibility = VISIBLE
                        signedReleaseFormImage.visibility = GONE
                    }
                    else -> {
                        val uploadProgressBar = cellBinding.uploadProgressBar
                        uploadProgressBar.b()
                        progressTextView.visibility = GONE
                        uploadLayer.visibility = GONE
                        signedReleaseFormImage.visibility = VISIBLE
                    }
                }
                // item_div is the same view as signedReleaseFormImage. It therefore shows
                // only after upload, but its image and scale type are set here in both states.
                val item_div = cellBinding.signedReleaseFormImage
                // Only the exact type "pdf" gets the fixed icon, fitted inside the view. Every
                // other type loads its preview and crops it to fill.
                if (cellModel.fileType == "pdf") {
                    item_div.setImageResource(R.drawable.ic_file_pdf_big)
                    item_div.scaleType = ImageView.ScaleType.CENTER_INSIDE
                } else {
                    item_div.loadPreviewImage(cellModel.imageUrl)
                    item_div.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                cellBinding.removeSelectedFileButton.setOnClickListener {
                    (callback as SignedFormListener).onRemoveClick(cellModel)
                }
            }
            else -> {
                // Only the constructors set viewType, and they use 0 through 17, so this branch
                // handles only type 17. A new type added without its own branch would land here
                // and fail the cast.
                val cellBinding = binding as ListItemVideoStoreSelectedVideosBinding
                val cellModel = payload as SelectedVideo
                val videoTitle = cellBinding.videoTitle
                videoTitle.text = cellModel.title
                val videoImageView = cellBinding.videoImageView
                val cover_image_url = cellModel.coverUrl
                if (cover_image_url != null) {
                    videoImageView.loadImage(cover_image_url, null)
                }
                val userImageView = cellBinding.userImageView
                userImageView.updateProfile(cellModel.userImageUrl, cellModel.userName, shouldSendWithMyToken = false, useUser = false)
                val userName = cellBinding.userName
                val fan_name = cellModel.userName
                userName.text = fan_name
                val videoDate = cellBinding.videoDate
                val submitted_timestamp = cellModel.date
                videoDate.text = submitted_timestamp
                cellBinding.removeSelectedVideo.setOnClickListener {
                    (callback as SelectedVideoListener).onClick(
                        cellModel,
                    )
                }
            }
*/
        }
    }
}
