package unnamed

import android.net.Uri

/**
 * What happened to the profile or cover image being changed (EditProfileViewModel.publishUpdate;
 * the edit profile screen reads it as the state's effect). A success carries the chosen image
 * (uri) and, once uploaded, its address (imageUrl).
 */
open class ProfileUpdate {
    var uri: Uri? = null
    var imageUrl: String? = null
}
