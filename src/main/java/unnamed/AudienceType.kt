package unnamed

/** Who may see a post: everyone, the creator's followers, or only the subscribers. */
enum class AudienceType {
    PUBLIC,
    FOLLOWERS,
    SUBSCRIBERS
}
