/*
 * Parcelable pricing rule with separate prices for text, image, video, GIF and audio messages. Its
 * ids, priority and default flag are nullable.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagePriceRuleModel(
    val id: String?,
    val groupId: String?,
    val ruleType: String,
    val ruleName: String,
    val messageTextPrice: Double,
    val messageImagePrice: Double,
    val messageVideoPrice: Double,
    val messageGifPrice: Double,
    val messageAudioPrice: Double,
    val priority: Int?,
    val defaultRule: Boolean?
) : Parcelable
