package unnamed

/**
 * One image change of the edit profile screen: the cover image shown while it happens (the view
 * model's current one) and what happened (effect).
 */
data class ProfileEditState(val coverImage: String?, val effect: ProfileUpdate)
