/*
 * Reads the current state from `stateHolder` and, depending on `variant`, reports one fact from it
 * to `lambda`: the unread count, the comment count, a groups update, a removed user or an added
 * user. Variants 0 and 1 skip a null lambda, while variants 2 and above use !! and throw when
 * their condition holds.
 */
package unnamed

class StateSideEffectLambda(
    private val variant: Int,
    private val stateHolder: StateHolder<Any?>,
    private val lambda: Function1<Any?, Any?>?
) {

    fun run() {
        when (variant) {
            0 -> {
                val currentState = stateHolder.value as CommentsSheetUiState
                // Reports only when there are comments and the unread count is nonzero.
                if (currentState.totalCount > 0 && currentState.unreadCount != 0 &&
                    (lambda != null)
                ) {
                    lambda.invoke(currentState.unreadCount)
                }
            }
            1 -> {
                if (lambda != null) {
                    lambda.invoke((stateHolder.value as CommentsSheetUiState).comments.size)
                }
            }
            2 -> {
                val currentState = stateHolder.value as UserCustomGroupUiState
                // A zero updatedAt or the placeholder id "no_user_id" means there is nothing to
                // send yet. Otherwise only the group ids are passed on.
                if (currentState.updatedAt > 0L && currentState.userId != "no_user_id") {
                    lambda!!.invoke(
                        UpdateFanGroupsEvent(
                            currentState.userId, currentState.groups.map { it.groupId }
                        )
                    )
                }
            }
            3 -> {
                // A null removedUserId means no removal has been observed.
                val value: String? = (stateHolder.value as UserCustomGroupUiState).removedUserId
                if (value != null) {
                    Logger3.instance.debug("Observed removal of user $value from current group")
                    lambda!!.invoke(FanRemovedFromGroupEvent(value))
                }
            }
            else -> {
                val value2: String? = (stateHolder.value as UserCustomGroupUiState).addedUserId
                if (value2 != null) {
                    Logger3.instance.debug("Observed addition of user $value2 to current group")
                    lambda!!.invoke(FanAddedToGroupEvent(value2))
                }
            }
        }
    }

}
