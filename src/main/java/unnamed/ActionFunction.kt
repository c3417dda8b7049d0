package unnamed

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditAudioMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostCommentsHeader
import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel

// Shared callback body; the variant selects which action runs.
// Variants 2 and 3 (CheckedChangeHandler: allow download of an edited audio/video) are the ones created; the
// others are commented out below with their reasons.
class ActionFunction : Function1<Any?, Unit> {
   /**
    * Selects the branch in invoke; any value other than 0 to 4 runs the settings branch.
    */
   val variant: Int
   val target: Any?
   val flag: Boolean

   constructor(target: Any?, flag: Boolean, variant: Int) {
      this.variant = variant
      this.target = target
      this.flag = flag
   }

   /**
    * Sets the same three fields as the other constructor; only the argument order differs.
    */
   constructor(flag: Boolean, target: Any?, variant: Int) {
      this.variant = variant
      this.flag = flag
      this.target = target
   }

   /**
    * The type of target and arg depends on variant, and a mismatch fails the casts with
    * ClassCastException.
    */
   override fun invoke(arg: Any?) {
      when (variant) {
         /* Left out: variant 0 (post comments header binding) is created by nothing; ImageViewUtils and LikeLongClickListener stand in no file.
         0 -> {
            val fragment = target as PostCommentsDialogFragment
            val header = arg as DisplayablePostCommentsHeader
            val reactions = header.reactions
            val comments = header.comments
            val reaction = header.reaction
            val shareUrl = header.shareUrl
            val binding = fragment.binding
            val shareButton = binding.shareButton as AppCompatImageView
            val reactionsContainer = binding.reactionsContainer as RelativeLayout
            val thirdReactionIcon = binding.thirdReactionIcon as AppCompatImageView
            val secondReactionIcon = binding.secondReactionIcon as AppCompatImageView
            val firstReactionIcon = binding.firstReactionIcon as AppCompatImageView
            val likeButton = binding.likeButton as AppCompatImageView
            // With no reactions the whole container is gone (8 is View.GONE, 0 is View.VISIBLE)
            // and the icons keep their old state.
            if (reactions.total > 0) {
               reactionsContainer.setVisibility(0)
               (binding.reactionCount as AppCompatTextView).setText(reactions.total.toString())
               val summary = reactions.summary
               // Up to three summary entries get icons, one per slot; a summary of two shows the
               // first two and hides and clears the third.
               if (!summary.isEmpty()) {
                  firstReactionIcon.setVisibility(0)
                  firstReactionIcon.setImageResource(PostCommentsDialogFragment.getReactionIconRes(summary.first().type))
               } else {
                  firstReactionIcon.setVisibility(8)
                  ImageViewUtils.clear(firstReactionIcon)
               }
               if (summary.size > 1) {
                  secondReactionIcon.setVisibility(0)
                  secondReactionIcon.setImageResource(PostCommentsDialogFragment.getReactionIconRes(summary[1].type))
               } else {
                  secondReactionIcon.setVisibility(8)
                  ImageViewUtils.clear(secondReactionIcon)
               }
               if (summary.size > 2) {
                  thirdReactionIcon.setVisibility(0)
                  thirdReactionIcon.setImageResource(PostCommentsDialogFragment.getReactionIconRes(summary[2].type))
               } else {
                  thirdReactionIcon.setVisibility(8)
                  ImageViewUtils.clear(thirdReactionIcon)
               }
               reactionsContainer.setOnClickListener(ViewClickDispatcher(13, fragment, reactions))
            } else {
               reactionsContainer.setVisibility(8)
            }
            val total = comments.total
            // Count and plural label are set even when the container is hidden at zero.
            ViewUtils2.setVisible(binding.commentsContainer as LinearLayout, total > 0)
            (binding.commentCount as AppCompatTextView).setText(total.toString())
            (binding.commentLabel as AppCompatTextView).setText(
               fragment.resources.getQuantityString(R.plurals.timeline_comments, total)
            )
            // When flag is set, like and share are disabled; with no own reaction, the like button
            // gets the disabled outline icon.
            likeButton.setEnabled(!flag)
            if (flag && reaction.isNullOrEmpty()) {
               likeButton.setImageResource(R.drawable.ic_like_outline_small_disabled)
            } else {
               likeButton.setImageResource(PostCommentsDialogFragment.getReactionIconRes(reaction))
            }
            likeButton.setOnClickListener(LikeOrShareClickListener(reaction, fragment))
            likeButton.setOnLongClickListener(LikeLongClickListener(fragment))
            (binding.replyButton as AppCompatImageView).setOnClickListener(ClickHandler(comments, flag, fragment, 0))
            shareButton.setEnabled(!flag)
            shareButton.setOnClickListener(LikeOrShareClickListener(fragment, shareUrl))
         }
         */
         /* Left out: variant 1, nothing creates it and ConversationsViewModel has no videoCallSettings/videoCallState.
         1 -> {
            // On failure, restores the previous option value.
            val model = target as ConversationsViewModel
            // Negates flag and writes it to both the stored options and the live state, so they
            // agree; flag true saves false.
            val restored = !flag
            model.videoCallSettings.saveVideoCallOptions(restored)
            model.videoCallState.setEnabled(restored)
         }
         */
         2 -> {
            val model = target as EditAudioMediaViewModel
            val state = arg as EditAudioMediaViewState
            val media = state.audioMedia
            // Changes the media object held in the state, then sends all its fields, so only
            // allowDownload differs from before.
            media.allowDownload = flag
            model.mediaStatusSource.update(
               media.id, media.coverUrl, media.uploadCoverType, media.uploadCoverValue,
               media.isLocked, media.allowDownload
            )
         }
         3 -> {
            val model = target as EditVideoMediaViewModel
            val state = arg as EditVideoMediaViewState
            val media = state.videoMedia
            media.allowDownload = flag
            model.mediaStatusSource.update(
               media.id, media.coverUrl, media.uploadCoverType, media.uploadCoverValue,
               media.isLocked, media.allowDownload
            )
         }
         /* Left out: variant 4 is Compose's slider semantics (library copy); the old else (settings top-percent flag) is created by nothing and SettingsScreenState stands in no file.
         4 -> {
            val slider = target as SliderSemanticsState
            val receiver = arg as SemanticsReceiver
            // The disabled marker is added only when flag is false.
            if (!flag) {
               (receiver as SemanticsConfig).set(SemanticsKeys.disabled, Unit)
            }
            // Value rounded to two decimals.
            val valueText = (DimensionUtils.roundToInt(slider.valueState.floatValue() * 100f) / 100f).toString()
            // 0.456 gives "0.46"; 0.5 gives "0.5", since the float prints without trailing zeros.
            SemanticsKeys.valueDescription.setValue(receiver, valueText)
            (receiver as SemanticsConfig).set(
               SemanticsActionKeys.setValueAction,
               LabeledAction(null, SliderValueAction(slider, 1))
            )
         }
         else -> {
            val model = target as UserSettingsViewModel
            val state = arg as SettingsScreenState
            // True only when flag is set and the current user has a topPercent value.
            state.showTopPercent = flag && model.userRepository.currentUser().topPercent != null
         }
         */
         else -> throw IllegalArgumentException("ActionFunction: no variant $variant")
      }
   }
}
