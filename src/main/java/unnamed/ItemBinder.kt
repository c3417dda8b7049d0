package unnamed

import androidx.core.content.ContextCompat
import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountSummaryItem

/**
 * Binds one row of a multi-type list. viewType picks the branch and fixes which holder and item
 * class are expected, so a mismatched pair fails with ClassCastException at the casts.
 */
class ItemBinder(binding: RootViewProvider, val viewType: Int) : BaseViewHolder(binding) {
    override fun bind(binding: RootViewProvider, value: Any?) {
        // Values 0 to 22 have their own branch. Any other viewType, including a negative one,
        // falls through to the tag branch at the end.
        when (viewType) {
            /* comes in with ComposeHeaderHolder (left out: row 0 of another list; ComposeHeaderHolder stands in no file or out of the build)
            0 -> {
                // Nothing is bound for this row; the casts only check that holder and item match.
                val row = binding as ComposeHeaderHolder
                val placeholder = value as PlaceholderItem
            }
            */

            1 -> {
                val row = binding as DiscountVideoHolder
                val summary = value as DiscountSummaryItem
                // The thumbnail load starts only when a video URL is present.
                val videoUrl = summary.discountVideoUrl
                if (videoUrl != null) ImageLoader.loadImage(row.videoImageView, videoUrl, null) else row.videoImageView.setImageDrawable(null)
                row.videoTitle.text = summary.discountVideoTitle
                row.discountsCount.text = summary.totalDiscountsText

                // Both buttons get the same item; only the second argument tells the two listeners
                // apart.
                row.editDiscountButton.setOnClickListener { summary.editDiscountClickListener() }
                row.deleteDiscountButton.setOnClickListener { summary.deleteDiscountClickListener() }
            }

            2 -> {
                val row = (binding as FanProfileHolder)
                val discount = (value as FanDiscountItem)

                val endDate = discount.endDate
                row.fanName.text = discount.displayName

                row.discountAmount.text = discount.discountPercentText

                row.fanImageView.updateProfile(discount.userImageUrl, discount.displayName, false, false)

                // The date container shows when at least one of the two dates is set.
                row.datesLayout.setVisible(discount.startDate != null || endDate != null)

                if (discount.startDate != null) {
                    row.startDateContainer.visibility = View.VISIBLE
                    row.startDateValue.text = discount.startDate
                } else {
                    row.startDateContainer.visibility = View.GONE
                }

                if (endDate != null) {
                    row.endDateContainer.visibility = View.VISIBLE
                    row.endDateValue.text = endDate
                } else {
                    row.endDateContainer.visibility = View.GONE
                }

                row.editDiscountButton.setOnClickListener { discount.editDiscountButtonClickListener() }
                row.deleteDiscountButton.setOnClickListener { discount.deleteDiscountButtonClickListener() }
            }

            3 -> {
                val row = (binding as ListItemIncomeHistoryBinding)
                val history = (value as HistoryViewState)
                row.title.text = history.title
                row.amount.text = history.amount
                row.method.text = history.method
                row.status.apply {
                    text = history.paymentStatus
                    setTextColor(history.statusColor)
                }
            }

            4 -> {
                val row = binding as ColorSwatchHolder
                val value = value as ColorItem
                row.titleView.text = value.title
                row.subtitleView.text = value.subtitle
                row.swatch.setBackgroundColor(value.color)
                // textColor is applied after color, so the subtitle ends up in textColor and color
                // stays visible only on the swatch.
                row.subtitleView.setTextColor(value.color)
                row.titleView.setTextColor(value.textColor)
                row.subtitleView.setTextColor(value.textColor)
                // setTypeface keeps the current typeface and applies textStyle on top of it.
                row.titleView.setTypeface(row.titleView.typeface, value.textStyle)
                row.subtitleView.setTypeface(row.subtitleView.typeface, value.textStyle)
            }

            5 -> {
                val row = (binding as FollowerHolder)
                val price = (value as IndividualPriceItem)

                val fanStatusText = row.statusText
                val fanStatusIcon = row.statusIcon
                val statusBackground = row.statusBackground
                row.avatar.updateProfile(price.userImageUrl, price.userName, false, false)
                row.nameText.text = price.userName

                // The comparison is exact and case-sensitive, so every fanType other than "FAN"
                // shows the status badge.
                if (price.fanType != "FAN") {
                    statusBackground.visibility = View.VISIBLE

                    statusBackground.backgroundTintList = ContextCompat.getColorStateList(itemView.context, price.fanStatusBackgroundColor)
                    fanStatusIcon.setImageResource(price.fanStatusIcon)
                    fanStatusText.text = price.fanStatusText
                } else {
                    statusBackground.visibility = View.GONE
                }

                row.textPrice.text = price.textPrice
                row.imagePrice.text = price.imagePrice
                row.videoPrice.text = price.videoPrice
                row.audioPrice.text = price.audioPrice
                row.gifPrice.text = price.gifPrice

                row.root.setOnClickListener { price.deleteIndividualPriceClickListener() }

                // The tint is applied on every row, including "FAN" rows whose badge is hidden.
                // Only "FOLLOWER" uses the text-over-primary color; every other type uses white.
                when (price.fanType) {
                    "FOLLOWER" -> {
                        fanStatusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.app_text_color_over_primary))
                        fanStatusIcon.setColorFilter(ContextCompat.getColor(itemView.context, R.color.app_text_color_over_primary))
                    }

                    else -> {
                        fanStatusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white_lf))
                        fanStatusIcon.setColorFilter(ContextCompat.getColor(itemView.context, R.color.white_lf))
                    }
                }
            }

            /* comes in with SpacerHolder (left out: row 6 of another list; SpacerHolder stands in no file or out of the build)
            6 -> {
                val row = binding as SpacerHolder
                val placeholder = value as PlaceholderItem
            }
            */

            7 -> {
                val row = binding as ListItemLiveRecordedVideoBinding
                val video = value as LiveRecordedVideoModel
                val playContainer = row.videoContainer
                val videoIsDownloading = video.videoIsDownloading
                row.apply {
                    videoDuration.text = video.videoDuration
                    videoDate.text = video.videoDate
                    ImageLoader.loadImage(thumbnailImage, video.videoThumbnail, null)
                    // A posted video gets a disabled button and, further down, no click listener,
                    // so it cannot be posted twice.
                    if (video.videoIsPosted) {
                        postButton.isEnabled = false
                        postButton.text = itemView.context.getString(R.string.posted_text)
                    } else {
                        postButton.text = itemView.context.getString(R.string.post_it_now_text)
                        postButton.isEnabled = true
                    }

                    deleteButton.setOnClickListener(PostClickListener(video, 0))
                    // While downloading, the play control gives way to the progress indicator, and
                    // exactly one of the two is visible.
                    playContainer.setVisible(!videoIsDownloading)
                    row.videoIsDownloading.setVisible(videoIsDownloading)
                    playContainer.setOnClickListener(PostClickListener(video, 1))
                    downloadButton.setOnClickListener(PostClickListener(video, 2))
                    postButton.setOnClickListener(if (video.videoIsPosted) null else PostClickListener(video, 3))
                }
            }

            /* comes in with ListItemReactionBinding (left out: row 8 of another list; ListItemReactionBinding stands in no file or out of the build)
            8 -> {
                val row = binding as ListItemReactionBinding
                val reaction = value as DisplayableReaction
                val reactionIcon = row.reactionIcon
                // A null name becomes empty for the avatar, while the name view shows the
                // unknown-name string instead.
                val userName = reaction.userName ?: ""
                row.avatar.updateProfile(reaction.userImageUrl, userName, false, false)

                row.nameView.setNameAndSlug(reaction.userName ?: itemView.getString(R.string.unknown_name), reaction.userSlug)

                reactionIcon.apply {
                    setImageResource(reaction.reactionIcon)
                    visibility = View.VISIBLE
                }
            }
            */

            9 -> {
                val row = (binding as ListItemReleaseFormToSelectBinding)
                val releaseForm = value as ReleaseFormModel
                row.apply {
                    releaseFormTitle.text = releaseForm.name
                    releaseFormDetails.text = releaseForm.formStatusAsText
                    // The badge shows only for the exact status "Pending".
                    releaseFormOpacityView.setVisible(releaseForm.status == "Pending")
                    // The listener is removed before isChecked is set. Otherwise, restoring the
                    // stored state on a reused row would fire the previous item's listener.
                    isReleaseFormSelectedCheckBox.setOnCheckedChangeListener(null)
                    isReleaseFormSelectedCheckBox.isChecked = releaseForm.isSelected
                    isReleaseFormSelectedCheckBox.setOnCheckedChangeListener(null)
                    isReleaseFormSelectedCheckBox.setOnCheckedChangeListener(CheckedChangeDispatcher(releaseForm, 9))
                    root.setOnClickListener(ActionClickListener3(28, row, releaseForm))
                }
            }

            10 -> {
                val row = binding as ListItemSaleBinding
                val sale = value as SaleItem
                val avatar = row.avatar
                avatar.updateProfile(sale.userPhotoUrl, sale.userName, false, false)
                row.userNameView.setUserName(sale.userName, sale.userSlug)
                val saleTypeText = row.saleTypeText
                val priceText = row.priceText
                val saleType = sale.saleType
                saleTypeText.text = saleType
                priceText.text = sale.price
                // Both text views are made visible on every bind, even when saleType or price is
                // empty.
                saleTypeText.visibility = View.VISIBLE
                priceText.visibility = View.VISIBLE
                val top = row.topContributorBadge
                val badge = row.highestTipBadge

                top.visibility = if (sale.isTopContributor) View.VISIBLE else View.GONE
                badge.visibility = if (sale.isHighestTip) View.VISIBLE else View.GONE
            }

            /* comes in with ActionsSectionBinding (left out: row 11 of another list; ActionsSectionBinding stands in no file or out of the build)
            11 -> {
                val row = binding as ActionsSectionBinding
                val section = value as SectionItem
                val actionTextView = row.actionTextView
                val descriptionView = row.descriptionView
                val subtitleView = row.subtitleView
                val actionsContainer = row.actionsContainer
                row.expandedContainer.setVisible(section.expanded)
                row.endIconText.apply {
                    // Only the end drawable is set. Passing 0 for the other sides removes any
                    // start, top or bottom drawable.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, section.endIcon, 0)
                    setOnClickListener(SectionClickListener(section, 0))
                }

                section.actionsViewState?.let {
                    actionsContainer.setVisible(it.isVisible)
                    actionsContainer.setOnClickListener(ActionsClickListener(it, 0))
                    row.actionButton.setOnClickListener(ActionsClickListener(it, 1))
                    subtitleView.text = it.title
                    descriptionView.text = it.description
                    descriptionView.setOnClickListener(ActionsClickListener(it, 2))
                    actionTextView.setOnClickListener(ActionsClickListener(it, 3))
                    subtitleView.setOnClickListener(ActionsClickListener(it, 4))
                    actionTextView.text = it.linkText
                }
            }
            */

            /* comes in with ComposeRowHolder (left out: row 12 of another list; ComposeRowHolder stands in no file or out of the build)
            12 -> {
                val row = binding as ComposeRowHolder
                val section = value as SectionItem

                row.view.setVisible(section.expanded)

                row.text.apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, section.endIcon, 0)
                    setOnClickListener(SectionClickListener(section, 1))
                }

                // Compose content is set only when groupsViewState exists.
                section.groupsViewState?.let { state ->
                    row.composeView.setContent {
                        ComposeTheme {
                            ComposeGroupsRow(
                                observedItems = state.groups,
                                toggleListener = state.toggleListener,
                                sectionItem = state.sectionItem,
                                sectionClickListener = state.sectionClickListener
                            )
                        }
                    }
                }
            }
            */

            /* comes in with MediaSectionBinding (left out: row 13 of another list; MediaSectionBinding stands in no file or out of the build)
            13 -> {
                val row = binding as MediaSectionBinding
                val section = value as SectionItem
                val view = row.view
                view.setVisible(section.expanded)

                row.text.apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, section.endIcon, 0)
                    setOnClickListener(SectionClickListener(section, 2))
                }

                view.setOnClickListener(SectionClickListener(section, 3))
            }
            */

            /* comes in with ActionTextHolder (left out: row 14 of another list; ActionTextHolder stands in no file or out of the build)
            14 -> {
                val row = binding as ActionTextHolder
                val section = value as SectionItem
                val view = row.view

                view.setVisible(section.expanded)

                row.text.apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, section.endIcon, 0)
                    setOnClickListener(SectionClickListener(section, 4))
                }
            }
            */

            /* comes in with DetailsHolder (left out: row 15 of another list; DetailsHolder stands in no file or out of the build)
            15 -> {
                val row = binding as DetailsHolder
                val section = value as SectionItem
                val view = row.view
                view.setVisible(section.expanded)
                row.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, section.endIcon, 0)
                row.text.setOnClickListener(SectionClickListener(section, 5))

                section.pricesViewState?.let { state ->
                    with(row) {
                        titleView.text = state.titleText
                        subtitleView.text = state.subtitleText
                        valueView.text = state.valueText
                        extraView.text = state.extraText
                        footerView.text = state.footerText
                    }
                }
            }
            */

            /* comes in with ThemesSectionBinding (left out: row 16 of another list; ThemesSectionBinding stands in no file or out of the build)
            16 -> {
                val section = value as SectionItem
                val binding = binding as ThemesSectionBinding
                val view = binding.view

                view.setVisible(section.expanded)
                val text = binding.text
                text.setOnClickListener(SectionClickListener(section, 6))
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, section.endIcon, 0)
                view.setOnClickListener(SectionClickListener(section, 7))
            }
            */

            17 -> {
                (binding as IconRowHolder).apply {
                    val option = value as MenuOptionModel
                    val icon = ContextCompat.getDrawable(itemView.context, option.optionDrawableStart)
                    val arrow = ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_next_outline_small)

                    this.icon.setImageDrawable(icon)
                    this.arrow.setImageDrawable(arrow)
                    title.text = option.optionName
                    subtitle.text = option.optionDescription
                    root.setOnClickListener(IconRowClickListener(option, 0))
                    // The divider is shown only for enabled options.
                    divider.setVisible(option.isEnabled)

                    // A label that is not a numeric string makes toInt throw
                    // NumberFormatException. A null label hides the badge.
                    option.label?.let {
                        badge.apply {
                            // the label is a string resource id
                            setText(it.toInt())
                            visibility = View.VISIBLE
                        }
                    } ?: run { badge.visibility = View.GONE }
                }
            }

            18 -> {
                (binding as CompoundIconHolder).apply {
                    val value = (value as MenuOptionModel)
                    val icon = ContextCompat.getDrawable(itemView.context, value.optionDrawableStart)
                    val arrow = ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_next_outline_small)

                    // The relative variant puts the icon at the start and the arrow at the end,
                    // and they swap sides in right-to-left layouts.
                    this.label.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, arrow, null)
                    this.label.text = value.optionName
                    this.label.setOnClickListener(IconRowClickListener(value, 1))
                }
            }

            19 -> {
                val row = binding as ListItemTagCreatorBinding
                val tag = value as SelectableTag

                ImageLoader.loadImage(row.creatorImageView, tag.userProfilePhotoUrl, R.drawable.ic_placeholder)

                row.creatorName.text = tag.userName
                row.creatorSlug.text =
                    itemView.context.getString(R.string.user_name_slug, tag.userSlug)

                // The listener is cleared before the state is restored, for the same reason as in
                // the release-form row.
                row.isTagCreatorSelectedCheckBox.setOnCheckedChangeListener(null)
                row.isTagCreatorSelectedCheckBox.isChecked = tag.isSelected
                row.isTagCreatorSelectedCheckBox.setOnCheckedChangeListener(null)
                row.isTagCreatorSelectedCheckBox.setOnCheckedChangeListener(CheckedChangeDispatcher(tag, 10))
                row.root.setOnClickListener(SwitchClickListener(5, row, tag))
            }

            /* comes in with ImageTextHolder (left out: row 20 of another list; ImageTextHolder stands in no file or out of the build)
            20 -> {
                val row = binding as ImageTextHolder
                val item = value as ImageTextItem

                row.text.text = item.title

                val imageUrl = item.imageUrl
                // Without an image URL, a fixed release-form icon is shown instead of a
                // placeholder load.
                if (imageUrl != null) {
                    ImageLoader.loadImageWithPlaceholder(row.image, imageUrl, R.drawable.ic_placeholder)
                } else {
                    row.image.setImageResource(R.drawable.ic_selected_release_form)
                }
            }
            */

            /* comes in with ListItemThemeCircleBinding (left out: row 21 of another list; the theme dialog binds the built ListItemThemeCircleBinding through its own adapter, and ViewHolderAdapter's type 14 is cut)
            21 -> {
                val row = binding as ListItemThemeCircleBinding
                val themeColor = value as ThemeColorItem

                row.view.apply {
                    setBackgroundResource(themeColor.circleColor)

                    if (themeColor.isSelected) {
                        row.view.setImageResource(R.drawable.theme_selected_white)
                    } else {
                        // Resource id 0 clears the checkmark, so a reused circle does not stay
                        // marked as selected.
                        row.view.setImageResource(0)
                    }
                    setOnClickListener(
                        RemoveItemClickListener(
                            themeColor,
                            15
                        )
                    )
                }
            }
            */

            // A post's label (PostViewHolder's labels list).
            22 -> {
                val row = binding as ListItemTimelinePostLabelBinding
                val label = value as DisplayablePostCellLabel

                row.labelName.text = label.labelName
            }

            // A post's tagged creator or release form (PostViewHolder's tags list).
            else -> {
                val row = binding as CreatorAvatarHolder
                val tag = value as DisplayableTimelineTagReleaseForm

                // Only the exact type "creator" loads a profile photo; every other type shows the
                // release-form icon.
                val isCreatorTag = tag.type == "creator"

                if (isCreatorTag) {
                    ImageLoader.loadImage(row.avatar, tag.profilePhotoUrl, R.drawable.ic_placeholder)
                } else {
                    row.avatar.setImageResource(R.drawable.ic_selected_release_form)
                }
                row.nameText.text = tag.name
            }
        }
    }
}
