package unnamed

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.data.model.LFNotification
import com.valvodor.loyalfanscreator.model.view.notification.DisplayableNotification
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.valvodor.loyalfanscreator.userlib.model.User
import kotlin.jvm.internal.Intrinsics

// Binds notification rows to reaction and warning holders.
class TransactionsAdapter(@JvmField val viewType: Int) : ListAdapterBase() {

    @JvmField
    var payload: Any? = null

    companion object {
        @JvmField
        val TRANSACTION_DIFF_CALLBACK = ItemDiffCallback(6)

        @JvmField
        val NOTIFICATION_DIFF_CALLBACK = ItemDiffCallback(11)
    }

    private fun bindNotification(holder: RecyclerViewHolder, position: Int) {
        val notification = getItem(position) as DisplayableNotification
        if (holder is ReactionViewHolder) {
            val itemView = holder.itemView
            val data: LFNotification = notification.notification ?: return
            val binding = holder.binding
            var fromUser: User? = data.fromUser
            if (fromUser == null) {
                fromUser = data.notificationObject?.fromUser
            }
            if (fromUser == null) {
                binding.avatar.visibility = View.VISIBLE
                binding.profilePicture.visibility = View.GONE
                binding.timestamp.visibility = View.GONE
            } else {
                val avatar = binding.avatar
                val timestamp: TextView = binding.timestamp
                val profilePicture = binding.profilePicture
                avatar.visibility = View.GONE
                profilePicture.visibility = View.VISIBLE
                val profilePhoto: ProfilePhoto? = fromUser.getProfilePhoto()
                val url: String? = profilePhoto?.images?.getSmall()
                profilePicture.updateProfile(url, fromUser.getName(), false, false)
                val userName: LFUserNameView = binding.userName
                userName.setUserName(fromUser.getName(), fromUser.getSlug())
                timestamp.visibility = View.VISIBLE
                val createdAt = data.createdAt
                timestamp.text = TimeUtils.formatRelativeTimestamp(itemView.context, createdAt.date)
            }
            val notificationObjectType =
                data.notificationObject?.notificationObjectType
            if (!notificationObjectType.isNullOrEmpty()) {
                val message = binding.message
                val icon = binding.icon
                var string: String?
                when (data.notificationObject.notificationObjectType) {
                    "TIP" -> {
                        val value = data.notificationObject.i18nObject?.params?.value
                        string = java.lang.String.format(
                            ResourceUtils.getString(
                                itemView,
                                R.string.notification_user_simple_tip_text
                            ),
                            *arrayOf<Any?>(value?.let { TextUtils2.parseLocalizedDouble(it) })
                        )
                    }

                    "TAGGED" -> {
                        string = itemView.context.getString(R.string.notification_user_mention_text)
                    }

                    "TIP_POST" -> {
                        val anonymousUserText =
                            data.notificationObject.i18nObject?.params?.anonymousUser
                        val valuePost =
                            data.notificationObject.i18nObject?.params?.value
                        val postName =
                            data.notificationObject.i18nObject?.params?.post

                        string = if (data.notificationObject.i18nObject?.params?.anonymousUser?.isEmpty() == true) {
                            java.lang.String.format(
                                ResourceUtils.getString(
                                    itemView,
                                    R.string.notification_user_tip_post_text
                                ),
                                valuePost?.let { TextUtils2.parseLocalizedDouble(it) },
                                postName
                            )
                        } else {
                            java.lang.String.format(
                                ResourceUtils.getString(
                                    itemView,
                                    R.string.notification_user_tip_post_anonymous_fan_text
                                ),
                                anonymousUserText,
                                valuePost?.let { TextUtils2.parseLocalizedDouble(it) },
                                postName
                            )
                        }
                    }

                    "TIP_AUDIO_STORE" -> {
                        val anonymousUserText =
                            data.notificationObject.i18nObject?.params?.value
                        val postName =
                            data.notificationObject.i18nObject?.params?.post

                        string = java.lang.String.format(
                            ResourceUtils.getString(
                                itemView,
                                R.string.notification_user_tip_audio_text
                            ),
                            anonymousUserText?.let { TextUtils2.parseLocalizedDouble(it) },
                            postName
                        )

                    }

                    else -> {
                        string = data.notificationObject.message
                    }
                }

                message.text = string
                binding.reactionLayout.visibility = View.GONE
                message.visibility = View.VISIBLE

                when (data.notificationObject.notificationObjectType) {
                    "reactions", "likes" -> {
                        holder.bindReaction(data.notificationObject.reaction)
                        val parentText = binding.parentText
                        parentText.text = holder.getReactionMessage(data.notificationObject.notificationParent?.parentType)
                    }

                    "subscriptions", "MEMBER_SUBSCRIBED", "MEMBER_RENEW_SUBSCRIPTION", "MEMBER_RENEWED_SUBSCRIPTION" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_unlock_solid_small)
                        icon.setBackgroundResource(R.drawable.bg_subscribed_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "locked_contents" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "PHOTO", "TIP_PHOTO" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "TIP_VIDEO" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "PROFILE_PHOTO_APPROVED", "COVER_PHOTO_APPROVED" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_image_solid)
                        icon.setBackgroundResource(R.drawable.bg_comment_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "COVER_PHOTO_REJECTED", "PROFILE_PHOTO_REJECTED" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_image_solid)
                        icon.setBackgroundResource(R.drawable.bg_photo_rejected_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "TIP_ANONYMOUS" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "TIP_CLIP" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "TIP_GIF", "TIP_POST" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "TIP_AUDIO_STORE", "TIP_AUDIO", "TIP" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "CONTENT_BOUGHT_AUDIO_STORE" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_volume_low_solid)
                        icon.setBackgroundResource(R.drawable.bg_video_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "ENCODING_SUCCESS", "CONTENT_BOUGHT_VIDEO_STORE" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_play_circle_outline)
                        icon.setBackgroundResource(R.drawable.bg_video_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "ENCODING_FAIL", "WIDGET_VIDEO_REJECTED" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_play_circle_outline)
                        icon.setBackgroundResource(R.drawable.bg_photo_rejected_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "WIDGET_VIDEO_APPROVED" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_play_circle_outline)
                        icon.setBackgroundResource(R.drawable.bg_video_approved_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "CONTENT_BOUGHT" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_videostore_solid)
                        icon.setBackgroundResource(R.drawable.bg_video_approved_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "FRIEND_CONFIRMATION" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_user_group_solid)
                        icon.setBackgroundResource(R.drawable.bg_friend_added_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "LCM_UNLOCK" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_unlock_solid_small)
                        icon.setBackgroundResource(R.drawable.bg_lcm_unlocked_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "WHATS_NEW_NOTIFICATION" -> {
                        icon.visibility = View.GONE
                    }
                    "TAGGED" -> {
                        icon.visibility = View.GONE
                    }
                    "NEW_SHOUTOUT_REVIEW" -> {
                        icon.visibility = View.GONE
                    }
                    "NEW_SHOUTOUT_REQUEST" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_shout_outs_solid)
                        icon.setBackgroundResource(R.drawable.bg_lcm_unlocked_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "model_referrals" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "MASS_MESSAGE_DELIVERED" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_mass_message)
                        icon.setBackgroundResource(R.drawable.mass_message_bg)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }
            } else {
                val reaction = data.notificationObject?.reaction
                if (reaction.isNullOrEmpty()) {
                    val message = binding.message
                    val icon = binding.icon
                    message.visibility = View.VISIBLE
                    binding.reactionLayout.visibility = View.GONE
                    icon.visibility = View.VISIBLE
                    val notificationType = data.type
                    if (Intrinsics.areEqual(notificationType, "comment")) {
                        icon.setImageResource(R.drawable.ic_chat_settings_solid)
                        icon.setBackgroundResource(R.drawable.bg_comment_notification_type)
                        icon.setColorFilter(ContextCompat.getColor(
                            itemView.context, R.color.white_lf
                        ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                        val parentType =
                            data.notificationObject?.notificationParent?.parentType
                        val messageRes: Int =
                            when (parentType) {
                            "photos" -> {
                                R.string.notifications_message_comment_photo
                            }

                            "comments" -> {
                                R.string.notifications_message_comment_comment
                            }

                            else -> {
                                R.string.notifications_message_comment_post
                            }
                        }
                        message.text = itemView.context.getString(messageRes)
                    } else if (Intrinsics.areEqual(
                            notificationType, "referral"
                        )
                    ) {
                        icon.visibility = View.GONE
                        message.text =
                            itemView.context.getString(R.string.notifications_message_referral_url)
                    }
                } else {
                    holder.bindReaction(data.notificationObject?.reaction)
                    val parentText = binding.parentText
                    parentText.text =
                        holder.getReactionMessage(data.notificationObject?.notificationParent?.parentType)
                }
            }
            if (!data.isRead) {
                binding.unreadIndicator.visibility = View.VISIBLE
            } else {
                binding.unreadIndicator.visibility = View.GONE
            }
            binding.container.setOnClickListener(
                ActionClickListener3(
                    20, holder, data
                )
            )
        }
        if (holder is WarningViewHolder) {
            val data: LFNotification = notification.notification ?: return
            val binding = holder.binding
            var fromUser: User? = data.fromUser
            if (fromUser == null) {
                fromUser = data.notificationObject?.fromUser
            }
            val title = binding.title
            val icon = binding.icon
            title.text = fromUser?.getName()
            val message = binding.message
            message.text = data.notificationObject?.message
            when (data.type) {
                "w9_sent" -> {
                    icon.setImageResource(R.drawable.ic_warning_solid)
                }

                "payout_warning" -> {
                    icon.setImageResource(R.drawable.ic_warning_solid)
                }

                "shout_outs_showcase_warning" -> {
                    icon.setImageResource(R.drawable.ic_video_clip_outline)
                }

                "w9_warning" -> {
                    icon.setImageResource(R.drawable.ic_warning_solid)
                }

                "payout_rejected_notification" -> {
                    icon.setImageResource(R.drawable.ic_warning_solid)
                }

                "payout_submitted_notification" -> {
                    icon.setImageResource(R.drawable.ic_warning_solid)
                }
            }
            binding.container.setOnClickListener(
                ActionClickListener3(19, data, holder)
            )
        }
    }
}
