package unnamed

/** The picked profile photo or cover is being uploaded. */
class ProfileUploading : ProfileUpdate()
