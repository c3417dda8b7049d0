/*
 * Immutable row state for one user: names, optional photo URL, presence, block and mute flags, two
 * Int state visuals and an image click listener.
 */
package unnamed

data class UserViewState(
    val userName: String,
    val userSlug: String,
    val userPhotoUrl: String?,
    val isBlock: Boolean,
    val isMute: Boolean,
    val isOnline: Boolean,
    val userType: String,
    val userStateBackground: Int,
    val userStateImageView: Int,
    val hasAnyBlock: Boolean,
    val isSocialBlocked: Boolean,
    val isGeneralBlocked: Boolean,
    val isLiveBlocked: Boolean,
    val isMessageBlocked: Boolean,

    val userImageClickListener: ClickListener
)
