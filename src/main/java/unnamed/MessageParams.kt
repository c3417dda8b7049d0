/*
 * Bundles every setting of an outgoing message in one value: its audience and text, lock and
 * price, attached media, included and excluded users, optional schedule and existing scheduled id,
 * tags, subscription bundle and expiry days. Most optional parts are nullable, while the media
 * list is always present.
 */
package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts

import java.time.LocalDateTime

data class MessageParams(
    val audience: String,
    val message: String,
    val isMessageLocked: Boolean,
    val messagePrice: Double?,
    val selectedMedia: ArrayList<MessageMediaIdAndPrice>,
    val excludedUsers: List<UserResponse>?,
    val includedUsers: List<UserResponse>?,
    val scheduledAt: LocalDateTime?,
    val scheduledMessageId: String?,
    val selectedTagsAndReleaseForms: ArrayList<TagsAndReleaseForm>?,
    val subscriptionBundle: UserDiscounts?,
    val expirationDays: Int?
){
    /**
     * Replaces the data-class default so the output is labelled "Param" instead of the class name;
     * the fields still appear in declaration order.
     */
    override fun toString(): String {
        return "Param(audience=$audience, message=$message, isMessageLocked=$isMessageLocked, " +
                "messagePrice=$messagePrice, selectedMedia=$selectedMedia, excludedUsers=$excludedUsers, " +
                "includedUsers=$includedUsers, scheduledAt=$scheduledAt, scheduledMessageId=$scheduledMessageId, " +
                "selectedTagsAndReleaseForms=$selectedTagsAndReleaseForms, subscriptionBundle=$subscriptionBundle, expirationDays=$expirationDays)"
    }
}
