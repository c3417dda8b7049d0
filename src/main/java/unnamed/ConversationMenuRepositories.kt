package unnamed

/**
 * The user-actions repository as the fans, conversations, block and report view models hold it
 * (ServiceFactory builds it with variants 3, 4, 8 and 16). It is the same R8-merged holder as
 * UserSettingsSaver (ServiceProvider's variants 1, 2, 5-7, 9, 11, 12 and 15), which extends it, so
 * either name can go where a view model asks for this one.
 */
open class ConversationMenuRepositories(@JvmField val repository: UserActionsRepository, variant: Int) {

    /** The same repository under the names the conversations and pin-groups screens give it. */
    val userLists: UserActionsRepository get() = repository
    val userLib: UserActionsRepository get() = repository

    /** The same repository as the user settings screen reads the signed-in user from it. */
    val userStore: UserActionsRepository get() = repository
}
