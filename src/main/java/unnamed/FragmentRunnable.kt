/*
 * Runnable that, by its id, invalidates the host's options menu for id 0 or runs the host's
 * pending actions for any other id.
 */
package unnamed

class FragmentRunnable(val host: FragmentActivityHost, val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> host.invalidateOptionsMenu()
            else -> {
                // Failures after the state is saved or once the fragment host is gone are ignored.
                try {
                    FragmentActivityHost.runPendingActions(host)
                } catch (e: IllegalStateException) {
                    // Only this exact message is swallowed; any other IllegalStateException goes
                    // on to the caller.
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    // Matching is by exact message text, so other null pointer failures still
                    // propagate.
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
        }
    }
}
