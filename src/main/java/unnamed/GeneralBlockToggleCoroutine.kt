/*
 * Runs a general block or unblock request for one user on behalf of the dialog's view model,
 * picked by mode: 0 blocks using the password typed into the dialog, and any other value unblocks.
 * Both paths wrap the Rx request in AccountSession, map it through BLOCK_USER_MAPPER and suspend
 * on await for a Boolean. The block path then writes the outcome into the view model's _state,
 * while the unblock path only logs.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.UnblockUserOnGeneralBody
import kotlinx.coroutines.rx3.await

class GeneralBlockToggleCoroutine(
    val viewModel: UserBlockDialogViewModel,
    val userId: String,
    val mode: Int,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                // Keeps the state holder itself rather than a snapshot, so every retry loop below
                // re-reads the newest value.
                val current = viewModel._state
                try {
                    // The password is read once, so edits made while the request is in flight do
                    // not change what was sent.
                    val passwordInput = current.value.passwordInput
                    val credentials = Credentials(userId, passwordInput)
                    val sp = (viewModel.reactionsHelper.primary as SubscriptionApi).users.blockUser(
                        passwordInput,
                        userId,
                    )
                    val typedHolder = TypedHolder(
                        19,
                        credentials,
                        viewModel.flowWrapper.upstream,
                    )
                    // If the mapper yields anything but a Boolean, this cast throws and the catch
                    // below applies the failure state.
                    val success = AccountSession(sp, typedHolder, 0).map(MultiCallbackHandler.BLOCK_USER_MAPPER)
                        .await() as Boolean
                    if (success) {
                        // Update UI State to Successful Block
                        while (true) {
                            // Retry until compareAndSet wins, so a concurrent write between the
                            // read and the set is rebuilt on rather than overwritten.
                            val oldVal = current.value
                            // Success sets all four block flags, clears the typed password and
                            // closes the password dialog.
                            val newVal = oldVal.copy(
                                isGeneralBlocked = true,
                                isLiveBlocked = true,
                                isMessageBlocked = true,
                                isSocialBlocked = true,
                                passwordDoesNotMatch = false,
                                passwordInput = "",
                                submittingBlockRequest = false,
                                showSubscriberPasswordDialog = false,
                            )
                            if (current.compareAndSet(oldVal, newVal)) break
                        }
                    } else {
                        // Update UI State to Failure
                        while (true) {
                            val oldVal = current.value
                            // Failure keeps the dialog open with the mismatch flag and an emptied
                            // input so the user can try again.
                            val newVal = oldVal.copy(
                                passwordDoesNotMatch = true,
                                passwordInput = "",
                                submittingBlockRequest = false,
                                showSubscriberPasswordDialog = true,
                            )
                            if (current.compareAndSet(oldVal, newVal)) break
                        }
                    }
                    AppLogger.info("User $userId general blocked subscriber: $success")
                } catch (e: Exception) {
                    // Any exception from the request, mapping or cast ends in the same state as a
                    // false result, so submittingBlockRequest is reset on every path.
                    AppLogger.error(
                        e,
                        "Failed to general block subscriber $userId",
                    )
                    // Same failure state as an unsuccessful block
                    while (true) {
                        val oldVal = current.value
                        val newVal = oldVal.copy(
                            passwordDoesNotMatch = true,
                            passwordInput = "",
                            submittingBlockRequest = false,
                            showSubscriberPasswordDialog = true,
                        )
                        if (current.compareAndSet(oldVal, newVal)) break
                    }
                }
            }

            else -> {
                // Unblocking touches no UI state: the result is only logged, and errors are logged
                // and swallowed.
                try {
                    val userIdParam = UserIdParam(userId)
                    val sp = (viewModel.taggedDispatcher.repository as SubscriptionApi).users.api
                        .unblockUserOnGeneral(UnblockUserOnGeneralBody(userId))
                    val dispatcher = Dispatcher(userIdParam, false, viewModel.flowWrapper, 19)
                    val success = AccountSession(
                        sp,
                        dispatcher,
                        0,
                    )
                        .map(MultiCallbackHandler.BLOCK_USER_MAPPER)
                        .await() as Boolean
                    AppLogger.info("User $userId general unblocked subscriber: $success")
                } catch (e: Exception) {
                    AppLogger.error(
                        e,
                        "Failed to general unblock subscriber $userId",
                    )
                }
            }
        }
    }
}
