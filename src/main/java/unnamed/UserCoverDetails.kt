/*
 * Holds a user's cover details. hashCode and toString also include an isCountItem that is fixed at
 * false, so it never makes two instances differ.
 */
package unnamed

data class UserCoverDetails(
    val avatar: String,
    val name: String,
    val default: Boolean,
) {
    // isCountItem is always false
    override fun hashCode(): Int {
        var result = avatar.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + default.hashCode()
        return result * 31 + false.hashCode()
    }

    override fun toString(): String =
        "UserCoverDetails(avatar=$avatar, name=$name, default=$default, isCountItem=false)"
}
