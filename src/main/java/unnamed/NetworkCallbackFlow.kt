/*
 * Bridges connectivity callbacks into a producer's channel; the tracking job and the registered
 * callback share the channel's lifetime, and the callback is unregistered when it closes.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class NetworkCallbackFlow(
    private val requestSource: NetworkConstraints,
    private val controller: NetworkConstraintController
) {

    suspend fun ProducerScope<*>.collectNetworkCallbacks() {
        val networkRequest = requestSource.networkRequest
        // With no request there is nothing to register, so the channel closes at once and
        // collection ends.
        if (networkRequest == null) {
            channel.close()
            return
        }
        val job = launch {
            controller.shouldTrackNetwork(this@collectNetworkCallbacks)
        }
        val callback = NetworkConstraintCallback(job, this)
        Logger3.get()
            .debug(ConstraintsTrackerLauncher.TAG, "NetworkRequestConstraintController register callback")
        controller.connectivityManager.registerNetworkCallback(networkRequest, callback)
        awaitClose { controller.connectivityManager.unregisterNetworkCallback(callback) }

    }

}
