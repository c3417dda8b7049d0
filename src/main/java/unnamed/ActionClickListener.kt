package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import android.widget.PopupWindow

import com.valvodor.loyalfanscreator.R
/* comes in with AudioStoreClipPlayerView (left out: see kind 1)
import com.valvodor.loyalfanscreator.commonui.ui.view.AudioStoreClipPlayerView
*/
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.model.body.fans.AddUserToGroupBody
import com.valvodor.loyalfanscreator.model.body.fans.RemoveUserFromGroupBody
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel

/**
 * The meaning of target, payload and extra depends on kind, and each branch casts them to its own
 * types. A combination that does not match its kind throws ClassCastException on click.
 */
class ActionClickListener(
    val target: Any,
    val payload: Any,
    val extra: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            /* comes in with AddReleaseFormFragment and ReleaseFormData (left out: the add-release-form screen, ReleaseFormFragment.kt, stays out; ReleaseFormData, StateUpdate, ReleaseFormSubmission stand in no file)
            0 -> {
                val binding = target as ReleaseFormBinding
                val formData = payload as ReleaseFormData
                val fragment = extra as AddReleaseFormFragment

                binding.apply {
                    // Submitting needs a non-empty name, an ID document, at least one model, a
                    // date of birth and an address. Otherwise each missing field reports its own
                    // error, so several errors can show at once.
                    if (nameInput.text.toString() != "" && formData.idDocument != null && formData.models.isNotEmpty() && formData.dateOfBirth != null && formData.address != null) {
                        val viewModel = fragment.requireViewModel() as AddReleaseFormViewModel
                        val participantName = nameInput.text.toString()
                        // The state update is issued before the submission is launched.
                        viewModel.updateState(StateUpdate(25))
                        viewModel.launchAction(ReleaseFormSubmission(viewModel, participantName, 0))
                    } else {
                        if (nameInput.text.toString() == "") {
                            fragment.showNameError(nameInput.text.toString())
                        }
                        if (formData.models.isEmpty()) {
                            (fragment.requireViewModel() as AddReleaseFormViewModel).updateState(StateUpdate(27))
                        }
                        if (formData.idDocument == null) {
                            fragment.showDocumentError(null)
                        }
                        if (formData.dateOfBirth == null) {
                            (fragment.requireViewModel() as AddReleaseFormViewModel).updateState(StateUpdate(29))
                        }
                        if (formData.address == null) {
                            (fragment.requireViewModel() as AddReleaseFormViewModel).updateState(StateUpdate(26))
                        }
                    }
                }
            }
            */

            /* comes in with AudioStoreClipPlayerView (left out: AudioPlaybackManager and AppLog stand in no file)
            1 -> {
                val playbackManager = target as AudioPlaybackManager
                val mediaId = payload as String
                val audioView = extra as AudioStoreClipPlayerView

                // This toggles playback. A clip that is not playing is attached and started, and
                // one that is playing is detached and paused. The button icon is swapped to match.
                if (!playbackManager.isPlaying(mediaId)) {
                    playbackManager.attachPlayer(mediaId, audioView)
                    playbackManager.play(mediaId)
                    audioView.binding.playButton.setImageResource(R.drawable.ic_pause)
                    AppLog.tree.info("send event for $mediaId")
                    // The listener is told only when playback starts, not when it pauses.
                    audioView.mediaStateChangedListener.onMediaStarted(mediaId)
                } else {
                    playbackManager.detachPlayer(audioView)
                    playbackManager.pause(mediaId)
                    audioView.binding.playButton.setImageResource(R.drawable.ic_play_small)
                }
            }
            */

            /* comes in with ClickableItemState (left out: it, ItemClickHandler and ItemClickEvent stand in no file)
            2 -> {
                val itemState = target as ClickableItemState
                val onClickEvent = payload as ItemClickHandler
                val event = extra as ItemClickEvent
                // A disabled item swallows the click.
                if (!itemState.isDisabled) {
                    onClickEvent.invoke(event)
                }
            }
            */

            /* comes in with MediaPreviewFragment (left out: nothing opens it: a media cloud file's tap opens MediaCloudFileDetailsFragment; it and MediaPreviewBinding stand in no file)
            3 -> {
                val fragment = target as MediaPreviewFragment
                val file = payload as MediaCloudFile
                val binding = extra as MediaPreviewBinding

                val context = fragment.C1()
                // The image load needs a context from an attached fragment, so a detached fragment
                // stops here with this message.
                Checks.checkNotNull(
                    context,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                )
                val fileUrl = file.file
                com.bumptech.glide.a.a(context).Y.d(fragment)
                    .m()
                    .transform(ScaleStrategy.DEFAULT, CropTransformation())
                    .load(if (fileUrl != null) MediaUrls.toLoadModel(fileUrl) else null)
                    .into(binding.previewImage)
                binding.previewImage.apply {
                    visibility = View.VISIBLE
                    // The preview image gets its own click listener once it is shown, and every
                    // click here sets it again.
                    setOnClickListener(BindingClickListener(binding, 11))
                }
            }
            */

            // The message rows' taps (MessageListAdapter): the options popup over the row, whose
            // actions button opens the message's options. The rows that pass these kinds stand under
            // other holders than this version's (ImageMessageViewHolder, VideoMessageViewHolder ...):
            // MessageActions.showMenu is the row adapter's scheduleScrollAfterKeyboard, MessageMenuCallback
            // the holder's handler's showMessageOptions.
            4 -> {
                val holder = target as BundlesViewHolder
                val binding = payload as SubscriptionBundlesBinding
                val message = extra as Message
                // The bundles menu passes true where the discount, story tips and story menus pass
                // message.own. The tips menu passes false.
                holder.adapter.scheduleScrollAfterKeyboard(binding.messageLayout, message, { holder.handler.showMessageOptions(message) }, true)
            }

            5 -> {
                val holder = target as DiscountViewHolder
                val binding = payload as SubscriptionDiscountBinding
                val message = extra as Message
                holder.adapter.scheduleScrollAfterKeyboard(binding.discountLayout, message, { holder.handler.showMessageOptions(message) }, message.own)
            }

            6 -> {
                val holder = target as StoryTipsViewHolder
                val binding = payload as StoryTipsMessageBinding
                val message = extra as Message
                holder.adapter.scheduleScrollAfterKeyboard(binding.messageTextLayout, message, { holder.handler.showMessageOptions(message) }, message.own)
            }

            7 -> {
                val holder = target as StoryViewHolder
                val binding = payload as MessageWithAvatarBinding
                val message = extra as Message
                holder.adapter.scheduleScrollAfterKeyboard(binding.messageView, message, { holder.handler.showMessageOptions(message) }, message.own)
            }

            // A fan's media message (MediaBundleViewHolder, the gallery row holder): its gallery
            // listener is the holder's MessageActionHandler.
            8 -> {
                val holder = target as MediaBundleViewHolder
                val binding = payload as MediaBundleMessageBinding
                val message = extra as Message
                // Gallery messages open the gallery instead of the actions menu.
                holder.listener.onMediaClick(binding.galleryView, message)
            }

            9 -> {
                val holder = target as TipsViewHolder
                val binding = payload as MessageWithAvatarBinding
                val message = extra as Message
                holder.adapter.scheduleScrollAfterKeyboard(binding.extraView, message, { holder.handler.showMessageOptions(message) }, false)
            }

            /* comes in with TimelineLabelsFragment (left out: nothing creates kind 10; TimelineLabelsFragment, the labels picker that would, and LabelPickerBinding stand in no file, and nothing opens such a picker)
            10 -> {
                val binding = target as LabelPickerBinding
                val fragment = payload as TimelineLabelsFragment
                val name = extra as String
                binding.listContainer.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.emptyState.visibility = View.GONE
                binding.addButton.visibility = View.GONE
                // The formatted title must contain name, because indexOf returns -1 otherwise and
                // setSpan rejects a negative start. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                val text = fragment.formatString(arrayOf<Any>(name), R.string.add_posts_to_label_title)
                val spannableString = SpanUtils.toSpannable(text, text)
                // Bold from the label name to the end of the title.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    text.indexOf(name),
                    text.length,
                    33
                )
                binding.titleText.text = spannableString
                (fragment.requireViewModel() as NewTimelineViewModel).refreshPosts()
            }
            */

            11 -> {
                // The post labels list: a row where labels are picked ticks or clears its box (the box's
                // own listener adds or removes the label); elsewhere the row opens the label's timeline.
                val holder = target as PostLabelViewHolder
                val binding = payload as ListItemPostLabelBinding
                val item = extra as PostLabelItem
                if (holder.selectable) {
                    binding.isLabelSelectedCheckBox.toggle()
                } else {
                    item.postLabelClickListener.invoke()
                }
            }
            /* comes in with ConsentDialog (left out: it, ConsentOptions and ConsentDialogBinding stand in no file; the label row above takes kind 11)
            11 -> {
                val options = target as ConsentOptions
                val binding = payload as ConsentDialogBinding
                val dialog = extra as ConsentDialog
                // With a checkbox, confirming branches on its state and either listener may be
                // absent. Without a checkbox, onConfirm always runs.
                if (options.showCheckbox) {
                    if (binding.confirmCheckBox.isChecked) {
                        val listener = dialog.onCheckedConfirm
                        if (listener != null) {
                            listener.invoke()
                        }
                    } else {
                        val listener = dialog.onUncheckedConfirm
                        if (listener != null) {
                            listener.invoke()
                        }
                    }
                } else {
                    dialog.onConfirm.invoke()
                }
            }
            */

            /* comes in with RenameMediaDialog (left out: nothing opens it: the media cloud renames a file through RenameFileDialog, which sets its own button; it and RenameMediaBinding stand in no file)
            12 -> {
                val renameDialog = target as RenameMediaDialog
                val binding = payload as RenameMediaBinding
                val file = extra as MediaCloudFile
                // The raw input text is reported, even when empty. The dialog is dismissed whether
                // or not a listener is set.
                val listener = renameDialog.renameListener
                if (listener != null) {
                    listener.onRename(binding.nameInput.text.toString(), file.id)
                }
                val dialog = renameDialog.currentDialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            */

            /* comes in with a creator of kind 13 (left out: no built code creates it: the built StoryItemFragment opens no popup and has no viewModel/postOpened; StoryItem has no mediaSlug)
            13 -> {
                val fragment = target as StoryItemFragment
                val storyItem = payload as StoryItem
                val popupWindow = extra as PopupWindow
                val storyItemViewModel = fragment.viewModel
                val videoUrl = storyItem.mediaSlug
                val parentFragmentManager = storyItemViewModel.fragmentManagerProvider.current()
                // Without a fragment manager no details screen opens, yet postOpened is still set
                // and the popup is still dismissed.
                if (parentFragmentManager != null) {
                    val postDetailFragment = PostDetailsFragment()
                    val bundle = Bundle()
                    // These arguments carry the story's media slug and mark the post as a video
                    // store post.
                    bundle.putString(".timelinePostMediaSlug.key", videoUrl)
                    bundle.putBoolean(".isVideoStorePost.key", true)
                    postDetailFragment.n2(bundle)
                    FragmentNavigator.addFragment(parentFragmentManager, postDetailFragment, "PostDetailsFragmentTag")
                }
                fragment.postOpened = true
                popupWindow.dismiss()
            }
            */

            /* comes in with GroupsFragment (AddUserToGroupDialogFragment; left out: not in the build yet, GroupMembershipCallback and ResponseTransformers stand in no file)
            else -> {
                val holder = target as GroupItemViewHolder
                val fragment = payload as GroupsFragment
                val groupItem = extra as GroupItem
                val group = groupItem.uid
                // The checkbox state is read at click time: checked adds the user to the group and
                // unchecked removes them. The checkbox is replaced by a progress bar before the
                // request is sent.
                val checked: Boolean = holder.binding.checkBox.isChecked
                holder.binding.checkBox.visibility = View.GONE
                holder.binding.progressBar.visibility = View.VISIBLE
                if (checked) {
                    val groupsViewModel = fragment.groupsViewModel()
                    val userUid = fragment.userUid
                    groupsViewModel.execute(
                        groupsViewModel.addUserToGroupRepository.api.addUserToGroup(AddUserToGroupBody(group, userUid)).compose(ResponseTransformers.addUserToGroup),
                        GroupMembershipCallback(groupsViewModel, userUid, groupItem, 1)
                    )
                } else {
                    val groupsViewModel2 = fragment.groupsViewModel()
                    val userUid2 = fragment.userUid
                    groupsViewModel2.execute(
                        groupsViewModel2.removeUserFromGroupRepository.api.removeUserFromGroup(RemoveUserFromGroupBody(userUid2, group)).compose(ResponseTransformers.removeUserFromGroup),
                        GroupMembershipCallback(groupsViewModel2, userUid2, groupItem, 0)
                    )
                }
            }
            */
        }
    }
}
