package unnamed

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation

/**
 * The conversation pricing model.
 *
 * @param conversation The conversation entity.
 * @param individualPricing The individual pricing flag.
 * @param textPrice The price of text messages.
 * @param imagesPrice The price of images.
 * @param videoPrice The price of videos.
 * @param gifPrice The price of GIFs.
 * @param audioPrice The price of audio.
 */
data class ConversationPricing(
    val conversation: Conversation,
    val individualPricing: Boolean,
    val textPrice: Double,
    val imagesPrice: Double,
    val videoPrice: Double,
    val gifPrice: Double,
    val audioPrice: Double
) {
    /**
     * The text starts with "Param(" instead of the class name. Output that parses this prefix
     * depends on it.
     */
    override fun toString(): String {
        return "Param(conversation=$conversation, individualPricing=$individualPricing, textPrice=$textPrice, " +
                "imagesPrice=$imagesPrice, videoPrice=$videoPrice, gifPrice=$gifPrice, audioPrice=$audioPrice)"
    }
}
