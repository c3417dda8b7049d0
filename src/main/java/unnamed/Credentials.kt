/*
 * Holds a user id and a nullable password, and toString prints both under the label Param.
 */
package unnamed

data class Credentials(
    val userId: String,
    val password: String?
) {
    override fun toString(): String = "Param(userId=$userId, password=$password)"
}
