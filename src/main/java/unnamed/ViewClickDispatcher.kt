package unnamed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.calendar.ui.CalendarViewModel
import com.valvodor.loyalfanscreator.commonui.ui.view.AudioTimelinePlayerView
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.MediaViewModel
/* Left out with case 0 below.
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
*/
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableCategory
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.messagesautomations.ui.dialog.AutomatedMessageFieldSelectionViewModel
import com.valvodor.loyalfanscreator.model.body.CreateFolderMediaCloudBody
import com.valvodor.loyalfanscreator.model.body.fans.CreateFanGroupBody
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.timeline.TimelineAnnouncement
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel
import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel
/* Left out with cases 26, 8 and 2 below (their classes are out of the build).
import com.valvodor.loyalfanscreator.timeline.ui.view.GifMessageView
import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity
import com.valvodor.loyalfanscreator.ui.view.list.AudioMessageView
*/
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.viewmodel.fans.GroupsViewModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel
import com.google.android.material.textfield.TextInputEditText

/**
 * Click listener shared by many screens; [id] selects the action and
 * [target] / [data] carry the objects that action works on.
 */
class ViewClickDispatcher(val id: Int, val target: Any?, val data: Any?) : View.OnClickListener {
    /**
     * The id picks the branch and fixes the types that target and data must have. A mismatched
     * pair throws ClassCastException at the first cast, so a new id has to be added together with
     * the objects its branch expects.
     * Created: 3 (AudioTimelinePlayerView), 9 (DayBinder), 14, 15 (ConversationAdapter), 16 (MediaCloudFolderNameDialog), 18 (CreateNewPostLabelDialogFragment), 24 (FollowersEventViewHolder); 28 stays.
     * Ids that nothing creates and whose types stand in no file are commented out below with their reasons.
     */
    override fun onClick(v: View) {
        when (id) {
            /* Left out: cases 0 (conversation menu option) and 1 (timeline announcement) are created by nothing; MessagesMenuItemsFragment, ConversationActionRunnable and AnnouncementCallbacks stand in no file.
            0 -> {
                val holder = target as MultiItemViewHolder
                val item = data as OptionActionItem
                val fragment = holder.callback as MessagesMenuItemsFragment
                // The four known labels map to short action names. Any other id is passed through
                // unchanged as the action name, and the original id also goes into the runnable.
                val action = when (item.id) {
                    "Rename User" -> ShortcutActionItem("Rename", 4, true, false)
                    "Mark as Unread" -> ShortcutActionItem("Unread", 4, true, false)
                    "Mark as Read" -> ShortcutActionItem("Read", 4, true, false)
                    "Delete Conversation" -> ShortcutActionItem("Delete", 4, true, false)
                    else -> ShortcutActionItem(item.id, 4, true, false)
                }
                (fragment.viewModel as ConversationMenuViewModel).setState(ConversationActionRunnable(29, action, item.id))
            }
            1 -> (target as AnnouncementCallbacks).onAnnouncementClicked((data as TimelineAnnouncement).id)
            */
            /* Left out: case 2 is created by nothing (AudioMessageView binds its play/pause button itself).
            2 -> {
                val view = target as AudioMessageView
                val postId = data as String
                val mediaPlayerInstance = view.mediaPlayer.get()
                // Playback starts only when a player exists and is not already playing this post.
                // Every other case, including a null player, falls to the else branch, where the
                // null-safe calls do nothing and only the icon flips back to play.
                if (mediaPlayerInstance != null && !mediaPlayerInstance.isPlaying(postId)) {
                    // The completion callback is registered before play starts so an immediate
                    // completion still reaches this view. It is removed before pausing so a paused
                    // view gets no later completion.
                    view.mediaPlayer.get()?.setCompletionCallback(postId, view)
                    view.mediaPlayer.get()?.play(postId)
                    (view.binding.playPauseIcon as AppCompatImageView).setImageResource(R.drawable.ic_pause)
                    Logger.instance.log("send event for $postId")
                    view.mediaStateChangedListener.onPlaybackStarted(postId)
                } else {
                    view.mediaPlayer.get()?.removeCompletionCallback(view)
                    view.mediaPlayer.get()?.pause(postId)
                    (view.binding.playPauseIcon as AppCompatImageView).setImageResource(R.drawable.ic_play_small)
                }
            }
            */
            3 -> {
                val view = target as AudioTimelinePlayerView
                val postId = data as String
                val mediaPlayerInstance = view.mediaPlayer.get()
                // This follows the same toggle rules as the audio message view: play only when a
                // player exists and is not playing this post, otherwise unregister the callback
                // and pause.
                if (mediaPlayerInstance != null && !mediaPlayerInstance.isPlaying(postId)) {
                    view.mediaPlayer.get()?.setCompletionCallback(postId, view)
                    view.mediaPlayer.get()?.play(postId)
                    (view.binding.playPauseView as AppCompatImageView).setImageResource(R.drawable.ic_pause)
                    Logger.instance.log("send event for $postId")
                    view.mediaStateChangedListener.onPlaybackStarted(postId)
                } else {
                    view.mediaPlayer.get()?.removeCompletionCallback(view)
                    view.mediaPlayer.get()?.pause(postId)
                    (view.binding.playPauseView as AppCompatImageView).setImageResource(R.drawable.ic_play_small)
                }
            }
            /* Left out: cases 4-8 and 10-13 are created by nothing, and their types stand in no file: FieldSelectionDialogFragment/RuleItem (4), ClickHolder (5, 6), ListViewHolderFactory (7), MediaMapper/MediaContentBundle (8), DurationItem (10), ReleaseFormAction (11), ChatItemClickListener (12); 13's only creator, ActionFunction variant 0, is created by nothing.
            4 -> {
                val dialog = target as FieldSelectionDialogFragment
                val view = data as FieldSelection
                val model = dialog.viewModel as AutomatedMessageFieldSelectionViewModel
                val state = view.option.value
                val handler = model.savedStateHandle
                val items = handler.get<Array<RuleItem?>>("fieldSelectionFanRules.key")
                items?.let {
                    // Fan rules take precedence. The option value indexes the rule array, and a
                    // non-null entry sets the selection and returns, so the action rules are never
                    // consulted. A value outside the array's bounds throws
                    // ArrayIndexOutOfBoundsException.
                    val item = items[state]
                    item?.let {
                        model.mutableSelection.setValue(it.ruleId)
                        return
                    }
                }
                // This is reached only when there is no fan rule array or its slot at this index
                // is null. A null slot here leaves the title unchanged.
                val actionsItems = handler.get<Array<ActionItem?>>("fieldSelectionActionRules.key")
                actionsItems?.let {
                    val item = actionsItems[state]
                    item?.let { model.mutableTitle.setValue(item.actionId) }
                }
            }
            5 -> {
                val holder = target as ClickHolder
                val item = data as CountryBlockModel
                val fragment = holder.fragment
                val model = fragment.viewModel as BlockedRegionsViewModel
                model.launchAction(SelectRegionAction(model, item.countryCode))
            }
            6 -> (target as ClickHolder).fragment.onItemClick((data as CountryBlockModel).countryCode)
            7 -> (target as ListViewHolderFactory).fragment.onItemClick((data as StateBlockItemModel).itemId)
            8 -> {
                val holder = target as MultiItemViewHolder
                val bundle = data as BundleMedia
                val fragment = holder.callback as MediaFragment
                // The orientation is reset to unspecified before the media viewer opens.
                fragment.j2().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                val mediaResponse = bundle.allBundles
                // Every bundle is mapped, so mediaIndex still points at the same entry in the list
                // the viewer receives.
                val mediaObjects = mediaResponse.map { MediaMapper.toMediaObject(it) }
                val model = fragment.viewModel as MediaViewModel
                val mediaIndex = bundle.mediaIndex
                val activity = model.dataSource.currentActivity()
                var intent: Intent? = null
                // The viewer intent is built only when a current activity exists. Otherwise the
                // intent stays null and nothing is launched.
                if (activity != null) {
                    intent = Intent(activity, MediaContentActivity::class.java)
                    intent.putExtra("mca.mediasBundle.key", MediaContentBundle(mediaIndex, mediaObjects))
                }
                if (intent != null) {
                    fragment.resultLauncher.launch(intent)
                }
            }
            */
            9 -> {
                val calendarFragment = target as CalendarFragment
                val container = data as CalendarDay
                val model = calendarFragment.viewModel as CalendarViewModel
                // The day is stored as a date-time at midnight, the start of the selected day.
                val scheduledDate = container.date.atStartOfDay()
                val activity = model.navigator.getActivity()
                // With no current activity the click is dropped and no fragment is added.
                if (activity != null) {
                    val fragment = ScheduledEventsFragment()
                    val arguments = Bundle()
                    arguments.putSerializable(".scheduledDate.key", scheduledDate)
                    fragment.arguments = arguments
                    FragmentNavigation.addFragmentSlideRight(activity, fragment, "ScheduledEventsPerDayFragmentTag")
                }
            }
            /* Left out: cases 10-13 (see above).
            10 -> {
                val holder = target as MultiItemViewHolder
                val item = data as DurationItem
                val fragment = holder.callback as DurationSelectCallback
                fragment.onDurationSelected(item.duration)
            }
            11 -> {
                val fragment = target as ChooseOptionDialogFragment
                val optionModel = data as ChooseOptionModel
                // Option types other than the three listed change nothing, but the dialog below is
                // still dismissed.
                fragment.callbackFragment?.let { callback ->
                    when (optionModel.optionType) {
                        "PASSPORT" -> (callback.viewModel as AddReleaseFormViewModel).setState(ReleaseFormAction(0))
                        "DRIVER_LICENSE" -> (callback.viewModel as AddReleaseFormViewModel).setState(SwitchAction(20))
                        "NATIONAL_ID" -> (callback.viewModel as AddReleaseFormViewModel).setState(SwitchAction(19))
                    }
                }
                // The dialog closes whether or not a callback fragment was set.
                fragment.e1?.dismiss()
            }
            12 -> {
                val holder = target as MultiItemViewHolder
                val item = data as ChatItem
                (holder.callback as ChatItemClickListener).invoke(item)
            }
            13 -> {
                val fragment = target as PostCommentsDialogFragment
                val item = data as PostReaction
                // Missing arguments or a missing key give an empty post id instead of null.
                val postId = fragment.a0?.getString(".objectId.key", "") ?: ""
                fragment.onReactionClicked(item, postId)
            }
            */
            14 -> {
                val viewHolder = target as ConversationViewHolder
                val person = data as User
                val fragment = viewHolder.fragment as MessagesListFragment
                val blockStatus = person.blockStatus
                // Any one of the four flags set counts as a restriction. A null block status makes
                // every flag false.
                val hasBlockingRestrictions = blockStatus?.blockOnGeneral == true ||
                        blockStatus?.blockOnMessages == true ||
                        blockStatus?.blockOnLive == true ||
                        blockStatus?.blockOnSocial == true
                val userName = person.name
                val userPicture = person.profilePhoto?.images?.small
                val isSubscribed = person.subscriptionStatus?.isSubscribedTo == true
                val blockOnMessages = blockStatus?.blockOnMessages ?: false
                val blockOnAudioCall = blockStatus?.blockOnLive ?: false
                val blockOnSocial = blockStatus?.blockOnSocial ?: false
                val statisticsFragment = ComposeMetadataUtils.createBlockStatusFragment(
                        person.uid, person.slug, userName,
                        userPicture,
                        hasBlockingRestrictions,
                        isSubscribed,
                        blockOnMessages,
                        blockOnAudioCall,
                        blockOnSocial,
                        blockStatus?.blockOnGeneral ?: false
                )
                statisticsFragment.callback = fragment
                FragmentNavigation.addFragmentSlideRight(fragment.requireActivity() as AppCompatActivity, statisticsFragment, "UserStatisticsFragment")
            }
            15 -> {
                val adapter = target as ConversationAdapter
                val item = data as Conversation
                val fragmentInteraction = adapter.conversationListener
                fragmentInteraction.invoke(item)
            }
            16 -> {
                val dialog = target as MediaCloudFolderNameDialog
                val binding = data as PollLimitBinding
                val callback = dialog.folderNameCallback
                // With no callback the typed name is discarded, yet the dialog below still closes.
                callback?.let { clbk ->
                    val name = (binding.thirdView as TextInputEditText).text.toString()
                    // Without a folder id argument the folder is created with parent "0".
                    val folderId = dialog.arguments?.getString(".folderId.key") ?: "0"
                    val model = (clbk as MediaCloudFragment).viewModel as MediaCloudViewModel
                    val repository = model.cacheStore
                    // On success the folder shown is reloaded if it is still the one the new folder went into.
                    model.subscribeWithResult(
                            repository.api.createFolder(CreateFolderMediaCloudBody(name, folderId)),
                            { MediaCloudCallback(model, 0).invoke(MediaCloudChanged(folderId)) }, { MediaCloudCallback(model, 1).invoke(it) }
                    )
                }
                dialog.dialog?.dismiss()
            }
            18 -> {
                val dialog = target as CreateNewPostLabelDialogFragment
                val binding = data as DialogCreateNewLabelBinding
                val callback = dialog.callback
                // The label text is read from the field at click time. A null callback means it is
                // dropped, though the dialog still closes.
                callback?.onCreateLabel(binding.labelNameValue.text.toString())
                dialog.dialog?.dismiss()
            }
            /* Left out: cases 17, 19 and 20 are created by nothing under this name (CreateGroupDialogFragment builds 17 as ClickDispatcher3), and their types stand in no file: FragmentPostDetailsBinding/GroupResponseMapper/GroupCreatedHandler (17), OverlayRemovedEvent/SelectionClearedEvent (19), FeatureHolder (20).
            17 -> {
                val dialog = target as CreateGroupDialogFragment
                val binding = data as FragmentPostDetailsBinding
                // The group is created only when a callback is attached. The dialog is closed
                // afterwards in either case.
                dialog.callback?.let { callback ->
                    val groupName = (binding.input as TextInputEditText).text.toString()
                    val model = callback.viewModel
                    val repository = model.repository
                    model.execute(
                            repository.api.createFanGroup(CreateFanGroupBody(groupName)).map(GroupResponseMapper.INSTANCE),
                            GroupCreatedHandler(model, 2)
                    )
                }
                dialog.t2(false, false)
            }
            19 -> {
                val viewId = target as Int?
                val binding = data as StoryScreenBinding
                viewId?.let {
                    val storyView = binding.storyView
                    // Only a click carrying the id of the currently selected overlay removes it. A
                    // null id or any other id leaves the story view untouched.
                    if (storyView.selectedView?.id == viewId) {
                        storyView.selectedView?.let { selected ->
                            selected.setBackgroundResource(0)
                            // The removal event fires before the view leaves the frame, so
                            // listeners still receive the attached view. The selection is cleared
                            // and announced only afterwards.
                            storyView.overlayRemovedEvents.onNext(OverlayRemovedEvent(selected))
                        }
                        storyView.overlayFrameLayout.removeView(storyView.selectedView)
                        storyView.selectedView = null
                        storyView.selectionClearedEvents.onNext(SelectionClearedEvent())
                    }
                }
            }
            20 -> {
                val holder = target as FeatureHolder
                val fragment = data as EditHighlightFragment
                // While the action view is disabled the click only emits false to the UI mapper's
                // events. Changes are submitted only when it is enabled.
                if (!holder.actionView.isEnabled) {
                    fragment.j2().b()
                            .d()
                    (fragment.viewModel as EditHighlightViewModel).uiMapper.events.onNext(false)
                } else {
                    fragment.submitChanges()
                }
            }
            */
            21 -> {
                val holder = target as CategoryOrVideoViewHolder
                val category = data as DisplayableCategory
                holder.onItemClick.invoke(category)
            }
            22 -> {
                val holder = target as EmojiViewHolder
                val emoji = data as DisplayableEmojiData.DisplayableEmoji
                holder.onEmojiClick.invoke(emoji)
            }
            24 -> {
                val adapter = target as TransactionsAdapter
                val userInfo = data as User?
                val fragment = adapter.payload as FollowersFragment
                // A null user adds nothing.
                userInfo?.let {
                    val currentArguments = fragment.arguments
                    // When the arguments carry media cloud files, this fragment is popped before
                    // the details screen is added. The same files are still read from its
                    // arguments and forwarded, and they are null when absent.
                    if (currentArguments != null && androidx.core.os.BundleCompat.getParcelableArrayList(currentArguments, ".mediaCloudFiles.key", MediaCloudFile::class.java) != null) {
                        fragment.parentFragmentManager.popBackStack()
                    }
                    val slug = it.slug
                    val userId = it.uid
                    val assets = fragment.arguments?.let { args ->
                        androidx.core.os.BundleCompat.getParcelableArrayList(args, ".mediaCloudFiles.key", MediaCloudFile::class.java)
                    }
                    val type = userInfo.userType
                    val detailsFragment = PrivateConversationDetailsFragment()
                    // Slug and user id go in as strings, and the user type is added separately
                    // below.
                    val detailsArguments = androidx.core.os.bundleOf("cda.userSlugBundle.key" to slug, "cda.userIdBundle.key" to userId)
                    detailsArguments.putParcelableArrayList("cda.selectedMediaCloudFiles.key", assets)
                    detailsArguments.putString("cda.userType.key", type)
                    detailsFragment.arguments = detailsArguments
                    FragmentNavigator.pushSlideRight(fragment, detailsFragment, "ConversationDetailsFragment")
                }
            }
            /* Left out: cases 23, 25-27 are created by nothing, and their types stand in no file: FanItemCallback (23), CoverSelectionCallback (25), ConstantFactory21 (26); 27's SwitchFunction has no (kind, item, model) form.
            23 -> {
                val holder = target as MultiItemViewHolder
                val item = data as FanItem
                (holder.callback as FanItemCallback).onFanClicked(item)
            }
            25 -> {
                val item = target as GeneratedCoverModel
                val holder = data as MultiItemViewHolder
                // Clicking the cover that is already selected does nothing, so the callback sees
                // only changes.
                if (!item.selected) {
                    (holder.callback as CoverSelectionCallback).onCoverSelected(item)
                }
            }
            26 -> {
                val view = target as GifMessageView
                val item = data as PostModel
                view.playGif(item)
                val binding = view.binding
                (binding.imageView as AppCompatImageView).setOnClickListener(ConstantFactory21(view, 22))
            }
            27 -> {
                val holder = target as MultiItemViewHolder
                val item = data as GroupItem
                val fragment = holder.callback as NewGlobalDiscountFragment
                val discountViewModel = fragment.viewModel as NewGlobalDiscountViewModel
                discountViewModel.setState(SwitchFunction(21, item, discountViewModel))
            }
            */
            28 -> {
                val item = data as DisplayableMember
                val callback = target as SwitchLambda3
                callback.invoke(item.id)
            }
            /* Left out: the old else (a go-live chat message click) is created by nothing, and CallbackDispatcher2 is out of the build.
            else -> {
                val view = target as GoLiveMessage
                val callback = data as CallbackDispatcher2
                // A click on the user's own go-live message is ignored. Other messages are turned
                // into a member and passed to the callback.
                if (!view.isOwnMessage) {
                    val member = DisplayableMember(view.userId, view.userName, view.userSlug, view.userPictureUrl, view.isUserGuest, null, view.isUserMuted, false, 0, 928)
                    callback.invoke(member)
                }
            }
            */
            else -> throw IllegalArgumentException("ViewClickDispatcher: no id $id")
        }
    }
}
