/*
 * Holds one fan type's prices for each message kind, plus a base price, together with a user.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.User

data class IndividualPriceModel(
    val fanType: String,
    val messageTextPrice: Double,
    val messageImagePrice: Double,
    val messageVideoPrice: Double,
    val messageAudioPrice: Double,
    val messageGifPrice: Double,
    val price: Double,
    val user: User
)
