/*
 * Bundles a user uid string with a displayable group as one immutable value.
 */
package unnamed

/**
 * As a data class, equality and hashing compare both uid and group.
 */
data class UserAddedToGroupEvent(val userUid: String, val group: DisplayableUserGroup)
