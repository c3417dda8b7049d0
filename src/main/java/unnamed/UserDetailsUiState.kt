/*
 * Immutable value holding an avatar string, a name and an isDefault flag.
 */
package unnamed

data class UserDetailsUiState(
    val avatar: String,
    val name: String,
    val isDefault: Boolean
)
