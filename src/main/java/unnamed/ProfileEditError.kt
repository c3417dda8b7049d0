package unnamed

/** Changing the profile photo (isCover false) or the cover (true) failed. */
class ProfileEditError(@JvmField val isCover: Boolean) : ProfileUpdate()
