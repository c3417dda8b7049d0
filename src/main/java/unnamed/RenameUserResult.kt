/*
 * A plain value pairing a new name with a uid.
 */
package unnamed

data class RenameUserResult(
    val newName: String,
    val uid: String
)
