/*
 * Immutable data class holding ten profile text fields, with equality and hashing over all of
 * them. Each field is a non-null String.
 */
package unnamed

data class SocialProfileParams(
    val about: String,
    val artistType: String,
    val location: String,
    val facebook: String,
    val twitter: String,
    val instagram: String,
    val youtube: String,
    val displayName: String,
    val nickname: String,
    val tiktok: String
) {
    // String form is labelled "Param" rather than with the class name
    override fun toString(): String =
        "Param(about=$about, artistType=$artistType, location=$location, facebook=$facebook, twitter=$twitter, " +
            "instagram=$instagram, youtube=$youtube, displayName=$displayName, nickname=$nickname, tiktok=$tiktok)"
}
