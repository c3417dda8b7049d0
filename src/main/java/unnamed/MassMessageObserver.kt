/*
 * Takes each value from one of several state streams of the mass message screen and writes it into
 * the fragment's views, with the constructor's kind choosing which branch of invoke handles it.
 * Kind 0 loads a scheduled draft into the message composer. Kind 1 renders either the source post
 * or the chosen audience filter. Kind 2 refreshes the selected-follower list, kind 3 shows a
 * schedule date, and any other kind shows a blocking dialog when messaging is off. Each branch
 * casts obj to the type it expects, so a value of another type throws. All state lives in the
 * fragment and its arguments Bundle, which branch 1 both reads and partly clears.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.valvodor.loyalfanscreator.data.model.response.ScheduledMassMessageResponse
import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMediaBody
import com.valvodor.loyalfanscreator.model.view.DisplayableMaintenance
import com.valvodor.loyalfanscreator.model.view.massmessage.DisplayableMassMessageOptions
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.PostGif
import com.valvodor.loyalfanscreator.postlib.model.PostImage
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostPhoto
import com.valvodor.loyalfanscreator.postlib.model.PostPhotos
import com.valvodor.loyalfanscreator.postlib.model.PostVideo
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.ui.view.MassMessagePostView
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Observer for the mass message screen; [kind] selects which state stream is handled:
 * 0 scheduled message draft, 1 filter options, 2 selected followers, 3 schedule date, else maintenance.
 */
class MassMessageObserver(
    @JvmField val fragment: MassMessageFragment,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // A null pair means there is no draft, so the composer is cleared. Otherwise first
                // holds the message id and second the scheduled response, which may itself be
                // null.
                val pair = obj as Pair<*, *>?
                if (pair == null) {
                    fragment.messageComposerFragment.clearMessage()
                } else {
                    val messageId = pair.first as String
                    val scheduledMassMessageResponse = pair.second as ScheduledMassMessageResponse?
                    val composer = fragment.messageComposerFragment
                    // Every payload field is read through safe calls. A null response or a missing
                    // messageObject therefore gives an empty message and nulls for the rest,
                    // rather than throwing.
                    val message: String = scheduledMassMessageResponse?.messageObject?.messagePayload?.message ?: ""
                    val price: Double? = scheduledMassMessageResponse?.messageObject?.messagePayload?.price
                    val bundleMedias: List<NewBundleMediaBody>? = scheduledMassMessageResponse?.messageObject?.messagePayload?.bundleMedias
                    val medias: List<MessageMediaResponse>? = scheduledMassMessageResponse?.messageObject?.messagePayload?.medias
                    val tagsReleaseForms: List<AddonsTagReleaseForm>? = scheduledMassMessageResponse?.messageObject?.tagsReleaseForms
                    val expirationDate: LocalDateTime? = scheduledMassMessageResponse?.messageObject?.messagePayload?.expirationDate
                    val date: LocalDateTime? = scheduledMassMessageResponse?.scheduledAt?.date
                    val composerBinding = composer.binding
                    // Only the text input depends on the composer's binding. When the binding is
                    // null the message text is skipped, but the other values still reach the
                    // initializer below.
                    if (composerBinding != null) {
                        composerBinding.messageInputInput.setText(message)
                    }
                    val model = composer.viewModel as MessageComposerViewModel
                    // The captured values and the composer's view model go into the initializer.
                    // That initializer runs inside the lambda handed to observeViewState and
                    // receives the lambda's receiver, so observeViewState decides whether and when
                    // the draft is applied.
                    val bundleDraftInitializer = BundleDraftInitializer(price, expirationDate, date, messageId, message, bundleMedias, model, tagsReleaseForms, medias)
                    model.observeViewState { bundleDraftInitializer.invoke(this) }
                }
            }

            1 -> {
                val displayableMassMessageOptions = obj as DisplayableMassMessageOptions
                // With no selected filter the screen shows a single post's audience, and the label
                // comes from the ".audience.key" argument. "tippers" and "buyers" each get their
                // own string. Any other value, including a missing argument, gets the combined
                // tippers-and-buyers string.
                if (displayableMassMessageOptions.selectedFilter == null) {
                    val audience = fragment.arguments?.getString(".audience.key")
                    fragment.binding.filtersLabel.setText(fragment.getString(if (audience == "tippers") R.string.mass_message_to_tippers_from_post else if (audience == "buyers") R.string.mass_message_to_buyers_from_post else R.string.mass_message_to_tippers_and_buyers_from_post))
                    val post: PostModel? = displayableMassMessageOptions.post
                    if (post != null) {
                        // Within the post card's binding, the fourth view gets the title, the
                        // second the content, the first the crawled URL and the third a thumbnail.
                        val massMessgaePostViewBinding = (fragment.binding.currentPostLayout as MassMessagePostView).binding
                        val inputTitle = massMessgaePostViewBinding.firstView as AppCompatTextView
                        val inputImage = massMessgaePostViewBinding.thirdView as AppCompatImageView
                        (massMessgaePostViewBinding.fourthView as AppCompatTextView).setText(post.title)
                        (massMessgaePostViewBinding.secondView as AppCompatTextView).setText(post.content)

                        // The URL line is shown exactly when crawlData is non-null and is hidden
                        // otherwise.
                        if (post.crawlData != null) {
                            inputTitle.setVisibility(View.VISIBLE)
                            val crawlData: CrawlData? = post.crawlData
                            if (crawlData != null) {
                                inputTitle.setText(crawlData.url)
                            }
                        } else {
                            inputTitle.setVisibility(View.GONE)
                        }
                        // Media flags are checked in the order audio, video, gif, photo, so a post
                        // flagged as several types uses only the first match. Audio gets a fixed
                        // icon, while the other types pass an image reference to ImageLoader. When
                        // no flag is set, the image is hidden.
                        if (post.isAudio) {
                            inputImage.setVisibility(View.VISIBLE)
                            inputImage.setImageResource(R.drawable.ic_volume_low_solid)
                        } else {
                            if (post.isVideo) {
                                inputImage.setVisibility(View.VISIBLE)
                                val videoObject: PostVideo? = post.videoObject
                                if (videoObject != null) {
                                    ImageLoader.load(inputImage, videoObject.poster, null)
                                }
                            } else {
                                if (post.isGif) {
                                    inputImage.setVisibility(View.VISIBLE)
                                    val gifObject: PostGif? = post.gifObject
                                    if (gifObject != null) {
                                        val images: PostImage? = gifObject.images
                                        ImageLoader.load(inputImage, images?.medium, null)
                                    }
                                } else if (post.isPhoto) {
                                    inputImage.setVisibility(View.VISIBLE)
                                    val timelinePhotos: PostPhotos? = post.timelinePhotos
                                    if (timelinePhotos != null) {
                                        val photos: List<PostPhoto>? = timelinePhotos.photos
                                        if (photos != null) {
                                            // Only the first photo of the timeline set is passed
                                            // to the loader.
                                            val photo: PostPhoto? = photos.firstOrNull()
                                            if (photo != null) {
                                                ImageLoader.load(inputImage, photo.images.medium, null)
                                            }
                                        }
                                    }
                                } else {
                                    inputImage.setVisibility(View.GONE)
                                }
                            }
                        }
                    }
                    // This block runs after the post block. When both an audio clip title and a
                    // description are non-null, they overwrite the post's title and content in the
                    // same views and force the volume icon. If either one is null, the views are
                    // left as the post block set them.
                    val audioClipTitle = displayableMassMessageOptions.audioClipTitle
                    if (audioClipTitle != null) {
                        val audioClipDescription = displayableMassMessageOptions.audioClipDescription
                        if (audioClipDescription != null) {
                            val massMessgaePostViewBinding2 = (fragment.binding.currentPostLayout as MassMessagePostView).binding
                            val image = massMessgaePostViewBinding2.thirdView as AppCompatImageView
                            (massMessgaePostViewBinding2.fourthView as AppCompatTextView).setText(audioClipTitle)
                            (massMessgaePostViewBinding2.secondView as AppCompatTextView).setText(audioClipDescription)
                            image.setVisibility(View.VISIBLE)
                            image.setImageResource(R.drawable.ic_volume_low_solid)
                        }
                    }
                    (fragment.binding.currentPostLayout as MassMessagePostView).setVisibility(View.VISIBLE)
                    (fragment.binding.currentFilterLayout as RelativeLayout).setVisibility(View.GONE)
                    fragment.showExcludeFilterIcon()
                } else {
                    // In filter mode the adapter gets the full option list, and the filter row
                    // replaces the post card.
                    fragment.filtersAdapter.submitList(displayableMassMessageOptions.filters)
                    fragment.binding.filtersLabel.setText(fragment.getString(R.string.mass_message_filter))
                    (fragment.binding.currentFilterLayout as RelativeLayout).setVisibility(View.VISIBLE)
                    (fragment.binding.currentPostLayout as MassMessagePostView).setVisibility(View.GONE)
                    // The view model's choice can be overridden by two fragment arguments, checked
                    // in order. A parcelable clicked group matches options whose id is "GROUP-"
                    // plus its id, so id 7 matches "GROUP-7". A group name then matches option
                    // titles, and because it runs second it takes precedence when both match.
                    var selectedFilter: MmFilterOption? = displayableMassMessageOptions.selectedFilter
                    val arguments = fragment.arguments
                    val clickedGroup = if (arguments != null) BundleCompat.getParcelable(arguments, ".group.clicked.key", ClickedGroup::class.java) else null
                    if (clickedGroup != null) {
                        // the last matching filter wins
                        for (option in displayableMassMessageOptions.filters) {
                            if ("GROUP-" + clickedGroup.id == option.id) {
                                selectedFilter = option
                            }
                        }
                    }

                    val selectedGroupName = fragment.arguments?.getString(".selectedGroupName.key")
                    if (selectedGroupName != null) {
                        for (option in displayableMassMessageOptions.filters) {
                            if (selectedGroupName == option.title) {
                                selectedFilter = option
                            }
                        }
                        // The group name argument is removed once used, so later emissions no
                        // longer force it. The clicked group argument is not removed and is
                        // applied again on every emission.
                        fragment.arguments?.remove(".selectedGroupName.key")
                    }
                    // The choice is sent back through setFilter only when it differs by equals
                    // from the view model's own selection.
                    if (selectedFilter != displayableMassMessageOptions.selectedFilter) {
                        val model = fragment.getViewModel() as MassMessagesViewModel
                        model.setFilter(selectedFilter!!)
                    }

                    // Ids not listed, such as "GROUP-7", fall back to the subscribers icon, as
                    // does SUBSCRIBERS itself.
                    val iconRes = when (selectedFilter!!.id) {
                        "SUBSCRIBERS24HOURS" -> R.drawable.ic_subscribers_time
                        "CANCELEDSUBSCRIBERS" -> R.drawable.ic_subscribers_solid
                        "SUBSCRIBERS" -> R.drawable.ic_subscribers_solid
                        "FOLLOWERS" -> R.drawable.ic_fans_solid
                        "FOLLOWERS24HOURS" -> R.drawable.ic_followers_time
                        "EXPIREDSUBSCRIBERS" -> R.drawable.ic_subscribers_solid
                        "EVERYONE" -> R.drawable.ic_globe
                        "CUSTOM" -> R.drawable.ic_user_search_outline
                        else -> R.drawable.ic_subscribers_solid
                    }
                    (fragment.binding.currentFilterLayout as RelativeLayout).findViewById<ImageView>(R.id.filterIcon)!!.setImageResource(iconRes)
                    // The count line below shows a fixed subtitle for CUSTOM. Otherwise it appends
                    // "s" to the label unless the count is exactly 1: with label "fan", a count of
                    // 1 gives "1 fan" and a count of 0 gives "0 fans".
                    val spannableString = SpannableString(selectedFilter.title)
                    // grey out the bracketed part of the title
                    if (selectedFilter.title.contains("(", false)) {
                        // The span runs from the first "(" to the end of the title. For
                        // "Subscribers (12)" the "(" sits at index 12, so "(12)" is drawn in
                        // dark_gray_lf. A title without "(" stays in one colour.
                        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.dark_gray_lf)), selectedFilter.title.indexOf("("), selectedFilter.title.length, 33)
                    }
                    (fragment.binding.currentFilterLayout as RelativeLayout).findViewById<TextView>(R.id.filterTitle)!!.setText(spannableString)
                    (fragment.binding.currentFilterLayout as RelativeLayout).findViewById<TextView>(R.id.filterCountTitle)!!.setText(if (selectedFilter.id == "CUSTOM") fragment.getString(R.string.custom_filter_subtitle) else if (selectedFilter.count == 1) selectedFilter.count.toString() + " " + selectedFilter.countLabel else selectedFilter.count.toString() + " " + selectedFilter.countLabel + "s")
                    // Non-custom filters show the exclude icon. CUSTOM instead reveals the
                    // selected-users list, the add-member button and the "to" label, whose
                    // visibility kind 2 then sets from the follower list.
                    if (selectedFilter.id != "CUSTOM") {
                        fragment.showExcludeFilterIcon()
                    } else {
                        (fragment.binding.selectedUsersRecyclerView as RecyclerView).setVisibility(View.VISIBLE)
                        val addMemberButton = fragment.binding.addUsersButton as AppCompatImageView
                        addMemberButton.setVisibility(View.VISIBLE)
                        addMemberButton.setBackgroundResource(R.drawable.mm_add_member_icon_bkg)
                        addMemberButton.setImageResource(R.drawable.ic_user_add)
                        fragment.binding.filtersToLabel.setText(fragment.getString(R.string.mass_message_filter_to))
                    }

                    (fragment.binding.bundleContainer as FrameLayout).setVisible(fragment.getUserDiscounts() != null)
                    /* comes in with the filter's divider (left out: the screen's layout binding holds no divider)
                    fragment.binding.filterDivider.setVisibility(View.VISIBLE)
                    */
                    (fragment.binding.filtersList as RecyclerView).setVisibility(View.GONE)
                }
            }

            // The "to" label is visible only while at least one follower is selected. The list
            // goes to the adapter unchanged, including when it is empty.
            2 -> {
                val list = obj as List<*>
                if (list.isEmpty()) {
                    fragment.binding.filtersToLabel.setVisibility(View.GONE)
                } else {
                    fragment.binding.filtersToLabel.setVisibility(View.VISIBLE)
                }
                fragment.selectedFollowersAdapter.submitList(list)
            }

            3 -> {
                // A null date changes nothing, so any previously shown date and its clear button
                // stay as they were.
                val scheduledDate = obj as LocalDateTime?
                if (scheduledDate != null) {
                    val appCompatTextView: TextView = fragment.binding.scheduleDate as AppCompatTextView
                    // The time part follows the device's 24-hour setting, so 14:30 shows as
                    // "14:30" or as "02:30 PM". The pattern is built without an explicit locale,
                    // so month abbreviations and the AM/PM marker use the default locale.
                    val formatted = DateTimeFormatter.ofPattern("dd MMM yyyy / " + (if (DateFormat.is24HourFormat(fragment.requireContext())) "HH:mm" else "hh:mm a")).format(scheduledDate)
                    appCompatTextView.setText(formatted)
                    (fragment.binding.clearScheduledDate as AppCompatImageView).setVisibility(View.VISIBLE)
                }
            }

            else -> {
                val maintenance = obj as DisplayableMaintenance
                // The dialog is shown only while messaging is disabled. An enabled state does
                // nothing here and closes no dialog that is already showing.
                if (!maintenance.messagesEnabled) {
                    val dialogMessage = fragment.getString(R.string.messages_maintenance_text)
                    val dialogTitle = fragment.getString(R.string.oops_text)
                    // The mdf.* message dialog (the code named it ConfirmDialogFragment); its button leaves the
                    // mass message screen (DialogCallback kind 4, where the code named DialogDismissListener).
                    val dialog = MessageDialogFragment()
                    // Title and message go in as resolved strings, but the button text is stored
                    // as a string resource id through putInt.
                    val dialogArguments = androidx.core.os.bundleOf("mdf.titleArgument.key" to dialogTitle, "mdf.messageArgument.key" to dialogMessage)
                    dialogArguments.putInt("mdf.positiveButtonTextArgument.key", R.string.go_to_home)
                    dialog.setArguments(dialogArguments)
                    // Because the dialog cannot be cancelled, back presses and outside taps do not
                    // close it, leaving its single button as the way out.
                    dialog.setCancelable(false)
                    dialog.listener = DialogCallback(null, 4, fragment)
                    // The dialog is shown on the parent fragment manager with an empty tag, so a
                    // new instance is added on every disabled emission.
                    dialog.show(fragment.getParentFragmentManager(), "")
                }
            }
        }
    }
}
