/*
 * Gets the fragment's view lifecycle owner and hands its lifecycle, STARTED and
 * DispatchingSuspendLambda code 4 to LifecycleRepeater.repeatOnState.
 */
package unnamed

class FragmentStartedLambda(private val fragment: HostFragment) {

    suspend fun invokeSuspend() {
        val viewLifecycleOwner = fragment.J1()
        viewLifecycleOwner.ensureInitialized()
        val lifecycle = viewLifecycleOwner.lifecycle
        LifecycleRepeater.repeatOnState(lifecycle, LifecycleTracker.State.STARTED, DispatchingSuspendLambda(fragment, null, 4))
    }
}
