/*
 * Holds the editable state of a message-price screen. It keeps the conversation and the user's
 * identity, whether an individual price applies, and the price type strings. It also keeps the
 * group badge styling, one price option set and one global option set for each of text, image,
 * video, GIF and audio messages, and a loading flag for the confirm button.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.messagepricelib.model.GlobalMessagePriceOptions
import com.valvodor.loyalfanscreator.messagepricelib.model.MessagePriceOptions

/**
 * Every field is a var, so the state can be changed in place as well as copied. The ten option
 * fields have no defaults, so every construction must supply them, while the three resource fields
 * default to -1 instead of a resource ID.
 */
data class MessagePriceViewState(
        var conversation: Conversation? = null,
        var userName: String = "",
        var userSlug: String = "",
        var userPhotoUrl: String? = null,
        var isIndividualPrice: Boolean = false,
        var priceType: String = "",
        var globalPriceType: String = "",
        var groupName: String = "",
        @DrawableRes var groupNameBackground: Int = -1,
        @ColorRes var groupNameTextColor: Int = -1,
        @DrawableRes var groupIcon: Int = -1,
        var textPriceOptions: MessagePriceOptions,
        var imagePriceOptions: MessagePriceOptions,
        var videoPriceOptions: MessagePriceOptions,
        var gifPriceOptions: MessagePriceOptions,
        var audioPriceOptions: MessagePriceOptions,
        var textGlobalPriceOptions: GlobalMessagePriceOptions,
        var imageGlobalPriceOptions: GlobalMessagePriceOptions,
        var videoGlobalPriceOptions: GlobalMessagePriceOptions,
        var gifGlobalPriceOptions: GlobalMessagePriceOptions,
        var audioGlobalPriceOptions: GlobalMessagePriceOptions,
        var confirmButtonLoading: Boolean = false
)
