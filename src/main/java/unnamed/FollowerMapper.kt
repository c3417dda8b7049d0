package unnamed

/**
 * The mass-message members screen's follower mapping, handed to its view model when the screen
 * is built; the view model marks the chosen followers itself (markSelectedFollowers).
 */
class FollowerMapper
