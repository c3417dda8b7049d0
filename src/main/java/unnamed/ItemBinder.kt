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
                val h = binding as ComposeHeaderHolder
                val st = value as PlaceholderItem
            }
            */

            1 -> {
                val u = binding as DiscountVideoHolder
                val s = value as DiscountSummaryItem
                // The thumbnail load starts only when a video URL is present.
                val videoUrl = s.discountVideoUrl
                if (videoUrl != null) ImageLoader.loadImage(u.videoImageView, videoUrl, null) else u.videoImageView.setImageDrawable(null)
                u.videoTitle.text = s.discountVideoTitle
                u.discountsCount.text = s.totalDiscountsText

                // Both buttons get the same item; only the second argument tells the two listeners
                // apart.
                u.editDiscountButton.setOnClickListener { s.editDiscountClickListener() }
                u.deleteDiscountButton.setOnClickListener { s.deleteDiscountClickListener() }
            }

            2 -> {
                val h = (binding as FanProfileHolder)
                val s = (value as FanDiscountItem)

                val endDate = s.endDate
                h.fanName.text = s.displayName

                h.discountAmount.text = s.discountPercentText

                h.fanImageView.updateProfile(s.userImageUrl, s.displayName, false, false)

                // The date container shows when at least one of the two dates is set.
                h.datesLayout.setVisible(s.startDate != null || endDate != null)

                if (s.startDate != null) {
                    h.startDateContainer.visibility = View.VISIBLE
                    h.startDateValue.text = s.startDate
                } else {
                    h.startDateContainer.visibility = View.GONE
                }

                if (endDate != null) {
                    h.endDateContainer.visibility = View.VISIBLE
                    h.endDateValue.text = endDate
                } else {
                    h.endDateContainer.visibility = View.GONE
                }

                h.editDiscountButton.setOnClickListener { s.editDiscountButtonClickListener() }
                h.deleteDiscountButton.setOnClickListener { s.deleteDiscountButtonClickListener() }
            }

            3 -> {
                val a = (binding as ListItemIncomeHistoryBinding)
                val s = (value as HistoryViewState)
                a.title.text = s.title
                a.amount.text = s.amount
                a.method.text = s.method
                a.status.apply {
                    text = s.paymentStatus
                    setTextColor(s.statusColor)
                }
            }

            4 -> {
                val h = binding as ColorSwatchHolder
                val value = value as ColorItem
                h.titleView.text = value.title
                h.subtitleView.text = value.subtitle
                h.swatch.setBackgroundColor(value.color)
                // textColor is applied after color, so the subtitle ends up in textColor and color
                // stays visible only on the swatch.
                h.subtitleView.setTextColor(value.color)
                h.titleView.setTextColor(value.textColor)
                h.subtitleView.setTextColor(value.textColor)
                // setTypeface keeps the current typeface and applies textStyle on top of it.
                h.titleView.setTypeface(h.titleView.typeface, value.textStyle)
                h.subtitleView.setTypeface(h.subtitleView.typeface, value.textStyle)
            }

            5 -> {
                val c = (binding as FollowerHolder)
                val s = (value as IndividualPriceItem)

                val fanStatusText = c.statusText
                val fanStatusIcon = c.statusIcon
                val statusBackground = c.statusBackground
                c.avatar.updateProfile(s.userImageUrl, s.userName, false, false)
                c.nameText.text = s.userName

                // The comparison is exact and case-sensitive, so every fanType other than "FAN"
                // shows the status badge.
                if (s.fanType != "FAN") {
                    statusBackground.visibility = View.VISIBLE

                    statusBackground.backgroundTintList = ContextCompat.getColorStateList(itemView.context, s.fanStatusBackgroundColor)
                    fanStatusIcon.setImageResource(s.fanStatusIcon)
                    fanStatusText.text = s.fanStatusText
                } else {
                    statusBackground.visibility = View.GONE
                }

                c.textPrice.text = s.textPrice
                c.imagePrice.text = s.imagePrice
                c.videoPrice.text = s.videoPrice
                c.audioPrice.text = s.audioPrice
                c.gifPrice.text = s.gifPrice

                c.root.setOnClickListener { s.deleteIndividualPriceClickListener() }

                // The tint is applied on every row, including "FAN" rows whose badge is hidden.
                // Only "FOLLOWER" uses the text-over-primary color; every other type uses white.
                when (s.fanType) {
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
                val d = binding as SpacerHolder
                val st = value as PlaceholderItem
            }
            */

            7 -> {
                val e = binding as ListItemLiveRecordedVideoBinding
                val ta = value as LiveRecordedVideoModel
                val playContainer = e.videoContainer
                val videoIsDownloading = ta.videoIsDownloading
                e.apply {
                    videoDuration.text = ta.videoDuration
                    videoDate.text = ta.videoDate
                    ImageLoader.loadImage(thumbnailImage, ta.videoThumbnail, null)
                    // A posted video gets a disabled button and, further down, no click listener,
                    // so it cannot be posted twice.
                    if (ta.videoIsPosted) {
                        postButton.isEnabled = false
                        postButton.text = itemView.context.getString(R.string.posted_text)
                    } else {
                        postButton.text = itemView.context.getString(R.string.post_it_now_text)
                        postButton.isEnabled = true
                    }

                    deleteButton.setOnClickListener(PostClickListener(ta, 0))
                    // While downloading, the play control gives way to the progress indicator, and
                    // exactly one of the two is visible.
                    playContainer.setVisible(!videoIsDownloading)
                    e.videoIsDownloading.setVisible(videoIsDownloading)
                    playContainer.setOnClickListener(PostClickListener(ta, 1))
                    downloadButton.setOnClickListener(PostClickListener(ta, 2))
                    postButton.setOnClickListener(if (ta.videoIsPosted) null else PostClickListener(ta, 3))
                }
            }

            /* comes in with ListItemReactionBinding (left out: row 8 of another list; ListItemReactionBinding stands in no file or out of the build)
            8 -> {
                val k = binding as ListItemReactionBinding
                val im = value as DisplayableReaction
                val reactionIcon = k.reactionIcon
                // A null name becomes empty for the avatar, while the name view shows the
                // unknown-name string instead.
                val userName = im.userName ?: ""
                k.avatar.updateProfile(im.userImageUrl, userName, false, false)

                k.nameView.setNameAndSlug(im.userName ?: itemView.getString(R.string.unknown_name), im.userSlug)

                reactionIcon.apply {
                    setImageResource(im.reactionIcon)
                    visibility = View.VISIBLE
                }
            }
            */

            9 -> {
                val m = (binding as ListItemReleaseFormToSelectBinding)
                val e = value as ReleaseFormModel
                m.apply {
                    releaseFormTitle.text = e.name
                    releaseFormDetails.text = e.formStatusAsText
                    // The badge shows only for the exact status "Pending".
                    releaseFormOpacityView.setVisible(e.status == "Pending")
                    // The listener is removed before isChecked is set. Otherwise, restoring the
                    // stored state on a reused row would fire the previous item's listener.
                    isReleaseFormSelectedCheckBox.setOnCheckedChangeListener(null)
                    isReleaseFormSelectedCheckBox.isChecked = e.isSelected
                    isReleaseFormSelectedCheckBox.setOnCheckedChangeListener(null)
                    isReleaseFormSelectedCheckBox.setOnCheckedChangeListener(CheckedChangeDispatcher(e, 9))
                    root.setOnClickListener(ActionClickListener3(28, m, e))
                }
            }

            10 -> {
                val o = binding as ListItemSaleBinding
                val z = value as SaleItem
                val a = o.avatar
                a.updateProfile(z.userPhotoUrl, z.userName, false, false)
                o.userNameView.setUserName(z.userName, z.userSlug)
                val l = o.saleTypeText
                val c = o.priceText
                val saleType = z.saleType
                l.text = saleType
                c.text = z.price
                // Both text views are made visible on every bind, even when saleType or price is
                // empty.
                l.visibility = View.VISIBLE
                c.visibility = View.VISIBLE
                val top = o.topContributorBadge
                val badge = o.highestTipBadge

                top.visibility = if (z.isTopContributor) View.VISIBLE else View.GONE
                badge.visibility = if (z.isHighestTip) View.VISIBLE else View.GONE
            }

            /* comes in with ActionsSectionBinding (left out: row 11 of another list; ActionsSectionBinding stands in no file or out of the build)
            11 -> {
                val u = binding as ActionsSectionBinding
                val zc = value as SectionItem
                val actionTextView = u.actionTextView
                val descriptionView = u.descriptionView
                val subtitleView = u.subtitleView
                val actionsContainer = u.actionsContainer
                u.expandedContainer.setVisible(zc.expanded)
                u.endIconText.apply {
                    // Only the end drawable is set. Passing 0 for the other sides removes any
                    // start, top or bottom drawable.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, zc.endIcon, 0)
                    setOnClickListener(SectionClickListener(zc, 0))
                }

                zc.actionsViewState?.let {
                    actionsContainer.setVisible(it.isVisible)
                    actionsContainer.setOnClickListener(ActionsClickListener(it, 0))
                    u.actionButton.setOnClickListener(ActionsClickListener(it, 1))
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
                val v1 = binding as ComposeRowHolder
                val z = value as SectionItem

                v1.view.setVisible(z.expanded)

                v1.text.apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, z.endIcon, 0)
                    setOnClickListener(SectionClickListener(z, 1))
                }

                // Compose content is set only when groupsViewState exists.
                z.groupsViewState?.let { state ->
                    v1.composeView.setContent {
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
                val w = binding as MediaSectionBinding
                val z = value as SectionItem
                val view = w.view
                view.setVisible(z.expanded)

                w.text.apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, z.endIcon, 0)
                    setOnClickListener(SectionClickListener(z, 2))
                }

                view.setOnClickListener(SectionClickListener(z, 3))
            }
            */

            /* comes in with ActionTextHolder (left out: row 14 of another list; ActionTextHolder stands in no file or out of the build)
            14 -> {
                val x = binding as ActionTextHolder
                val zc = value as SectionItem
                val view = x.view

                view.setVisible(zc.expanded)

                x.text.apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, zc.endIcon, 0)
                    setOnClickListener(SectionClickListener(zc, 4))
                }
            }
            */

            /* comes in with DetailsHolder (left out: row 15 of another list; DetailsHolder stands in no file or out of the build)
            15 -> {
                val y = binding as DetailsHolder
                val zc = value as SectionItem
                val view = y.view
                view.setVisible(zc.expanded)
                y.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, zc.endIcon, 0)
                y.text.setOnClickListener(SectionClickListener(zc, 5))

                zc.pricesViewState?.let { state ->
                    with(y) {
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
                val z = value as SectionItem
                val binding = binding as ThemesSectionBinding
                val view = binding.view

                view.setVisible(z.expanded)
                val text = binding.text
                text.setOnClickListener(SectionClickListener(z, 6))
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, z.endIcon, 0)
                view.setOnClickListener(SectionClickListener(z, 7))
            }
            */

            17 -> {
                (binding as IconRowHolder).apply {
                    val z = value as MenuOptionModel
                    val icon = ContextCompat.getDrawable(itemView.context, z.optionDrawableStart)
                    val arrow = ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_next_outline_small)

                    this.icon.setImageDrawable(icon)
                    this.arrow.setImageDrawable(arrow)
                    title.text = z.optionName
                    subtitle.text = z.optionDescription
                    root.setOnClickListener(IconRowClickListener(z, 0))
                    // The divider is shown only for enabled options.
                    divider.setVisible(z.isEnabled)

                    // A label that is not a numeric string makes toInt throw
                    // NumberFormatException. A null label hides the badge.
                    z.label?.let {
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
                val j = binding as ListItemTagCreatorBinding
                val yb = value as SelectableTag

                ImageLoader.loadImage(j.creatorImageView, yb.userProfilePhotoUrl, R.drawable.ic_placeholder)

                j.creatorName.text = yb.userName
                j.creatorSlug.text =
                    itemView.context.getString(R.string.user_name_slug, yb.userSlug)

                // The listener is cleared before the state is restored, for the same reason as in
                // the release-form row.
                j.isTagCreatorSelectedCheckBox.setOnCheckedChangeListener(null)
                j.isTagCreatorSelectedCheckBox.isChecked = yb.isSelected
                j.isTagCreatorSelectedCheckBox.setOnCheckedChangeListener(null)
                j.isTagCreatorSelectedCheckBox.setOnCheckedChangeListener(CheckedChangeDispatcher(yb, 10))
                j.root.setOnClickListener(SwitchClickListener(5, j, yb))
            }

            /* comes in with ImageTextHolder (left out: row 20 of another list; ImageTextHolder stands in no file or out of the build)
            20 -> {
                val k = binding as ImageTextHolder
                val item = value as ImageTextItem

                k.text.text = item.title

                val imageUrl = item.imageUrl
                // Without an image URL, a fixed release-form icon is shown instead of a
                // placeholder load.
                if (imageUrl != null) {
                    ImageLoader.loadImageWithPlaceholder(k.image, imageUrl, R.drawable.ic_placeholder)
                } else {
                    k.image.setImageResource(R.drawable.ic_selected_release_form)
                }
            }
            */

            /* comes in with ListItemThemeCircleBinding (left out: row 21 of another list; the theme dialog binds the built ListItemThemeCircleBinding through its own adapter, and ViewHolderAdapter's type 14 is cut)
            21 -> {
                val l = binding as ListItemThemeCircleBinding
                val lj = value as ThemeColorItem

                l.view.apply {
                    setBackgroundResource(lj.circleColor)

                    if (lj.isSelected) {
                        l.view.setImageResource(R.drawable.theme_selected_white)
                    } else {
                        // Resource id 0 clears the checkmark, so a reused circle does not stay
                        // marked as selected.
                        l.view.setImageResource(0)
                    }
                    setOnClickListener(
                        RemoveItemClickListener(
                            lj,
                            15
                        )
                    )
                }
            }
            */

            // A post's label (PostViewHolder's labels list).
            22 -> {
                val s = binding as ListItemTimelinePostLabelBinding
                val gm = value as DisplayablePostCellLabel

                s.labelName.text = gm.labelName
            }

            // A post's tagged creator or release form (PostViewHolder's tags list).
            else -> {
                val j = binding as CreatorAvatarHolder
                val tm = value as DisplayableTimelineTagReleaseForm

                // Only the exact type "creator" loads a profile photo; every other type shows the
                // release-form icon.
                val isCreatorTag = tm.type == "creator"

                if (isCreatorTag) {
                    ImageLoader.loadImage(j.avatar, tm.profilePhotoUrl, R.drawable.ic_placeholder)
                } else {
                    j.avatar.setImageResource(R.drawable.ic_selected_release_form)
                }
                j.nameText.text = tm.name
            }
        }
    }
}
