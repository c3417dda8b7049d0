/*
 * Pairs a reaction string with an optional user, compared by value.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.User

data class ReactionModel(
    @JvmField val reaction: String,
    @JvmField val user: User?
)
