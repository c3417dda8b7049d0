package unnamed

/** A profile or cover image that was chosen (uri) and, once uploaded, its address (imageUrl). */
class ProfileEditSuccess : ProfileUpdate()
